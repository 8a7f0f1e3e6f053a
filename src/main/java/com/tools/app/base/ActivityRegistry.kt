package com.tools.app.base

typealias ActivityRegistry = com.tools.app.common.ActivityTracker
