/*
 * Keeps a view's pooling listeners and calls each one on release, last in the list first.
 */
package app.view.pooling

internal class ListenerHolder {
  private val listeners: MutableList<PoolingContainerListener> = mutableListOf()

  public fun onRelease() {
    for (i in listeners.indices.reversed()) {
      listeners[i].onRelease()
    }
  }
}
