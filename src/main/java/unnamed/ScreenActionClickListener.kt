/*
 * Handles clicks for many unrelated screens through one listener: the action index chosen at
 * construction picks a branch, and that branch casts target to the type it expects and acts on it.
 * Most branches close a screen or dialog, start another activity, or hand off to a view model,
 * navigator or permission manager reached through the target. Nothing is kept between clicks apart
 * from what the target holds, so each index must be paired with a target of the matching type, or
 * the cast throws ClassCastException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerControlView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityCommonWebViewBinding
import cn.solmeza.tanxian.app.databinding.ActivityReportingProtocolDetailsBinding
import cn.solmeza.tanxian.app.databinding.FragmentRoadBookMineBinding
import cn.solmeza.tanxian.app.ui.activity.AuthenticationFailureActivity
import cn.solmeza.tanxian.app.ui.activity.AuthenticationSuccessfulActivity
import cn.solmeza.tanxian.app.ui.activity.CommonWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity
import cn.solmeza.tanxian.app.ui.activity.InformationViewActivity
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingProtocolDetailsActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingSendMemberActivity
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyOrgDetailActivity
import cn.solmeza.tanxian.app.ui.activity.ZxingCaptureActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineAddWearDeviceActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineInviteCodeActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamIntroActivity
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRouteNoteImageAdapter
import cn.solmeza.tanxian.app.ui.dialog.ReportingVerificationScanDialog
import cn.solmeza.tanxian.app.ui.dialog.RoadBookLocalImagePreviewDialogFragment
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueNoticeDialogFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyPersonFragment
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationDetailViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.MineInviteCodeUiState
import cn.solmeza.tanxian.app.ui.viewmodel.MineInviteCodeViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel
import cn.solmeza.tanxian.baselib.permission.PermissionGroup
import cn.solmeza.tanxian.baselib.ui.dialog.BottomListSelectDialog
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import com.google.android.material.bottomsheet.BottomSheetDialog

// Shared click listener; the action index selects which screen's handler runs.
class ScreenActionClickListener(
    val target: Any?,
    val action: Int,
) : View.OnClickListener {
    /**
     * Each branch uses only target and, in one case, nothing else; the else branch is reached for
     * index 28 and for any index not listed, including negatives.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as AuthenticationFailureActivity
                activity.finish()
            }
            1 -> {
                val activity = target as AuthenticationSuccessfulActivity
                // Starts the exploration report screen with a fixed flag set, then finishes this
                // screen so back does not return to the authentication result.
                activity.startActivity(
                    Intent(activity, MineExplorationReportActivity::class.java)
                        .addFlags(603979776),
                )
                activity.finish()
            }
            2 -> {
                // Dismisses first, then marks the dialog cancelled; the check means the field is
                // written at most once, and a second click only repeats the dismiss.
                val dialog = target as BottomListSelectDialog
                dialog.dismiss()
                if (!dialog.cancelled) {
                    dialog.cancelled = true
                }
            }
            3 -> {
                val activity = target as CommonWebViewActivity
                // Back navigation stays inside the web view while it has history; only when
                // canGoBack() is false does the click close the activity.
                if ((activity.binding as ActivityCommonWebViewBinding).webView.canGoBack()) {
                    (activity.binding as ActivityCommonWebViewBinding).webView.goBack()
                } else {
                    activity.finish()
                }
            }
            4 -> {
                val activity = target as DiscoverMasterWebViewActivity
                activity.finish()
            }
            5 -> {
                val activity = target as HomeArticleDetailActivity
                // The reply action is wrapped in an ArticleReplyDialogFunction with index 1 and
                // handed to withAccessToken instead of being run directly.
                activity.withAccessToken(ArticleReplyDialogFunction(activity, 1))
            }
            6 -> {
                val window = target as PopupWindow
                window.dismiss()
            }
            7 -> {
                val activity = target as InformationViewActivity
                // In scope mode the cached person info is rendered, otherwise the cached scope
                // info. With nothing cached, scope mode does nothing, while the other mode asks
                // the view model to load person info by reportingId and code.
                if (activity.isScopeMode) {
                    val personInfo = activity.personInfo
                    if (personInfo != null) {
                        activity.renderPersonInfo(personInfo)
                    }
                } else {
                    val scopeInfo = activity.scopeInfo
                    if (scopeInfo != null) {
                        activity.renderScopeInfo(scopeInfo)
                    } else {
                        (activity.getViewModel() as ReportingPostSubmitViewModel).loadPlainPersonInfo(
                            activity.reportingId,
                            activity.code,
                        )
                    }
                }
            }
            8 -> {
                val activity = target as MainActivity
                // The tab switch happens only while tabSwitchPending is set, and the flag is
                // cleared either way, so a repeated click cannot switch tabs twice.
                if (activity.tabSwitchPending) {
                    activity.switchTab(R.id.nav_reporting)
                }
                activity.tabSwitchPending = false
            }
            9 -> {
                // The lazily held detail id is read as a Number and widened to Long before the
                // reload; a value that is not a Number makes the cast throw.
                val activity = target as MineExplorationDetailActivity
                (activity.getViewModel() as MineExplorationDetailViewModel).load((activity.detailIdLazy.value as Number).toLong())
            }
            10 -> {
                val activity = target as MineExplorationReportActivity
                // Logged-in users go to the adventure record menu; anyone else is sent to login
                // with false as the second argument.
                if (activity.sessionManager.isLoggedIn()) {
                    activity.appNavigator.openAdventureRecordMenu(activity)
                } else {
                    activity.appNavigator.openLogin(activity, false)
                }
            }
            11 -> {
                val activity = target as MineInviteCodeActivity
                // Reads the invite-code UI state at click time. A blank code, empty or whitespace
                // only, just shows a toast; otherwise the code is put on the clipboard under the
                // label invite_code and a second toast is shown.
                val state = (activity.getViewModel() as MineInviteCodeViewModel).uiState.value as MineInviteCodeUiState
                val inviteCode = state.inviteCode
                if (inviteCode.isBlank()) {
                    activity.showToast(activity.getString(2131952340))
                } else {
                    val clipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("invite_code", inviteCode)
                    clipboardManager.setPrimaryClip(clipData)
                    activity.showToast(activity.getString(2131952341))
                }
            }
            12 -> {
                val dialog = target as BottomSheetDialog
                dialog.dismiss()
            }
            13 -> {
                val activity = target as MineWearableDevicesActivity
                // Opens the add-device screen for a result, passing ActionDispatcher with index 29
                // as the handler for that result.
                activity.launchForResult(
                    Intent(activity, MineAddWearDeviceActivity::class.java),
                    ActionDispatcher(activity, 29),
                )
            }
            14 -> {
                val activity = target as MyJiuYuanTeamActivity
                // With no current team a toast is shown; otherwise title, logo, intro and
                // certification flag are copied into extras, with title and intro taken through
                // their OrDefault getters.
                val team = activity.currentTeam
                if (team == null) {
                    activity.showToast(activity.getString(2131952738))
                } else {
                    val intent =
                        Intent(activity, MyJiuYuanTeamIntroActivity::class.java)
                            .putExtra("extra_rescuer_team_title", team.getTitleOrDefault())
                            .putExtra("extra_rescuer_team_logo", team.getLogo())
                            .putExtra("extra_rescuer_team_intro", team.getIntroOrDefault())
                            .putExtra("extra_rescuer_team_platform_certified", team.getPlatformCertified())
                    activity.startActivity(intent)
                }
            }
            15 -> {
                // Each click flips the stored full-screen flag: newFullScreenMode is the negation
                // of the value read here and is written back before the buttons are updated.
                val playerControlView = target as PlayerControlView
                val isFullScreenModeEnabled = playerControlView.y0
                val newFullScreenMode = !isFullScreenModeEnabled
                val fullScreenContentDescription = playerControlView.u0
                val fullScreenDrawable = playerControlView.s0
                val exitFullScreenContentDescription = playerControlView.t0
                val exitFullScreenDrawable = playerControlView.r0
                if (isFullScreenModeEnabled != newFullScreenMode) {
                    playerControlView.y0 = newFullScreenMode
                    val imageView: ImageView? = playerControlView.E
                    if (imageView != null) {
                        // Entering full screen (the old flag was false) shows the exit drawable
                        // and description; leaving it restores the enter ones. Each button is
                        // skipped when it is null.
                        if (!isFullScreenModeEnabled) {
                            imageView.setImageDrawable(exitFullScreenDrawable)
                            imageView.setContentDescription(exitFullScreenContentDescription)
                        } else {
                            imageView.setImageDrawable(fullScreenDrawable)
                            imageView.setContentDescription(fullScreenContentDescription)
                        }
                    }
                    val imageView2: ImageView? = playerControlView.F
                    if (imageView2 != null) {
                        if (!isFullScreenModeEnabled) {
                            imageView2.setImageDrawable(exitFullScreenDrawable)
                            imageView2.setContentDescription(exitFullScreenContentDescription)
                        } else {
                            imageView2.setImageDrawable(fullScreenDrawable)
                            imageView2.setContentDescription(fullScreenContentDescription)
                        }
                    }
                    // The listener, when set, is called with the new mode after both buttons are
                    // updated.
                    val listener = playerControlView.x0
                    if (listener != null) {
                        listener.L(newFullScreenMode)
                    }
                }
            }
            16 -> {
                val activity = target as ReportingImagePreviewActivity
                activity.finish()
            }
            17 -> {
                val activity = target as ReportingProtocolDetailsActivity
                val type = activity.agreement?.getType() ?: ""
                // Submission needs the agree box ticked, and otherwise a toast asks the user to
                // tick it. The type falls back to an empty string when the agreement or its type
                // is null.
                if (!(activity.binding as ActivityReportingProtocolDetailsBinding).cbAgree.isChecked) {
                    activity.showToast("请勾选确认协议")
                } else {
                    (activity.getViewModel() as ReportingPostSubmitViewModel).confirmAgreement(
                        activity.agreementId,
                        activity.agreementCode,
                        type,
                    )
                }
            }
            18 -> {
                val activity = target as ReportingSendMemberActivity
                // Starts the exploration report screen with a single fixed flag and finishes this
                // one.
                activity.startActivity(
                    Intent(activity, MineExplorationReportActivity::class.java)
                        .addFlags(67108864),
                )
                activity.finish()
            }
            19 -> {
                val dialog = target as ReportingVerificationScanDialog
                dialog.dismiss()
            }
            // The target is itself a function object and is simply invoked.
            20 -> {
                (target as DispatchingFunction0).invoke()
            }
            // dismissAllowingStateLoss lets the dismissal go through without throwing if the
            // host's state has already been saved.
            21 -> {
                (target as RescueNoticeDialogFragment).dismissAllowingStateLoss()
            }
            22 -> {
                (target as RoadBookLocalImagePreviewDialogFragment).dismiss()
            }
            23 -> {
                val fragment = target as RoadBookMineFragment
                val sessionManager = fragment.sessionManager
                // GPX import needs both a login and getAuthLeader() above zero; a logged-in user
                // whose value is 0 is sent to login instead. Otherwise file-pick or storage-read
                // permission is requested under the key road_book_gpx_import, with
                // RoadBookGpxImportCallback(fragment, 0) as the callback.
                if (sessionManager.isLoggedIn() && sessionManager.getAuthLeader() > 0) {
                    fragment.getPermissionManager().requestPermission(
                        PermissionGroup.FILE_PICK_OR_STORAGE_READ,
                        "road_book_gpx_import",
                        RoadBookGpxImportCallback(fragment, 0),
                    )
                } else {
                    val navigator = fragment.appNavigator
                    val context = fragment.requireContext()
                    navigator.openLogin(context, false)
                }
            }
            24 -> {
                val parentFragment = (target as RoadBookPublishedRouteFragment).getParentFragment()
                // The safe cast leaves mineFragment null when the parent is absent or of another
                // type, and the click then has no effect.
                val mineFragment = parentFragment as? RoadBookMineFragment
                if (mineFragment != null) {
                    (mineFragment.getBinding() as FragmentRoadBookMineBinding).viewPager.d(0, false)
                }
            }
            25 -> {
                val adapter = target as RoadBookRouteNoteImageAdapter
                // Delegates to the adapter's onAddImageClick function.
                adapter.onAddImageClick.invoke()
            }
            26 -> {
                val headerView = target as SecondaryHeaderView
                val backClickListener = headerView.backClickListener
                // Without a custom back listener the click goes to the hosting activity's
                // back-pressed dispatcher; with one, that listener is called with the ivBack view
                // instead of the clicked view.
                if (backClickListener == null) {
                    // Walk up the context chain to find the hosting activity.
                    var context = headerView.getContext()
                    var activity: ComponentActivity? = null
                    // The loop stops at the first ComponentActivity or at the first context that
                    // is not a ContextWrapper; if none is found, activity stays null and nothing
                    // happens.
                    while (context is ContextWrapper) {
                        if (context is ComponentActivity) {
                            activity = context
                            break
                        }
                        context = context.getBaseContext()
                    }
                    val dispatcher = activity?.getOnBackPressedDispatcher()
                    if (dispatcher != null) {
                        dispatcher.c().a()
                    }
                } else {
                    backClickListener.onClick(headerView.binding.ivBack)
                }
            }
            27 -> {
                val fragment = target as ViewOnlyPersonFragment
                val org = fragment.selectedItem
                // A missing selection yields id 0. Only positive ids open the detail screen, which
                // is passed the id, the report code and is_org set to 1.
                val id = org?.getId() ?: 0
                if (id > 0) {
                    val context = fragment.requireContext()
                    val reportCode = fragment.reportCode
                    val intent =
                        Intent(context, ViewOnlyOrgDetailActivity::class.java)
                            .putExtra("id", id)
                            .putExtra("code", reportCode)
                            .putExtra("is_org", 1)
                    fragment.startActivity(intent)
                }
            }
            else -> {
                // Reached for index 28 and any unlisted index; the target must be the capture
                // activity, which is finished.
                val activity = target as ZxingCaptureActivity
                activity.finish()
            }
        }
    }
}
