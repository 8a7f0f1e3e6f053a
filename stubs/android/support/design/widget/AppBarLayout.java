package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/*
 * Stand-in for the Android support library that SmartRefreshLayout's published AAR (refresh-layout-kernel)
 * was compiled against: only the names it uses, forwarding to their androidx successors.
 */
public abstract class AppBarLayout extends LinearLayout {
    private AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
