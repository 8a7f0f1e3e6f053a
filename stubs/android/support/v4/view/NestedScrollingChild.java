package android.support.v4.view;

/*
 * Stand-in for the Android support library that SmartRefreshLayout's published AAR (refresh-layout-kernel)
 * was compiled against: only the names it uses, forwarding to their androidx successors.
 */
public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
