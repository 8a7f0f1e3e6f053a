/*
 * Shows the phrases of one PhraseGroup passed in the launch intent, plus a search box, an empty or
 * error state and a practice button. A group of type 0 loads a fixed list for the language pair
 * chosen in the LangBar, and type 1 loads through loadFavoriteList7. Each result from
 * viewModel.listFlow7 replaces the shared translates list and is filtered into both adapters with
 * the current query. Later keystrokes refilter the same list after a debounce. For ids above zero,
 * a popup menu offers rename and a delete that strips the group from every loaded phrase before
 * removing it.
 */
package com.tools.app.v7ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bxg.goldtrans.k1.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.RoundedCornerTreatment
import com.tools.app.audio.AudioPlayer
import com.tools.app.base.BaseActivity
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate7
import com.tools.app.request.PhraseModel
import com.tools.app.ui.TranslateActivity
import com.tools.app.ui.TranslateSimpleActivity
import com.tools.app.ui.dialog.FavoriteFolderDialog
import com.tools.app.v7ui.adapter.Phrase7Adapter
import com.tools.app.v7ui.adapter.PhraseTextAdapter
import com.tools.app.v7ui.view.LangBar

import app.binding.PhraseListBinding2
import com.tools.app.v7ui.dialog.MessageDialog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import com.tools.app.common.extraKey
import com.tools.app.common.modelV4
import com.tools.app.common.skinStyle
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.tools.app.common.getColor

class PhraseListV7Activity : BaseActivity() {

  private val mBinding by lazy { PhraseListBinding2.inflate(layoutInflater) }
  private val mPhraseAdapter by lazy { Phrase7Adapter() }
  private val mFavoriteAdapter by lazy { PhraseTextAdapter() }
  private val viewModel by viewModels<PhraseModel>()
  /**
   * Holds the latest loaded result, cleared and refilled on each emission. The adapters, the
   * practice launcher and the delete action all read this one list.
   */
  private val translates = mutableListOf<Translate7>()
  /**
   * Set once in onCreate before initViews runs, so the later non-null assertions hold only because
   * onCreate returns early when the extra is missing.
   */
  private var group: PhraseGroup? = null
  private val queryFlow = MutableStateFlow("")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(mBinding.root)

    // The safe cast yields null both for a missing extra and for one of another type; finishing
    // and returning keeps initViews and initData from ever running without a group.
    val phraseGroup = intent.getSerializableExtra(extraKey) as? PhraseGroup
    if (phraseGroup == null) {
      finish()
      return
    }
    group = phraseGroup

    initViews()
    initData()
  }

  override fun onDestroy() {
    super.onDestroy()
    AudioPlayer.stopMediaPlayer()
  }

  private fun initViews() =
    with(mBinding) {
      listTitle.text = group?.category ?: ""
      listClose.setOnClickListener {
        finish()
      }
      // The more menu appears only for positive ids; an id of 0 or below hides it.
      listMore.isVisible = group!!.id > 0
      listMore.setOnClickListener {
        showPop(listMore)
      }

      input.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // Emits on every keystroke; the debounced collector in initData turns a quick burst into
          // a single filter pass.
          queryFlow.tryEmit(s?.toString().orEmpty())
          clear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {
        }
      })
      clear.setOnClickListener {
        input.setText("")
      }
      recyclerView.setLayoutManager(LinearLayoutManager(this@PhraseListV7Activity))
      // Gives the first row no extra top space and every row a 10dp bottom gap.
      recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
          if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = dpToPxInt(0)
          }
          outRect.bottom = dpToPxInt(10)
        }
      })
      // Type 0 gets Phrase7Adapter and the language bar; every other type falls to
      // PhraseTextAdapter.
      if (group?.type == 0) {
        recyclerView.adapter = mPhraseAdapter
        langBar.isVisible = true
        view3.isVisible = true
        langBar.setType(4)
        // Changing either language reloads the list for the new pair, which then arrives through
        // listFlow7.
        langBar.setLanguageChangeCallback(object : LangBar.LanguageChangeCallback {
          override fun onLanguagesChanged(fromLang: String, toLang: String) {
            loadPhrases()
          }
        })
        langBar.viewBinding.apply {
          root.setBackgroundResource(R.drawable.bg_white_corner_10)
          root.setPadding(dpToPxInt(25), 0, dpToPxInt(25), 0)
          // The -2 values are WRAP_CONTENT, chain style 2 is CHAIN_PACKED and the 0 anchors are
          // the parent, so from, exchange and to sit packed together in the centre of the bar.
          val p1 = ConstraintLayout.LayoutParams(-2, -2)
          p1.horizontalChainStyle = 2
          p1.startToStart = 0
          p1.endToStart = R.id.exchange
          p1.topToTop = 0
          p1.bottomToBottom = 0
          fromLang.setLayoutParams(p1)

          val p2 = ConstraintLayout.LayoutParams(dpToPxInt(30), dpToPxInt(30))
          p2.startToEnd = R.id.from_lang
          p2.endToStart = R.id.to_lang
          p2.marginStart = dpToPxInt(20)
          p2.topToTop = 0
          p2.bottomToBottom = 0
          exchange.setLayoutParams(p2)

          val p3 = ConstraintLayout.LayoutParams(-2, -2)
          p3.startToEnd = R.id.exchange
          p3.endToEnd = 0
          p3.topToTop = 0
          p3.bottomToBottom = 0
          p3.marginStart = dpToPxInt(10)
          toLang.setLayoutParams(p3)

          fromArrow.setImageResource(R.drawable.icon_lang_select)
          toArrow.setImageResource(R.drawable.icon_lang_select)
          exchange.setImageResource(R.drawable.book_trans_v7)
        }
      } else {
        mFavoriteAdapter.setSelectedPosition(group?.id)
        recyclerView.adapter = mFavoriteAdapter
      }
    }

  private fun initData() = with(viewModel) {
    lifecycleScope.launch {
      // filterNotNull skips the flow's empty start; getOrNull turns a failed result into null,
      // which handleEmpty treats as a load error.
      listFlow7.filterNotNull().map { it.getOrNull() }.collect { list ->
        translates.clear()
        if (list != null) {
          translates.addAll(list)
        }
        // Uses the query already typed, so a reload does not clear an active search.
        mFavoriteAdapter.onTextSearched(queryFlow.value, translates)
        mPhraseAdapter.onTextSearched(queryFlow.value, translates)
        handleEmpty(list)
      }
    }
    lifecycleScope.launch {
      // Waits 200ms of quiet, and collectLatest cancels a pass still running when a newer query
      // arrives. For example, typing "ab" quickly filters once, with "ab".
      queryFlow.debounce(200).collectLatest { query ->
        mFavoriteAdapter.onTextSearched(query, translates)
        mPhraseAdapter.onTextSearched(query, translates)
      }
    }
    loadPhrases()
  }

  /**
   * The when has no else branch, so a group type other than 0 or 1 loads nothing and the list
   * stays unchanged.
   */
  private fun loadPhrases() {
    when (group?.type) {
      1 -> {
        viewModel.loadFavoriteList7(group!!.id)
      }

      0 -> {
        viewModel.loadFixedList7(group!!.cid, mBinding.langBar.getFromLang(), mBinding.langBar.getToLang())
      }
    }
  }

  /**
   * Three outcomes: null shows a retry panel, an empty list shows a type-specific message, and a
   * non-empty list hides the panel and offers practice.
   */
  private fun handleEmpty(list: List<Translate7>?) {
    if (list == null) {
      // error
      mBinding.empty.visibility = View.VISIBLE
      mBinding.empty.setTips(getString(R.string.load_error_and_retry))
      mBinding.empty.setOnRetryListener {
        mBinding.empty.visibility = View.GONE
        // Hiding the panel before reloading means a second failure shows it again through the same
        // path.
        loadPhrases()
      }
      mBinding.button.visibility = View.GONE
    } else if (list.isEmpty()) {
      // empty
      if (group?.type == 1) {
        mBinding.empty.visibility = View.VISIBLE
        mBinding.empty.setTips(getString(R.string.empty_folder_tip))
        mBinding.empty.setIcon(R.drawable.empty_folder)
        // The panel is shared across states, so the retry listener from an earlier error state is
        // cleared here.
        mBinding.empty.setOnRetryListener(null)
        mBinding.empty.setTipsColor(Color.parseColor("#AFAFB5"))
        mBinding.button.visibility = View.VISIBLE
        mBinding.button.setIconResource(R.drawable.add)
        mBinding.button.setText(R.string.add_phrase)
        mBinding.button.setOnClickListener {
          // The skin setting decides which translate screen opens to add phrases to this group.
          if (skinStyle == modelV4) {
            TranslateSimpleActivity.startWithGroup(this, group)
          } else {
            TranslateActivity.startForGroup(this, group)
          }
        }
      } else {
        // not supported language
        mBinding.empty.visibility = View.VISIBLE
        mBinding.empty.setTips(getString(R.string.not_support_this_lang))
        mBinding.empty.setIcon(R.drawable.empty_unsupport)
        mBinding.empty.setOnRetryListener(null)
        mBinding.button.visibility = View.GONE
      }
    } else {
      mBinding.empty.visibility = View.GONE
      mBinding.button.visibility = View.VISIBLE
      // The button is reused from the empty-folder state, so the add icon is cleared here.
      mBinding.button.setIconResource(0)
      mBinding.button.setText(R.string.start_practise)
      mBinding.button.setOnClickListener {
        // Passes the full loaded list, not the search-filtered one.
        PracticeV7Activity.launch(this@PhraseListV7Activity, group?.category ?: "", translates)
      }
    }
  }

  private fun showPop(anchor: View) {
    val popupWindow = PopupWindow()
    val layout = LinearLayout(this)
    layout.orientation = LinearLayout.VERTICAL
    layout.layoutParams = FrameLayout.LayoutParams(dpToPxInt(140), -2)
    layout.setPadding(0, dpToPxInt(5), 0, dpToPxInt(5))
    // Reloads after the dialog callback so a renamed group's list is fetched again.
    val rename = {
      FavoriteFolderDialog(this, group) {
        loadPhrases()
      }.show()
    }
    val delete = {
      MessageDialog(this)
        .setTitle(getString(R.string.delete_favorite_promp_title))
        .setContent(
          getString(R.string.delete_favorite_promp_desc)
        )
        .setButton(getString(R.string.delete)) {
          // A local copy lets the compiler smart-cast the mutable property.
          val currentGroup = group
          if (currentGroup != null) {
            // Removes this folder's id from each loaded phrase, writes them all back, then deletes
            // the group. Only phrases currently in translates are updated.
            translates.forEach { translate ->
              translate.favoriteGroups.remove(currentGroup.id)
            }
            AppDatabase.getDatabase().getTranslate7Dao().update(*translates.toTypedArray())
            AppDatabase.getDatabase().getPhraseGroupDao().delete(currentGroup)
          }
          finish()
        }
        .show()
    }
    val popupItems = listOf(
      Triple(R.drawable.rename, getString(R.string.rename), rename),
      Triple(R.drawable.delete_red, getString(R.string.delete_favorite_folder), delete)
    )
    popupItems.forEach { item ->
      layout.addView(
        TextView(this).apply {
          paint.isFakeBoldText = isSelected
          text = item.second
          compoundDrawablePadding = dpToPxInt(10)
          setCompoundDrawablesWithIntrinsicBounds(item.first, 0, 0, 0)
          gravity = Gravity.CENTER_VERTICAL
          setPadding(dpToPxInt(15), dpToPxInt(10), dpToPxInt(15), dpToPxInt(10))
          setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 14f)
          setTextColor(
            if (item.first == R.drawable.delete_red) {
              R.color.red.getColor()
            } else {
              Color.BLACK
            }
          )
          // Dismissing first keeps the popup from staying on screen behind the dialog the action
          // opens.
          setOnClickListener {
            popupWindow.dismiss()
            item.third.invoke()
          }
        },
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      )
    }
    val shapeModel = ShapeAppearanceModel.builder()
      .setAllCorners(RoundedCornerTreatment())
      .setAllCornerSizes(dpToPx(10f))
      .build()
    val bg = MaterialShapeDrawable(shapeModel)
    bg.setTint(Color.WHITE)
    bg.setPaintStyle(Paint.Style.FILL)
    // Mode 2 is SHADOW_COMPAT_MODE_ALWAYS, so the drawable paints its own shadow for the 3dp
    // elevation.
    bg.setShadowCompatibilityMode(2)
    bg.initializeElevationOverlay(this)
    bg.setElevation(
      dpToPx(3f)
    )
    layout.background = bg
    // The padded, non-clipping frame leaves room around the rounded card so its painted shadow is
    // not cut off.
    val shadow = FrameLayout(this).apply {
      setPadding(dpToPxInt(5), dpToPxInt(15), dpToPxInt(5), dpToPxInt(10))
      clipChildren = false
      clipToPadding = false
    }
    shadow.addView(layout)
    popupWindow.contentView = shadow
    popupWindow.isOutsideTouchable = true
    popupWindow.isFocusable = true
    // -2 is WRAP_CONTENT, so the window sizes to the 140dp-wide card plus the frame padding.
    popupWindow.width = -2
    popupWindow.height = -2
    // The default ColorDrawable is transparent, so only the rounded card and its shadow are
    // visible.
    popupWindow.setBackgroundDrawable(ColorDrawable())
    // Moves the popup 45dp left and 10dp up from the anchor's lower-left corner, so it overlaps
    // the more button.
    popupWindow.showAsDropDown(anchor, -dpToPxInt(45), -dpToPxInt(10))
  }

  override fun isTransparentStatusBar(): Boolean {
    return true
  }

  companion object {
    /**
     * onCreate reads the group back with getSerializableExtra under the same extraKey.
     */
    fun start(context: Context, phraseGroup: PhraseGroup) {
      context.startActivity(
        Intent(context, PhraseListV7Activity::class.java).apply {
          putExtra(extraKey, phraseGroup)
        }
      )
    }
  }
}
