/*
 * Shows a fragment's page state (content, loading, empty or error) in an overlay built over the
 * binding root. onObserve collects the ViewModel's pageStateFlow in its own coroutine and then
 * calls onVmObserved. Each state is drawn into a PageStateContainer created on first use and
 * dropped with the view.
 */
package cn.solmeza.tanxian.baselib.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.baselib.ui.state.PageStateContainer
import cn.solmeza.tanxian.baselib.ui.state.PageStateTexts
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BasePageFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVmFragment<VB, VM>() {

    /**
     * Cached per view and cleared in onDestroyView, so a recreated view gets a container built on
     * its new root.
     */
    private var stateContainer: PageStateContainer? = null

    override fun onDestroyView() {
        stateContainer = null
        super.onDestroyView()
    }

    final override suspend fun onObserve(scope: CoroutineScope) {
        // collect suspends until the flow ends, so it runs in its own coroutine and onVmObserved
        // is reached immediately.
        scope.launch {
            getViewModel().pageStateFlow.collect(::renderInternalPageState)
        }
        onVmObserved(scope)
    }

    private fun renderInternalPageState(state: PageState) {
        // States are ignored when the root can't hold children.
        val root = binding.root as? ViewGroup ?: return
        val container = stateContainer ?: PageStateContainer(root).also {
            stateContainer = it
        }

        val texts = PageStateTexts()
        val messageView = container.messageView
        val progressBar = container.progressBar
        val rootLayout = container.rootLayout
        when (state) {
            // The overlay is hidden and its text cleared, so stale messages don't reappear on the
            // next visible state.
            PageState.Content -> {
                rootLayout.visibility = View.GONE
                progressBar.visibility = View.GONE
                messageView.visibility = View.GONE
                messageView.text = ""
            }

            PageState.Loading -> {
                rootLayout.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                messageView.visibility = View.VISIBLE
                messageView.text = texts.loading
            }

            is PageState.Empty -> {
                // A state without its own message falls back to the default: an Empty state with a
                // null message shows texts.empty, and Error does the same with texts.error.
                val text = state.message ?: texts.empty
                rootLayout.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                messageView.visibility = View.VISIBLE
                messageView.text = text
            }

            is PageState.Error -> {
                val text = state.message ?: texts.error
                rootLayout.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                messageView.visibility = View.VISIBLE
                messageView.text = text
            }
        }
    }

    /**
     * The hook for subclasses, since onObserve is final; it receives the same scope the page-state
     * collector runs in.
     */
    protected open fun onVmObserved(scope: CoroutineScope) {
        // no-op
    }
}
