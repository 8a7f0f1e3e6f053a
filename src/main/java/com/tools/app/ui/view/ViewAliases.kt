package com.tools.app.ui.view

import android.view.View
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.app.common.getActivityFromView
import com.tools.app.common.removeFromParent

// The names the custom views call (library members under their obfuscated names, helpers in other
// call forms), each forwarding to the declared member.

typealias d_2 = RoundedCornerTreatment

fun ShapeAppearanceModel.Builder.q(treatment: CornerTreatment) = setAllCorners(treatment)
fun ShapeAppearanceModel.Builder.o(size: Float) = setAllCornerSizes(size)
fun MaterialShapeDrawable.e0(mode: Int) = setShadowCompatibilityMode(mode)
fun MaterialShapeDrawable.Y(elevation: Float) = setElevation(elevation)

fun Float.dpToPx() = com.tools.app.common.dpToPx(this)
fun removeFromParent(view: View) = view.removeFromParent()
fun getActivityFromView(view: View) = view.getActivityFromView()
fun SoundWaveView.startWave() = startAnimation()
fun SoundWaveView.stopWave() = stopAnimation()
