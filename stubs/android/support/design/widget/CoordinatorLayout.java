package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/*
 * Stand-in for the Android support library that SmartRefreshLayout's published AAR (refresh-layout-kernel)
 * was compiled against: only the names it uses, forwarding to their androidx successors.
 */
public abstract class CoordinatorLayout extends ViewGroup {
    private CoordinatorLayout(Context context) {
        super(context);
    }
}
