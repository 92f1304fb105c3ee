/*
 * Wraps car check items, code and executionTime; all default to null.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class CheckCarListBean (
    var list:List<CheckCarListItemBean> ?= null,
    var code:String ?= null,
    var executionTime:Long ?= null
) : Serializable
