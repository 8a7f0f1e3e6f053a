package com.fun.report.sdk;

import android.app.Activity;

/**
 * The one screen that stays open while ActivityGuard is blocking; nothing in the app opens it.
 */
public class AppStatusActivity extends Activity {
}
