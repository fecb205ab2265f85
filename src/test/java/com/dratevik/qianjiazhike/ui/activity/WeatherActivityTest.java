package com.dratevik.qianjiazhike.ui.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevik.qianjiazhike.AppTest;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.Weather;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 3-day weather of the stored city, another city picked from the list, refresh, and the error paths. */
public class WeatherActivityTest extends AppTest {

    /** The server's forecast for the city, as the app's bean reads it. */
    private List<Weather.ResultsBean.DailyBean> forecast(String city) throws Exception {
        URL url = new URL(server.url() + "/v3/weather/daily.json?day=3&location=" + URLEncoder.encode(city, "UTF-8"));
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Weather.class).getResults().get(0).getDaily();
        }
    }

    /** The icon shown is the placeholder named after the day's weather code (w0..w38). */
    private static void assertIcon(int code, ImageView view) throws Exception {
        Drawable expected = view.getResources().getDrawable(R.mipmap.class.getField("w" + code).getInt(null), null);
        assertSame(expected.getConstantState(), view.getDrawable().getConstantState());
    }

    /** Waits until the screen shows the forecast of the city, then checks all three days. */
    private void assertShows(WeatherActivity a, String city) throws Exception {
        List<Weather.ResultsBean.DailyBean> days = forecast(city);
        TextView todayText = a.findViewById(R.id.tvTaDayWeather);
        waitFor(() -> days.get(0).getText_day().equals(todayText.getText().toString())
                && city.equals(((TextView) a.findViewById(R.id.tvCity)).getText().toString()));
        Weather.ResultsBean.DailyBean d0 = days.get(0), d1 = days.get(1), d2 = days.get(2);
        assertEquals((d0.getHigh() + d0.getLow()) / 2 + "℃", text(a, R.id.tvTaDayTemper));
        assertEquals(d0.getLow() + "℃/" + d0.getHigh() + "℃", text(a, R.id.tvTaDayTemperRange));
        assertEquals(d1.getText_day(), text(a, R.id.tvTomorrowWeather));
        assertEquals(d1.getLow() + "℃/" + d1.getHigh() + "℃", text(a, R.id.tvTomorrowTemper));
        assertEquals(d2.getText_day(), text(a, R.id.tvAcquireWeather));
        assertEquals(d2.getLow() + "℃/" + d2.getHigh() + "℃", text(a, R.id.tvAcquireTemper));
        assertIcon(d0.getCode_day(), a.findViewById(R.id.imTaDayWeather));
        assertIcon(d1.getCode_day(), a.findViewById(R.id.imTomorrow));
        assertIcon(d2.getCode_day(), a.findViewById(R.id.imAcquired));
        assertTrue(text(a, R.id.tvUpTime).startsWith("最后更新时间:"));
    }

    private static String text(WeatherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredCityThenPickedCityAndRefreshes() throws Exception {
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "city", "上海");
        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertShows(a, "上海");

        // tvCity opens the city list; the city tapped there comes back and its weather is shown.
        a.findViewById(R.id.tvCity).performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), open.intent.getComponent().getClassName());
        CityListActivity list = Robolectric.buildActivity(CityListActivity.class, open.intent).setup().get();
        list.findViewById(R.id.tvBeijing).performClick();
        assertTrue(list.isFinishing());
        shadowOf(a).receiveResult(open.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertShows(a, "北京");

        // Refresh asks again for the picked city.
        ((TextView) a.findViewById(R.id.tvTaDayWeather)).setText("");
        a.findViewById(R.id.tvRefresh).performClick();
        assertShows(a, "北京");
    }

    @Test
    public void showsTheErrorsWhenTheServerFailsOrIsDown() throws Exception {
        // A city the service can't answer for (no results): the server-error message.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "city", "");
        Robolectric.buildActivity(WeatherActivity.class).setup();
        waitFor(() -> "服务器发生异常".equals(ShadowToast.getTextOfLatestToast()));

        // Server down: the network error, and no forecast.
        server.stop();
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "city", "广州");
        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        String err = a.getString(R.string.network_err);
        waitFor(() -> err.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("广州", text(a, R.id.tvCity));
        assertEquals("", text(a, R.id.tvTaDayWeather));
    }
}
