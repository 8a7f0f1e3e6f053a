/*
 * Abstract translator contract for authentication, speech recognition from a file or a stream,
 * speech synthesis to callbacks or to a file, and text verification, with results sent back
 * through the listener passed to each call. It owns a main-thread coroutine scope and a job list
 * that subclasses fill through getJobs. cancelAll cancels each listed job and empties the list,
 * but it leaves the scope itself running, so new work can still be launched afterwards.
 */
package com.tools.app.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseTranslator {
    @NotNull
    private final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    @NotNull
    private final List<Job> jobs = new ArrayList<>();

    public abstract void authenticate(@NotNull String lang, @NotNull TranslatorListener listener);

    public abstract void recognize(@NotNull Uri audio, @Nullable String from, @NotNull String format, @NotNull String lang, @NotNull RecognitionResult listener);

    public abstract void recognizeStream(@NotNull String from, @NotNull String to, @NotNull String outFormat, @NotNull RecognitionListener listener);

    /**
     * Empty by default, so subclasses override it only when they have state to clear.
     */
    public void reset(){}

    public abstract void stop();

    public final void cancelAll() {
        for (Job job : this.jobs) {
            // A null cause cancels the job with the default CancellationException.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.jobs.clear();
    }

    public abstract void synthesize(@NotNull String text, @NotNull String params, @NotNull String source, @NotNull TranslateListener listener);

    public abstract void synthesizeStream(@NotNull String id, @NotNull String text, @NotNull String params, @NotNull SynthesisListener listener);

    public abstract void synthesizeToFile(@NotNull String outPath, @Nullable String format, @Nullable String id, @NotNull SynthesizeFinishListener listener);

    /**
     * Takes the Continuation form of a Kotlin suspend function that yields a Boolean; the Object
     * returned is that Boolean or the coroutine suspension marker.
     */
    @Nullable
    public abstract Object verify(@NotNull String text, @NotNull Continuation<? super Boolean> continuation);

    @NotNull
    public final kotlinx.coroutines.CoroutineScope getScope() {
        return this.scope;
    }

    @NotNull
    public final List<Job> getJobs() {
        return this.jobs;
    }

}
