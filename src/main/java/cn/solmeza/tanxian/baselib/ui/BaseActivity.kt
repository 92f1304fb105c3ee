/*
 * Gives every screen activity a shared setup on top of AppCompatActivity. onCreate inflates the
 * subclass's ViewBinding, sets it as the content view, then runs the init hooks in a fixed order.
 * It also wires up permission requests, a single result-callback slot for launched activities,
 * toasts, keyboard control and STARTED-bound coroutine collection. The result launcher is
 * registered at construction, and binding is only set during onCreate.
 */
package cn.solmeza.tanxian.baselib.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManager
import cn.solmeza.tanxian.baselib.permission.PermissionManager
import cn.solmeza.tanxian.baselib.permission.PermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /** Java callers read it through getBinding(). */
    lateinit var binding: VB
        private set

    protected val permissionRequester = PermissionRequester(this)

    /**
     * Built on first access and not synchronized, so it should only be touched from the main
     * thread; the context is supplied through a lambda, so it is read when needed rather than
     * captured.
     */
    val permissionManager by lazy(LazyThreadSafetyMode.NONE) {
        DefaultPermissionManager({ this }, permissionRequester, ::shouldShowRequestPermissionRationale)
    }

    protected abstract fun createBinding(inflater: LayoutInflater): VB

    protected open fun initWithBundle(savedInstanceState: Bundle?) = Unit

    protected open fun preCreate() = Unit

    protected open fun initViews() = Unit

    protected open fun initData() = Unit

    protected open fun initObserver() = Unit

    /**
     * Blank or null messages never reach the screen, because showToast drops them.
     */
    protected open fun handleMessage(message: CharSequence) = showToast(message)

    /*通用能力*/

    protected fun setLightStatusBar(light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    protected fun enableEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * The order matters: preCreate runs before the binding exists, and initWithBundle, initViews,
     * initData and initObserver all run after setContentView, so each of them can safely read
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preCreate()
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initWithBundle(savedInstanceState)
        initViews()
        initData()
        initObserver()
    }

    /*通用方法*/

    fun showToast(message: CharSequence?) {
        if(message.isNullOrBlank()) return
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }

    /**
     * repeatOnLifecycle cancels block when the activity drops below STARTED and launches it again
     * each time STARTED is re-entered, so collectors stop while the screen is in the background.
     */
    fun collectInStarted(block: suspend (CoroutineScope) -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    fun hideSoftInput(view: View) {
        val inputManager = getSystemService(InputMethodManager::class.java) ?: return
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(text: EditText) {
        val inputManager = getSystemService(InputMethodManager::class.java) ?: return
        // Focus is taken first because the input method is shown for the focused view.
        text.requestFocus()
        inputManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {

        fun hideKeyboardFromFocus(activity: BaseActivity<*>) {
            // Falls back to the root view when nothing has focus; reading binding before onCreate
            // has assigned it throws UninitializedPropertyAccessException.
            val focusedView = activity.currentFocus ?: activity.binding.root
            activity.hideSoftInput(focusedView)
        }
    }

    /**
     * Only one pending callback is held, so a second launchForResult before the first result
     * arrives replaces the earlier callback.
     */
    protected var resultCallback: ((Any?) -> Unit)? = null

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED; the ActivityResult is handed over as Any? and the callback is cleared after a
     * single use.
     */
    protected val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        resultCallback?.invoke(it)
        resultCallback = null
    }

    fun launchForResult(intent: Intent, callback: (Any?) -> Unit) {
        resultCallback = callback
        activityLauncher.launch(intent)
    }

    fun requestPermissions(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        // Only the per-permission granted map from the requester's result reaches the caller.
        permissionRequester.request(permissions.toList()) { callback(it.grantStates) }
    }
}
