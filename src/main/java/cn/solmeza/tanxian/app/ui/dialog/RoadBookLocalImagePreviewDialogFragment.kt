/*
 * Shows a full-screen, dimmed pager of road-book notes that have a local image but no preview
 * image, with a description area and a row of indicator dots below. The start page comes from
 * saved state or the arguments, and currentPosition follows swipes so it can be saved again. Each
 * page change runs showPage, which refreshes the description, recolors the dots and centers the
 * current dot in the strip. The window is made edge-to-edge in onStart, and an insets listener
 * moves the close button and the info area clear of the system bars.
 */
package cn.solmeza.tanxian.app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.databinding.DialogRoadBookLocalImagePreviewBinding
import cn.solmeza.tanxian.app.ui.adapter.RoadBookLocalImagePreviewAdapter
import kotlin.LazyThreadSafetyMode

class RoadBookLocalImagePreviewDialogFragment : DialogFragment() {
    companion object {
        const val argItems = "road_book_local_image_preview_items"
        const val argInitialPosition = "road_book_local_image_preview_initial_position"
        const val stateCurrentPosition = "road_book_local_image_preview_current_position"
    }

    /**
     * Filtered once on first use. Notes missing from the arguments, or all filtered out, leave an
     * empty list, which closes the dialog in onViewCreated. Every position in this class indexes
     * this filtered list, not the list that was passed in.
     */
    @Suppress("UNCHECKED_CAST")
    private val items by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getSerializable(argItems) as? ArrayList<RoadBookLocalRouteNoteBean>)
            ?.filter { it.previewImagePath().orEmpty().isBlank() && it.localImagePath().orEmpty().isNotBlank() }
            .orEmpty()
    }

    /**
     * Keeps currentPosition in step with swipes so it can be saved, then redraws the page details.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            showPage(position)
        }
    }

    /**
     * Null outside the view lifecycle. validBinding throws there, so it is used only between
     * onCreateView and onDestroyView.
     */
    internal var binding: DialogRoadBookLocalImagePreviewBinding? = null
    private val validBinding: DialogRoadBookLocalImagePreviewBinding
        get() = requireNotNull(binding)
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.LoginDialogTheme)
        // Back still closes the dialog, while outside taps are turned off in onCreateDialog.
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRoadBookLocalImagePreviewBinding.inflate(inflater, container, false)
        return validBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (items.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // getInt on a saved bundle returns 0 when the key is absent, so the arguments are
        // consulted only on a fresh start.
        val restoredPosition = savedInstanceState?.getInt(stateCurrentPosition)
            ?: arguments?.getInt(argInitialPosition)
            ?: 0
        // An out-of-range start is clamped: with three notes, position 5 becomes 2 and -1 becomes
        // 0.
        currentPosition = restoredPosition.coerceIn(0, items.lastIndex.coerceAtLeast(0))
        validBinding.pager.adapter = RoadBookLocalImagePreviewAdapter(items)
        validBinding.pager.registerOnPageChangeCallback(pageCallback)
        validBinding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val dotSize = resources.getDimensionPixelSize(R.dimen.dp_10)
        val dotHeight = resources.getDimensionPixelSize(R.dimen.dp_6)
        val dotMargin = resources.getDimensionPixelSize(R.dimen.dp_7)
        validBinding.dotsLayout.removeAllViews()
        // One dot per note, and each dot after the first gets a start margin, so dot i starts at i
        // × (dot width + margin) within the row.
        repeat(items.size) { index ->
            val dotView = View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(dotSize, dotHeight).apply {
                    if (index > 0) {
                        marginStart = dotMargin
                    }
                }
                setBackgroundResource(R.drawable.bg_47748a66_fill_up_height)
            }
            validBinding.dotsLayout.addView(dotView)
        }
        val topPadding = resources.getDimensionPixelSize(R.dimen.dp_1)
        val bottomPadding = resources.getDimensionPixelSize(R.dimen._dp)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_dot5)
        // Keep the close button and the info area clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(validBinding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Uses binding rather than validBinding because insets can arrive after the view is
            // destroyed.
            binding?.let {
                it.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = systemBars.top + topPadding
                }
                it.infoLayout.updatePadding(
                    left = horizontalPadding,
                    right = horizontalPadding,
                    bottom = systemBars.bottom + bottomPadding
                )
            }
            insets
        }
        validBinding.root.requestApplyInsets()
        // showPage is also called directly because setCurrentItem to the page already shown, such
        // as 0, may fire no onPageSelected.
        validBinding.pager.setCurrentItem(currentPosition, false)
        showPage(currentPosition)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Content draws behind the status and navigation bars, which is why the insets
            // listener adds their sizes as margin and padding.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.75f)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(stateCurrentPosition, currentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Cleanup goes through validBinding before binding is cleared, since validBinding throws
        // once binding is null.
        validBinding.pager.unregisterOnPageChangeCallback(pageCallback)
        validBinding.pager.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun showPage(position: Int) {
        // An out-of-range position leaves the page as it is.
        val item = items.getOrNull(position) ?: return
        val description = item.descriptionText().orEmpty().trim()
        val hasDescription = description.isNotBlank()
        val shouldShowDots = items.size > 1
        validBinding.titleText.text = description
        validBinding.titleText.isVisible = hasDescription
        validBinding.scrollView.isVisible = shouldShowDots
        // The info area is hidden only when there is neither a description nor more than one note.
        validBinding.infoLayout.isVisible = hasDescription || shouldShowDots
        (validBinding.scrollView.layoutParams as LinearLayout.LayoutParams).topMargin =
            if (hasDescription) resources.getDimensionPixelSize(R.dimen.road_book_preview_dots_top_margin) else 0
        // Reassigning the same params makes the view lay out again with the new top margin.
        validBinding.scrollView.layoutParams = validBinding.scrollView.layoutParams
        repeat(validBinding.dotsLayout.childCount) { index ->
            validBinding.dotsLayout.getChildAt(index)
                .setBackgroundResource(
                    if (index == position) {
                        R.drawable.bg_white_fill_up_height
                    } else {
                        R.drawable.bg_47748a66_fill_up_height
                    }
                )
        }
        // Posted so the dot's left edge and the strip's width reflect layout. For example, a 10 px
        // dot at left 170 px in a 300 px strip scrolls to 170 − 145 = 25.
        validBinding.dotsLayout.getChildAt(position)?.let { targetDotView ->
            validBinding.scrollView.post {
                // Center the selected dot in the indicator strip
                val scrollView = binding?.scrollView ?: return@post
                scrollView.smoothScrollTo(
                    targetDotView.left - (scrollView.width - targetDotView.width) / 2,
                    0
                )
            }
        }
    }
}
