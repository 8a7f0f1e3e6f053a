/*
 * Shows a short-lived card near the bottom of an activity that reports whether a Translate7 entry
 * was added to or removed from favorite folders, and offers a follow-up action. show3 builds the
 * card and fills it through bindFavoriteState. It then wraps the card in a padded FrameLayout,
 * attaches that wrapper to the window's decor view and schedules hideTip three seconds later. In
 * the added state the action button opens ChangeFavoriteFolderV7Dialog. In the removed state it
 * calls undoFavorite, which writes the groups back into the entry, saves it and hides the card
 * early. setBatchData fills the card for a list of entries instead, and show3 does not call it.
 */
package com.tools.app.v7ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusItemBinding as FavoriteTipV7Binding
import com.bxg.goldtrans.k1.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.RoundedCornerTreatment
import com.tools.app.common.removeFromParent
import com.tools.app.App2
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.getStringById
import com.tools.app.common.showToastById
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate7
import com.tools.app.v7ui.dialog.ChangeFavoriteFolderV7Dialog
import com.tools.app.mainHandler

class ActionSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    /**
     * Assigned once in init right after inflation, and every bind method writes into its views.
     */
    private var binding: FavoriteTipV7Binding

    init {
        // The layout is inflated into this view itself, so bind is applied to this rather than to
        // a returned child.
        inflate(context, R.layout.view_favorite_tip_v7, this)
        binding = FavoriteTipV7Binding.bind(this)

        // Rounds all four corners by 10dp, converted to pixels for the current display density.
        val shape = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(
                // 自定义像素值
                dpToPx(10f)
            ).build()

        val background = MaterialShapeDrawable(shape).apply {
            // 设置背景颜色
            setTint(android.graphics.Color.WHITE)
            setPaintStyle(Paint.Style.FILL)
            setShadowCompatibilityMode(2)
            initializeElevationOverlay(context)
            setElevation(dpToPx(3f))
        }
        // Replaces any background set by the layout with the rounded, filled shape drawable.
        setBackground(background)
    }

    /**
     * isFavorite(favoriteGroup) picks the added state or the removed state. Folder ids are
     * resolved through the phrase group DAO and fall back to PhraseGroup.default when no row is
     * found. The folder text is left unchanged when there is no id to look up.
     */
    fun bindFavoriteState(
        translate7: Translate7,
        favoriteGroups: Set<Int>,
        favoriteGroup: Int?
    ) {
        if (translate7.isFavorite(favoriteGroup)) {
            binding.icon.setImageResource(R.drawable.favorite_cell_v7)
            binding.status.text = getStringById(R.string.already_add)
            // In the added state the label comes from the last id of favoriteGroups in iteration
            // order, not from favoriteGroup.
            favoriteGroups.lastOrNull()?.let {
                val group = AppDatabase.getDatabase().getPhraseGroupDao().get(it)
                    ?: PhraseGroup.default
                binding.folder.text = group.category
            }
            binding.action.setText(R.string.change_folder)
            binding.action.setOnClickListener {
                showChangeFolder(this, translate7, it)
            }
        } else {
            binding.icon.setImageResource(R.drawable.delete_v7)
            binding.status.text = getStringById(R.string.already_remove)
            // A specific favoriteGroup takes priority, and the set is consulted only when it is
            // null.
            favoriteGroup?.let {
                val group = AppDatabase.getDatabase().getPhraseGroupDao().get(it)
                    ?: PhraseGroup.default
                binding.folder.text = group.category
            } ?: run {
                val favoriteGroupsSize = favoriteGroups.size
                favoriteGroups.lastOrNull()?.let {
                    val group = AppDatabase.getDatabase().getPhraseGroupDao().get(it)
                        ?: PhraseGroup.default
                    // One folder shows its full name. Otherwise the name is cut to five characters
                    // and a suffix with the total count is appended, so with 3 ids whose last
                    // folder is named "Daily phrases" the label is "Daily" followed by the suffix
                    // holding 3.
                    if (favoriteGroupsSize == 1) {
                        binding.folder.text = group.category
                    } else {
                        binding.folder.text =
                            group.category.take(5) + " 等${favoriteGroupsSize}个收藏夹"
                    }
                }

            }
            binding.action.setText(R.string.undo)
            // The click captures the same arguments used for binding, so undo restores exactly the
            // groups this card reported.
            binding.action.setOnClickListener {
                undoFavorite(favoriteGroup, translate7, favoriteGroups, this, it)
            }
        }
    }

    /**
     * Always shows the added state, labelled with the folder returned by findLatest or
     * PhraseGroup.default if there is none, and hands the whole list to the folder dialog.
     */
    fun setBatchData(
        translate7List: List<Translate7>,
    ) {
        binding.icon.setImageResource(R.drawable.favorite_cell)
        binding.status.text = getStringById(R.string.already_add)
        val group = AppDatabase.getDatabase().getPhraseGroupDao().findLatest()
            ?: PhraseGroup.default
        binding.folder.text = group.category
        binding.action.setText(R.string.change_folder)
        binding.action.setOnClickListener {
            showChangeFolderForBatch(this, translate7List, it)
        }
    }


    companion object FavoriteTipCompanion {

        /**
         * Each call creates its own card, its own wrapper and its own three-second hide timer.
         */
        fun show3(
            activity: Activity,
            translate7: Translate7,
            favoriteGroups: Set<Int>,
            favoriteGroup: Int? = null
        ) {
            // 实例化 FavoriteTip
            val tip = ActionSheet(activity)
            tip.bindFavoriteState(translate7, favoriteGroups, favoriteGroup)

            // The 10dp padding, with child and padding clipping turned off, leaves room for the
            // card's 3dp elevation shadow to draw outside the card bounds.
            val temp = FrameLayout(activity).apply {
                val pd = dpToPxInt(10)
                setPadding(pd, pd, pd, pd)
                setClipChildren(false)
                setClipToPadding(false)
            }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 25dp side margins inside a match-parent width inset the card from the screen
            // edges.
            layoutParams.leftMargin = dpToPxInt(25)
            layoutParams.rightMargin = dpToPxInt(25)
            // 将 tip 添加到容器中
            temp.addView(
                tip,
                layoutParams
            )

            // 将容器添加到 Activity 的 DecorView 中
            val params2 = FrameLayout.LayoutParams(-1, -2).apply {
                // The -1 and -2 above are MATCH_PARENT and WRAP_CONTENT, and the wrapper sits at
                // the bottom, horizontally centred.
                gravity = Gravity.BOTTOM or Gravity.CENTER
                // The wrapper sits 50dp above the window bottom. The decor view is cast directly
                // to FrameLayout below, so the activity's decor view must be one or the cast
                // throws.
                bottomMargin = dpToPxInt(50)
            }
            (activity.window.decorView as FrameLayout).addView(
                temp,
                params2
            )

            // 自动隐藏 FavoriteTip 面板 after 3 seconds
            mainHandler
                .postDelayed({ hideTip(tip) }, 3000)
        }

        /**
         * The wrapper is reached only through the tip's parent, so it is handled first while that
         * link still exists. The safe cast skips it when the parent is not a FrameLayout.
         */
        private fun hideTip(it: ActionSheet) {
            (it.parent as? FrameLayout)?.removeFromParent()
            it.removeFromParent()
        }

        private fun showChangeFolder(
            it: ActionSheet,
            translate7: Translate7,
            view: View
        ) {
            ChangeFavoriteFolderV7Dialog(it.context, listOf(translate7)).show()
        }

        private fun showChangeFolderForBatch(
            it: ActionSheet,
            translate7List: List<Translate7>,
            view: View
        ) {
            ChangeFavoriteFolderV7Dialog(it.context, translate7List).show()

        }

        /**
         * Adds favoriteGroup, when present, and every id of favoriteGroups back into the entry's
         * own groups. It then persists the entry through the Translate7 DAO, hides the card before
         * its timer fires and shows a confirmation toast.
         */
        private fun undoFavorite(
            favoriteGroup: Int?,
            translate7: Translate7,
            favoriteGroups: Set<Int>,
            it: ActionSheet,
            view: View
        ) {
            favoriteGroup?.let {
                translate7.favoriteGroups.add(it)
            }
            translate7.favoriteGroups.addAll(favoriteGroups)
            AppDatabase.getDatabase().getTranslate7Dao().update(translate7)
            hideTip(it)
            showToastById(R.string.undo_success)
        }

    }
}
