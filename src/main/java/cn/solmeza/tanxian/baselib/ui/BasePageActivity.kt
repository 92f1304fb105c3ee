/*
 * Drives an activity's page-state handling from its ViewModel. Loading callbacks are disabled, and
 * onObserve starts collecting pageStateFlow in the given scope, passing each state to the private
 * renderer.
 */
package cn.solmeza.tanxian.baselib.ui

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.baselib.ui.state.PageStateTexts
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BasePageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVmActivity<VB, VM>() {

    final override fun onLoadingChanged(loading: Boolean) {
        // no-op
    }

    final override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Launched as a child coroutine so onObserve can return while collection continues.
            getViewModel().pageStateFlow.collect(::renderInternalPageState)
        }
    }

    private fun renderInternalPageState(state: PageState) {
        if (binding.root !is ViewGroup) return
        PageStateTexts()
        throw NullPointerException()
    }
}
