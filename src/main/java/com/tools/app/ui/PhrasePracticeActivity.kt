/*
 * Runs a self-check practice session over Translate entries that the companion's start function
 * places in the shared items list before launching. onCreate copies items into dataList once, then
 * startPractice resets the session state and shows each entry's source with its target hidden. The
 * correct button advances; the wrong button reveals the target, records the entry and shows a
 * continue button that also advances. After the last entry a result view is built once and reused,
 * offering a retry of every entry or only the missed ones.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.extraKey as KEY_EXTRA
import com.tools.app.common.speakTranslation
import com.tools.app.db.Translate
import com.blankj.utilcode.util.SpanUtils
import app.binding.ActivityPhrasePracticeBinding
import app.binding.ResultBinding

class PhrasePracticeActivity : BaseActivity() {

    // The binding's static inflate method is looked up reflectively
    private val binding by lazy {
        ActivityPhrasePracticeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPhrasePracticeBinding
    }
    private var resultBinding: ResultBinding? = null
    
    // 使用单独的列表保存初始数据，以支持重测
    private val dataList: List<Translate> by lazy { 
        // Copying keeps this session's data even after items is cleared in onDestroy or refilled
        // by another start call.
        val list = ArrayList<Translate>()
        list.addAll(items) 
        list
    }
    
    // 当前练习的列表
    private val practiceList: MutableList<Translate> = ArrayList()
    
    // 错题列表
    private val wrongList: MutableList<Translate> = ArrayList()
    
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty list ends the activity here, so every later size is at least one and the
        // percentage in showResult never divides by zero.
        if (dataList.isEmpty()) {
            finish()
            return
        }
        setContentView(binding.root)
        initViews()
        startPractice(dataList)
    }

    private fun startPractice(list: List<Translate>) {
        practiceList.clear()
        practiceList.addAll(list)
        currentIndex = 0
        // Clearing after the copy matters because onRetryForgot passes wrongList itself; clearing
        // first would leave practiceList empty.
        wrongList.clear()
        
        binding.mainLayout.visibility = View.VISIBLE
        binding.progressBar.max = practiceList.size
        binding.total.text = "/${practiceList.size}"
        
        // 隐藏结果页
        resultBinding?.root?.visibility = View.GONE
        
        showCurrentItem()
    }

    private fun initViews() {
        binding.titleBar.setTitleBackground(Color.TRANSPARENT)
        binding.titleBar.setTitle(intent.getStringExtra(KEY_EXTRA) ?: "")
        
        binding.btn.setOnClickListener { onBackClick(it) }
        binding.correct.setOnClickListener { onNextClick(it) }
        binding.wrong.setOnClickListener { onShowAnswerClick(it) }
        binding.next.setOnClickListener { onSkipClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        // 正确
        if (practiceList.lastIndex == currentIndex) {
            showResult()
        } else {
            currentIndex++
            showCurrentItem()
        }
    }

    private fun onShowAnswerClick(view: View) {
        // 错误 - 显示答案
        binding.next.visibility = View.VISIBLE // 显示继续按钮
        binding.target.visibility = View.VISIBLE
        binding.speakTarget.visibility = View.VISIBLE
        
        // 将当前项添加到错题集
        practiceList.getOrNull(currentIndex)?.let {
            // Entries are only added for the current index, so the only possible repeat is the
            // last one; the identity check stops a second press on the same entry from counting it
            // twice.
            if (wrongList.lastOrNull() !== it) wrongList.add(it)
        }
    }

    private fun onSkipClick(view: View) {
        if (practiceList.lastIndex == currentIndex) {
            showResult()
        } else {
            currentIndex++
            showCurrentItem()
        }
    }

    private fun showCurrentItem() {
        val item = practiceList.getOrNull(currentIndex) ?: return
        // Progress and counter are one-based: with three entries, index 0 shows 1 of 3.
        binding.progressBar.progress = currentIndex + 1
        binding.current.text = "${currentIndex + 1}"
        binding.target.text = item.target
        binding.source.text = item.source
        binding.next.visibility = View.GONE
        binding.target.visibility = View.GONE
        binding.speakTarget.visibility = View.GONE
        
        // Rebinding here makes the listener speak the entry that is currently shown.
        binding.speakTarget.setOnClickListener { onSpeakClick(item, it) }
    }
    
    private fun onSpeakClick(item: Translate, view: View) {
         // For an animated view, the first callback loads and plays the speak animation and the
         // second cancels it and restores the speak_active image.
         if (binding.speakTarget is LottieAnimationView) {
            item.speakTranslation({
                binding.speakTarget.apply {
                    imageAssetsFolder = "speak/images"
                    setAnimation("speak/data.json")
                    playAnimation()
                }
            }, {
                binding.speakTarget.apply {
                    cancelAnimation()
                    setImageResource(R.drawable.speak_active)
                }
            })
        } else {
            item.speakTranslation()
        }
    }

    private fun showResult(): ResultBinding? {
        binding.mainLayout.visibility = View.GONE
        
        if (resultBinding == null) {
            // A ViewStub can inflate only once, so the result binding is cached and later calls
            // only make it visible again.
            binding.resultStub.inflate()
            resultBinding = ResultBinding.bind(findViewById(R.id.result))
        }
        
        val resultBinding = resultBinding ?: return null
        resultBinding.root.visibility = View.VISIBLE
        
        val total = practiceList.size
        // The continue button only appears after the wrong button, so each entry counts as either
        // correct or wrong: 10 entries with 3 wrong give 7 correct and 70%, while 2 of 3 shows 66
        // through integer division.
        val correctCount = total - wrongList.size
        
        resultBinding.percentText.text = SpanUtils().append("${(correctCount * 100 / total)}").append("%").setForegroundColor(Color.BLACK).create()
        resultBinding.correctText.text = SpanUtils().append("$correctCount/$total").append(getString(R.string.word)).setForegroundColor(Color.BLACK).create()
        resultBinding.wrongText.text = SpanUtils().append("${wrongList.size}/$total").append(getString(R.string.word)).setForegroundColor(Color.BLACK).create()

        resultBinding.practiceForgotButton.setOnClickListener { onRetryForgot(it) }
        // Hiding this button when nothing was missed keeps startPractice from receiving an empty
        // list.
        resultBinding.practiceForgotButton.visibility = if (wrongList.isEmpty()) View.GONE else View.VISIBLE
        resultBinding.restartButton.setOnClickListener { onRetryAll(it) }
        return resultBinding
    }
    
    private fun onRetryAll(view: View) {
        startPractice(dataList)
    }
    
    private fun onRetryForgot(view: View) {
        startPractice(wrongList)
    }

    override fun onDestroy() {
        // The list is kept across configuration changes so the recreated activity can copy it
        // again.
        if (!isChangingConfigurations) items.clear()
        super.onDestroy()
    }
    
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    companion object {
        val items: MutableList<Translate> = ArrayList()
        
        /**
         * Must run before the activity starts, because the data travels through the shared items
         * list rather than the intent.
         */
        fun start(context: Context, groupTitle: String, data: List<Translate>) {
             items.clear()
             items.addAll(data)
            val intent = Intent(context, PhrasePracticeActivity::class.java)
            intent.putExtra(KEY_EXTRA, groupTitle)
            context.startActivity(intent)
        }
    }
}
