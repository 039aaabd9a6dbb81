/*
 * Turns a weather code string into a Chinese title, an icon and a background resource. Each public
 * method parses the code with the same helper and picks by code ranges, so codes in the same
 * category share an icon and a background.
 */
package com.belreza.wendu.wdj.util;

import com.belreza.wendu.wdj.R;

/**
 * Title, icon and background of a weather code.
 */
public class WeatherUtils {
    /**
     * Indexed by code: code 0 is the first entry and 32 the last, so codes 0 to 32 take their
     * titles from here.
     */
    private static final String[] TITLES = {"晴", "多云", "阴", "阵雨", "雷阵雨", "雷阵雨伴有冰雹", "雨夹雪", "小雨",
            "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "雾", "冻雨", "沙尘暴",
            "小到中雨", "中到大雨", "大到暴雨", "暴雨到大暴雨", "大暴雨到特大暴雨", "小到中雪", "中到大雪", "大到暴雪",
            "浮尘", "扬沙", "强沙尘暴", "浓雾"};

    /**
     * Surrounding spaces are allowed. Null or non-numeric input throws a NullPointerException or
     * NumberFormatException, which gives -1, and -1 matches no category.
     */
    private static int code(String weather) {
        try {
            return Integer.parseInt(weather.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean isRain(int code) {
        // Code 6 falls in this range, so it takes the rain icon and background, not the snow ones.
        return (code >= 3 && code <= 12) || code == 19 || (code >= 21 && code <= 25);
    }

    private static boolean isSnow(int code) {
        return (code >= 13 && code <= 17) || (code >= 26 && code <= 28);
    }

    private static boolean isFog(int code) {
        return code == 18 || code == 32 || code == 49 || code == 57 || code == 58;
    }

    private static boolean isDust(int code) {
        return code == 20 || (code >= 29 && code <= 31);
    }

    private static boolean isHaze(int code) {
        return code >= 53 && code <= 56;
    }

    public static String getWeatherTitle(String weather) {
        int code = code(weather);
        if (code >= 0 && code < TITLES.length) {
            return TITLES[code];
        }
        // Codes beyond the table: 49 and 53 to 58 have their own titles, while codes such as 33,
        // 50 or -1 get the default title.
        switch (code) {
            case 49:
                return "强浓雾";
            case 53:
                return "霾";
            case 54:
                return "中度霾";
            case 55:
                return "重度霾";
            case 56:
                return "严重霾";
            case 57:
                return "大雾";
            case 58:
                return "特强浓雾";
            default:
                return "未知";
        }
    }

    public static int getWeatherIcon(String weather) {
        int code = code(weather);
        // Tested in this order, so the first matching category wins; for example " 14 " trims to
        // 14, is not rain, is snow, and gives weather_snow.
        if (code == 0) {
            return R.mipmap.weather_sunny;
        } else if (code == 1) {
            return R.mipmap.weather_cloudy;
        } else if (isRain(code)) {
            return R.mipmap.weather_rain;
        } else if (isSnow(code)) {
            return R.mipmap.weather_snow;
        } else if (isFog(code)) {
            return R.mipmap.weather_fog;
        } else if (isDust(code)) {
            return R.mipmap.weather_dust;
        } else if (isHaze(code)) {
            return R.mipmap.weather_haze;
        }
        // Code 2, unparsed input and codes in no category all get the overcast icon.
        return R.mipmap.weather_overcast;
    }

    public static int getWeatherBg(String weather) {
        int code = code(weather);
        if (code == 0) {
            return R.mipmap.bg_sunny;
        } else if (isRain(code)) {
            return R.mipmap.bg_rain;
        } else if (isSnow(code)) {
            return R.mipmap.bg_snow;
        } else if (isFog(code) || isDust(code) || isHaze(code)) {
            return R.mipmap.bg_fog;
        }
        // Codes 1 and 2 end here, along with every code in no category.
        return R.mipmap.bg_cloudy;
    }
}
