/*
 * Receives every action from the chat list adapter and turns it into work on the owning
 * MainFragment7, the app database, the clipboard or a new screen. Each record's integer type
 * decides how its JSON source string is parsed with GSON: as a TextBean, a single PathResultBean,
 * a list of PathResultBean, a DocBean or a VoiceBean. Image results are gathered into
 * DocumentTranslateRequest lists and handed to the fragment's export or save methods. Selecting a
 * record resubmits it for translation under the same record id.
 */
package com.tools.app.v7ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.common.FileTypes
import com.tools.app.common.GSON
import com.tools.app.common.ensureWriteStoragePermission
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate7
import com.tools.app.v7ui.adapter.MainChatAdapter
import com.tools.app.v7ui.dialog.DownloadDialog
import com.tools.app.v7ui.view.ActionSheet
import java.io.File
import app.model.DocBean
import app.model.PathResultBean
import app.model.TextBean
import app.model.VoiceBean
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.common.showToastById

/**
 * [MainChatAdapter] 的回调实现，具体业务转发给 [fragment]。
 */
internal class ChatListener(private val fragment: MainFragment7) : MainChatAdapter.ChatActionListener {

    companion object {
        /**
         * Both helpers only forward to MainFragment7's static accessors, so the listener reaches
         * the host activity and view binding without holding them itself.
         */
        private fun activityOf(fragment: MainFragment7) = MainFragment7.activityOf(fragment)
        private fun bindingOf(fragment: MainFragment7) = MainFragment7.bindingOf(fragment)
    }

    override fun onTextCopy(text: String) {
        // The as? cast yields null if the service is not a ClipboardManager, and then nothing is
        // copied and no toast appears.
        val clipboard =
            App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("copy", text))
            showToastById(R.string.copy_success)
        }
    }

    override fun onItemEdit(translate7: Translate7) {
        // Removes the stored record through the DAO, passing its id as a one-element list.
        AppDatabase.getDatabase().getTranslate7Dao().deleteByIds(listOf(translate7.id))
    }

    override fun onItemSave(translate7: Translate7) {
        fragment.saveImageResult(translate7, translate7.id)
    }

    override fun onItemShare(translate7: Translate7) {
        // Only types 1 and 2 are handled here, so any other type returns without calling
        // showImageExport.
        when (translate7.type) {
            1 -> {
                // A type 1 source holds a single PathResultBean, so its one result becomes a
                // one-element list.
                val bean = GSON.fromJson(translate7.source, PathResultBean::class.java)
                fragment.showImageExport(arrayListOf(bean.result))
            }

            2 -> {
                val list = ArrayList<DocumentTranslateRequest>()
                // A type 2 source holds a JSON array, and the TypeToken subclass supplies the
                // generic list type GSON needs to build PathResultBean elements. Each element's
                // result is copied in order, so three images give a three-item list.
                val pathResultBeanList = GSON.fromJson<ArrayList<PathResultBean>>(
                    translate7.source,
                    MainFragment7ShareBeanList().type
                )
                for (pathResultBean in pathResultBeanList) {
                    list.add(pathResultBean.result)
                }
                fragment.showImageExport(list)
            }
        }
    }

    override fun onItemDelete(translate7: Translate7) {
        // Parses the same way as onItemShare but hands the list to saveImages. For a type other
        // than 1 or 2 the list stays empty, and saveImages is still called with it.
        val list = ArrayList<DocumentTranslateRequest>()
        when (translate7.type) {
            1 -> {
                val bean = GSON.fromJson(translate7.source, PathResultBean::class.java)
                list.add(bean.result)
            }

            2 -> {
                val pathResultBeanList = GSON.fromJson<ArrayList<PathResultBean>>(
                    translate7.source,
                    MainFragment7ImageSaveBeanList().type
                )
                for (pathResultBean in pathResultBeanList) {
                    list.add(pathResultBean.result)
                }
            }
        }
        fragment.saveImages(list)
    }

    override fun onItemFavorite(translate7: Translate7) {
        // The new favorite value is the inverse of the current flag. The record is written back
        // through the DAO, and then the ActionSheet is shown with that value.
        val favorite = translate7.favorite(!translate7.isFavorite())
        AppDatabase.getDatabase().getTranslate7Dao().update(translate7)
        ActionSheet.show3(activityOf(fragment), translate7, favorite)
    }

    override fun onItemSelect(translate7: Translate7) {
        // The stored language pair is reused, so the resubmitted translation runs in the same
        // direction as the original entry.
        val from: String = translate7.fromLang
        val to: String = translate7.toLang
        // Types 0, 1, 2, 3 and 6 are handled, and any other type does nothing.
        when (translate7.type) {
            0 -> {
                val textBean = GSON.fromJson(translate7.source, TextBean::class.java)
                fragment.translateText(textBean.source, from, to)
            }

            1 -> {
                val pathResultBean = GSON.fromJson(
                    translate7.source,
                    PathResultBean::class.java
                )
                fragment.translateSingleImage(pathResultBean.path, from, to, translate7.id)
            }

            2 -> {
                // Type 2 passes the raw JSON source string unparsed, together with the record id.
                fragment.translateImages(translate7.source, from, to, translate7.id)
            }

            3 -> {
                val docBean = GSON.fromJson(translate7.source, DocBean::class.java)
                // Status is set back to 0 before resubmitting, and the file is addressed by a file
                // Uri built from its stored path.
                docBean.status = 0
                val uri = Uri.fromFile(File(docBean.filePath))
                fragment.translateDocument(uri, docBean, translate7.id)
            }

            6 -> {
                val voiceBean: VoiceBean = GSON.fromJson(
                    translate7.source,
                    VoiceBean::class.java
                )
                // Status is likewise reset to 0, and a null talkSourceId is sent as -1L.
                voiceBean.status = 0
                fragment.translateVoice(
                    from, to, voiceBean.voicePath, voiceBean.talkSourceId ?: -1L, voiceBean
                )
            }
        }
    }

    override fun onTextEdit(content: String) {
        // Leaves voice input mode first and then fills the input box with the text so it can be
        // edited.
        bindingOf(fragment).inputView.resetVoiceMode()
        bindingOf(fragment).inputView.setContent(content)
    }

    override fun onImagesPreview(list: ArrayList<PathResultBean>, clickIndex: Int) {
        // The whole list goes to BigPictureActivity as a JSON string along with the tapped index,
        // for example index 2 of five images.
        BigPictureActivity.start(activityOf(fragment), GSON.toJson(list), clickIndex)
    }

    override fun onDocumentOpen(docBean: DocBean) {
        // The result must be non-null here, because a null result throws a NullPointerException at
        // this line.
        val result = docBean.result!!
        val format = result.format
        // Preview extensions and pdf open at once. Other formats first show DownloadDialog, whose
        // button downloads the result.
        if (format in FileTypes.docExtensions || format == "pdf") {
            DocTranslateResultActivity.start(fragment.requireContext(), docBean.result!!)
        } else {
            // The dialog receives a MainFragment7PreviewDoc built from this listener and the
            // DocBean.
            DownloadDialog(fragment.requireContext(), MainFragment7PreviewDoc(this, docBean)).show()
        }
    }

    override fun onDocumentRetry(docBean: DocBean) {
        // Nothing happens when the document has no result yet. Otherwise the download event is
        // reported first, and saveDocument runs inside the callback given to
        // ensureWriteStoragePermission.
        val result = docBean.result
        if (result != null) {
            FunReportSdk.getInstance().reportEvent("doc_result_download")
            ensureWriteStoragePermission(fragment.requireActivity()) {
                fragment.saveDocument(result)
            }
        }
    }
}
