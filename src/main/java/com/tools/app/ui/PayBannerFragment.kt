/*
 * Shows one animated banner whose Lottie assets are picked by the integer "index" argument, then
 * reports that index once the animation ends. The view is built in onCreateView, given its assets
 * and end listener in onViewCreated, and started in onResume. All instances report through the one
 * static indexListener.
 */
package com.tools.app.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.tools.app.App2
import com.tools.app.mainHandler

class PayBannerFragment : Fragment() {

    interface IndexListener {
        fun onIndexChanged(index: Int)
    }

    companion object {
        /**
         * Shared by every banner instance; while it is null, the end-of-animation report is
         * dropped.
         */
        public var indexListener: IndexListener? = null
    }

    private lateinit var lottieView: LottieAnimationView

    /**
     * Missing arguments or a missing key both give 0.
     */
    private val index: Int by lazy {
        arguments?.getInt("index", 0) ?: 0
    }

    private fun readIndex(): Int {
        return index
    }

    private fun playBanner(view: LottieAnimationView) {
        // For index 2 this loads vip_banner2/data.json with images from vip_banner2/images.
        val folder = "vip_banner" + readIndex()
        view.imageAssetsFolder = "$folder/images"
        view.setAnimation("$folder/data.json")
        // With repeatCount 0 the animation plays a single pass, so onAnimationEnd fires after it.
        view.repeatCount = 0
        view.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Waits one second after the end before reporting which banner finished.
                mainHandler.postDelayed({
                    indexListener?.onIndexChanged(readIndex())
                }, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lottieView = LottieAnimationView(requireContext())
        lottieView.scaleType = ImageView.ScaleType.CENTER_CROP
        return lottieView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen plays the banner again.
        lottieView.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lottieView = view as LottieAnimationView
        playBanner(lottieView)
    }

}
