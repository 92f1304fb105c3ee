/*
 * Offers three share-scene buttons in a bottom sheet and reports only the first choice.
 * selectScene puts the chosen WeChatShareScene name into a Bundle under KEY_SCENE and passes it
 * with REQUEST_KEY to parentFragmentManager.e0, then dismisses. The sceneChosen flag stops repeat
 * taps from sending a second choice.
 */
package cn.solmeza.tanxian.app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.solmeza.tanxian.app.databinding.DialogCommunityShareBinding
import cn.solmeza.tanxian.app.manager.sdk.WeChatShareScene

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommunityShareDialogFragment : BottomSheetDialogFragment() {

    private var binding: DialogCommunityShareBinding? = null
    private var sceneChosen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommunityShareBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is cleared so the destroyed view hierarchy is not held past the view
        // lifecycle. requireNotNull in onViewCreated depends on it being set in onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The sheet container comes from the Material library's own id. Making it transparent lets
        // the custom layout's background show through.
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            sheet.background = ColorDrawable(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(sheet)
            // Opening fully expanded and skipping the collapsed state means a drag down closes the
            // sheet instead of stopping halfway.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(binding).apply {
            tvShareTitle.text = arguments?.getString(ARG_TITLE).orEmpty()
            tvShareSubtitle.text = arguments?.getString(ARG_SUBTITLE).orEmpty()
            shareBtnTimeline.setOnClickListener {
                selectScene(WeChatShareScene.TIMELINE)
            }
            shareBtnSession.setOnClickListener {
                selectScene(WeChatShareScene.FRIEND)
            }
            shareBtnFavorite.setOnClickListener {
                selectScene(WeChatShareScene.FAVORITE)
            }
        }
    }

    fun selectScene(scene: WeChatShareScene) {
        // A second tap before dismissal finishes returns here, so only one scene is ever sent.
        if (sceneChosen) return
        sceneChosen = true
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            Bundle().apply {
                // The stored value is the enum constant name, for example TIMELINE.
                putString(KEY_SCENE, scene.name)
            }
        )
        // This variant does not throw if the host state has already been saved when the tap
        // arrives.
        dismissAllowingStateLoss()
    }

    companion object {
        const val REQUEST_KEY = "community_share_scene"
        const val KEY_SCENE = "scene"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"

        fun show(manager: FragmentManager, title: String, subtitle: String) {
            CommunityShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                }
            }.show(manager, REQUEST_KEY)
        }

        /** The scene that selectScene stored in the result bundle. */
        fun readWeChatScene(result: Bundle): WeChatShareScene =
            WeChatShareScene.valueOf(result.getString(KEY_SCENE).orEmpty())
    }
}
