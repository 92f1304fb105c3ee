/*
 * Lazily creates the screen's view model and, in initObserver, collects its event and loading
 * flows within the started-lifecycle scope. Events reach handleMessage. Loading values reach
 * onLoadingChanged and, when isAdventureRecordMenu is true, show or hide one reusable dialog that
 * onDestroy releases.
 */
package cn.solmeza.tanxian.baselib.ui

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 描述　: 带 ViewModel 的基础 Activity
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built on first access from this activity's store and default factory, so the same class
     * yields the same instance when the activity is recreated. NONE means no locking is done.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: BaseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        )[getViewModelClass() as Class<BaseViewModel>]
    }

    private var loadingDialog: RequestLoadingDialogController? = null

    fun getViewModel(): BaseViewModel {
        return viewModel
    }

    open fun isAdventureRecordMenu(): Boolean = false

    abstract fun getViewModelClass(): Class<*>

    final override fun initObserver() {

        collectInStarted { scope ->
            scope.launch {
                // Each flow runs in its own coroutine because collect suspends until the scope
                // ends.
                viewModel.events.collect { message ->
                    handleMessage(message)
                }
            }
            scope.launch {
                viewModel.loadingStateFlow.collect { isLoading ->
                    onLoadingChanged(isLoading)
                    if (isAdventureRecordMenu()) {
                        val flag = DEFAULT_FLAG
                        val dialog = loadingDialog
                        if (isLoading) {
                            // Created once, on the first true value, and reused after that.
                            if (dialog == null) {
                                loadingDialog =
                                    RequestLoadingDialogController(this@BaseVmActivity)
                            }
                            loadingDialog?.show(getString(R.string.global_loading))
                        } else {
                            dialog?.dismiss()
                        }
                    }
                }
            }
            onObserve(scope)
        }
    }

    open fun onLoadingChanged(isLoading: Boolean) = Unit

    open suspend fun onObserve(scope: CoroutineScope) = Unit
    override fun onDestroy() {
        // Dismissing the dialog and dropping the reference keeps it from outliving the activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
