/*
 * Wraps the WeChat open SDK for app registration and webpage sharing. Both use one lazily created
 * IWXAPI that is shared by every caller. shareWebpage checks its inputs and the client in a fixed
 * order, then builds a 120px JPEG thumbnail on the IO dispatcher. It sends the request and maps
 * each outcome to a WeChatShareSubmitResult rather than throwing.
 */
package cn.solmeza.tanxian.app.manager.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import cn.solmeza.tanxian.baselib.log.AppLogger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class WeChatSdkManager @Inject constructor(
    @ApplicationContext context: Context,
    private val logger: AppLogger,
) {
    private val appContext = context.applicationContext

    /**
     * Volatile lets the unsynchronized first read in api see an instance that another thread
     * published inside the lock.
     */
    @Volatile
    private var wxApi: IWXAPI? = null

    /**
     * Double-checked creation: the second null check inside synchronized stops two racing threads
     * from each creating and storing an API instance.
     */
    val api: IWXAPI
        get() = wxApi ?: synchronized(this) {
            wxApi ?: WXAPIFactory.createWXAPI(
                appContext,
                "YOUR_WECHAT_APP_ID",
                true,
            ).also {
                wxApi = it
            }
        }

    /**
     * Registration failures are logged and swallowed, so a caller cannot tell from this call
     * whether registration worked.
     */
    fun registerAppToWeChat() {
        if ("YOUR_WECHAT_APP_ID".isBlank()) {
            logger.warn(TAG, "WeChat SDK is not configured.", null)
            return
        }

        runCatching {
            api.registerApp("YOUR_WECHAT_APP_ID")
        }.onSuccess {
            logger.info(TAG, "WeChat SDK initialized.")
        }.onFailure { throwable ->
            logger.error(TAG, "WeChat SDK initialize failed.", throwable)
        }
    }

    suspend fun shareWebpage(
        payload: WeChatWebpageSharePayload,
        scene: WeChatShareScene,
    ): WeChatShareSubmitResult {
        val appId = "YOUR_WECHAT_APP_ID"
        if (appId.isBlank()) {
            return WeChatShareSubmitResult.NotConfigured
        }
        // A blank URL fails before the API is created or the install check runs, so no SDK work is
        // done for it.
        if (payload.webpageUrl.isBlank()) {
            return WeChatShareSubmitResult.SubmitFailed
        }

        // Creation errors from the api getter are logged and become SubmitFailed rather than
        // propagating.
        val wxApi = runCatching { api }
            .onFailure { throwable ->
                logger.error(TAG, "Create WeChat API for webpage share failed.", throwable)
            }
            .getOrNull()
            ?: return WeChatShareSubmitResult.SubmitFailed

        if (!wxApi.isWXAppInstalled) {
            return WeChatShareSubmitResult.WeChatNotInstalled
        }

        // The thumbnail source is tried in order. A non-blank thumbnailUrl that downloads and
        // decodes is used first; otherwise the launcher icon is used. If that also decodes to
        // null, an empty array is returned, and the message is then sent without thumbData.
        val thumbnailData = withContext(AppDispatchers.ioDispatcher) {
            val source = payload.thumbnailUrl
                .takeIf(String::isNotBlank)
                ?.let(::loadThumbnailBitmap)
                ?: BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher_round)
                ?: return@withContext ByteArray(0)

            // Both source bitmaps are freshly decoded here and owned by this block, so recycling
            // after compression frees them whether compress succeeds or throws.
            try {
                compressThumbnail(source)
            } finally {
                if (!source.isRecycled) {
                    source.recycle()
                }
            }
        }

        val message = WXMediaMessage(
            WXWebpageObject().apply {
                webpageUrl = payload.webpageUrl
            },
        ).apply {
            title = payload.title
            description = payload.description
            if (thumbnailData.isNotEmpty()) {
                thumbData = thumbnailData
            }
        }

        // sendReq's Boolean decides the result. False, or null from a caught exception, gives
        // SubmitFailed. The millisecond suffix keeps transaction ids distinct between shares made
        // at different times.
        return runCatching {
            wxApi.sendReq(
                SendMessageToWX.Req().apply {
                    transaction = "$WEBPAGE_SHARE_TRANSACTION_PREFIX${System.currentTimeMillis()}"
                    this.message = message
                    this.scene = scene.sdkScene
                },
            )
        }.onFailure { throwable ->
            logger.error(TAG, "Submit WeChat webpage share failed.", throwable)
        }.getOrNull().let { submitted ->
            if (submitted == true) {
                WeChatShareSubmitResult.Submitted
            } else {
                WeChatShareSubmitResult.SubmitFailed
            }
        }
    }

    /**
     * Any URL, connection or decode error is logged as a warning and turns into null, which sends
     * the caller to the launcher-icon fallback.
     */
    private fun loadThumbnailBitmap(thumbnailUrl: String): Bitmap? {
        return runCatching {
            val connection = URL(thumbnailUrl).openConnection().apply {
                connectTimeout = THUMBNAIL_CONNECT_TIMEOUT_MILLIS
                readTimeout = THUMBNAIL_READ_TIMEOUT_MILLIS
            }
            connection.getInputStream().use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
        }.onFailure { throwable ->
            logger.warn(TAG, "Load WeChat share thumbnail failed.", throwable)
        }.getOrNull()
    }

    /**
     * Center-crops the source to a square and scales it to 120x120, then JPEG-encodes it under a
     * size cap. The temporary output bitmap is recycled in every case.
     */
    private fun compressThumbnail(sourceBitmap: Bitmap): ByteArray {
        val output = Bitmap.createBitmap(
            THUMBNAIL_SIDE_PX,
            THUMBNAIL_SIDE_PX,
            Bitmap.Config.ARGB_8888,
        )
        // For example, a 400x300 source gives sourceSize 300, left 50 and top 0, so the crop is
        // (50,0)-(350,300). coerceAtLeast(1) keeps the rectangle non-empty for a zero-sized side.
        val sourceSize = minOf(sourceBitmap.width, sourceBitmap.height).coerceAtLeast(1)
        val sourceLeft = ((sourceBitmap.width - sourceSize) / 2).coerceAtLeast(0)
        val sourceTop = ((sourceBitmap.height - sourceSize) / 2).coerceAtLeast(0)
        val sourceRect = Rect(
            sourceLeft,
            sourceTop,
            sourceLeft + sourceSize,
            sourceTop + sourceSize,
        )
        val destinationRect = Rect(
            0,
            0,
            THUMBNAIL_SIDE_PX,
            THUMBNAIL_SIDE_PX,
        )

        val canvas = Canvas(output)
        // JPEG has no alpha channel, so transparent source pixels are first laid over white
        // instead of an undefined color.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(
            sourceBitmap,
            sourceRect,
            destinationRect,
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG),
        )

        return try {
            val outputStream = ByteArrayOutputStream()
            var quality = THUMBNAIL_INITIAL_QUALITY
            // Quality tries 85, 75, 65, 55, 45, 35 and finally 25, since the decrement happens
            // before the check. The loop stops once the output is at most 32768 bytes. After the
            // quality-25 attempt the loop ends, and that result is returned whatever its size.
            do {
                outputStream.reset()
                output.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                quality -= THUMBNAIL_QUALITY_STEP
            } while (outputStream.size() > THUMBNAIL_MAX_BYTES && quality >= THUMBNAIL_MIN_QUALITY)
            // toByteArray copies the bytes before the finally block recycles the bitmap.
            outputStream.toByteArray()
        } finally {
            output.recycle()
        }
    }

    companion object {
        private const val TAG: String = "WeChatSdkManager"
        private const val WEBPAGE_SHARE_TRANSACTION_PREFIX: String = "webpage_share_"
        private const val THUMBNAIL_SIDE_PX: Int = 120
        private const val THUMBNAIL_MAX_BYTES: Int = 32 * 1024
        private const val THUMBNAIL_INITIAL_QUALITY: Int = 85
        private const val THUMBNAIL_MIN_QUALITY: Int = 25
        private const val THUMBNAIL_QUALITY_STEP: Int = 10
        private const val THUMBNAIL_CONNECT_TIMEOUT_MILLIS: Int = 5_000
        private const val THUMBNAIL_READ_TIMEOUT_MILLIS: Int = 10_000
    }
}
