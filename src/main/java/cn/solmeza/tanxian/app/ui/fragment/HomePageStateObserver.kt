/*
 * Renders each view-model UI state into the home fragment. observe suspends while collecting
 * uiState, so it must be called from a coroutine. Each state is first stored in fragment.uiState.
 * It then drives the location, signal and connection texts and colors, the AI customer-service
 * avatar and the three recommendation lists, and finally the map scene.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.view.View
import cn.solmeza.tanxian.app.ui.adapter.HomeArticleAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeRoadAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeSafetyAdapter
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import kotlinx.coroutines.flow.collectLatest
import unnamed.BranchingFunction

internal class HomePageStateObserver(private val fragment: HomeFragment) {
    suspend fun observe() {
        fragment.viewModel.uiState.collectLatest { state ->
            fragment.uiState = state
            val binding = fragment.binding
            binding.tvLocationStatus.text = fragment.locationStatusText(state.location)
            // A blank signal status falls back to a default string. The color comes from the
            // signal level, not from this text.
            val signalText = state.signalStatus.ifBlank { fragment.getString(2131952035) }
            val signalLevel = state.signalLevel
            binding.statusText.text = signalText
            binding.statusText.setTextColor(
                fragment.requireContext().getColor(
                    when (signalLevel.ordinal) {
                        0, 1, 2 -> 2131099846

                        3, 4 -> 2131099712

                        5, 6 -> 2131099715

                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            )
            val responseText = state.connectionStatus.ifBlank { fragment.getString(2131952008) }
            binding.responseText.text = responseText
            binding.responseText.setTextColor(
                fragment.requireContext().getColor(
                    if (responseText == fragment.getString(2131952008)) 2131099845 else 2131099715
                )
            )

            val aiCustomer = state.aiCustomerService
            val aiAvatarView = binding.aiAvatarView
            if (aiCustomer.visible && aiCustomer.avatarUrl.isNotBlank() && aiCustomer.url.isNotBlank()) {
                // The avatar reloads only when its URL changes. The view stays hidden until Glide
                // returns a drawable, and stays hidden when the result is null or stale.
                if (fragment.lastSelfLatLngText != aiCustomer.avatarUrl) {
                    fragment.lastSelfLatLngText = aiCustomer.avatarUrl
                    aiAvatarView.visibility = View.GONE
                    GlideUtils.loadDrawable(
                        fragment.requireContext(),
                        aiCustomer.avatarUrl
                    ) { drawable -> BranchingFunction(fragment, 3, aiCustomer, aiAvatarView).invoke(drawable) }
                }

            } else {
                // Clearing the cached URL makes the next valid entry reload its avatar, even when
                // the URL is unchanged.
                fragment.lastSelfLatLngText = ""
                GlideUtils.resetImage(aiAvatarView, null)
                aiAvatarView.visibility = View.GONE
            }


            // Missing recommendation data gives empty lists, which clears each adapter. Item ids
            // are converted to Long.
            fragment.safetyAdapter.replaceItems(state.recommendItems?.articleList.orEmpty().map { it.run {  HomeSafetyAdapter.Item(id.toLong(), cover, title) } })
            fragment.roadAdapter.replaceItems(state.recommendItems?.routeList.orEmpty().map { it.run { HomeRoadAdapter.Item(id.toLong(), cover, title, startArea) } })
            fragment.articleAdapter.replaceItems(state.recommendItems?.communityList.orEmpty().map { it.run { HomeArticleAdapter.Item(id.toLong(), cover, title, visit.toString(), nickname, avatar) } })
            fragment.applyMapScene(state)
        }
    }
}
