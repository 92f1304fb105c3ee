/*
 * Provides extension functions that return copies of customer-service, rescue-item and user-info
 * beans in which the listed string fields are passed through orEmpty, so a null becomes an empty
 * string. Each function stands alone and needs no call order. Fields that are not named in a copy
 * call keep the receiver's values, and the receiver itself is not reassigned.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * Blanks only corpId, kfUrl and kfPhotoUrl when they are null.
 */
internal fun CustomerServiceConfigBean.normalizeCustomerServiceConfig(): CustomerServiceConfigBean {
    val bean = this
    return bean.copy(
        corpId = bean.corpId.orEmpty(),
        kfUrl = bean.kfUrl.orEmpty(),
        kfPhotoUrl = bean.kfPhotoUrl.orEmpty()
    )
}

/**
 * Blanks all twenty listed string fields when they are null. This includes the five recever
 * fields, which keep their spelling.
 */
internal fun MineRescueItemBean.normalizeRescueItem(): MineRescueItemBean {
    val bean = this
    return bean.copy(
        code = bean.code.orEmpty(),
        mark = bean.mark.orEmpty(),
        address = bean.address.orEmpty(),
        cityName = bean.cityName.orEmpty(),
        stateImage = bean.stateImage.orEmpty(),
        memberNo = bean.memberNo.orEmpty(),
        nickname = bean.nickname.orEmpty(),
        avatar = bean.avatar.orEmpty(),
        phone = bean.phone.orEmpty(),
        stateText = bean.stateText.orEmpty(),
        timeText = bean.timeText.orEmpty(),
        appraiseText = bean.appraiseText.orEmpty(),
        health = bean.health.orEmpty(),
        emergency = bean.emergency.orEmpty(),
        body = bean.body.orEmpty(),
        receverName = bean.receverName.orEmpty(),
        receverNickname = bean.receverNickname.orEmpty(),
        receverAvatar = bean.receverAvatar.orEmpty(),
        receverPhone = bean.receverPhone.orEmpty(),
        receverMemberNo = bean.receverMemberNo.orEmpty()
    )
}

/**
 * Blanks the profile string fields when they are null. A null `integral` becomes "" here, not a
 * number.
 */
internal fun MineUserInfoBean.normalizeUserInfo(): MineUserInfoBean {
    val bean = this
    // helpBadge is handled with a safe call. A null badge stays null, while a present badge is
    // copied with its icon and text blanked when null.
    return bean.copy(
        memberNo = bean.memberNo.orEmpty(),
        nickname = bean.nickname.orEmpty(),
        realName = bean.realName.orEmpty(),
        phone = bean.phone.orEmpty(),
        avatar = bean.avatar.orEmpty(),
        mark = bean.mark.orEmpty(),
        friendlyRegTime = bean.friendlyRegTime.orEmpty(),
        contactName = bean.contactName.orEmpty(),
        contactPhone = bean.contactPhone.orEmpty(),
        integral = bean.integral.orEmpty(),
        cardIdNew = bean.cardIdNew.orEmpty(),
        authRealTime = bean.authRealTime.orEmpty(),
        helpBadge = bean.helpBadge?.copy(
            icon = bean.helpBadge.icon.orEmpty(),
            text = bean.helpBadge.text.orEmpty()
        )
    )
}
