package com.tools.app.common;

import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleWatcher implements LifecycleEventObserver {

}
