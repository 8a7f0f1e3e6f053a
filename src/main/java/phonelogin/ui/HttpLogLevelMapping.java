/*
 * Builds, once at class load, an array sized to the Level enum in which BODY's slot holds 1 and
 * all others hold 0. A missing BODY constant leaves all zeros.
 */
package phonelogin.ui;

import okhttp3.logging.HttpLoggingInterceptor;

// Maps logging levels to switch case indices.
public abstract class HttpLogLevelMapping {

    public static final int[] $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level;

    static {
        int[] ordinals = new int[HttpLoggingInterceptor.Level.values().length];
        try {
            ordinals[HttpLoggingInterceptor.Level.BODY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level = ordinals;
    }
}
