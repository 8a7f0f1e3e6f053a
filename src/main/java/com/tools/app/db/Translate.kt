/*
 * Room entity for one text translation plus the set of phrase group ids it is favorited in.
 * favorite mutates that set and returns a separate snapshot, while isFavorite only reads it;
 * neither saves the entity, so persisting the change is up to the caller.
 */
package com.tools.app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class Translate : Serializable {
    @PrimaryKey
    var id: Long = 0L
    var fromLang: String = ""
    var toLang: String = ""
    var source: String = ""
    var target: String = ""
    var targetTTS: String = ""
    var createTime: Long = 0L

    // 当前翻译 收入的组关联列表，未收入则为空
    @ColumnInfo(defaultValue = "", name = "favoriteGroups")
    var favoriteGroups: MutableSet<Int> = mutableSetOf()

    /**
     * 状态变更（收藏/取消收藏）
     * 收藏时不传 groupId 则收入第一个分组
     * 取消收藏时不传 groupId 则清空所有状态，传 groupId 时只移除该组
     * 收藏时返回变更后的分组，取消收藏时返回变更前的分组
     * */
    fun favorite(add: Boolean, groupId: Int? = null): Set<Int> {
        // A fresh set, so the returned snapshot never aliases favoriteGroups.
        val oldFavoriteGroups = mutableSetOf<Int>()
        if (add) {
            // With no groupId this queries the phrase group DAO; if findLatest returns null, the
            // default group's id 0 is used. Adding an id already present changes nothing.
            favoriteGroups.add(
                // 未传groupIds时取第一个分组id
                groupId ?: AppDatabase.getDatabase().getPhraseGroupDao().findLatest()?.id
                ?: PhraseGroup.default.id
            )
            oldFavoriteGroups.addAll(favoriteGroups)
        } else {
            // Copied before removal; e.g. groups {1, 3} with favorite(false, 3) returns {1, 3} and
            // leaves {1}.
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
        // With groups {2}: isFavorite() and isFavorite(2) are true, isFavorite(5) is false.
        return groupId?.let { favoriteGroups.contains(it) } ?: favoriteGroups.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        // Comparing runtime classes rejects null and subclasses, keeping equals symmetric.
        if (this.javaClass != other?.javaClass) {
            return false
        }
        other as Translate
        if (id != other.id) return false
        if (fromLang != other.fromLang) return false
        if (toLang != other.toLang) return false
        if (source != other.source) return false
        if (target != other.target) return false
        if (targetTTS != other.targetTTS) return false
        if (createTime != other.createTime) return false
        if (favoriteGroups != other.favoriteGroups) return false
        return true
    }

    /**
     * Hashes the same fields equals compares, so equal objects hash alike; since every field is a
     * var, changing one alters the hash of an instance already held in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fromLang.hashCode()
        result = 31 * result + toLang.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + targetTTS.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + favoriteGroups.hashCode()
        return result
    }
}
