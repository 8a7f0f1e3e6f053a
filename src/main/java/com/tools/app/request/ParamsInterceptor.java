/*
 * OkHttp interceptor that rewrites each outgoing request URL, adding screen size, device model,
 * SDK level, package, app version, language, country, token, timestamp, a signature and device
 * ids, and then passes the request on. The constructor reads a build channel from the manifest
 * meta-data and starts a background thread that asks DeviceInfo for the oaid, which arrives later
 * through setOaid. Until that callback fires, requests carry an empty oaid. The signature
 * parameter vc is built from values sent in the same request, so they must stay consistent.
 */
package com.tools.app.request;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tools.app.App2;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import auth.TokenProvider;
import device.DeviceInfo;

public class ParamsInterceptor implements Interceptor {
    private String oaid = "";
    private String channel = "";
    /**
     * App2 must already hold the application context when this interceptor is built, because both
     * the constructor and every request use it.
     */
    private final Context context = App2.INSTANCE.getApp();
    private final int versionCode = 3;
    private final String versionName = "1.0.2";
    private String signKey = "YOUR_SIGN_KEY";

    public ParamsInterceptor() {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the lookup fails, for example when no meta-data is present, the exception is
            // caught and channel stays "".
            channel = appInfo.metaData.getString("app.build.channel", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 异步获取 OAID，不阻塞初始化
        new Thread(this::fetchOaid).start();
    }

    private String currentLanguage() {
        String lang = Locale.getDefault().getLanguage();
        // Falls back to "cn" when the default locale has no language.
        return TextUtils.isEmpty(lang) ? "cn" : lang;
    }

    private String currentCountry() {
        String ct = Locale.getDefault().getCountry();
        // Falls back to "CN" when the default locale has no country.
        return TextUtils.isEmpty(ct) ? "CN" : ct;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl.Builder builder = original.url().newBuilder();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String token = TokenProvider.getToken(context);
        String pkg = context.getPackageName();
        String lang = currentLanguage();
        // The timestamp is taken once, so the same ts is both sent and fed into the signature.
        String ts = System.currentTimeMillis() + "";
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // addQueryParameter appends, so a parameter of the same name already on the URL is kept
        // alongside the new one.
        builder.addQueryParameter("w", metrics.widthPixels + "");
        builder.addQueryParameter("h", metrics.heightPixels + "");
        builder.addQueryParameter("model", Build.MODEL);
        builder.addQueryParameter("vendor", Build.MANUFACTURER);
        builder.addQueryParameter("brand", Build.BRAND);
        builder.addQueryParameter("sdk", android.os.Build.VERSION.SDK_INT + "");
        builder.addQueryParameter("dpi", dm.densityDpi + "");
        builder.addQueryParameter("pkg", pkg);
        builder.addQueryParameter("v", String.valueOf(versionCode));
        builder.addQueryParameter("vn", versionName);
        builder.addQueryParameter("lang", lang);
        builder.addQueryParameter("os", "android");
        builder.addQueryParameter("locale", currentCountry());

        builder.addQueryParameter("ts", ts);
        builder.addQueryParameter("tk", token);
        // DeviceInfo.sign receives token, package, version name, language, timestamp and signKey
        // joined in that order; changing any of these or their order changes vc.
        builder.addQueryParameter("vc", DeviceInfo.sign(token + pkg + versionName + lang + ts + signKey));

        // This holds "" until the asynchronous oaid request calls setOaid.
        builder.addQueryParameter("oaid", oaid);
        builder.addQueryParameter("anid", DeviceInfo.getAndroidId(context));
        builder.addQueryParameter("channel", channel);
        HttpUrl url = builder.build();
        original = original.newBuilder().url(url).build();
        return chain.proceed(original);
    }


    private void fetchOaid() {
        DeviceInfo.requestOaid(context, this::setOaid);
    }

    /**
     * Invoked as the callback from DeviceInfo.requestOaid, on whatever thread that call uses.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
