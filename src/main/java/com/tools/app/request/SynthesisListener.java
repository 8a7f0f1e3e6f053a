/*
 * Callback receiving each synthesis result, plus the inherited finish signal.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public interface SynthesisListener extends CommonListener {
    void onSynthesis(@NotNull SpeechTranslateResult result);
}
