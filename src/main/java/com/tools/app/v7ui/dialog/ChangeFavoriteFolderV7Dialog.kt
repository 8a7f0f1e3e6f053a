/*
 * Bottom-anchored dialog that lets the user pick favorite folders for a list of Translate7 records
 * and saves the choice to each of them. On creation it wires the buttons, then collects all phrase
 * groups from the database, puts PhraseGroup.default in front and feeds the result to a selection
 * adapter. The create button opens FavoriteFolderDialog. Confirming copies the adapter's selected
 * group ids into every record, writes the records back through the Translate7 DAO and closes the
 * dialog.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate7
import com.tools.app.ui.adapter.PhraseGroupSelectAdapter
import com.tools.app.ui.dialog.FavoriteFolderDialog
import app.binding.DialogFavoriteFolderChangeBinding
import kotlinx.coroutines.flow.collectLatest

class ChangeFavoriteFolderV7Dialog(
    context: Context,
    private val translates: List<Translate7>
) : BaseDialog(context) {
    private val binding: DialogFavoriteFolderChangeBinding =
        DialogFavoriteFolderChangeBinding.inflate(layoutInflater)
    private val adapter = PhraseGroupSelectAdapter()
    private var groupsLoaded = false

    init {
        setContentView(binding.root)
        binding.cancel.setOnClickListener(this::onCancelClicked)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.create.setOnClickListener { onAddGroupClicked(context, it) }
        binding.ok.setOnClickListener(this::saveFavoriteFolders)

        launchJob {
            AppDatabase.getDatabase().getPhraseGroupDao().listAll().collectLatest { groups ->
                val updatedList = listOf(PhraseGroup.default) + groups
                adapter.setItems(updatedList)
                // Preselect the last group only on the first load
                if (!groupsLoaded) {
                    groupsLoaded = true
                    val lastGroup = updatedList.lastOrNull()
                    if (lastGroup != null) {
                        adapter.selectItem(lastGroup)
                    }
                }
            }
        }

        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            // Full width, content height, pinned to the bottom of the screen. The window
            // background is a transparent ColorDrawable, so only the layout's own background
            // shows.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }


    private fun saveFavoriteFolders(v: View) {
        val selectedGroups = adapter.selectedItems
        translates.forEach {
            it.favoriteGroups.apply {
                // clear followed by addAll replaces each record's stored folders rather than
                // merging with them. With nothing selected, every record ends up with an empty
                // list.
                clear()
                addAll(selectedGroups.map { item -> item.id })
            }
        }
        val db = AppDatabase.getInstance()
        db.value.getTranslate7Dao().update(*translates.toTypedArray())
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onAddGroupClicked(context: Context, v: View) {
        FavoriteFolderDialog(context).show()
    }
}
