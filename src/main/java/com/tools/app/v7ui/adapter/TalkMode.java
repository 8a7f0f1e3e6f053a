/*
 * Chooses one of two arrangements, vertical or horizontal.
 */
package com.tools.app.v7ui.adapter;

public enum TalkMode {
    TOP_BOTTOM,   // 上下模式
    LEFT_RIGHT    // 左右模式
}
