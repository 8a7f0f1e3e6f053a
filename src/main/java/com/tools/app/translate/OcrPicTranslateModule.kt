/*
 * Translates a batch of images one at a time and collects each outcome as a
 * DocumentTranslateRequest in results. It then shows, shares and exports those results. showImages
 * resets the state and starts translateImages, which calls itself again from each listener
 * callback until getCurrentImageUri returns null; it then calls initViews and reports success. The
 * two setup methods bind either a pager of translated images or a combined text view with a pager
 * of originals, and they share pageIndex and imageCount with the page-change callbacks and the
 * companion helpers. getShareText builds the combined text and also refills resultOffsets, so it
 * must run before updateImageIndicator reads those offsets.
 */
package com.tools.app.translate

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.PicTranslateImageResultBinding
import app.binding.PicTranslateTextResultBinding
import com.bxg.goldtrans.k1.R
import com.google.gson.Gson
import com.itextpdf.text.pdf.PdfWriter
import com.tools.app.common.DocumentExporter
import com.tools.app.common.FileUtils
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.dpToPx
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.request.TranslateListener
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.adapter.PicTransResultAdapter
import com.tools.app.ui.adapter.PicTransToggleAdapter
import com.tools.app.utils.LogUtils
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OcrPicTranslateModule(tag: String, context: Context) : OcrModule(tag, context) {
    /**
     * Position in the inherited imagePaths of the next image to translate; each callback moves it
     * forward by one, and the chain stops once it reaches the list size.
     */
    private var imageIndex = 0
    /**
     * Page shown in whichever pager is bound; the page callbacks and the next/previous helpers set
     * it, and it is also used as an index into resultOffsets.
     */
    private var pageIndex = 0
    /**
     * Copied from imagePaths.size when a view is set up; the page indicator and the arrows are
     * shown only when it is above one.
     */
    private var imageCount = 0
    /**
     * Holds one entry per handled image, in imagePaths order, because each callback appends before
     * it advances imageIndex.
     */
    private val results: ArrayList<DocumentTranslateRequest> = ArrayList()
    /**
     * Start offset of each result's text within the getShareText output, one entry per result.
     */
    private val resultOffsets: ArrayList<Int> = ArrayList()
    private var targetLanguage: String = "zh"
    private var sourceLanguage: String = "auto"

    private val resultsAdapter = PicTransToggleAdapter()

    private val imagePagerAdapter = PicTransResultAdapter()

    /**
     * Returns null both when there is no path list and when imageIndex has run past the end, and
     * translateImages treats that null as the end of the chain.
     */
    fun getCurrentImageUri(): String? {
        if (imagePaths == null)
            return null
        return if (imageIndex < imagePaths.size) imagePaths[imageIndex]
        else null
    }

    /**
     * Ignores the given list and exports only the combined translated text.
     */
    override fun exportFile(list: List<String>) {
        super.exportFile(listOf(getShareText()))
    }

    override fun getShareTitle(): String {
        return context.getString(R.string.pic_translate_text_copy)
    }

    override fun getSelectedImages(): List<String> {
        return listOf(getContent2())
    }

    override fun discard() {

    }

    /**
     * Reports progress before each step; with imageIndex 1 of 4 images the fraction is 0.25. The
     * next call comes from inside the translator callback, so images are handled strictly one
     * after another.
     */
    fun translateImages(uri: String?) {
        listener?.onProgress(
            imageIndex,
            imagePaths.size,
            imageIndex * 1.0f / imagePaths.size
        )
        // A null uri means every image has been handled, so the views are built from the collected
        // results and success is reported.
        if (uri == null) {
            initViews()
            listener?.onResult(true)
        } else defaultTranslator.synthesize(
            uri,
            sourceLanguage,
            targetLanguage,
            object : TranslateListener {
                // When the translator finishes with no result, this placeholder holds only the
                // languages and the original image path, which keeps results the same length and
                // order as imagePaths.
                override fun onFinish() {
                    val request = DocumentTranslateRequest()
                    request.source = sourceLanguage
                    request.target = targetLanguage
                    if (imagePaths != null && imageIndex < imagePaths.size)
                        request.pasteImagePath = imagePaths[imageIndex]
                    results.add(request)
                    this@OcrPicTranslateModule.imageIndex++
                    translateImages(getCurrentImageUri())
                }

                override fun onResult(result: DocumentTranslateRequest) {
                    imageIndex++
                    results.add(result)
                    translateImages(getCurrentImageUri())
                }
            }
        )
    }

    fun setupMultiImageView(binding: PicTranslateImageResultBinding) {
        pageIndex = 0
        imageCount = imagePaths.size

        if (imageCount > 1) {
            binding.multiImageGroup.visibility = View.VISIBLE

            binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    pageIndex = position
                    refreshStage(this@OcrPicTranslateModule, binding.multiImageStage)
                }
            })

            binding.imageNext.setOnClickListener {
                showNextImage(this@OcrPicTranslateModule, binding, it)
            }

            binding.imagePrevious.setOnClickListener {
                showPreviousImage(this@OcrPicTranslateModule, binding, it)
            }
        } else {
            binding.multiImageGroup.visibility = View.GONE
        }
        // Translated image paths are gathered in results order and handed to the adapter with the
        // originals, so page N pairs image N with its result.
        val resultUris = ArrayList<String>()

        for (result in results) {
            resultUris.add(result.pasteImagePath)
        }
        resultsAdapter.setResults(imagePaths, resultUris)
        binding.imagePager.adapter = resultsAdapter
        binding.operationTips.setOnClickListener {
            onCopyClicked(this@OcrPicTranslateModule, it)
        }
    }

    private fun updateStageText(stageView: TextView) {
        resultsAdapter.setSelectedPosition(this@OcrPicTranslateModule.pageIndex)
        // With pageIndex 1 and five images the label reads "2/5"; the adapter is told the selected
        // position first.
        stageView.text = ((this@OcrPicTranslateModule.pageIndex + 1).toString() + '/' + imagePaths?.size)
    }

    fun setupSingleImageView(binding: PicTranslateTextResultBinding) {
        // Calling getShareText here also fills resultOffsets, which refreshIndicator reads just
        // below.
        binding.textResult.text = getShareText()

        pageIndex = 0
        imageCount = imagePaths.size

        refreshIndicator(this, binding.imageIndicator, binding.textResult)

        imagePagerAdapter.setOriginals(imagePaths)
        binding.imagePager.adapter = imagePagerAdapter
        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = position
                refreshIndicator(this@OcrPicTranslateModule, binding.imageIndicator, binding.textResult)
            }
        })

        binding.toggleImage.setOnClickListener {
            toggleRecognitionLayout(binding, this@OcrPicTranslateModule, it)
        }

        // A top margin above 50dp counts as expanded, so the programmatic click runs the toggle
        // that animates the layout back to 5dp and sets the show label.
        val params = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
        if (params.topMargin > dpToPx(50))
            binding.toggleImage.performClick()
    }

    /**
     * Shows "page/count" and scrolls the combined text so the current page's translation is in
     * view.
     */
    private fun updateImageIndicator(indicatorView: TextView, resultView: TextView) {
        if (imageCount > 1) {
            indicatorView.visibility = View.VISIBLE
            indicatorView.text = "${pageIndex + 1}/$imageCount"

            // Relies on resultOffsets having an entry for pageIndex, which holds only after
            // getShareText has run over the same results.
            val offset = resultOffsets[pageIndex]

            LogUtils.logDebug("update:$pageIndex to count ${resultOffsets[pageIndex]}")

            // The TextView has no layout until it has been measured; until then the indicator
            // updates but no scroll happens.
            if (resultView.layout != null) {
                val lineIndex = resultView.layout.getLineForOffset(offset).toFloat()
                val offsetLineCount = if (lineIndex > 2) lineIndex - 1.5f else lineIndex
                resultView.scrollTo(0, (resultView.lineHeight * offsetLineCount).toInt())
            }
        } else indicatorView.visibility = View.GONE
    }

    /**
     * Each offset is recorded before its text is appended, so an entry with an empty summary
     * shares the next entry's offset. For example, the summaries "ab", "" and "cd" give the
     * offsets 0, 4 and 4 and the text "ab\n\ncd\n\n".
     */
    override fun getShareText(): String {
        resultOffsets.clear()
        val builder = StringBuilder()

        for (result in results) {
            resultOffsets.add(builder.toString().length)
            if (!TextUtils.isEmpty(result.targetSummary)) {
                builder.append(result.targetSummary).append("\n\n")
            }
        }

        return builder.toString()
    }

    override fun initViews() {
        // Saved translation JSON is loaded only when nothing has been collected yet, so a fresh
        // batch is not overwritten; the languages come from the first entry, or fall back to the
        // defaults when the list is empty.
        if (hasTranslation() && results.isEmpty()) {
            results.addAll(
                Gson().fromJson(
                    translation?.content,
                    ParameterizedTypeImpl(DocumentTranslateRequest::class.java)
                ) ?: ArrayList()
            )

            targetLanguage = if (results.isNotEmpty()) results[0].target else "zh"
            sourceLanguage = if (results.isNotEmpty()) results[0].source else "auto"
        }

        //将base64图片保存为文件
        for (result in results) {
            // Only entries that have inline image data and no file path are converted; clearing
            // pasteImage afterwards means the entry is kept by path and is not converted again.
            if (result.pasteImagePath.isEmpty() && result.pasteImage.isNotEmpty()) {
                val image = FileUtils.decodeBase64Bitmap(result.pasteImage)
                result.pasteImagePath = FileUtils.saveBitmap(context, image, FileUtils.createImageTransPath(context))
                result.pasteImage = ""
                image?.recycle()
            }
        }
    }

    /**
     * Index and results are reset before the chain starts, so the new outcomes don't mix with an
     * earlier batch.
     */
    override fun showImages(image: ArrayList<String>) {
        imagePaths = image
        imageIndex = 0
        results.clear()
        translateImages(getCurrentImageUri())
    }

    /**
     * Before serialising, each entry without a file path has its inline image written to a new
     * file and cleared, so the JSON refers to images by path.
     */
    override fun getContent2(): String {
        for (result in results) {
            if (TextUtils.isEmpty(result.pasteImagePath)) {
                val image = FileUtils.decodeBase64Bitmap(result.pasteImage)
                result.pasteImagePath =
                    FileUtils.saveBitmap(context, image, FileUtils.createImageTransPath(context))
                result.pasteImage = ""
            }
        }
        return Gson().toJson(results)
    }

    /**
     * Builds the PDF in memory on the IO dispatcher within the context's lifecycle scope; the
     * context must be a LifecycleOwner or the cast throws. For each result it writes the labelled
     * original image, the translated image, the source text and the translated text, then starts a
     * new page.
     */
    fun generatePdf(callback: ResultCallback?) {
        (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            val font = DocumentExporter().createFont()
            val document = DocumentExporter().createDocument()
            val stream = ByteArrayOutputStream()

            val writer = PdfWriter.getInstance(document, stream)
            writer.open()
            document.open()

            // Images are scaled to 60% of the page width.
            val width = document.pageSize.width * 0.6f

            // imagePaths is read with the result index, which relies on results and imagePaths
            // having the same order and length.
            for (i in results.indices) {
                DocumentExporter().addTextToPdf(document, "\n原图：", font)
                DocumentExporter().addImageToPdf(document, imagePaths!![i], width)
                DocumentExporter().addTextToPdf(document, "\n译图：", font)
                DocumentExporter().addImageToPdf(document, results[i].pasteImagePath, width)
                DocumentExporter().addTextToPdf(document, "\n", font)
                DocumentExporter().addTextToPdf(document, "\n\n原文：\n", font)
                DocumentExporter().addTextToPdf(document, results[i].sourceSummary, font)
                DocumentExporter().addTextToPdf(document, "\n", font)
                DocumentExporter().addTextToPdf(document, "\n\n译文：\n", font)
                DocumentExporter().addTextToPdf(document, results[i].targetSummary, font)
                DocumentExporter().addTextToPdf(document, "\n\n", font)

                document.newPage()
            }

            // Closing the document finishes writing its content into stream, which must happen
            // before toByteArray reads the bytes.
            document.close()
            writer.close()

            val bytes = stream.toByteArray()

            val path = FileUtils.createPdfFilePath(context, "")

            FileUtils.writeBytesToFile(bytes, path)

            // The path is delivered on the main thread, so the callback can touch views.
            withContext(Dispatchers.Main) { callback?.onResult(path) }
        }
    }

    /**
     * Writes the same sequence of labels, images and texts as generatePdf, but into a Word
     * document with no page break between results; saveWord returns the path that is passed to the
     * callback.
     */
    fun generateWord(callback: ResultCallback?) {
        (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            val document = DocumentExporter().createWordDocument()

            for (i in results.indices) {
                DocumentExporter().addTextToWord(document, "\n原图：")
                DocumentExporter().addPicture(document, imagePaths!![i])
                DocumentExporter().addTextToWord(document, "\n译图：")
                DocumentExporter().addPicture(document, results[i].pasteImagePath)
                DocumentExporter().addTextToWord(document, "\n")
                DocumentExporter().addTextToWord(document, "\n\n原文：\n")
                DocumentExporter().addTextToWord(document, results[i].sourceSummary)
                DocumentExporter().addTextToWord(document, "\n")
                DocumentExporter().addTextToWord(document, "\n\n译文：\n")
                DocumentExporter().addTextToWord(document, results[i].targetSummary)
                DocumentExporter().addTextToWord(document, "\n\n")
            }

            val path = DocumentExporter().saveWord(context, document)
            withContext(Dispatchers.Main) { callback?.onResult(path) }
        }
    }

    /**
     * Receives the path of the exported file.
     */
    interface ResultCallback {
        fun onResult(path: String)
    }

    fun getTargetLanguage() = targetLanguage

    fun getImageIndex() = imageIndex

    fun getResults() = results

    fun getSourceLanguage() = sourceLanguage

    fun setPageIndex(value: Int) {
        pageIndex = value
    }

    fun setTargetLanguage(value: String) {
        targetLanguage = value
    }

    fun setImageIndex(value: Int) {
        imageIndex = value
    }

    fun setSourceLanguage(value: String) {
        sourceLanguage = value
    }

    /**
     * Animates the top margin between 5dp and 292dp over 300ms; the layoutParams are reassigned on
     * every frame so the view lays itself out again with the new margin.
     */
    private fun animateTopMargin(view: View, increase: Boolean) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams

        if (increase) {
            val animator = ValueAnimator.ofInt(dpToPx(5), dpToPx(292))
            animator.duration = 300
            animator.addUpdateListener {
                params.topMargin = it.animatedValue as Int
                view.layoutParams = params
            }
            animator.start()
        } else {
            val animator = ValueAnimator.ofInt(dpToPx(292), dpToPx(5))
            animator.duration = 300
            animator.addUpdateListener {
                params.topMargin = it.animatedValue as Int
                view.layoutParams = params
            }
            animator.start()
        }
    }

    /**
     * The helpers take the module explicitly, so listeners created inside it can reach its private
     * state through them.
     */
    companion object {
        private fun refreshStage(
            module: OcrPicTranslateModule,
            stageView: TextView,
        ) = module.updateStageText(stageView)

        private fun refreshIndicator(
            module: OcrPicTranslateModule,
            indicatorView: TextView,
            resultView: TextView
        )  = module.updateImageIndicator(indicatorView, resultView)

        private fun showNextImage(
            module: OcrPicTranslateModule,
            binding: PicTranslateImageResultBinding,
            view: View,
        ) {
            // Stops at the last page; pageIndex is incremented before it is assigned, so the pager
            // and the stage label show the same page.
            if (module.pageIndex < module.imagePaths.size - 1) {
                binding.imagePager.currentItem = ++module.pageIndex
                refreshStage(module, binding.multiImageStage)
            }
        }

        private fun showPreviousImage(
            module: OcrPicTranslateModule,
            binding: PicTranslateImageResultBinding,
            view: View,
        ) {
            // Stops at the first page; pageIndex is decremented before it is assigned, so the
            // pager and the label stay in step.
            if (module.pageIndex > 0) {
                binding.imagePager.currentItem = --module.pageIndex
                refreshStage(module, binding.multiImageStage)
            }
        }

        private fun toggleRecognitionLayout(
            binding: PicTranslateTextResultBinding,
            module: OcrPicTranslateModule,
            view: View
        ) {
            val params =
                binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
            // A margin under 50dp counts as collapsed, so the click expands the layout to 292dp
            // and shows the hide label; otherwise it collapses the layout to 5dp and shows the
            // show label.
            val increase = params.topMargin < dpToPx(50)

            if (increase) {
                binding.toggleImage.setText(R.string.toggle_image_hide)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_fullscreen,
                    0
                )
            } else {
                binding.toggleImage.setText(R.string.toggle_image_show)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_halfscreen,
                    0
                )
            }

            module.animateTopMargin(binding.recognitionLayout, increase)
        }

        private fun onCopyClicked(module: OcrPicTranslateModule, view: View) {
            // Copy taps only ask the adapter to toggle its selected image; no text is copied here.
            module.resultsAdapter.toggleSelectedImage()
        }
    }
}
