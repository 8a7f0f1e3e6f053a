/*
 * Extension functions that store a ListenerHolder in a view tag and fire its release callbacks
 * across a view tree.
 */
package app.view.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.descendants
import androidx.customview.poolingcontainer.R

private val listenerHolderTag: Int = R.id.pooling_container_listener_holder_tag

private val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

public fun View.releaseListeners() {
  // allViews includes this view itself as well as every descendant.
  for (item in allViews) {
    item.getListenerHolder().onRelease()
  }
}

public fun ViewGroup.releaseChildListeners() {
  // descendants excludes the receiver, so only child views are released.
  for (child in descendants) {
    child.getListenerHolder().onRelease()
  }
}

private fun View.getListenerHolder(): ListenerHolder {
  // The holder is created and cached on first access, so releasing a view without one still stores
  // an empty holder.
  var holder = getTag(listenerHolderTag) as ListenerHolder?
  if (holder == null) {
    holder = ListenerHolder()
    setTag(listenerHolderTag, holder)
  }
  return holder
}

public fun View.setPoolingContainer(value: Boolean): Unit {
  setTag(isPoolingContainerTag, value)
}
