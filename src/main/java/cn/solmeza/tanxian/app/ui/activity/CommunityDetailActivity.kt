/*
 * Shows one community post: it loads the post whose id comes from the launching intent, then
 * renders the author, a body with clickable topic and mention tokens, a media pager with a dot
 * indicator, vote chips and a paged reply list. Control runs one way: lifecycle callbacks and taps
 * call the view model, and each result comes back as an event on its eventFlow, handled in
 * onObserve. detailBean holds the last loaded post and gates sharing, the reply composer and reply
 * paging. loadedPostId and pageSize record which post and reply page size the list was loaded for,
 * so replies reset only when those change. replyRefreshHost is assigned in initWithBundle, and
 * reply events must not arrive before that.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CommunityDetailBean
import cn.solmeza.tanxian.app.data.model.CommunityDetailMediaBean
import cn.solmeza.tanxian.app.data.model.CommunityDetailMediaType
import cn.solmeza.tanxian.app.data.model.CommunityReplyBean
import cn.solmeza.tanxian.app.databinding.ActivityCommunityDetailBinding
import cn.solmeza.tanxian.app.feature.discover.CommunityChildRepliesState
import cn.solmeza.tanxian.app.feature.discover.CommunityDetailTagTarget
import cn.solmeza.tanxian.app.feature.discover.CommunityMediaDestination
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget
import cn.solmeza.tanxian.app.feature.discover.CommunitySharePayloadFactory
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import cn.solmeza.tanxian.app.manager.sdk.WeChatShareScene
import cn.solmeza.tanxian.app.manager.sdk.WeChatShareSubmitResult
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.CommunityDetailMediaAdapter
import cn.solmeza.tanxian.app.ui.dialog.CommunityShareDialogFragment
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyAdapter
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyDeleteTarget
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityDetailEvent
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityDetailViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ClickActionHandler
import unnamed.ReplyDialogClickListener2

/**
 * @Class: CommunityDetailActivity
 * @Description: 冒险圈帖子详情。
 */
@AndroidEntryPoint
class CommunityDetailActivity : Hilt_CommunityDetailActivity<ActivityCommunityDetailBinding, CommunityDetailViewModel>() {

    /**
     * Tells the base activity which view model class to use; viewModel below casts getViewModel()
     * back to this type.
     */
    override fun getViewModelClass() = CommunityDetailViewModel::class.java

    /**
     * A property named viewModel would get a JVM getter named getViewModel(), clashing with the
     * base method it calls, so the getter is renamed.
     */
    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as CommunityDetailViewModel

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var weChatSdkManager: WeChatSdkManager

    /**
     * Read once from the intent extra param_post_id and 0 when the extra is missing. NONE skips
     * synchronization, so it is meant to be read on one thread only.
     */
    val postId: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("param_post_id", 0) }

    /**
     * All three adapter callbacks route back into this activity: delete asks for confirmation,
     * reply opens the composer, and a child page request loads more child replies.
     */
    val replyAdapter: CommunityReplyAdapter = CommunityReplyAdapter(
        ::confirmDeleteReply,
        ::showReplyDialog,
        ::requestChildReplyPage
    )

    /**
     * Assigned in initWithBundle; reply events and reloadRepliesIfChanged use it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var replyRefreshHost: RefreshLoadMoreHost<CommunityReplyBean>
    /**
     * Every media tap in the pager is handled by handleMediaClick.
     */
    val mediaAdapter: CommunityDetailMediaAdapter = CommunityDetailMediaAdapter(::handleMediaClick)

    /**
     * Reply page size last sent to requestReplies. It starts at 3, the same default
     * replyPageSizeOf returns, and reloadRepliesIfChanged compares against it.
     */
    var pageSize: Int = 3
    /**
     * Post id the reply list was last loaded for. It stays 0 until a load happens, because ids at
     * or below 0 never load replies.
     */
    var loadedPostId: Int = 0
    /**
     * Mirrors the switch from ReplySwitchLoaded. It starts true, so the first DetailLoaded may
     * load replies before the switch answer arrives.
     */
    var replySectionVisible: Boolean = true
    /**
     * Post from the last DetailLoaded. While it is null, share shows a toast, the composer does
     * nothing, and reply paging just ends the host's loading.
     */
    var detailBean: CommunityDetailBean? = null
    /**
     * Created on first use, when shareToWeChat shows it or onDestroy dismisses it.
     */
    val loadingDialog: RequestLoadingDialogController by lazy(LazyThreadSafetyMode.NONE) { RequestLoadingDialogController(this) }
    /**
     * Share coroutine in flight. While it is active, shareToWeChat ignores new requests; its
     * finally block sets it back to null.
     */
    var shareJob: Job? = null

    /**
     * Keeps the dot indicator on the page the user swipes to. It is registered in initWithBundle
     * and unregistered in onDestroy.
     */
    val mediaPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateIndicator(position)
        }
    }

    /**
     * Collects the view model's single event stream for the life of the given scope. Events are
     * handled one at a time in the order they are emitted.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is CommunityDetailEvent.DetailLoaded -> {
                        val detail = event.detail
                        // Stored before any view work, because the reply, share and composer paths
                        // read detailBean rather than the event.
                        detailBean = detail
                        GlideUtils.loadCircularImage(
                            binding.ivAvatar,
                            detail.user_avatar,
                            R.mipmap.placeholder_image,
                            null
                        )
                        // The viewer's own avatar comes from the session snapshot and is reloaded
                        // on each detail load.
                        GlideUtils.loadCircularImage(
                            binding.ivMyAvatar,
                            sessionManager.sessionSnapshot.profile.avatar,
                            R.mipmap.placeholder_image,
                            null
                        )
                        binding.tvNickname.text = detail.user_nickname.orEmpty().ifBlank { getString(R.string.community_list_default_nickname) }
                        // The badge shows only when it exists, have equals 1 and icon is
                        // non-blank. Otherwise it is hidden and its image reset, so a previous
                        // load's icon does not linger.
                        val badge = detail.hwzqznt
                        if (badge != null && badge.have == 1 && badge.icon.isNotBlank()) {
                            binding.ivHelpBadge.visibility = View.VISIBLE
                            GlideUtils.loadImageSimple(
                                binding.ivHelpBadge,
                                badge.icon,
                                R.drawable.ic_help_badge_default
                            )
                        } else {
                            binding.ivHelpBadge.visibility = View.GONE
                            GlideUtils.resetImage(binding.ivHelpBadge, null)
                        }
                        binding.tvTitle.text = detail.title.orEmpty().ifBlank { getString(R.string.community_detail_title) }
                        // Each non-blank topic is appended as "#topic " and each non-blank user as
                        // "@user ". For example, body "Hi" with topic "trip" becomes "Hi" plus " "
                        // plus "#trip ", giving "Hi #trip ".
                        val spannable = SpannableStringBuilder(detail.body.orEmpty())
                        val tagColor: Int = getColor(R.color.ztx_primary_blue)
                        val topics: List<String> = detail.topics.orEmpty()
                        for (topic in topics) {
                            if (topic.isNotBlank()) {
                                appendClickableToken(spannable, "#" + topic + " ", tagColor)
                            }
                        }
                        val users: List<String> = detail.users.orEmpty()
                        for (userTag in users) {
                            if (userTag.isNotBlank()) {
                                appendClickableToken(spannable, "@" + userTag + " ", tagColor)
                            }
                        }
                        binding.tvContent.text = spannable
                        // create_time is in seconds and Date takes milliseconds, so 86400 becomes
                        // 86,400,000 ms, one day past the epoch. Zero or negative shows an empty
                        // time.
                        val timeText: String = if (detail.create_time <= 0L) {
                            ""
                        } else {
                            dateFormat.format(Date(detail.create_time * 1000L))
                        }
                        binding.tvMeta.text = getString(R.string.community_detail_meta, timeText, detail.visit_count)
                        binding.tvLike.setText(detail.like_count.toString())
                        // Only liked == 1 selects the like view; any other value leaves it
                        // unselected. The same holds for collected.
                        binding.tvLike.isSelected = detail.liked == 1
                        binding.tvCollect.setText(detail.collect_count.toString())
                        binding.tvCollect.isSelected = detail.collected == 1
                        // Both counts start from reply_count here; RepliesLoaded later overwrites
                        // them with the reply list's totalCount.
                        binding.tvReplyCount.text = detail.reply_count.toString()
                        binding.tvCommentCount.text = getString(R.string.community_comment_count, detail.reply_count)

                        // The pager shows for one or more items, but the dots show only for two or
                        // more, so a single image has no indicator. The adapter list is replaced
                        // wholesale before notifyDataSetChanged.
                        val mediaList = detail.toMediaList()
                        binding.vpMedia.visibility = if (mediaList.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.llIndicator.visibility = if (mediaList.size > 1) View.VISIBLE else View.GONE
                        mediaAdapter.items.clear()
                        mediaAdapter.items.addAll(mediaList)
                        mediaAdapter.notifyDataSetChanged()
                        // Dots are rebuilt, one per media item, sized by the dp_6 dimension with
                        // dp_2 margins on each side. They get no image here; updateIndicator sets
                        // it.
                        binding.llIndicator.removeAllViews()

                        for (index in mediaList.indices) {
                            val dot = ImageView(this@CommunityDetailActivity)
                            val dotSize = resources.getDimensionPixelSize(R.dimen.dp_6)
                            val dotGap = resources.getDimensionPixelSize(R.dimen.dp_2)
                            val params = LinearLayout.LayoutParams(dotSize, dotSize)
                            params.marginStart = dotGap
                            params.marginEnd = dotGap
                            dot.layoutParams = params
                            binding.llIndicator.addView(dot)
                        }
                        // If currentItem is beyond the new list's last index, no dot matches it
                        // and all dots stay inactive.
                        updateIndicator(binding.vpMedia.currentItem)

                        // Chips are rebuilt from scratch on every load. Each shows its label
                        // (empty when null) and its count.
                        val votes = detail.vote.orEmpty()
                        binding.llVote.removeAllViews()
                        binding.llVote.visibility = if (votes.isNotEmpty()) View.VISIBLE else View.GONE
                        votes.forEach { option ->
                            val chip = LayoutInflater.from(this@CommunityDetailActivity)
                                .inflate(R.layout.item_community_vote_chip, binding.llVote, false) as TextView
                            chip.text = getString(R.string.community_vote_chip_format, option.label.orEmpty(), option.count)
                            chip.setOnClickListener(ClickActionHandler(3, option, this@CommunityDetailActivity))
                            binding.llVote.addView(chip)
                        }
                        // Reuses the loaded reply list unless the post, the page size or emptiness
                        // calls for a reset.
                        reloadRepliesIfChanged(detail)
                    }

                    is CommunityDetailEvent.ReplySwitchLoaded -> {
                        // The refresh layout, reply header and comment count hide and show
                        // together. Turning the switch on reloads replies for the current post, if
                        // one is loaded.
                        replySectionVisible = event.enabled
                        binding.refreshLayout.visibility = if (replySectionVisible) View.VISIBLE else View.GONE
                        binding.rlReplyHeader.visibility = if (replySectionVisible) View.VISIBLE else View.GONE
                        binding.tvCommentCount.visibility = if (replySectionVisible) View.VISIBLE else View.GONE
                        if (replySectionVisible) {
                            detailBean?.let(::reloadRepliesIfChanged)
                        }
                    }

                    is CommunityDetailEvent.RepliesLoaded -> {
                        // The reply list's total replaces the detail's reply_count in both places.
                        binding.tvReplyCount.text = event.totalCount.toString()
                        binding.tvCommentCount.text = getString(R.string.community_comment_count, event.totalCount)
                        // The trigger carried back by the event is the one from the original
                        // PageRequest and is passed on unchanged.
                        replyRefreshHost.onPageLoaded(event.trigger, event.payload)
                    }

                    is CommunityDetailEvent.RepliesFailed -> {
                        // Even on failure the host's loading for that trigger is ended, so a
                        // refresh or load-more indicator does not stay up.
                        replyRefreshHost.finishLoading(event.trigger)
                        showToast(event.message)
                    }

                    is CommunityDetailEvent.ChildRepliesLoaded -> {
                        // Merge the loaded page into the cached child replies of the root reply.
                        val rootReplyId = event.rootReplyId
                        // Page 1 or lower replaces the cached children, and later pages append.
                        // For example, 5 cached items plus a page 2 of 5 gives 10 items, and the
                        // next page stored is 3.
                        val page = event.payload.page
                        val childStates = replyAdapter.childStates
                        val state = childStates[rootReplyId] ?: CommunityChildRepliesState.EMPTY
                        val replies = if (page > 1) state.items + event.payload.items else event.payload.items
                        childStates[rootReplyId] = CommunityChildRepliesState(replies, event.totalCount, page + 1)
                        // Linear search for the root reply's row, so only that row is redrawn. If
                        // the root is not in the list, the state is saved but nothing redraws.
                        var position: Int? = null
                        for (index in 0 until replyAdapter.itemCount) {
                            val reply = replyAdapter.getItem(index)
                            if (reply != null && reply.id == rootReplyId) {
                                position = index
                                break
                            }
                        }
                        position?.let { replyAdapter.notifyItemChanged(it) }
                    }

                    is CommunityDetailEvent.ChildRepliesFailed -> {
                        // A failed child page leaves the cached child state untouched.
                        showToast(event.message)
                    }

                    is CommunityDetailEvent.LoadFailed -> {
                        // Without a post there is nothing to show, so the screen closes after the
                        // toast.
                        showToast(event.message)
                        finish()
                    }

                    is CommunityDetailEvent.ActionSucceeded -> {
                        // After a successful action, the detail is reloaded and replies restart
                        // from page 1. Setting loadedPostId and pageSize first means a later
                        // DetailLoaded for the same post and size does not reset a non-empty list
                        // again.
                        showToast(event.message)
                        viewModel.loadDetail(postId)
                        val detail = detailBean
                        if (detail != null && replySectionVisible && detail.id > 0) {
                            val nextPageSize = replyPageSizeOf(detail)
                            loadedPostId = detail.id
                            pageSize = nextPageSize
                            viewModel.requestReplies(
                                detail.id,
                                nextPageSize,
                                PageRequest(page = 1, pageSize = 10, trigger = PageLoadTrigger.REFRESH)
                            )
                        }
                    }

                    is CommunityDetailEvent.ActionFailed -> {
                        showToast(event.message)
                    }
                }
            }
        }
    }

    override fun isAdventureRecordMenu(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityCommunityDetailBinding =
        ActivityCommunityDetailBinding.inflate(inflater)

    /**
     * Starts the detail request; the result arrives in onObserve as DetailLoaded or LoadFailed.
     */
    override fun initViews() {
        viewModel.loadDetail(postId)
    }

    override fun initWithBundle(extras: Bundle?) {
        setLightStatusBar(true)
        binding.ivBack.setOnClickListener { finish() }
        binding.vpMedia.adapter = mediaAdapter
        binding.vpMedia.registerOnPageChangeCallback(mediaPageCallback)
        // LinkMovementMethod is what routes taps on tvContent to the ClickableSpans from
        // appendClickableToken.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.setLinkTextColor(getColor(R.color.ztx_primary_blue))
        binding.rvReplies.layoutManager = LinearLayoutManager(this)
        binding.rvReplies.adapter = replyAdapter
        // Nested scrolling is off, so the list does not run its own nested scroll inside the
        // page's scrolling container.
        binding.rvReplies.isNestedScrollingEnabled = false
        // The host page size of 10 matches the pageSize in the refresh request sent after
        // ActionSucceeded.
        replyRefreshHost = RefreshLoadMoreHost<CommunityReplyBean>(
            refreshLayout = binding.refreshLayout,
            adapter = replyAdapter,
            pageSize = 10
        ).apply {
            // The host asks for each page through requestReplyPage, which adds the post id and
            // reply page size.
            listener = ::requestReplyPage
            bindRefreshLayout()
        }
        // The share dialog returns the chosen scene under this result key, and the scene goes
        // straight to shareToWeChat.
        supportFragmentManager.setFragmentResultListener(
            "community_share_scene",
            this
        ) { _, result ->
            shareToWeChat(CommunityShareDialogFragment.readWeChatScene(result))
        }

        binding.ivReply.setOnClickListener { openReplyComposer() }

        binding.tvLike.setOnClickListener {
            // Like and collect need an account; the authorization header is passed to the view
            // model with the post id.
            requireLoginThen {
                viewModel.like(postId, it)
            }
        }

        binding.tvCollect.setOnClickListener {
            requireLoginThen {
                viewModel.collect(postId, it)
            }
        }

        binding.tvShare.setOnClickListener {
            // Sharing waits until a post is loaded. The dialog subtitle falls back to the body
            // when the title is blank.
            val detail = detailBean ?: return@setOnClickListener
            getString(R.string.community_share_dialog_title).let { title ->
                CommunityShareDialogFragment.show(
                    manager = supportFragmentManager,
                    title = title,
                    subtitle = detail.title.orEmpty().ifBlank { detail.body.orEmpty() }
                )
            }
        }

        binding.tvReplyCount.setOnClickListener { openReplyComposer() }
    }

    override fun onResume() {
        super.onResume()
        // The reply switch is re-read each time the screen returns to the foreground, so a change
        // made elsewhere takes effect.
        viewModel.loadReplySwitch()
    }

    override fun onDestroy() {
        // Cancelling the share job runs its finally block. The dialog is dismissed and the page
        // callback removed before super tears the activity down.
        shareJob?.cancel()
        loadingDialog.dismiss()
        binding.vpMedia.unregisterOnPageChangeCallback(mediaPageCallback)
        super.onDestroy()
    }

    /**
     * Does nothing while replies are hidden or the id is 0 or less. It resets when the list is
     * empty, the post differs, or the page size changed. For example, post 7 loaded at size 3 and
     * now reporting 5 triggers a reset.
     */
    fun reloadRepliesIfChanged(detail: CommunityDetailBean) {
        if (!replySectionVisible || detail.id <= 0) {
            return
        }
        val nextPageSize = replyPageSizeOf(detail)
        if (replyAdapter.itemCount == 0 || loadedPostId != detail.id || pageSize != nextPageSize) {
            loadedPostId = detail.id
            pageSize = nextPageSize
            replyRefreshHost.reset()
            replyRefreshHost.loadInitialIfEmpty()
        }
    }

    /**
     * Listener for the host. With no post loaded it only ends the host's loading for that trigger;
     * otherwise it refreshes loadedPostId and pageSize from the current post before requesting.
     */
    fun requestReplyPage(request: PageRequest) {
        val bean = detailBean ?: run {
            replyRefreshHost.finishLoading(request.trigger)
            return
        }
        loadedPostId = bean.id
        pageSize = replyPageSizeOf(bean)
        viewModel.requestReplies(loadedPostId, pageSize, request)
    }

    /**
     * Child replies come in pages of 5. Page 1 or lower is INITIAL and later pages are LOAD_MORE;
     * the result arrives as ChildRepliesLoaded.
     */
    fun requestChildReplyPage(rootReplyId: Int, page: Int) {
        viewModel.requestChildReplies(
            parentId = rootReplyId,
            request = PageRequest(
                page = page,
                pageSize = 5,
                trigger = if (page <= 1) PageLoadTrigger.INITIAL else PageLoadTrigger.LOAD_MORE
            )
        )
    }

    /**
     * Only the reply's owner may delete it. A current uid of 0 or less counts as not the owner and
     * gets the toast.
     */
    fun confirmDeleteReply(target: CommunityReplyDeleteTarget) {
        val currentUid = sessionManager.currentUserId()
        if (currentUid > 0 && target.ownerUid == currentUid) {
            // Asks first; the dialog's 确定 deletes (ReplyDialogClickListener2 kind 0).
            requireLoginThen {
                // getButton returns the button only once the dialog is shown, so the positive
                // button's color is set after show().
                AlertDialog.Builder(this)
                .setTitle(R.string.community_reply_delete_title)
                .setMessage(R.string.community_reply_delete_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.community_reply_confirm, ReplyDialogClickListener2(this, it, target, 0))
                .show().getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(getColor(R.color.bottom_nav_selected))
            }
        } else {
            showToast(getString(R.string.community_reply_not_owner))
        }
    }

    /**
     * Checks login, then hands the target unchanged to the navigator's reply compose screen.
     */
    fun showReplyDialog(target: CommunityReplyComposeTarget) {
        requireLoginThen {
            appNavigator.openCommunityReplyCompose(this, target)
        }
    }

    fun handleMediaClick(media: CommunityDetailMediaBean) {
        val url = media.url.trim()
        val destination: CommunityMediaDestination = if (url.isBlank()) {
            CommunityMediaDestination.None
        } else {
            when (media.type) {
                CommunityDetailMediaType.IMAGE -> CommunityMediaDestination.ImagePreview(url)
                CommunityDetailMediaType.VIDEO -> CommunityMediaDestination.VideoPlayback(url)
            }
        }
        when (destination) {
            is CommunityMediaDestination.ImagePreview -> {
                startActivity(ReportingImagePreviewActivity.createIntent(this, destination.url))
            }
            is CommunityMediaDestination.VideoPlayback -> {
                val videoUri = Uri.parse(destination.url)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(videoUri, "video/*")
                }
                try {
                    startActivity(intent)
                } catch (error: Throwable) {
                    showToast(getString(R.string.community_media_open_failed))
                }
            }
            CommunityMediaDestination.None -> {
                showToast(getString(R.string.community_media_unsupported))
            }
        }
    }

    /**
     * Does nothing while a share is running. The payload uses fallback title and description
     * strings, and the loading dialog stays up while shareWebpage suspends. Submitted shows no
     * message here.
     */
    fun shareToWeChat(shareScene: WeChatShareScene) {
        val detail = detailBean ?: run {
            showToast(getString(R.string.community_share_unavailable))
            return
        }
        if (shareJob?.isActive == true) {
            return
        }
        val payload = CommunitySharePayloadFactory.fromDetail(
            detail = detail,
            fallbackTitle = getString(R.string.community_share_default_title),
            fallbackDescription = getString(R.string.community_share_default_description)
        )
        shareJob = lifecycleScope.launch {
            loadingDialog.show(getString(R.string.community_share_submitting))
            try {
                when (weChatSdkManager.shareWebpage(payload, shareScene)) {
                    WeChatShareSubmitResult.Submitted -> Unit
                    WeChatShareSubmitResult.NotConfigured -> showToast(getString(R.string.community_share_not_configured))
                    WeChatShareSubmitResult.WeChatNotInstalled -> showToast(getString(R.string.onekey_share_wechat_not_installed))
                    WeChatShareSubmitResult.SubmitFailed -> showToast(getString(R.string.community_share_failed))
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the dialog never outlives
                // the job and a new share can start.
                loadingDialog.dismiss()
                shareJob = null
            }
        }
    }

    /**
     * The dot at the selected index gets the active drawable and the others the inactive one;
     * children that are not ImageViews are skipped.
     */
    fun updateIndicator(position: Int) {
        for (index in 0 until binding.llIndicator.childCount) {
            val dot = binding.llIndicator.getChildAt(index) as? ImageView ?: continue
            dot.setImageResource(if (index == position) R.drawable.ic_indicator_active else R.drawable.ic_indicator_inactive)
        }
    }

    /**
     * The token is checked after trimming: it needs a leading # or @ followed by a non-blank name.
     * For example, "# " trims to "#", length 1, so it is Invalid and nothing is appended, while
     * "#trip " becomes Topic("trip").
     */
    fun appendClickableToken(builder: SpannableStringBuilder, token: String, color: Int) {
        val trimmed = token.trim()
        val target: CommunityDetailTagTarget = if (trimmed.length > 1) {
            val name = trimmed.substring(1).trim()
            if (name.isNotBlank()) {
                when (trimmed.first()) {
                    '#' -> CommunityDetailTagTarget.Topic(name)
                    '@' -> CommunityDetailTagTarget.Mention(name)
                    else -> CommunityDetailTagTarget.Invalid
                }
            } else {
                CommunityDetailTagTarget.Invalid
            }
        } else {
            CommunityDetailTagTarget.Invalid
        }
        if (target == CommunityDetailTagTarget.Invalid) {
            return
        }
        // A space separates the token from earlier text. The span then covers the whole token,
        // including its trailing space.
        if (builder.isNotEmpty()) {
            builder.append(" ")
        }
        val start = builder.length
        builder.append(token)
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A topic opens its topic screen, and a mention opens search with the name as
                    // the query.
                    when (target) {
                        is CommunityDetailTagTarget.Topic -> appNavigator.openCommunityTopic(this@CommunityDetailActivity, target.value)
                        is CommunityDetailTagTarget.Mention -> appNavigator.openCommunitySearch(this@CommunityDetailActivity, search = target.value)
                        CommunityDetailTagTarget.Invalid -> Unit
                    }
                }

                // Uses the tag color and removes the default link underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            },
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Opens the composer for a reply to the post itself, with the post id and its reply page size;
     * it does nothing before the post loads.
     */
    fun openReplyComposer() {
        val detail = detailBean ?: return
        showReplyDialog(
            CommunityReplyComposeTarget(
                detail.id,
                replyPageSizeOf(detail),
                0,
                null
            )
        )
    }

    /**
     * Two checks must pass, the logged-in flag and a non-blank authorization header; if either
     * fails, the login screen opens and the action is skipped. The action receives the header.
     */
    fun requireLoginThen(action: (String) -> Unit) {
        if (!sessionManager.isLoggedIn) {
            appNavigator.openLogin(this, false)
            return
        }
        val authorization = sessionManager.authorizationHeader.orEmpty()
        if (authorization.isBlank()) {
            appNavigator.openLogin(this, false)
            return
        }
        action(authorization)
    }

    companion object {
        /**
         * Shared by all instances and formatting in the default locale and time zone.
         */
        @JvmField val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        /** Reply page size of the post, 3 when the post gives none. */
        fun replyPageSizeOf(bean: CommunityDetailBean): Int =
            bean.replyPageSize.takeIf { it > 0 } ?: 3
    }
}
