/*
 * Records microphone audio to one file at a time with MediaRecorder, as AAC in an MPEG-4
 * container. startRecording sets mediaRecorder and outputPath. stopRecording returns the path, and
 * discardRecording releases the recorder and deletes the file. Each failure path releases the
 * recorder and clears both fields, so a later startRecording can begin again.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File

class SosAudioRecorder(
    context: Context
) {

    companion object {
        private const val OLD_AUDIO_SAMPLING_RATE = 11025

        private const val OLD_AUDIO_ENCODING_BIT_RATE = 64 * 1000
    }

    private val appContext = context.applicationContext

    private var mediaRecorder: MediaRecorder? = null

    private var outputPath: String? = null

    private fun deleteOutputFile(path: String?) {
        if (path.isNullOrBlank()) {
            return
        }
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    fun discardRecording() {
        // The path is read first because releaseRecorder nulls outputPath.
        val target = outputPath
        releaseRecorder()
        deleteOutputFile(target)
    }

    fun releaseRecorder() {
        kotlin.runCatching {
            mediaRecorder?.release()
        }
        mediaRecorder = null
        outputPath = null
    }

    fun startRecording(path: String): Boolean {
        // Only one recording can run at a time. A second call returns false and leaves the current
        // recording running.
        if (mediaRecorder != null) {
            return false
        }

        outputPath = path
        File(path).parentFile?.mkdirs()

        // From API 31 the recorder is built with the application context. Older versions use the
        // deprecated no-argument constructor.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(appContext)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }

        try {
            // MediaRecorder needs the source, then the output format, then the encoder, in this
            // order.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            recorder.setAudioSamplingRate(OLD_AUDIO_SAMPLING_RATE)
            recorder.setAudioEncodingBitRate(OLD_AUDIO_ENCODING_BIT_RATE)

            recorder.setOutputFile(path)
        } catch (e: Exception) {
            // Configuration failed before recording began, so only the recorder is released and no
            // file is deleted.
            kotlin.runCatching { recorder.release() }
            outputPath = null
            return false
        }

        mediaRecorder = recorder

        val prepareResult = runCatching {
            recorder.prepare()
            mediaRecorder?.start()
        }

        // A failed prepare or start releases the recorder, which clears both fields, and deletes
        // any partial file.
        if (prepareResult.isFailure) {
            releaseRecorder()
            deleteOutputFile(path)
            return false
        }

        return true
    }

    /**
     * Returns the finished file's path, or null if stop throws, in which case the partial file is
     * deleted. With no recorder it returns outputPath, which is null after any release.
     */
    fun stopRecording(): String? {
        val path = outputPath
        val recorder = mediaRecorder
        if (recorder != null) {
            val stopResult = runCatching { recorder.stop() }
            releaseRecorder()

            if (stopResult.isFailure) {
                deleteOutputFile(path)
                return null
            }
        }
        return path
    }
}
