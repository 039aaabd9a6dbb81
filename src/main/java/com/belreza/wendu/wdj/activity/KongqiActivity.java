/*
 * Air-quality screen that shows six pollutant readings, each as text and as a progress bar, for
 * the city stored in the weather_radar preferences. initData reads the city, fetches from the same
 * weather endpoint as the main screen, and shows a banner. Tapping the title opens an address
 * picker; the choice is written back to the shared preferences and the data is reloaded. It writes
 * the same three keys the main screen reads in onResume, so a city picked here is also adopted
 * there.
 */
package com.belreza.wendu.wdj.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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

public class KongqiActivity extends AdActivity {
    private PreferenceHelper prefs;

    private String cityCode = "101010100";
    private String province = "北京";
    private String city = "北京";



    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;
    /**
     * 刷新城市数据
     */
    private void refreshCity() {
        // Works from the province and city fields that onCityPicked has already set. Only when a
        // code is found are the code and all three preference keys updated and the data reloaded.
        String code = CityCodeUtil.getCityCode(city);
        if (!TextUtils.isEmpty(code)) {
            this.cityCode = code;
            this.prefs.putString("weather_province", province);
            this.prefs.putString("weather_city_num", cityCode);
            this.prefs.putString("weather_city", city);
            //重新加载数据
            loadWeather();
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.actvitiy_kongqi;
    }

    @BindView(R.id.co)
    TextView co;

    @BindView(R.id.no2)
    TextView no2;

    @BindView(R.id.o3)
    TextView o3;

    @BindView(R.id.pm10)
    TextView pm10;

    @BindView(R.id.pm25)
    TextView pm25;

    @BindView(R.id.so2)
    TextView so2;

    @BindView(R.id.pm25_pragress)
    ProgressBar pm25_pragress;

    @BindView(R.id.o3_progress)
    ProgressBar o3_progress;
    @BindView(R.id.so2_progress)
    ProgressBar so2_progress;
    @BindView(R.id.no2_progress)
    ProgressBar no2_progress;
    @BindView(R.id.pm10_progress)
    ProgressBar pm10_progress;

    @BindView(R.id.co_progress)
    ProgressBar co_progress;

    /**
     * 城市选择器回调
     */
    private void onCityPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // The fields and title are updated before the code lookup, because refreshCity reads these
        // values.
        this.province = province.getName();
        this.city = city.getName();
        tv_main1_title.setText(this.city);
        //重新刷新数据
        refreshCity();
    }

    /**
     * 展示空气质量数据
     */
    private void showAqi(XmWeatherModel weatherModel) {
        // When the response has no aqi block, nothing on screen changes.
        XmWeatherModel.AqiModel aqiModel = weatherModel.getAqi();
        if(aqiModel!=null){
            co.setText(aqiModel.getCo());
            // Each reading must be a numeric string. It is parsed as a float and truncated to an
            // int for the bar, so "12.7" shows as 12.7 in text and 12 as progress. A missing or
            // non-numeric value makes parseFloat throw.
            co_progress.setProgress((int) Float.parseFloat(aqiModel.getCo()));
            no2.setText(aqiModel.getNo2());
            no2_progress.setProgress((int) Float.parseFloat(aqiModel.getNo2()));
            o3.setText(aqiModel.getO3());
            o3_progress.setProgress((int) Float.parseFloat(aqiModel.getO3()));
            pm10.setText(aqiModel.getPm10());
            pm10_progress.setProgress((int) Float.parseFloat(aqiModel.getPm10()));
            pm25.setText(aqiModel.getPm25());
            pm25_pragress.setProgress((int) Float.parseFloat(aqiModel.getPm25()));
            so2.setText(aqiModel.getSo2());
            so2_progress.setProgress((int) Float.parseFloat(aqiModel.getSo2()));
        }


    }

    /**
     * 加载天气数据
     */
    private void loadWeather() {
        // Sends the same request as the main screen's loader, but a successful body goes to
        // showAqi instead of the temperature views.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(WeatherApi.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        WeatherApi weatherApi = retrofit.create(WeatherApi.class);
        weatherApi.getWeather("0", "0",
                "weathercn:"+cityCode,
                "1",
                "YOUR_APP_KEY",
                "YOUR_SIGN",
                "false",
                "zh_cn")
                .enqueue(new Callback<XmWeatherModel>() {
                    @Override
                    public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                        Log.i("", "response =" + response);
                        // A non-2xx status and a transport failure both end in the same error
                        // toast.
                        if (response.isSuccessful()) {
                            showAqi(response.body());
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

    /**
     * 选择城市
     */
    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(activity);
        picker.setAddressMode(1);
        picker.setOnAddressPickedListener((province, city, county) -> onCityPicked(province, city, county));
        picker.show();
    }

    @OnClick({  R.id.back, R.id.tv_main1_title})
    public void onClick(View view) {

        // back closes this screen; the title opens the city picker.
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.tv_main1_title:
                showCityPicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Reads the stored city with the same keys and defaults as the main screen. The city is
        // read only here, once per creation.
        prefs = new PreferenceHelper(activity, "weather_radar");
        this.province = prefs.getString("weather_province", province);
        this.cityCode = prefs.getString("weather_city_num", cityCode);
        this.city = prefs.getString("weather_city", this.city);
        this.tv_main1_title.setText(city);

        loadWeather();
        loadAd();
        // showBanner comes from the base class and receives the bound banner container.
        showBanner(bannerView);
    }
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
}
