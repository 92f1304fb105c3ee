/*
 * A serializable id-name pair, the item type of AdventureTypeBean's contentArr.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class AdventureContentItemBean(var id:String,var name:String) : Serializable
