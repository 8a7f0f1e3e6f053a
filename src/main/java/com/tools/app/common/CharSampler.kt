/*
 * Keeps characters at indices 0, n, 2n and so on; n must be positive.
 */
package com.tools.app.common

object CharSampler {

    fun takeEveryNth(str: String, n: Int): String {
        return buildString {
            for (i in str.indices step n) {
                append(str[i])
            }
        }
    }
}
