/*
 * Exposes phrase groups and phrase lists as read-only StateFlows for the UI. initGroup streams
 * saved groups from the database, always prefixed with PhraseGroup.default, and, only when
 * hasOfflineSupport, fetches fixed groups from ApiTranslator. listFlow is written both by
 * phrasebook fetches and by favorite-group database streams; listFlow7 works the same way for
 * Translate7 rows. Each favorite load cancels its previous collector before starting a new one.
 */
package com.tools.app.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.db.Translate7
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PhraseModel: ViewModel() {

    private val favoriteDefault by lazy { MutableStateFlow<List<PhraseGroup>>(emptyList()) }
    val favoriteFlow by lazy { favoriteDefault.asStateFlow() }

    private val fixedDefault by lazy { MutableStateFlow<List<PhraseGroup>>(emptyList()) }
    val fixedFlow by lazy { fixedDefault.asStateFlow() }

    /**
     * Null until a load call publishes a value, so observers can tell "not loaded yet" apart from
     * an empty result.
     */
    private val listDefault by lazy { MutableStateFlow<Result<List<Translate>>?>(null) }
    val listFlow by lazy { listDefault.asStateFlow() }

    /**
     * Holds the running favorite collector so the next loadFavoriteList call can cancel it.
     */
    private var favoriteJob: Job? = null

    private var favoriteJob7: Job? = null

    private val listFlow7Default by lazy { MutableStateFlow<Result<List<Translate7>>?>(null) }
    val listFlow7 by lazy { listFlow7Default.asStateFlow() }

    fun initGroup() {
        viewModelScope.launch {
            val dao = AppDatabase.getDatabase().getPhraseGroupDao()

            dao.listAll().collectLatest { list ->
                // The default group always comes first.
                favoriteDefault.value = listOf(PhraseGroup.default) + list
            }
        }

        // Without offline support, fixedFlow keeps its empty initial list.
        if (hasOfflineSupport) viewModelScope.launch {
            fixedDefault.value = ApiTranslator.getPhraseGroups()
        }
    }

    fun loadFixedList(cid: String, fromLang: String, toLang: String) {
        if (!hasOfflineSupport) {
            // Replaces the null initial value with an empty success, so observers still receive a
            // loaded state; tryEmit on a MutableStateFlow does not fail.
            listDefault.tryEmit(Result.success(emptyList()))
        } else viewModelScope.launch {
            listDefault.value =
                ApiTranslator.getPhrasebook(cid, fromLang, toLang)
        }
    }

    fun loadFixedList7(cid: String, fromLang: String, toLang: String) {
        if (!hasOfflineSupport) {
            listFlow7Default.tryEmit(Result.success(emptyList()))
        } else viewModelScope.launch {
            listFlow7Default.value =
                ApiTranslator.getPhrasebookV7(cid, fromLang, toLang)
        }
    }

    fun loadFavoriteList(groupId: Int) {
        // Without this cancel, switching from group 1 to group 2 would leave group 1's collector
        // running, and any later change to group 1 rows would overwrite listFlow.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            val dao = AppDatabase.getDatabase().getTranslateDao()

            // collectLatest keeps running until the next call or until viewModelScope is cleared,
            // republishing the group's rows on every database change.
            dao.listByFavoriteGroup(groupId).collectLatest {
                listDefault.value = Result.success(it)
            }
        }
    }

    fun loadFavoriteList7(groupId: Int) {
        // Uses the same cancel-then-launch pattern as loadFavoriteList, but publishes Translate7
        // rows to listFlow7.
        favoriteJob7?.cancel()
        favoriteJob7 = viewModelScope.launch {
            val dao = AppDatabase.getDatabase().getTranslate7Dao()

            dao.listByFavoriteGroup(groupId).collectLatest {
                listFlow7Default.value = Result.success(it)
            }
        }
    }
}
