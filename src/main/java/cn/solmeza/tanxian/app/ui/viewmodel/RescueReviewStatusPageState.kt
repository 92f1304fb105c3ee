/*
 * Bundles rescuer info, the review status derived from it for display, and customer service config
 * into one immutable state; every field is non-null.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
import cn.solmeza.tanxian.app.data.model.RescueReviewStatusUi
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean

data class RescueReviewStatusPageState(
    val info: RescuerInfoBean,
    val statusUi: RescueReviewStatusUi,
    val customerServiceConfig: CustomerServiceConfigBean,
)
