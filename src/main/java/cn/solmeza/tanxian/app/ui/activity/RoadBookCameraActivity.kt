/*
 * Hosts a camera view that takes either a photo or a video, writes an image of the capture into a
 * JCamera folder under the cache, and returns the paths to the caller with RESULT_OK. The photo
 * callback saves a full-quality PNG and keeps the camera open with a toast if that save fails. The
 * video callback saves a downscaled JPEG of the first frame as a poster and finishes even when
 * there is no poster. imageFile and videoPath are shared by both callbacks and read by
 * finishWithResult. onPause and onResume drive the camera view and the shared CameraInterface
 * instance directly, unregistering and re-registering its sensor listener.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookCameraBinding
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import com.cjt2325.cameralibrary.CameraInterface
import com.cjt2325.cameralibrary.listener.JCameraListener
import com.cjt2325.cameralibrary.util.CameraParamUtil
import com.cjt2325.cameralibrary.util.LogUtil
import java.io.File

/**
 * 路书拍摄界面。
 */
class RoadBookCameraActivity : BaseActivity<ActivityRoadBookCameraBinding>() {

    /**
     * Set by whichever capture callback fires. It is null when no bitmap arrived or when writing
     * the file failed.
     */
    private var imageFile: File? = null
    /**
     * Only the video callback replaces this with the recording's url, so a photo result carries
     * the initial value.
     */
    private var videoPath: String? = ""
    /**
     * Set in initWithBundle before the listener is registered. Both callbacks call mkdirs on it
     * because the folder may not exist yet.
     */
    private var saveDirPath: String = ""

    override fun preCreate() {
        enableEdgeToEdge()
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        setLightStatusBar(false)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookCameraBinding {
        return ActivityRoadBookCameraBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cacheDir is used instead.
        val saveDir = File(getExternalCacheDir() ?: cacheDir, "JCamera")
        saveDirPath = saveDir.absolutePath
        binding.cameraView.setSaveVideoPath(saveDirPath)
        binding.cameraView.setFeatures(259)
        binding.cameraView.setMediaQuality(1_600_000)
        binding.cameraView.setJCameraLisenter(object : JCameraListener {
            override fun a(bitmap: Bitmap?) {
                imageFile = bitmap?.let { source ->
                    val dir = File(saveDirPath).apply { mkdirs() }
                    val target = File(dir, "img_${System.currentTimeMillis()}.png")
                    // compress returns false on failure, and runCatching maps any exception from
                    // opening or writing the stream to false as well.
                    val success = runCatching {
                        target.outputStream().use { out ->
                            source.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                    }.getOrDefault(false)
                    // Keeps the file only when compress reported success and the file exists;
                    // otherwise imageFile becomes null.
                    target.takeIf { success && it.exists() }
                }
                val image = imageFile
                // A missing bitmap or a failed save leaves the activity open with no result, so
                // the user can try again.
                if (image == null) {
                    showToast(getString(R.string.msg_road_book_capture_failed))
                    return
                }
                finishWithResult()
            }

            override fun b(bitmap: Bitmap?, url: String?) {
                videoPath = url
                imageFile = bitmap?.let { firstFrame ->
                    if (firstFrame.width <= 0 || firstFrame.height <= 0) return@let null
                    val maxEdge = 1280f
                    // The scale is capped at 1 so frames are only shrunk. For example, 1920x1080
                    // gives 1280/1920 ≈ 0.667 and becomes 1280x720, while 800x600 gives 1.6, is
                    // clamped to 1, and is kept unchanged.
                    val scale = (maxEdge / maxOf(firstFrame.width, firstFrame.height)).let { raw ->
                        if (raw > 1f) 1f else raw
                    }
                    val resized = if (scale < 1f) {
                        // coerceAtLeast(1) guards very thin frames. For example, 4000x1 scaled by
                        // 0.32 would truncate to height 0, which createScaledBitmap rejects.
                        Bitmap.createScaledBitmap(
                            firstFrame,
                            (firstFrame.width * scale).toInt().coerceAtLeast(1),
                            (firstFrame.height * scale).toInt().coerceAtLeast(1),
                            true
                        )
                    } else {
                        firstFrame
                    }
                    val dir = File(saveDirPath).apply { mkdirs() }
                    val target = File(dir, "video_poster_${System.currentTimeMillis()}.jpg")
                    val success = runCatching {
                        target.outputStream().use { out ->
                            resized.compress(Bitmap.CompressFormat.JPEG, 85, out)
                        }
                    }.getOrDefault(false)
                    // Only the scaled copy made here is recycled; the frame passed in is left
                    // alone.
                    if (resized !== firstFrame) {
                        resized.recycle()
                    }
                    target.takeIf { success && it.exists() }
                }
                // Finishes even when imageFile is null, in which case the image extra is null.
                finishWithResult()
            }
        })
        // Finishing without setResult gives the caller RESULT_CANCELED.
        binding.cameraView.setLeftClickListener {
            finish()
        }
    }

    /**
     * Both extras are always put, and either may be null, so the caller must check each one.
     */
    private fun finishWithResult() {
        val result = Intent()
            .putExtra(EXTRA_VIDEO_PATH, videoPath)
            .putExtra(EXTRA_IMAGE_PATH, imageFile?.path)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * The camera and sensor are torn down before super.onPause. The SensorManager is fetched first
     * if the singleton does not hold one yet.
     */
    override fun onPause() {
        val cameraView = binding.cameraView
        LogUtil.a("JCameraView onPause")
        cameraView.e()
        cameraView.c(1)
        CameraInterface.c().c = false
        val cameraInterface = CameraInterface.c()
        val context: Context = cameraView.f
        if (cameraInterface.z == null) {
            cameraInterface.z = context.getSystemService("sensor") as SensorManager
        }
        cameraInterface.z.unregisterListener(cameraInterface.A)
        super.onPause()
    }

    /**
     * Mirrors onPause in reverse: super runs first, then the sensor listener is registered again
     * on the same SensorManager.
     */
    override fun onResume() {
        super.onResume()
        val cameraView = binding.cameraView
        LogUtil.a("JCameraView onResume")
        cameraView.c(4)
        val cameraInterface = CameraInterface.c()
        val context: Context = cameraView.f
        if (cameraInterface.z == null) {
            cameraInterface.z = context.getSystemService("sensor") as SensorManager
        }
        val sensorManager = cameraInterface.z
        sensorManager.registerListener(cameraInterface.A, sensorManager.getDefaultSensor(1), 3)
        val switchInterface = CameraInterface.c()
        val switchView = cameraView.i
        val flashView = cameraView.j
        // The two views are stored on the singleton before the angle is computed from switchView.
        switchInterface.o = switchView
        switchInterface.p = flashView
        // When switchView is null, the stored angle keeps its previous value.
        if (switchView != null) {
            CameraParamUtil.b()
            val viewContext = switchView.context
            val cameraId = switchInterface.d
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val rotation = (viewContext.getSystemService("window") as WindowManager).defaultDisplay.rotation
            // Quarter-turn display rotations become degrees. For example, a camera with facing 0
            // mounted at 90 with rotation 1 gives (90-90+360)%360 = 0, and a camera with facing 1
            // mounted at 270 with rotation 0 gives (360-270%360)%360 = 90.
            val degrees = when (rotation) {
                1 -> 90
                2 -> 180
                3 -> 270
                else -> 0
            }
            // Preview angle from the camera's mounting orientation and the display rotation
            switchInterface.t = if (info.facing == 1) {
                (360 - (info.orientation + degrees) % 360) % 360
            } else {
                (info.orientation - degrees + 360) % 360
            }
        }
        // Runs last, after the views and angle have been stored on the singleton.
        cameraView.a.b(cameraView.g.holder, cameraView.o)
    }

    companion object {
        const val EXTRA_VIDEO_PATH = "video_path"
        const val EXTRA_IMAGE_PATH = "img_path"
    }
}
