/*
 * Receives the outcome of the app market SDK initialization, logs it, and forwards the code and
 * message to the callback stored in HonorIap.initCallback.
 */
package com.tools.pay.platform;

import com.hihonor.appmarketjointsdk.callback.APICallback;

import kotlin.jvm.functions.Function2;

import logging.AppLogger;

import org.jetbrains.annotations.Nullable;

public final class HonorIapCallback implements APICallback {
    @Override
    public final void onFailure(int errorCode, @Nullable String msg) {
        AppLogger.log("HonorIap initAMJoint onFailure, code=" + errorCode + ", msg=" + msg);
        // The callback is read into a local before it is invoked. Clearing the field afterwards
        // stops a later result from reaching the same callback.
        Function2 cb = HonorIap.initCallback;
        if (cb != null) {
            cb.invoke(errorCode, msg);
        }
        HonorIap.initCallback = null;
    }

    @Override
    public final void onSuccess(@Nullable String msg) {
        AppLogger.log("HonorIap initAMJoint onSuccess, " + msg);
        Function2 cb = HonorIap.initCallback;
        if (cb != null) {
            // Success is reported with code 0.
            cb.invoke(0, msg);
        }
        HonorIap.initCallback = null;
    }
}
