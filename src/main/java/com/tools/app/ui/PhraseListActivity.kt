/*
 * Shows the translations of one phrase group passed in through the launching intent, with a search
 * box, empty and error states, a practice button, and a menu to rename or delete the group. The
 * group's type picks the path: type 0 uses PhraseAdapter plus a language bar whose changes reload
 * the list, and any other type uses HomeTextAdapter2 filtered by the group id. onCreate reads the
 * group, initViews attaches the matching adapter, then initData starts collecting
 * PhraseModel.listFlow and the debounced search flow and requests the first load. Each emitted
 * list replaces favoriteTranslates, which the practice and delete actions later read.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bxg.goldtrans.k1.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.RoundedCornerTreatment
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.extraKey
import com.tools.app.common.modelV4
import com.tools.app.common.skinStyle
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.request.PhraseModel
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.adapter.PhraseAdapter
import com.tools.app.ui.dialog.FavoriteFolderDialog
import com.tools.app.ui.view.LangBar
import app.binding.PhraseListBinding
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.tools.app.common.getColor

class PhraseListActivity : BaseActivity() {

    private val binding by lazy {PhraseListBinding.inflate(layoutInflater)}
    /**
     * Set once in onCreate from the intent; later code uses !! on it, relying on onCreate
     * finishing early when the extra is missing.
     */
    private var phraseGroup  : PhraseGroup?= null

    override fun isTransparentStatusBar() = true

    private val phraseAdapter by lazy { PhraseAdapter() }
    private val favoriteAdapter by lazy { HomeTextAdapter2() }
    private val phraseModel by viewModels<PhraseModel>()
    /**
     * 当前分组的翻译列表
     */
    private val favoriteTranslates = mutableListOf<Translate>()
    /**
     * tryEmit on a MutableStateFlow always succeeds and keeps only the newest value, so fast
     * typing simply overwrites the pending keyword.
     */
    private val searchQuery = MutableStateFlow("") // 搜索关键词状态流

    companion object {
        // The group is stored as a Serializable extra under extraKey, matching the
        // getSerializableExtra cast in onCreate.
        fun start(context: Context,phraseGroup: PhraseGroup) {
            context.startActivity(Intent(context, PhraseListActivity::class.java).apply {
                putExtra(extraKey, phraseGroup)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing or wrongly typed extra gives null here, and the activity closes before any
        // view or data setup runs.
        val phraseGroup = intent.getSerializableExtra(extraKey) as? PhraseGroup
        if (phraseGroup == null) {
            finish()
            return
        }
        this.phraseGroup = phraseGroup
        // initViews runs first so the adapter for this group's type is attached before initData
        // submits any list to it.
        initViews()
        initData()
    }

    private fun initViews() = binding.run {
        titleBar.setTitleBackground(0)
        titleBar.setTitle(phraseGroup?.category?:"")
        // The menu icon is hidden for ids of 0 or below, so rename and delete are only reachable
        // for groups with a positive id.
        moreIcon.isVisible = phraseGroup!!.id > 0
        moreIcon.setOnClickListener { onMoreClick(this,it) }

        // 输入框文本变化监听
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // A null or empty text hides the clear icon, since s?.isEmpty() != false is true for
            // both; any character shows it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 更新搜索关键词状态流
                searchQuery.tryEmit(s?.toString() ?:"")
                // 显示或隐藏清空按钮
                clearIcon.visibility = if (s?.isEmpty() != false) View.GONE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        clearIcon.setOnClickListener { onClearClick(this,it) }

        // 设置RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this@PhraseListActivity)
        recyclerView.addItemDecoration(PhraseItemDecoration(this))

        // Only type 0 gets the language bar, and its language changes reload the list through
        // loadPhrases; every other type uses the favorite adapter.
        if (phraseGroup?.type == 0) {
            recyclerView.adapter = phraseAdapter
            // 配置语言选择器
            langBar.isVisible = true
            langBar.setType(0)
            langBar.setLanguageChangeCallback(object : LangBar.LanguageChangeCallback {
                override fun onLanguageChanged(fromLang: String, toLang: String) {
                    // 语言切换时重新加载数据
                    loadPhrases()
                }
            })

            // 自定义语言选择器样式
            langBar.viewBinding.root.apply {
                setBackgroundResource(R.drawable.bg_white_corner_10)
                setPadding(dpToPxInt(25), 0, dpToPxInt(25), 0)
            }
            langBar.viewBinding.exchange.setImageResource(R.drawable.exchange2)

            // 调整布局参数
            langBar.viewBinding.fromLang.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = R.id.exchange
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            langBar.viewBinding.exchange.layoutParams = ConstraintLayout.LayoutParams(dpToPxInt(30), dpToPxInt(30)).apply {
                startToEnd = R.id.from_lang
                endToStart = R.id.to_lang
                marginStart = dpToPxInt(20)
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            langBar.viewBinding.toLang.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToEnd = R.id.exchange
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = dpToPxInt(10)
            }

            // A source language of "auto" is swapped for a fixed zh to en pair before the first
            // loadPhrases in initData reads these values.
            if (langBar.getFromLang() == "auto"){
                langBar.setFromLang("zh")
                langBar.setToLang("en")
            }
        }else{
            // The group id is given to the adapter before it is attached, so its filtering uses
            // this group from the first list.
            favoriteAdapter.filterId = phraseGroup?.id
            recyclerView.adapter = favoriteAdapter
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // Each emission is unwrapped with getOrNull, so a failed or absent result becomes
            // null, which updateEmptyState shows as a load error with retry.
            phraseModel.listFlow.map { it?.getOrNull() }.collect {list->
                updateEmptyState(list)
                // The list is copied here before it reaches the adapter, so practice and delete
                // work on the whole loaded list, not on search results.
                favoriteTranslates.clear()
                if (list != null) favoriteTranslates.addAll(list)
                if (phraseGroup?.type == 0) {
                    phraseAdapter.submitList(list)
                } else {
                    favoriteAdapter.submitList(list)
                }
            }
        }
        // Keywords are applied 200 ms after typing stops, and collectLatest drops a search still
        // running when a newer keyword arrives; the initial empty keyword is also applied once.
        lifecycleScope.launch { searchQuery.debounce(200).collectLatest {
            if (phraseGroup?.type == 0) phraseAdapter.search(it)
            else favoriteAdapter.search(it)
        } }
        // Results of this first load come back through the listFlow collector started above.
        loadPhrases()
    }

    private fun loadPhrases() {
        // Types other than 0 and 1 start no load, so no list is emitted for them.
        when(phraseGroup?.type) {
            1 -> phraseModel.loadFavoriteList(phraseGroup!!.id)
            0 -> phraseModel.loadFixedList(phraseGroup!!.cid,binding.langBar.getFromLang(),binding.langBar.getToLang())
        }
    }

    /**
     * Picks one of three states: null shows an error with retry, an empty list shows a folder or
     * unsupported-language message, and a non-empty list shows the practice button. For example, a
     * type 1 group with 0 items gets the empty-folder tip and an add-phrase button.
     */
    private fun updateEmptyState(list: List<Translate>?) {
        if (list == null) {
            binding.emptyView.isVisible = true
            binding.emptyView.setTips(getString(R.string.load_error_and_retry))
            binding.emptyView.setOnRetryListener {
                // Retry hides the view and reloads; the next emission decides whether the empty
                // view appears again.
                binding.emptyView.isVisible = false
                loadPhrases()
            }
            binding.button.isVisible = false
        } else if (list.isEmpty()) {
            if (phraseGroup?.type == 1) {
                binding.emptyView.isVisible = true
                binding.emptyView.setTips(getString(R.string.empty_folder_tip))
                binding.emptyView.setIcon(R.drawable.empty_folder)
                binding.emptyView.setOnRetryListener(null)
                binding.button.apply {
                    isVisible = true
                    setIconResource(R.drawable.add)
                    setText(R.string.add_phrase)
                    setOnClickListener { onAddPhraseClick(it) }
                }
            } else {
                binding.emptyView.isVisible = true
                binding.emptyView.setTips(getString(R.string.not_support_this_lang))
                binding.emptyView.setIcon(R.drawable.empty_unsupport)
                binding.emptyView.setOnRetryListener(null)
                binding.button.isVisible = false
            }
        }else {
            binding.emptyView.isVisible = false
            binding.button.apply {
                isVisible = true
                // The icon is cleared because the same button may have carried the add icon from
                // an earlier empty state.
                setIconResource(0)
                setText(R.string.start_practise)
                setOnClickListener { onStartPracticeClick(it) }
            }
        }
    }

    private fun onMoreClick(binding: PhraseListBinding,view: View) {
        showPopupMenu(binding.moreIcon)
    }

    private fun onClearClick(binding: PhraseListBinding,view: View) {
        binding.inputText.setText("")
    }

    private fun onAddPhraseClick(view: View) {
        // skinStyle decides which translate screen opens to add a phrase to this group.
        if (skinStyle == modelV4)
            TranslateSimpleActivity.startWithGroup(this,phraseGroup)
        else
            TranslateActivity.startForGroup(this,phraseGroup)
    }

    private fun onStartPracticeClick(view: View) {
        // Hands over the full loaded list under the group's title, unaffected by the search box.
        PhrasePracticeActivity.start(this,phraseGroup?.category?:"",favoriteTranslates)
    }

    private fun showPopupMenu(view: View)  {
        val popupWindow = PopupWindow()

        // Vertical container, 140dp wide, that holds one row per menu entry.
        val inflater = LinearLayout(this)
        inflater.orientation = LinearLayout.VERTICAL
        inflater.layoutParams = FrameLayout.LayoutParams(dpToPxInt(140),WRAP_CONTENT)
        inflater.setPadding(0, dpToPxInt(5), 0, dpToPxInt(5))

        // Each Triple holds an icon, a label and the action run when that row is tapped.
        val listMenu = listOf(
            Triple(R.drawable.rename,getString(R.string.rename)) {
                //重命名
                FavoriteFolderDialog(this,phraseGroup) {
                    // After the dialog's callback the title is read again from
                    // phraseGroup.category.
                    binding.titleBar.setTitle(phraseGroup?.category?:"")
                }.show()
            },
            Triple(R.drawable.delete_red,getString(R.string.delete_favorite_folder)) {
                //删除
                MessageDialog(this)
                    .setTitle(getString(R.string.delete_favorite_promp_title))
                    .setContent(getString(R.string.delete_favorite_promp_desc))
                    .setButton(getString(R.string.delete)) {
                        phraseGroup?.apply {
                            // Every loaded translation drops this group id from its favoriteGroups
                            // and is written back before the group row itself is deleted and the
                            // screen closes.
                            favoriteTranslates.forEach { it.favoriteGroups.remove(id) }
                            AppDatabase.getDatabase().getTranslateDao().update(*favoriteTranslates.toTypedArray())
                            AppDatabase.getDatabase().getPhraseGroupDao().delete(this)
                        }
                        finish()
                    }
                    .show()
            }
        )

        for(item in listMenu) {
            val itemView = TextView(this).apply {
                paint.isFakeBoldText = isSelected
                text = item.second
                compoundDrawablePadding = dpToPxInt(10)
                setCompoundDrawablesWithIntrinsicBounds(item.first, 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dpToPxInt(15), dpToPxInt(10), dpToPxInt(15), dpToPxInt(10))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // The delete row is recognised by its icon and drawn in red; other rows are black.
                setTextColor(if (item.first == R.drawable.delete_red) R.color.red.getColor() else Color.BLACK)
                setOnClickListener {
                    // The popup is dismissed before the action runs, so it is gone when a dialog
                    // opens.
                    popupWindow.dismiss()
                    item.third.invoke()
                }
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            inflater.addView(itemView, layoutParams)
        }
        // The menu card gets 10dp rounded corners, a white fill and a 3dp elevation shadow.
        val shapeAppearance = ShapeAppearanceModel.builder().setAllCorners(
            RoundedCornerTreatment()
        ).setAllCornerSizes(dpToPx(10f)).build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearance).apply {
            setTint(Color.WHITE)
            setPaintStyle(Paint.Style.FILL)
            setShadowCompatibilityMode(2)
            initializeElevationOverlay(this@PhraseListActivity)
            setElevation(dpToPx(3f))
        }
        inflater.background = shapeDrawable

        // Padding on this wrapper with clipping turned off leaves room for the card's shadow to
        // draw outside the card.
        val container = FrameLayout(this)
        container.setPadding(dpToPxInt(5),dpToPxInt(15),dpToPxInt(5),dpToPxInt(10))
        container.clipChildren = false
        container.clipToPadding = false
        container.addView(inflater)

        popupWindow.contentView = container
        popupWindow.isOutsideTouchable = true // 设置可以点击窗口外让窗口消失
        popupWindow.isFocusable = true // 设置弹窗能够获得焦点
        popupWindow.width = WRAP_CONTENT
        popupWindow.height = WRAP_CONTENT
        // A transparent background drawable, together with outside-touchable and focusable, lets a
        // tap outside or the back key dismiss the popup; it then opens below the icon, shifted
        // 45dp left and 10dp up.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        // 显示弹窗
        popupWindow.showAsDropDown(view, -dpToPxInt(45), -dpToPxInt(10))
    }
}
