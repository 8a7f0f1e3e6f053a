package analytics.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventSender;
import tracking.PageExposureListener;
import crypto.EncryptType;
import request.ResponseCallback;
import routing.RoutingCallback;
import core.AbTestManager;

/**
 * Public contract for AppLog SDK operations.
 * <p>
 * Defines lifecycle methods, event reporting, and configuration APIs.
 */
public interface AppLogApi {

    /**
     * Tracks an event with a Bundle payload and a priority level.
     */
    void trackBundleEventWithPriority(@NonNull String event, @Nullable Bundle params, int level);

    /**
     * Returns whether initialization has finished.
     */
    boolean isInitialized();

    /**
     * Returns the device id.
     */
    String getDeviceId(Context context, String appId, boolean forceRefresh, Level secondsTimeout);

    /**
     * Returns the UDID.
     */
    @NonNull
    String getUdid();

    /**
     * Accepts any number of activity classes, including none. Undone by removeIgnoredActivities
     * and queried per class through isActivityIgnored, which takes a single class.
     */
    void ignoreActivities(Class<?>... activities);

    /**
     * Sets a custom header source.
     */
    void setCustomHeader(Object headers);

    /**
     * Sets the base url.
     */
    void setBaseUrl(String baseUrl);

    /**
     * Counterpart of ignoreActivities with the same varargs form. Callers may pass several classes
     * at once or none at all.
     */
    void removeIgnoredActivities(Class<?>... activities);

    /**
     * Returns whether the SDK is running.
     */
    boolean isRunning();

    /**
     * Sends a JSON payload and reports the outcome through ResponseCallback, not a return value.
     * requestConfig has the same parameter shape, so keep the two distinct at call sites.
     */
    void reportWithCallback(JSONObject payload, ResponseCallback callback);

    /**
     * Tracks an activity event.
     */
    void trackActivityEvent(Activity activity, JSONObject params);

    /**
     * Sets user profile properties.
     */
    void setUserProperties(JSONObject properties);

    /**
     * Tracks an event with a priority level.
     */
    void trackEventWithPriority(@NonNull String category, @Nullable JSONObject params, int level);

    /**
     * Returns whether debug mode is enabled.
     */
    boolean isDebugMode();

    /**
     * Binds ids with a OneID callback.
     */
    void bindDeviceIds(Map<String, String> ids, IDBindCallback callback);

    /**
     * The type argument is a plain int with no range declared in this contract. Results arrive
     * through TransferCallback as data, progress counts or a cancel notice.
     */
    void queryRecords(int type, TransferCallback callback);

    /**
     * Sets the params provider.
     */
    void setParamsProvider(ParamsProvider provider);

    /**
     * Takes the same EventCallback type as addEventCallback. They are separate methods, so code
     * that changes one registration path should check the other.
     */
    void setEventCallback(EventCallback callback);

    /**
     * Sets user unique id tag.
     */
    void setUserUniqueId(@NonNull String uniqueId);

    /**
     * Gets a config value by key with a default.
     */
    @Nullable
    <T> T getConfigOrDefault(String key, T defaultValue);

    /**
     * Merges headers.
     */
    void mergeHeader(JSONObject headers);

    /**
     * Gets a config value by key and expected type.
     */
    <T> T getConfigValueOfType(String key, T defaultValue, Class<T> type);

    /**
     * The key is typed Object, not String, while the value must be a String.
     */
    void setValueTag(Object key, String value);

    /**
     * Sets the report mode.
     */
    void setPlatform(ReportMode mode);

    /**
     * Starts AppLog with an activity.
     */
    void startWithActivity(@NonNull Context context, @NonNull AppConfig config, Activity activity);

    /**
     * Returns whether sending is enabled.
     */
    boolean isSendingEnabled();

    /**
     * Returns whether an activity is ignored.
     */
    boolean isActivityIgnored(Class<?> activity);

    /**
     * Binds to an activity.
     */
    void attachActivity(Activity activity);

    /**
     * Returns the report mode.
     */
    @Nullable
    ReportMode getPlatform();

    /**
     * Returns version name.
     */
    String getVersionName();

    /**
     * Sets AB test versions.
     */
    void setAbTestVersions(@NonNull String versions);

    /**
     * Sets custom header map.
     */
    void setCustomHeaders(HashMap<String, Object> headers);

    /**
     * Same shape as reportWithCallback: a JSON payload goes in, the outcome comes back through
     * ResponseCallback, and nothing is returned.
     */
    void requestConfig(JSONObject payload, ResponseCallback callback);

    /**
     * Sets user agent used for requests.
     */
    void setUserAgent(String userAgent);

    /**
     * One of several separate state queries, alongside isInitialized, isRunning, hasStarted and
     * isIdReady. Each is its own method, so do not substitute one for another.
     */
    boolean isReady();

    /**
     * Takes the seed as a String. setSessionTimeout and setSessionParams are the other session
     * setters in this contract.
     */
    void setSessionSeed(String sessionSeed);

    /**
     * Enables/disables auto tracking.
     */
    void setAutoTrackEnabled(boolean enabled);

    /**
     * Takes string-to-string headers. setCustomHeaders takes a HashMap of Object values instead,
     * and mergeHeader takes a JSONObject.
     */
    void setHeaderMap(Map<String, String> headers);

    /**
     * Tracks an event with params.
     */
    void trackWithPayload(Object event, JSONObject params);

    /**
     * Returns the params provider.
     */
    @Nullable
    ParamsProvider getParamsProvider();

    /**
     * Sets the header provider.
     */
    void setHeaderCallback(HeaderProvider provider);

    /**
     * Returns whether legacy mode is enabled.
     */
    @Deprecated
    boolean isLegacyMode();

    /**
     * Enables/disables logging.
     */
    void setLogEnabled(boolean enabled);

    /**
     * Sets data callbacks.
     */
    void setDataCallbacks(PayloadCallback payloadCallback, ResultCallback resultCallback);

    /**
     * Returns exposure manager.
     */
    ViewExposureManager getExposureManager();

    /**
     * Returns AB test component.
     */
    @Nullable
    AbTestManager getAbTestManager();

    /**
     * Adds a custom param.
     */
    void setCustomParam(String key, Object value);

    /**
     * Returns true if view was exposed.
     */
    boolean isViewExposed(View view);

    /**
     * Sets page tracker callback.
     */
    void setPageTracker(RoutingCallback tracker);

    /**
     * Sets user profile data.
     */
    void setUserProfileData(JSONObject profile);

    /**
     * Returns the legacy app id.
     */
    @Deprecated
    String getLegacyAppId();

    /**
     * Sets the event listener.
     */
    void setEventListener(@Nullable EventListener listener);

    /**
     * Tracks a custom event.
     */
    void trackCustomEvent(@NonNull String event, @Nullable JSONObject params);

    /**
     * Sets properties for a view.
     */
    void setViewProperties(View view, JSONObject props);

    /**
     * Returns session key.
     */
    String getSessionKey();

    /**
     * Sets page exposure listener.
     */
    void setEventCallbacks(PageExposureListener listener);

    /**
     * Tracks an event with a Bundle payload.
     */
    void trackBundleEvent(@NonNull String event, @Nullable Bundle params);

    /**
     * Returns install id.
     */
    @NonNull
    String getInstallId();

    /**
     * Sets the device id tag.
     */
    void setDeviceIdTag(@Nullable String bindId);

    /**
     * Syncs pending data on a worker thread.
     */
    @WorkerThread
    void syncPending();

    /**
     * Sets tag for a view.
     */
    void setViewTag(@NonNull View view, @NonNull String event);

    /**
     * Sets the partner name.
     */
    void setPartnerName(String name);

    /**
     * Sets report URL.
     */
    void setReportUrl(@NonNull String url);

    /**
     * Sets the account.
     */
    void setAccount(Account account);

    /**
     * Pauses the SDK.
     */
    void pause();

    /**
     * Returns current server url.
     */
    @NonNull
    String getServerUrl();

    /**
     * Ignores tracking for a view.
     */
    void ignoreView(View view);

    /**
     * Sets the legacy callback.
     */
    void setLegacyCallback(LegacyCallback callback);

    /**
     * Initializes the SDK with app config.
     */
    void initSdk(@NonNull Context context, @NonNull AppConfig config);

    /**
     * Starts AppLog with application context.
     */
    void startWithContext(@NonNull Context application);

    /**
     * Flushes pending data on a worker thread.
     */
    @WorkerThread
    void flush();

    /**
     * The parameter is named host, as in setServiceHost, though the method name says tag. Both
     * require a non-null String.
     */
    void setCustomTag(@NonNull String host);

    /**
     * Enables/disables legacy mode.
     */
    @Deprecated
    void setLegacyEnabled(boolean enabled);

    /**
     * Declared non-null, so implementations must return a String, possibly empty, and never null.
     * Separate from getSessionId and getSessionKey.
     */
    @NonNull
    String getSessionTag();

    /**
     * Returns app id.
     */
    @NonNull
    String getAppId();

    /**
     * Returns app context.
     */
    Context getContext();

    /**
     * Returns the header.
     */
    @Nullable
    JSONObject getHeader();

    /**
     * Returns active session id.
     */
    @NonNull
    String getSessionId();

    /**
     * Sets the launch time.
     */
    void setLaunchTime(Long seconds);

    /**
     * Requests permissions.
     */
    void requestPermission(@NonNull Activity activity, int from);

    /**
     * Returns user identity string.
     */
    @NonNull
    String getUserIdentity();

    /**
     * Tracks an event with extra header info.
     */
    void trackWithHeader(String event, JSONObject extra);

    /**
     * Returns AppConfig.
     */
    @Nullable
    AppConfig getConfig();

    /**
     * Adds an event callback.
     */
    void addEventCallback(EventCallback callback);

    /**
     * Registers a listener for AppLog events.
     */
    @AnyThread
    void setAppLogListener(@Nullable EventListener callback);

    /**
     * Handles deep link.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    /**
     * Gets properties for a view.
     */
    JSONObject getViewProperties(View view);

    /**
     * Reports custom location.
     */
    void trackLocation(float latitude, float longitude, String provider);

    /**
     * Tracks a unique event.
     */
    void trackUnique(@NonNull String event, @Nullable JSONObject params);

    /**
     * Clears caches.
     */
    void clearCache();

    /**
     * Returns the param map.
     */
    Map<String, String> getParamsMap();

    /**
     * Removes a custom param by key.
     */
    void removeCustomKey(@NonNull String uniqueId);

    /**
     * Sets the session interval.
     */
    void setSessionTimeout(long interval);

    /**
     * Merges user data.
     */
    void mergeUserData(JSONObject data);

    /**
     * Tracks a view click.
     */
    void trackViewClick(View view);

    /**
     * Another state query, distinct from isInitialized, isRunning and isReady. The contract does
     * not relate their values to each other.
     */
    boolean hasStarted();

    /**
     * Sets user params.
     */
    void setUserParams(JSONObject params);

    /**
     * Enables/disables payload encryption.
     */
    void setEncryptEnabled(boolean enabled);

    /**
     * Returns whether device id is ready.
     */
    boolean isIdReady();

    /**
     * Returns device model.
     */
    @NonNull
    String getDeviceModel();

    /**
     * Binds a view for exposure tracking.
     */
    void bindViewExposure(@NonNull View view, @NonNull String category);

    /**
     * Tracks a dialog.
     */
    void trackDialogShow(Dialog dialog, String model);

    /**
     * Resets SDK state.
     */
    void reset();

    /**
     * Adds a listener for events and payloads.
     */
    void addEventListener(PayloadCallback callback);

    /**
     * Enables/disables view exposure tracking.
     */
    void setExposureEnabled(boolean enabled, String tag);

    /**
     * Sets event tag for a view exposure.
     */
    void setViewExposureTag(View view, String event);

    /**
     * Sets the user key.
     */
    void setUserKey(String userKey);

    /**
     * Sets session params.
     */
    void setSessionParams(JSONObject key);

    /**
     * Tracks a view event.
     */
    void trackViewEvent(View view, JSONObject key);

    /**
     * Sets custom host override.
     */
    void setServiceHost(@NonNull String host);

    /**
     * Returns the payload encryptor.
     */
    @NonNull
    EncryptType getEncryptor();

    /**
     * Returns device info.
     */
    @NonNull
    String getDeviceInfo();

    /**
     * Initializes the SDK with params and debug level.
     */
    void initWithParams(Context appContext, Map<String, String> initParams, boolean enableDebug, Level debugLevel);

    /**
     * Removes a listener for events and payloads.
     */
    void removeEventListener(PayloadCallback callback);

    /**
     * Starts AppLog.
     */
    void start();

    /**
     * Returns extra headers.
     */
    @NonNull
    JSONObject getExtraHeaders();

    /**
     * Sets fields to ignore.
     */
    void setIgnoreFields(List<String> fields, boolean enable);

    /**
     * Returns the legacy callback.
     */
    LegacyCallback getLegacyCallback();

    /**
     * Returns user id tag.
     */
    @Nullable
    String getUserUniqueId();

    /**
     * Returns version code.
     */
    @NonNull
    String getVersionCode();

    /**
     * Sets application context.
     */
    void setApplicationContext(@NonNull Context context);

    /**
     * Sets user id/unique id pair.
     */
    void setUserIdPair(@Nullable String userId, @Nullable String userUniqueId);

    /**
     * The range argument must be non-null. The returned EventSender carries no null annotation, so
     * callers should be ready for null.
     */
    EventSender getAbTestGroup(@NonNull String range);

    /**
     * Adds data callbacks.
     */
    void addDataCallbacks(PayloadCallback payloadCallback, ResultCallback resultCallback);

    /**
     * Sets the exposure callback.
     */
    void setExposureCallback(ExposureCallback callback);

    /**
     * Sets user property key/value.
     */
    void setUserInfo(@NonNull String key, @NonNull String value);

    /**
     * Sets the duration callback.
     */
    void setDurationCallback(ExposureCallback callback);

    /**
     * Sets the AB test manager.
     */
    void setAbTestManager(@NonNull AbTestManager manager);

    /**
     * Returns the AB test config.
     */
    @NonNull
    String getAbTestConfig();
}
