package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import analytics.api.AppLogApi;

/**
 * Stand-in for ByteDance's ad conversion SDK (not served; an ad service): init is told the context
 * and AppLog's instance and reports no conversion.
 */
public class BDConvert {
    public static int a;

    private static final BDConvert INSTANCE = new BDConvert();

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLogApi appLog) {
        Log.d("BDConvert", "started for " + context.getPackageName());
    }
}
