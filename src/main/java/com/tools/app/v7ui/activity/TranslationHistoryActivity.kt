/*
 * Shows translation history as swipeable tabs, with one `HistoryFragment` for each entry of
 * `historyTypes`. The fragments are added to the adapter in array order, and the tab titles are
 * looked up by position in the same array. Because of this, page position and tab position always
 * map to the same `HistoryType`. `launch` optionally attaches a `PhraseGroup` under `extraKey`,
 * although the code shown here never reads it.
 */
package com.tools.app.v7ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.TranslationHistoryBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.base.BaseActivity
import com.tools.app.common.extraKey
import com.tools.app.db.PhraseGroup
import com.tools.app.v7ui.adapter.FragmentListAdapter

class TranslationHistoryActivity : BaseActivity() {

    // The binding is created through its static factory, looked up by name
    private val binding by lazy {
        TranslationHistoryBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as TranslationHistoryBinding
    }
    /**
     * The order here sets both the page order and the tab order.
     */
    private val historyTypes = arrayOf(
        HistoryType.ALL, HistoryType.TEXT, HistoryType.PIC, HistoryType.TALK, HistoryType.DOC
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupPager()
    }

    private fun setupPager() {
        val binding = binding

        // Padding the root by the status bar height keeps the tabs below it, since this screen
        // asks for a transparent status bar.
        addStatusBarHeightPaddingTop(binding.root)

        // Keeping every page offscreen means switching tabs never destroys and recreates a history
        // fragment.
        binding.viewPager.offscreenPageLimit = historyTypes.size
        val adapter = FragmentListAdapter(supportFragmentManager, lifecycle)
        historyTypes.forEach {
            adapter.addFragment(HistoryFragment(it))
        }
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                bindTabTitle(tab, position)
            }
        ).attach()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // The position indexes `historyTypes`, which matches the adapter because the fragments
        // were added in the same order.
        tab.setText(historyTypes[position].content)
    }

    companion object {
        fun launch(context: Context, group: PhraseGroup? = null) {
            val intent = Intent(context, TranslationHistoryActivity::class.java)
            // With no group, no extra is added.
            group?.let { intent.putExtra(extraKey, it) }
            context.startActivity(intent)
        }
    }

    override fun isTransparentStatusBar(): Boolean = true

}
