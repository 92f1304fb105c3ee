/*
 * Wraps each backend call of the "mine" screens in NetworkCallExecutor.execute, which turns the
 * AppApiService call into a NetworkResult. Many calls then post-process only a Success: they
 * rebuild the returned beans so that nullable strings become "" and nullable lists become empty,
 * either inline with copy or constructors, or through the normalize/sanitize helpers from the
 * model package. A Failure is always returned unchanged, and a null Success body stays null
 * wherever the result type is nullable. The class holds no mutable state of its own, only the
 * injected service and executor.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
import cn.solmeza.tanxian.app.data.model.MineAboutBean
import cn.solmeza.tanxian.app.data.model.MineAboutItemBean
import cn.solmeza.tanxian.app.data.model.MineBannerItemBean
import cn.solmeza.tanxian.app.data.model.MineIntegralRecordBean
import cn.solmeza.tanxian.app.data.model.MineInviteListBean
import cn.solmeza.tanxian.app.data.model.MineExplorationArchivePageBean
import cn.solmeza.tanxian.app.data.model.MineExplorationDetailBean
import cn.solmeza.tanxian.app.data.model.MineLuckyDrawInfoBean
import cn.solmeza.tanxian.app.data.model.MineLuckyWinnerBean
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.data.model.MineSignInRewardBean
import cn.solmeza.tanxian.app.data.model.MineSignInRewardMessageBean
import cn.solmeza.tanxian.app.data.model.MineSignInStatusBean
import cn.solmeza.tanxian.app.data.model.MineUserCenterBean
import cn.solmeza.tanxian.app.data.model.MineUserInfoBean
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.data.model.VersionInfoBean
import cn.solmeza.tanxian.app.data.model.normalizeCustomerServiceConfig
import cn.solmeza.tanxian.app.data.model.normalizeRescueItem
import cn.solmeza.tanxian.app.data.model.normalizeUserInfo
import cn.solmeza.tanxian.app.data.model.sanitizeRescuerInfo
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkResult
import com.google.gson.JsonElement
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a singleton, so one instance and one executor serve every caller; apiService is
 * internal rather than private, so other code in the module can reach the service directly,
 * bypassing this cleanup.
 */
@Singleton
class MineRemoteDataSource @Inject constructor(
    internal val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor
) {
    /**
     * Only regTime and the five userLevel strings are defaulted; if userLevel itself is null it
     * stays null rather than becoming an empty level, so callers must still null-check it. For
     * example, a level with name null and icon "x" comes back with name "" and icon "x".
     */
    suspend fun getMineUserCenter(): NetworkResult<MineUserCenterBean?> = networkCallExecutor.execute {
        apiService.getMineUserCenter()
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                result.data?.let { data ->
                    data.copy(
                        regTime = data.regTime ?: "",
                        userLevel = data.userLevel?.copy(
                            name = data.userLevel.name ?: "",
                            image = data.userLevel.image ?: "",
                            icon = data.userLevel.icon ?: "",
                            iconGrey = data.userLevel.iconGrey ?: "",
                            explain = data.userLevel.explain ?: ""
                        )
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * The uid goes to the login-user-info endpoint, and all field cleanup is delegated to
     * normalizeUserInfo; a null body skips that helper and stays null.
     */
    suspend fun getMineUserInfo(uid: String): NetworkResult<MineUserInfoBean?> = networkCallExecutor.execute {
        apiService.getLoginUserInfo(uid)
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(result.data?.normalizeUserInfo())
            is NetworkResult.Failure -> result
        }
    }

    /**
     * integral becomes "", intLst becomes an empty list, and the nested user gets avatar and
     * nickname defaulted, but a missing user object stays null.
     */
    suspend fun getMineSignInStatus(uid: String): NetworkResult<MineSignInStatusBean?> = networkCallExecutor.execute {
        apiService.getMineSignInStatus(uid)
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                result.data?.let { data ->
                    data.copy(
                        integral = data.integral ?: "",
                        user = data.user?.copy(
                            avatar = data.user.avatar ?: "",
                            nickname = data.user.nickname ?: ""
                        ),
                        intLst = data.intLst ?: emptyList()
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * A null body becomes an empty list, so a Success here always carries a non-null list and
     * paging past the end looks the same as an empty page. token, page, limit and pm are forwarded
     * unchanged.
     */
    suspend fun getMineIntegralList(
        token: String,
        page: Int,
        limit: Int,
        pm: Int
    ): NetworkResult<List<MineIntegralRecordBean>> = networkCallExecutor.execute {
        apiService.getMineIntegralList(token, page, limit, pm)
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                (result.data ?: emptyList()).map {
                    // Every string field of each record is defaulted to "", so the UI can format
                    // rows without null checks.
                    it.copy(
                        linkId = it.linkId ?: "",
                        title = it.title ?: "",
                        category = it.category ?: "",
                        type = it.type ?: "",
                        number = it.number ?: "",
                        balance = it.balance ?: "",
                        mark = it.mark ?: "",
                        addTime = it.addTime ?: ""
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * The outer bean stays null on a null body, but when present its list is never null: a missing
     * list becomes empty and each invite's avatar, nickname and addTime become "".
     */
    suspend fun getMineInviteList(uid: String): NetworkResult<MineInviteListBean?> = networkCallExecutor.execute {
        apiService.getMineInviteList(uid = uid)
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                result.data?.let { data ->
                    data.copy(
                        list = (data.list ?: emptyList()).map {
                            it.copy(
                                avatar = it.avatar ?: "",
                                nickname = it.nickname ?: "",
                                addTime = it.addTime ?: ""
                            )
                        }
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Plain pass-through with no post-processing; the untyped Any? body is returned as the service
     * produced it.
     */
    suspend fun setMineSpreadUid(spreadUid: String): NetworkResult<Any?> = networkCallExecutor.execute {
        apiService.setMineSpreadUid(spreadUid)
    }

    /**
     * The reward is rebuilt from its messages alone rather than copied, and each message is
     * rebuilt carrying only its label, with null becoming "". A body with messages null yields a
     * reward with an empty message list.
     */
    suspend fun signMineIntegral(signDate: String): NetworkResult<MineSignInRewardBean?> = networkCallExecutor.execute {
        apiService.signMineIntegral(signDate)
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                result.data?.let { data ->
                    MineSignInRewardBean(
                        messages = (data.messages ?: emptyList()).map { message ->
                            MineSignInRewardMessageBean(label = message.label ?: "")
                        }
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Returns the executor's result untouched; callers get no normalized user back and must
     * refetch if they need the saved values.
     */
    suspend fun updateMineUserInfo(
        uid: String,
        name: String,
        socialName: String,
        birthday: String,
        address: String,
        signature: String,
        genderCode: Int
    ): NetworkResult<Any?> = networkCallExecutor.execute {
        // Forwarded by position, so the parameter order here must stay in step with the service
        // method's order; swapping two String parameters would compile and silently send the wrong
        // fields.
        apiService.updateMineUserInfo(uid, name, socialName, birthday, address, signature, genderCode)
    }

    /**
     * Pass-through; genderPrivacy is sent as the raw Int with no range check here.
     */
    suspend fun updateMineGenderPrivacy(genderPrivacy: Int): NetworkResult<Any?> = networkCallExecutor.execute {
        apiService.updateMineGenderPrivacy(genderPrivacy)
    }

    /**
     * Pass-through for sending the SMS code to the given phone; the body is not inspected.
     */
    suspend fun sendChangePhoneSmsCode(phone: String): NetworkResult<Any?> = networkCallExecutor.execute {
        apiService.sendChangePhoneSmsCode(phone)
    }

    /**
     * Pass-through for checking the SMS code; success or failure is reported only through the
     * NetworkResult.
     */
    suspend fun verifyChangePhoneCode(verifyCode: String): NetworkResult<Any?> = networkCallExecutor.execute {
        apiService.verifyChangePhoneCode(verifyCode)
    }

    /**
     * Pass-through for the final rebind of the phone number.
     */
    suspend fun changeBindPhone(phone: String, verifyCode: String): NetworkResult<Any?> = networkCallExecutor.execute {
        // Named arguments are used here, so the mapping of phone and verifyCode does not depend on
        // the service method's parameter order.
        apiService.changeBindPhone(code = verifyCode, phone = phone)
    }

    /**
     * The three strings default to "", lotterys and awards become non-null lists whose null
     * entries become "" (["x", null] turns into ["x", ""]), and each winner is rebuilt through the
     * constructor with avatar, nickname and prize defaulted.
     */
    suspend fun getMineLuckyDrawInfo(uid: String): NetworkResult<MineLuckyDrawInfoBean?> = networkCallExecutor.execute {
        apiService.getMineLuckyDrawInfo(uid)
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                result.data?.let { data ->
                    data.copy(
                        nowinner = data.nowinner ?: "",
                        awardTip = data.awardTip ?: "",
                        lid = data.lid ?: "",
                        lotterys = (data.lotterys ?: emptyList()).map { it ?: "" },
                        winners = (data.winners ?: emptyList()).map {
                            MineLuckyWinnerBean(
                                avatar = it.avatar ?: "",
                                nickname = it.nickname ?: "",
                                prize = it.prize ?: ""
                            )
                        },
                        awards = (data.awards ?: emptyList()).map { it ?: "" }
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * The join response is returned as an untyped JsonElement, so interpreting its shape is left
     * to the caller.
     */
    suspend fun joinMineLuckyDraw(uid: String): NetworkResult<JsonElement?> = networkCallExecutor.execute {
        apiService.joinMineLuckyDraw(uid)
    }

    /**
     * The type is forwarded to the nine-banner endpoint; a null list becomes empty, and only img
     * and url are defaulted on each item.
     */
    suspend fun getMineBanner(type: String): NetworkResult<List<MineBannerItemBean>> = networkCallExecutor.execute {
        apiService.getMineNineBanner(type)
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                (result.data ?: emptyList()).map {
                    it.copy(
                        img = it.img ?: "",
                        url = it.url ?: ""
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Built fresh through constructors instead of copy, so the result holds only name, logo and
     * items, each defaulted, with every item reduced to label and value.
     */
    suspend fun getMineAboutInfo(): NetworkResult<MineAboutBean?> = networkCallExecutor.execute {
        apiService.getMineAboutInfo()
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(
                result.data?.let {
                    MineAboutBean(
                        name = it.name ?: "",
                        logo = it.logo ?: "",
                        items = (it.items ?: emptyList()).map { item ->
                            MineAboutItemBean(
                                label = item.label ?: "",
                                value = item.value ?: ""
                            )
                        }
                    )
                }
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * The page comes back as the service decoded it, with no normalization here.
     */
    suspend fun getMineExplorationArchivePage(
        page: Int,
        limit: Int,
        time: String,
        keyword: String
    ): NetworkResult<MineExplorationArchivePageBean?> = networkCallExecutor.execute {
        apiService.getMineExplorationArchive(
            page = page,
            limit = limit,
            time = time,
            keyword = keyword
        )
    }

    /**
     * The detail is returned as the service decoded it, like the archive page.
     */
    suspend fun getMineExplorationDetail(reportId: Long): NetworkResult<MineExplorationDetailBean?> =
        networkCallExecutor.execute {
            apiService.getMineExplorationDetail(reportId)
        }

    /**
     * Pass-through; the caller must refresh the archive page itself after a successful removal.
     */
    suspend fun removeMineExplorationArchive(reportId: Long): NetworkResult<Any?> = networkCallExecutor.execute {
        apiService.removeMineExplorationArchive(reportId)
    }

    /**
     * Unlike most typed calls here, the version info is not normalized, so its fields reach the
     * caller exactly as decoded.
     */
    suspend fun checkVersion(): NetworkResult<VersionInfoBean?> = networkCallExecutor.execute {
        apiService.checkVersion()
    }

    /**
     * Takes no userId, unlike the calls above. Cleanup is delegated to sanitizeRescuerInfo, and a
     * null body stays null.
     */
    suspend fun getMineRescuerInfo(): NetworkResult<RescuerInfoBean?> = networkCallExecutor.execute {
        apiService.homeRescuerInfo()
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(result.data?.sanitizeRescuerInfo())
            is NetworkResult.Failure -> result
        }
    }

    /**
     * A null list becomes empty, and each item goes through normalizeRescueItem. isRescuer
     * switches to the rescuer's SOS endpoint instead of the user's own rescue list; both pass page
     * and limit through unchanged, so paging rules belong to the service.
     */
    suspend fun getMineRescueList(page: Int, limit: Int, isRescuer: Boolean): NetworkResult<List<MineRescueItemBean>> =
        networkCallExecutor.execute {
            // The endpoint choice is made inside the execute block, so both lists share the same
            // error handling and the same item cleanup below.
            if (isRescuer) apiService.getMineRescuerSosList(page, limit) else apiService.getMineRescueList(page, limit)
        }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData((result.data ?: emptyList()).map(MineRescueItemBean::normalizeRescueItem))
            is NetworkResult.Failure -> result
        }
    }

    /**
     * Cleanup is delegated to normalizeCustomerServiceConfig, and a null config skips it and stays
     * null.
     */
    suspend fun getCustomerServiceConfig(): NetworkResult<CustomerServiceConfigBean?> = networkCallExecutor.execute {
        apiService.getCustomerServiceConfig()
    }.let { result ->
        when (result) {
            is NetworkResult.Success -> result.withData(result.data?.normalizeCustomerServiceConfig())
            is NetworkResult.Failure -> result
        }
    }

    /**
     * The reply's String body is returned without defaulting, so a Success may still carry null.
     */
    suspend fun submitMineRescueReply(
        targetId: String,
        action: Int,
        empid: String,
        replyCode: Int,
        replyNote: String,
    ): NetworkResult<String?> = networkCallExecutor.execute {
        // Arguments are forwarded by position.
        apiService.submitMineRescueReply(targetId, action, empid, replyCode, replyNote)
    }

    /**
     * The coordinates and the three disclosure strings are forwarded by position exactly as given;
     * nothing here checks that lat and lng are valid.
     */
    suspend fun cancelMineRescueAsRescuer(
        raid: String,
        empid: String,
        lat: Double,
        lng: Double,
        discNote: String,
        discName: String,
        discPhone: String,
    ): NetworkResult<Any?> = networkCallExecutor.execute {
        apiService.cancelMineRescueAsRescuer(raid, empid, lat, lng, discNote, discName, discPhone)
    }

    /**
     * Pass-through of the reason text; any local sign-out or data clearing after a Success is left
     * to the caller.
     */
    suspend fun cancelMineAccount(cancelReason: String): NetworkResult<Any?> = networkCallExecutor.execute {
        apiService.cancelMineAccount(cancelReason)
    }
}
