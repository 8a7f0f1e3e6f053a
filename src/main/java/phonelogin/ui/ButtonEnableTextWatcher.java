/*
 * Keeps the verify form's submit button enabled only while the watched field holds non-blank text.
 * Only afterTextChanged acts; the other two callbacks are empty.
 */
package phonelogin.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import support.VerifyInputHolder;
import kotlin.text.StringsKt;

public final class ButtonEnableTextWatcher implements TextWatcher {
    public final VerifyInputHolder holder;

    public ButtonEnableTextWatcher(VerifyInputHolder inputFormHolder) {
        this.holder = inputFormHolder;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String text;
        Unit unit;
        // unit marks whether the text branch ran. A null Editable leaves it null, so the later
        // check disables the button; "  " disables it through isBlank, and "12" enables it.
        if (editable == null || (text = editable.toString()) == null) {
            unit = null;
        } else {
            VerifyInputHolder holder = this.holder;
            holder.btnGetSubmit.setEnabled(!StringsKt.isBlank(text));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.holder.btnGetSubmit.setEnabled(false);
        }
    }
}
