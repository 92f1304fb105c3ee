/*
 * Holds two optional counts, one for today and one for tomorrow.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class MineVerificationStatusNumBean(
    private var todayCount: Int? = null,
    private var tomorrowCount: Int? = null
) : Serializable
