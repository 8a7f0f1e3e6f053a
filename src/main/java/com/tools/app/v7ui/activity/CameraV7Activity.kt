/*
 * Runs a camera screen that takes photos, or picks them from the gallery, and hands the images
 * back to the caller. Each shot is stored with the device rotation code that OrientationListener
 * feeds into CameraHelper, in the parallel lists croppedPaths and rotations. showResult compresses
 * the collected images with Luban and rotates each one by its EXIF angle plus that device angle.
 * It then either opens CropPictureActivity or finishes with the "resultList", "fromLang" and
 * "toLang" extras. A horizontal mode strip picks single or multi capture, and every mode switch
 * clears the collected images.
 */
package com.tools.app.v7ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import com.tools.app.ui.hostCameraPreview
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.common.CameraHelper
import com.tools.app.common.FileUtils
import com.tools.app.common.dpToPxInt
import com.tools.app.common.extractUris
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.isFastClick
import com.tools.app.common.isLanguageAvailable
import com.tools.app.common.loadCircleImage
import com.tools.app.translate.SpacingDecoration
import com.tools.app.translate.TranslateOptions
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.adapter.CameraModeAdapter
import app.binding.ActivityCameraBinding as ActivityCameraV7Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import com.tools.app.common.addClickScale

class CameraV7Activity : BaseActivity() {

    /**
     * Inflated lazily, so the first access (setContentView in onCreate) creates the view tree.
     */
    private val binding: ActivityCameraV7Binding
        by lazy { ActivityCameraV7Binding.inflate(layoutInflater) }
    private var audioManager: AudioManager? = null
    /**
     * Created on the first audible shutter press and released in onDestroy.
     */
    private var shutterSound: MediaActionSound? = null
    /**
     * Paths of captured images; kept index-aligned with rotations by addImage and clearInput.
     */
    private val croppedPaths = ArrayList<String>()
    /**
     * Rotation codes reported with each photo; showResult maps 1, 2 and 3 to 90, 180 and 270
     * degrees and anything else to 0.
     */
    private val rotations = ArrayList<Int>()
    private var orientationListener: OrientationListener? = null
    /**
     * Position of the selected capture mode in the mode strip; starts at module.getDefaultMode().
     */
    private var modeIndex = 0
    private lateinit var module: TranslateOptions
    /**
     * The snap helper and layout manager are shared by the mode strip, the scroll listener and
     * scrollToSelected, so snap distances are measured against the same layout.
     */
    val snapHelper: LinearSnapHelper = LinearSnapHelper()

    val layoutManager: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    /**
     * Picked images are copied to local files on the IO dispatcher; URIs that fail to copy are
     * dropped. The result goes to showResult with no rotations and goto false, so gallery images
     * skip the crop screen and return straight to the caller.
     */
    private val pickImagesLauncher = registerForActivityResult(PickImagesContract()) { uris ->
        if (!uris.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val paths = mutableListOf<String>()
                uris.forEach { uri ->
                    val path = FileUtils.copyUriToFile(App.instance, uri)
                    if (path != null) {
                        paths.add(path)
                    }
                }

                showResult(ArrayList(paths), null, false)
            }
        }
    }

    /**
     * The extras written by buildIntent; a missing extra becomes an empty string.
     */
    private val fromValue: String
        by lazy { intent.getStringExtra("from") ?: "" }

    private val fromLangValue: String
        by lazy { intent.getStringExtra("fromLang") ?: "" }

    private val toLangValue: String
        by lazy { intent.getStringExtra("toLang") ?: "" }

    /**
     * Centres the selected mode item by scrolling horizontally by the snap distance. It does
     * nothing if the item has no view yet or is already snapped (x distance 0).
     */
    private fun scrollToSelected(adapter: CameraModeAdapter) {
        val targetView = adapter.getSelectedView() ?: return
        val targetDistance =
            snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)
        targetDistance ?: return
        if (targetDistance[0] != 0) {
            binding.modeRecyclerview.smoothScrollBy(
                targetDistance[0],
                0
            ) // 平滑滚动到目标位置
        }
    }

    private fun enableOrientationListener() {
        orientationListener = OrientationListener(this)
        orientationListener?.enable()
    }

    /**
     * module must be created before setupViews, which reads its mode labels and default mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = resources.getColor(R.color.F2C2C36)
        module = TranslateOptions("")
        modeIndex = module.getDefaultMode()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        setContentView(binding.root)
        hostCameraPreview(binding.root, savedInstanceState)
        setupViews()

        binding.langBar.viewBinding.apply {
            fromArrow.setImageResource(R.drawable.icon_lang_select)
            toArrow.setImageResource(R.drawable.icon_lang_select)
            this.exchange.setImageResource(R.drawable.lang_s_v7)
        }

        FunReportSdk.getInstance().reportEvent("p_t_c")
    }

    /**
     * The listener is created in setupViews during onCreate, so it already exists when onResume
     * first enables it.
     */
    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun onDestroy() {
        shutterSound?.release()
        shutterSound = null
        super.onDestroy()
    }

    /**
     * The insets listener clears itself after its first call, so the language bar gets a single
     * top margin of 5 dp plus the system bar height. For example, with a 24 dp status bar the
     * margin is 29 dp in pixels.
     */
    private fun setupViews() {
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val layoutParams = binding.langBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = dpToPxInt(5) + WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(
                WindowInsetsCompat.Type.systemBars()
            ).top
            binding.langBar.layoutParams = layoutParams
            binding.root.setOnApplyWindowInsetsListener(null)
            insets
        }
        onLangChanged(module.getModeName(modeIndex))
        binding.langBar.setFunction(fromValue)
        binding.langBar.applyDarkTheme()
        binding.langBar.setType(1)
        // Each unavailable language shows the mask hint. Because showMuskHint only acts while the
        // mask is hidden, the from-language wins when both are unavailable.
        if (isLanguageAvailable(1, fromLangValue)) {
            binding.langBar.setFromLang(fromLangValue)
        } else {
            showMuskHint(getLanguageDisplayName(fromLangValue))
        }

        if (isLanguageAvailable(1, toLangValue)) {
            binding.langBar.setToLang(toLangValue)
        } else {
            showMuskHint(getLanguageDisplayName(toLangValue))
        }

        binding.close.setOnClickListener { finish() }

        // 拍照按钮
        binding.capture.addClickScale(0.8f)
        // Taps within 800 ms are ignored. The button also stays disabled until onPhotoSaved
        // re-enables it, which prevents overlapping captures.
        binding.capture.setOnClickListener {
            if (it.isFastClick(800)) return@setOnClickListener
            binding.capture.setEnabled(false)
            // A null audio manager counts as volume 0, so no shutter sound plays.
            val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0
            if (currentVolume > 0) { // 只有在系统音量大于0时才播放声音
                val sound = shutterSound ?: MediaActionSound().also { shutterSound = it }
                sound.play(MediaActionSound.SHUTTER_CLICK)
            }

            LogUtils.logDebug("currentVolume:" + currentVolume)
            flashScreen() // 闪烁动画
            CameraHelper.instance.takePicture(
                this@CameraV7Activity,
                object : CameraHelper.PhotoResultCallback {
                    override fun onPhotoSaved(uri: Uri?, rotation: Int) {
                        binding.capture.setEnabled(true)
                        // The URI's path is used as a file path. Multi mode appends the shot,
                        // while single mode replaces any earlier one.
                        uri?.path?.let {
                            if (isMultiMode()) {
                                FunReportSdk.getInstance().reportEvent("cam_click_multi")
                                addImage(it, rotation, false)
                            } else {
                                FunReportSdk.getInstance().reportEvent("cam_click_single")
                                addImage(it, rotation, true)
                            }
                        }
                    }
                })
        }

        // 添加图片
        binding.cameraInputView.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("cam_album_click")
            // Multiple selection is allowed only in multi mode.
            pickImagesLauncher.launch(isMultiMode())
        }
        // 输出图片
        binding.cameraCropView.setOnClickListener {
            // Sends the collected images through compression and rotation, then on to the crop
            // screen.
            showResult(croppedPaths, rotations, true)
        }

        // When no labels exist, the strip is hidden and modeIndex keeps its default.
        val modeLabels = module.getCaptureModeLabels()
        if (!modeLabels.isNullOrEmpty()) {
            binding.modeRecyclerview.apply {
                layoutManager = this@CameraV7Activity.layoutManager
                snapHelper.attachToRecyclerView(this)
                addItemDecoration(SpacingDecoration())
                CameraModeAdapter().also { adapter ->
                    adapter.replaceItems(modeLabels)
                    adapter.setSelectedPosition(modeIndex)
                    setAdapter(adapter)

                    // Jumping to two items before the target brings it near the viewport so its
                    // view exists. The 200 ms delay gives the list time to lay out before
                    // scrollToSelected measures it.
                    lifecycleScope.launch {
                        if (modeIndex > 1) {
                            scrollToPosition(modeIndex - 2)
                        }
                        delay(200)
                        scrollToSelected(adapter)
                    }
                    // 监听滚动，实时切换 UI 选中状态
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Only a settled scroll changes the mode. The snapped item's position
                            // becomes the new mode, and onLangChanged then discards images taken
                            // in the old mode.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                snapHelper.findSnapView(this@CameraV7Activity.layoutManager)?.let {
                                    val targetPos = this@CameraV7Activity.layoutManager.getPosition(it)
                                    if (targetPos != modeIndex) {
                                        adapter.setSelectedPosition(targetPos)
                                        modeIndex = targetPos
                                        adapter.notifyDataSetChanged()
                                        onLangChanged(module.getModeName(modeIndex))
                                    }
                                }
                            }
                        }
                    })

                    adapter.setOnItemClickListener(object :
                        CameraModeAdapter.OnCameraModeClickListener {
                        // Tapping a different mode selects it immediately, then snaps it to the
                        // centre once the list has redrawn.
                        override fun onItemClick(view: View, position: Int) {
                            if (position != modeIndex) {
                                adapter.setSelectedPosition(position)
                                modeIndex = position
                                adapter.notifyDataSetChanged()
                                onLangChanged(module.getModeName(modeIndex))
                                lifecycleScope.launch {
                                    delay(200)
                                    scrollToSelected(adapter)
                                }
                            }
                        }
                    })

                }
            }
        } else {
            binding.modeRecyclerview.visibility = View.GONE
        }

        // 启用屏幕方向监听
        enableOrientationListener();
    }

    /**
     * Shows the mask only if it is currently hidden, fills the message with the language name, and
     * hides the mask on tap.
     */
    private fun showMuskHint(lang: String) {
        if (binding.muskGroup.visibility == View.GONE) {
            binding.muskGroup.visibility = View.VISIBLE
            binding.muskText.text = String.format(getString(R.string.musk_text), lang)
            binding.muskView.setOnClickListener {
                binding.muskGroup.visibility = View.GONE
            }
        }
    }

    /**
     * When isOne is true, both lists are cleared first, so single mode holds exactly one image.
     * Blank paths are ignored and leave the lists untouched. The counter badge appears only in
     * multi mode; for example, a third multi shot shows "3".
     */
    private fun addImage(path: String, rotations: Int, isOne: Boolean) {
        if (path.isBlank()) {
            return
        }

        if (isOne) {
            croppedPaths.clear()
            this.rotations.clear()
        }

        croppedPaths.add(path)
        this.rotations.add(rotations)
        if (croppedPaths.size > 0) {
            binding.cameraInputView.visibility = View.GONE
            binding.cameraCropView.visibility = View.VISIBLE
            binding.cameraOutputView.visibility = View.VISIBLE
            if (isOne) {
                binding.cropCount.visibility = View.GONE
            } else {
                binding.cropCount.visibility = View.VISIBLE
                binding.cropCount.text = "${croppedPaths.size}"
            }

            binding.cropImage.loadCircleImage(path)
            // The output button returns the images directly without the crop screen. The crop view
            // button opens the crop screen instead.
            binding.cameraOutputView.setOnClickListener {
                showResult(croppedPaths, this.rotations, false)
            }
        }
    }

    /**
     * Resets both lists together and restores the album button in place of the crop and output
     * buttons.
     */
    private fun clearInput() {
        croppedPaths.clear()
        rotations.clear()
        binding.cameraOutputView.visibility = View.GONE
        binding.cropImage.setImageResource(0)
        binding.cameraInputView.visibility = View.VISIBLE
        binding.cameraCropView.visibility = View.GONE
    }

    /**
     * The lists are copied before the IO work, so later changes to croppedPaths or rotations do
     * not affect a job already running. goto selects between opening the crop screen and finishing
     * with the result.
     */
    private fun showResult(
        originalList: ArrayList<String>,
        rotations: ArrayList<Int>?,
        goto: Boolean
    ) {
        val paths = ArrayList(originalList)
        val rotationList = rotations?.let { ArrayList(it) }
        lifecycleScope.launch(Dispatchers.IO) {
            val correctedList = ArrayList<String>()
            val compressList = Luban.with(this@CameraV7Activity)
                .load(paths)
                .get()
            LogUtils.logDebug("showResult original:" + paths + "  compressedList:" + compressList)
            // Indexes rotationList by position in the compressed list, so it relies on Luban
            // returning one file per input in the same order.
            compressList.forEachIndexed { index, file ->
                val exif = ExifInterface(file)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                LogUtils.logDebug("exif:" + orientation)
                // EXIF orientation values other than the three rotations, such as flips or NORMAL,
                // count as 0 degrees.
                val capturedSavedDegree = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }

                val deviceRotationDegree = rotationList?.get(index)?.let {
                    when (it) {
                        1 -> 90   // 水平
                        2 -> 180  // 反向垂直
                        3 -> 270  // 水平反向
                        else -> 0
                    }
                } ?: 0
                LogUtils.logDebug("captured saved:" + capturedSavedDegree)
                LogUtils.logDebug("device degree :" + deviceRotationDegree)
                var finalPath = file.absolutePath
                // Example: EXIF ROTATE_90 (90) plus device code 3 (270) gives 360 % 360 = 0, so
                // the file is used unchanged. EXIF 90 plus code 1 (90) gives 180, and the bitmap
                // is rotated and re-saved.
                val totalRotation = (capturedSavedDegree + deviceRotationDegree) % 360
                if (totalRotation != 0) {
                    val path = file.absolutePath
                    val decodedBitmap = FileUtils.decodeSampledBitmap(path)
                    val rotatedBitmap = decodedBitmap?.let { FileUtils.rotateBitmap(it, totalRotation) }
                    val savedPath = FileUtils.saveBitmap(this@CameraV7Activity, rotatedBitmap)
                    // If decoding or saving fails, the compressed but unrotated file is kept.
                    if (!savedPath.isNullOrEmpty()) {
                        finalPath = savedPath
                    }
                }

                if (finalPath.isNotEmpty()) {
                    correctedList.add(finalPath)
                }
            }

            // Switches to the main thread because launching an activity and finishing must happen
            // there. The languages are read from the bar at this point, not when the job started.
            withContext(Dispatchers.Main) {
                if (goto) {
                    resultLauncher.launch(
                        CropPictureActivity.createIntent(
                            this@CameraV7Activity,
                            correctedList,
                            binding.langBar.getFromLang(),
                            binding.langBar.getToLang()
                        )
                    )
                } else {
                    returnResult(correctedList, binding.langBar.getFromLang(), binding.langBar.getToLang())
                }
            }
        }
    }

    /**
     * Only RESULT_OK is handled. A non-empty list from the crop screen is forwarded to the caller.
     * An empty list keeps this screen open and applies the languages chosen on the crop screen,
     * falling back to the current ones.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val list = result?.data?.getStringArrayListExtra("resultList") ?: ArrayList()
                val fromLang = result?.data?.getStringExtra("fromLang") ?: binding.langBar.getFromLang()
                val toLang = result?.data?.getStringExtra("toLang") ?: binding.langBar.getToLang()
                if (list.size > 0) {
                    returnResult(list, fromLang, toLang)
                } else {
                    binding.langBar.setFromLang(fromLang)
                    binding.langBar.setToLang(toLang)
                }
            }
        }

    /**
     * Uses the same extra keys the crop screen returns, then closes this screen.
     */
    private fun returnResult(list: ArrayList<String>, fromLang: String, toLang: String) {
        val intent = Intent().apply {
            putStringArrayListExtra("resultList", list)
            putExtra("fromLang", fromLang)
            putExtra("toLang", toLang)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Called at setup and on every mode change; it always clears collected images.
     */
    private fun onLangChanged(lang: String) {
        clearInput()
    }

    private fun isMultiMode(): Boolean {
        return module.isMultiMode(modeIndex)
    }

    /**
     * Fades the overlay to opaque in 50 ms and back in 50 ms, then hides it, giving a 100 ms
     * capture flash.
     */
    private fun flashScreen() {
        binding.overlay.alpha = 0f
        binding.overlay.visibility = View.VISIBLE
        binding.overlay.animate()
            .alpha(1f)
            .setDuration(50)
            .withEndAction {
                binding.overlay.animate()
                    .alpha(0f)
                    .setDuration(50)
                    .withEndAction { binding.overlay.visibility = View.GONE }
                    .start()
            }
            .start()
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * Maps the sensor angle to a rotation code, with the first matching range winning. For
     * example, 100 gives 1, 135 gives 1, 225 gives 2 and 300 gives 3. Angles from 315 to 359, from
     * 0 to 44, and the unknown value -1 (device lying flat) give 0.
     */
    class OrientationListener(context: Context?) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            val deviceRotation = when (orientation) {
                in 45..135 -> 1
                in 135..225 -> 2
                in 225..315 -> 3
                else -> 0
            }
            CameraHelper.instance.setOrientation(deviceRotation)
        }
    }

    companion object {
        /**
         * Builds the launch intent; its extras are read back by fromValue, fromLangValue and
         * toLangValue.
         */
        fun buildIntent(
            context: Context,
            from: String,
            fromLang: String,
            toLang: String
        ): Intent {
            val intent = Intent(context, CameraV7Activity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("fromLang", fromLang)
            intent.putExtra("toLang", toLang)
            return intent
        }
    }

    /**
     * Launches the system image picker, allowing several selections when the input is true.
     */
    class PickImagesContract : ActivityResultContract<Boolean, List<Uri>?>() {
        override fun createIntent(context: Context, allowMultiple: Boolean): Intent {
            return Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                .setType("image/*")
        }

        /**
         * A cancelled pick or a missing intent yields an empty list rather than null, so the
         * caller's isNullOrEmpty check simply skips it.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
            return intent.takeIf { resultCode == Activity.RESULT_OK }?.extractUris()
                ?: listOf<Uri>()
        }
    }
}
