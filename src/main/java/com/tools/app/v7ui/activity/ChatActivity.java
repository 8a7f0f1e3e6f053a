/*
 * Screen that shows the chat layout and looks up an existing fragment tagged Chat, keeping it only
 * if it has the expected type.
 */
package com.tools.app.v7ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bxg.goldtrans.k1.R;
import com.tools.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class ChatActivity extends BaseActivity {

    @Nullable
    private ChatTranslateFragment chatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_v7);
        Fragment f = getSupportFragmentManager().findFragmentByTag("Chat");
        // This is null when no fragment has that tag or the fragment is of another type.
        this.chatFragment = f instanceof ChatTranslateFragment ? (ChatTranslateFragment) f : null;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }
}
