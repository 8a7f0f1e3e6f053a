/*
 * Forwards each value from the pro status flow to the activity's offline switch.
 */
package com.tools.app.ui

import kotlinx.coroutines.flow.FlowCollector

internal class SwitchStateCollector(private val activity: OfflineManageActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.offlineSwitch.setChecked(value)
    }
}
