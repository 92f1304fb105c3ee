/*
 * Handles the clicks of the unpublished route edit screen by reading and writing state kept on the
 * activity. The popup menu is built on first use and stored in popupWindow, and isRouteEditing
 * guards entry to map edit mode. The current sheet is kept in contentDialog and contentBinding,
 * and motionType is reset each time the sheet opens. Entering edit mode dismisses the popup, grows
 * the map to screen height, swaps the edit icons and then sets the flag. The default branch builds
 * the edit-content bottom sheet from a snapshot of the view model's UI state. It then wires the
 * sheet's buttons to other listeners, including this class again with id 1 for the motion type
 * row.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.databinding.DialogRoadBookEditContentBinding
import cn.solmeza.tanxian.app.databinding.PopupRoadBookDetailMapMenuBinding
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditUiState
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs

// Click handlers of the unpublished route edit screen, selected by id.
class RoadBookUnpublishedRouteEditClickListener(private val activity: RoadBookUnpublishedRouteEditActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // Goes through the dispatcher, so any registered back callbacks get the press
                // before the activity does.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // The sheet's motion type row also uses id 1, so this request can come from the screen
            // or from the open sheet.
            1 -> {
                (activity.getViewModel() as RoadBookUnpublishedRouteEditViewModel).requestMotionTypeSelection()
            }
            2 -> {
                // The popup is built once and kept on the activity; later clicks reuse it and only
                // show it again, so its listeners stay bound to the first window.
                var popupWindow = activity.popupWindow
                if (popupWindow == null) {
                    val binding = PopupRoadBookDetailMapMenuBinding.inflate(activity.layoutInflater)
                    // The -2 values are WRAP_CONTENT for width and height, and true makes the
                    // window focusable, so it takes touches while shown.
                    popupWindow = PopupWindow(
                        binding.getRoot(),
                        -2,
                        -2,
                        true
                    )
                    popupWindow.setOutsideTouchable(true)
                    // A background drawable is set together with outside touch, so a tap outside
                    // the popup can close it.
                    popupWindow.setBackgroundDrawable(ColorDrawable(-1))
                    // The index is not in view order: the fourth entry gets 0 and the first three
                    // get 1 to 3, and each listener gets the window so it can close it.
                    binding.fourthText.setOnClickListener(PopupMenuClickListener(popupWindow, activity, 0))
                    binding.firstText.setOnClickListener(PopupMenuClickListener(popupWindow, activity, 1))
                    binding.secondText.setOnClickListener(PopupMenuClickListener(popupWindow, activity, 2))
                    binding.thirdText.setOnClickListener(PopupMenuClickListener(popupWindow, activity, 3))
                    activity.popupWindow = popupWindow
                }
                // The popup drops down under the export icon every time.
                popupWindow.showAsDropDown(activity.binding.ivExport)
            }
            3 -> {
                // Does nothing while already editing or when the route has no points, so repeated
                // taps do not redo the layout changes.
                if (!activity.isRouteEditing && !activity.collectRoutePoints().isEmpty()) {
                    // Closes an open menu first, so it does not stay over the enlarged map.
                    if (activity.popupWindow != null) {
                        val popupWindow = activity.popupWindow
                        if (popupWindow != null) {
                            popupWindow.dismiss()
                        }
                    }
                    // Scrolls to the top and stops nested scrolling, so the outer scroll view does
                    // not move while the map fills the screen.
                    activity.binding.nsvContent.scrollTo(0, 0)
                    activity.binding.nsvContent.setNestedScrollingEnabled(false)
                    // Example: on a 2400 px tall screen the container is set to 2400;
                    // setLayoutParams is skipped when it is already that height.
                    val height = activity.resources.displayMetrics.heightPixels
                    val layoutParams = activity.binding.flMapContainer.getLayoutParams()
                    if (layoutParams.height != height) {
                        layoutParams.height = height
                        activity.binding.flMapContainer.setLayoutParams(layoutParams)
                    }
                    activity.binding.ivEnterEdit.setVisibility(View.GONE)
                    activity.binding.ivExitEdit.setVisibility(View.VISIBLE)
                    activity.binding.llEditTools.setVisibility(View.VISIBLE)
                    val mapFragment = activity.mapFragment
                    // Map gestures are turned on only here, in the edit-mode path.
                    mapFragment.setGesturesEnabled(true)
                    // The flag is set before the runnable is queued, so a second tap is already
                    // blocked. The runnable is posted to the container rather than run inline, so
                    // it runs after this handler returns.
                    activity.isRouteEditing = true
                    activity.binding.flMapContainer.post(RoadBookEditRunnable(activity, 1))
                }
            }
            4 -> {
                // Leaving edit mode is left entirely to the activity.
                activity.exitRouteEditMode()
            }
            5 -> {
                activity.mapFragment.zoomIn()
            }
            6 -> {
                activity.mapFragment.zoomOut()
            }
            else -> {
                if (activity.contentDialog != null) {
                    val dialog = activity.contentDialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }
                // The state is read once, so the sheet and the save listener both work from this
                // snapshot, not later updates.
                val uiState = (activity.getViewModel() as RoadBookUnpublishedRouteEditViewModel).uiState.value as RoadBookUnpublishedRouteEditUiState
                // Inflated with no parent and not attached; the bottom sheet adds it below.
                val dialogView = activity.layoutInflater.inflate(R.layout.dialog_road_book_edit_content, null as ViewGroup?, false)
                // Id of the view being looked up, reported when it is missing
                var missingId = R.id.summaryInput
                // Each lookup first sets missingId and then nests inside the previous one. If any
                // view is absent, the chain falls through to the throw below, naming the last id
                // set. For example, if cancelText is missing, the error names cancelText.
                val summaryInputView = ViewBindings.findChildViewById<EditText>(dialogView, R.id.summaryInput)
                summaryInputView?.let { summaryInput ->
                    missingId = R.id.titleInput
                    val titleInputView = ViewBindings.findChildViewById<EditText>(dialogView, R.id.titleInput)
                    titleInputView?.let { titleInput ->
                        missingId = R.id.closeButton
                        val closeButtonView = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.closeButton)
                        closeButtonView?.let { closeButton ->
                            missingId = R.id.dialogMotionTypeLayout
                            val motionTypeLayoutView = ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.dialogMotionTypeLayout)
                            motionTypeLayoutView?.let { motionTypeLayout ->
                                missingId = R.id.cancelText
                                val cancelTextView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.cancelText)
                                cancelTextView?.let { cancelText ->
                                    missingId = R.id.saveText
                                    val saveTextView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.saveText)
                                    saveTextView?.let { saveText ->
                                        missingId = R.id.motionTypeText
                                        val motionTypeTextView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.motionTypeText)
                                        motionTypeTextView?.let { motionTypeText ->
                                            missingId = R.id.summaryCountText
                                            val summaryCountTextView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.summaryCountText)
                                            summaryCountTextView?.let { summaryCountText ->
                                                missingId = R.id.titleCountText
                                                val titleCountTextView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.titleCountText)
                                                titleCountTextView?.let { titleCountText ->
                                                    val roadBookDialogEditContentBinding =
                                                        DialogRoadBookEditContentBinding(
                                                            dialogView as LinearLayout,
                                                            titleInput,
                                                            summaryInput,
                                                            closeButton,
                                                            motionTypeLayout,
                                                            cancelText,
                                                            saveText,
                                                            motionTypeText,
                                                            summaryCountText,
                                                            titleCountText
                                                        )
                                                    titleInput.setText(uiState.title)
                                                    // Puts the cursor at the end of the restored text;
                                                    // null text gives position 0.
                                                    titleInput.setSelection(titleInput.getText()?.length ?: 0)
                                                    summaryInput.setText(uiState.summary)
                                                    summaryInput.setSelection(summaryInput.getText()?.length ?: 0)
                                                    // Resets the activity's selected motion type to the
                                                    // saved category, with cate turned to a string and
                                                    // cateName as its label.
                                                    activity.motionType = RoadBookMotionTypeBean(uiState.cate.toString(), uiState.cateName)
                                                    motionTypeText.setText(uiState.cateName)
                                                    // The title counter shows the current length against
                                                    // the title limit. The watcher below rewrites it
                                                    // after every edit, with a null Editable counted as
                                                    // 0.
                                                    val integer = activity.resources.getInteger(R.integer.road_book_title_limit)
                                                    titleCountText.setText(
                                                        activity.getString(
                                                            R.string.text_road_book_text_count,
                                                            titleInput.getText()?.length ?: 0,
                                                            integer
                                                        )
                                                    )
                                                    titleInput.addTextChangedListener(
                                                        object : TextWatcher {
                                                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                                            }

                                                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                                            }

                                                            override fun afterTextChanged(s: Editable?) {
                                                                titleCountText.setText(
                                                                    activity.getString(
                                                                        R.string.text_road_book_text_count,
                                                                        s?.length ?: 0,
                                                                        integer
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    )
                                                    // The summary counter uses activity_name_limit and
                                                    // the detail_max_count format, and is kept current
                                                    // the same way as the title counter.
                                                    val integer2 = activity.resources.getInteger(R.integer.activity_name_limit)
                                                    summaryCountText.setText(
                                                        activity.getString(
                                                            R.string.detail_max_count,
                                                            summaryInput.getText()?.length ?: 0,
                                                            integer2
                                                        )
                                                    )
                                                    summaryInput.addTextChangedListener(
                                                        object : TextWatcher {
                                                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                                            }

                                                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                                            }

                                                            override fun afterTextChanged(s: Editable?) {
                                                                summaryCountText.setText(
                                                                    activity.getString(
                                                                        R.string.detail_max_count,
                                                                        s?.length ?: 0,
                                                                        integer2
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    )
                                                    // If showBottomSheet gives null, the handler returns
                                                    // here: no listeners are set and contentDialog is
                                                    // not replaced, though the old sheet was already
                                                    // dismissed.
                                                    val bottomSheetDialog =
                                                        CommonDialogs.showBottomSheet(
                                                            activity,
                                                            roadBookDialogEditContentBinding.getRoot(),
                                                            true,
                                                            true
                                                        ) ?: return
                                                    // Stored so the next click here can dismiss it, and
                                                    // so other activity code can reach the sheet's views
                                                    // through contentBinding.
                                                    activity.contentDialog = bottomSheetDialog
                                                    activity.contentBinding = roadBookDialogEditContentBinding
                                                    // UnpublishedRouteDismissListener with id 1 gets
                                                    // both the activity and this sheet when it closes.
                                                    bottomSheetDialog.setOnDismissListener(
                                                        UnpublishedRouteDismissListener(
                                                            activity,
                                                            bottomSheetDialog,
                                                            1
                                                        )
                                                    )
                                                    // The close icon and the cancel text both get a
                                                    // SheetCloseClickListener for this sheet, with ids 9
                                                    // and 10.
                                                    closeButton.setOnClickListener(
                                                        SheetCloseClickListener(bottomSheetDialog, 9)
                                                    )
                                                    cancelText.setOnClickListener(
                                                        SheetCloseClickListener(bottomSheetDialog, 10)
                                                    )
                                                    motionTypeLayout.setOnClickListener(
                                                        RoadBookUnpublishedRouteEditClickListener(activity, 1)
                                                    )
                                                    // Save gets the state snapshot and this binding, so
                                                    // it can compare the edited fields with the values
                                                    // the sheet opened with.
                                                    saveText.setOnClickListener(
                                                        DispatchClickListener(
                                                            activity,
                                                            4,
                                                            uiState,
                                                            roadBookDialogEditContentBinding
                                                        )
                                                    )
                                                    // The early return skips the missing-view throw
                                                    // below once every view was found.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the last id set
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + dialogView.getResources().getResourceName(missingId))
            }
        }
    }
}
