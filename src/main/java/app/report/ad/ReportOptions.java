package app.report.ad;

import android.app.Activity;

import java.util.List;

/**
 * Options of the report SDK (ReportManager.config): the host the ad events go to, and the
 * activities whose resume runs AppLifecycleTracker's pending action.
 */
public interface ReportOptions {
    String getReportHost();

    List<Class<? extends Activity>> getTriggerActivities();
}
