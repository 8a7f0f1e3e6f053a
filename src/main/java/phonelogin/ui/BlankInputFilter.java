/*
 * Drops any inserted text that is empty or only whitespace by returning "". Returning null keeps
 * all other input unchanged, such as "a b".
 */
package phonelogin.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
        if (s != null && StringsKt.isBlank(s)) {
            return "";
        }
        return null;
    }
}
