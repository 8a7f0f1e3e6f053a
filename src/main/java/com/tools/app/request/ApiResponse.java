/*
 * Gson-mapped response envelope with a result count, an error code and message, a log id and a
 * DocumentTranslateRequest payload; only the payload has a getter.
 */
package com.tools.app.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ApiResponse {

    /**
     * The 0 defaults stay when the key is absent, but an explicit JSON null replaces them with
     * null.
     */
    @SerializedName("result_num")
    @Nullable
    private Integer resultNum = 0;

    @SerializedName("error_code")
    @Nullable
    private Integer errorCode = 0;

    @SerializedName("error_msg")
    @Nullable
    private String errorMsg;

    @SerializedName("data")
    @Nullable
    private DocumentTranslateRequest data;

    @SerializedName("log_id")
    @Nullable
    private String logId;

    @Nullable
    public final DocumentTranslateRequest getData() {
        return this.data;
    }
}
