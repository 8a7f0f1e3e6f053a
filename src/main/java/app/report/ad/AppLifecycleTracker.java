/*
 * Follows the app's activities through the platform lifecycle callbacks to drive reporting. It
 * keeps a weak stack of live activities and two counters, reports a start event for the first
 * activity, and runs a one-shot action when a trigger activity resumes. It also tells listeners
 * and the event pipeline when the app moves between foreground and background. activityCount and
 * the stack change in onActivityCreated and onActivityDestroyed, while startedCount changes in
 * onActivityStarted and onActivityStopped; activities finished by the launch block are kept out of
 * all three, so the counts stay balanced.
 */
package app.report.ad;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fun.report.sdk.ActivityGuard;
import com.fun.report.sdk.AppLogReporter;
import com.fun.report.sdk.AppStatusActivity;
import com.fun.report.sdk.EventScheduler;
import com.fun.report.sdk.EventStore;
import com.fun.report.sdk.ReportManager;
import com.fun.report.sdk.SdkState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.WeakHashMap;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    //activity数量
    public int activityCount = 0;
    //处于前台(已 started)的 activity数量
    public int startedCount = 0;

    // activity栈
    public final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();

    // 启动拦截时直接结束、未计数的 activity
    private final Set<Activity> blockedActivities = Collections.newSetFromMap(new WeakHashMap<>());

    // 指定页面 resume 时执行的任务
    public Runnable pendingAction = null;

    // 最近一次 resume 的 activity 类
    public Class<? extends Activity> resumedClass = null;

    /**
     * 前后台切换监听者
     */
    public final List<ForegroundListener> foregroundListeners = new ArrayList<>();

    /**
     * Set to true only when the first activity appears before ReportManager is initialized; null
     * means that case has not happened.
     */
    @Nullable
    public Boolean pendingInitReport = null;

    //当前应用的启动 Activity 名称
    public String launcherClassName = null;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // 启动拦截
        if (!(activity instanceof AppStatusActivity) && ActivityGuard.blocking) {
            // Calling finish() inside onCreate takes the activity straight to onDestroy without
            // onStart or onStop. Recording it here lets onActivityDestroyed skip it, so neither
            // counter changes.
            blockedActivities.add(activity);
            activity.finish();
            return;
        }

        activities.add(new WeakReference<>(activity));

        // 当启动app后
        if (activityCount++ == 0) {
            // activityCount is compared before the increment, so this branch runs for the first
            // counted activity whenever the count is back at zero, as on a cold start or after
            // every activity was destroyed.
            if (ReportManager.initialized) { // 初始化已成功
                Logger.log("activity created, report start");
                ReportManager.reportEvent("xh_start", null, false);
                checkLauncherActivity();
            } else {
                pendingInitReport = true;
                Logger.log("activity created, but not init");
            }
        }

        if(ReportManager.initialized) {
            HeartbeatReporter.reportHeartbeatIfNeeded();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {


        resumedClass = activity.getClass();
        // 如果activity的class，匹配到预定义的数组
        List<Class<? extends Activity>> filterActivities = ReportManager.config != null ?
                ReportManager.config.getTriggerActivities() : new ArrayList<>();
        // pendingAction runs at most once: it is cleared after running, so a later trigger resume
        // does nothing until a new action is set.
        if (filterActivities.contains(activity.getClass())) {
            if (pendingAction != null) { //预备执行的事情
                pendingAction.run(); // 执行pending任务
                pendingAction = null;
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // 应用从后台回到前台
        if (startedCount == 0) {
            // Checked before the increment below, so only the 0 to 1 step counts as entering the
            // foreground: A starts (0→1, foreground), B starts (1→2), A stops (2→1), B stops (1→0,
            // background).
            SdkState.foreground = true;
            try {
                // The try wraps the whole loop, so an exception from one listener is swallowed and
                // the listeners after it are not told; the same holds in onActivityStopped.
                for (ForegroundListener listener : foregroundListeners) {
                    listener.onForegroundChanged(true);
                }
            } catch (Exception ignored) {
            }
            // These run after the listeners on every background-to-foreground switch; the stop
            // path has no counterpart for them.
            EventStore.onAppForeground();
            EventScheduler.onAppForeground();
            AppLogReporter.retryPendingEvents();
            // Config fetches that failed in the background were parked until now
            // (SdkState.retryLoad).
            InitConfigLoader.INSTANCE.resume();
            IbuConfigLoader.INSTANCE.resume();
        }
        startedCount += 1;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // 当应用回到后台，所有的 Activity.onStop() 都会被调用：
        startedCount -= 1;
        // startedCount is decremented first, so zero here means the last started activity has just
        // stopped.
        if (startedCount == 0) { // 应用进入后台
            SdkState.foreground = false;
            try {
                for (ForegroundListener listener : foregroundListeners) {
                    listener.onForegroundChanged(false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    /**
     * 终止所有打开的activity
     */
    public void finishAllActivities() {
        ListIterator<WeakReference<Activity>> it = this.activities.listIterator(this.activities.size());
        while (it.hasPrevious()) {
            final WeakReference<Activity> weakRef = it.previous();
            // Only live entries are finished and removed, newest first; cleared references stay in
            // the list. Each finished activity still reaches onActivityDestroyed, which decrements
            // activityCount but finds no entry left to remove.
            if (weakRef != null && weakRef.get() != null) {
                weakRef.get().finish();
                it.remove();
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Blocked activities were never counted or stacked, so they must not decrement
        // activityCount.
        if (blockedActivities.remove(activity)) {
            return;
        }
        activityCount -= 1;
        // remove activity from array
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            final WeakReference<Activity> e = it.next();
            if (e != null && e.get() == activity) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Scans the live entries for the launcher activity and hands the first match to ReportManager,
     * ending the scan there.
     */
    public final void checkLauncherActivity() {
        try {
            for (WeakReference<Activity> weakActivity : activities) {
                Activity activity = weakActivity.get();
                if (activity != null) {
                    // 获取当前应用的启动 Activity 名称
                    if (launcherClassName == null) {
                        try {
                            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                            if (launchIntent != null) {
                                ComponentName componentName = launchIntent.getComponent();
                                if (componentName != null) {
                                    launcherClassName = componentName.getClassName();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // An unresolved launcher name becomes "", which no class name equals, so later
                    // calls skip the lookup and report nothing.
                    if (launcherClassName == null) {
                        launcherClassName = "";
                    }

                    if (TextUtils.equals(activity.getClass().getName(), launcherClassName)) {
                        ReportManager.onLauncherActivityCreated(activity);
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
