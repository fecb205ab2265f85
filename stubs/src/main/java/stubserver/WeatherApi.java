/*
 * Stand-in server, weather area (GET /v3/weather/daily.json, the app's WeatherModel; a plain stand-in
 * for the outside weather service, not the real one). It answers ANY city: the forecast is computed from the
 * server's own data, deterministically from the city name and the date (the city's climate from a small table,
 * or drawn from its name; a seasonal swing; a per-day weather code drawn from the name and the date), so the same
 * city and day always give the same entry. It returns the asked number of days from today ("day"), never fewer
 * than 3, in the daily.json shape the app's bean Weather reads (lower-case keys; numbers as strings).
 * Params, as WeatherModel sends them: key (not checked), location (the city name; missing -> a status answer
 * without "results"), language (zh-Hans: the texts are Chinese), day. Temperatures are in °C.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class WeatherApi {

    /** Texts of the weather codes 0..38 (the code is the index). */
    static final String[] TEXT = {"晴", "晴", "晴", "晴", "多云", "晴间多云", "晴间多云", "大部多云", "大部多云", "阴",
            "阵雨", "雷阵雨", "雷阵雨伴有冰雹", "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "冻雨",
            "雨夹雪", "阵雪", "小雪", "中雪", "大雪", "暴雪", "浮尘", "扬沙", "沙尘暴", "强沙尘暴",
            "雾", "霾", "风", "大风", "飓风", "热带风暴", "龙卷风", "冷", "热"};
    /** Day codes a forecast draws from (several sunny/cloudy ones, so fair weather is the most common). */
    private static final int[] DAY_CODES = {0, 0, 0, 4, 4, 5, 7, 9, 9, 10, 11, 13, 13, 14, 15, 30, 31, 32};
    private static final int[] SNOW = {20, 21, 22, 22, 23, 24};
    /** The server's climate data: annual mean and half the yearly range (°C) of some cities; others get theirs from the name. */
    private static final Map<String, int[]> CLIMATE = new HashMap<>();

    static {
        String[] rows = {"广州 22 7", "深圳 23 7", "北京 12 15", "上海 17 11", "天津 13 15", "重庆 18 10", "成都 16 10",
                "武汉 17 13", "西安 14 13", "杭州 17 12", "南京 16 13", "昆明 15 5", "哈尔滨 5 21", "沈阳 8 18",
                "乌鲁木齐 7 19", "拉萨 8 9", "海口 24 5", "厦门 21 7"};
        for (String row : rows) {
            String[] f = row.split(" ");
            CLIMATE.put(f[0], new int[]{Integer.parseInt(f[1]), Integer.parseInt(f[2])});
        }
    }

    private static final String[] WIND = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    WeatherApi(StubServer s) {
        s.route("/v3/weather/daily.json", this::daily);
    }

    private Object daily(StubServer.Req r) {
        String city = r.p("location", "").trim();
        if (city.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "The location can not be found.");
            o.addProperty("status_code", "AP010010");
            return o;
        }
        int days = Math.max(3, r.i("day", 3));

        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(tz);
        Calendar cal = Calendar.getInstance(tz);

        JsonArray daily = new JsonArray();
        for (int i = 0; i < days; i++) {
            daily.add(entry(city, day.format(cal.getTime()), cal.get(Calendar.DAY_OF_YEAR)));
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }

        JsonObject location = new JsonObject();
        location.addProperty("id", Integer.toHexString(hash(city)).toUpperCase(Locale.ROOT));
        location.addProperty("name", city);
        location.addProperty("country", "CN");
        location.addProperty("path", city + ",中国");
        location.addProperty("timezone", "Asia/Shanghai");
        location.addProperty("timezone_offset", "+08:00");

        JsonObject result = new JsonObject();
        result.add("location", location);
        result.add("daily", daily);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'", Locale.ROOT);
        iso.setTimeZone(tz);
        result.addProperty("last_update", iso.format(new Date()));
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    /** One day's entry for the city, from the city's climate and the day's own draw. */
    private static JsonObject entry(String city, String date, int dayOfYear) {
        int c = hash(city);
        int d = hash(city + "/" + date);
        // Climate: the city's mean and swing (known, or 8..25 °C and 6..14 from the name), coldest mid January,
        // plus a daily wobble.
        int[] climate = CLIMATE.get(city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
        int mean = climate != null ? climate[0] : 8 + Math.floorMod(c, 18);
        int swing = climate != null ? climate[1] : 6 + Math.floorMod(c >> 8, 9);
        double season = -Math.cos(2 * Math.PI * (dayOfYear - 15) / 365.0);
        int high = (int) Math.round(mean + swing * season) + 3 + Math.floorMod(d, 5) - 2;
        int low = high - 4 - Math.floorMod(d >> 4, 6);
        int code = DAY_CODES[Math.floorMod(d >> 8, DAY_CODES.length)];
        if (low <= 0 && code >= 10 && code <= 15) code = SNOW[Math.floorMod(d >> 12, SNOW.length)];
        int night = code == 0 ? 1 : code == 2 ? 3 : code;

        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("text_day", TEXT[code]);
        o.addProperty("code_day", String.valueOf(code));
        o.addProperty("text_night", TEXT[night]);
        o.addProperty("code_night", String.valueOf(night));
        o.addProperty("high", String.valueOf(high));
        o.addProperty("low", String.valueOf(low));
        o.addProperty("precip", code >= 10 && code <= 25 ? "0." + (1 + Math.floorMod(d >> 16, 9)) : "0");
        o.addProperty("wind_direction", WIND[Math.floorMod(d >> 20, WIND.length)]);
        o.addProperty("wind_direction_degree", String.valueOf(45 * Math.floorMod(d >> 20, WIND.length)));
        o.addProperty("wind_speed", String.valueOf(5 + Math.floorMod(d >> 24, 20)));
        o.addProperty("wind_scale", String.valueOf(1 + Math.floorMod(d >> 24, 20) / 6));
        o.addProperty("humidity", String.valueOf(40 + Math.floorMod(d >> 6, 50)));
        return o;
    }

    /** A stable hash of the text (FNV-1a over its UTF-8 bytes), the same on every machine and run. */
    static int hash(String text) {
        int h = 0x811c9dc5;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            h ^= b & 0xff;
            h *= 0x01000193;
        }
        return h;
    }
}
