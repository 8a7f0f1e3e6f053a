/*
 * Binds a list of PathResultBean items to full-size pages, each holding an original image and its
 * translated counterpart, loaded with Glide from file paths. Each page starts on the original
 * image. Once isItemReady confirms the item, tapping one image swaps to the other; pages that are
 * not ready get listeners that ignore taps. setData replaces the list contents.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.BigPictureItemBinding
import app.model.PathResultBean
import com.tools.app.base.BaseViewHolderWithBinding
import java.io.File

class ImagePairAdapter(private val context: Context) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<BigPictureItemBinding>>() {

    private val data = arrayListOf<PathResultBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolderWithBinding(
            BigPictureItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Positions past the end of the list count as ready. Status 0 is never ready. Status 1 is
     * ready only when both the source file and result.pasteImagePath exist on disk. Any other
     * status is treated as ready. For example, status 1 with a deleted paste image returns false.
     */
    fun isItemReady(position: Int): Boolean {
        if (position >= data.size) return true
        val item = data[position]
        if (item.status == 0) return false
        if (item.status == 1) {
            if (!File(item.path).exists() || !File(item.result.pasteImagePath).exists()) {
                // 文件不存在
                return false
            }
        }
        return true
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<BigPictureItemBinding>, position: Int) {
        val pathResultBean = data[position]
        Glide.with(context).load(pathResultBean.path).into(holder.binding.bigOriginImage)
        Glide.with(context).load(pathResultBean.result.pasteImagePath).into(holder.binding.bigTransImage)
        showOriginImage(holder, holder.binding.bigOriginImage)
        if (isItemReady(position)) {
            holder.binding.bigOriginImage.setOnClickListener { showTransImage(holder, it) }
            holder.binding.bigTransImage.setOnClickListener { showOriginImage(holder, it) }
        } else {
            // Replacing the listeners here also clears toggle listeners that an earlier ready item
            // left on a recycled holder.
            holder.binding.bigOriginImage.setOnClickListener(::onOriginClick)
            holder.binding.bigTransImage.setOnClickListener(::onTransClick)
        }
    }

    private fun onOriginClick(view: View) {
        // Ignored while the item is not ready
    }

    private fun onTransClick(view: View) {
        // Ignored while the item is not ready
    }

    override fun getItemCount() = data.size

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list are not
     * seen.
     */
    fun setData(data: ArrayList<PathResultBean>) {
        this.data.clear()
        this.data.addAll(data)
    }

    private fun showOriginImage(this_: BaseViewHolderWithBinding<BigPictureItemBinding>, it: View) {
        this_.binding.bigTransImage.visibility = View.GONE
        this_.binding.bigOriginImage.visibility = View.VISIBLE
    }

    private fun showTransImage(this_: BaseViewHolderWithBinding<BigPictureItemBinding>, it: View) {
        this_.binding.bigTransImage.visibility = View.VISIBLE
        this_.binding.bigOriginImage.visibility = View.GONE
    }

}
