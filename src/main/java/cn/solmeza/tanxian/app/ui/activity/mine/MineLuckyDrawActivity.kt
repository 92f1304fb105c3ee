/*
 * Shows the lucky-draw page: three award images, a winner list or a message in its place, and the
 * lottery description. initViews requests the draw info. onObserve collects uiState and redraws
 * all of these from state.info on each emission. The two image buttons each get a
 * MineLuckyDrawClickListener built with this activity and an index.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineLuckyDrawBinding
import cn.solmeza.tanxian.app.ui.adapter.MineLuckyWinnerAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineLuckyDrawViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.MineLuckyDrawClickListener

@AndroidEntryPoint
class MineLuckyDrawActivity : Hilt_MineLuckyDrawActivity<ActivityMineLuckyDrawBinding, MineLuckyDrawViewModel>() {

    override fun getViewModelClass(): Class<*> = MineLuckyDrawViewModel::class.java

    private val viewModel get() = getViewModel() as MineLuckyDrawViewModel
    private val winnerAdapter = MineLuckyWinnerAdapter()


    override fun createBinding(inflater: LayoutInflater): ActivityMineLuckyDrawBinding {
        return ActivityMineLuckyDrawBinding.inflate(inflater)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.rvLuckyRecords.layoutManager = LinearLayoutManager(this)
        // With no item animator, refilling the list on each emission redraws it without change
        // animations.
        binding.rvLuckyRecords.itemAnimator = null
        binding.rvLuckyRecords.adapter = winnerAdapter
        // ivAction is given index 0 here and ivAwardLottery index 1 on the next line, each with
        // its own listener instance.
        binding.ivAction.setOnClickListener(MineLuckyDrawClickListener(this, 0))
        binding.ivAwardLottery.setOnClickListener(MineLuckyDrawClickListener(this, 1))
    }

    override fun preCreate() {
        enableEdgeToEdge()
        setLightStatusBar(false)
    }

    override fun initViews() {
        viewModel.loadLuckyDrawInfo()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                val info = state.info
                // Awards map to views by position: index 0 to ivAwardOne, 1 to ivAwardFive and 2
                // to ivAwardTen. With only two award URLs, ivAwardTen is loaded with an empty url.
                listOf(binding.ivAwardOne, binding.ivAwardFive, binding.ivAwardTen).forEachIndexed { index, view ->
                    GlideUtils.loadCenterCropRoundedImage(
                        imageView = view,
                        url = info.awards.getOrNull(index) ?: "",
                        cornerRadius = resources.getDimensionPixelSize(R.dimen.ui_14dp)
                    )
                }
                winnerAdapter.replaceItems(info.winners)
                // An empty winners list hides the records list and shows tvBlankReason instead.
                // Any winner reverses that.
                binding.rvLuckyRecords.isGone = info.winners.isEmpty()
                binding.tvBlankReason.isVisible = info.winners.isEmpty()
                // A blank nowinner from the server falls back to the mine_nowinner string.
                binding.tvBlankReason.text = info.nowinner.ifBlank { getString(R.string.mine_nowinner) }
                // The lotterys lines are joined one per line, so ["a", "b"] shows as "a" over "b".
                // An empty list shows the default description instead.
                binding.tvLotteryDescription.text = info.lotterys.takeIf { it.isNotEmpty() }?.joinToString("\n")
                    ?: getString(R.string.mine_lottery_description_default)
            }
        }
    }
}
