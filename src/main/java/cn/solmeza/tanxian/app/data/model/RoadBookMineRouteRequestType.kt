/*
 * Integer codes choosing published or unpublished routes for a request.
 */
package cn.solmeza.tanxian.app.data.model

object RoadBookMineRouteRequestType {
    const val PUBLISHED = 0
    const val UNPUBLISHED = 1
}
