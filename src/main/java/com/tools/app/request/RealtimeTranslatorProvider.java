/*
 * Picks a realtime translator once, at class load, based on offline support; callers get that same
 * instance.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public final class RealtimeTranslatorProvider {
    @NotNull
    private static final BaseRealtimeTranslator instance = BaseTranslatorKt.getHasOfflineSupport() ? ApiRealtimeTranslator.INSTANCE : BaiduRealtimeTranslator.INSTANCE;

    @NotNull
    public static final BaseRealtimeTranslator getInstance() {
        return instance;
    }
}
