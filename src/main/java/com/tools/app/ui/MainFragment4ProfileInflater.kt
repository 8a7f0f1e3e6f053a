/*
 * Builds the profile view binding for a fragment by calling the binding class's static
 * inflate(LayoutInflater) with the fragment's layout inflater.
 */
package com.tools.app.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.binding.ProfileBinding as FragmentMain4Binding

class MainFragment4ProfileInflater(
    private val fragment: Fragment,
) : () -> FragmentMain4Binding {
    override fun invoke(): FragmentMain4Binding {
        // The binding's static inflate method is found by reflection.
        val binding = FragmentMain4Binding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, fragment.layoutInflater)
        // invoke was given a null receiver because inflate is static; the unchecked result is cast
        // back to the binding type.
        return binding as FragmentMain4Binding
    }
}
