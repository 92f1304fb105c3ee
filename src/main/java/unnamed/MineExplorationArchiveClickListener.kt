/*
 * Handles clicks on the exploration archive screen, and the action code given at construction
 * picks the branch: 0 closes the activity, 1 dismisses the first-run guide and any other value
 * opens one of two bottom sheets. Neither sheet opens while the guide mask is visible or while
 * either sheet is showing. Each new dialog is stored in the activity's filterDialog or sortDialog
 * field so later clicks can see it. The sheet's buttons are wired to helper listeners, and a
 * dismiss listener receives the activity, the dialog and a branch code.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.databinding.DialogMineExplorationArchiveFilterBinding
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveFilter
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveUiState
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs

import java.util.Calendar

import kotlin.jvm.internal.Ref

class MineExplorationArchiveClickListener(
    private val activity: MineExplorationArchiveActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // A guideUserId of zero or below means no guide is pending, so the click returns
                // before anything is written.
                val userId = activity.guideUserId.takeIf { it > 0 } ?: return
                // The seen flag is keyed per user, so with id 42 the key ends in _42 and other
                // users keep their own flag.
                activity.appStore.putBoolean("mine_exploration_archive_guide_seen_$userId", true)
                // Clearing the id makes a repeated click a no-op, and the back callback is
                // disabled so back presses no longer go to it.
                activity.guideUserId = 0
                activity.guideBackCallback.isEnabled = false
                activity.binding.guideMaskOverlay.visibility = View.GONE
                activity.binding.contentContainer.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }

            2 -> {
                // This guard keeps at most one sheet open and none over the guide mask; the other
                // branch repeats it with the fields in the other order.
                if (activity.binding.guideMaskOverlay.visibility == View.VISIBLE || activity.filterDialog?.isShowing == true || activity.sortDialog?.isShowing == true) {
                    return
                }

                // The layout is inflated with a null parent, and the cast below requires its root
                // to be a ConstraintLayout.
                val rootView = activity.layoutInflater.inflate(2131558563, null, false)
                val sheetRoot = rootView as ConstraintLayout
                // Every view the layout requires must be present before the sheet is shown
                val secondOption = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131362039)
                    ?: return reportMissingView(rootView, 2131362039)
                val firstOption = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131362040)
                    ?: return reportMissingView(rootView, 2131362040)
                val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, 2131362475)
                    ?: return reportMissingView(rootView, 2131362475)
                // These lookups keep no reference; each only makes the method stop through
                // reportMissingView when the view is absent.
                ViewBindings.findChildViewById<ImageView>(rootView, 2131362476)
                    ?: return reportMissingView(rootView, 2131362476)
                ViewBindings.findChildViewById<ImageView>(rootView, 2131362477)
                    ?: return reportMissingView(rootView, 2131362477)
                ViewBindings.findChildViewById<ImageView>(rootView, 2131362478)
                    ?: return reportMissingView(rootView, 2131362478)
                ViewBindings.findChildViewById<ImageView>(rootView, 2131362479)
                    ?: return reportMissingView(rootView, 2131362479)
                ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362752)
                    ?: return reportMissingView(rootView, 2131362752)
                ViewBindings.findChildViewById<TextView>(rootView, 2131363857)
                    ?: return reportMissingView(rootView, 2131363857)

                val paddingBottom = sheetRoot.paddingBottom
                ViewCompat.setOnApplyWindowInsetsListener(sheetRoot, InsetPaddingListener(paddingBottom, 2))
                // showBottomSheet may return null, which is why the calls below are null-safe; the
                // field is assigned even then.
                val dialog = CommonDialogs.showBottomSheet(activity, sheetRoot, true, true)
                activity.filterDialog = dialog

                closeButton.setOnClickListener(SheetCloseClickListener(dialog, 0))
                firstOption.setOnClickListener(ArchiveClickListener(dialog, activity, 0))
                secondOption.setOnClickListener(ArchiveClickListener(dialog, activity, 1))
                // The dismiss listener gets code 1 here and 0 in the other branch.
                dialog?.setOnDismissListener(BottomSheetDismissListener(activity, dialog, 1))
                // Requesting insets after the sheet is shown makes the inset listener run for the
                // displayed layout.
                sheetRoot.requestApplyInsets()
            }

            else -> {
                if (activity.binding.guideMaskOverlay.visibility == View.VISIBLE || activity.sortDialog?.isShowing == true || activity.filterDialog?.isShowing == true) {
                    return
                }

                val sheetBinding = DialogMineExplorationArchiveFilterBinding.inflate(activity.layoutInflater)
                ViewCompat.setOnApplyWindowInsetsListener(sheetBinding.contentLayout, InsetPaddingListener(sheetBinding.contentLayout.paddingBottom, 3))
                // The holder is shared by every chip, clear, reset and confirm listener, so they
                // all read and replace one draft that starts as the view model's current filter.
                val draftFilter = Ref.ObjectRef<MineExplorationArchiveFilter>()
                draftFilter.element = activity.viewModel.state.value.filter
                // With a current year N, the list is one fixed label followed by N, N-1 down to
                // N-6, eight options in all.
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val yearOptions = buildList {
                    add("半年内")
                    repeat(7) { offset -> add((currentYear - offset).toString()) }
                }
                // The order must match yearOptions, because zip pairs them by index and drops
                // anything past the shorter list.
                val yearViews = listOf(
                    sheetBinding.halfYearOption, sheetBinding.yearOption1, sheetBinding.yearOption2, sheetBinding.yearOption3,
                    sheetBinding.yearOption4, sheetBinding.yearOption5, sheetBinding.yearOption6, sheetBinding.yearOption7
                )

                sheetBinding.keywordInput.setText(draftFilter.element.keyword)
                sheetBinding.clearButton.setOnClickListener(ArchiveFilterClickListener(draftFilter, activity, sheetBinding, yearViews, yearOptions))
                yearViews.zip(yearOptions).forEach { (textView, option) ->
                    textView.setText(option)
                    textView.setOnClickListener(ArchiveFilterResetListener(draftFilter, option, activity, sheetBinding, yearViews, yearOptions))
                }
                // The chips are drawn once before the sheet is shown, so it opens reflecting the
                // draft.
                MineExplorationArchiveActivity.updateFilterChips(activity, sheetBinding, draftFilter, yearViews, yearOptions)
                val dialog = CommonDialogs.showBottomSheet(activity, sheetBinding.root, true, true)
                activity.sortDialog = dialog
                // The filter button is selected only while the dialog reports showing, so a null
                // dialog leaves it unselected.
                activity.binding.btnFilterSort.isSelected = dialog?.isShowing == true
                // ADJUST_RESIZE lets the sheet resize above the soft keyboard, so the keyword
                // input stays reachable.
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                sheetBinding.closeButton.setOnClickListener(SheetCloseClickListener(dialog, 1))
                sheetBinding.resetButton.setOnClickListener(ArchiveFilterClickListener(draftFilter, sheetBinding, activity, yearViews, yearOptions))
                sheetBinding.confirmButton.setOnClickListener(ArchiveFilterApplyListener(draftFilter, sheetBinding, activity, dialog))
                dialog?.setOnDismissListener(BottomSheetDismissListener(activity, dialog, 0))
                sheetBinding.contentLayout.requestApplyInsets()
            }
        }
    }

    private fun reportMissingView(rootView: View, id: Int) {
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
