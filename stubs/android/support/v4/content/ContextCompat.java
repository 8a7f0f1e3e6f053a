package android.support.v4.content;

import android.content.Context;

/*
 * Stand-in for the Android support library that SmartRefreshLayout's published AAR (refresh-layout-kernel)
 * was compiled against: only the names it uses, forwarding to their androidx successors.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
