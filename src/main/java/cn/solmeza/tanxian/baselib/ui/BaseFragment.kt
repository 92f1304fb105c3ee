/*
 * Gives fragments the same hook-driven setup as the activity base, tied to the view lifecycle.
 * onCreateView stores the binding and onViewCreated runs the init hooks in order. onDestroyView
 * drops the binding so it can't outlive the view, and coroutine collection is tied to
 * viewLifecycleOwner. A companion helper offsets a TextView below the status bar using window
 * insets.
 */
package cn.solmeza.tanxian.baselib.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManager
import cn.solmeza.tanxian.baselib.permission.PermissionManager
import cn.solmeza.tanxian.baselib.permission.PermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Nullable because the fragment instance outlives its view; it is non-null only between
     * onCreateView and onDestroyView.
     */
    private var viewBinding: VB? = null

    protected var resultCallback: ((Any?) -> Unit)? = null

    protected val permissionRequester = PermissionRequester(this)

    val permissionManager by lazy(LazyThreadSafetyMode.NONE) {
        DefaultPermissionManager({ requireContext() }, permissionRequester, ::shouldShowRequestPermissionRationale)
    }

    /**
     * Registered during construction, which is early enough for the Activity Result API; a second
     * launch before the result arrives overwrites the stored callback.
     */
    protected val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        resultCallback?.invoke(it)
        resultCallback = null
    }

    fun launchForResult(intent: Intent, callback: (Any?) -> Unit) {
        resultCallback = callback
        activityLauncher.launch(intent)
    }

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    protected open fun initWithBundle(savedInstanceState: Bundle?) = Unit

    protected open fun initViews() = Unit

    protected open fun initData() = Unit

    protected open fun initObserver() = Unit

    protected open fun handleMessage(message: CharSequence) = showToast(message)

    /**
     * requireNotNull throws IllegalArgumentException with this message when binding is read
     * outside the view's lifetime, for example from a callback that fires after onDestroyView.
     */
    val binding: VB get() = requireNotNull(viewBinding) {
        "ViewBinding is only valid between onCreateView and onDestroyView."
    }

    /**
     * Final so subclasses can only supply the layout through createBinding and can't bypass
     * storing viewBinding.
     */
    final override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createBinding(inflater, container)

        return binding.root
    }

    /**
     * Hooks run only after the view exists, so binding is valid throughout initViews, initData and
     * initObserver.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWithBundle(savedInstanceState)
        initViews()
        initData()
        initObserver()
    }

    fun showToast(message: CharSequence?) {
        if(message.isNullOrBlank()) return
        // A detached fragment has no context, so the toast is skipped rather than crashing.
        val ctx =context ?: return
        Toast.makeText(
            ctx,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Declared as an extension on BaseVmFragment, so it can only be called with such a receiver;
     * the launch is tied to viewLifecycleOwner, which cancels collection when the view is
     * destroyed.
     */
    protected fun BaseVmFragment<*,*>.collectInStarted(
        block: suspend (CoroutineScope) -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    companion object {

        fun applyTopInset(textView: TextView) {
            // Captured once, before the listener exists, so every inset pass adds to the same
            // base: a base of 8 with a status bar of 24 gives 32, and a later pass still gives 32
            // rather than 56.
            val baseTopMargin = (
                    textView.layoutParams as? ViewGroup.MarginLayoutParams
                    )?.topMargin ?: 0

            // Pushes the view below the status bar while keeping its own top margin
            ViewCompat.setOnApplyWindowInsetsListener(textView) { view, insets ->
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                // Views whose layout params don't carry margins are left unchanged.
                if (params != null) {
                    params.topMargin = baseTopMargin + statusBarTop
                    view.layoutParams = params
                }
                // The insets are returned unconsumed, so they keep propagating as they normally
                // would.
                insets
            }

            // requestApplyInsets has no effect on a detached view, so the request waits for the
            // first attach and the listener then removes itself so it fires only once.
            if (textView.isAttachedToWindow) {
                textView.requestApplyInsets()
            } else {
                textView.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: android.view.View) {
                        v.removeOnAttachStateChangeListener(this)
                        v.requestApplyInsets()
                    }

                    override fun onViewDetachedFromWindow(v: android.view.View) {}
                })
            }
        }

    }
}
