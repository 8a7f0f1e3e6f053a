/*
 * Feeds the home screen list a single IndexView. Each tap reports an analytics event for its
 * index, then opens the chat or realtime screen, launches the fragment's image picker, or shows an
 * export dialog that launches the fragment's document picker. The launchers and the dialog belong
 * to MainFragment7, so the adapter only triggers them.
 */
package com.tools.app.v7ui.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.common.dpToPxInt
import com.tools.app.ui.RealtimeActivity
import com.tools.app.v7ui.dialog.ExportDialog
import com.tools.app.v7ui.view.IndexView

/**
 * 首页导航fragment adapter
 */
class IndexAdapter(private val fragment: MainFragment7) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    val indexView = IndexView(fragment.requireActivity())
    indexView.layoutParams = RecyclerView.LayoutParams(
      RecyclerView.LayoutParams.MATCH_PARENT,
      RecyclerView.LayoutParams.WRAP_CONTENT
      ).also {
      it.leftMargin = dpToPxInt(16)
      it.rightMargin = dpToPxInt(16)
      it.bottomMargin = dpToPxInt(16)
    }
    indexView.setIndexListener(object: IndexView.IndexListener {
      override fun onIndexSelected(index: Int) {
        // Indexes other than 0 to 3 do nothing.
        when(index) {
          0 -> {
            FunReportSdk.getInstance().reportEvent("home_more_chat")
            fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), ChatActivity::class.java))
          }
          1 -> {
            FunReportSdk.getInstance().reportEvent("home_more_realtime")
            fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), RealtimeActivity::class.java))
          }
          2 -> {
            FunReportSdk.getInstance().reportEvent("home_more_photo")
            fragment.photoLauncher.launch(true)
          }
          3 -> {
            FunReportSdk.getInstance().reportEvent("home_more_doc")
            // A new dialog is built on each tap and kept in the fragment's docDialog, and the
            // document picker opens only from the dialog's callback.
            fragment.docDialog = ExportDialog(fragment.requireContext()) {
              fragment.docLauncher.launch(null)
            }
            fragment.docDialog?.show()
          }
        }
      }
    })
    return IndexViewHolder(indexView)
  }

  override fun getItemCount(): Int {
    // Exactly one item, so onBindViewHolder has nothing to bind.
    return 1
  }

  /**
   * 不需要绑定数据的
   * */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  }
}
