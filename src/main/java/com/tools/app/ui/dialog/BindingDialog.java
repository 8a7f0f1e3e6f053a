/*
 * Abstract base for panel dialogs, building its BasePanelDialog parent with a null argument.
 */
package com.tools.app.ui.dialog;

import app.binding.PlaceholderBinding;

public abstract class BindingDialog extends BasePanelDialog {

    public static final PlaceholderBinding bindingOf(BindingDialog dialog) {
        throw null;
    }

    protected BindingDialog() {
        super(null);
    }

}
