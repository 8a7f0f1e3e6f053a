/*
 * Runs a self-check quiz over a list of Translate7 items that the companion's shared `items` list
 * holds before the screen starts. `launch` fills `items`, and `onCreate` copies it into
 * `practiceData`. `startPractice` resets the round and `updateIndex` shows one question's source
 * with its answer hidden. "Correct" moves on, while "wrong" reveals the answer, records the item
 * in `studied` and lets "next" move on. After the last question `showResult` scores the round and
 * offers a retry of the missed items or a full restart. `items` is cleared on destroy unless the
 * activity is being recreated for a configuration change.
 */
package com.tools.app.v7ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.PracticeResultBinding
import app.binding.PracticeV7Binding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.extraKey
import com.tools.app.common.speakTranslate7
import com.tools.app.db.Translate7
import com.blankj.utilcode.util.SpanUtils

class PracticeV7Activity : BaseActivity() {

    // The binding is created through its static factory, looked up by name
    private val binding by lazy {
        PracticeV7Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as PracticeV7Binding
    }

    private var resultView: PracticeResultBinding? = null
    /**
     * A copy made on first access, so clearing `items` in `onDestroy` or in a later `launch` does
     * not empty the list that "restart" goes back to.
     */
    private val practiceData by lazy {
        mutableListOf<Translate7>().apply { addAll(items) }
    }
    private val questions = mutableListOf<Translate7>()
    private var currentIndex = 0
    /**
     * Items answered wrong in the current round; its size is the wrong count in `showResult`.
     */
    private val studied = mutableListOf<Translate7>()

    private fun startPractice(list: List<Translate7>) {
        // The list is copied into `questions` before `studied` is cleared, which matters when
        // `list` is `studied` itself (retrying missed items); the reverse order would start an
        // empty round.
        questions.clear()
        questions.addAll(list)
        currentIndex = 0
        studied.clear()
        val binding = binding
        binding.mainLayout.visibility = View.VISIBLE
        binding.progressBar.max = questions.size
        binding.total.text = "/${questions.size}"
        resultView?.root?.visibility = View.GONE
        updateIndex()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty list ends the screen at once, which also keeps `total` in `showResult` from
        // ever being zero.
        if (practiceData.isEmpty()) {
            finish()
            return
        }
        setContentView(binding.root)

        bindViews()

        startPractice(practiceData)
    }

    private fun bindViews() {
        val b = binding
        b.title.text = intent.getStringExtra(extraKey).orEmpty()

        b.close.setOnClickListener { finish() }
        b.btn.setOnClickListener { finish() }

        b.correct.setOnClickListener {
            // On the last question this shows the score instead of advancing; otherwise it moves
            // to the next index.
            if (questions.lastIndex == currentIndex) showResult() else {
                currentIndex++
                updateIndex()
            }
        }
        b.wrong.setOnClickListener {
            b.next.visibility = View.VISIBLE
            b.target.visibility = View.VISIBLE
            b.speakTarget.visibility = View.VISIBLE
            // The identity check against the last entry keeps repeated taps of "wrong" on the same
            // question from counting it twice.
            questions.getOrNull(currentIndex)?.let { if (studied.lastOrNull() !== it) studied.add(it) }
        }

        b.next.setOnClickListener {
            if (questions.lastIndex == currentIndex) showResult() else {
                currentIndex++
                updateIndex()
            }
        }
    }

    private fun showResult(): PracticeResultBinding? {
        val b = binding

        b.mainLayout.visibility = View.GONE
        // The stub is inflated only once; later rounds reuse the same result binding and just make
        // it visible again.
        if (resultView == null) {
            b.resultStub.inflate()
            resultView = PracticeResultBinding.bind(findViewById(R.id.result))
        }
        return resultView?.apply {
            root.visibility = View.VISIBLE

            val total = questions.size
            val wrongCount = studied.size
            val right = total - wrongCount
            // Integer percentage that truncates, e.g. 10 questions with 3 wrong gives 7 right and
            // 70%, while 2 right of 3 gives 66%.
            val percentValue = right * 100 / total

            percent.text = "$percentValue%"
            correct.text = SpanUtils()
                .append("$right")
                .append("/$total${getString(R.string.word)}")
                .setForegroundColor(Color.BLACK)
                .create()
            wrong.text = SpanUtils()
                .append(studied.size.toString())
                .append("/$total${getString(R.string.word)}")
                .setForegroundColor(Color.BLACK)
                .create()

            practiceForgot.setOnClickListener { startPractice(studied) }
            // Retrying missed items is offered only when at least one answer was wrong.
            practiceForgot.visibility = if (studied.isNotEmpty()) View.VISIBLE else View.GONE

            restart.setOnClickListener { startPractice(practiceData) }
        }
    }

    private fun updateIndex() {
        val b = binding
        // An index past the end leaves the views unchanged.
        val question = questions.getOrNull(currentIndex) ?: return
        b.progressBar.progress = currentIndex + 1
        b.current.text = "${currentIndex + 1}"
        b.target.text = question.phraseTarget
        b.source.text = question.source
        b.next.visibility = View.GONE
        b.target.visibility = View.GONE
        b.speakTarget.visibility = View.GONE
        // The listener is replaced for each question so that it speaks the current item's target
        // phrase, playing the animation while speaking and restoring the play icon when done.
        b.speakTarget.setOnClickListener {
            question.speakTranslate7(
                text = question.phraseTarget, start = {
                    b.speakTarget.setAnimation("speak_v7.json")
                    b.speakTarget.playAnimation()
                }, complete = {
                    b.speakTarget.cancelAnimation()
                    b.speakTarget.setImageResource(R.drawable.img_text_play_v7)
                })
        }
    }

    override fun onDestroy() {
        // On a configuration change `items` is kept, so the recreated instance can copy it again
        // into its own `practiceData`.
        if (!isChangingConfigurations) items.clear()
        super.onDestroy()
    }

    override fun isTransparentStatusBar(): Boolean = true

    companion object {
        val items = mutableListOf<Translate7>()
        /**
         * Starting the screen through this method fills `items` before the activity reads it; a
         * plain intent would find it empty and close.
         */
        fun launch(context: Context, groupTitle: String, data: List<Translate7>) {
            items.clear()
            items.addAll(data)
            val intent = Intent(context, PracticeV7Activity::class.java)
            intent.putExtra(extraKey, groupTitle)
            context.startActivity(intent)
        }

    }

}
