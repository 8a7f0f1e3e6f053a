/*
 * Abstract base for view-tree global layout listeners; subclasses supply onGlobalLayout.
 */
package com.tools.app.common;

import android.view.ViewTreeObserver;

public abstract class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
}
