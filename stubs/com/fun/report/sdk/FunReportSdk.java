package com.fun.report.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

import app.report.ad.ConfigListener;
import app.report.ad.SdkSettings;

/**
 * Stand-in for the report SDK's entry point (its remote config and event upload are not rebuilt
 * here): init tells the listener the config is ready, events go to logcat, and no user counts as an
 * ad-attributed ("paid") one. Only the members start-up and the helpers call.
 */
public class FunReportSdk {
    private static final String TAG = "FunReportSdk";
    private static final FunReportSdk INSTANCE = new FunReportSdk();

    public static FunReportSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SdkSettings settings) {
        ConfigListener listener = settings.getListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onReady);
        }
    }

    public String getSdkName() {
        return "fun_report";
    }

    public boolean isPaidUser() {
        return false;
    }

    public void reportEvent(String event) {
        Log.d(TAG, event);
    }

    public void reportEventWithParams(String event, Map<String, ?> params) {
        Log.d(TAG, event + " " + params);
    }

    /** A payment-style event: an amount in a currency, with its parameters. */
    public void reportPayment(String event, double amount, PaymentCurrency currency, Map<String, ?> params) {
        Log.d(TAG, event + " " + amount + " " + currency + " " + params);
    }

    public enum PaymentCurrency { CNY }

    // The names the app's code calls these members by.

    public static FunReportSdk b() {
        return INSTANCE;
    }

    public boolean f() {
        return isPaidUser();
    }

    public void h(String event) {
        reportEvent(event);
    }

    public void i(String event, Map<String, ?> params) {
        reportEventWithParams(event, params);
    }

    public void k(String event, double amount, PaymentCurrency currency, Map<String, ?> params) {
        reportPayment(event, amount, currency, params);
    }

    /** Start-up permissions are settled (MainActivity): nothing is collected here. */
    public void a() {
        Log.d(TAG, "permissions settled");
    }
}
