package com.dratevik.qianjiazhike.bean;

import java.util.List;

/**
 * The weather service's daily forecast (v3/weather/daily.json), read by Gson. Unlike the other beans its
 * keys are lower case, as the service sends them: results[].daily[] with code_day, text_day, high, low.
 */
public class Weather {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private List<DailyBean> daily;

        public List<DailyBean> getDaily() {
            return daily;
        }

        /** One day; the service sends the numbers as strings, Gson reads them as int. */
        public static class DailyBean {

            private String text_day;
            private int code_day;
            private int high;
            private int low;

            public String getText_day() {
                return text_day;
            }

            public int getCode_day() {
                return code_day;
            }

            public int getHigh() {
                return high;
            }

            public int getLow() {
                return low;
            }
        }
    }
}
