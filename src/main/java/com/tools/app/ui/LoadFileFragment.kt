/*
 * Base for fragments that render a file from a path or URL plus a format string. The loading
 * helpers forward to the host BaseActivity on the main dispatcher within lifecycleScope, and do
 * nothing if the host isn't a BaseActivity.
 */
package com.tools.app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tools.app.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class LoadFileFragment : Fragment() {
    abstract fun loadFile(path: String, format: String = "")

    fun hideLoading() {
        if (activity is BaseActivity) {
            lifecycleScope.launch(Dispatchers.Main) {
                (activity as BaseActivity).hideLoading()
            }
        }
    }

    fun showLoading() {
        if (activity is BaseActivity) {
            lifecycleScope.launch(Dispatchers.Main) {
                (activity as BaseActivity).showLoading("")
            }
        }
    }
}
