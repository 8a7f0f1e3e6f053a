/*
 * A fragment with a bottom bar of four equal-width tabs, each with a title and icon. Every tab
 * click, and the first selection after the view is created, goes through selectTab. The camera and
 * chat tabs open activities and leave the current selection alone. The home and me tabs highlight
 * themselves and call showFragment, which reuses or creates the child fragment by tag and hides
 * all the others.
 */
package com.tools.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.FragmentMain6Binding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseFragment
import com.tools.app.ui.view.TabItemView
import com.tools.app.utils.KeyboardUtils

class MainFragment6 : BaseFragment() {
    private val homeTag = "HOME"
    private val cameraTag = "CAMERA"
    private val chatTag = "TAB_CHAT"
    private val meTag = "ME"

    // The binding's inflate method is resolved by name through reflection
    private val binding: FragmentMain6Binding by lazy {
        // Calls the static inflate(LayoutInflater) method, so the receiver is null; lazy builds
        // the binding once for each fragment instance.
        FragmentMain6Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentMain6Binding
    }

    private val tabs: MutableList<TabItemView> = mutableListOf()
    private var currentTag: String = ""

    private val tabClickListener = View.OnClickListener { v ->
        val tag = v.tag as String
        selectTab(tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        selectTab(homeTag)
    }

    private fun setupTabs() {
        // Clearing both the bar and the list first stops a repeated call from adding a second set
        // of tabs.
        binding.tabLayout.removeAllViews()
        tabs.clear()

        tabs += createTab(homeTag, R.string.tab_home, R.drawable.sel_tab_home)
        tabs += createTab(cameraTag, R.string.home_capture_title, R.drawable.sel_tab_camera)
        tabs += createTab(chatTag, R.string.chat_translate, R.drawable.sel_tab_chat)
        tabs += createTab(meTag, R.string.tab_me, R.drawable.sel_tab_me)

        tabs.forEach { tab ->
            binding.tabLayout.addView(tab)
        }
    }

    private fun createTab(tag: String, @StringRes titleRes: Int, @DrawableRes iconRes: Int): TabItemView {
        return TabItemView(requireComponentActivity()).apply {
            id = View.generateViewId()
            this.tag = tag
            setTitleAndIcon(titleRes, iconRes)
            // A width of 0 with weight 1 gives each of the four tabs a quarter of the bar.
            layoutParams = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f
            }
            setOnClickListener(tabClickListener)
        }
    }

    private fun selectTab(tag: String) {
        // The early returns leave the highlight and the visible fragment on the previously
        // selected tab.
        if (tag == cameraTag) {
            OcrCameraActivity.start2(requireComponentActivity(), "CAMERA")
            return
        } else if (tag == chatTag) {
            val activity = requireComponentActivity()
            activity.startActivity(Intent(activity, ChatActivity::class.java))
            return
        }

        tabs.forEach { tab ->
            tab.setSelectedState(tab.tag == tag)
        }
        showFragment(tag)

        KeyboardUtils.hideKeyboard(requireComponentActivity())
    }

    private fun showFragment(tag: String) {
        // The tag is also the fragment's tag, so a fragment already added is found and reused
        // rather than built again.
        var targetFragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()

        if (targetFragment == null) {
            // Only the home and me tags can reach this point, because selectTab returns earlier
            // for camera and chat.
            when (tag) {
                homeTag -> HomeFragment6()
                meTag -> MeFragment()
                else -> throw IllegalArgumentException()
            }.also {
                transaction.add(R.id.fragment_container, it, tag)
                targetFragment = it
            }
        }

        // Only the target fragment is allowed to reach RESUMED; the hidden ones are held at
        // STARTED.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment === targetFragment) {
                transaction.show(fragment)
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                transaction.hide(fragment)
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        transaction.commit()
        currentTag = tag
    }
}
