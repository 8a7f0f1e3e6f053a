/*
 * Bundles source, target and the audio path held in targetTTSPath at call time into one result for
 * the listener.
 */
package com.tools.app.request

import kotlin.jvm.internal.Ref

fun notifySynthesis(
    listener: SynthesisListener,
    source: String,
    target: String,
    targetTTSPath: Ref.ObjectRef<String>
) {
    listener.onSynthesis(
        SpeechTranslateResult(
            source, target, targetTTSPath.element
        )
    )
}
