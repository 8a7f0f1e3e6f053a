/*
 * History record categories, each pairing a numeric code from 1 to 5 with a Chinese display label.
 * ALL is one of the five.
 */
package com.tools.app.v7ui.activity;

import org.jetbrains.annotations.NotNull;

public enum HistoryType {
    ALL(1, "全部"),
    TEXT(2, "文字记录"),
    PIC(3, "图片翻译"),
    TALK(4, "对话翻译"),
    DOC(5, "文档翻译"),;

    private final int type;
    @NotNull
    private final String content;

    HistoryType(int type, @NotNull String content) {
        this.type = type;
        this.content = content;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    public final int getType() {
        return this.type;
    }
}
