/*
 * Holds one article listing; visit is a String, not a number.
 */
package cn.solmeza.tanxian.app.data.model

data class ArticleItemBean(
    val id:Int,val title:String,val cover:String,val visit:String
)
