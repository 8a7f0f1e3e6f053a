/*
 * Copies each picked Uri to a local file, then compresses the copies with Luban on the IO
 * dispatcher in the fragment's lifecycle scope. The compressed files' absolute paths go to the
 * fragment as one "photo" batch. Copying runs on the thread that calls run, and only compression
 * and sending run inside the coroutine.
 */
package com.tools.app.v7ui.activity

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import com.tools.app.common.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.zibin.luban.Luban

/**
 * 将选中图片的 URI 转成文件路径，经 Luban 压缩后发送。
 */
class ImageUriHandler(
    private val uriList: List<Uri>,
    private val fragment: MainFragment7
) {

    fun run() {
        val filePaths = ArrayList<String>()

        for (uri in uriList) {
            // A Uri that cannot be copied gives null and is dropped, so if two of three copies
            // succeed, two files are sent.
            val path = FileUtils.copyUriToFile(App.instance, uri)
            if (path != null) {
                filePaths.add(path)
            }
        }
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Any Throwable from compression becomes null, which setUpImages treats like an empty
            // list, so nothing is sent.
            val files: List<File>? = try {
                Luban.with(MainFragment7.activityOf(fragment))
                    .load(filePaths)
                    .get()
            } catch (e: Throwable) {
                null
            }
            setUpImages(files)
        }
    }

    /**
     * 将压缩后的图片发送到 Chat 界面；压缩失败或没有图片时不发送。
     */
    private fun setUpImages(files: List<File>?) {
        var files = files
        if (files == null) {
            files = ArrayList<File>()
        }
        if (!files.isEmpty()) {
            val paths: MutableList<String> = ArrayList<String>(files.size)
            for (file in files) {
                paths.add(file.absolutePath)
            }
            MainFragment7.sendImages(fragment, ArrayList<String>(paths), "photo")
        }
    }
}
