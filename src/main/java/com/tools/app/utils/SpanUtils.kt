package com.tools.app.utils

typealias SpanUtils = com.blankj.utilcode.util.SpanUtils
