/*
 * Holds the settings an analytics client is configured with: identity strings, endpoints, numeric
 * limits and many feature flags, each kept in a public field with a declared default. The
 * constructor fixes appId and sets appKey, and every other field keeps its default until a setter
 * or a direct field write changes it. Most accessors return or store a field as is. The exceptions
 * are setChannel, which skips empty input; setReportMode, which converts an int; setCrashCollect,
 * which runs a check first; and getDbName, which derives a name when none is set. Because the
 * fields are public, direct writes bypass those checks.
 */
package analytics.api;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import crypto.EncryptType;
import core.ConfigStore;
import core.NetworkConfig;
import core.StoreConfig;
import core.TextHelper;
import storage.StorageConfig;

/**
 * Application-level configuration and SDK behavior settings.
 */
public class AppConfig {
    /**
     * Returned by getStore typed as StorageConfig, and null until something assigns it.
     */
    public StoreConfig storeConfig;

    /**
     * Final, so the id given to the constructor can't be replaced; getDbName derives the default
     * database file name from it.
     */
    public final String appId;
    public String appKey;
    public String userId;
    public String userUniqueId;
    public EncryptType encryption;
    public String baseUrl;
    public String serviceUrl;
    public String manufacturer;
    public String deviceModel;
    public String deviceName;
    public String dbName;
    public String appName;
    public String channel;
    public String sdkVersion;
    public String appSecret;
    public String region;
    public String versionName;
    public Account account;
    public IdProvider idProvider;
    public Logger logger;
    public ErrorListener errorListener;
    public List<String> blockedEvents;
    /**
     * Null by default; getHeaderCallback returns it with no fallback.
     */
    public DynamicValueCallback<Map<String, String>> headerCallback = null;
    public ReportMode reportMode;
    public Map<String, String> legacyHeaders = null;
    public int connectTimeout;
    public int flushInterval;
    /**
     * These numeric values are kept as declared. No setter or getter here checks their range, so
     * zero or negative values pass through unchanged.
     */
    public int maxRetry = 0;
    public int queueSize = 2000;
    public int sampleRate = 0;
    public int uploadLimit;
    public int batchSize = 6;
    public boolean sessionEnabled = true;

    public boolean asyncEnabled = true;
    public boolean dedupEnabled = true;
    public boolean wifiOnly = true;
    /**
     * Independent of encryptEnabled: isEncrypted reads this field, and isEncryptEnabled reads the
     * other one.
     */
    public boolean encrypted = false;
    public boolean silentMode = false;
    public boolean multiProcess;
    public boolean prefetchEnabled = false;
    public boolean enabled = true;
    public boolean autoStart;
    public boolean logEnabled;
    public boolean batchEnabled = true;
    public boolean proxyEnabled = true;
    public boolean localOnly = false;
    public boolean abEnabled = false;
    public boolean manualMode = false;
    public boolean compressEnabled = false;
    /**
     * Separate from compressEnabled: setCompressEnabled doesn't touch this field, and isCompressed
     * reads only this one.
     */
    public boolean compressed;
    public boolean cacheEnabled = true;
    public boolean requireAuth = true;
    public boolean debugEnabled;
    public boolean crashCollect = false;
    public boolean traceEnabled = false;
    public boolean enableSync;
    public boolean verbose = false;
    public boolean dataCollect = true;
    public boolean autoCollect = true;
    public boolean autoActivityTrack = true;
    public boolean reportOnStart = false;
    public boolean forceHttps = false;
    public boolean trackEnabled = true;
    public boolean nativeEnabled = true;
    public boolean forceSync = false;
    public boolean headersEnabled = false;
    public boolean autoTrack = true;
    public boolean sendEnabled = true;
    public boolean sendWhenBackground = true;
    public boolean noCache = false;
    public boolean encryptEnabled = true;
    /**
     * These deprecated fields default to null and are read through deprecated getters.
     */
    @Deprecated
    public String legacyDomain = null;
    @Deprecated
    public String legacyPath = null;

    /**
     * Final, and created here with a small initial capacity. getIgnoredActivities hands out this
     * same set, so callers add or remove entries on it directly.
     */
    public final Set<String> ignoredActivities = new HashSet<>(4);
    public Map<String, Object> extraParams;
    public SSLSocketFactory sslSocketFactory;
    /**
     * Starts at the library's default key-value store settings rather than null.
     */
    public KVStoreConfig kvConfig = KVStoreConfig.DEFAULT_CONFIG;
    /**
     * Null by default, so getFilter returns no filter unless one is assigned.
     */
    public ArgsFilter filter = null;

    /**
     * Sets only the two identity fields. The NonNull annotations are hints, and nothing here
     * rejects null; every other field keeps its declared default.
     */
    public AppConfig(@NonNull String appId, @NonNull String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public EncryptType getEncryption() {
        return encryption;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Returns void, unlike chaining setters such as setDebugEnabled, so it can't be used in the
     * middle of a call chain.
     */
    public void setBatchEnabled(boolean v) {
        this.batchEnabled = v;
    }

    public NetworkConfig getRouter() {
        return null;
    }

    /**
     * Returns this so that calls can be chained on one config instance.
     */
    @NonNull
    public AppConfig setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public void setCompressEnabled(boolean v) {
        this.compressEnabled = v;
    }

    public String getRegion() {
        return region;
    }

    public void setRequireAuth(boolean v) {
        this.requireAuth = v;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public AppConfig setAutoActivityTrack(boolean autoActivityTrack) {
        this.autoActivityTrack = autoActivityTrack;
        return this;
    }

    public IdProvider getIdProvider() {
        return idProvider;
    }

    public AppConfig setManualMode(boolean manualMode) {
        this.manualMode = manualMode;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public void setWifiOnly(boolean v) {
        this.wifiOnly = v;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    /**
     * Runs ConfigStore.checkConfig on this config before storing the flag; if that call throws,
     * crashCollect keeps its old value.
     */
    public void setCrashCollect(boolean v) {
        ConfigStore.checkConfig(this);
        this.crashCollect = v;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSendEnabled(boolean v) {
        this.sendEnabled = v;
    }

    public String getVersionName() {
        return versionName;
    }

    @NonNull
    public AppConfig setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        return this;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public void setAsyncEnabled(boolean enabled) {
        this.asyncEnabled = enabled;
    }

    public ReportMode getReportMode() {
        return reportMode;
    }

    /**
     * Ignores null or empty input and keeps the previous channel, but still returns this. For
     * example, setChannel("") after setChannel("store") leaves channel as "store".
     */
    public AppConfig setChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) this.channel = channel;
        return this;
    }

    @Deprecated
    public String getLegacyDomain() {
        return legacyDomain;
    }

    /**
     * Stores whatever ReportMode.fromValue maps the int to; the raw int isn't kept.
     */
    public AppConfig setReportMode(int reportMode) {
        this.reportMode = ReportMode.fromValue(reportMode);
        return this;
    }

    @Deprecated
    public String getLegacyPath() {
        return legacyPath;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public boolean isPrefetchEnabled() {
        return prefetchEnabled;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    public boolean isBatchEnabled() {
        return batchEnabled;
    }

    public boolean isAbEnabled() {
        return abEnabled;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEnableSync() {
        return enableSync;
    }

    /**
     * A one-way switch: no method here clears noCache again, so only a direct write to the public
     * field can.
     */
    public AppConfig enableNoCache() {
        this.noCache = true;
        return this;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public boolean isForceHttps() {
        return forceHttps;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public boolean isForceSync() {
        return forceSync;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDataCollect() {
        return dataCollect;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public boolean isRequireAuth() {
        return requireAuth;
    }

    /**
     * Computes a default on each call without caching it. When dbName is null or empty, appId is
     * passed through TextHelper.toFileName and a fixed suffix is appended; a non-empty dbName is
     * returned unchanged.
     */
    public String getDbName() {
        if (TextUtils.isEmpty(dbName)) {
            return TextHelper.toFileName(appId) + "@bd_tea_agent.db";
        }
        return dbName;
    }

    public boolean isAutoActivityTrack() {
        return autoActivityTrack;
    }

    public StorageConfig getStore() {
        return storeConfig;
    }

    public boolean isDedupEnabled() {
        return dedupEnabled;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public boolean isManualMode() {
        return manualMode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    /**
     * Gets the blocked events list.
     * @return blocked event list, or null if none
     */
    @Nullable
    public List<String> getBlockedEvents() {
        return blockedEvents;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public DynamicValueCallback<Map<String, String>> getHeaderCallback() {
        return headerCallback;
    }

    public boolean isSendWhenBackground() {
        return sendWhenBackground;
    }

    @Deprecated
    public Map<String, String> getLegacyHeaders() {
        return legacyHeaders;
    }

    public boolean isCrashCollect() {
        return crashCollect;
    }

    public ArgsFilter getFilter() {
        return filter;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public KVStoreConfig getKvConfig() {
        return kvConfig;
    }

    public boolean isSendEnabled() {
        return sendEnabled;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public boolean isAutoCollect() {
        return autoCollect;
    }

    /**
     * Returns the live set, not a copy, so changes made through it alter this config.
     */
    public Set<String> getIgnoredActivities() {
        return ignoredActivities;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isReportOnStart() {
        return reportOnStart;
    }

    public ErrorListener getErrorHandler() {
        return errorListener;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    public int getUploadLimit() {
        return uploadLimit;
    }

    public boolean isAsyncEnabled() {
        return asyncEnabled;
    }

    /**
     * Filter over string arrays.
     */
    public interface ArgsFilter {
        /**
         * Takes a non-null array and returns true to accept it; the filter field that holds one is
         * null by default.
         */
        boolean accept(@NonNull String[] args);
    }
}
