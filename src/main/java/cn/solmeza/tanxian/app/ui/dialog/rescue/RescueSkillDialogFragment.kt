/*
 * A bottom-anchored dialog lets the user pick skills from titled groups and edit a description,
 * all seeded from fragment arguments. Group titles come as one list, and each group's items sit
 * under a key built from a prefix plus the group's index. Each time the view is created, the views
 * are rebuilt, and the selection is reset into the shared selectedItems set that the option grids
 * receive. The three buttons hand the fragment to RescueSkillClickListener with codes 0, 1 and 2.
 */
package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.solmeza.tanxian.app.databinding.DialogRescueSkillBinding

import unnamed.RescueRequestUpdater
import unnamed.RescueSkillClickListener

/**
 * 救援需求 · 所需技能选择弹窗。
 */
class RescueSkillDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DialogRescueSkillBinding? = null
    /**
     * Reading this while no view exists throws IllegalStateException.
     */
    val binding: DialogRescueSkillBinding
        get() = checkNotNull(_binding)

    var callback: RescueRequestUpdater? = null

    /** 当前已选项 */
    val selectedItems = linkedSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog title area, and theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the root itself.
        _binding = DialogRescueSkillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no destroyed views after its view is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists; the height is 85% of the screen, e.g.
        // 2000 px gives 1700 px.
        applyWindowLayout(this, Gravity.BOTTOM, (resources.displayMetrics.heightPixels * 0.85f).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ── 初始化已选状态 ──
        selectedItems.clear()
        // Picks made in an earlier view are replaced by the argument list; a missing argument
        // gives an empty selection.
        selectedItems.addAll(arguments?.getStringArrayList(ARG_SELECTED) ?: arrayListOf())

        // ── 还原分组数据 ──
        val groupTitles = arguments?.getStringArrayList(ARG_GROUP_TITLES) ?: arrayListOf()
        // The group count follows the titles list, and group 0 reads "arg_group_items_0"; a
        // missing list gives an empty group.
        val groupItemLists = groupTitles.indices.map { idx ->
            arguments?.getStringArrayList("$ARG_GROUP_ITEMS_PREFIX$idx") ?: arrayListOf()
        }

        // ── 构建多选分组列表 ──
        binding.llLists.removeAllViews()
        groupTitles.forEachIndexed { idx, title ->
            val items = groupItemLists[idx]
            // 分组标题：深灰色 15sp 粗体
            val titleView = TextView(requireContext()).apply {
                text = title
                setTextColor(Color.parseColor("#222222"))
                textSize = 15f
                typeface = android.graphics.Typeface.DEFAULT_BOLD
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dpToPx(this@RescueSkillDialogFragment, 16); bottomMargin = dpToPx(this@RescueSkillDialogFragment, 4) }
            }
            binding.llLists.addView(titleView)

            // 选项网格
            val gridLayout = buildOptionGrid(this, items, selectedItems)

            // The grid gets this fragment's own set, not a copy.
            binding.llLists.addView(gridLayout)
        }

        // ── 需求描述 ──
        setupCounter(binding.tvRequestDescription, binding.tvCounter, arguments?.getString(ARG_DESC) ?: "")

        // ── 保存 ──
        // Items arrive in the set's insertion order, with the description trimmed. With no
        // callback set, saving only closes the dialog.
        binding.btnSave.setOnClickListener(RescueSkillClickListener(this, 2))

        // ── 取消 ──
        binding.btnCancel.setOnClickListener(RescueSkillClickListener(this, 1))

        // ── 关闭 ──
        binding.btnClose.setOnClickListener(RescueSkillClickListener(this, 0))
    }

    companion object {
        private const val ARG_GROUP_TITLES = "arg_group_titles"
        private const val ARG_GROUP_ITEMS_PREFIX = "arg_group_items_"
        private const val ARG_SELECTED = "arg_selected"
        private const val ARG_DESC = "arg_desc"
    }
}
