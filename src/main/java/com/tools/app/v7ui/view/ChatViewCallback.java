/*
 * Events a chat screen handles: translation, loading, recording, playback, keyboard, scrolling,
 * clearing and sent text. onTalkResult carries a record id.
 */
package com.tools.app.v7ui.view;

import org.jetbrains.annotations.NotNull;

public interface ChatViewCallback {
    void onTranslateStart();

    void setLoading(boolean loading);

    void onRecordStart();

    void onRecordStop();

    void onTalkResult(long id, @NotNull String result);

    void onClear();

    void onScrollToBottom();

    void onShowKeyboard();

    void onHideKeyboard();

    void onSendText(@NotNull String text);

    void onPlayStart();

    void onPlayStop();
}
