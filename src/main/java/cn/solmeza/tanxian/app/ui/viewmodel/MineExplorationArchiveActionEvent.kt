/*
 * Outcomes of archive actions; a removal carries its message text.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

sealed interface MineExplorationArchiveActionEvent {
    data class ArchiveRemoved(val message: String) : MineExplorationArchiveActionEvent
}
