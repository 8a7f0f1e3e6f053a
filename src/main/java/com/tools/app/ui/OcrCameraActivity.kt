/*
 * Runs the camera screen where the user photographs or picks images and hands them to
 * PicTranslateActivity. Capture modes come from TranslateOptions and appear in a horizontal
 * snapping list, and currentMode always follows the centred or tapped item. In multi mode each
 * capture is added to the parallel imagePaths and imageRotations lists until the thumbnail is
 * tapped. Otherwise a single capture, or any gallery pick, goes straight to showResult. On a
 * background dispatcher, showResult compresses the images with Luban, combines each file's EXIF
 * rotation with the device rotation, rewrites rotated bitmaps, and then starts the translate
 * screen on the main thread.
 */
package com.tools.app.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.ActivityOcrBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.EventKeys2
import com.tools.app.base.BaseActivity
import com.tools.app.common.CameraHelper
import com.tools.app.common.FileUtils
import com.tools.app.common.dpToPxInt
import com.tools.app.common.extractUris
import com.tools.app.common.isFastClick
import com.tools.app.common.loadCircleImage
import com.tools.app.common.addClickScale as setClickScale
import com.tools.app.flowbus.observeEvent
import com.tools.app.translate.SpacingDecoration
import com.tools.app.translate.TranslateOptions
import com.tools.app.ui.adapter.CaptureModeAdapter
import com.tools.app.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

class OcrCameraActivity : BaseActivity() {

    companion object {
        /**
         * Puts the caller's source tag under the "from" extra, which mFrom reads back; it defaults
         * to empty when not given.
         */
        fun start2(context: Context, from: String = "") {
            val intent = Intent(context, OcrCameraActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityOcrBinding.inflate(layoutInflater) }
    private var audioManager: AudioManager? = null
    private var shutterSound: MediaActionSound? = null
    private var orientationListener: OrientationListener? = null
    /**
     * Index into the mode list, and also the adapter's selected position; isMultiMode and
     * getModeName both take it.
     */
    private var currentMode = 0
    private lateinit var module: TranslateOptions
    /**
     * Parallel to imageRotations: the entries at the same index belong to the same capture, and
     * showResult reads rot[index] against them.
     */
    private val imagePaths = arrayListOf<String>()
    private val imageRotations = arrayListOf<Int>()
    /**
     * Shared by setupViews and scrollToSelected so the snap distance is measured with the same
     * layout manager the list uses.
     */
    val snapHelper = LinearSnapHelper()
    val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Falls back to empty when the extra is missing; it is passed both to the language bar and to
     * PicTranslateActivity.
     */
    private val mFrom by lazy { intent.getStringExtra("from") ?: "" }
    // 闪光灯模式: 2 关闭, 3 开启
    private var flashMode = 2

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        module = TranslateOptions("")
        // The starting mode must be set before setupViews, because the adapter selection and the
        // initial scroll read it.
        currentMode = module.getDefaultMode()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        setContentView(binding.root)
        hostCameraPreview(binding.root, savedInstanceState)
        setupViews()
        // Any KILL_PAGE event closes this screen.
        observeEvent<Any>(EventKeys2.KILL_PAGE) {
            finish()
        }
        FunReportSdk.getInstance().reportEvent("p_t_c")
    }

    override fun onPause() {
        super.onPause()
        // Stops orientation sensor callbacks while the screen is not in the foreground; onResume
        // turns them back on.
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun onDestroy() {
        // Frees the native sound resources before the activity is torn down, and the null lets a
        // later capture build a fresh instance.
        shutterSound?.release()
        shutterSound = null
        super.onDestroy()
    }

    private fun getFromLanguage() = mFrom

    private fun isMultiMode() = module.isMultiMode(currentMode)

    private fun setupViews() {
        // Pushes the language bar below the status bar, using the inset height plus 5dp; for
        // example, a 63px status bar with 5dp = 15px gives a 78px top margin.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val layoutParams = binding.langBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                dpToPxInt(5) + WindowInsetsCompat.toWindowInsetsCompat(insets)
                    .getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.langBar.layoutParams = layoutParams
            // Removing the listener makes the margin apply only once, so later inset dispatches do
            // not reposition the bar.
            binding.root.setOnApplyWindowInsetsListener(null)
            insets
        }
        updateMultiImageVisibility(module.getModeName(currentMode))
        binding.langBar.setFunction(getFromLanguage())
        binding.langBar.updateAutoFromLang()
        binding.langBar.setType(1)
        binding.close.setOnClickListener(::onBackClick)
        binding.history.setOnClickListener(::onRecordsClick)
        // 拍摄按钮点击
        binding.capture.setClickScale(0.8f)
        binding.capture.setOnClickListener(::onCaptureClick)
        binding.gallery.setOnClickListener(::onAlbumClick)
        binding.flash.setImageResource(if (flashMode == 3) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
        binding.flash.setOnClickListener(::onFlashToggleClick)
        // A null or empty label list hides the whole mode selector, and currentMode then stays at
        // the default.
        module.getCaptureModeLabels()?.takeIf { it.isNotEmpty() }?.also { modeList ->
            binding.modeRecyclerview.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(binding.modeRecyclerview)
            binding.modeRecyclerview.addItemDecoration(SpacingDecoration())
            val modeAdapter = CaptureModeAdapter().apply {
                setModes(modeList)
                selectedPosition = currentMode
            }
            binding.modeRecyclerview.adapter = modeAdapter
            lifecycleScope.launch {
                // 先滚动到选中模式附近, 再居中对齐
                if (currentMode > 1) {
                    binding.modeRecyclerview.scrollToPosition(currentMode - 2)
                }
                // The pause gives the list time to lay out after the jump, so the selected item's
                // view exists before its snap distance is measured.
                delay(200)
                scrollToSelected(modeAdapter)
            }
            binding.modeRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only once scrolling settles does the centred, snapped item become the new
                    // mode.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerView = snapHelper.findSnapView(layoutManager)
                        centerView?.let {
                            val pos = layoutManager.getPosition(centerView as View)
                            // Returning early when the same mode is already selected avoids a full
                            // rebind and a repeated visibility update.
                            if (pos == currentMode) return@let
                            modeAdapter.selectedPosition = pos
                            currentMode = pos
                            modeAdapter.notifyDataSetChanged()
                            updateMultiImageVisibility(module.getModeName(currentMode))
                        }
                    }
                }
            })
            modeAdapter.listener = object : CaptureModeAdapter.OnItemClickListener {
                override fun chooseMode(view: View, pos: Int) {
                    // A tap on the mode already selected does nothing; any other tap selects it,
                    // rebinds, and after 200ms centres it in the list.
                    if (pos == currentMode) return
                    modeAdapter.selectedPosition = pos
                    currentMode = pos
                    modeAdapter.notifyDataSetChanged()
                    updateMultiImageVisibility(module.getModeName(currentMode))
                    lifecycleScope.launch {
                        delay(200)
                        scrollToSelected(modeAdapter)
                    }
                }
            }
        } ?: run {
            binding.captureModeLayout.visibility = View.GONE
        }
        enableOrientationListener()
    }

    private fun enableOrientationListener() {
        orientationListener = OrientationListener(this@OcrCameraActivity).apply { enable() }
    }

    class OrientationListener(context: Context?) :
        OrientationEventListener(context) {

        override fun onOrientationChanged(orientation: Int) {

            // Maps sensor degrees to values 0 to 3, the same numbers as the Surface.ROTATION
            // constants; for example 100 gives 1, 200 gives 2, 300 gives 3, while 10, 350 and the
            // unknown value -1 all give 0.
            val rotation = when (orientation) {

                in 45..135 -> 1   // 横屏
                in 136..225 -> 2  // 倒置
                in 226..315 -> 3  // 反向横屏
                else -> 0
            }

            CameraHelper.instance.setOrientation(rotation)
        }


    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRecordsClick(view: View) {
        PicTranslationRecordActivity.start(this)
    }

    private fun onCaptureClick(view: View) {
        // Taps within 800ms of the previous one are ignored.
        if (view.isFastClick(800))
            return
        // Stays disabled until the photo callback runs, so a second capture cannot start while one
        // is pending.
        binding.capture.isEnabled = false
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0
        // The shutter sound plays only when the system stream volume is above zero; the
        // MediaActionSound is created on first use and reused afterwards.
        if (currentVolume > 0) {
            (shutterSound ?: MediaActionSound().also { shutterSound = it }).play(MediaActionSound.SHUTTER_CLICK)
        }
        LogUtils.logInfo("currentVolume:$currentVolume")
        playCaptureFlash()
        CameraHelper.instance.takePicture(
            this,
            object : CameraHelper.PhotoResultCallback {
                override fun onPhotoSaved(
                    uri: Uri?,
                    rotation: Int
                ) {
                    binding.capture.isEnabled = true
                    // A null uri or path ends the callback silently, after re-enabling the button.
                    uri?.path?.let { originalPath ->
                        if (isMultiMode()) {
                            FunReportSdk.getInstance().reportEvent("cam_click_multi")
                            addMultiImage(originalPath, rotation)
                        } else {
                            FunReportSdk.getInstance().reportEvent("cam_click_single")
                            showResult(arrayListOf(originalPath), arrayListOf(rotation))
                        }
                    }
                }
            })
    }

    private fun onFlashToggleClick(view: View) {
        // Switches between the two modes and sends the new value to CameraHelper along with the
        // icon change.
        flashMode = if (flashMode == 3)
            2
        else
            3

        binding.flash.setImageResource(
            if (flashMode == 3)
                R.drawable.ic_flash_on
            else
                R.drawable.ic_flash_off
        )
        CameraHelper.instance.setFlashMode(flashMode)
    }

    private fun onMultiImageClick(view: View) {
        // Passes copies of the lists and clears the live ones at once, so later captures start a
        // new set.
        val paths = ArrayList(imagePaths)
        val rotations = ArrayList(imageRotations)
        clearMultiImages()
        showResult(paths, rotations)
    }

    private fun onAlbumClick(view: View) {
        FunReportSdk.getInstance().reportEvent("cam_album_click")
        mImagesLauncher.launch(isMultiMode())
    }

    private fun addMultiImage(path: String, rotation: Int) {
        // Blank paths are not stored, which keeps both lists the same length.
        if (path.isBlank()) return
        imagePaths.add(path)
        imageRotations.add(rotation)
        if (imagePaths.isNotEmpty()) {
            binding.multiImageContainer.visibility = View.VISIBLE
            binding.captureCount.text = imagePaths.size.toString()
            binding.multiImageThumb.loadCircleImage(path)
            binding.multiImageContainer.setOnClickListener(::onMultiImageClick)
        }
    }

    private fun updateMultiImageVisibility(name: String) {
        if (!isMultiMode()) {
            binding.multiImageContainer.visibility = View.GONE
        }
    }

    /**
     * Empties both lists and resets the thumbnail, the count and the visibility together, so the
     * stored data and the UI stay consistent.
     */
    private fun clearMultiImages() {
        imagePaths.clear()
        imageRotations.clear()
        binding.multiImageContainer.visibility = View.GONE
        binding.captureCount.text = "0"
        binding.multiImageThumb.setImageResource(0)
    }

    /**
     * Flashes the overlay by fading it in over 50ms and back out over 50ms, then hides it, for
     * about 100ms in total.
     */
    private fun playCaptureFlash() {
        val vb = binding
        vb.overlay.alpha = 0f
        vb.overlay.visibility = View.VISIBLE

        vb.overlay.animate().alpha(1f)
            .setDuration(50)
            .withEndAction { fadeOutOverlay(vb) }
            .start()
    }

    private fun fadeOutOverlay(vb: ActivityOcrBinding) {
        vb.overlay.animate().alpha(0f)
            .setDuration(50)
            .withEndAction { hideOverlay(vb) }
            .start()
    }

    private fun hideOverlay(vb: ActivityOcrBinding) {
        vb.overlay.visibility = View.GONE
    }

    // 使用系统默认选择器
    private val mImagesLauncher = registerForActivityResult(PickImagesContract()) { uriList ->
        onImagesPicked(uriList)
    }

    /**
     * The Boolean input is whether multi mode is active and becomes EXTRA_ALLOW_MULTIPLE, so the
     * picker allows several images only in multi mode.
     */
    private class PickImagesContract(
        ) :
        ActivityResultContract<Boolean, List<Uri>>() {

        override fun createIntent(context: Context, input: Boolean): Intent {
            return Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
                .setType("image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            // A cancelled pick or a missing intent gives an empty list, and onImagesPicked then
            // does nothing.
            return intent.takeIf { resultCode == Activity.RESULT_OK }?.extractUris() ?: listOf()
        }
    }

    private fun onImagesPicked(uriList: List<Uri>?) {
        if (!uriList.isNullOrEmpty()) {
            // File copying runs off the main thread; a uri whose copy returns null is skipped.
            lifecycleScope.launch(Dispatchers.Default) {
                val list = arrayListOf<String>()
                for (uri in uriList) {
                    val newUri = FileUtils.copyUriToFile(App.instance, uri)
                    if (newUri != null) {
                        list.add(newUri)
                    }
                    // The loop stops as soon as the collected list holds more than 12 paths.
                    if (list.size > 12) {
                        break
                    }
                }
                // Gallery images pass no rotations, so only their EXIF orientation is applied, and
                // no scene transition is used.
                showResult(list, null, false)
            }
        }
    }

    private fun showResult(list: ArrayList<String>?, rot: ArrayList<Int>?, fade: Boolean = true) {
        lifecycleScope.launch(Dispatchers.Default) {
            val data = arrayListOf<String>()
            // Compression is a blocking call, which is why the whole method runs on
            // Dispatchers.Default.
            val compressedList = Luban
                .with(this@OcrCameraActivity)
                .load(list)
                .get()
            LogUtils.logInfo("showResult original:$list  compressedList:$compressedList")
            compressedList.forEachIndexed { index, file ->
                val exif = ExifInterface(file)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                LogUtils.logInfo("exif:$orientation")
                // Turns the EXIF orientation tag into degrees; tags without a rotation, including
                // mirrored ones, count as 0.
                var needRotationDegrees = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }

                // The device rotation recorded at capture time is applied only when rotation lists
                // were passed, that is, for camera shots.
                val rotation = if (rot != null) {
                    when (rot[index]) {
                        Surface.ROTATION_0 -> 0
                        Surface.ROTATION_90 -> 90
                        Surface.ROTATION_180 -> 180
                        Surface.ROTATION_270 -> 270
                        else -> 0
                    }
                } else {
                    0
                }
                LogUtils.logInfo("captured saved:$needRotationDegrees")
                LogUtils.logInfo("device degree :$rotation")

                var newPath = file.absolutePath
                // EXIF and device rotation add modulo 360; for example EXIF 90 plus ROTATION_270
                // (270) gives 0, so the compressed file is kept as is, while 90 plus 90 gives 180
                // and the bitmap is rewritten.
                needRotationDegrees = (needRotationDegrees + rotation) % 360
                if (needRotationDegrees != 0) {
                    FileUtils.decodeSampledBitmap(newPath)
                        ?.let { bitmap ->
                            FileUtils.rotateBitmap(
                                bitmap,
                                needRotationDegrees
                            )
                        }.let { bitmap ->
                            val savedPath = FileUtils.saveBitmap(this@OcrCameraActivity, bitmap)
                            if (!savedPath.isNullOrEmpty()) newPath = savedPath
                        }
                }
                // When no rotated copy is saved, the compressed file's own path is used.
                if (!TextUtils.isEmpty(newPath)) data.add(newPath)
            }

            // Starting an activity needs the main thread, and so do the view reads for the
            // language codes.
            withContext(Dispatchers.Main) {
                PicTranslateActivity.start(
                    this@OcrCameraActivity,
                    data,
                    binding.langBar.getFromLang(),
                    binding.langBar.getToLang(),
                    getFromLanguage(),
                    if (fade) ActivityOptions.makeSceneTransitionAnimation(this@OcrCameraActivity) else null
                )
                // Gallery results and single-mode captures reset the multi-image state here; in
                // multi mode, onMultiImageClick has already cleared it.
                if (rot == null || !isMultiMode()) clearMultiImages()
            }
        }
    }

    private fun scrollToSelected(modeAdapter: CaptureModeAdapter) {
        // Gives up if the selected item has no bound view yet.
        val view = modeAdapter.selectedView ?: return

        // The snap helper returns the x and y offsets between the view and the snap position; only
        // the horizontal part is scrolled, which centres the selected mode.
        val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return

        val dx = distance[0]
        if (dx != 0) {
            binding.modeRecyclerview.scrollBy(dx, 0)
        }
    }
}
