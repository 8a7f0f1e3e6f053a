/*
 * Reports a heartbeat event at most once per calendar day, keeping the last trigger time in
 * ReportPrefs.
 */
package app.report.ad;

import com.fun.report.sdk.EventStore;

import java.util.Calendar;

public class HeartbeatReporter {


    /**
     * 检查是否需要上报心跳
     */
    public static void reportHeartbeatIfNeeded() {
        // 获取上次触发心跳的时间
        long lastReportHeartbeatTime = ReportPrefs.getPrefs().getLong("key_heartbeat_trigger_time", 0);
        long nowTime = System.currentTimeMillis();
        Logger.log("check heartbeat");
        // 判断当前时间是否为新的一天
        if (lastReportHeartbeatTime == 0 || !isSameDay(lastReportHeartbeatTime, nowTime)) {
            // The new time is saved before the event is sent, so any later check on the same day
            // finds it and skips.
            ReportPrefs.getPrefs().edit().putLong("key_heartbeat_trigger_time", nowTime).apply();
            Logger.log("report heartbeat");
            EventStore.report("xh_heartbeat", nowTime, null);
        }

    }

    /**
     * Compares era, year and day of year in the default time zone: 23:50 and 00:10 on the next
     * local day differ, so a heartbeat fires even though only 20 minutes passed.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
