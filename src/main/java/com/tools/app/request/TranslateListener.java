/*
 * Callback receiving a translation payload, plus the inherited finish signal.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public interface TranslateListener extends CommonListener {
    void onResult(@NotNull DocumentTranslateRequest data);
}
