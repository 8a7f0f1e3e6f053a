/*
 * Shows the images chosen for picture translation in a pager, along with their translated
 * renderings. The data comes either from translating each image path in turn or from reloading a
 * saved record from the database. onCreate picks the route: a record id in the intent leads to
 * loadRecord, and otherwise prepareTranslating decides whether to translate at once or to pass
 * through VipActivity first. startTranslating suspends on requestTranslation once per path,
 * collects the results in resultList and drops failed paths from uriList. The flags hasResult and
 * showOriginal decide which list ResultAdapter pages through, and the save, export and copy
 * handlers all read resultList.
 */
package com.tools.app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.app.App
import com.tools.app.EventKeys
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.FileUtils
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.getScreenHeight
import com.tools.app.common.isBaiduRestricted
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.mainHandler
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.request.TranslateListener
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.dialog.ShareDialog
import com.tools.app.ui.dialog.TextContentDialog
import com.tools.app.ui.view.LangBar
import com.tools.app.ui.vip.VipActivity
import app.binding.PicTranslateBinding
import com.tools.app.v7ui.dialog.MessageDialog
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.showToastById
import com.tools.app.common.GSON

class PicTranslateActivity : BaseActivity() {
    private val binding by lazy { PicTranslateBinding.inflate(layoutInflater) }
    /**
     * Image file paths taken from the intent, or an empty list when the extra is missing, as on a
     * record launch. The list is mutable because loadRecord appends the record's paths and
     * startTranslating removes paths that produced no result.
     */
    private val uriList by lazy {
        (intent.getStringArrayListExtra(UriList) ?: ArrayList()).toMutableList()
    }
    private val fromPage by lazy { intent.getStringExtra(FromPage) ?: "" }
    /**
     * Holds one translation result per successfully translated path, in the order of uriList.
     * startTranslating clears it at the start of each run and loadRecord fills it from stored
     * JSON, and it is saved, shared and copied as a whole.
     */
    private val resultList = ArrayList<DocumentTranslateRequest>()
    /**
     * When true and results exist, the pager shows the source images instead of the rendered
     * results.
     */
    private var showOriginal = false
    private val adapter = ResultAdapter()
    /**
     * Becomes true only after a run or a record load yields at least one result. The adapter, the
     * image click handler and the back prompt all check it.
     */
    private var hasResult = false
    /**
     * Set after a successful translation run, and it makes onBackPressed ask before leaving.
     */
    private var hasUnsaved = false
    /**
     * A value of -1 means no record was passed, so the screen translates the paths in the intent.
     */
    private val recordId: Long by lazy { intent.getLongExtra(RecordId, -1L) }
    /**
     * These three views are looked up as nullable, so every use goes through safe calls and
     * nothing happens if the layout lacks them.
     */
    private val toggleGroup by lazy { findViewById<Group?>(R.id.toggle_group) }
    private val toggleResultView by lazy { findViewById<View?>(R.id.toggle_result) }
    private val toggleOriginalView by lazy { findViewById<View?>(R.id.toggle_original) }
    /**
     * Keeps the delayed VIP launch posted by prepareTranslating so that onDestroy can remove it
     * from mainHandler before it fires.
     */
    private var pendingVipStart: Runnable? = null

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fade transitions are set on the window before the content view is installed, so they
        // apply to this screen's enter and exit.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        setContentView(binding.root)
        setupViews()
        // A stored record is shown as it is, while a new launch waits 2000 ms of scan animation
        // before any VIP screen, because only onCreate passes a nonzero delay.
        if (recordId != -1L) {
            loadRecord(recordId)
        } else {
            prepareTranslating(2000L)
        }
        FunReportSdk.getInstance()
            .reportEvent("cam_result_show")
    }

    override fun onDestroy() {
        // Cancels pending translations so that their listeners stop feeding a destroyed screen,
        // and drops the delayed VIP launch if it has not run yet.
        defaultTranslator.cancelAll()
        pendingVipStart?.let { mainHandler.removeCallbacks(it) }
        super.onDestroy()
    }


    private fun saveResultClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("cam_result_save")
        // Nothing is saved while translation is running or after it failed, since resultList is
        // empty in both cases.
        if (resultList.isEmpty()) {
            return
        }
        val pic = PicTranslation()
        // Carries the id of the record the screen was opened from, so the saved row keeps that id
        // rather than getting a new one.
        if (recordId != -1L) {
            pic.id = this.recordId
        }
        val images = JSONArray()
        var size = 0L
        // Stores the paths as a JSON array string, and size adds up the on-disk size of each image
        // file.
        for (uri in uriList) {
            images.put(uri)
            size += FileUtils.getFileSize(File(uri))
        }
        pic.imgPath = images.toString()
        pic.type = "TRANSLATE"
        // Serialises the whole result list with GSON, which is the form loadRecord parses back.
        pic.content = GSON.toJson(this.resultList)
        pic.size = size
        AppDatabase.getDatabase().getPicTranslationDao().save(pic)
        // Announces the save on the bus, then opens the record list and closes this screen.
        FlowBus.post(EventKeys.TRANSLATE_PIC_SAVED)
        PicTranslationRecordActivity.start(this)
        finish()
    }

    private fun exportClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("cam_result_export")
        if (resultList.isEmpty()){
            return
        }
        // The share dialog gets the whole result list plus the page now in view.
        ShareDialog(this,this.resultList, this.binding.viewPager.currentItem).show()
    }

    private fun copyTextClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("cam_result_text")
        // Each result adds its source summary and its target summary, each followed by a blank
        // line, so two results give "s1\n\nt1\n\ns2\n\nt2\n\n".
        val text = StringBuilder()
        for (item in this.resultList) {
            text.append(item.sourceSummary)
            text.append("\n\n")
            text.append(item.targetSummary)
            text.append("\n\n")
        }
        TextContentDialog(this@PicTranslateActivity, text.toString()).show()
    }

    private fun backClick(v: View) {
        onBackPressed()
    }

    /**
     * super is called only when nothing is unsaved. Otherwise a dialog asks first, and the wording
     * depends on whether a result exists.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (!hasUnsaved) {
            super.onBackPressed()
            return
        }
        MessageDialog(this)
            .setContent(
                getString(
                    if (this.hasResult) {
                        R.string.pic_back_prompt_save
                    } else {
                        R.string.pic_back_prompt
                    }
                ))
            .setButton(
                getString(R.string.ok)
            ) {
                confirmBackClick()
            }
            .show()
    }

    /**
     * Cancels translation work before closing so that no callback outlives the screen.
     */
    private fun confirmBackClick() {
        defaultTranslator.cancelAll()
        finish()
    }

    /**
     * Translation starts directly for a free camera source, when the feature flag is on or when
     * the restriction flag is set. Otherwise, with a positive delay, the scan runs for that long,
     * the translate button reappears and VipActivity opens with startTranslating as its callback.
     * With zero delay, as on a language change or a retranslate, VipActivity opens at once.
     */
    private fun prepareTranslating(delay: Long = 0L) {
        if (isCameraSource() || Data.isFeatureEnabled() || isBaiduRestricted) {
            startTranslating()
        } else if (delay > 0) {
            startScanAnimation()
            mainHandler.postDelayed(Runnable {
                stopScanAnimation()
                binding.translate.visibility = View.VISIBLE
                VipActivity.start(this, fromPage) {
                    startTranslating()
                }
            }.also { pendingVipStart = it }, delay)
        } else {
            VipActivity.start(this, fromPage) {
                startTranslating()
            }
        }
    }

    /**
     * Resets the result state and disables the language bar so that the languages cannot change
     * while paths are being sent.
     */
    private fun startTranslating() {
        hasResult = false
        binding.resultGroup.visibility = View.GONE
        toggleGroup?.visibility = View.GONE
        binding.langBar.setEnabled(false)
        startScanAnimation()
        resultList.clear()
        // Runs in lifecycleScope, so the loop is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val removeList = ArrayList<String>()
            // Paths are handled one at a time: each withContext waits for requestTranslation to
            // resume before the next path starts, so only one block touches resultList at a time.
            for (uri in uriList) {
                withContext(Dispatchers.IO) {
                    // some pictures may not translated
                    val result: DocumentTranslateRequest? = requestTranslation(uri)
                    if (result != null) {
                        this@PicTranslateActivity.resultList.add(result)
                    } else {
                        removeList.add(uri)
                    }
                }
            }
            stopScanAnimation()
            binding.langBar.setEnabled(true)
            // With no result at all, the screen shows a failure dialog whose button closes it.
            if (resultList.isEmpty()) {
                binding.translate.visibility = View.VISIBLE
                this@PicTranslateActivity.binding.resultGroup.visibility = View.GONE
                toggleGroup?.visibility = View.GONE
                MessageDialog(this@PicTranslateActivity)
                    .setTitle(getString(R.string.translate_fail_title))
                    .setContent(getString(R.string.pic_fail))
                    .setButton(
                        getString(R.string.retry_pic)
                    ) {
                        finish()
                    }.show()
                return@launch
            }
            // has result
            hasUnsaved = true
            binding.resultGroup.visibility = View.VISIBLE
            toggleGroup?.visibility = View.VISIBLE
            hasResult = true
            showOriginal = false
            // Failed paths are removed so that original mode pages only through images that have a
            // result. For example, with three paths where the second fails, both lists end with
            // two entries.
            uriList.removeAll(removeList)
            // A full refresh is needed because getItemCount now reads resultList instead of
            // uriList.
            adapter.notifyDataSetChanged()
            updateIndicator()
            binding.toggle.setText(
                if (showOriginal) {
                    R.string.original_pic
                } else {
                    R.string.translate_pic
                }
            )
            toggleResultView?.isSelected = !showOriginal
            toggleOriginalView?.isSelected = showOriginal
        }
    }

    /**
     * Runs the scanning line as a looping 4000 ms cycle. The line moves from 100 dp above its
     * place down to the screen height minus 145 dp, then back to 0. For a 2000 px screen at
     * density 3 that is 2000 - 435 = 1565 px at the 2000 ms midpoint.
     */
    private fun startScanAnimation() {
        binding.translate.visibility = View.GONE
        binding.scanText.visibility = View.VISIBLE
        binding.scanning.visibility = View.VISIBLE
        val screenHeight = getScreenHeight(App.instance)
        val hHeight = screenHeight - dpToPxInt(145)
        val animatorUp = ObjectAnimator.ofFloat(
            binding.scanning, View.TRANSLATION_Y,
            -dpToPx(100.0f), hHeight.toFloat(), 0f
        ).apply {
            duration = 4000L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        // The ten scale values are spread evenly over the 4000 ms. Scale stays at 1 until 4/9 of
        // the cycle and reaches -1 by 5/9, about 1778 ms to 2222 ms, so the line image flips near
        // the bottom turn.
        val animatorScale = ObjectAnimator.ofFloat(
            binding.scanning, View.SCALE_Y,
            1f, 1f, 1f, 1f, 1f, -1f, -1f, -1f, -1f, -1f
        ).apply {
            duration = 4000L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        val animatorSet = AnimatorSet().apply {
            playTogether(animatorUp, animatorScale)
        }
        animatorSet.start()
        // The set is kept in the view's tag, so stopScanAnimation can find and cancel it without a
        // field.
        binding.scanning.tag = animatorSet
    }

    private fun stopScanAnimation() {
        // The safe cast leaves nothing to cancel when no animation was started.
        val animatorSet = binding.scanning.tag as? AnimatorSet
        animatorSet?.cancel()
        binding.scanning.visibility = View.GONE
        binding.scanText.visibility = View.GONE
    }

    private fun toggleResultClick(view: View) {
        toggleShowOriginal()
    }

    private fun toggleOriginalClick(view: View) {
        toggleShowOriginal()
    }

    /**
     * Flips the view mode and updates the tip, the label and the selected state to match. A full
     * refresh follows because the item count switches between the two lists.
     */
    private fun toggleShowOriginal() {
        showOriginal = !showOriginal
        binding.toggleTip.setText(
            if (showOriginal) {
                R.string.pic_translate_toggle_result
            } else {
                R.string.pic_translate_toggle_original
            }
        )
        binding.toggle.setText(
            if (showOriginal) {
                R.string.original_pic
            } else {
                R.string.translate_pic
            }
        )
        toggleResultView?.isSelected = !showOriginal
        toggleOriginalView?.isSelected = showOriginal
        adapter.notifyDataSetChanged()
    }

    private fun openRecordClick(view: View) {
        PicTranslationRecordActivity.start(this)
    }

    /**
     * Each page is a single image view, with no extra layout.
     */
    inner class ResultViewHolder(val imageView: ShapeableImageView) : RecyclerView.ViewHolder(
        imageView
    )

    /**
     * Feeds the pager from resultList or uriList depending on hasResult and showOriginal.
     */
    inner class ResultAdapter : RecyclerView.Adapter<ResultViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            return ResultViewHolder(
                ShapeableImageView(this@PicTranslateActivity)
                    .apply {
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.MATCH_PARENT
                        )
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        // Only the two top corners are rounded, each by 20 dp.
                        shapeAppearanceModel =
                            ShapeAppearanceModel.builder()
                                .setTopLeftCorner(CornerFamily.ROUNDED, dpToPx(20f))
                                .setTopRightCorner(CornerFamily.ROUNDED, dpToPx(20f))
                                .build()
                        // Tapping an image switches between result and original, but only once a
                        // result exists.
                        setOnClickListener {
                            if (!hasResult) {
                                return@setOnClickListener
                            }
                            toggleShowOriginal()
                        }
                    }
            )
        }

        override fun getItemCount(): Int {
            // Before any result, or in original mode, the count is the number of source paths.
            return if (hasResult && !showOriginal) this@PicTranslateActivity.resultList.size else this@PicTranslateActivity.uriList.size
        }

        @SuppressLint("CheckResult")
        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            if (hasResult && !showOriginal) {
                val result = this@PicTranslateActivity.resultList[position]
                // Loading is skipped once the activity is finishing or destroyed, since Glide does
                // not accept a destroyed activity.
                if (isFinishing || isDestroyed) {
                    return
                }
                Glide
                    .with(this@PicTranslateActivity)
                    .load(File(result.pasteImagePath))
                    .into(holder.imageView)
            } else {
                val uri = this@PicTranslateActivity.uriList[position]
                if (isFinishing || isDestroyed) {
                    return
                }
                Glide
                    .with(this@PicTranslateActivity)
                    .load(File(uri))
                    .into(holder.imageView)
            }
        }

    }

    private fun setupViews() {
        // Places the language bar 5 dp below the status bar. The listener then removes itself, so
        // the margin is set only on the first insets dispatch.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val statusBarHeight =
                WindowInsetsCompat.toWindowInsetsCompat(insets)
                    .getInsets(WindowInsetsCompat.Type.statusBars()).top
            (binding.langBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = statusBarHeight + dpToPxInt(5)
            }.let {
                binding.langBar.layoutParams = it
            }
            binding.root.setOnApplyWindowInsetsListener(null)
            insets
        }
        binding.close.setOnClickListener {
            backClick(it)
        }
        binding.history.setOnClickListener {
            openRecordClick(it)
        }
        // The languages passed in are applied only when the from-language extra exists. They fall
        // back to "auto" and "zh" when an extra's value is null.
        this.binding.langBar.setFunction(this.fromPage)
        this.binding.langBar.applyDarkStyle()
        this.binding.langBar.setType(1)
        if (intent.hasExtra(FromLang)) {
            this.binding.langBar.setFromLang(intent.getStringExtra(FromLang) ?: "auto")
            this.binding.langBar.setToLang(intent.getStringExtra(ToLang) ?: "zh")
        }
        this.binding.langBar.setLanguageChangeCallback(object :
            LangBar.LanguageChangeCallback {
            override fun onLanguageChanged(from: String, to: String) {
                // Any language change reruns translation with no delay.
                prepareTranslating()
            }
        })

        this.binding.viewPager.adapter = this.adapter
        this.binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 1 of 5 items shows "2/5", and the dot indicator follows the same page.
                this@PicTranslateActivity.binding.count.text =
                    (position + 1).toString() + "/" + this@PicTranslateActivity.adapter.itemCount
                this@PicTranslateActivity.binding.indicator.current = position
            }
        })

        // Sets the initial tip to match showOriginal, which is false at this point.
        binding.toggleTip.setText(
            if (showOriginal) {
                R.string.pic_translate_toggle_result
            } else {
                R.string.pic_translate_toggle_original
            }
        )
        binding.translate.setOnClickListener {
            retranslateClick(it)
        }
        binding.save.setOnClickListener {
            saveResultClick(it)
        }
        binding.export.setOnClickListener {
            exportClick(it)
        }
        binding.text.setOnClickListener {
            copyTextClick(it)
        }
        toggleResultView?.setOnClickListener {
            toggleResultClick(it)
        }
        toggleOriginalView?.setOnClickListener {
            toggleOriginalClick(it)
        }
        // Sizes the indicator from the source paths before any result exists.
        updateIndicator()
    }

    private fun isCameraSource(): Boolean {
        // Counts as a free source only when launched from the camera and camera use is free.
        return "CAMERA" == fromPage && Data.isCameraFree()
    }

    private fun retranslateClick(v: View) {
        prepareTranslating()
    }

    /**
     * Jumps back to the first page and shows the count and the dots only for more than one item.
     * Three items show "1/3", while a single item hides both.
     */
    private fun updateIndicator() {
        if (adapter.itemCount > 0) {
            binding.viewPager.setCurrentItem(0)
        }
        binding.indicator.total = adapter.itemCount
        if (adapter.itemCount > 1) {
            binding.count.visibility = View.VISIBLE
            binding.count.text = ("1/${adapter.itemCount}")
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.count.visibility = View.GONE
            binding.indicator.visibility = View.GONE
        }
    }

    private fun loadRecord(id: Long) {
        // Any exception from the database or the JSON parse shows the failure message and closes
        // the screen. The return inside the block exits loadRecord.
        runCatching {
            val manualRecord = AppDatabase.getDatabase().getPicTranslationDao().getById(id)
            if (manualRecord == null) {
                finish()
                return
            }
            // The record holds its paths and its results as JSON, and a null parse result counts
            // as an empty list.
            uriList.addAll(manualRecord.imageArrayList())
            resultList.addAll(
                GSON.fromJson<List<DocumentTranslateRequest>>(
                    manualRecord.content,
                    ParameterizedTypeImpl(DocumentTranslateRequest::class.java)
                ) ?: emptyList()
            )
            // A record missing either images or results is deleted from the database before the
            // screen closes.
            if (uriList.isEmpty() || resultList.isEmpty()){
                AppDatabase.getDatabase().getPicTranslationDao().deleteByIds(listOf(id))
                showToastById(R.string.failed_to_view_pic_record)
                finish()
                return
            }
            binding.translate.visibility = View.GONE
            binding.resultGroup.visibility = View.VISIBLE
            toggleGroup?.visibility = View.VISIBLE
            hasResult = true
            showOriginal = false
            adapter.notifyDataSetChanged()
            updateIndicator()
            // The language bar takes its languages from the first stored result.
            resultList.firstOrNull()?.let { result ->
                binding.langBar.setFromLang(result.source)
                binding.langBar.setToLang(result.target)
            }
            binding.toggle.setText(
                if (showOriginal) {
                    R.string.original_pic
                } else {
                    R.string.translate_pic
                }
            )
            toggleResultView?.isSelected = !showOriginal
            toggleOriginalView?.isSelected = showOriginal
        }.onFailure {
            showToastById(R.string.failed_to_view_pic_record)
            finish()
        }
    }

    /**
     * Turns the translator's callbacks into a suspend call that returns the result from onResult
     * or null from onFinish. The isActive checks mean only the first callback resumes the
     * coroutine, so an onFinish after a result is ignored. The languages are read from the
     * language bar each time a path is sent.
     */
    private suspend fun requestTranslation(path: String) =
        suspendCancellableCoroutine<DocumentTranslateRequest?> { cont ->
            val translator = defaultTranslator
            translator.synthesize(
                path, binding.langBar.getFromLang(), binding.langBar.getToLang(),
                object : TranslateListener {
                    override fun onResult(result: DocumentTranslateRequest) {
                        if (cont.isActive) {
                            cont.resume(result)
                        }
                    }

                    override fun onFinish() {
                        if (cont.isActive) {
                            cont.resume(null)
                        }
                    }

                }
            )
        }

    /**
     * Holds the intent extra keys shared by the two launchers and by the activity's lazy fields.
     */
    companion object Launcher {
        private const val UriList = "uri"
        private const val FromLang = "fromLang"
        private const val ToLang = "toLang"
        private const val FromPage = "fromPage"
        private const val RecordId = "id"

        /**
         * Languages are added only when non-null, so a null fromLang leaves the language bar at
         * its own defaults. The options bundle carries any shared transition.
         */
        fun start(
            context: Activity,
            uri: ArrayList<String>,
            fromLang: String?,
            toLang: String?,
            from: String,
            options: ActivityOptions?
        ) {
            val intent = Intent(context, PicTranslateActivity::class.java)
            intent.putExtra(UriList, uri)
            fromLang?.let {
                intent.putExtra(FromLang, it)
            }
            toLang?.let {
                intent.putExtra(ToLang, it)
            }
            intent.putExtra(FromPage, from)
            context.startActivity(intent, options?.toBundle())
        }

        fun startFromRecord(context: Context, id: Long?) {
            val intent = Intent(context, PicTranslateActivity::class.java)
            // A null id becomes -1, which sends onCreate down the translation route with an empty
            // path list instead of loadRecord.
            intent.putExtra(RecordId, id ?: -1L)
            intent.putExtra(FromPage, "record")
            context.startActivity(intent)
        }
    }
}
