/*
 * Shows a full-width dialog pinned to the bottom of the screen, built from its arguments. The
 * already-picked channels seed selectedChannels, and the offered channels become a three-column
 * chip grid. Tapping a chip edits that set directly, through the rescue window helpers. The remark
 * field starts from the passed text. Close, cancel and submit all use RescueChannelClickListener,
 * told apart by the indexes 0, 1 and 2. rescueRequestUpdater is a public field that the caller
 * sets.
 */
package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.solmeza.tanxian.app.databinding.DialogRescueChannelBinding
import unnamed.RescueChannelClickListener
import unnamed.RescueRequestUpdater

/**
 * 预警渠道选择弹窗：at most five of the offered channels and a remark, passed to
 * [rescueRequestUpdater] on confirm (RescueChannelClickListener).
 */
class RescueChannelDialogFragment : DialogFragment() {

    private var _binding: DialogRescueChannelBinding? = null
    /**
     * checkNotNull throws if this is read before onCreateView or after onDestroyView.
     */
    val binding: DialogRescueChannelBinding get() = checkNotNull(_binding)

    @JvmField
    var rescueRequestUpdater: RescueRequestUpdater? = null

    /** The picks in the order they were made, starting from the passed-in selection. */
    @JvmField
    val selectedChannels = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogRescueChannelBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        // Dropped so the destroyed view hierarchy is not held for as long as the fragment object
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window only exists once the dialog has started, so the layout is applied
        // here; WRAP_CONTENT lets the height follow the content.
        applyWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared first so a recreated view starts again from the arguments, dropping picks made
        // in an earlier view.
        selectedChannels.clear()
        selectedChannels.addAll(arguments?.getStringArrayList("arg_selected").orEmpty())
        val options = arguments?.getStringArrayList("arg_options").orEmpty()
        // Empties the container so the grid built below is its only child.
        binding.llOptions.removeAllViews()
        // Missing arguments give an empty list and so an empty grid; the cap of 5 goes to each
        // chip's toggle listener.
        binding.llOptions.addView(buildOptionGrid(this, options, selectedChannels, 5))
        // Limits the remark to 200 characters, and the counter shows values such as "12/200".
        setupCounter(binding.etRemark, binding.tvRemarkCount, arguments?.getString("arg_desc").orEmpty())
        // One listener class serves all three buttons; the index tells it which one was tapped.
        binding.ivClose.setOnClickListener(RescueChannelClickListener(this, 0))
        binding.tvCancel.setOnClickListener(RescueChannelClickListener(this, 1))
        binding.tvSubmit.setOnClickListener(RescueChannelClickListener(this, 2))
    }
}
