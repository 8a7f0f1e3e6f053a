/*
 * Converts dp to whole pixels at the system display density, rounding to nearest.
 */
package com.tools.app.utils

import android.content.res.Resources

object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
