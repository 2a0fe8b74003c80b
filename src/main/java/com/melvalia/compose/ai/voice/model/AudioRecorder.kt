/*
 * Captures 16 kHz, 16-bit, mono, signed little-endian PCM and hands it to a callback in 3200-byte
 * chunks from a background daemon thread. platformAudioRecorder returns the microphone recorder
 * only when no WAV path is configured and a matching capture line exists. Otherwise it returns the
 * WAV recorder, which logs and toasts an error on start if it has no path. Both recorders ignore a
 * second start while running, and stopRecording ends the feeding thread.
 */
package com.melvalia.compose.ai.voice.model

import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import java.io.File
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.DataLine
import javax.sound.sampled.TargetDataLine
import kotlin.concurrent.thread

/**
 * 录音器：采集 16kHz 16bit 单声道 PCM，按块回调
 */
interface AudioRecorder {
    fun startRecording(onAudioData: (ByteArray) -> Unit)
    fun stopRecording()

    companion object {
        val FORMAT = AudioFormat(16000f, 16, 1, true, false)
        // 16000 samples/s × 2 bytes × 0.1 s = 3200 bytes per chunk.
        const val CHUNK_BYTES = 3200  // 100ms
    }
}

/**
 * 桌面端只有麦克风（javax.sound）。
 * 系统属性 translation.asr.wav（或环境变量 TRANSLATION_ASR_WAV）指定 WAV 文件时，或本机没有录音设备时，
 * 改用 WAV 文件代替麦克风（见 README）。
 */
fun platformAudioRecorder(mode: AudioInputMode): AudioRecorder {
    val wav = System.getProperty("translation.asr.wav") ?: System.getenv("TRANSLATION_ASR_WAV")
    val lineInfo = DataLine.Info(TargetDataLine::class.java, AudioRecorder.FORMAT)
    return if (wav == null && AudioSystem.isLineSupported(lineInfo)) MicAudioRecorder(lineInfo) else WavFileAudioRecorder(wav)
}

private class MicAudioRecorder(private val lineInfo: DataLine.Info) : AudioRecorder {
    @Volatile
    private var line: TargetDataLine? = null

    override fun startRecording(onAudioData: (ByteArray) -> Unit) {
        if (line != null) return
        val l = try {
            (AudioSystem.getLine(lineInfo) as TargetDataLine).apply { open(AudioRecorder.FORMAT); start() }
        } catch (e: Exception) {
            Logger.e("AudioRecorder", "open microphone failed", e)
            appCtx.toast(e.message ?: e.toString())
            return
        }
        line = l
        thread(name = "asr-mic", isDaemon = true) {
            val buffer = ByteArray(AudioRecorder.CHUNK_BYTES)
            // The identity check ends this thread once stopRecording clears line or a later start
            // installs a different line. The same check after read drops data read past a stop.
            // copyOf gives the callback its own array because buffer is reused on every pass.
            while (line === l) {
                val n = l.read(buffer, 0, buffer.size)
                if (n > 0 && line === l) onAudioData(buffer.copyOf(n))
            }
        }
    }

    override fun stopRecording() {
        val l = line ?: return
        line = null
        l.stop()
        l.close()
    }
}

/**
 * 麦克风替身：按实时速度送出 WAV 文件的 PCM，文件读完后送静音；暂停后继续时接着上次的位置
 */
private class WavFileAudioRecorder(private val path: String?) : AudioRecorder {
    @Volatile
    private var running = false
    private var stream: AudioInputStream? = null

    override fun startRecording(onAudioData: (ByteArray) -> Unit) {
        if (running) return
        // A stream left from an earlier run is reused, so a restart continues where reading
        // stopped. The outer getAudioInputStream converts the file to FORMAT.
        val input = stream ?: try {
            if (path == null) error("No audio capture line; set TRANSLATION_ASR_WAV to a WAV file")
            AudioSystem.getAudioInputStream(AudioRecorder.FORMAT, AudioSystem.getAudioInputStream(File(path)))
        } catch (e: Exception) {
            Logger.e("AudioRecorder", "open wav failed", e)
            appCtx.toast(e.message ?: e.toString())
            return
        }
        stream = input
        running = true
        thread(name = "asr-wav", isDaemon = true) {
            var next = System.currentTimeMillis()
            while (running) {
                val buffer = ByteArray(AudioRecorder.CHUNK_BYTES)
                input.readNBytes(buffer, 0, buffer.size)  // 读完后余下为 0，即静音
                // Waits are measured against an absolute schedule, so oversleeping on one chunk
                // shortens the next wait instead of adding drift. When the thread falls behind,
                // the sleep is zero.
                next += 100
                Thread.sleep((next - System.currentTimeMillis()).coerceAtLeast(0))
                if (running) onAudioData(buffer)
            }
        }
    }

    override fun stopRecording() {
        running = false
    }
}
