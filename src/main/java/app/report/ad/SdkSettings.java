/*
 * Carries the app's start-up choices for the report SDK as an immutable object built once through
 * Builder. The builder's setters fill its fields in any order, build copies them into a new
 * SdkSettings, and the getters read them back. The two feature switches are fixed on, and no
 * AppLog settings are supplied.
 */
package app.report.ad;

/**
 * What the app hands the report SDK at start-up.
 */
public class SdkSettings {
    private final String token;
    private final boolean debug;
    private final boolean loggedIn;
    private final ConfigListener listener;
    private final AdInfoProvider adInfoProvider;
    private final boolean cacheEnabled;

    /**
     * Copies the builder's values, so later changes to the builder leave this instance unchanged.
     */
    private SdkSettings(Builder builder) {
        token = builder.token;
        debug = builder.debug;
        loggedIn = builder.loggedIn;
        listener = builder.listener;
        adInfoProvider = builder.adInfoProvider;
        cacheEnabled = builder.cacheEnabled;
    }

    public ConfigListener getListener() {
        return listener;
    }

    public String getToken() {
        return token;
    }

    /** The app's builder has no switch for the /ibu lookup or for AppLog: both are on. */
    public boolean isIbuEnabled() {
        return true;
    }

    public boolean isAppLogEnabled() {
        return true;
    }

    /** The builder takes no AppLog settings, so AppLog starts with DefaultReportConfig. */
    public AppLogSettings getAppLogSettings() {
        return null;
    }

    /**
     * Each setter returns this builder for chaining; any field never set stays null or false in
     * the result.
     */
    public static class Builder {
        private String token;
        private boolean debug;
        private boolean loggedIn;
        private ConfigListener listener;
        private AdInfoProvider adInfoProvider;
        private boolean cacheEnabled;

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder loggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
            return this;
        }

        public Builder listener(ConfigListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder adInfoProvider(AdInfoProvider adInfoProvider) {
            this.adInfoProvider = adInfoProvider;
            return this;
        }

        public Builder enableCache(boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }

        /**
         * Each call yields a new instance from the current values, so one builder can build
         * several.
         */
        public SdkSettings build() {
            return new SdkSettings(this);
        }
    }
}
