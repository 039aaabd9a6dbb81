package com.belreza.wendu.wdj.api;

import com.belreza.wendu.wdj.entity.XmWeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather service: current conditions, air quality, daily and hourly forecast of one location.
 */
public interface WeatherApi {
    /**
     * The service's address; the system property weather.api.url points it elsewhere (a server on
     * this machine).
     */
    static String baseUrl() {
        // The property is read on every call. Without it, the public service address is used.
        return System.getProperty("weather.api.url", "https://weatherapi.market.xiaomi.com");
    }

    /**
     * Every parameter is sent as a string in the query. Retrofit leaves out a query parameter
     * whose argument is null.
     */
    @GET("wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude,
                                    @Query("longitude") String longitude,
                                    @Query("locationKey") String locationKey,
                                    @Query("days") String days,
                                    @Query("appKey") String appKey,
                                    @Query("sign") String sign,
                                    @Query("isGlobal") String isGlobal,
                                    @Query("locale") String locale);
}
