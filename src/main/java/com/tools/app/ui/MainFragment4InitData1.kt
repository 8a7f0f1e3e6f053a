/*
 * Submits a fresh copy of the given Translate list to the fragment's translate adapter.
 */
package com.tools.app.ui

import com.tools.app.db.Translate

class MainFragment4InitData1(
    private val fragment: MainFragment4,
) {
    suspend operator fun invoke(list: List<Translate>) {
        val binding = MainFragment4.accessTranslateAdapter(fragment)
        binding.submitList(list.toList())
    }
}
