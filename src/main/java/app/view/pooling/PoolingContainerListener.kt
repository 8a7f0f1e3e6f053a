/*
 * Single-method callback, run on the UI thread, for releasing pooled views.
 */
package app.view.pooling

import androidx.annotation.UiThread

public fun interface PoolingContainerListener {
  @UiThread
  public fun onRelease()
}
