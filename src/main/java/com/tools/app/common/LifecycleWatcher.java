/*
 * Abstract base for lifecycle observers; subclasses supply onStateChanged for each event.
 */
package com.tools.app.common;

import androidx.lifecycle.LifecycleEventObserver;

public abstract class LifecycleWatcher implements LifecycleEventObserver {

}
