/*
 * Shows the current humidity for a chosen city. initData restores the province, area code and city
 * name from the "weather_radar" preferences, puts the city in the title, fetches weather and shows
 * ads. Tapping the title opens an address picker; a pick updates the title, resolves the city name
 * to an area code through CityCodeUtil, saves all three values and fetches again. fetchWeather
 * sends an async Retrofit request keyed by cityNum. It either writes the humidity with a percent
 * sign into tv_shidu or shows an error toast.
 */
package com.belreza.wendu.wdj.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.belreza.wendu.wdj.R;
import com.belreza.wendu.wdj.ad.AdActivity;
import com.belreza.wendu.wdj.api.WeatherApi;
import com.belreza.wendu.wdj.entity.XmWeatherModel;
import com.belreza.wendu.wdj.util.CityCodeUtil;
import com.belreza.wendu.wdj.util.PreferenceHelper;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShiduActivity extends AdActivity {

    @BindView(R.id.tv_shidu)
    TextView tv_shidu;
    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;
    @BindView(R.id.ib_main1_refresh)
    QMUIAlphaImageButton ib_main1_refresh;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private PreferenceHelper preferences;

    /**
     * These defaults apply until initData reads saved values; the three fields are saved and
     * restored together under weather_province, weather_city_num and weather_city.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";


    /**
     * cityNum is assigned before the puts so the new code is both stored and used by fetchWeather.
     * If CityCodeUtil returns null or empty, nothing is saved, no fetch happens and cityNum keeps
     * its previous value.
     */
    private void saveCityAndRefresh() {
        String areaId = CityCodeUtil.getCityCode(city);
        if (TextUtils.isEmpty(areaId)) {
            return;
        }
        cityNum = areaId;
        preferences.putString("weather_province", province);
        preferences.putString("weather_city_num", cityNum);
        preferences.putString("weather_city", city);
        fetchWeather();
    }


    /**
     * Only the picked province and city names are used and the county is ignored; the title
     * changes before the area code lookup runs.
     */
    private void onCitySelected(ProvinceEntity province,
                                CityEntity city,
                                CountyEntity county) {
        this.province = province.getName();
        this.city = city.getName();
        tv_main1_title.setText(city.getName());
        saveCityAndRefresh();
    }

    /**
     * Reads current.humidity.value and appends a percent sign, so "65" is shown as "65%".
     */
    private void showHumidity(XmWeatherModel weather) {

        String humidity = weather.getCurrent().getHumidity().getValue();
        tv_shidu.setText(humidity + "%");

    }

    private void fetchWeather() {

        // A new Retrofit client and service are built on each call, with Gson parsing the body
        // into XmWeatherModel.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(WeatherApi.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        WeatherApi service = builder.build().create(WeatherApi.class);

        // The location argument is the area code prefixed with "weathercn:", so cityNum
        // "101010100" becomes "weathercn:101010100".
        Call<XmWeatherModel> call = service.getWeather(
                "0",
                "0",
                "weathercn:" + cityNum,
                "1",
                "YOUR_APP_KEY",
                "YOUR_SIGN",
                "false",
                "zh_cn");
        // Retrofit on Android delivers these callbacks on the main thread, so the views and toasts
        // can be touched directly.
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // isSuccessful covers HTTP 2xx; any other status shows the same toast as a network
                // failure.
                if (response.isSuccessful()) {
                    XmWeatherModel weather = response.body();
                    showHumidity(weather);
                } else {
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(activity);
        picker.setAddressMode(1);
        picker.setOnAddressPickedListener((ProvinceEntity province,
                        CityEntity city,
                        CountyEntity county) -> onCitySelected(province, city, county));
        picker.show();

    }


    @Override
    protected void initData() {

        // For each key, the current field value is passed as the fallback, so the defaults stay
        // until something has been saved.
        preferences = new PreferenceHelper(activity, "weather_radar");
        province = preferences.getString("weather_province", province);
        cityNum = preferences.getString("weather_city_num", cityNum);
        city = preferences.getString("weather_city", city);
        tv_main1_title.setText(city);

        fetchWeather();

        loadAd();

        showBanner(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shidu;
    }

    /**
     * A title tap opens the city picker and also reloads the ad and banner; back only closes the
     * screen.
     */
    @OnClick({R.id.back, R.id.tv_main1_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_main1_title:
                showCityPicker();
                loadAd();
                showBanner(bannerView);
                break;
        }

    }
}
