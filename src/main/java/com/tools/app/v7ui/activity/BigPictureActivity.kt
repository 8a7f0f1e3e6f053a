/*
 * Displays a swipeable full-screen pager of translation results parsed from the JSON "bean" extra,
 * opening at the "position" extra. The pager callback keeps the selected page index in
 * currentPosition. Every action reads images[currentPosition]: saving its pasted image, sharing
 * its result, or previewing its source and target summaries. Starter.start packs both extras into
 * the intent, and onCreate wires the views before loading the data into the adapter.
 */
package com.tools.app.v7ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.BigPictureActivityBinding
import app.model.PathResultBean
import com.bxg.goldtrans.k1.R
import com.google.gson.reflect.TypeToken
import com.tools.app.App
import com.tools.app.audio.AudioHelper
import com.tools.app.base.BaseActivity
import com.tools.app.common.GSON
import com.tools.app.common.dpToPxInt
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.common.setClickListeners
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.v7ui.dialog.ImagePairAdapter
import com.tools.app.v7ui.dialog.ShareDialog2
import com.tools.app.v7ui.dialog.TextPreviewDialog
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FileSaver
import com.tools.app.common.showToastById

class BigPictureActivity : BaseActivity() {

    // Properties
    // The binding's static inflate method is looked up reflectively
    private val mBinding: BigPictureActivityBinding by lazy {
        BigPictureActivityBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BigPictureActivityBinding
    }
    /**
     * Raw JSON list supplied through Starter.start; falls back to "{}" when the extra is absent.
     */
    private val beanStr by lazy { intent.getStringExtra("bean") ?: "{}" }
    private val position: Int by lazy { intent.getIntExtra("position", 0) }
    /**
     * Index of the shown page; it stays 0, the pager's first page, until the pager reports a
     * selection.
     */
    private var currentPosition: Int = 0
    private var images: ArrayList<PathResultBean> = arrayListOf()
    /**
     * Created with the activity as its context; it receives images in initData.
     */
    private val adapter: ImagePairAdapter = ImagePairAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        setContentView(mBinding.root)
        initView()
        initData()
    }

    // Initialize UI components
    private fun initView() {
        mBinding.run {
            // Runs on the first insets dispatch and moves the back button below the status bar,
            // using the status bar height plus dpToPxInt(17) as the top margin. It then
            // unregisters itself, so later insets never change the margin.
            root.setOnApplyWindowInsetsListener { _, insets ->
                val statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets)
                    .getInsets(WindowInsetsCompat.Type.statusBars()).top
                val marginLayoutParams = bigBack.layoutParams as ConstraintLayout.LayoutParams
                marginLayoutParams.topMargin = statusBarHeight + dpToPxInt(17)
                bigBack.layoutParams = marginLayoutParams
                root.setOnApplyWindowInsetsListener(null)
                // The insets are returned unconsumed.
                insets
            }
            // Back button click listener
            bigBack.setOnClickListener { onBackClick(it) }

            // Save and save image button click listeners
            setClickListeners(arrayOf(bigSaveImg, bigSave)) {
                ensureWriteStoragePermission(this@BigPictureActivity) {
                    // Saving runs on the IO dispatcher. The empty handler discards any exception,
                    // so the success toast appears only when saveFile returns normally.
                    lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                        val path = images[currentPosition].result.pasteImagePath
                        FileSaver.saveFile(
                            FileInputStream(path),
                            App.instance,
                            AudioHelper.getFileName(path),
                            null
                        )
                        showToastById(R.string.save_success)
                    }
                }
            }

            // Export button click listener
            bigExport.setOnClickListener { onShareClick(it) }

            setClickListeners(arrayOf(bigTextImg, bigText)) {
                // Previews the source and target summaries of the currently selected result.
                val dialog = TextPreviewDialog(
                    this@BigPictureActivity,
                    images[currentPosition].result.sourceSummary,
                    images[currentPosition].result.targetSummary
                )
                dialog.show()
            }
        }
    }

    // Initialize data and setup ViewPager2
    private fun initData() {
        images = GSON.fromJson(
            beanStr,
            object : TypeToken<ArrayList<PathResultBean>>() {}.type
        )
        mBinding.viewPager.adapter = adapter
        // Registered before setData and before the jump to position, so that jump also updates
        // currentPosition, the counter and the switch.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                updateCount()
                // bigSwitch is shown only when the adapter reports the item at this page as ready.
                if (adapter.isItemReady(currentPosition)) {
                    mBinding.bigSwitch.visibility = View.VISIBLE
                } else {
                    mBinding.bigSwitch.visibility = View.GONE
                }
            }
        })
        adapter.setData(images)

        // Show image count if multiple images
        if (images.size > 1) {
            mBinding.imageCount.visibility = View.VISIBLE
            updateCount()
        }

        // Set current position if specified
        if (position > 0) {
            mBinding.viewPager.setCurrentItem(position, false)
        }
    }

    // Update image count display
    private fun updateCount() {
        // Shows a 1-based index. For example, currentPosition 2 with 5 images formats 3 and 5 into
        // multi_count.
        mBinding.imageCount.text = String.format(
            getString(R.string.multi_count),
            currentPosition + 1, images.size
        )
    }

    // Handle back button click
    private fun onBackClick(v: View) = finish()

    // Handle share button click
    private fun onShareClick(v: View) {
        // ShareDialog2 takes a list, so the single current result is wrapped in one.
        val list = arrayListOf<DocumentTranslateRequest>()
        list.add(images[currentPosition].result)
        val dialog = ShareDialog2(this, list)
        dialog.show()
    }

    // Starter object for launching the activity
    companion object Starter {
        /**
         * beanStr must use the JSON list format that initData parses, and position is the index of
         * the page to open first.
         */
        fun start(context: Activity, beanStr: String, position: Int) {
            val intent = Intent(context, BigPictureActivity::class.java)
            intent.putExtra("bean", beanStr)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun isTransparentStatusBar() = true

    override fun isLightStatusBar() = true
}
