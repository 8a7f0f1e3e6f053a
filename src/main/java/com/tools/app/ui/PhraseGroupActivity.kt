/*
 * Shows phrase groups in a three-column grid built from one ConcatAdapter. The favorites title and
 * list go in when the view is set up, and the fixed title plus one fixed-group adapter follow once
 * the view model's fixed flow emits a non-empty list. skinStyle picks which fixed adapter is used.
 * Span sizes and item spacing both depend on which wrapped adapter owns a position, found by
 * getWrappedAdapterAndPosition at the end of the file. Under modelV7 the book header views replace
 * the top bar, and the create views open PhraseGroupDialog instead of FavoriteFolderDialog.
 */
package com.tools.app.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhraseGroupActivityBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.db.PhraseGroup
import com.tools.app.common.addAdapterIfAbsent
import com.tools.app.common.modelV4
import com.tools.app.common.modelV7
import com.tools.app.common.skinStyle
import com.tools.app.request.PhraseModel
import com.tools.app.ui.adapter.PhraseGroupAdapter
import com.tools.app.ui.adapter.PhraseGroupListAdapter
import com.tools.app.ui.adapter.SingleViewAdapter
import com.tools.app.ui.dialog.FavoriteFolderDialog
import com.tools.app.v7ui.activity.PhraseListV7Activity
import com.tools.app.v7ui.adapter.PhraseGroupAdapter as V7PhraseGroupAdapter
import com.tools.app.v7ui.dialog.PhraseGroupDialog
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPxInt
import com.tools.app.common.setClickListeners

class PhraseGroupActivity : BaseActivity() {
    // The binding's static inflate method is looked up reflectively under its shrunk name.
    private val binding by lazy { PhraseGroupActivityBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as PhraseGroupActivityBinding }
    /**
     * Sections keep the order in which they are added: favorites first from initView, then the
     * fixed title and one fixed list from the fixed flow collector.
     */
    private val mAdapter = ConcatAdapter()
    /**
     * A header row that takes all three columns, since the span lookup gives 3 to every adapter
     * except PhraseGroupAdapter.
     */
    private val mFavoriteTitleAdapter by lazy {
        val textView = TextView(this).apply {
            setText(R.string.favorite_folder)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#8F90A4"))
            setPadding(dpToPxInt(20), dpToPxInt(7), 0, dpToPxInt(7))
        }
        SingleViewAdapter(textView)
    }
    private val mFavoriteAdapter by lazy {
        // A tapped favorite opens the v7 phrase list only while skinStyle is modelV7, whereas each
        // fixed adapter always opens the same activity.
        PhraseGroupListAdapter { phraseGroup ->
            if (skinStyle == modelV7)
                PhraseListV7Activity.start(this, phraseGroup)
            else PhraseListActivity.start(this, phraseGroup)
        }
    }
    private val mFixedTitleAdapter by lazy {
        val textView = TextView(this).apply {
            setText(R.string.phrase_book_classic)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#8F90A4"))
            setPadding(dpToPxInt(20), dpToPxInt(7), 0, dpToPxInt(7))
        }
        SingleViewAdapter(textView)
    }
    /**
     * One of mFixedAdapter, mFixedAdapter4 and mFixedAdapter7 receives each fixed emission, chosen
     * by skinStyle, so the others stay uncreated while the style stays the same.
     */
    private val mFixedAdapter by lazy {
        PhraseGroupListAdapter { phraseGroup ->
            PhraseListActivity.start(this, phraseGroup)
        }
    }
    private val mFixedAdapter4 by lazy {
        PhraseGroupAdapter { phraseGroup ->
            PhraseListActivity.start(this, phraseGroup)
        }
    }
    private val mFixedAdapter7 by lazy {
        V7PhraseGroupAdapter { phraseGroup ->
            PhraseListV7Activity.start(this, phraseGroup)
        }
    }
    private val viewModel by viewModels<PhraseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        // Both collectors are launched before initGroup() is called below.
        lifecycleScope.launch {
            viewModel.favoriteFlow.collect { data ->
                mFavoriteAdapter.submitList(data)
            }
        }

        lifecycleScope.launch {
            viewModel.fixedFlow.collect { data ->
                val style = skinStyle
                if (style == modelV4) {
                    mFixedAdapter4.submitList(data)
                    // Headers and the list are added only for a non-empty list; a later empty
                    // emission clears the items but leaves the title already in place.
                    if (data.isNotEmpty()) {
                        mAdapter.addAdapterIfAbsent(mFixedTitleAdapter)
                        mAdapter.addAdapterIfAbsent(mFixedAdapter4)
                    }
                } else if (style == modelV7) {
                    mFixedAdapter7.setGroups(data)
                    if (data.isNotEmpty()) {
                        mAdapter.addAdapterIfAbsent(mFixedTitleAdapter)
                        mAdapter.addAdapterIfAbsent(mFixedAdapter7)
                    }
                } else {
                    mFixedAdapter.submitList(data)
                    if (data.isNotEmpty()) {
                        mAdapter.addAdapterIfAbsent(mFixedTitleAdapter)
                        mAdapter.addAdapterIfAbsent(mFixedAdapter)
                    }
                }
            }
        }
        viewModel.initGroup()
    }

    private fun initView() {
        // The v7 style swaps the top bar and the create-folder view for the book title, create and
        // close views.
        if (skinStyle == modelV7) {
            binding.bookCreate.visibility = View.VISIBLE
            binding.bookTitle.visibility = View.VISIBLE
            binding.bookClose.visibility = View.VISIBLE
            binding.topBar.visibility = View.GONE
            binding.createFolder.visibility = View.GONE
        }
        binding.bookClose.setOnClickListener { onBackClicked(it) }
        mAdapter.addAdapter(mFavoriteTitleAdapter)
        mAdapter.addAdapter(mFavoriteAdapter)
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only PhraseGroupAdapter items share a row, three to a row; titles and the other
                // list adapters take the full width of 3.
                return if (mAdapter.getWrappedAdapterAndPosition(position).first is PhraseGroupAdapter) 1 else 3
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        // Spacing per wrapped adapter; grid items are spread evenly over three columns.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val edgeSpacing = dpToPxInt(20)
            private val groupSpacing = dpToPxInt(15)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Spacing is chosen by the owning adapter, and position is the index inside that
                // adapter, not inside mAdapter.
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                val pair = mAdapter.getWrappedAdapterAndPosition(childAdapterPosition)
                val adapter = pair.first
                val position = pair.second
                when (adapter) {
                    is PhraseGroupListAdapter -> {
                        outRect.left = edgeSpacing
                        outRect.right = edgeSpacing
                        outRect.bottom = edgeSpacing / 2
                    }

                    is PhraseGroupAdapter -> {
                        // The column is correct because the full-width title ends the row before
                        // this adapter. With edgeSpacing 60 px: column 0 gets 60/20, column 1 gets
                        // 40/40, column 2 gets 20/60. Each gap between cells is then 60, the same
                        // as the outer edges.
                        val column = position % 3
                        outRect.left = edgeSpacing - column * edgeSpacing / 3
                        outRect.right = (column + 1) * edgeSpacing / 3
                        outRect.bottom = groupSpacing
                    }

                    is V7PhraseGroupAdapter -> {
                        outRect.left = edgeSpacing
                        outRect.right = edgeSpacing
                        outRect.bottom = edgeSpacing / 2
                    }
                }
            }
        })
        binding.recyclerView.adapter = mAdapter
        // Both create views share one handler, so each one opens the dialog that matches the
        // current style.
        setClickListeners(arrayOf(binding.createFolder, binding.bookCreate)) {
            if (skinStyle == modelV7) {
                val dialog = PhraseGroupDialog(this)
                dialog.show()
            } else {
                val dialog = FavoriteFolderDialog(this)
                dialog.show()
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Tells BaseActivity to draw this screen under a transparent status bar.
     */
    override fun isTransparentStatusBar(): Boolean {
        return true
    }
}

/** The list inside the ConcatAdapter that holds a position, with the position within that list. */
private fun ConcatAdapter.getWrappedAdapterAndPosition(position: Int): Pair<RecyclerView.Adapter<*>, Int> {
    // Subtracts each section's size until the rest falls inside a section. With sizes 1, 4, 1,
    // position 5 becomes 4, then 0, which gives the third section at 0.
    var rest = position
    for (adapter in adapters) {
        if (rest < adapter.itemCount) return adapter to rest
        rest -= adapter.itemCount
    }
    // Reached for any position at or past the total item count.
    throw IllegalArgumentException("no list holds position $position")
}
