/*
 * Lazily resolves a view model from a chosen store owner and, in initObserver, collects its event
 * and loading flows within the started-lifecycle scope unless shouldObserve returns false. Events
 * reach handleMessage. Loading values show or hide one reusable dialog only when
 * isDiscoverFragment is true, and onDestroyView releases it.
 */
package cn.solmeza.tanxian.baselib.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 描述　: 带 ViewModel 的基础 Fragment
 */
abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    private var loadingDialog: RequestLoadingDialogController? = null

    /**
     * Keyed by getViewModelClass() through an unchecked cast and held in the store of
     * getViewModelStoreOwner(). Returning the activity there lets fragments asking for the same
     * class share one instance.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: BaseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            getViewModelStoreOwner(),
            defaultViewModelProviderFactory
        )[getViewModelClass() as Class<BaseViewModel>]
    }

    fun getViewModel(): BaseViewModel {
        return viewModel
    }

    open fun shouldObserve(): Boolean = true

    open fun isDiscoverFragment(): Boolean = false

    open fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    abstract fun getViewModelClass(): Class<*>

    final override fun initObserver() {

        collectInStarted { scope ->

            if (shouldObserve()) {
                scope.launch {
                    viewModel.events.collect { message ->
                        handleMessage(message)
                    }
                }
                scope.launch {
                    viewModel.loadingStateFlow.collect { isLoading ->
                        if (isDiscoverFragment()) {
                            // A detached fragment has no context, so that emission is skipped and
                            // the dialog is left as it is.
                            val context = context ?: return@collect

                            val dialog = loadingDialog

                            if (isLoading) {
                                if (dialog == null) {
                                    loadingDialog = RequestLoadingDialogController(context)
                                }
                                loadingDialog?.show(getString(R.string.global_loading))
                            } else {
                                dialog?.dismiss()
                            }
                        }
                    }
                }
            }
            // Called whether or not shouldObserve allowed the built-in collectors to start.
            onObserve(scope)
        }
    }


    open suspend fun onObserve(scope: CoroutineScope) = Unit
    override fun onDestroyView() {
        // Tied to the view lifecycle: once it is cleared here, a later loading value builds a
        // fresh dialog.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
