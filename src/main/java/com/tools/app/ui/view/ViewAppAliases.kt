package com.tools.app.ui.view

import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.PhraseGroupDao

// The database and the skin setting under the names the custom views call, each forwarding to the
// declared member.

@get:JvmName("phraseGroupDaoOf")
val Lazy<AppDatabase>.phraseGroupDao get() = value.getPhraseGroupDao()
val Lazy<AppDatabase>.translateDao get() = value.getTranslateDao()
fun Lazy<AppDatabase>.getPhraseGroupDao() = value.getPhraseGroupDao()
fun Lazy<AppDatabase>.getBaseTranslationDao() = value.getTranslate7Dao()
fun PhraseGroup.Companion.defaultGroup() = PhraseGroup.default
fun PhraseGroupDao.getLatest() = findLatest()
fun getSkinStyle() = com.tools.app.common.skinStyle
fun getModelV4() = com.tools.app.common.modelV4
