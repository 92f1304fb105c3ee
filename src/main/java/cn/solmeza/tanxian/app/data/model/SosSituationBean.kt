/*
 * Wraps a nullable list of SosInitialBean records, null by default.
 */
package cn.solmeza.tanxian.app.data.model

data class SosSituationBean(
    var egy: List<SosInitialBean>? = null
)
