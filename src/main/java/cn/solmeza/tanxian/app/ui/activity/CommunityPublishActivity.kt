/*
 * Lets the user write a community post with images, a custom title and three tag fields, uploads
 * the chosen images and then publishes the post. Gallery picks come back through
 * handleMediaResult, which records each image's pixel size and appends it to selectedImages before
 * refreshing the adapter. The publish button checks the text first and then hands off to a click
 * listener. publishCommunityPost disables that button, uploads the images one by one and stops at
 * the first failure. Otherwise it sends the post and closes the page. selectedImages is the state
 * shared by picking, uploading and publishing.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.repository.DiscoverRepository
import cn.solmeza.tanxian.app.data.repository.OssUploadOptions
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.databinding.ActivityCommunityPublishBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.CommunityPublishImageAdapter
import cn.solmeza.tanxian.app.ui.adapter.CommunityPublishImageItem
import unnamed.ActionDispatcher
import unnamed.PublishClickListener
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Community publish page. */
@AndroidEntryPoint
class CommunityPublishActivity : Hilt_CommunityPublishActivity<ActivityCommunityPublishBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var ossUploadRepository: OssUploadRepository

    @Inject
    lateinit var discoverRepository: DiscoverRepository

    /**
     * Built in initWithBundle. Reading it earlier throws, so nothing may launch the gallery before
     * initWithBundle runs.
     */
    internal lateinit var mediaPickerLauncher: MediaPickerLauncher

    val imageAdapter = CommunityPublishImageAdapter()
    /**
     * Kept in pick order, which is also the upload order. The first entry supplies the cover size.
     * After each addition the adapter receives the whole list.
     */
    val selectedImages = mutableListOf<CommunityPublishImageItem>()

    override fun createBinding(inflater: LayoutInflater): ActivityCommunityPublishBinding {
        return ActivityCommunityPublishBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        // Created before any listener below, since the add buttons and the favourites link all
        // call it.
        mediaPickerLauncher = MediaPickerLauncher(this, this, ::handleMediaResult)
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.itemAnimator = null
        imageAdapter.imageClickListener = ActionDispatcher(this, 10)
        binding.rvImages.adapter = imageAdapter.also {
            it.onAddClick = {
                mediaPickerLauncher.launchGallery()
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivAddImage.setOnClickListener(PublishClickListener(this, 1))
        binding.tvMediaFavorites.setOnClickListener {
            // The app has no favourites screen of its own: saved media are picked from the gallery.
            mediaPickerLauncher.launchGallery()
        }
        binding.tvPublish.setOnClickListener {
            // Trimmed, so text made only of whitespace is refused as well as empty text.
            val content = binding.etContent.text?.toString().orEmpty().trim()
            if (content.isBlank()) {
                showToast("请输入图文内容")
                return@setOnClickListener
            }
            // A guest is sent to login, then an empty image list is refused, then the post goes out.
            ActionClickListener(this, 0).onClick(it)
        }
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    /**
     * 处理选择媒体的结果。
     *
     * @param result 选择媒体返回的结果值。
     */
    private fun handleMediaResult(result: MediaPickerResult) {
        when (result) {
            is MediaPickerResult.Success -> {
                // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills
                // outWidth and outHeight.
                val options =
                    BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // Only the bounds are decoded to record the image size
                runCatching {
                    // runCatching swallows an open or decode error, and a null stream skips
                    // decoding. In both cases the bounds stay non-positive and the image is still
                    // added.
                    contentResolver.openInputStream(result.uri)
                        ?.use { BitmapFactory.decodeStream(it, null, options) }
                }
                val width = options.outWidth
                val height = options.outHeight
                // A 1080 by 1920 image gives "1080,1920". Unknown bounds give an empty size.
                val size = if (width > 0 && height > 0) "$width,$height" else ""
                selectedImages += CommunityPublishImageItem(
                    result.uri, size
                )
                imageAdapter.replaceItems(selectedImages)
            }

            is MediaPickerResult.Failure -> showToast(result.message)
            MediaPickerResult.Canceled -> Unit
        }
    }

    /**
     * 上传选中的图片集合。
     *
     * @return 上传后的图片地址列表，任一图片上传失败时返回 null。
     */
    private suspend fun uploadSelectedImages(): List<String>? {
        // Uploads run one at a time, so index i of the result matches selectedImages[i]. With no
        // selected images the result is an empty list, not null.
        val uploadedUrls = mutableListOf<String>()
        for (item in selectedImages) {
            when (val result = ossUploadRepository.uploadImage(item.uri, OssUploadOptions())) {
                is NetworkResult.Failure -> {
                    showToast(result.message)
                    return null
                }

                is NetworkResult.Success -> {
                    // A Success carrying null or blank data is treated as a failure. The toast
                    // falls back to a fixed text when the server message is blank.
                    val uploadedUrl = result.data.orEmpty()
                    if (uploadedUrl.isBlank()) {
                        showToast(result.message.ifBlank { "图片上传失败" })
                        return null
                    }
                    uploadedUrls += uploadedUrl
                }
            }
        }
        return uploadedUrls
    }

    /**
     * 发布圈子动态。
     *
     * @param content 动态的正文内容。
     */
    fun publishCommunityPost(content: String) {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed
        // mid-upload.
        lifecycleScope.launch {
            // Guards against a second publish from repeated taps. Every path that does not finish
            // the page turns the button back on.
            binding.tvPublish.isEnabled = false
            showToast(getString(R.string.home_community_publishing))
            val uploadedMedia = uploadSelectedImages()
            // Null means uploadSelectedImages has already shown the error toast.
            if (uploadedMedia == null) {
                binding.tvPublish.isEnabled = true
                return@launch
            }
            // The token is empty when there is no authorization header, and the community id is 0
            // when the intent lacks the extra. The cover is the first uploaded URL, paired with
            // the size of the first selected image. The description re-reads the text field at
            // send time, separately from the content argument.
            when (val result = discoverRepository.publishPost(loginToken = sessionManager.authorizationHeader.orEmpty(), content = content,
                communityId = intent.getIntExtra(
                    "community_id", 0
                ),
                imageList = uploadedMedia,
                coverImage = uploadedMedia.first(),
                coverSize = selectedImages.firstOrNull()?.size.orEmpty(),
                customTitle = binding.etCustomTitle.text?.toString().orEmpty().trim(),
                description = binding.etContent.text?.toString().orEmpty().trim(),
                tag1List = splitTags(binding.etTag1.text?.toString().orEmpty()),
                tag2List = splitTags(binding.etTag2.text?.toString().orEmpty()),
                tag3List = splitTags(binding.etTag3.text?.toString().orEmpty()))) {
                is NetworkResult.Failure -> {
                    binding.tvPublish.isEnabled = true
                    showToast(result.message)
                }

                is NetworkResult.Success -> {
                    // The server's message takes precedence over the local success string. Closing
                    // the page also drops selectedImages.
                    showToast(result.message.ifBlank { getString(R.string.home_community_publish_success) })
                    finish()
                }
            }
        }
    }

    private fun splitTags(raw: String): List<String> {
        // Splits on both ASCII and full-width commas, so "a, b，,c " becomes [a, b, c]. Empty
        // pieces are dropped.
        return raw.split(",", "，").map(String::trim).filter(String::isNotBlank)
    }

    companion object
}
