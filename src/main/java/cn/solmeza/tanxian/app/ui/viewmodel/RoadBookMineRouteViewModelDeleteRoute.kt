/*
 * Forwards deletion of a mine route by id to the repository.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

internal suspend fun RoadBookMineRouteViewModel.runDeleteRoute(id: Int) = repository.deleteMineRoute(id)
