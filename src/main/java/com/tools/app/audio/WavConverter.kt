package com.tools.app.audio

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Wraps raw PCM in a WAV (RIFF) header.
 */
object WavConverter {

    /**
     * Writes [wavPath] from the PCM at [pcmPath]; with [deletePcm] the PCM file is removed afterwards. A missing
     * path or PCM file writes nothing.
     */
    fun pcmToWav(pcmPath: String?, wavPath: String?, sampleRate: Int, bitsPerSample: Int, channels: Int, deletePcm: Boolean) {
        val pcm = File(pcmPath ?: return)
        if (wavPath == null || !pcm.exists()) return
        val data = pcm.readBytes()
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort()).putInt(sampleRate)
            .putInt(byteRate).putShort((channels * bitsPerSample / 8).toShort()).putShort(bitsPerSample.toShort())
            .put("data".toByteArray()).putInt(data.size)
        File(wavPath).outputStream().use {
            it.write(header.array())
            it.write(data)
        }
        if (deletePcm) pcm.delete()
    }
}
