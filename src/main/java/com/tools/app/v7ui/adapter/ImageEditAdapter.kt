/*
 * Decodes images from file paths and shows each one as a page with an image view and a crop
 * overlay, tracking per page whether cropping is on and which corner points are used. setData
 * stores the paths, then prepareBitmap rebuilds the bitmaps, cropStates and cropPoints lists in a
 * coroutine before notifying the adapter and calling onLoaded. These three lists share one index
 * per page. currentPosition selects the page that toggleCrop and the rotate methods act on.
 * saveImages reads the final state of all pages and writes each bitmap, cropped or whole, to a
 * file.
 */
package com.tools.app.v7ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageEditLayoutBinding as LayoutImageEditBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.BlurUtils
import com.tools.app.common.FileUtils
import com.tools.app.ui.view.CropView
import com.tools.app.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.SmartCropper

@SuppressLint("NotifyDataSetChanged")
class ImageEditAdapter(val context: Context) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutImageEditBinding>>() {
    /**
     * Only paths that decode get entries in the three lists below, so index i of bitmaps can
     * differ from paths[i].
     */
    val paths = ArrayList<String>()
    val bitmaps = ArrayList<Bitmap>()
    val cropStates = ArrayList<Boolean>()
    val cropPoints = ArrayList<Array<Point>?>()

    private var cropEnabled = false
    fun setData(
        list: ArrayList<String>,
        crop: Boolean = true,
        cropEnabled: Boolean = false,
        loadedListener: OnLoadedListener? = null
    ) {
        // The listener is set before prepareBitmap because whether it is null decides if corner
        // detection runs.
        this.loadedListener = loadedListener
        this.cropEnabled = cropEnabled
        paths.clear()
        paths.addAll(list)
        prepareBitmap(crop)
    }

    /**
     * The lists are emptied right away and refilled inside the coroutine, and the adapter is
     * notified only once the whole loop has finished.
     */
    fun prepareBitmap(defaultCrop: Boolean) {
        bitmaps.clear()
        cropStates.clear()
        cropPoints.clear()

        (context as LifecycleOwner).lifecycleScope.launch {
            paths.forEach {
                LogUtils.logDebug("prepare:" + it)
                val bitmap = FileUtils.decodeSampledBitmap(it)
                // A failed decode adds nothing to any list, which keeps bitmaps, cropStates and
                // cropPoints the same length.
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                    cropStates.add(defaultCrop)
                    // Corners are detected only when a load listener was given; otherwise the page
                    // starts with null points, meaning no crop region.
                    if (loadedListener != null) {
                        val cropPointsArray = SmartCropper.scan(bitmap)
                        cropPoints.add(cropPointsArray)
                    } else {
                        cropPoints.add(null)
                    }
                }
            }
            (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                notifyDataSetChanged()
                loadedListener?.onLoaded()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutImageEditBinding> {
        val binding =
            LayoutImageEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutImageEditBinding>,
        position: Int
    ) {
        // Holders are never recycled, so each bound position keeps its own image view and crop
        // view.
        holder.setIsRecyclable(false)
        val bitmap = bitmaps[position]
        holder.binding.image.setImageBitmap(bitmap)

        holder.binding.cropView.setCropState(cropStates[position])
        holder.binding.cropView.setBitmap(bitmap)
        holder.binding.cropView.setBitmapSize(bitmap.width, bitmap.height)

        // For pages being cropped, the overlay is set up 200 ms after binding, and the image
        // matrix it copies is whatever the ImageView holds at that moment.
        if (cropStates[position]) {
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(200)
                // The product is zero if either side is zero, so a 1080×0 canvas is skipped and
                // only a fully known size is passed on.
                if (canvasWidth * canvasHeight != 0) {
                    holder.binding.cropView.setCanvasSize(canvasWidth, canvasHeight)
                }
                holder.binding.cropView.setCropPoints(cropPoints[position])
                // A copy is passed so the crop view does not share the ImageView's matrix object.
                val matrix = Matrix(holder.binding.image.imageMatrix)
                holder.binding.cropView.setBitmapMatrix(matrix)
                LogUtils.logDebug((currentPosition + 1).toString() + " img matrix=>" + matrix)
                holder.binding.cropView.setCropCallback(object : CropView.CropCallback {
                    override fun onCropChanged(rect: Rect, points: Array<Point>) {
                        // Edited corners are written back to this page's slot, and saveImages
                        // later reads them from there.
                        cropPoints[position] = points
                    }
                })
            }
        } else {
            // Turning cropping off discards the stored points, so this page is saved uncropped.
            cropPoints[position] = null
            holder.binding.cropView.setCropCallback(null)
        }
        if (position == currentPosition) {
            currentHolder = holder
        }
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    private var cropListener: OnCropStateListener? = null
    var loadedListener: OnLoadedListener? = null
        private set

    interface OnCropStateListener {
        fun onCropStateChanged(isCropping: Boolean)
    }

    interface OnLoadedListener {
        fun onLoaded()
    }

    private var currentHolder: BaseViewHolderWithBinding<LayoutImageEditBinding>? = null

    var canvasWidth = 0
        private set
    var canvasHeight = 0
        private set
    fun setCanvasSize(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
    }

    fun setCropListener(listener: OnCropStateListener) {
        this.cropListener = listener
    }

    /**
     * Each assignment reports the new page's crop state, so the value must be a valid index into
     * cropStates.
     */
    var currentPosition = 0
        set(value) {
            field = value
            cropListener?.onCropStateChanged(cropStates[field])
        }

    /**
     * Flips the current page's state, rebinds all pages and reports the new state to the listener.
     */
    fun toggleCrop() {
        val currentState = cropStates[currentPosition]
        cropStates[currentPosition] = !currentState
        notifyDataSetChanged()
        cropListener?.onCropStateChanged(!currentState)
    }


    /**
     * Returns saved file paths in page order, cropping with the stored points only where cropping
     * is on and points exist; every bitmap goes through ensureMinSize before saving.
     */
    fun saveImages(): ArrayList<String> {
        val result = ArrayList<String>()
        for (i in 0 until bitmaps.size) {
            val points = cropPoints[i]
            if (cropStates[i] && points != null) {
                val croppedBitmap = SmartCropper.crop(bitmaps[i], points)
                val blur = BlurUtils().ensureMinSize(croppedBitmap)
                result.add(FileUtils.saveBitmap(context, blur))
            } else {
                val blur = BlurUtils().ensureMinSize(bitmaps[i])
                result.add(FileUtils.saveBitmap(context, blur))
            }
        }
        return result
    }

    fun rotateLeft() {
        val currentBitmap = bitmaps[currentPosition]
        // If rotation returns null the method exits and the page stays unchanged.
        val rotatedBitmap = FileUtils.rotateBitmap(currentBitmap, -90) ?: return
        bitmaps[currentPosition] = rotatedBitmap
        // Old corners no longer match the rotated image, so they are dropped.
        cropPoints[currentPosition] = null
        notifyDataSetChanged()
    }

    fun rotateRight() {
        val currentBitmap = bitmaps[currentPosition]
        // Rotates clockwise by 90, the mirror of rotateLeft, and also resets the stored points.
        val rotatedBitmap = FileUtils.rotateBitmap(currentBitmap, 90) ?: return
        bitmaps[currentPosition] = rotatedBitmap
        cropPoints[currentPosition] = null
        notifyDataSetChanged()
    }
}
