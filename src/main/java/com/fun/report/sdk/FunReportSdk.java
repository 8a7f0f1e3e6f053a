package com.fun.report.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.report.ad.AppLifecycleTracker;
import app.report.ad.ConfigListener;
import app.report.ad.IbuConfigLoader;
import app.report.ad.IbuResponse;
import app.report.ad.InitConfigLoader;
import app.report.ad.ReportPrefs;
import app.report.ad.SdkSettings;

/**
 * The report SDK's entry point: start-up (the /ibu and /einit configs, activity tracking) and the
 * app's events. Nothing is sent before init, which the app calls once privacy consent is given.
 */
public class FunReportSdk {
    private static final FunReportSdk INSTANCE = new FunReportSdk();

    public enum PaymentCurrency { CNY }

    public static FunReportSdk getInstance() {
        return INSTANCE;
    }

    /** Once per application: a repeated call with the same application does nothing. */
    public void init(Context context, SdkSettings settings) {
        Application app = (Application) context.getApplicationContext();
        if (ReportManager.initialized && ReportManager.context == app) {
            return;
        }
        ReportManager.context = app;
        ReportManager.settings = settings;
        ReportPrefs.prefs = null;
        EventDatabase.instance = null;
        EventStore.start();
        app.registerActivityLifecycleCallbacks(new AppLifecycleTracker());
        ReportManager.initialized = true;
        IbuConfigLoader.INSTANCE.schedulePoll(0);
        InitConfigLoader.INSTANCE.schedulePoll(0);
        ConfigListener listener = settings.getListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onReady);
        }
    }

    public String getSdkName() {
        return "fun_report";
    }

    /** An ad-attributed install, as the stored /ibu answer says ("iss" 1); false until it is known. */
    public boolean isPaidUser() {
        if (!ReportManager.initialized) {
            return false;
        }
        IbuResponse ibu = ReportPrefs.getIbuConfig();
        return ibu != null && ibu.ibuStatus == 1;
    }

    public void reportEvent(String event) {
        ReportManager.reportEvent(event, null, false);
    }

    public void reportEventWithParams(String event, Map<String, ?> params) {
        ReportManager.reportEvent(event, params, false);
    }

    /** An event with an amount in a currency, which go with its parameters. */
    public void reportPayment(String event, double amount, PaymentCurrency currency, Map<String, ?> params) {
        Map<String, Object> attributes = new HashMap<>(params);
        attributes.put("amount", amount);
        attributes.put("currency", currency.name());
        ReportManager.reportEvent(event, attributes, false);
    }

    /** The app has asked for its start-up permissions: from now on the device's IMEI is read where permitted. */
    public void onPermissionsSettled() {
        ReportManager.permissionsSettled = true;
    }
}
