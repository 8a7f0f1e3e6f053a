/*
 * Turns one end-of-animation callback into a full Animator.AnimatorListener, so callers supply
 * only that action while the start, cancel and repeat events do nothing.
 */
package phonelogin.ui

import android.animation.Animator
import phone.login.AnimationEndCallback

/**
 * 动画结束监听器
 *
 * 实现 Animator.AnimatorListener 接口，专注于动画结束事件的监听。
 * 当动画结束时，会执行传入的动画结束回调函数。
 * 其他动画事件（开始、取消、重复）不做处理。
 *
 * @param onAnimationEndAction 动画结束时的回调函数
 */
class AnimationEndListener(
    private val onAnimationEndAction: AnimationEndCallback
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the action runs for cancelled
        // animations as well.
        onAnimationEndAction.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
