/*
 * Base fragment that keeps its host as a ComponentActivity and gives subclasses visibility hooks:
 * onVisible runs on the first resume and whenever the fragment is unhidden, and onFirstVisible
 * follows it once per instance. Attaching to a host that is not a ComponentActivity throws
 * ClassCastException.
 */
package com.tools.app.base

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    protected lateinit var activity: ComponentActivity
    private var hasInit = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as ComponentActivity
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasInit) {
            hasInit = true
            onVisible()
            onFirstVisible()
        }
    }

    open fun onVisible() {}

    open fun onFirstVisible() {}

    open fun needsLazyLoad(): Boolean = false

    fun requireComponentActivity(): ComponentActivity = activity
}
