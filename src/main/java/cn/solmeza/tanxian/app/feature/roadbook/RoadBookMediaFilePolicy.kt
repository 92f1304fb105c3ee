/*
 * Picks the content type and object extension used to upload a road book media file. The public
 * resolveUploadSpec reads the file's own MIME type, using image bounds decoding for images and
 * media metadata for audio and video. It then passes that type and the file extension to a private
 * overload, which normalizes both and maps them onto a small fixed set of specs. Audio prefers the
 * read type over the extension, images accept a match on either, and unmatched input falls back to
 * a default for each media type.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import java.io.File
import java.util.Locale

internal object RoadBookMediaFilePolicy {
    /**
     * These types are consulted only in the audio branch, and any of them maps to an m4a upload.
     */
    private val supportedAudioVideoMimeTypes = setOf(
        "audio/mp4",
        "audio/aac",
        "audio/x-aac",
        "audio/m4a",
        "audio/x-m4a",
        "video/mp4"
    )

    /**
     * The file is opened only to read its MIME type, so a real PNG saved as photo.jpg still
     * resolves to image/png.
     */
    fun resolveUploadSpec(file: File, type: RoadBookUploadMediaType): RoadBookMediaUploadSpec? {
        // A missing file still resolves a spec from its extension alone
        val mimeType = if (file.isFile) detectMimeType(file, type) else null
        return resolveUploadSpec(type, mimeType, file.extension)
    }

    private fun detectMimeType(
        file: File,
        type: RoadBookUploadMediaType
    ): String? {
        return when (type) {
            RoadBookUploadMediaType.IMAGE -> {
                // With inJustDecodeBounds set, only the header is decoded and no pixels are
                // allocated, and outMimeType stays null when decoding fails.
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }.also { options ->
                    BitmapFactory.decodeFile(file.absolutePath, options)
                }.outMimeType
            }

            RoadBookUploadMediaType.AUDIO,
            RoadBookUploadMediaType.VIDEO -> {
                // A failure in setDataSource or extraction becomes null, so resolution falls back
                // to the extension, and use releases the retriever in either case.
                runCatching {
                    MediaMetadataRetriever().use { retriever ->
                        retriever.setDataSource(file.absolutePath)
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                    }
                }.getOrNull()
            }
        }
    }

    private fun resolveUploadSpec(
        type: RoadBookUploadMediaType,
        mimeType: String?,
        originalExtension: String
    ): RoadBookMediaUploadSpec {
        // Parameters and case are stripped, so "Audio/MP4; codecs=mp4a" becomes "audio/mp4", and a
        // null type matches no MIME comparison.
        val normalizedMimeType = mimeType.orEmpty()
            .substringBefore(';')
            .trim()
            .lowercase(Locale.US)
        // Trims the value and keeps only the text after the last dot, so " .PNG" becomes "png" and
        // "jpg" is kept as it is.
        val normalizedExtension = originalExtension
            .trim()
            .substringAfterLast('.')
            .lowercase(Locale.US)

        return when (type) {
            RoadBookUploadMediaType.IMAGE -> when {
                normalizedMimeType == "image/png" || normalizedExtension == "png" -> {
                    RoadBookMediaUploadSpec("image/png", "png")
                }

                normalizedMimeType == "image/webp" || normalizedExtension == "webp" -> {
                    RoadBookMediaUploadSpec("image/webp", "webp")
                }

                else -> {
                    RoadBookMediaUploadSpec("image/jpeg", "jpg")
                }
            }

            RoadBookUploadMediaType.AUDIO -> when {
                // Checked before the set below, so an MPEG type never maps to m4a.
                normalizedMimeType == "audio/mpeg" -> {
                    RoadBookMediaUploadSpec("audio/mpeg", "mp3")
                }

                normalizedMimeType in supportedAudioVideoMimeTypes -> {
                    RoadBookMediaUploadSpec("audio/mp4", "m4a")
                }

                // The extension is consulted only after both MIME checks miss, so a .mp3 file
                // whose read type is audio/mp4 uploads as m4a.
                normalizedExtension == "mp3" -> {
                    RoadBookMediaUploadSpec("audio/mpeg", "mp3")
                }

                else -> {
                    RoadBookMediaUploadSpec("audio/mp4", "m4a")
                }
            }

            // Video ignores both the MIME type and the extension, so every video uploads as mp4.
            RoadBookUploadMediaType.VIDEO -> {
                RoadBookMediaUploadSpec("video/mp4", "mp4")
            }
        }
    }
}
