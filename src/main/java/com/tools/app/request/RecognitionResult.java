/*
 * Abstract recognition callback that carries a mutable text slot beside dispatch, which receives a
 * DocumentTranslateResult, and the inherited onFinish.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RecognitionResult implements CommonListener {
    @Nullable
    private String text;

    @Nullable
    public final String getText() {
        return this.text;
    }

    public abstract void dispatch(@NotNull DocumentTranslateResult result);

    public final void setText(@Nullable String str) {
        this.text = str;
    }
}
