/*
 * Shows a camera preview once camera permission is granted, and otherwise shows an underlined hint
 * the user can tap to try again. Each time the view is created the permission is checked or
 * requested. A grant hides the hint and starts the preview through CameraHelper. When the system
 * is not expected to show its dialog, tapping the hint opens app settings and waits for the screen
 * to pause and resume before checking again.
 */
package com.tools.app.ui

import android.Manifest
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bxg.goldtrans.k1.R
import com.tools.app.PermissionTool
import com.tools.app.base.BaseFragment
import com.tools.app.common.CameraHelper
import app.binding.FragmentCameraBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.tools.app.common.showToastById

class CameraFragment : BaseFragment() {

    private val binding by lazy {
        // Calls the binding's static inflate(LayoutInflater) by reflection with a null receiver.
        // Because the binding is lazy, every later access returns this same instance.
        FragmentCameraBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentCameraBinding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.permission.apply {
            // Adds the flags with "or" so existing paint flags are kept, and underlines the hint
            // so it reads as tappable.
            paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                onPermissionClick(it)
            }
        }
        requestCameraPermission()
    }

    private fun onPermissionClick(view: View) {
        // A false result here means a new request may show no system dialog, so the user is sent
        // to settings instead.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            // Wait until the user leaves and comes back to the screen, then check the permission again
            lifecycleScope.launch {
                suspendCancellableCoroutine<Unit> { continuation ->
                    var resumed = false
                    val observer = object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            when (event) {
                                Lifecycle.Event.ON_PAUSE -> {
                                    // Records that a pause happened. Without this, the ON_RESUME
                                    // replayed when the observer is added would finish the wait at
                                    // once.
                                    resumed = true
                                }

                                Lifecycle.Event.ON_RESUME -> {
                                    if (resumed) {
                                        this@CameraFragment.lifecycle.removeObserver(this)
                                        // The observer is removed first, so a later resume cannot
                                        // resume the continuation a second time. runCatching turns
                                        // any exception into a failed result, which is then
                                        // rethrown inside the coroutine.
                                        continuation.resumeWith(Result.runCatching { requestCameraPermission() })
                                    }
                                }

                                Lifecycle.Event.ON_DESTROY -> {
                                    this@CameraFragment.lifecycle.removeObserver(this)
                                    // Cancels the wait on destroy so the coroutine never stays
                                    // suspended after the fragment is gone.
                                    continuation.cancel()
                                }

                                else -> {

                                }
                            }
                        }
                    }
                    // addObserver replays the events up to the current state, including ON_RESUME
                    // if the fragment is already resumed.
                    this@CameraFragment.lifecycle.addObserver(observer)
                    // If the coroutine is cancelled, for example with lifecycleScope, the observer
                    // is still unregistered.
                    continuation.invokeOnCancellation {
                        this@CameraFragment.lifecycle.removeObserver(observer)
                    }
                }
            }
            // lifecycleScope runs on the main dispatcher in immediate mode, so the observer is
            // registered before settings open.
            PermissionTool.openAppSettings()
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        if (PermissionTool.hasPermission(Manifest.permission.CAMERA)) {
            hidePermissionHint()
        } else {
            PermissionTool.requestPermission(
                requireComponentActivity() as FragmentActivity,
                Manifest.permission.CAMERA,
                getString(R.string.permission_apply_camera),
                {
                    hidePermissionHint()
                },
                { _ ->
                    showToastById(R.string.please_allow_camera_permission)
                    // On denial the hint stays visible, so the user can retry by tapping it.
                    binding.permission.isVisible = true
                },
            )
        }
    }

    private fun hidePermissionHint() {
        binding.permission.isVisible = false
        // post delays starting the camera until the preview view has been through its pending
        // layout.
        binding.previewView.post {
            startCamera()
        }
    }

    private fun startCamera() {
        lifecycleScope.launch {
            CameraHelper.instance.startPreview(requireContext(), binding.previewView)
        }
    }
}

/** Puts the camera preview under [root]'s controls: CameraFragment starts CameraX, whose capture use case takePicture needs. */
fun FragmentActivity.hostCameraPreview(root: ViewGroup, savedInstanceState: Bundle?) {
    // Index 0 places the container beneath the other children, so the controls draw on top. A
    // value of -1 means MATCH_PARENT for both sizes.
    root.addView(FragmentContainerView(this).apply { id = R.id.camera_preview }, 0, ViewGroup.LayoutParams(-1, -1))
    // After recreation the fragment manager restores the fragment by itself. Adding it again here
    // would create a second one.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.camera_preview, CameraFragment()).commit()
}
