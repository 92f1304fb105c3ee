/*
 * Holds one serializable area record with numeric region codes and names.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class AdventureAreaRouteBean (
    var id:Int,
    var province:Int,
    var city:Int,
    var county:Int,
    var area:String,
    var name:String) : Serializable
