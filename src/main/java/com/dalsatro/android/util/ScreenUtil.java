/*
 * Converts dp to pixels with the display density, using the application's resources when Util has
 * one and the system's otherwise.
 */
package com.dalsatro.android.util;

import android.content.res.Resources;

/**
 * Density conversion with the application's resources (the system's before Util is set up).
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        Resources resources = Util.getApplication() != null
                ? Util.getApplication().getResources() : Resources.getSystem();
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
