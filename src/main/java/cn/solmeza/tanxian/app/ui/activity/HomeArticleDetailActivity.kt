/*
 * Shows one community article and its paged replies, driven entirely by events from
 * HomeArticleDetailViewModel. initViews requests the article, onResume reloads the reply switch,
 * and onObserve turns each event into view changes. The first reply page is requested only once
 * the article is present and the switch is on. loadRepliesIfNeeded handles this by handing paging
 * to a RefreshLoadMoreHost, whose listener forwards each PageRequest back to the view model.
 * Deleting a reply needs a logged-in owner and a non-blank authorization header, checked through
 * withAccessToken.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CommunityArticleDetailBean
import cn.solmeza.tanxian.app.data.model.CommunityReplyBean
import cn.solmeza.tanxian.app.databinding.ActivityHomeArticleDetailBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyAdapter
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyDeleteTarget
import cn.solmeza.tanxian.app.ui.viewmodel.HomeArticleDetailEvent
import cn.solmeza.tanxian.app.ui.viewmodel.HomeArticleDetailViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

import unnamed.ArticleReplyDialogFunction
import unnamed.ReplyDialogClickListener2

@AndroidEntryPoint
class HomeArticleDetailActivity : Hilt_HomeArticleDetailActivity<ActivityHomeArticleDetailBinding, HomeArticleDetailViewModel>() {
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun getViewModelClass() = HomeArticleDetailViewModel::class.java
    override fun isAdventureRecordMenu(): Boolean = true
    private val viewModel get() = getViewModel() as HomeArticleDetailViewModel

    /**
     * Defaults to 0 when the extra is missing. The article is still requested with that id, but
     * every reply request below is guarded by articleId > 0, so no replies are fetched.
     */
    val articleId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("home_article_detail_id", 0) }
    /**
     * Read from the extra named home_article_detail_cate, defaulting to 5. It is passed as the
     * second argument of every requestReplies call, alongside the PageRequest.
     */
    val replyPageSize by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("home_article_detail_cate", 5) }
    private val titleArg by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("home_article_detail_title").orEmpty() }
    /**
     * Only child clicks act, by routing to confirmDeleteReply. Long clicks and reply actions are
     * deliberate no-ops.
     */
    private val replyAdapter = CommunityReplyAdapter(
        onChildClick = ::confirmDeleteReply,
        onChildLongClick = { },
        onReplyAction = { _, _ -> },
    )
    /**
     * Assigned in initWithBundle, so any event handler that touches it relies on initWithBundle
     * having run first.
     */
    private lateinit var replyRefreshHost: RefreshLoadMoreHost<CommunityReplyBean>
    private var article: CommunityArticleDetailBean? = null
    /**
     * Starts true, so an ArticleLoaded that arrives before the first ReplySwitchLoaded still
     * requests the first reply page.
     */
    private var replySwitchOn = true

    override fun createBinding(inflater: LayoutInflater) = ActivityHomeArticleDetailBinding.inflate(inflater)

    override fun initViews() {
        viewModel.loadArticle(articleId)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        // This provisional title comes from the extra, or the default string when the extra is
        // blank. ArticleLoaded replaces it later.
        binding.secondaryHeader.setTitle(titleArg.ifBlank { getString(R.string.home_article_detail_title) })
        binding.secondaryHeader.setStatusBarInsetEnabled(true)
        binding.tvContent.setOnClickATagListener(
            RelationshipTagClickListener(
                context = this,
                fallbackMessageProvider = { getString(R.string.msg_venue_content_placeholder) },
            ),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = replyAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
        // The host uses a page size of 10, the same size as the refresh issued after
        // ActionSucceeded. The listener is set before bindRefreshLayout, so any load started by
        // binding reaches requestReplyPage.
        replyRefreshHost = RefreshLoadMoreHost(binding.container, replyAdapter, 10).apply {
            listener = ::requestReplyPage
            bindRefreshLayout()
        }
        GlideUtils.loadCircularImage(binding.ivReplyAvatar, sessionManager.sessionSnapshot.profile.avatar, R.mipmap.user_default_icon)
        binding.tvSwitchOff.setOnClickListener { ArticleReplyDialogFunction(this, 0).invoke(it) }
        // The token from withAccessToken is ignored here. The click only puts reloading the switch
        // state behind a login check.
        binding.ivSwitch.setOnClickListener {
            withAccessToken { viewModel.loadReplySwitch() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up switch changes made while another screen was in
        // front.
        viewModel.loadReplySwitch()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is HomeArticleDetailEvent.ArticleLoaded -> {
                        article = event.detail
                        // Fallback chain: the article title, then the title extra, then the
                        // default string resource.
                        val title = event.detail.title.ifBlank { titleArg.ifBlank { getString(R.string.home_article_detail_title) } }
                        binding.secondaryHeader.setTitle(title)
                        binding.emptyTextView.isGone = true
                        binding.topArea.isVisible = true
                        binding.tvTitle.text = title
                        val imageUrl = event.detail.image_input.trim()
                        // Trimming first means a whitespace-only URL also hides the banner, and
                        // resetImage clears any earlier image.
                        binding.ivBanner.isGone = imageUrl.isBlank()
                        if (imageUrl.isBlank()) {
                            GlideUtils.resetImage(binding.ivBanner, null)
                        } else {
                            GlideUtils.loadCenterCropImage(binding.ivBanner, imageUrl)
                        }
                        // When content is blank, the synopsis is escaped so it displays as literal
                        // text rather than being parsed as markup. Relative image sources resolve
                        // against the getter's base URL.
                        binding.tvContent.setHtml(
                            event.detail.content.ifBlank { Html.escapeHtml(event.detail.synopsis) },
                            HtmlHttpImageGetter(binding.tvContent, "https://app.server.example/", true),
                        )
                        // addTime is given in seconds
                        binding.tvVisit.text = getString(
                            R.string.home_article_visit_format,
                            event.detail.add_time.toLongOrNull()?.let { dateFormat.format(Date(it * 1000)) }.orEmpty(),
                            event.detail.visit_count.ifBlank { "0" },
                        )
                        // If add_time does not parse as a number, the date part is empty. A blank
                        // visit_count is shown as "0".
                        loadRepliesIfNeeded()
                    }

                    is HomeArticleDetailEvent.ReplySwitchLoaded -> {
                        replySwitchOn = event.enabled
                        // Switching replies off hides the list, the reply count and tvSwitchOff
                        // together. Switching on only tries a first page when none is shown yet.
                        binding.container.isVisible = event.enabled
                        binding.tvHistoryReply.isVisible = event.enabled
                        binding.tvSwitchOff.isVisible = event.enabled
                        if (event.enabled) loadRepliesIfNeeded()
                    }

                    is HomeArticleDetailEvent.RepliesLoaded -> {
                        binding.tvHistoryReply.text = getString(R.string.home_article_reply_total, event.totalCount)
                        // The trigger travels from the PageRequest through the view model and
                        // back, tying each page to the request that asked for it.
                        replyRefreshHost.onPageLoaded(event.trigger, event.payload)
                    }

                    is HomeArticleDetailEvent.RepliesFailed -> {
                        // On failure the host only ends the loading state for that trigger, and
                        // the list keeps its current items.
                        replyRefreshHost.finishLoading(event.trigger)
                        showToast(event.message)
                    }

                    is HomeArticleDetailEvent.ActionSucceeded -> {
                        showToast(event.message)
                        // After an action such as a delete, page 1 is re-requested directly with
                        // REFRESH. The result still comes back as RepliesLoaded through the host.
                        if (replySwitchOn && articleId > 0) {
                            viewModel.requestReplies(articleId, replyPageSize, PageRequest(1, 10, PageLoadTrigger.REFRESH))
                        }
                    }

                    is HomeArticleDetailEvent.ActionFailed -> showToast(event.message)
                    is HomeArticleDetailEvent.LoadFailed -> {
                        // Reverses ArticleLoaded. It hides both the article and the reply sections
                        // and shows the message in the empty view instead.
                        binding.topArea.isVisible = false
                        binding.container.isVisible = false
                        binding.tvHistoryReply.isVisible = false
                        binding.tvSwitchOff.isVisible = false
                        binding.emptyTextView.text = event.message
                        binding.emptyTextView.isVisible = true
                    }
                }
            }
        }
    }

    private fun loadRepliesIfNeeded() {
        val currentArticle = article
        // The itemCount check keeps this from reloading over shown replies. For example,
        // ArticleLoaded with the switch on fetches page 1, and a later ReplySwitchLoaded(true)
        // with items present requests nothing. If page 1 came back empty, either event would
        // request it again.
        if (replySwitchOn && articleId > 0 && currentArticle != null && replyAdapter.itemCount == 0) {
            // Resetting clears the host's paging state before the initial load, so paging restarts
            // from the first page.
            replyRefreshHost.reset()
            replyRefreshHost.loadInitialIfEmpty()
        }
    }

    private fun requestReplyPage(request: PageRequest) {
        viewModel.requestReplies(articleId, replyPageSize, request)
    }

    /**
     * There are two gates: not logged in, or logged in with a blank authorization header. Both
     * open login and skip the block, so the block only ever receives a non-blank token.
     */
    fun withAccessToken(block: (String) -> Unit) {
        if (!sessionManager.isLoggedIn) {
            appNavigator.openLogin(this, false)
            return
        }
        val token = sessionManager.authorizationHeader.orEmpty()
        if (token.isBlank()) {
            appNavigator.openLogin(this, false)
            return
        }
        block(token)
    }

    private fun confirmDeleteReply(target: CommunityReplyDeleteTarget) {
        // Only a positive current user id that equals the reply's owner uid reaches the dialog.
        // Everyone else gets a toast.
        val currentUid = sessionManager.currentUserId()
        if (currentUid > 0 && target.ownerUid == currentUid) {
            // Asks first; the dialog's 确定 deletes (ReplyDialogClickListener2 kind 2).
            withAccessToken { token ->
                AlertDialog.Builder(this)
                .setTitle(R.string.community_reply_delete_title)
                .setMessage(R.string.community_reply_delete_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.community_reply_confirm, ReplyDialogClickListener2(this, token, target, 2))
                .show().getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(getColor(R.color.bottom_nav_selected))
            }
        } else {
            showToast(getString(R.string.msg_only_supports_tianxuan))
        }
    }

    companion object {
        /**
         * Shared by every instance, formatting with the default locale captured when the class is
         * first loaded. For example, add_time "60" becomes Date(60000), one minute past the epoch,
         * before formatting as yyyy-MM-dd.
         */
        @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
}
