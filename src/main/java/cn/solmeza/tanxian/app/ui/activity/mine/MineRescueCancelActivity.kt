/*
 * Runs the screen where a user cancels a rescue, sending the rescue id, the location, a typed
 * reason and up to three photos to MineRescueViewModel. The id and coordinates come from intent
 * extras, and the screen closes at once if the id is blank. The list selectedImages holds the
 * chosen photos, and the grid is rebuilt from it through refreshPhotoList. That list is saved as
 * strings across recreation and parsed back in initWithBundle. A RescuerCancelSuccess event sets
 * result 101, shows its message and closes the screen.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import unnamed.ActionDispatcher
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.app.databinding.ActivityMineRescueCancelBinding
import cn.solmeza.tanxian.app.ui.adapter.MineRescueCancelPhotoAdapter
import cn.solmeza.tanxian.app.ui.adapter.MineRescueCancelPhotoItem
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueActionEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueViewModel
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineRescueCancelActivity : Hilt_MineRescueCancelActivity<ActivityMineRescueCancelBinding, MineRescueViewModel>() {

    companion object {
        /**
         * Bundle key for the selected image URIs, written in onSaveInstanceState and read back in
         * initWithBundle.
         */
        private const val StateSelectedImages = "state_selected_images"
    }

    data class RescueCancelArgs(
        val sid: String,
        val lat: Double,
        val lng: Double,
    )

    internal val viewModel get() = getViewModel() as MineRescueViewModel

    override fun getViewModelClass() = MineRescueViewModel::class.java

    // Read from the extras MineRescueActivity puts: "extra_sid", "extra_lat" and "extra_lng".
    internal val args by lazy(LazyThreadSafetyMode.NONE) {
        // A missing sid becomes an empty string, which initViews rejects. Missing coordinates fall
        // back to 0.0.
        RescueCancelArgs(
            intent.getStringExtra("extra_sid").orEmpty(),
            intent.getDoubleExtra("extra_lat", 0.0),
            intent.getDoubleExtra("extra_lng", 0.0),
        )
    }

    private val photoAdapter = MineRescueCancelPhotoAdapter()
    /**
     * Holds at most three URIs. Both add paths check the limit, and refreshPhotoList shows only
     * the first three.
     */
    internal val selectedImages = mutableListOf<Uri>()
    /**
     * Assigned in initWithBundle. Calling showImagePicker before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaPickerLauncher: MediaPickerLauncher

    override fun createBinding(inflater: LayoutInflater): ActivityMineRescueCancelBinding =
        ActivityMineRescueCancelBinding.inflate(inflater)

    override fun isAdventureRecordMenu(): Boolean = true

    override fun initViews() {
        // isBlank rejects the empty string produced by orEmpty as well as an id made only of
        // whitespace.
        if (args.sid.isBlank()) {
            showToast(getString(R.string.rescue_missing_rescue_sid))
            finish()
        }
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.rescue_cancel_rescue_page_title))
        binding.headerView.setStatusBarInsetEnabled(true)

        mediaPickerLauncher = MediaPickerLauncher(
            caller = this,
            context = this,
            onResult = ::handleMediaPickerResult,
        )

        // On a fresh start the bundle is null, so nothing is restored. After recreation, each
        // saved string is parsed back into a Uri.
        val restoredImages = bundle?.getStringArrayList(StateSelectedImages).orEmpty()
        // Clearing first keeps a second call from adding the restored URIs twice.
        selectedImages.clear()
        selectedImages += restoredImages.map(Uri::parse)

        // Three columns match the three-photo limit, so all tiles, including the add tile, fit in
        // one row.
        binding.rvPhotos.layoutManager = GridLayoutManager(this, 3)
        binding.rvPhotos.itemAnimator = null
        binding.rvPhotos.adapter = photoAdapter
        photoAdapter.onAddPhotoClick = {
            showImagePicker()
        }
        // A delete badge removes that photo and redraws the row.
        photoAdapter.clickListener = ActionDispatcher(this, 27)
        refreshPhotoList()

        binding.etCancelReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts raw characters before trimming, so typing "ab " shows 3.
                binding.tvReasonCount.text = getString(R.string.rescue_cancel_evaluate_counter, s?.length ?: 0)
            }
        })

        binding.tvSubmit.setOnClickListener {
            // The reason is trimmed, and a null text becomes an empty string. The URIs are copied
            // into a new ArrayList, so later edits to selectedImages do not change the list sent
            // here.
            viewModel.submitRescuerCancel(
                rescueId = args.sid,
                abolishReason = binding.etCancelReason.text?.toString()?.trim().orEmpty(),
                longitude = args.lng,
                latitude = args.lat,
                imageUris = ArrayList(selectedImages),
            )
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.actionEvents.collect { event ->
                when (event) {
                    is MineRescueActionEvent.DefaultCloseSuccess -> Unit
                    is MineRescueActionEvent.RescuerCancelSuccess -> {
                        // Result code 101 tells the calling screen that the cancel went through.
                        setResult(101)
                        showToast(event.message)
                        finish()
                    }

                    is MineRescueActionEvent.EvaluateSubmitted -> Unit
                }
            }
        }
    }

    private fun showImagePicker() {
        // Blocks the picker once three photos are chosen, so the user is told before picking
        // instead of losing a fourth pick.
        if (selectedImages.size >= 3) {
            showToast(getString(R.string.find_max_three_pictures))
            return
        }

        BaseActivity.hideKeyboardFromFocus(this)
        mediaPickerLauncher.showSourceDialog(
            MediaPickerConfig(ImageCropOptions(getString(R.string.find_upload_picture), 382)),
        )
    }

    private fun handleMediaPickerResult(result: MediaPickerResult) {
        when (result) {
            is MediaPickerResult.Success -> {
                // Checks the limit again when the result arrives, and drops a result that would
                // make a fourth photo.
                if (selectedImages.size < 3) {
                    selectedImages.add(result.uri)
                    refreshPhotoList()
                }
            }

            MediaPickerResult.Canceled -> Unit
            is MediaPickerResult.Failure -> showToast(result.message)
        }
    }

    internal fun refreshPhotoList() {
        photoAdapter.replaceItems(
            buildList {
                // Adds one photo tile per URI, then a null-uri tile as the add button while there
                // is room. Two photos give three items (two photos and the add tile); three photos
                // give three items with no add tile.
                selectedImages.take(3).forEach { add(MineRescueCancelPhotoItem(uri = it)) }
                if (size < 3) add(MineRescueCancelPhotoItem(uri = null))
            },
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // URIs are stored as strings because a Bundle holds string lists directly.
        outState.putStringArrayList(
            StateSelectedImages,
            ArrayList(selectedImages.map(Uri::toString)),
        )
        super.onSaveInstanceState(outState)
    }
}
