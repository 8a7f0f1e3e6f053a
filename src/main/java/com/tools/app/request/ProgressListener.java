/*
 * Callback that reports the done and total counts and a cleared flag for the task with this id.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {
    void onProgress(@NotNull String id, long done, long total, boolean cleared);
}
