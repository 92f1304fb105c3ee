/*
 * Bottom-anchored review dialog where the user writes a comment and fills up to five photo slots
 * before submitting. A photo pick goes from MediaPickerLauncher into handleMediaResult, which
 * records the picked URI as pendingUploadUri and starts uploadImage. The upload's URL then lands
 * in the slot chosen earlier through currentPhotoPosition, while setUploading keeps the submit
 * button disabled. The comment, slots, target slot and pending URI are saved in
 * onSaveInstanceState and read back in onCreate, so onViewCreated can redraw the list and restart
 * an unfinished upload. onViewCreated also loads operation records for the report code into the
 * suggestions list, and callers pair newInstance with listenForResult through the same key parts.
 */
package cn.solmeza.tanxian.app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.app.data.repository.ReportingUploadRepository
import cn.solmeza.tanxian.app.databinding.DialogReviewReportingBinding
import cn.solmeza.tanxian.app.ui.adapter.ReviewReportingPhotoAdapter
import cn.solmeza.tanxian.app.ui.adapter.ReviewReportingSuggestionsAdapter
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ReportSubmitClickListener
import unnamed.ReportingReviewCallback

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportingReviewDialogFragment : Hilt_ReportingReviewDialogFragment() {

    /**
     * Used only to fetch operation records for the suggestions list in onViewCreated.
     */
    @Inject
    lateinit var repository: AdventureReportRepository

    /**
     * Turns a picked image URI into a remote URL string inside uploadImage.
     */
    @Inject
    lateinit var uploadRepository: ReportingUploadRepository

    /**
     * Non-null only between onCreateView and onDestroyView; coroutine callbacks check it before
     * touching any view.
     */
    private var binding: DialogReviewReportingBinding? = null

    /**
     * Written only through setUploading, so whenever a view exists it matches the submit button's
     * enabled state.
     */
    @JvmField var uploading: Boolean = false

    /**
     * Throws IllegalStateException outside the view's lifetime, so use it only where a view is
     * known to exist.
     */
    private val viewBinding: DialogReviewReportingBinding
        get() = checkNotNull(binding)

    private lateinit var photoAdapter: ReviewReportingPhotoAdapter

    private lateinit var suggestionsAdapter: ReviewReportingSuggestionsAdapter

    /**
     * Fixed five slots where an empty string marks an empty slot; the submit hands on the filled
     * ones in their order.
     */
    @JvmField val photos = ArrayList(MutableList(MAX_REPORTING_PHOTO_COUNT) { "" })

    /**
     * Slot the current pick or upload targets; -1 means none, and every finished, failed or
     * cancelled pick resets it to -1.
     */
    internal var currentPhotoPosition: Int = -1

    /**
     * URI of the upload in flight; uploadImage compares it with its own URI to drop results of a
     * superseded upload, and a non-null value after recreation restarts the upload.
     */
    @JvmField var pendingUploadUri: Uri? = null

    /**
     * Kept in sync by the text watcher so the text outlives the view.
     */
    private var comment: String = ""

    internal lateinit var mediaPickerLauncher: MediaPickerLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        savedInstanceState?.let {
            comment = it.getString(STATE_COMMENT).orEmpty()
            val restoredPhotos = it.getStringArrayList(STATE_PHOTOS)
            // A missing list keeps five empty slots; a shorter list is padded with empty strings
            // and entries past five are dropped, so a saved list of three URLs leaves slots 3 and
            // 4 empty.
            if (restoredPhotos != null) {
                repeat(MAX_REPORTING_PHOTO_COUNT) { index ->
                    photos[index] = restoredPhotos.getOrNull(index).orEmpty()
                }
            }
            currentPhotoPosition = it.getInt(STATE_CURRENT_PHOTO_POSITION, -1)
            // A missing or blank string gives null, so no upload is restarted.
            pendingUploadUri = it.getString(STATE_PENDING_UPLOAD_URI)
                ?.takeIf(String::isNotBlank)
                ?.toUri()
        }
        // Created here with handleMediaResult as its callback; the add-photo button opens it.
        mediaPickerLauncher = MediaPickerLauncher(
            this,
            requireContext(),
            ::handleMediaResult,
        )
    }

    private fun handleMediaResult(result: MediaPickerResult) {
        when (result) {
            // Cancel and failure both release the target slot so no later restart points at it.
            MediaPickerResult.Canceled -> {
                currentPhotoPosition = -1
            }

            is MediaPickerResult.Failure -> {
                currentPhotoPosition = -1
                showToast(result.message)
            }

            is MediaPickerResult.Success -> {
                val position = currentPhotoPosition
                // A position of -1, meaning no free slot when the button was pressed, skips the
                // upload entirely.
                if (position in 0 until MAX_REPORTING_PHOTO_COUNT) {
                    // Set before launching so the stale check in uploadImage accepts this upload's
                    // result.
                    pendingUploadUri = result.uri
                    setUploading(true)
                    uploadImage(result.uri, position)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogReviewReportingBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so later callbacks see binding == null and stop.
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Takes the text straight from the field while the view exists; otherwise the watcher's
        // last stored value is saved.
        binding?.let { comment = it.commentInput.text?.toString().orEmpty() }
        outState.putString(STATE_COMMENT, comment)
        // Copies all five slots, empty strings included, so each URL keeps its position after
        // restore.
        outState.putStringArrayList(STATE_PHOTOS, ArrayList(photos))
        outState.putInt(STATE_CURRENT_PHOTO_POSITION, currentPhotoPosition)
        outState.putString(STATE_PENDING_UPLOAD_URI, pendingUploadUri?.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog has a window: transparent background, pinned to the
        // bottom, full width, height of its content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                comment = editable?.toString().orEmpty()
                // Counter shows the current length over the fixed maximum, for example 12
                // characters gives "12/200".
                viewBinding.commentCounter.text = "${comment.length}/${REPORTING_COMMENT_MAX_LENGTH}"
            }
        })

        photoAdapter = ReviewReportingPhotoAdapter().apply {
            photoClickListener = ReportingReviewCallback(this@ReportingReviewDialogFragment, 1)
            // Clears the slot at the given index and redraws all five slots.
            photoAddListener = { index ->
                photos[index] = ""
                replaceItems(photos)
            }
            photoRemoveListener = ReportingReviewCallback(this@ReportingReviewDialogFragment, 2)
        }
        viewBinding.photoRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false,
        )
        viewBinding.photoRecyclerView.adapter = photoAdapter
        // Shows the restored or empty slots at once.
        photoAdapter.replaceItems(photos)

        suggestionsAdapter = ReviewReportingSuggestionsAdapter(ReportingReviewCallback(this, 0))
        viewBinding.suggestionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.suggestionsRecyclerView.adapter = suggestionsAdapter

        // setText fires the watcher, which stores the same comment again and refreshes the
        // counter; the selection puts the cursor at the end.
        viewBinding.commentInput.setText(comment)
        viewBinding.commentInput.setSelection(comment.length)

        viewBinding.closeButton.setOnClickListener(ReportSubmitClickListener(this, 0))
        // The button fills the first empty slot; with all five taken the pick is ignored.
        viewBinding.addPhotoButton.setOnClickListener {
            currentPhotoPosition = photos.indexOf("")
            mediaPickerLauncher.showSourceDialog(MediaPickerConfig(ImageCropOptions()))
        }
        // Waits for an upload, needs the report's code and a comment, then hands the comment and photos on and closes.
        viewBinding.submitButton.setOnClickListener(ReportSubmitClickListener(this, 2))

        // Resume an upload that was still running when the view was recreated.
        pendingUploadUri?.let { uri ->
            val position = currentPhotoPosition
            // A restored URI whose slot is out of range is dropped and the submit button is
            // enabled again.
            if (position in 0 until MAX_REPORTING_PHOTO_COUNT) {
                setUploading(true)
                uploadImage(uri, position)
            } else {
                pendingUploadUri = null
                setUploading(false)
            }
        } ?: setUploading(false)

        // Arguments come from newInstance; a blank code skips the suggestions request.
        val currentReportId = requireArguments().getString(ARG_CODE).orEmpty()
        // Defaults: entity type 1 (ENTITY_TYPE_COURSE) and pid 0.
        val entityType = requireArguments().getInt(ARG_ENTITY_TYPE, ENTITY_TYPE_COURSE)
        val pid = requireArguments().getInt(ARG_PID, 0)
        if (currentReportId.isBlank()) return

        // Runs in the view's lifecycle scope, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            when (
                val result = repository.remoteDataSource.getOperationRecords(
                    currentReportId,
                    entityType,
                    pid,
                )
            ) {
                is NetworkResult.Success -> {
                    // The result can arrive after the fragment is detached or its view destroyed.
                    if (!isAdded || binding == null) return@launch
                    // Null data or a null list counts as empty and hides the suggestions
                    // container.
                    val suggestions = result.data?.list.orEmpty()
                    viewBinding.suggestionsContainer.isVisible = suggestions.isNotEmpty()
                    suggestionsAdapter.replaceItems(suggestions)
                }

                is NetworkResult.Failure -> {
                    if (!isAdded || binding == null) return@launch
                    viewBinding.suggestionsContainer.isVisible = false
                    // Uses the server message and falls back to a fixed text only when that
                    // message is blank.
                    showToast(result.message.ifBlank { "核验记录加载失败" })
                }
            }
        }
    }

    /**
     * Uploads one image and on a usable URL stores it in the given slot; both outcomes are ignored
     * when the view is gone or pendingUploadUri no longer equals this URI.
     */
    private fun uploadImage(uri: Uri, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = uploadRepository.uploadReport(uri)) {
                is NetworkResult.Success -> {
                    if (!isAdded || binding == null) return@launch
                    // A newer pick replaces pendingUploadUri, so only the newest upload changes
                    // state.
                    if (pendingUploadUri != uri) return@launch
                    val imageUrl = result.data.orEmpty()
                    // A success with a blank URL is handled like a failure and leaves the slot
                    // unchanged.
                    if (imageUrl.isBlank()) {
                        pendingUploadUri = null
                        currentPhotoPosition = -1
                        setUploading(false)
                        showToast("图片上传失败")
                        return@launch
                    }
                    // The position was captured when the pick started, so the URL goes to that
                    // slot even if others changed meanwhile.
                    photos[position] = imageUrl
                    photoAdapter.replaceItems(photos)
                    pendingUploadUri = null
                    currentPhotoPosition = -1
                    setUploading(false)
                    showToast(result.message.ifBlank { "图片上传成功" })
                }

                is NetworkResult.Failure -> {
                    if (!isAdded || binding == null) return@launch
                    if (pendingUploadUri != uri) return@launch
                    pendingUploadUri = null
                    currentPhotoPosition = -1
                    setUploading(false)
                    showToast(result.message.ifBlank { "图片上传失败" })
                }
            }
        }
    }

    /**
     * Same rule as viewBinding: throws when no view exists.
     */
    fun getBinding(): DialogReviewReportingBinding = viewBinding

    /**
     * Null or blank messages show nothing, so server messages can be passed without a check.
     */
    fun showToast(message: CharSequence?) {
        if (!message.isNullOrBlank()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Updates the flag even without a view; onViewCreated calls this again, so the button catches
     * up once a view exists.
     */
    private fun setUploading(value: Boolean) {
        uploading = value
        binding?.let {
            it.submitButton.isEnabled = !value
            it.submitButton.alpha = if (value) 0.5f else 1f
        }
    }

    companion object {
        /**
         * Slot count behind the photos list, the restore loop and every position range check.
         */
        private const val MAX_REPORTING_PHOTO_COUNT = 5

        private const val REPORTING_COMMENT_MAX_LENGTH = 200

        private const val ENTITY_TYPE_COURSE = 1

        private const val ARG_CODE = "code"

        private const val ARG_ENTITY_TYPE = "entity_type"

        private const val ARG_PID = "pid"

        /**
         * Stored in the arguments alongside the values it is built from.
         */
        private const val ARG_RESULT_KEY = "result_key"

        private const val STATE_COMMENT = "state_comment"

        private const val STATE_PHOTOS = "state_photos"

        private const val STATE_CURRENT_PHOTO_POSITION = "state_current_photo_position"

        private const val STATE_PENDING_UPLOAD_URI = "state_pending_upload_uri"

        const val RESULT_COMMENT = "comment"

        const val RESULT_PHOTOS = "images"

        /**
         * Packs the code, entity type, pid and the derived result key into the arguments.
         */
        fun newInstance(
            entityType: Int,
            pid: Int,
            code: String,
        ): ReportingReviewDialogFragment {
            return ReportingReviewDialogFragment().apply {
                arguments = bundleOf(
                    ARG_CODE to code,
                    ARG_ENTITY_TYPE to entityType,
                    ARG_PID to pid,
                    ARG_RESULT_KEY to buildResultKey(
                        entityType = entityType,
                        pid = pid,
                        code = code,
                    ),
                )
            }
        }

        /**
         * For example entityType 1, pid 42 and code "A7" give "reporting_review_result:1:42:A7";
         * listenForResult must get the same three values to match.
         */
        fun buildResultKey(
            entityType: Int,
            pid: Int,
            code: String,
        ): String {
            return buildString {
                append("reporting_review_result:")
                append(entityType)
                append(':')
                append(pid)
                append(':')
                append(code)
            }
        }

        /**
         * Registers on the given FragmentManager with owner as lifecycle owner, so the listener
         * goes away when owner is destroyed; registering again for the same key replaces the
         * earlier listener.
         */
        fun listenForResult(
            fragmentManager: FragmentManager,
            owner: BaseVmActivity<*, *>,
            code: String,
            entityType: Int,
            pid: Int,
            onResult: (String, Bundle) -> Unit,
        ) {
            fragmentManager.setFragmentResultListener(
                buildResultKey(entityType = entityType, pid = pid, code = code),
                owner,
            ) { requestKey, result ->
                onResult(requestKey, result)
            }
        }
    }
}
