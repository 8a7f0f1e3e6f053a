/*
 * Implements a chat input bar that switches between a text field and a hold-to-talk button, and
 * between a collapsed shortcut row and an expanded menu. The expanded and voiceMode flags hold
 * that state, and collapse, expand and toggleVoiceMode change them and then redraw through
 * updateExpandedState or updateVoiceState. Most menu and shortcut taps forward to one
 * ChatViewCallback method and then collapse the menu. A VoiceRecordDialog records while the voice
 * button is held and passes length and path through requireVip to onTalkResult. setOfflineMode
 * redraws the offline entries from offlineMode and Data.isSyncEnabled().
 */
package com.tools.app.v7ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.TranslateMainBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.defaultTimeout
import com.tools.app.common.requireVip
import com.tools.app.utils.KeyboardUtils
import com.tools.app.v7ui.dialog.VoiceRecordDialog
import kotlin.math.abs
import com.tools.app.common.setClickListeners

/**
 * The suppression covers the voiceText touch listener, which consumes touches without calling
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var listener: ChatViewCallback? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * True while the menu group is shown in place of the shortcuts group.
     */
    private var expanded: Boolean = false

    /**
     * True while the hold-to-talk button replaces the text field.
     */
    private var voiceMode = false

    /**
     * view_input is inflated into this layout and bound as TranslateMainBinding.
     */
    private val binding: TranslateMainBinding = TranslateMainBinding.bind(inflate(context, R.layout.view_input, this))

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * Set once in init and reused for every press of the voice button.
     */
    private var popup: VoiceRecordDialog? = null

    /**
     * Y of the ACTION_DOWN that began recording; ACTION_MOVE measures vertical drift from it.
     */
    private var touchStartY: Float = 0f

    /**
     * When true, the offline labels show the downloading tip and taps on the offline entries are
     * ignored.
     */
    private var offlineMode: Boolean = false

    init {
        // Draws the offline entries from the initial false value, so they reflect the sync setting
        // from the start.
        setOfflineMode(offlineMode)


        binding.openMenuIcon.setOnClickListener {
            binding.inputText.clearFocus()
            toggleExpanded()
        }

        binding.sendIcon.setOnClickListener {
            sendText()
        }

        binding.inputWayIcon.setOnClickListener {
            toggleVoiceMode()
        }

        binding.talkTranslateLayout.setOnClickListener {
            listener?.onScrollToBottom()
            collapse()
        }

        binding.realtimeTranslateLayout.setOnClickListener {
            listener?.onPlayStop()
            collapse()
        }

        binding.picTranslateLayout.setOnClickListener {
            listener?.onHideKeyboard()
            collapse()
        }

        binding.docTranslateLayout.setOnClickListener {
            listener?.onRecordStart()
            collapse()
        }

        binding.phraseBookLayout.setOnClickListener {
            listener?.onClear()
            collapse()
        }

        // Focusing the field collapses the menu, so the menu is closed while the user types.
        binding.inputText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                listener?.onShowKeyboard()
                collapse()
            }
        }

        // setClickListeners gives the menu item and its shortcut twin the same action.
        setClickListeners(arrayOf(binding.takePictureLayout, binding.shortcutsPicLayout)) {
            listener?.onPlayStart()
            collapse()
        }

        setClickListeners(arrayOf(binding.menuHistoryLayout, binding.shortcutsHistoryLayout)) {
            listener?.onRecordStop()
            collapse()
        }

        setClickListeners(arrayOf(binding.menuOfflineLayout, binding.shortcutsOfflineLayout)) {
            // While offlineMode is true, taps do nothing.
            if (offlineMode)
                return@setClickListeners
            // Reached only when offlineMode is false, so this redraws the non-download state
            // before onTranslateStart is called.
            setOfflineMode(offlineMode)
            listener?.onTranslateStart()
        }


        // A finished recording reaches onTalkResult only through requireVip with the tag chat.
        popup = VoiceRecordDialog(context) { length, path ->
            requireVip(context, "chat") {
                listener?.onTalkResult(length, path)
            }
        }

        // Press and hold to record; moving the finger far enough away switches to the cancel state
        binding.voiceText.setOnTouchListener { view, event ->
            when (event.action) {
                // Pressing closes the menu; recording starts only if the host is a BaseActivity
                // that reports audio permission.
                MotionEvent.ACTION_DOWN -> {
                    expanded = false
                    updateExpandedState()

                    if ((context as? BaseActivity)?.hasRecordAudioPermission() == true) {
                        touchStartY = event.y
                        vibrator.vibrate(100)
                        popup?.show()
                        popup?.toggleRecording()
                    }

                }

                // Release finishes and dismisses even if the press started nothing because
                // permission was missing.
                MotionEvent.ACTION_UP -> {
                    popup?.finishRecording()
                    popup?.dismiss()
                    touchStartY = 0f
                }

                MotionEvent.ACTION_MOVE -> {
                    // For example, a press at y=400 followed by a move to y=250 gives a drift of
                    // 150. The cancel state shows once the drift exceeds defaultTimeout, and
                    // moving back inside that range restores the recording state.
                    if (abs(touchStartY - event.y) > defaultTimeout) {
                        popup?.showCancelState()
                    } else {
                        popup?.showRecordingState()
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    popup?.finishRecording()
                    popup?.dismiss()
                }
            }
            // Returning true consumes every event, so the view keeps receiving the MOVE and UP
            // events of the gesture.
            true
        }

    }

    /**
     * Shows exactly one of the two groups, swaps the toggle icon and reports expanded to
     * setLoading. The keyboard is hidden only when expanding.
     */
    private fun updateExpandedState() {
        binding.showMenuGroup.isVisible = expanded
        binding.showShortcutsGroup.isVisible = !expanded
        binding.openMenuIcon.setImageResource(if (expanded) R.drawable.ic_expand else R.drawable.ic_home_add)
        listener?.setLoading(expanded)
        if (expanded)
            KeyboardUtils.hideKeyboardForView(this)
    }

    private fun updateVoiceState() {
        if (voiceMode) {
            binding.inputWayIcon.setImageResource(R.drawable.ic_input_keyboard)
            binding.inputText.isVisible = false
            binding.voiceText.isVisible = true
            KeyboardUtils.hideKeyboardForView(this)
        } else {
            binding.inputWayIcon.setImageResource(R.drawable.ic_input_voice)
            binding.inputText.isVisible = true
            binding.voiceText.isVisible = false
            // Gaining focus here also fires the focus listener, which collapses the menu.
            binding.inputText.requestFocus()
            KeyboardUtils.showKeyboard(binding.inputText)
        }
    }

    fun collapse() {
        expanded = false
        updateExpandedState()
    }

    fun expand() {
        expanded = true
        updateExpandedState()
    }

    /**
     * Toggles only when voice mode is on, because toggling otherwise would enter voice mode.
     */
    fun resetVoiceMode() {
        if (voiceMode)
            toggleVoiceMode()
    }

    /** The offline labels and icons shown again from the sync setting, in the mode they are in (a download keeps its label). */
    fun refreshState() = setOfflineMode(offlineMode)

    /**
     * Only the false branch reads Data.isSyncEnabled(); in the downloading state, icons, colors
     * and backgrounds keep whatever was last set.
     */
    fun setOfflineMode(mode: Boolean) {
        offlineMode = mode
        if (offlineMode) {
            binding.offlineTextLabel.setText(R.string.downloading_tip)
            binding.offlineText.setText(R.string.downloading_tip)
        } else {
            binding.offlineTextLabel.setText(R.string.offline_mode)
            binding.offlineText.setText(R.string.offline_mode)

            binding.offlineCloseIcon.isVisible = !Data.isSyncEnabled()
            binding.offlineOpenIcon.isVisible = Data.isSyncEnabled()

            binding.offlineText.setTextColor(if (Data.isSyncEnabled()) Color.parseColor("#1174FF") else Color.parseColor("#999999"))

            binding.shortcutsOfflineLayout.setBackgroundResource(if (Data.isSyncEnabled()) R.drawable.bg_blue_corner_20 else R.drawable.bg_grey_corner_20)

            binding.offlineMenuIcon.setImageResource(if (Data.isSyncEnabled()) R.drawable.ic_menu_offline_open else R.drawable.ic_menu_offline)

            binding.offlineTextLabel.setTextColor(if (Data.isSyncEnabled()) Color.parseColor("#1174FF") else Color.parseColor("#57576B"))

        }
    }

    private fun sendText() {
        // A null Editable returns early. Whitespace-only input trims to empty and is not sent, and
        // the field is cleared only after a send.
        binding.inputText.text ?: return
        val text = binding.inputText.text.toString().trim()
        if (text.isNotEmpty()) {
            listener?.onSendText(text)
            binding.inputText.setText("")
        }
    }

    private fun toggleExpanded() {
        if (expanded) collapse() else expand()
    }

    /**
     * Collapses first, so the menu never stays open across a mode switch.
     */
    private fun toggleVoiceMode() {
        collapse()
        voiceMode = !voiceMode
        updateVoiceState()
    }

    fun dismissPopup() {
        popup?.dismiss()
    }

    /**
     * Only fills the field; nothing is sent until the send icon is tapped.
     */
    fun setContent(content: String) {
        binding.inputText.setText(content)
    }

    /**
     * Replaces any listener passed to the constructor.
     */
    fun setOnInputViewStateChangeListener(listener: ChatViewCallback) {
        this.listener = listener
    }
}
