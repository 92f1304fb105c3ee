/*
 * Records microphone audio as AAC in an MPEG-4 file and tracks recording and paused state, so
 * callers can start, pause, resume, stop or discard one take at a time. start configures a new
 * MediaRecorder, then prepares and starts it. On any failure it releases the recorder and deletes
 * the partial file. stop and discardRecording both end in release, which resets the flags.
 * outputPath survives release, so stop and discardRecording act on the path given to the last
 * start that got past its early return.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import unnamed.GraphicsCompat

class RoadBookAudioRecorder(context: Context) {
    private val appContext = context.applicationContext
    private var mediaRecorder: MediaRecorder? = null
    private var outputPath: String? = null
    private var isRecording = false
    private var isPaused = false

    /**
     * Returns true when already recording. When paused, it resumes the existing recorder and
     * ignores the new outputPath rather than opening another file.
     */
    fun start(outputPath: String): Boolean {
        if (isRecording || isPaused) {
            return if (isRecording && isPaused) {
                runCatching {
                    mediaRecorder?.resume()
                    isPaused = false
                }
                true
            } else {
                true
            }
        }
        this.outputPath = outputPath
        // Creates any missing parent folders so setOutputFile and prepare have a directory to
        // write into.
        File(outputPath).parentFile?.mkdirs()
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            GraphicsCompat.createMediaRecorder(appContext)
        } else {
            MediaRecorder()
        }
        val configured = recorder.runCatching {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(OLD_AUDIO_SAMPLING_RATE)
            setAudioEncodingBitRate(AUDIO_ENCODING_BIT_RATE)
            setOutputFile(outputPath)
        }.isSuccess
        // A setter that throws (e.g. no microphone permission) must not leak the native recorder.
        if (!configured) {
            runCatching { recorder.release() }
            return false
        }
        mediaRecorder = recorder
        // If prepare or start throws, the flags stay false, the recorder is released and the
        // partial file is removed, so a false result leaves no recorder open.
        val failed = runCatching {
            recorder.prepare()
            mediaRecorder?.start()
            isRecording = true
            isPaused = false
        }.isFailure
        if (failed) {
            release()
            deleteFileIfExists(outputPath)
        }
        return !failed
    }

    fun pause() {
        if (!isRecording || isPaused) return
        runCatching {
            mediaRecorder?.pause()
            isPaused = true
        }
    }

    /**
     * Returns the file path on success. If MediaRecorder.stop throws, the file is deleted and null
     * is returned. With no active recorder it still returns the last outputPath, which release
     * does not clear.
     */
    fun stop(): String? {
        val path = outputPath
        val recorder = mediaRecorder
        if (recorder != null) {
            val failed = runCatching {
                recorder.stop()
            }.isFailure
            release()
            if (failed && path != null) {
                deleteFileIfExists(path)
                return null
            }
        }
        return path
    }

    fun discardRecording() {
        val path = outputPath
        release()
        deleteFileIfExists(path)
    }

    fun release() {
        runCatching { mediaRecorder?.release() }
        mediaRecorder = null
        isRecording = false
        isPaused = false
    }

    private companion object {
        private const val OLD_AUDIO_SAMPLING_RATE = 11_025
        private const val AUDIO_ENCODING_BIT_RATE = 64_000

        fun deleteFileIfExists(path: String?) {
            if (path.isNullOrBlank()) return
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
