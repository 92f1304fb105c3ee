/*
 * Handles one click on an activity's action button, and the numeric actionType picks one of two
 * flows. Type 0 checks login, selected images and a login token before it publishes a community
 * post. Any other type checks the route title, the motion type and the track points before it
 * locks the import button and starts a road-book import. Every failed check shows a toast, or
 * opens login, and stops there.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookRouteTitlePolicy
import cn.solmeza.tanxian.baselib.ui.BaseActivity

/**
 * [ActionClickListener] 按 [actionType] 分发点击事件：0 为社区发布，其余为路书导入。
 */
class ActionClickListener(
    val activity: cn.solmeza.tanxian.baselib.ui.BaseActivity<*>,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // The activity must be a CommunityPublishActivity whenever actionType is 0, or
                // this cast throws ClassCastException.
                val act = activity as CommunityPublishActivity
                if (!act.sessionManager.isLoggedIn) {
                    act.showToast(act.getString(R.string.community_publish_need_login))
                    act.appNavigator.openLogin(act, false)
                } else if (act.selectedImages.isEmpty()) {
                    act.showToast(act.getString(R.string.community_publish_empty))
                } else {
                    // A null token becomes empty, so a missing token and a blank token both send
                    // the user to login.
                    val token = act.sessionManager.loginToken ?: ""
                    if (token.isBlank()) {
                        act.appNavigator.openLogin(act, false)
                    } else {
                        act.publishCommunityPost(act.binding.etContent.text?.toString().orEmpty().trim())
                    }
                }
            }
            else -> {
                // Every actionType other than 0 lands here, so the activity must then be a
                // RoadBookImportActivity.
                val act = activity as RoadBookImportActivity
                val state = act.viewModel.uiStateFlow.value
                val title = act.binding.routeTitleInput.text?.toString()?.trim() ?: ""
                val description = act.binding.routeSummaryInput.text?.toString()?.trim() ?: ""
                // The title policy returns an error message, or null when the title is valid. Its
                // message is shown as it is.
                val titleError = RoadBookRouteTitlePolicy.validateRouteTitle(title)
                if (titleError != null) {
                    act.showToast(titleError)
                } else if (state.selectedMotionType?.value?.toIntOrNull() == null) {
                    act.showToast("请选择运动类型")
                } else if (state.trackPoints.isEmpty()) {
                    act.showToast("轨迹数据为空")
                } else {
                    // 导入期间禁用按钮，防止重复提交
                    act.buttonLocked = true
                    act.binding.importButton.isEnabled = false
                    act.binding.importButton.alpha = 0.6f
                    act.startImport(title, description)
                }
            }
        }
    }
}
