/*
 * Gson-serialized record of a document file with its translation result and a status flag. It uses
 * hand-written equality over all six fields.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.tools.app.db.DocTranslation

class DocBean(
    @SerializedName("filePath")
    val filePath: String,
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("fileSize")
    val fileSize: Long,
    @SerializedName("mimeType")
    val mimeType: String? = "",
    @SerializedName("result")
    var result: DocTranslation?=null,
    @SerializedName("status")
    var status: Int=0
) {
    /**
     * Two beans are equal only when all six fields match, including the mutable result and status.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocBean) return false

        if (filePath != other.filePath) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (mimeType != other.mimeType) return false
        if (result != other.result) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the same six fields as equals with multiplier 31, so equal beans hash equally. A null
     * mimeType or result contributes 0. Because result and status are var, changing them changes
     * the hash, so a bean stored as a HashSet element or map key must not be mutated.
     */
    override fun hashCode(): Int {
        var result1 = filePath.hashCode()
        result1 = 31 * result1 + fileName.hashCode()
        result1 = 31 * result1 + fileSize.hashCode()
        result1 = 31 * result1 + (mimeType?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        // status is an Int, so it is added directly without hashCode().
        result1 = 31 * result1 + status
        return result1
    }

    override fun toString(): String {
        return "DocBean(filePath=$filePath, fileName=$fileName, fileSize=$fileSize, mimeType=$mimeType, result=$result, status=$status)"
    }
}
