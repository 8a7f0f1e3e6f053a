/*
 * Works like BlankInputFilter: a blank insertion such as a typed space is replaced by "", while
 * any text with a visible character passes unchanged because null is returned.
 */
package phonelogin.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankInputRejectFilter implements InputFilter {

    @Override
    public CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        if (source != null && StringsKt.isBlank(source)) {
            return "";
        }
        return null;
    }
}
