/*
 * A bottom-anchored dialog that assigns a fixed list of Translate records to the phrase groups the
 * user picks. On creation it wires the buttons and collects all phrase groups from the database,
 * with PhraseGroup.default placed first, while the adapter holds the selection. Pressing ok
 * overwrites each record's favoriteGroups with the selected ids, writes every record back in one
 * update call, then dismisses.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogFavoriteFolderChangeBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.ui.adapter.PhraseGroupSelectAdapter
import kotlinx.coroutines.flow.collectLatest

class ChangeFavoriteFolderDialog(context: Context, private val translates: List<Translate>) :
  BaseDialog(context) {
  private var binding = DialogFavoriteFolderChangeBinding.inflate(layoutInflater)
  private val adapter = PhraseGroupSelectAdapter()
  /**
   * Limits the preselection to the first emission, so later group lists don't reset what the user
   * chose.
   */
  private var initialized = false

  init {
    setContentView(binding.root)
    applyNavigationBarPadding(binding.root)
    binding.cancel.setOnClickListener(::onCancelClick)
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.adapter = adapter
    binding.create.setOnClickListener {
      onAddGroupClick(context, it)
    }
    binding.ok.setOnClickListener(::saveFavorites)
    launchJob {
      AppDatabase.getDatabase().getPhraseGroupDao().listAll().collectLatest { list ->
        val newList = listOf(PhraseGroup.default) + list
        adapter.setItems(newList)
        if (!initialized) {
          initialized = true
          // On the first emission, the last group is preselected. For example, with default plus
          // groups A and B, B is selected; with no stored groups, default is selected.
          newList.lastOrNull()?.let { adapter.selectItem(it) }
          
        }
      }
    }
    
    val window = window
    if (window != null) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.navigationBarColor = Color.WHITE
      window.setBackgroundDrawable(ColorDrawable())
      window.setWindowAnimations(R.style.BottomInAndOutStyle)

      // Full width, content height and bottom gravity pin the dialog to the screen's bottom edge.
      window.attributes = window.attributes.apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        gravity = Gravity.BOTTOM
      }
    }
  }
  
  private fun saveFavorites(view: View) {
    val selectedGroupList = adapter.selectedItems
    for (translate in translates) {
      // Clearing first makes the selection replace earlier groups. For example, a record in groups
      // 1 and 4, with 2 selected, ends up with only 2.
      translate.favoriteGroups.clear()
      translate.favoriteGroups.addAll(selectedGroupList.map { it.id })
    }
    AppDatabase.getDatabase().getTranslateDao().update(*translates.toTypedArray())
    dismiss()
  }

  private fun onCancelClick(view: View) {
    this.dismiss()
  }

  private fun onAddGroupClick(context: Context, view: View) {
    FavoriteFolderDialog(context).show()
  }
}
