/*
 * Main screen that shows the current and feels-like temperature for a chosen city and links to the
 * other tool screens. The city name, city code and province live in three fields. initData seeds
 * them from the weather_radar preferences, onResume rechecks them, and the address picker changes
 * them. Each change is written back to those preferences and triggers loadWeather. loadWeather
 * fetches the forecast with Retrofit and passes a successful body to showWeather, which fills the
 * text views and the title. Every navigation tap and initData also call showBannerAd, which
 * returns early while AdConfig.skipAd is set.
 */
package com.belreza.wendu.wdj;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belreza.wendu.wdj.activity.KongqiActivity;
import com.belreza.wendu.wdj.activity.SettingActivity;
import com.belreza.wendu.wdj.activity.ShiduActivity;
import com.belreza.wendu.wdj.activity.TestRulerActivity;
import com.belreza.wendu.wdj.activity.TianqiActivity;
import com.belreza.wendu.wdj.activity.tools.CompassActivity;
import com.belreza.wendu.wdj.c.AdConfig;
import com.belreza.wendu.wdj.c.BannerAdManager;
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

public class MainActivity extends AdActivity{
    private PreferenceHelper prefs;

    /**
     * Fallback values, used only when the preferences hold nothing under the matching key.
     */
    private String cityCode = "101010100";
    private String province = "北京";
    private String city = "北京";



    @BindView(R.id.shishiTher)
    TextView shishiTher;

    @BindView(R.id.tiganTher)
    TextView tiganTher;

    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;

    /**
     * 刷新城市数据
     */
    private void refreshCity(String province, String city) {
        // Looks up the picked name in CityCodeUtil. When no code comes back, the fields, the
        // preferences and the shown data all stay as they were. The title is not set here;
        // showWeather sets it once the reload succeeds.
        String code = CityCodeUtil.getCityCode(city);
        if (!TextUtils.isEmpty(code)) {
            this.province = province;
            this.city = city;
            this.cityCode = code;
            // initData and onResume read these same three keys from the weather_radar file, so
            // other screens that share the file see the new city.
            this.prefs.putString("weather_province", province);
            this.prefs.putString("weather_city_num", cityCode);
            this.prefs.putString("weather_city", city);
            //重新加载数据
            loadWeather();
        }
    }

    /**
     * 城市选择器回调
     */
    private void onCityPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        //重新刷新数据
        refreshCity(province.getName(), city.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main1;
    }
    /**
     * 展示天气数据
     */
    private void showWeather(XmWeatherModel weatherModel) {

        // Expects current, temperature and feelsLike to be present in the body. Only the aqi block
        // is null-checked, and only for logging.
        XmWeatherModel.CurrentModel.TemperatureModel temperature = weatherModel.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = weatherModel.getCurrent().getFeelsLike();
        XmWeatherModel.AqiModel aqiModel = weatherModel.getAqi();
        Log.d("TAG", "aqiModel: "+aqiModel);
        Log.d("TAG", "co: "+(aqiModel == null ? null : aqiModel.getCo()));

        String unit = feelsLike.getUnit();
        String feelsLikeValue = feelsLike.getValue();
        String value = temperature.getValue();
        shishiTher.setText(value);
        tiganTher.setText(feelsLikeValue);
        // The title comes from the city field, so after refreshCity it changes only at this point.
        tv_main1_title.setText(city);
        Log.d("TAG", "unit: "+unit);
        Log.d("TAG", "unit: "+feelsLikeValue);

    }


    /**
     * 加载天气数据
     */
    private void loadWeather() {
        // A new Retrofit client is built on every call. The city code is sent with a weathercn:
        // prefix, and Gson parses the response into XmWeatherModel.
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
                        if (response.isSuccessful()) {
                            showWeather(response.body());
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
        // The county argument is ignored; only the province and city names are passed on.
        picker.setOnAddressPickedListener((province, city, county) -> onCityPicked(province, city, county));
        picker.show();
    }
    @OnClick({R.id.iv_shidu,  R.id.iv_tianqi,  R.id.iv_kongqi, R.id.iv_zhichi, R.id.iv_fangxiang,R.id.setting, R.id.tv_main1_title})
    public void onClick(View view) {
        // Each navigation id opens its screen and then requests a banner. The title id instead
        // opens the city picker before requesting the banner.
        switch (view.getId()) {
            case R.id.iv_shidu:
                startActivity(new Intent(this, ShiduActivity.class));
                showBannerAd();
                break;
            case R.id.iv_tianqi:
                startActivity(new Intent(this, TianqiActivity.class));
                showBannerAd();
                break;
            case R.id.iv_kongqi:
                startActivity(new Intent(this, KongqiActivity.class));
                showBannerAd();
                break;
            case R.id.iv_zhichi:
                startActivity(new Intent(this, TestRulerActivity.class));
                showBannerAd();
                break;
            case R.id.iv_fangxiang:
                startActivity(new Intent(this, CompassActivity.class));
                showBannerAd();
                break;
            case R.id.setting:
                startActivity(new Intent(this, SettingActivity.class));
                showBannerAd();
                break;
            case R.id.tv_main1_title:
                //选择地址
                showCityPicker();
                showBannerAd();
                break;
            default:
                break;
        }
    }


    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Does nothing when ads are switched off. Otherwise it binds the shared BannerAdManager to
     * this activity, loads a banner into bannerView, and then runs loadAd from the base class.
     */
    private void showBannerAd() {
        if(AdConfig.skipAd) {
            return;
        }
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.setActivity(this);
        manager.setEnabled(false);

        manager = BannerAdManager.getInstance();
        manager.setActivity(this);
        manager.loadBanner(bannerView);

        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared preferences so that a city chosen on another screen, such as the
        // air-quality screen, is picked up on return.
        prefs = new PreferenceHelper(activity, "weather_radar");
        province = prefs.getString("weather_province", province);
        String city = prefs.getString("weather_city", this.city);
        this.tv_main1_title.setText(this.city);
        //判断城市是否变更
        String cityCode = prefs.getString("weather_city_num", this.cityCode);
        if (!cityCode.equals(this.cityCode)) {
            this.cityCode = cityCode;
            this.city = city;
            this.tv_main1_title.setText(city);
            //重新加载数据
            loadWeather();
        }
    }

    @Override
    protected void initData() {
        // Seeds the three city fields from the preferences, falling back to the defaults, then
        // loads the weather and the banner once.
        prefs = new PreferenceHelper(activity, "weather_radar");
        this.province = prefs.getString("weather_province", province);
        this.cityCode = prefs.getString("weather_city_num", cityCode);
        this.city = prefs.getString("weather_city", this.city);
        this.tv_main1_title.setText(city);


        loadWeather();

        showBannerAd();
    }
}
