/*
 * Builds PDF files with iText and Word files with Apache POI from text and image files. savePdf
 * writes a whole PDF into an in-memory buffer and copies it to disk only after the document is
 * closed. The other PDF helpers add to a Document from createDocument that the caller has already
 * opened. Word content is built up in memory by the add methods and then written to disk by
 * saveWord.
 */
package com.tools.app.common

import android.content.Context
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfWriter
import com.tools.app.utils.LogUtils
import org.apache.poi.util.Units
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class DocumentExporter {

    fun createFont(): Font {
        var font: Font
        try {
            // Loads a CJK font from iText's Asian font support; if loading fails, it falls back to
            // the default font at the same 16pt size.
            val baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false)
            font = Font(baseFont, 16f, Font.NORMAL)
        } catch (e: Exception) {
            e.printStackTrace()
            font = Font()
            font.size = 16f
        }
        return font
    }

    fun createDocument(): Document {
        val document = Document()
        // 设置页边距
        document.setMargins(24f, 24f, 32f, 32f)
        document.setPageSize(PageSize.A4)
        return document
    }

    fun savePdf(words: List<String>, saveFilePath: String) {
        val font = createFont()
        val document = createDocument()
        val stream = ByteArrayOutputStream()
        val pdfWriter = PdfWriter.getInstance(document, stream)
        LogUtils.logDebug("paragraphs:${words.size}")
        var lines = 0
        pdfWriter.open()
        // The writer and the document must be open before content is added.
        document.open()
        for (para in words) {
            // 每页最多26段
            if (lines > 25) {
                document.newPage()
                lines = 0
            }
            val paragraph = Paragraph()
            paragraph.add(Chunk(para, font))
            paragraph.add(Chunk(Chunk.NEWLINE))
            document.add(paragraph)
            lines++
            document.add(Chunk(Chunk.NEWLINE))

        }
        // Closing the document flushes its content into the stream, so toByteArray must run after
        // both close calls.
        document.close()
        pdfWriter.close()
        val pdfBytes = stream.toByteArray()
        FileUtils.writeBytesToFile(pdfBytes,saveFilePath)
    }

    fun saveWord(context: Context, doc: XWPFDocument, path: String = ""): String {
        // An empty path means the output path is generated by FileUtils.createDocPath.
        val savePath = if(path.isEmpty()) FileUtils.createDocPath(context,"") else path
        val fileOutput = FileOutputStream(savePath)
        try {
            doc.write(fileOutput)
        } finally {
            fileOutput.close()
        }
        // The document is closed after writing, so it cannot be reused.
        doc.close()
        return savePath
    }

    @Throws(DocumentException::class, IOException::class)
    fun addImageToPdf(
        pdfDocument: Document,
        path: String,
        maxSize: Float,
    ) {
        val image = Image.getInstance(path)
        // 设置图片居中
        image.alignment = Image.ALIGN_CENTER

        // 缩放图片以适应最大尺寸
        image.scaleToFit(maxSize.toFloat(), maxSize.toFloat())
        pdfDocument.add(image)
    }

    fun addPicture(doc: XWPFDocument, path: String) {
        val photoParagraph = doc.createParagraph()
        val photoRun = photoParagraph.createRun()
        // The scaled x and y are converted to EMU as points for the picture's width and height.
        val imageSize = FileUtils.getScaledImageSize(path, 400)
        FileInputStream(File(path)).use { input ->
            photoRun.addPicture(
                input,
                XWPFDocument.PICTURE_TYPE_JPEG,
                "",
                Units.toEMU(imageSize.x.toDouble()),
                Units.toEMU(imageSize.y.toDouble())
            )
        }
    }

    @Throws(DocumentException::class)
    fun addTextToPdf(pdfDocument: Document, text: String, font: Font) {
        val paragraph = Paragraph()
        paragraph.add(Chunk(text, font))
        // The trailing newline chunk ends the paragraph with a line break.
        paragraph.add(Chunk(Chunk.NEWLINE))
        pdfDocument.add(paragraph)
    }

    fun addTextToWord(doc: XWPFDocument, text: String) {
        val paragraph = doc.createParagraph()
        val run = paragraph.createRun()
        run.setText(text)
    }

    fun createWordDocument(): XWPFDocument {
        return XWPFDocument()
    }
}
