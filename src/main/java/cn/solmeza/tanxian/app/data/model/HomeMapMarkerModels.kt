/*
 * Returns a copy of an SOS detail bean whose nullable text fields, named in the copy call, become
 * empty strings instead of null.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * A null location stays null; otherwise it is rebuilt with empty-string lng, lat and address. Null
 * emergency or body lists become empty, and their null entries become empty strings. Fields left
 * out of copy keep their values.
 */
fun HomeMapSosDetailBean.normalizeSosDetail(): HomeMapSosDetailBean {
    val bean = this
    return bean.copy(
        code = bean.code.orEmpty(),
        mark = bean.mark.orEmpty(),
        address = bean.address.orEmpty(),
        location = bean.location?.let { location ->
            HomeMapSosLocationBean(
                lng = location.lng.orEmpty(),
                lat = location.lat.orEmpty(),
                address = location.address.orEmpty()
            )
        },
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
        emergency = bean.emergency.orEmpty().map { it.orEmpty() },
        body = bean.body.orEmpty().map { it.orEmpty() },
        receverName = bean.receverName.orEmpty(),
        receverNickname = bean.receverNickname.orEmpty(),
        receverAvatar = bean.receverAvatar.orEmpty(),
        receverPhone = bean.receverPhone.orEmpty(),
        receverMemberNo = bean.receverMemberNo.orEmpty()
    )
}
