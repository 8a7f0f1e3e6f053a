/*
 * Captures the generic type ApiResult<Object> so Gson can parse into it.
 */
package com.tools.pay;

import com.google.gson.reflect.TypeToken;

import api.ApiResult;

public final class ApiResponseTypeToken extends TypeToken<ApiResult<Object>> {
}
