/*
 * Shows one or more images, passed in as string URIs, in a pager where the user can rotate and
 * crop them and pick source and target languages, then hands the result back to the caller.
 * createIntent packs the URI list and both languages under the extra keys that onCreate reads
 * back. onCreate fills the adapter, wires the buttons, and waits for layout before giving the
 * adapter the pager's size. Page changes keep currentPage and the adapter's currentPosition in
 * step through updateImageCount. Both exit paths set RESULT_OK with the language bar's current
 * languages, and only the done button also adds the saved images under resultList.
 */
package com.tools.app.v7ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import app.binding.CropPictureBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.v7ui.adapter.ImageEditAdapter
import com.tools.app.common.dpToPxInt

class CropPictureActivity : BaseActivity() {
    companion object {
        /**
         * The keys uri, fromLang and toLang must match the lookups in this class, and the outcome
         * comes back only through setResult, so the activity is meant to be started for a result.
         */
        fun createIntent(context: Context, uri: ArrayList<String>, fromLang: String, toLang: String): Intent {
            return Intent(context, CropPictureActivity::class.java).apply {
                putExtra("uri", uri)
                putExtra("fromLang", fromLang)
                putExtra("toLang", toLang)
            }
        }
    }

    // 通过反射调用绑定类的静态 inflate 方法
    private val binding by lazy {
        // The view is built on first access, which is setContentView in onCreate; the cast relies
        // on the binding class having a static inflate(LayoutInflater).
        CropPictureBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CropPictureBinding
    }
    private val imageAdapter = ImageEditAdapter(this)
    /**
     * Null when the intent carried no uri extra; the pager then gets no adapter or data.
     */
    private var imageUris: ArrayList<String>? = null
    /**
     * Zero-based index of the shown page, displayed as currentPage + 1, so index 2 of a five-image
     * list shows 3 and 5.
     */
    private var currentPage = 0

    /**
     * A missing extra becomes an empty string, so setFromLang and setToLang always receive a
     * String.
     */
    private val fromLang by lazy {
        intent.getStringExtra("fromLang") ?: ""
    }
    private val toLang by lazy {
        intent.getStringExtra("toLang") ?: ""
    }

    override fun isTransparentStatusBar() = true

    override fun isLightStatusBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = resources.getColor(R.color.F2C2C36)
        setContentView(binding.root)

        // 设置语言栏顶部边距
        binding.root.setOnApplyWindowInsetsListener { view, insets ->
            val layoutParams = binding.langBar.layoutParams as ConstraintLayout.LayoutParams
            // Only the top status-bar inset is used; if it is 24 and dpToPxInt(5) gives 10, the
            // language bar's top margin becomes 34.
            val statusBar = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top
            layoutParams.topMargin = statusBar + dpToPxInt(5)
            binding.langBar.layoutParams = layoutParams
            // The listener removes itself, so the margin comes only from the first insets
            // received.
            binding.root.setOnApplyWindowInsetsListener(null)
            // The insets are returned unchanged so child views still receive them.
            insets
        }

        // 设置语言切换器
         val langSwitcher =binding.langBar.viewBinding

        // 配置按钮图标
        langSwitcher.apply {
            fromArrow.setImageResource(R.drawable.icon_lang_select)
            toArrow.setImageResource(R.drawable.icon_lang_select)
            exchange.setImageResource(R.drawable.lang_s_v7)
        }

        // 获取传入的图片URI列表
        imageUris = intent.getStringArrayListExtra("uri")
        // The whole block, including the crop listener, is skipped when the uri extra is absent.
        imageUris?.let { uris ->
            binding.imagePager.setAdapter(imageAdapter)
            imageAdapter.setData(uris, true, false)

            // 根据图片数量更新页码显示
            if (uris.size > 1) {
                binding.imageCount.visibility = View.VISIBLE
                binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPage = position
                        updateImageCount()
                    }
                })
            } else {
                binding.imageCount.visibility = View.GONE
            }

            // 设置裁剪状态监听
            imageAdapter.setCropListener(object : ImageEditAdapter.OnCropStateListener {
                // The crop button's label follows the adapter's mode, so the same button both
                // enters crop mode and cancels it through toggleCrop.
                override fun onCropStateChanged(isInCropMode: Boolean) {
                    if (isInCropMode) {
                        binding.operationCrop.setText(R.string.crop_text_cancel)
                    } else {
                        binding.operationCrop.setText(R.string.crop_text)
                    }
                }
            })
        }

        // 设置事件监听
        binding.close.setOnClickListener { onLangConfirmClick(it) }
        binding.operationRecog.setOnClickListener { onDoneClick(it) }
        binding.operationLeft.setOnClickListener { onRotateClick(it) }
        binding.operationRight.setOnClickListener { onFlipClick(it) }
        binding.operationCrop.setOnClickListener { onResetClick(it) }

        setupLangSwitcher()

        // 等待视图布局完成后设置画布尺寸
        binding.imagePager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed at once so the canvas size is passed only on the first
                // layout; before layout the pager's width and height are not yet measured.
                binding.imagePager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                imageAdapter.setCanvasSize(binding.imagePager.width, binding.imagePager.height)
            }
        })

        // Sets the first count text, for example 1 and 3 for three images, even when the counter
        // is hidden.
        updateImageCount()
    }

    private fun setupLangSwitcher() {
        binding.langBar.setType(1)
        binding.langBar.setFromLang(fromLang)
        binding.langBar.setToLang(toLang)
    }

    fun updateImageCount() {
        // Runs on every page selection and once at the end of onCreate; the format string receives
        // the one-based page and the list size.
        imageAdapter.currentPosition = currentPage
        binding.imageCount.text = String.format(resources.getString(R.string.multi_count), currentPage + 1, imageUris?.size)
    }

    private fun onRotateClick(view: View) {
        imageAdapter.rotateLeft()
    }

    private fun onFlipClick(view: View) {
        imageAdapter.rotateRight()
    }

    private fun onResetClick(view: View) {
        imageAdapter.toggleCrop()
    }

    private fun onDoneClick(view: View) {
        // The saved list goes out under resultList next to the languages now in the bar, which may
        // differ from the ones passed in.
        val resultUris = imageAdapter.saveImages()
        val result = Intent().apply {
            putStringArrayListExtra("resultList", resultUris)
            putExtra("fromLang", binding.langBar.getFromLang())
            putExtra("toLang", binding.langBar.getToLang())
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun onLangConfirmClick(view: View) {
        // This exit also ends with RESULT_OK but carries no resultList, so a caller tells the two
        // exits apart by that extra.
        val result = Intent().apply {
            putExtra("fromLang", binding.langBar.getFromLang())
            putExtra("toLang", binding.langBar.getToLang())
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
