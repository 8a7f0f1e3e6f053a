package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/*
 * Stand-in for the Android support library that SmartRefreshLayout's published AAR (refresh-layout-kernel)
 * was compiled against: only the names it uses, forwarding to their androidx successors.
 */
public abstract class NestedScrollView extends FrameLayout {
    private NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
