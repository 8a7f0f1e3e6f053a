/*
 * Shows the export explanation screen under a transparent status bar, filling the select_app text
 * with the explain_app string formatted with the app name.
 */
package com.tools.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.tools.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class ExportExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.bxg.goldtrans.k1.R.layout.activity_export_explain);
        TextView selectApp = findViewById(com.bxg.goldtrans.k1.R.id.select_app);
        // When the layout has no select_app view, the text step is skipped instead of failing.
        if (selectApp != null) {
            selectApp.setText(getString(com.bxg.goldtrans.k1.R.string.explain_app,
                    getString(com.mobile.auth.R.string.app_name)));
        }
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

}
