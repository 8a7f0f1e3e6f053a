/*
 * Builds the fragment's view binding by calling the binding class's static inflate method through
 * reflection, passing the fragment's layout inflater.
 */
package com.tools.app.v7ui.activity

import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import app.binding.MainDrawerBinding as FragmentMain7Binding

class MainDrawerInflater(
    private val fragment: Fragment
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = fragment.layoutInflater
        // The binding's static inflate factory is looked up by name
        return FragmentMain7Binding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentMain7Binding
    }
}
