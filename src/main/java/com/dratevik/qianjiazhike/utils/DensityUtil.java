/*
 * Converts dp to whole pixels with the screen density.
 */
package com.dratevik.qianjiazhike.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dipTopx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so 5
        // px.
        return (int) (dp * scale + 0.5f);
    }
}
