/*
 * Shows one exploration record whose id arrives in the intent. initData checks the id and asks the
 * view model to load it. onObserve collects the view model's state flow, and every emission goes
 * through renderState, which redraws the whole screen from that state. createBinding builds the
 * view binding by hand and fails at once if the layout lacks any expected child. Intent extras
 * supply a title and a level title when the loaded detail leaves those blank, and tapping the
 * error text clears the error and reloads the same id.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineExplorationDetailBinding
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationDetailUiState
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationDetailViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineExplorationDetailActivity :
    Hilt_MineExplorationDetailActivity<ActivityMineExplorationDetailBinding, MineExplorationDetailViewModel>() {

    companion object {
        /**
         * Default for a missing id extra; because initData rejects ids of zero or below, a missing
         * extra ends the activity without loading.
         */
        private const val NO_ID = 0
    }

    /**
     * Casts the base class's view model on each access, which holds only because getViewModelClass
     * returns this same type.
     */
    private val viewModel get() = getViewModel() as MineExplorationDetailViewModel

    override fun getViewModelClass(): Class<*> {
        return MineExplorationDetailViewModel::class.java
    }

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * Read once, on first access; initData and the retry listener both use this same value.
     */
    private val detailId by lazy { intent.getLongExtra("exploration_id", NO_ID.toLong()) }

    /**
     * Each lookup throws if its id is absent, so a layout mismatch fails when the binding is
     * built. The root cast needs the layout's root element to be a LinearLayout.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityMineExplorationDetailBinding {
        val view = inflater.inflate(R.layout.activity_mine_exploration_detail, null, false)
        val ivExplorationLevel: ImageView = findRequiredView(view, R.id.iv_exploration_level)
        val layoutExplorationArea: LinearLayout = findRequiredView(view, R.id.layout_exploration_area)
        val layoutExplorationCategory: LinearLayout = findRequiredView(view, R.id.layout_exploration_category)
        val layoutExplorationDate: LinearLayout = findRequiredView(view, R.id.layout_exploration_date)
        val layoutExplorationImages: LinearLayout = findRequiredView(view, R.id.layout_exploration_images)
        val layoutExplorationMetrics: LinearLayout = findRequiredView(view, R.id.layout_exploration_metrics)
        val scrollExploration: NestedScrollView = findRequiredView(view, R.id.scroll_exploration)
        val tvExplorationArea: TextView = findRequiredView(view, R.id.tv_exploration_area)
        val tvExplorationCategory: TextView = findRequiredView(view, R.id.tv_exploration_category)
        val tvExplorationContent: TextView = findRequiredView(view, R.id.tv_exploration_content)
        val tvExplorationDate: TextView = findRequiredView(view, R.id.tv_exploration_date)
        val tvExplorationError: TextView = findRequiredView(view, R.id.tv_exploration_error)
        val tvExplorationLevel: TextView = findRequiredView(view, R.id.tv_exploration_level)
        val tvExplorationTitle: TextView = findRequiredView(view, R.id.tv_exploration_title)
        val viewDividerArea: View = findRequiredView(view, R.id.view_divider_area)
        val viewDividerCategory: View = findRequiredView(view, R.id.view_divider_category)
        val viewDividerDate: View = findRequiredView(view, R.id.view_divider_date)
        val viewHeader: SecondaryHeaderView = findRequiredView(view, R.id.view_header)
        return ActivityMineExplorationDetailBinding(
            view as LinearLayout,
            ivExplorationLevel,
            layoutExplorationArea,
            layoutExplorationCategory,
            layoutExplorationDate,
            layoutExplorationImages,
            layoutExplorationMetrics,
            scrollExploration,
            tvExplorationArea,
            tvExplorationCategory,
            tvExplorationContent,
            tvExplorationDate,
            tvExplorationError,
            tvExplorationLevel,
            tvExplorationTitle,
            viewDividerArea,
            viewDividerCategory,
            viewDividerDate,
            viewHeader
        )
    }

    override fun initData() {
        // For example, a missing extra gives 0, so a toast is shown and the activity finishes; the
        // return keeps load from running on the bad id.
        if (detailId <= 0L) {
            showToast(getString(R.string.exploration_id_invalid))
            finish()
            return
        }
        viewModel.load(detailId)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.viewHeader.setTitle(getString(R.string.exploration_title))
        // clearError runs before load, so the next state can carry a blank errorMessage, and
        // renderState hides the error text while the reload is pending.
        binding.tvExplorationError.setOnClickListener {
            viewModel.clearError()
            viewModel.load(detailId)
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each emission redraws everything, so renderState must give the same screen when it
            // runs again on equal state.
            viewModel.state.collect(::renderState)
        }
    }

    private fun renderState(state: MineExplorationDetailUiState) {
        binding.scrollExploration.visibility = if (state.detail != null) View.VISIBLE else View.GONE
        // The error shows only with no detail, a non-blank message and no load in progress; if a
        // detail is present, the content stays visible and any error is hidden.
        binding.tvExplorationError.visibility =
            if (state.detail == null && state.errorMessage.isNotBlank() && !state.isLoading) View.VISIBLE else View.GONE
        if (binding.tvExplorationError.visibility == View.VISIBLE) {
            binding.tvExplorationError.text = getString(R.string.mine_data_load, state.errorMessage)
        }
        // When detail is null, the views keep their earlier values but stay hidden with the scroll
        // view.
        state.detail?.let { detail ->
            binding.tvExplorationTitle.text = detail.title.ifBlank {
                intent.getStringExtra("fallback_title").orEmpty()
            }
            val fallbackLevelTitle = intent.getStringExtra("fallback_level_title").orEmpty().trim()
            // At most one badge is shown: the image when an icon URL exists, the text otherwise,
            // and neither if the fallback title is blank too.
            binding.ivExplorationLevel.visibility = if (detail.levelIcon.isNotBlank()) View.VISIBLE else View.GONE
            binding.tvExplorationLevel.visibility =
                if (detail.levelIcon.isBlank() && fallbackLevelTitle.isNotBlank()) View.VISIBLE else View.GONE

            if (detail.levelIcon.isNotBlank()) {
                // The icon is loaded with a corner radius argument of 12.
                GlideUtils.loadCenterCropRoundedImage(binding.ivExplorationLevel, detail.levelIcon, 12)
            } else {
                GlideUtils.resetImage(binding.ivExplorationLevel, null)
                binding.tvExplorationLevel.text = fallbackLevelTitle
                binding.tvExplorationLevel.backgroundTintList = ColorStateList.valueOf(
                    getColor(
                        when {
                            // Checked in this order, and the first contained substring wins; a
                            // title matching none gets level_reader.
                            fallbackLevelTitle.contains("高级") -> R.color.level_advanced
                            fallbackLevelTitle.contains("中级") -> R.color.level_intermediate
                            fallbackLevelTitle.contains("初级") -> R.color.level_beginner
                            else -> R.color.level_reader
                        }
                    )
                )
            }

            binding.tvExplorationContent.visibility = if (detail.content.isNotBlank()) View.VISIBLE else View.GONE
            // Trims each line after unifying breaks: "a \r\n  b " becomes "a\n  b ", then "a" and
            // "  b ", joined as "a\nb".
            binding.tvExplorationContent.text = detail.content
                .normalizeLineBreaks()
                .split('\n')
                .joinToString("\n") { it.trim() }
            // Each section's container and divider share one visibility, and the text is set even
            // when the section is hidden.
            binding.layoutExplorationCategory.bindSection(
                detail.category.isNotBlank(),
                binding.viewDividerCategory,
                binding.tvExplorationCategory,
                detail.category
            )
            binding.layoutExplorationDate.bindSection(
                detail.dateRange.isNotBlank(),
                binding.viewDividerDate,
                binding.tvExplorationDate,
                detail.dateRange
            )
            binding.layoutExplorationArea.bindSection(
                detail.areaName.isNotBlank(),
                binding.viewDividerArea,
                binding.tvExplorationArea,
                detail.areaName
            )

            // Clearing first keeps repeated state emissions from stacking duplicate metric rows.
            binding.layoutExplorationMetrics.removeAllViews()
            binding.layoutExplorationMetrics.visibility =
                if (detail.metrics.isNotEmpty()) View.VISIBLE else View.GONE
            detail.metrics.forEach { metric ->
                val item = layoutInflater.inflate(
                    R.layout.item_mine_exploration_detail_metric,
                    binding.layoutExplorationMetrics,
                    false
                )
                // The row layout must contain both ids, or findRequiredView throws during
                // rendering.
                val labelView: TextView = findRequiredView(item, R.id.tv_exploration_metric_label)
                val valueView: TextView = findRequiredView(item, R.id.tv_exploration_metric_value)
                labelView.text = metric.label
                valueView.text = metric.value
                // The cast needs the metric row's root to be a LinearLayout.
                binding.layoutExplorationMetrics.addView(item as LinearLayout)
            }

            // Cleared for the same reason as the metric rows, so each emission rebuilds the image
            // list from scratch.
            binding.layoutExplorationImages.removeAllViews()
            binding.layoutExplorationImages.visibility =
                if (detail.images.isNotEmpty()) View.VISIBLE else View.GONE
            detail.images.forEachIndexed { index, image ->
                val item = layoutInflater.inflate(
                    R.layout.item_mine_exploration_detail_image,
                    binding.layoutExplorationImages,
                    false
                )
                val imageView: ImageView = findRequiredView(item, R.id.iv_exploration_image)
                // Numbers images from one, so index 0 is described as image 1.
                imageView.contentDescription = getString(R.string.exploration_image_content, index + 1)
                // The same placeholder drawable is passed for both drawable arguments.
                GlideUtils.loadImage(
                    imageView,
                    image,
                    R.drawable.ic_image_placeholder,
                    R.drawable.ic_image_placeholder
                )
                // The cast needs the image item's root to be a FrameLayout.
                binding.layoutExplorationImages.addView(item as FrameLayout)
            }
        }
    }

    // Looks up a child view that the layout must contain; a missing one is a layout error.
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * "\r\n" is replaced before a lone '\r'; in the other order, each "\r\n" would become two line
     * breaks.
     */
    private fun String.normalizeLineBreaks(): String = replace("\r\n", "\n").replace('\r', '\n')

    /**
     * Sets the container and divider visibility together from one flag and writes the value into
     * the section's text view.
     */
    private fun LinearLayout.bindSection(
        visible: Boolean,
        dividerView: View,
        textView: TextView,
        value: String,
    ) {
        visibility = if (visible) View.VISIBLE else View.GONE
        dividerView.visibility = if (visible) View.VISIBLE else View.GONE
        textView.text = value
    }
}
