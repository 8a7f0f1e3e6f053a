package com.tools.app.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.MainFragmentBinding2 as FragmentMainBinding

class MainFragmentBindingInflater(private val fragment: Fragment) : () -> ViewBinding {

    // Calls the binding's static inflate method ("inflate") reflectively.
    override fun invoke(): ViewBinding {
        // getMethod throws if "inflate" is absent or not public. The null receiver works only for a
        // static method.
        return FragmentMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, fragment.layoutInflater)
            .let { it as FragmentMainBinding }
    }
}
