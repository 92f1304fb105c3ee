/*
 * One-off draft events: a deleted draft's id, drafts to list, or the category, code and contents
 * needed to open a draft form.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.AdventureContentItemBean
import cn.solmeza.tanxian.app.data.model.DraftListItemBean

sealed interface AdventureDraftEvent {
    data class DraftDeleted(val id: Int) : AdventureDraftEvent
    data class ShowDraftList(val items: List<DraftListItemBean>) : AdventureDraftEvent
    data class OpenDraftForm(
        val cate: Int,
        val code: String,
        val contentList: List<AdventureContentItemBean>
    ) : AdventureDraftEvent
}
