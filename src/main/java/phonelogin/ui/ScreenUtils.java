/*
 * Screen size and unit helpers. The height and width methods take the display from the activity on
 * API 30 and up, or from the window manager below that, and read pixel sizes from its metrics.
 * dpToPx converts using the application's display metrics.
 */
package phonelogin.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.callaren.phonelogin.PhoneLoginHelper;

public abstract class ScreenUtils {

    /**
     * 获取屏幕高度
     *
     * @param activity 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Activity activity) {
        // Returns 0 when no window manager is available, -1 when no display is found, and
        // otherwise the height in pixels.
        Display defaultDisplay;
        if (Build.VERSION.SDK_INT >= 30) {
            defaultDisplay = activity.getDisplay();
        } else {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return 0;
            }
            defaultDisplay = windowManager.getDefaultDisplay();
        }
        if (defaultDisplay == null) {
            return -1;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Activity activity) {
        // Same lookup and error values as getScreenHeight, returning widthPixels instead.
        Display defaultDisplay;
        if (Build.VERSION.SDK_INT >= 30) {
            defaultDisplay = activity.getDisplay();
        } else {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return 0;
            }
            defaultDisplay = windowManager.getDefaultDisplay();
        }
        if (defaultDisplay == null) {
            return -1;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * dp 转 px
     *
     * @param dp dp值
     * @return px值
     */
    public static int dpToPx(float dp) {
        // Requires PhoneLoginHelper.application to be set. Adding 0.5 before the int cast rounds
        // to nearest; for example, 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (0.5f + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                PhoneLoginHelper.application.getResources().getDisplayMetrics()
        ));
    }
}
