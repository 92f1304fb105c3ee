package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeSafetyArticleDestination

/**
 * 首页安全文章 ViewModel 事件。
 */
internal sealed interface HomeSafetyArticleEvent {
    /** 导航到指定的安全文章目标。 */
    data class Navigate(val destination: HomeSafetyArticleDestination) : HomeSafetyArticleEvent
}
