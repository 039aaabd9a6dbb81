/*
 * Maps the weather service's JSON answer onto nested classes with read-only getters: current
 * conditions, air quality values, a daily list of temperature ranges and hourly series. Gson fills
 * the private fields by name, so a key missing from the JSON leaves its field null, and callers
 * must check each level before reading deeper. Every value, numbers included, is kept as a string.
 */
package com.belreza.wendu.wdj.entity;

import java.util.List;

/**
 * The weather service's answer (Gson; field names are the JSON keys).
 */
public class XmWeatherModel {
    /**
     * Each of the four parts can be null on its own when the answer lacks that section.
     */
    private CurrentModel current;
    private AqiModel aqi;
    private ForecastDailyModel forecastDaily;
    private ForecastHourlyModel forecastHourly;

    public CurrentModel getCurrent() {
        return current;
    }

    public AqiModel getAqi() {
        return aqi;
    }

    public ForecastDailyModel getForecastDaily() {
        return forecastDaily;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    /**
     * A value with its unit.
     */
    public static class FeelsLikeModel {
        /**
         * The unit and the value come as separate strings, so a reading is shown by joining them,
         * for example value "21" with unit "℃".
         */
        private String unit;
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        /**
         * Humidity uses the same value-and-unit shape as feelsLike.
         */
        private FeelsLikeModel humidity;
        private String weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public FeelsLikeModel getHumidity() {
            return humidity;
        }

        public String getWeather() {
            return weather;
        }

        /**
         * Adds nothing, so a temperature has the same unit and value fields as feelsLike.
         */
        public static class TemperatureModel extends FeelsLikeModel {
        }
    }

    public static class AqiModel {
        /**
         * Each pollutant is kept as the string that was sent, and none is parsed here.
         */
        private String co;
        private String no2;
        private String o3;
        private String pm10;
        private String pm25;
        private String so2;

        public String getCo() {
            return co;
        }

        public String getNo2() {
            return no2;
        }

        public String getO3() {
            return o3;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public String getSo2() {
            return so2;
        }
    }

    public static class ForecastDailyModel {
        private DailyTemperatureModel temperature;

        public DailyTemperatureModel getTemperature() {
            return temperature;
        }
    }

    public static class DailyTemperatureModel {
        /**
         * One range per entry of the JSON array, in array order.
         */
        private List<RangeModel> value;

        public List<RangeModel> getValue() {
            return value;
        }
    }

    public static class RangeModel {
        /**
         * The two ends of a range, as strings.
         */
        private String from;
        private String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }

    public static class ForecastHourlyModel {
        private HourlyValuesModel temperature;
        /**
         * Weather and temperature share one shape: a publication time plus a list of values.
         */
        private HourlyValuesModel weather;

        public HourlyValuesModel getTemperature() {
            return temperature;
        }

        public HourlyValuesModel getWeather() {
            return weather;
        }
    }

    public static class HourlyValuesModel {
        private String pubTime;
        /**
         * Values in the order of the JSON array; an empty array gives an empty list, and a missing
         * key gives null.
         */
        private List<String> value;

        public String getPubTime() {
            return pubTime;
        }

        public List<String> getValue() {
            return value;
        }
    }
}
