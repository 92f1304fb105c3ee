/*
 * Wraps the rescue endpoints of AppApiService for the data layer. Each method runs exactly one API
 * call inside NetworkCallExecutor.execute, which returns a NetworkResult. Some methods return that
 * result unchanged. The others inspect it: on Success they rebuild the payload through normalize
 * or sanitize helpers, or by replacing null strings with empty ones. On Failure they pass the
 * result through untouched. The class keeps no state beyond its two injected dependencies, so
 * calls can be made in any order.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.data.model.RescueApplyResultBean
import cn.solmeza.tanxian.app.data.model.RescueAreaBean
import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean
import cn.solmeza.tanxian.app.data.model.RescuerConfigBean
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.data.model.RescuerTeamIndexBean
import cn.solmeza.tanxian.app.data.model.RescuerTeamRescuerInfoBean
import cn.solmeza.tanxian.app.data.model.normalizeCustomerServiceConfig
import cn.solmeza.tanxian.app.data.model.normalizeRescueItem
import cn.solmeza.tanxian.app.data.model.sanitizeRescuerInfo
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkResult

import javax.inject.Singleton

@Singleton
class RescueRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkExecutor: NetworkCallExecutor,
) {
    /**
     * 获取救援地区列表
     */
    suspend fun fetchArea(): NetworkResult<List<RescueAreaBean>> {
        return networkExecutor.execute {
            apiService.getRescueArea()
        }
    }

    /**
     * The params map is forwarded as-is; being a LinkedHashMap, its keys keep the order in which
     * the caller inserted them.
     */
    suspend fun submitApply(params: LinkedHashMap<String, Any>): NetworkResult<RescueApplyResultBean> {
        return networkExecutor.execute {
            apiService.submitRescueApply(params)
        }
    }

    /**
     * The API takes its arguments as startTime, endTime, page, pageSize, which differs from this
     * method's parameter order, so keep the call's argument order as written when editing either
     * signature.
     */
    suspend fun fetchSosList(page: Int, pageSize: Int, startTime: String, endTime: String): NetworkResult<List<MineRescueItemBean>> {
        val result = networkExecutor.execute {
            apiService.getRescueSosList(startTime, endTime, page, pageSize)
        }
        // A Success whose data is null becomes a Success holding an empty list, so callers never
        // see a null list. Each item is passed through normalizeRescueItem. A Failure is returned
        // unchanged.
        return when (result) {
            is NetworkResult.Success -> result.copy(
                data = result.data.orEmpty().map { item -> item.normalizeRescueItem() }
            )
            is NetworkResult.Failure -> result
        }
    }

    /**
     * Mirrors fetchSosList against the location endpoint, with the same argument reordering and
     * the same null-to-empty-list and per-item normalization. Changes to one usually belong in
     * both.
     */
    suspend fun fetchSosLocationList(page: Int, pageSize: Int, startTime: String, endTime: String): NetworkResult<List<MineRescueItemBean>> {
        val result = networkExecutor.execute {
            apiService.getRescueSosLocationList(startTime, endTime, page, pageSize)
        }
        return when (result) {
            is NetworkResult.Success -> result.copy(
                data = result.data.orEmpty().map { item -> item.normalizeRescueItem() }
            )
            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchCustomerServiceConfig(): NetworkResult<CustomerServiceConfigBean?> {
        val result = networkExecutor.execute {
            apiService.getCustomerServiceConfig()
        }
        // Unlike the list methods, a null payload stays null here. normalizeCustomerServiceConfig
        // only runs when data is present, and the result is rewrapped with withData because the
        // payload type is nullable.
        return when (result) {
            is NetworkResult.Success -> result.withData(result.data?.normalizeCustomerServiceConfig())
            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchConfig(): NetworkResult<RescuerConfigBean> {
        return networkExecutor.execute {
            apiService.getRescuerConfig()
        }
    }

    suspend fun fetchInfo(): NetworkResult<RescuerInfoBean?> {
        val result = networkExecutor.execute {
            apiService.homeRescuerInfo()
        }
        // As with the customer service config, sanitizeRescuerInfo is applied only to a non-null
        // bean, and a null payload stays null on Success.
        return when (result) {
            is NetworkResult.Success -> result.withData(result.data?.sanitizeRescuerInfo())
            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchAgreement(agreeType: String): NetworkResult<RescuerAgreementBean> {
        return networkExecutor.execute {
            apiService.getRescuerAgreement(agreeType)
        }
    }

    suspend fun fetchRescuerTeamAgreementList(teamId: Int): NetworkResult<List<RescuerAgreementBean>> {
        return networkExecutor.execute {
            apiService.getRescuerTeamAgreementList(teamId)
        }
    }

    /**
     * A null agreementId is forwarded to the API unchanged, and the response payload is left
     * untyped as Any?.
     */
    suspend fun confirmRescuerTeamAgreementTime(agreementId: Int?, type: Int): NetworkResult<Any?> {
        return networkExecutor.execute {
            apiService.confirmRescuerTeamAgreementTime(agreementId, type)
        }
    }

    suspend fun fetchRescuerTeamInfo(rescuerId: Int): NetworkResult<RescuerTeamRescuerInfoBean?> {
        val result = networkExecutor.execute {
            apiService.getRescuerTeamRescuerInfo(rescuerId)
        }
        return when (result) {
            is NetworkResult.Success -> {
                // The bean is copied only when non-null. Each listed string field turns null into
                // "" (for example, a null nickname becomes "" while "Li" stays "Li"). Fields not
                // listed keep their server values.
                val bean = result.data
                result.withData(
                    bean?.copy(
                        nickname = bean.nickname.orEmpty(),
                        avatar = bean.avatar.orEmpty(),
                        roleText = bean.roleText.orEmpty(),
                        teamTitle = bean.teamTitle.orEmpty(),
                        typeText = bean.typeText.orEmpty(),
                        code = bean.code.orEmpty(),
                        currentStatusText = bean.currentStatusText.orEmpty(),
                        currentText = bean.currentText.orEmpty(),
                        teamArea = bean.teamArea.orEmpty(),
                        responseScopeText = bean.responseScopeText.orEmpty(),
                        honorUrl = bean.honorUrl.orEmpty(),
                        auditStatusText = bean.auditStatusText.orEmpty(),
                        formalStatusText = bean.formalStatusText.orEmpty(),
                    )
                )
            }
            is NetworkResult.Failure -> result
        }
    }

    /**
     * Fetches the team index page data and, on Success, rebuilds the team header and member list
     * so that string fields the code touches are non-null.
     */
    suspend fun fetchRescuerTeamIndex(teamId: Int): NetworkResult<RescuerTeamIndexBean?> {
        val result = networkExecutor.execute {
            apiService.getRescuerTeamIndex(teamId)
        }
        return when (result) {
            is NetworkResult.Success -> {
                val bean = result.data
                // A null team stays null, but a null list becomes empty. Inside the team, title,
                // logo, intro and rescueArea have null replaced by "".
                result.withData(
                    bean?.copy(
                        team = bean.team?.copy(
                            title = bean.team.title.orEmpty(),
                            logo = bean.team.logo.orEmpty(),
                            intro = bean.team.intro.orEmpty(),
                            rescueArea = bean.team.rescueArea.orEmpty(),
                        ),
                        list = bean.list.orEmpty().map {
                            // Each member's listed strings become "" when null. Both realname and
                            // realName are normalized independently. Skills are normalized twice
                            // over: a null skills list becomes empty, and each null entry becomes
                            // "", so [null, "rope"] turns into ["", "rope"].
                            it.copy(
                                avatar = it.avatar.orEmpty(),
                                roleText = it.roleText.orEmpty(),
                                verifyText = it.verifyText.orEmpty(),
                                skills = it.skills.orEmpty().map { skill -> skill.orEmpty() },
                                realname = it.realname.orEmpty(),
                                realName = it.realName.orEmpty(),
                                name = it.name.orEmpty(),
                                nickname = it.nickname.orEmpty(),
                            )
                        },
                    )
                )
            }
            is NetworkResult.Failure -> result
        }
    }
}
