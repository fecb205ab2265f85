package com.dratevik.qianjiazhike.ui.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dratevik.qianjiazhike.AppTest;
import com.dratevik.qianjiazhike.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a city from the hot cities and the pinyin-sorted list, with the index bar and the search. */
public class CityListActivityTest extends AppTest {

    /** The row on screen that shows the city, or null. */
    private static View row(RecyclerView list, String city) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textCity);
            if (name != null && city.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static String index(View row) {
        TextView index = row.findViewById(R.id.tv_index);
        return index.getVisibility() == View.VISIBLE ? index.getText().toString() : null;
    }

    private static EditText editText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof EditText) return (EditText) v;
            if (v instanceof ViewGroup && editText((ViewGroup) v) != null) return editText((ViewGroup) v);
        }
        return null;
    }

    @Test
    public void listsByPinyinJumpsByLetterFindsByNameAndReturnsTheTappedCity() {
        CityListActivity a = Robolectric.buildActivity(CityListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> row(list, "安庆") != null);
        // The hot cities come first, then the cities of the asset sorted by pinyin under their letters.
        assertNotNull(list.getChildAt(0).findViewById(R.id.tvGuangzhou));
        assertEquals("A", index(row(list, "安庆")));
        assertNull(index(row(list, "鞍山")));
        assertEquals("B", index(row(list, "保定")));
        assertNull(row(list, "深圳"));

        // The search finds a city by its name.
        Toolbar toolBar = a.findViewById(R.id.toolBar);
        waitFor(() -> toolBar.getMenu().findItem(R.id.action_search) != null);
        toolBar.getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText query = editText(a.findViewById(R.id.searchView));
        query.setText("深圳");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> row(list, "深圳") != null);

        // The index bar jumps to the first city of the touched letter (X: 厦门 before 西安).
        assertNull(row(list, "厦门"));
        View bar = a.findViewById(R.id.bar);
        float y = bar.getHeight() * (23 + 0.5f) / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        waitFor(() -> row(list, "厦门") != null);
        assertEquals("X", index(row(list, "厦门")));

        // A tap returns the city with result CITY_CODE.
        row(list, "厦门").findViewById(R.id.textCity).performClick();
        assertTrue(a.isFinishing());
        assertEquals(CityListActivity.CITY_CODE, shadowOf(a).getResultCode());
        assertEquals("厦门", shadowOf(a).getResultIntent().getStringExtra("city"));
    }
}
