/*
 * Shows one rescue team's header and member list for the team id passed in the intent. initViews
 * reads the id, fills every view with placeholder content through showEmptyState, and then asks
 * the view model to load the team. onObserve collects uiState and either fills the header and
 * adapter or falls back to the empty state. currentTeam holds the team on screen and is null
 * whenever the empty state is shown; the intro click handler forwards it to
 * MyJiuYuanTeamIntroActivity. The empty-message panel and the recycler are never visible together:
 * showEmptyMessage shows the panel, and a non-empty member list shows the recycler.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RescuerTeamIndexBean
import cn.solmeza.tanxian.app.databinding.ActivityMyJiuYuanTeamBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.MyJiuYuanTeamMemberAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MyJiuYuanTeamViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 我的救援队.
 */
@AndroidEntryPoint
class MyJiuYuanTeamActivity : Hilt_MyJiuYuanTeamActivity<ActivityMyJiuYuanTeamBinding, MyJiuYuanTeamViewModel>() {

    /**
     * Used only by the member row listener to open a rescuer's info screen.
     */
    @Inject lateinit var navigator: AppNavigator

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * onObserve and showEmptyState both change this adapter's members list in place, then refresh
     * it with notifyDataSetChanged.
     */
    private val memberAdapter = MyJiuYuanTeamMemberAdapter()

    /** 当前队伍 tid, 来自 intent. */
    private var teamTid: Int = 0
    /**
     * Casts the base class's view model to the concrete type so that uiState and loadTeam can be
     * reached.
     */
    private val viewModel get() = getViewModel() as MyJiuYuanTeamViewModel

    override fun getViewModelClass() = MyJiuYuanTeamViewModel::class.java

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // States that are not yet loaded are skipped, so the placeholder laid down in
            // initViews stays until the first loaded state.
            viewModel.uiState.collect { state ->
                if (!state.loaded) return@collect
                val teamData = state.teamData
                if (teamData == null) {
                    // A blank emptyText falls back to the title string, so the header title is
                    // never left blank.
                    val msg = state.emptyText.ifBlank { getString(R.string.my_jiu_yuan_team_title) }
                    showEmptyState(msg)
                    showEmptyMessage(state.emptyText.ifBlank { getString(R.string.my_jiu_yuan_team_title) })
                    return@collect
                }
                val team = teamData.team
                // Data that arrives without a team is treated the same as no data, with the title
                // string as the message.
                if (team == null) {
                    val msg = getString(R.string.my_jiu_yuan_team_title)
                    showEmptyState(msg)
                    showEmptyMessage(msg)
                    return@collect
                }
                // Set before the views are filled so that the intro tap forwards exactly the team
                // being shown.
                currentTeam = team
                // 队伍信息
                val placeholder = R.drawable.team_placeholder
                GlideUtils.loadCircularImage(binding.logo, team.logo, placeholder, placeholder)
                binding.titleText.text = team.title
                binding.teamIntroText.text = team.intro
                binding.areaText.text = team.rescueArea
                // The count comes from teamData rather than from the list size; for example, count
                // 12 with 5 listed members shows 12.
                binding.countText.text = getString(R.string.my_jiu_yuan_team_members_count, teamData.count)
                // Only the value 1 shows the badge; 0 or any other value hides it.
                binding.certifiedBadge.visibility = if (team.isPlatformCertified == 1) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
                // A null list is treated as empty, which shows the empty-member message instead of
                // the recycler.
                val members = teamData.list ?: emptyList()
                memberAdapter.members.clear()
                memberAdapter.members.addAll(members)
                memberAdapter.notifyDataSetChanged()
                if (members.isEmpty()) {
                    showEmptyMessage(getString(R.string.my_jiu_yuan_team_empty))
                } else {
                    binding.layout.visibility = android.view.View.GONE
                    binding.recycler.visibility = android.view.View.VISIBLE
                }
            }
        }
    }

    /** 当前展示的队伍, 无数据时为 null. */
    internal var currentTeam: RescuerTeamIndexBean.TeamBean? = null

    /**
     * Resets every header view and clears the members, but leaves panel and recycler visibility to
     * showEmptyMessage. Clearing currentTeam makes an intro tap show a toast.
     */
    private fun showEmptyState(emptyMessage: String) {
        currentTeam = null
        binding.logo.setImageResource(R.drawable.team_placeholder)
        binding.titleText.text = emptyMessage
        binding.teamIntroText.text = getString(R.string.app_no_data)
        binding.areaText.text = getString(R.string.app_unknown_area)
        binding.countText.text = getString(R.string.app_zero)
        binding.certifiedBadge.visibility = android.view.View.GONE
        memberAdapter.members.clear()
        memberAdapter.members.addAll(emptyList())
        memberAdapter.notifyDataSetChanged()
    }

    private fun showEmptyMessage(emptyMessage: String) {
        binding.emptyMessage.text = emptyMessage.ifBlank { getString(R.string.my_jiu_yuan_team_empty) }
        binding.layout.visibility = android.view.View.VISIBLE
        binding.recycler.visibility = android.view.View.GONE
    }

    override fun createBinding(inflater: android.view.LayoutInflater): ActivityMyJiuYuanTeamBinding {
        return ActivityMyJiuYuanTeamBinding.bind(
            inflater.inflate(R.layout.activity_my_jiu_yuan_team, null, false)
        )
    }

    override fun initViews() {
        // A missing extra gives 0. Any id of 0 or below picks the "no team" hint, yet loadTeam is
        // still called with that id.
        teamTid = intent.getIntExtra("extra_rescuer_team_tid", 0)
        // 先铺设占位数据, 再加载队伍
        val emptyHint = if (teamTid > 0) {
            getString(R.string.my_jiu_yuan_team_title)
        } else {
            getString(R.string.my_jiu_yuan_team_no_team)
        }
        showEmptyState(emptyHint)
        viewModel.loadTeam(teamTid)
    }

    override fun initWithBundle(bundle: android.os.Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.my_jiu_yuan_team_img_alt))
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // With no item animator, the full-list refreshes redraw without change animations.
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = memberAdapter
        // A member row opens his rescuer info; a member without a uid has none (DispatchLambda2 kind 0).
        memberAdapter.listener = { member ->
            if (member.uid <= 0) showToast("暂无救援员信息") else navigator.openRescuerInfo(this, member.uid)
        }
        // 点"介绍" → 打开队伍介绍页; without a loaded team a toast says so (ScreenActionClickListener 14).
        binding.teamIntroText.setOnClickListener {
            // Copies the mutable property into a local so that the null check holds for the code
            // that uses it.
            val team = currentTeam
            if (team == null) {
                showToast(getString(2131952738))
            } else {
                // These extra keys must match the ones read in MyJiuYuanTeamIntroActivity.
                startActivity(
                    Intent(this, MyJiuYuanTeamIntroActivity::class.java)
                        .putExtra("extra_rescuer_team_title", team.titleOrDefault)
                        .putExtra("extra_rescuer_team_logo", team.logo)
                        .putExtra("extra_rescuer_team_intro", team.introOrDefault)
                        .putExtra("extra_rescuer_team_platform_certified", team.isPlatformCertified)
                )
            }
        }
    }
}
