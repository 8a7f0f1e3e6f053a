/*
 * Shows a fixed vertical list of four icon-and-text entries and reports taps by position to a
 * single listener. The list is built once in init, given to IconTextAdapter and drawn with a 1dp
 * coloured separator decoration. The adapter's click callback forwards the tapped index to
 * indexListener.
 */
package com.tools.app.v7ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.IndexListBinding
import com.blankj.utilcode.util.Utils
import com.bxg.goldtrans.k1.R
import com.tools.app.common.dpToPxInt
import com.tools.app.v7ui.adapter.IconTextAdapter
import app.model.IconTextItem

class IndexView constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val viewBinding = IndexListBinding.bind(
        inflate(
            context,
            R.layout.index_view_v7,
            this
        )
    )
    /**
     * indexListener is read when the tap happens, so a listener set later is used and taps made
     * before one is set are dropped.
     */
    private val adapter = IconTextAdapter(object : IconTextAdapter.OnItemClickListener {
        override fun onItemClick(index: Int) {
            indexListener?.onIndexSelected(index)
        }

    })

    private val items = mutableListOf<IconTextItem>()

    init {
        // The order of these adds defines the indices passed to onIndexSelected: the chat entry is
        // 0, and the next three are 1, 2 and 3.
        items.add(
            IconTextItem(
                R.drawable.index_chat_icon_v7,
                R.string.chat_translate
            )
        )
        items.add(
            IconTextItem(
                R.drawable.index_int_icon_v7,
                R.string.pay_sdk_privilege_detail4
            )
        )
        items.add(
            IconTextItem(
                R.drawable.index_photo_icon_v7,
                R.string.pay_sdk_privilege_detail2
            )
        )
        items.add(
            IconTextItem(
                R.drawable.index_doc_icon_v7,
                R.string.pay_sdk_privilege_detail3
            )
        )
        // Built from the application context obtained through Utils rather than from this view's
        // context.
        val linearLayoutManager = LinearLayoutManager(Utils.getApp())
        viewBinding.indexList.layoutManager = linearLayoutManager
        viewBinding.indexList.adapter = adapter
        viewBinding.indexList.addItemDecoration(
            ItemSpaceDecoration(
                dpToPxInt(1),
                R.color.F4F5F7
            )
        )
        adapter.setItems(items)
    }

    /**
     * Declared after init, so its null initializer runs after init, and any value assigned to it
     * inside init would be overwritten.
     */
    private var indexListener: IndexListener? = null

    fun setIndexListener(listener: IndexListener?) {
        indexListener = listener
    }

    interface IndexListener{
        fun onIndexSelected(index: Int)
    }


}
