package android.support.v4.view;

import android.view.ViewGroup;

/*
 * Stand-in for the Android support library that SmartRefreshLayout's published AAR (refresh-layout-kernel)
 * was compiled against: only the names it uses, forwarding to their androidx successors.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
