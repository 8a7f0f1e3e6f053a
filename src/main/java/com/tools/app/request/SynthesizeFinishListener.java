/*
 * Receives the output path once synthesis to a file ends; the path may be null.
 */
package com.tools.app.request;

import org.jetbrains.annotations.Nullable;

public interface SynthesizeFinishListener {

    void onSynthesizeFinish(@Nullable String outPath);
}
