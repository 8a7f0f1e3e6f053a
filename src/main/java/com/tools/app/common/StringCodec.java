package com.tools.app.common;

/**
 * Turns the text form of the app's hidden strings back into bytes for AesUtil. The hidden strings
 * are not decoded in this build (their resources are placeholders), so decoding always fails and
 * AesUtil answers "".
 */
public class StringCodec {
    public static byte[] decode(String string) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
