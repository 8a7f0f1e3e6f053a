package com.tools.app.v7ui.adapter

import app.binding.ImageResultBinding
import app.binding.ImageStatusBinding
import app.binding.ItemPhraseGroupV7Binding
import app.binding.MultiImgItemBinding
import app.binding.MultiSuccessBinding
import app.binding.MultiTaskBinding
import app.binding.MultiTextBinding
import app.binding.SingleTextBinding
import app.binding.SingleTextResultBinding
import app.binding.TranslateResultBinding
import app.binding.TranslateResultBinding2
import com.airbnb.lottie.LottieAnimationView
import com.tools.app.audio.AudioPlayer
import com.tools.app.common.speakTranslate7
import com.tools.app.db.Translate7
import com.tools.app.request.DocumentTranslateRequest

/*
 * The names the chat adapters use for members declared under other names: the views of the chat
 * boxes, the image results and the helpers they call.
 */

typealias ResultAdapter = ImageListAdapter
typealias ItemCountAdapter = ImageGridAdapter

val AudioPlayer.instance get() = AudioPlayer

fun LottieAnimationView.w() = playAnimation()
fun LottieAnimationView.k() = cancelAnimation()
fun LottieAnimationView.r() = isAnimating

fun speakTranslate7(translate: Translate7, text: String, onStart: (() -> Unit)? = null, onStop: (() -> Unit)? = null) =
    translate.speakTranslate7(text, onStart, onStop)

val DocumentTranslateRequest.text get() = targetSummary
val DocumentTranslateRequest.imageUrl get() = pasteImagePath
val DocumentTranslateRequest.imagePath get() = pasteImagePath

// Text result box
val TranslateResultBinding.textContent get() = textTarget
val TranslateResultBinding.gpTranslateResult get() = translateResultGroup
val TranslateResultBinding.fromLang get() = fromText
val TranslateResultBinding.toLang get() = toText
val TranslateResultBinding.tvTranslateState get() = translateStateText
val TranslateResultBinding.iconState get() = stateIcon
val TranslateResultBinding.tvReload get() = reloadText
val TranslateResultBinding.bgFrame get() = singleTextFrame
val TranslateResultBinding.copyBtn get() = singleTextCopy
val TranslateResultBinding.detailBtn get() = singleTextDelete
val TranslateResultBinding.speakBtn get() = singleTextPlay

// Text of one image
val SingleTextResultBinding.textContent get() = singleTextText
val SingleTextResultBinding.bgFrame get() = singleTextFrame
val SingleTextResultBinding.detailBtn get() = singleTextDel
val SingleTextResultBinding.copyBtn get() = singleTextCopy
val SingleTextResultBinding.speakBtn get() = singleTextPlay

// Text of several images
val MultiTextBinding.multiTextRecycler get() = multiTextList
val MultiTextBinding.bgFrame get() = multiTextFrame
val MultiTextBinding.editBtn get() = multiTextDelete
val MultiTextBinding.copyBtn get() = multiTextCopy
val MultiTextBinding.speakBtn get() = multiTextPlay

// Voice box
val TranslateResultBinding2.lvTransLoad get() = translateLoadAnimation
val TranslateResultBinding2.gpSenderVoice get() = senderVoiceGroup
val TranslateResultBinding2.gpRecipientVoice get() = recipientVoiceGroup
val TranslateResultBinding2.voiceBtn get() = playVoiceIcon
val TranslateResultBinding2.ivCopy get() = copyIcon
val TranslateResultBinding2.ivEdit get() = editIcon
val TranslateResultBinding2.lvVoiceLoad get() = voiceLoadAnimation
val TranslateResultBinding2.statusText get() = voiceState
val TranslateResultBinding2.tvReload get() = reloadText
val TranslateResultBinding2.voiceSourceText get() = voiceTextSource
val TranslateResultBinding2.voiceTargetText get() = voiceTextTarget
val TranslateResultBinding2.fromLang get() = fromLabel
val TranslateResultBinding2.toLang get() = toLabel
val TranslateResultBinding2.tvTranslateState get() = translateState
val TranslateResultBinding2.gpTranslateResult get() = translateResultGroup
val TranslateResultBinding2.favoriteBtn get() = singleTextFrame
val TranslateResultBinding2.copyBtn get() = singleTextCopy
val TranslateResultBinding2.detailBtn get() = singleTextDelete
val TranslateResultBinding2.speakBtn get() = singleTextPlay

// One image
val ImageStatusBinding.imageView get() = imageBoxImg
val ImageStatusBinding.imageLoading get() = imageProgressLoad
val ImageStatusBinding.fromLang get() = imageMoreOriginal
val ImageStatusBinding.toLang get() = imageMoreTranslate
val ImageStatusBinding.actionBtn get() = imageMoreSave
val ImageStatusBinding.otherBtn get() = imageShare
val ImageStatusBinding.shareBtn get() = imageMoreText
val ImageStatusBinding.singleOpenView get() = failBtn

// Several images
val MultiTaskBinding.multiRecycler get() = multiList
val MultiTaskBinding.multiLoading get() = multiProgressLoad
val MultiTaskBinding.fromLang get() = multiSuccessOriginal
val MultiTaskBinding.toLang get() = multiSuccessTranslate
val MultiTaskBinding.multiActionBtn get() = multiSuccessSave
val MultiTaskBinding.multiOtherBtn get() = multiSuccessShare
val MultiTaskBinding.multiShareBtn get() = multiSuccessText
val MultiTaskBinding.multiOpenView get() = multiFailBtn
val MultiImgItemBinding.multiBoxImage get() = multiBoxImg
val ItemPhraseGroupV7Binding.icon get() = iconImage

// History boxes
val SingleTextBinding.titleText get() = title
val SingleTextBinding.targetText get() = tvTarget
val SingleTextBinding.sourceText get() = tvSource
val SingleTextBinding.fromText get() = from
val SingleTextBinding.toText get() = to
val SingleTextBinding.copyIcon get() = singleTextCopy
val SingleTextBinding.deleteIcon get() = singleTextDel
val SingleTextBinding.playAnimation get() = singleTextPlay
val MultiSuccessBinding.titleText get() = title
val MultiSuccessBinding.imageList get() = multiList
val MultiSuccessBinding.fromText get() = multiSuccessOriginal
val MultiSuccessBinding.toText get() = multiSuccessTranslate
val MultiSuccessBinding.successView get() = multiSuccessView
val MultiSuccessBinding.countText get() = multiSuccessCount
val MultiSuccessBinding.deleteIcon get() = multiSuccessSave
val MultiSuccessBinding.shareIcon get() = multiSuccessShare
val ImageResultBinding.fromText get() = imageMoreOriginal
val ImageResultBinding.toText get() = imageMoreTranslate
val ImageResultBinding.imageView get() = imageBoxImg
val ImageResultBinding.deleteIcon get() = imageMoreSave
val ImageResultBinding.shareIcon get() = imageShare
