package com.tools.app.translate

// 带标签的基类
open class TagHolder(
    private val tag: String,
) {

}
