/*
 * Shows a short-lived white rounded card near the bottom of an Activity saying that one or more
 * Translate records were added to or removed from favorite folders. The companion functions build
 * the card and fill it with update or setBatchData. They then wrap it in a padded FrameLayout,
 * attach that wrapper to the window's decor view and post its removal 3000 ms later on
 * mainHandler. Folder names are read through the phrase-group DAO, undo writes back through the
 * translate DAO, and change-folder hands the records to ChangeFavoriteFolderDialog.
 */
package com.tools.app.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusItemBinding
import com.bxg.goldtrans.k1.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.app.App2
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.getStringById
import com.tools.app.common.removeFromParent
import com.tools.app.common.showToastById
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.ui.dialog.ChangeFavoriteFolderDialog
import kotlin.jvm.JvmOverloads
import com.google.android.material.shape.RoundedCornerTreatment
import com.tools.app.mainHandler

/**
 * 收藏/取消收藏提示View
 */
class FavoriteTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: StatusItemBinding

    init {
        inflate(context, R.layout.view_favorite_tip, this)
        binding = StatusItemBinding.bind(this)

        // A white filled background with 10dp rounded corners and 3dp elevation gives the card a
        // shadow; the companion's wrapper turns off clipping so the shadow is not cut off.
        val model = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(dpToPx(10f)).build()
        val background = MaterialShapeDrawable(model)
        background.setTint(Color.WHITE)
        background.setPaintStyle(Paint.Style.FILL)
        background.setShadowCompatibilityMode(2)
        background.initializeElevationOverlay(context)
        background.setElevation(dpToPx(3f))

        setBackground(background)
    }

    /**
     * When trans.isFavorite(fromGroup) is true, shows the added state with a change-folder action;
     * otherwise shows the removed state with an undo action. Every folder lookup falls back to
     * PhraseGroup.default when the DAO returns null.
     */
    fun update(trans: Translate, favoriteGroups: Set<Int>, fromGroup: Int?, removeAfterAction: ((Translate) -> Unit)?) {
        if (trans.isFavorite(fromGroup)) {
            binding.icon.setImageResource(R.drawable.favorite_cell)
            binding.status.setText(getStringById(R.string.already_add))

            // Takes the last id in the set's iteration order; an empty set leaves the folder text
            // as inflated.
            favoriteGroups.lastOrNull()?.let {
                val group = AppDatabase.getDatabase().getPhraseGroupDao().get(it) ?: PhraseGroup.default
                binding.folder.setText(group.category)
            }

            binding.action.setText(R.string.change_folder)
            binding.action.setOnClickListener {
                openFolderDialog(trans, it)
            }
        } else {
            binding.icon.setImageResource(R.drawable.delete_red)
            binding.status.setText(getStringById(R.string.already_remove))

            if (fromGroup != null) {
                val fGroup = AppDatabase.getDatabase().getPhraseGroupDao().get(fromGroup) ?: PhraseGroup.default
                binding.folder.setText(fGroup.category)
            } else {
                // Removal from several folders shortens the label: for size 3 and a last group
                // whose name is longer than five characters, only its first five characters
                // appear, followed by the count 3.
                val size = favoriteGroups.size
                favoriteGroups.lastOrNull()?.let {
                    val group = AppDatabase.getDatabase().getPhraseGroupDao().get(it) ?: PhraseGroup.default
                    if (size == 1) {
                        binding.folder.setText(group.category)
                    } else {
                        binding.folder.setText("${group.category.take(5)} 等${size}个收藏夹")
                    }
                }
            }

            binding.action.setText(R.string.undo)
            binding.action.setOnClickListener {
                // Undo adds fromGroup and every id in favoriteGroups back to the record and
                // persists it. It detaches only this card, so the wrapper stays until its timer
                // fires, then shows a toast and passes the restored record to removeAfterAction.
                fromGroup?.let {
                    trans.favoriteGroups.add(it)
                }
                trans.favoriteGroups.addAll(favoriteGroups)
                AppDatabase.getDatabase().getTranslateDao().update(trans)
                removeFromParent()
                showToastById(R.string.undo_success)
                removeAfterAction?.invoke(trans)
            }
        }
    }

    /**
     * Shows the added state for several records at once. The folder named is whatever findLatest
     * returns, or PhraseGroup.default, and the action opens the folder dialog for the whole list.
     */
    fun setBatchData(transList: List<Translate>) {
        binding.icon.setImageResource(R.drawable.favorite_cell)
        binding.status.setText(getStringById(R.string.already_add))
        val group = AppDatabase.getDatabase().getPhraseGroupDao().findLatest() ?: PhraseGroup.default
        binding.folder.setText(group.category)
        binding.action.setText(R.string.change_folder)
        binding.action.setOnClickListener {
            openBatchFolderDialog(transList, it)
        }
    }

    private fun openFolderDialog(trans: Translate, view: View) {
        ChangeFavoriteFolderDialog(context, listOf(trans)).show()
    }

    private fun openBatchFolderDialog(transList: List<Translate>, view: View) {
        ChangeFavoriteFolderDialog(context, transList).show()
    }

    companion object {
        /**
         * Attaches a tip for one record to the bottom of the activity's window. Each call adds a
         * separate wrapper at the same position, so quick repeated calls overlap until their
         * timers remove them.
         */
        fun show2(activity: Activity, trans: Translate, favoriteGroups: Set<Int>, fromGroup: Int? = null, removeAfterAction: ((Translate) -> Unit)? = null) {
            val favoriteTipView = FavoriteTipView(activity).apply {
                update(trans, favoriteGroups, fromGroup, removeAfterAction)
            }
            // The 10dp padding, with clipping off, leaves room for the card's elevation shadow,
            // and the 25dp side margins keep the full-width card away from the screen edges.
            val favoriteTipWrapper = FrameLayout(activity).apply {
                val padding = dpToPxInt(10)
                setPadding(padding, padding, padding, padding)
                setClipChildren(false)
                setClipToPadding(false)
                addView(favoriteTipView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = dpToPxInt(25)
                    rightMargin = dpToPxInt(25)
                })
            }
            (activity.window.decorView as FrameLayout).addView(
                favoriteTipWrapper, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The decor view is a FrameLayout, so this gravity and the 50dp bottom margin
                    // place the wrapper directly above the bottom edge.
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    bottomMargin = dpToPxInt(50)
                })
            // Removes the whole wrapper after 3000 ms, even if undo already detached the card
            // inside it.
            mainHandler.postDelayed({
                favoriteTipWrapper.removeFromParent()
            }, 3000L)
        }

        /**
         * Uses the same wrapper, placement and 3-second removal as show2, but fills the card
         * through setBatchData.
         */
        fun showBatch(activity: Activity, transList: List<Translate>) {
            val favoriteTipView = FavoriteTipView(activity).apply {
                setBatchData(transList)
            }
            val favoriteTipWrapper = FrameLayout(activity).apply {
                val padding = dpToPxInt(10)
                setPadding(padding, padding, padding, padding)
                setClipChildren(false)
                setClipToPadding(false)
                addView(favoriteTipView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = dpToPxInt(25)
                    rightMargin = dpToPxInt(25)
                })
            }
            (activity.window.decorView as FrameLayout).addView(
                favoriteTipWrapper, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    bottomMargin = dpToPxInt(50)
                })
            mainHandler.postDelayed({
                favoriteTipWrapper.removeFromParent()
            }, 3000L)
        }
    }

}
