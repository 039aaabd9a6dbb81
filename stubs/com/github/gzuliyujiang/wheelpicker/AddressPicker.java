// Stands in for the address picker library's picker: two framework AlertDialogs (province, then city) built
// from the bundled asset city_list.csv ("province,city,code" lines); the county passed on is always empty.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressPicker {
    private static final String CITY_LIST = "city_list.csv";

    private final Activity activity;
    private int mode;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** 1 = province then city (the only mode the app uses). */
    public void setAddressMode(int mode) {
        // The mode is stored but never read, so this stub always shows province and then city; in
        // the library, the address mode chooses which levels the picker shows.
        this.mode = mode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        Map<String, List<String>> cities = readCities();
        String[] provinces = cities.keySet().toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setItems(provinces, (dialog, which) -> showCities(provinces[which], cities.get(provinces[which])))
                .show();
    }

    private void showCities(String province, List<String> cities) {
        String[] names = cities.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle(province)
                .setItems(names, (dialog, which) -> {
                    if (listener != null) {
                        listener.onAddressPicked(new ProvinceEntity(province), new CityEntity(names[which]), new CountyEntity(""));
                    }
                })
                .show();
    }

    /** Province -> its cities, both in order of first appearance. */
    private Map<String, List<String>> readCities() {
        Map<String, List<String>> cities = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getAssets().open(CITY_LIST), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.replace("\uFEFF", "").split(",", -1);
                if (parts.length < 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
                    continue;
                }
                List<String> list = cities.get(parts[0].trim());
                if (list == null) {
                    list = new ArrayList<>();
                    cities.put(parts[0].trim(), list);
                }
                if (!list.contains(parts[1].trim())) {
                    list.add(parts[1].trim());
                }
            }
        } catch (IOException e) {
            Log.w("AddressPicker", "cannot read " + CITY_LIST, e);
        }
        return cities;
    }
}
