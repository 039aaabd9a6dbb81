/*
 * Binds each WeatherModel of a list to a row of item_weather, showing its time, icon resource and
 * temperature with a degree sign. The list is kept by reference, so rows reflect later changes to
 * it only after the adapter is notified.
 */
package com.belreza.wendu.wdj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.entity.WeatherModel;

import java.util.List;

/**
 * The weather list: time, icon and temperature of each entry of the shared list.
 */
public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.Holder> {
    private final List<WeatherModel> data;

    public WeatherAdapter(List<WeatherModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WeatherModel model = data.get(position);
        holder.time.setText(model.getTime());
        holder.icon.setImageResource(model.getIcon());
        // The temperature string carries no unit, so a value of "25" is shown as "25℃".
        holder.temperature.setText(model.getTemperature() + "℃");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView icon;
        final TextView temperature;

        /**
         * Views are looked up once per holder and reused for each bind.
         */
        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_item_time);
            icon = view.findViewById(R.id.iv_item_icon);
            temperature = view.findViewById(R.id.tv_item_temperature);
        }
    }
}
