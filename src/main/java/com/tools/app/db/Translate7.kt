/*
 * Room entity for one translation entry: man marks sender or recipient, type takes a content code
 * from the companion, and parentId is a nullable Long. Favoriting works as in Translate, mutating
 * favoriteGroups and returning a snapshot, and equals and hashCode both cover all fourteen stored
 * fields.
 */
package com.tools.app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class Translate7 : Serializable {
    /**
     * Assigned by the caller; Room does not generate it.
     */
    @PrimaryKey
    var id: Long = 0
    var type = 0
    /**
     * Holds sender (0) or recipient (1) from the companion.
     */
    var man = 0
    var fromLang = ""
    var toLang = ""
    var fromLangStr = ""
    var toLangStr = ""
    /**
     * Nullable but defaulting to 0, so null and 0 are distinct stored states.
     */
    var parentId: Long? = 0
    var source = ""
    var phraseTarget = ""
    var targetTTS = ""
    var oldText = ""
    var createTime: Long = 0

    // 当前翻译 收入的组关联列表，未收入则为空
    @ColumnInfo(defaultValue = "", name = "favoriteGroups")
    var favoriteGroups: MutableSet<Int> = mutableSetOf()

    companion object {
        const val recipient = 1 //接收方
        const val sender = 0  //发送方

        // 状态
        const val inProgress = 0
        // inProgress, success and fail form a separate 0 to 2 status scale whose values overlap
        // the sender and content codes, so a bare number does not say which scale it belongs to.
        const val success = 1
        const val fail = 2

        const val textType = 0
        const val singleImgType = 1
        const val multiImgType = 2
        const val docType = 3
        const val singleTextType = 4
        const val multiTextType = 5
        const val voice = 6
        const val talking = 7
        const val phrase = 8
        // time shares the value 8 with phrase, so a type of 8 matches either constant.
        const val time = 8
        const val noMore = 9
    }

    /**
     * 状态变更（收藏/取消收藏）
     * 收藏时不传 groupId 则收入第一个分组
     * 取消收藏时不传 groupId 则清空所有状态，传 groupId 时只移除该组
     * 收藏时返回变更后的分组，取消收藏时返回变更前的分组
     * */
    fun favorite(add: Boolean, groupId: Int? = null): Set<Int> {
        val oldFavoriteGroups = mutableSetOf<Int>()
        if (add) {
            // A null groupId reads findLatest from the DAO and falls back to the default group id
            // 0; e.g. an empty set with favorite(true) and no stored group becomes and returns
            // {0}.
            favoriteGroups.add(
                // 未传groupIds时取第一个分组id
                groupId ?: AppDatabase.getDatabase().getPhraseGroupDao().findLatest()?.id
                ?: PhraseGroup.default.id
            )
            oldFavoriteGroups.addAll(favoriteGroups)
        } else {
            // Snapshot taken before removal, so favorite(false) on {0, 4} returns {0, 4} and
            // clears the set.
            oldFavoriteGroups.addAll(favoriteGroups)
            if (groupId != null) {
                // 传groupIds时取消收藏该分组
                favoriteGroups.remove(groupId)
            } else {
                // 未传groupIds时取消收藏所有
                favoriteGroups.clear()
            }
        }
        return oldFavoriteGroups
    }

    /**
     * 取收藏状态
     * 不传 groupIds 时只要有收藏则为true
     * 传 groupIds 时判断该组是否有收藏
     * */
    fun isFavorite(groupId: Int? = null): Boolean {
        // A null groupId asks whether any group holds the entry; a given id checks only that
        // group.
        return groupId?.let { favoriteGroups.contains(it) } ?: favoriteGroups.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        // Comparing runtime classes rejects null and subclasses, keeping equals symmetric.
        if (this.javaClass != other?.javaClass) {
            return false
        }
        other as Translate7
        if (id != other.id) return false
        if (type != other.type) return false
        if (man != other.man) return false
        if (fromLang != other.fromLang) return false
        if (toLang != other.toLang) return false
        if (fromLangStr != other.fromLangStr) return false
        if (toLangStr != other.toLangStr) return false
        if (parentId != other.parentId) return false
        if (source != other.source) return false
        if (phraseTarget != other.phraseTarget) return false
        if (targetTTS != other.targetTTS) return false
        if (oldText != other.oldText) return false
        if (createTime != other.createTime) return false
        if (favoriteGroups != other.favoriteGroups) return false

        return true
    }

    /**
     * Field order differs from equals, which does not matter: hashing only needs equal objects to
     * produce equal results.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fromLang.hashCode()
        result = 31 * result + type
        result = 31 * result + man
        result = 31 * result + toLang.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + phraseTarget.hashCode()
        result = 31 * result + oldText.hashCode()
        result = 31 * result + targetTTS.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + favoriteGroups.hashCode()
        result = 31 * result + fromLangStr.hashCode()
        result = 31 * result + toLangStr.hashCode()
        // Long 0 also hashes to 0, so parentId null and 0 give the same hash while equals still
        // tells them apart.
        result = 31 * result + (parentId?.hashCode() ?: 0)
        return result
    }
}
