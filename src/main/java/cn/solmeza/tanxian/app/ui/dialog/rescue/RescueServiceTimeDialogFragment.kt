/*
 * Shows a bottom dialog where the user picks service-time options from chips laid out in wrapping
 * rows, types into a text field, and submits both through callback. Options and preselected values
 * come from string-list arguments. selected is reset from ARG_SELECTED each time the view is
 * created, and it is passed to createOptionView with every option. Rows are built by hand: each
 * chip is measured, and when the next chip would overflow the available width, a new horizontal
 * LinearLayout is started.
 */
package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import cn.solmeza.tanxian.app.databinding.DialogRescueServiceTimeBinding
import unnamed.RescueRequestUpdater
import unnamed.RescueServiceTimeClickListener

class RescueServiceTimeDialogFragment : DialogFragment() {

    private var _binding: DialogRescueServiceTimeBinding? = null
    val binding: DialogRescueServiceTimeBinding get() = checkNotNull(_binding)

    var callback: RescueRequestUpdater? = null
    /**
     * LinkedHashSet drops duplicates and keeps insertion order, so the list sent on submit follows
     * the order in which entries were added.
     */
    val selected = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogRescueServiceTimeBinding.inflate(inflater, container, false)
            .also { _binding = it }.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        applyWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing first makes a recreated view start from the arguments rather than from leftover
        // selections.
        selected.clear()
        selected.addAll(arguments?.getStringArrayList(ARG_SELECTED).orEmpty())

        // 动态创建选项 Chip
        val container = binding.llChipsContainer
        val options = arguments?.getStringArrayList(ARG_OPTIONS).orEmpty()
        container.removeAllViews()
        val screenWidth = resources.displayMetrics.widthPixels
        val paddingH = dp(30)
        // Subtracts a fixed 30dp from the full screen width; e.g. a 1080px screen at density 3
        // gives 1080 − 90 = 990px.
        val availableWidth = screenWidth - paddingH
        val marginH = dp(4)
        val marginV = dp(4)
        val chipHeight = dp(36)

        // 用 LinearLayout 水平换行模拟 FlexWrap
        var currentRow = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        var currentRowWidth = 0

        for (option in options) {
            val chip = createOptionView(option, selected, Int.MAX_VALUE).apply {
                setPadding(dp(14), 0, dp(14), 0)
                minimumWidth = dp(72)
            }
            // 先测量以获取宽度
            chip.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(chipHeight, View.MeasureSpec.EXACTLY)
            )
            // Counts 4dp of margin on each side; at density 3, a 200px chip takes 224px of the
            // row.
            val childWidth = chip.measuredWidth + marginH * 2

            // With 990px available and 800px already used, a 224px chip starts a new row. The
            // childCount check puts an oversized chip on the current row when that row is empty,
            // so no empty row is ever emitted.
            if (currentRowWidth + childWidth > availableWidth && currentRow.childCount > 0) {
                // 当前行放不下，换新行
                container.addView(currentRow)
                currentRow = LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                currentRowWidth = 0
            }

            // The measured width is fixed in the layout params, so the chip keeps its measured
            // size inside the row.
            val lp = LinearLayout.LayoutParams(childWidth - marginH * 2, chipHeight).apply {
                setMargins(marginH, marginV, marginH, marginV)
            }
            currentRow.addView(chip, lp)
            currentRowWidth += childWidth
        }
        // The loop adds a row only when it overflows, so the last row is added here.
        if (currentRow.childCount > 0) {
            container.addView(currentRow)
        }

        setupCounter(binding.etPhone, binding.tvPhoneCount, arguments?.getString(ARG_DESC).orEmpty())

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener {
            // Sends selected as a list in its current order, along with the text field's content.
            callback?.invoke(selected.toList(), binding.etPhone.text.toString())
            dismiss()
        }
        binding.btnTeamUp.setOnClickListener(RescueServiceTimeClickListener(this, 2))
    }

    companion object {
        const val ARG_OPTIONS = "arg_options"
        const val ARG_SELECTED = "arg_selected"
        const val ARG_DESC = "arg_desc"
    }
}
