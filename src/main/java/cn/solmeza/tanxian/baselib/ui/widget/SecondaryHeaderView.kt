/*
 * A title bar that inflates its layout into itself and reads the title, back, divider and
 * status-bar-inset settings from XML attributes. Its setters can change these settings later. The
 * back button runs a custom listener if one is set, and otherwise the hosting activity's back
 * dispatcher. At most one right-side text action is shown at a time. With the inset enabled, each
 * insets pass sets the top padding to the declared padding plus the status bar height.
 */
package cn.solmeza.tanxian.baselib.ui.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.databinding.ViewSecondaryHeaderBinding

class SecondaryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSecondaryHeaderBinding
    private val topPadding: Int

    private var statusBarInsetEnabled = false
    private var backClickListener: View.OnClickListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_secondary_header, this, false)
        addView(root)
        binding = ViewSecondaryHeaderBinding.bind(root)
        // Captured before any inset pass so it holds only the declared padding. With 8px declared
        // and a 72px status bar, padding becomes 80px and stays 80px on later passes.
        topPadding = paddingTop

        // Attributes are applied after binding is assigned, because every setter below writes to
        // bound views.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SecondaryHeaderView, defStyleAttr, 0)
        setTitle(array.getString(R.styleable.SecondaryHeaderView_secondaryHeaderTitle))
        setBackVisible(array.getBoolean(R.styleable.SecondaryHeaderView_secondaryHeaderBackVisible, true))
        setDividerVisible(array.getBoolean(R.styleable.SecondaryHeaderView_secondaryHeaderDividerVisible, true))
        setStatusBarInsetEnabled(array.getBoolean(R.styleable.SecondaryHeaderView_secondaryHeaderStatusBarInset, false))
        array.recycle()

        // A background from XML or a style is kept; white is only a fallback.
        if (background == null) {
            setBackgroundColor(context.getColor(R.color.white))
        }

        binding.flBack.setOnClickListener {
            // A custom listener replaces the default. Without one, back goes through the hosting
            // activity's back handling (its callbacks first), found up the context chain.
            backClickListener?.onClick(it) ?: generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .firstOrNull { it is ComponentActivity }?.let { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        }
        // The right-side views start hidden and empty whatever the layout file declares.
        clearActions()

        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val top = if (statusBarInsetEnabled) {
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            } else {
                0
            }
            // Only the top changes; the current left, right and bottom padding are passed back
            // unchanged.
            setPadding(paddingLeft, topPadding + top, paddingRight, paddingBottom)
            // The insets are returned unconsumed, so children still receive them.
            insets
        }
        // If the view is not yet attached, the request waits for the first attach. The listener
        // then removes itself, so later re-attachments do not repeat this request.
        if (isAttachedToWindow) {
            requestApplyInsets()
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title ?: ""
    }

    fun clearActions() {
        binding.tvRight.visibility = View.GONE
        binding.tvRight.text = ""
        binding.tvRight.setOnClickListener(null)
        binding.tvAction.visibility = View.GONE
        binding.tvAction.text = ""
        binding.tvAction.setOnClickListener(null)
        binding.ivRight.visibility = View.GONE
        binding.ivRight.setImageDrawable(null)
        binding.ivRight.setOnClickListener(null)
    }

    /**
     * tvAction and ivRight stay hidden after clearActions, so tvRight is the only action this
     * shows.
     */
    fun showAction(text: String, color: Int, listener: OnClickListener?) {
        clearActions()
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = text
        binding.tvRight.setTextColor(color)
        binding.tvRight.setOnClickListener(listener)
    }

    fun setBackVisible(visible: Boolean) {
        binding.flBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDividerVisible(visible: Boolean) {
        binding.viewDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Passing null restores the default activity back handling.
     */
    fun setOnBackClickListener(listener: OnClickListener?) {
        backClickListener = listener
    }

    fun setStatusBarInsetEnabled(enabled: Boolean) {
        statusBarInsetEnabled = enabled
        // Re-runs the inset listener so the padding follows the new setting at once.
        requestApplyInsets()
    }

    companion object {
        @JvmStatic
        fun SecondaryHeaderView.showDefaultAction(text: String, listener: OnClickListener?) {
            showAction(text, context.getColor(R.color.text_gray_dark), listener)
        }
    }
}
