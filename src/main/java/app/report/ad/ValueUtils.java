/*
 * Passes text through TextHelper.convert and turns a null or empty result into null.
 */
package app.report.ad;

import android.text.TextUtils;

import core.TextHelper;

public class ValueUtils {

    public static String nullIfEmpty(String text) {
        text = TextHelper.convert(text);
        return TextUtils.isEmpty(text) ? null : text;
    }
}
