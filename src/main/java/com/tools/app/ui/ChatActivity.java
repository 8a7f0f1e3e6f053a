/*
 * Hosts the chat layout under a transparent status bar and keeps a typed reference to the fragment
 * tagged "Chat", if one is present.
 */
package com.tools.app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tools.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class ChatActivity extends BaseActivity {

    @Nullable
    private ChatTranslateFragment chatFragment;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.bxg.goldtrans.k1.R.layout.activity_chat);
        // The lookup runs after setContentView so fragments added by the layout can be found; a
        // fragment of another type leaves chatFragment null.
        Fragment root = getSupportFragmentManager().findFragmentByTag("Chat");
        chatFragment = root instanceof ChatTranslateFragment ? (ChatTranslateFragment) root : null;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }
}
