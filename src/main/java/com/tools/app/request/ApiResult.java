/*
 * Generic Gson envelope of code, data and detail, where only data is readable; Gson fills T only
 * when it parses with a type token naming it.
 */
package com.tools.app.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ApiResult<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("data")
    @Nullable
    private T data;

    @SerializedName("detail")
    @Nullable
    private String detail;

    @Nullable
    public final T getData() {
        return this.data;
    }
}
