/*
 * Builds a three-tab bottom bar (home, chat, me) and swaps the matching child fragments in one
 * container. Each tab view carries its tag string, so a click maps straight to selectTab, which
 * updates every tab's selected state, shows the chosen fragment and hides the keyboard. Child
 * fragments are created on first selection and found again later by the same tag, and only the
 * visible one may reach RESUMED. The chat fragment is also kept in a field so lazy-load decisions
 * can defer to it.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import app.binding.MainTabsBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseFragment
import com.tools.app.ui.view.TabItemView
import com.tools.app.utils.KeyboardUtils

class MainFragment5 : BaseFragment() {
    private val tabHome = "HOME"
    private val tabChat = "CHAT"
    private val tabMe = "ME"
    private val binding by lazy {
        MainTabsBinding.inflate(layoutInflater)
    }
    private var chatFragment: ChatTranslateFragment? = null

    /**
     * Returns true if the chat fragment, once created, needs lazy loading; otherwise the base
     * class decides.
     */
    override fun needsLazyLoad(): Boolean {
        chatFragment?.let {
            if (it.needsLazyLoad()) {
                return true
            }
        }
        return super.needsLazyLoad()
    }

    private var tabs: MutableList<TabItemView> = mutableListOf()
    private var currentTab = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        selectTab(tabHome)
    }

    private fun createTab(tag: String, @StringRes titleRes: Int, @DrawableRes iconRes: Int): TabItemView {
        val tabView = TabItemView(requireComponentActivity()).apply {
            id = View.generateViewId()
            this.tag = tag
            setTitleAndIcon(titleRes, iconRes)
            // 设置布局参数
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
            setOnClickListener(tabClickListener)
        }
        return tabView
    }

    private fun setupTabs() {
        // Clearing the views and the list first keeps a repeated call from adding duplicate tabs.
        binding.tabLayout.removeAllViews()
        tabs.clear()

        // 创建首页 Tab
        tabs.add(createTab(tabHome, R.string.tab_home, R.drawable.sel_tab_home))
        // 创建聊天 Tab
        tabs.add(createTab(tabChat, R.string.tab_chat, R.drawable.sel_tab_chat))
        // 创建我的 Tab
        tabs.add(createTab(tabMe, R.string.tab_me, R.drawable.sel_tab_me))

        // 添加到布局
        tabs.forEach { binding.tabLayout.addView(it) }
    }


    private val tabClickListener = View.OnClickListener { view ->
        onTabClick(view)
    }

    private fun onTabClick(it: View) {
        val tabTag = it.tag as String
        selectTab(tabTag)
    }

    private fun selectTab(tabTag: String) {
        tabs.forEach { tab ->
            val isSelected = tab.tag == tabTag
            tab.setSelectedState(isSelected)
        }
        showTab(tabTag)
        KeyboardUtils.hideKeyboard(requireComponentActivity())
    }

    private fun showTab(tabTag: String) {
        // 查找或创建Fragment
        var fragment = childFragmentManager.findFragmentByTag(tabTag)
        val transaction = childFragmentManager.beginTransaction()
        // 如果Fragment不存在，则创建新的
        if (fragment == null) {
            fragment = when (tabTag) {
                tabHome -> HomeFragment()
                tabMe -> MeFragment()
                // Only the chat fragment is kept in a field, for needsLazyLoad; an unknown tag
                // throws.
                tabChat -> ChatTranslateFragment.newInstance(false).apply { chatFragment = this }
                else -> throw IllegalArgumentException()
            }
            transaction.add(R.id.fragment_container, fragment, tabTag)
        }

        // A fragment added in this same transaction is not yet in fragments, so it is only added
        // and stays visible by default; existing ones are either shown and allowed to resume, or
        // hidden and capped at STARTED.
        for (itemFragment in childFragmentManager.fragments) {
            if (itemFragment === fragment) {
                transaction.show(itemFragment)
                transaction.setMaxLifecycle(itemFragment, Lifecycle.State.RESUMED)
            } else {
                transaction.hide(itemFragment)
                transaction.setMaxLifecycle(itemFragment, Lifecycle.State.STARTED)
            }
        }
        transaction.commit()
        currentTab = tabTag
    }
}
