/*
 * Streaming recognition callbacks: a start signal and deliveries of source text, translation and
 * per-sentence results, plus the inherited finish.
 */
package com.tools.app.request;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecognitionListener extends CommonListener {
    void onStart();

    void onSentences(@NotNull String originalText, @NotNull String translatedText, @NotNull List<TextTranslateResult> sentences);
}
