/*
 * Backs a ViewPager2 with a list of fragment instances: fragments are appended through addFragment
 * and returned by position, so the page count is the number added so far.
 */
package com.tools.app.v7ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments = arrayListOf<Fragment>()

    fun addFragment(fragmennt: Fragment) {
        fragments.add(fragmennt)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
