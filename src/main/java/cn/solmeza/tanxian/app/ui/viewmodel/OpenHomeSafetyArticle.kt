/*
 * Fetches a safety article's detail while showing loading, then emits a navigation event: a web
 * destination when the trimmed URL starts with http, otherwise the in-app article by id.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeSafetyArticleDestination
import cn.solmeza.tanxian.baselib.network.NetworkResult

/**
 * 远程加载安全文章正文入口；详情就绪后才触发导航。
 */
internal suspend fun HomeViewModel.openHomeSafetyArticle(articleId: Int) {
    showLoading()
    try {
        // A failure shows its message, or a default text when that message is blank.
        when (val result = safetyClassRepository.remoteDataSource.getSafetyClassDetail(articleId)) {
            is NetworkResult.Success -> {
                val data = result.data
                if (data == null) {
                    // Missing detail shows a message and returns early; finally still hides
                    // loading.
                    sendEvent("内容不存在")
                    return
                }
                val articleUrl = data.url.trim()
                val destination = if (articleUrl.startsWith("http")) {
                    HomeSafetyArticleDestination.Web(articleUrl)
                } else {
                    HomeSafetyArticleDestination.Article(articleId)
                }
                _navigationEventFlow.emit(HomeSafetyArticleEvent.Navigate(destination))
            }
            is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "内容加载失败" })
        }
    } finally {
        hideLoading()
    }
}
