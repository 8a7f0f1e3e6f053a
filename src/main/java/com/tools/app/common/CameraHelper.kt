/*
 * Wraps CameraX in one shared instance that shows a live preview and takes still photos.
 * startPreview gets the camera provider without blocking, picks the back lens or else the front
 * one, and binds the preview, capture and analysis use cases to the caller's lifecycle. When that
 * is done it posts CAMERA_READY on FlowBus. takePicture and setFlashMode act on the camera and use
 * cases stored by that step, so they have no effect until it finishes. The value last given to
 * setOrientation is reported with each saved photo through PhotoSaveCallback.
 */
package com.tools.app.common

import android.content.Context
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tools.app.EventKeys
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.LogUtils
import java.io.File

class CameraHelper private constructor() {
    /**
     * Last value given to setOrientation, starting at 0; PhotoSaveCallback reads it when a save
     * completes.
     */
    private var orientation: Int = 0
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Kept for torch control; it stays null until the provider listener has bound the use cases.
     */
    private var camera: Camera? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    private var cameraProvider: ProcessCameraProvider? = null

    /** Initialize CameraX, and bind the camera use cases  */
    fun startPreview(
        context: Context,
        previewView: PreviewView,
    ) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main thread after the future completes, so every field below is
        // set some time after this method has returned.
        cameraProviderFuture.addListener(
            {
                // CameraProvider
                cameraProvider = cameraProviderFuture.get()


                // Both checks need cameraProvider to be set first, because they return false while
                // it is null.
                lensFacing = when {
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }
                val startPreview = Preview.Builder()
                    .build()
                val startCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                val startAnalysis = ImageAnalysis.Builder()
                    .build()

                imageCapture = startCapture
                imageAnalysis = startAnalysis

                // CameraSelector
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build()

                if (cameraProvider == null) throw IllegalStateException("Camera initialization failed.")

                // The context must also be a LifecycleOwner, such as an activity, or this cast
                // throws; the camera then follows that lifecycle.
                val camera = cameraProvider!!.bindToLifecycle(
                    context as LifecycleOwner, cameraSelector,
                    startPreview, startCapture, startAnalysis
                )
                this.camera = camera

                // Connect the preview use case to the previewView
                startPreview.setSurfaceProvider(previewView.surfaceProvider)
                preview = startPreview

                // Posted last so that listeners find camera, imageCapture and preview already set.
                FlowBus.post(EventKeys.CAMERA_READY)
            }, ContextCompat.getMainExecutor(context)
        )
    }

    fun takePicture(
        context: Context,
        callback: PhotoResultCallback?,
    ) {
        // With no capture use case, the caller gets a null uri and orientation 0, the same result
        // as a capture error; the let below then does nothing.
        if (imageCapture == null) {
            callback?.onPhotoSaved(null, 0)
        }

        imageCapture?.let { capture ->
            val exec = ContextCompat.getMainExecutor(context)

            // Saves to a new temporary .jpg, and the result comes back on the main executor.
            val file = File(FileUtils.createTempFileWithExt(context, "jpg"))
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
            capture.takePicture(outputOptions, exec, PhotoSaveCallback(callback, this))
        }
    }

    fun setFlashMode(flashMode: Int) {
        // 3 turns on the torch instead of setting a flash mode
        if (flashMode == 3) {
            camera?.cameraControl?.enableTorch(true)
        } else {
            // Any other value turns the torch off and goes straight to ImageCapture as its flash
            // mode for the next captures.
            camera?.cameraControl?.enableTorch(false)
            imageCapture?.flashMode = flashMode
        }
    }

    fun setOrientation(orientation: Int) {
        // Stores the value only when it changes; the log line prints the value held before this
        // change.
        if (this.orientation != orientation) {
            LogUtils.logDebug("setOritation:${this.orientation}")
            this.orientation = orientation
        }
    }

    private fun hasBackCamera(): Boolean {
        // Returns false while the provider has not yet been obtained.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    interface PhotoResultCallback {
        fun onPhotoSaved(uri: Uri?, orientation: Int)
    }

    /**
     * Adapts the CameraX save callback to PhotoResultCallback. Orientation is read from the helper
     * when the save finishes, not when the photo was requested.
     */
    class PhotoSaveCallback(
        private val callback: PhotoResultCallback?,
        private val helper: CameraHelper,
    ) : ImageCapture.OnImageSavedCallback {
        override fun onError(exception: ImageCaptureException) {
            callback?.onPhotoSaved(null, 0)
        }

        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            callback?.onPhotoSaved(output.savedUri, helper.orientation)
        }

    }

    companion object {
        /**
         * Created on first access under a lock; the private constructor makes this the only
         * instance.
         */
        val instance: CameraHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CameraHelper() }
    }
}
