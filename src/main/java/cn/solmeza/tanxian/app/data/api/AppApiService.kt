/*
 * Declares the app's server endpoints as a Retrofit service. Each suspend method is one
 * form-encoded POST: its relative path is resolved against the Retrofit base URL, and its @Field
 * parameters become the request body. All but submitSosCallRaw decode the reply into ApiEnvelope,
 * typed for that endpoint. The interface holds no state, so the path strings and @Field names are
 * the whole contract with the server. Renaming a Kotlin parameter changes nothing on the wire, but
 * editing a @Field name does. Several paths are declared more than once with different result
 * types or default arguments, so each caller can decode the same endpoint into the class it needs.
 */
package cn.solmeza.tanxian.app.data.api

import cn.solmeza.tanxian.app.data.model.AdventureAreaRouteBean
import cn.solmeza.tanxian.app.data.model.AdventureCityBean
import cn.solmeza.tanxian.app.data.model.AdventureTypeBean
import cn.solmeza.tanxian.app.data.model.AgreementItemBean
import cn.solmeza.tanxian.app.data.model.AppTokenBean
import cn.solmeza.tanxian.app.data.model.CheckCarListBean
import cn.solmeza.tanxian.app.data.model.CheckOrgListBean
import cn.solmeza.tanxian.app.data.model.CommunityArticleDetailBean
import cn.solmeza.tanxian.app.data.model.CommunityChildReplyPageBean
import cn.solmeza.tanxian.app.data.model.CommunityConfigBean
import cn.solmeza.tanxian.app.data.model.CommunityDetailBean
import cn.solmeza.tanxian.app.data.model.CommunityPublishSwitchBean
import cn.solmeza.tanxian.app.data.model.CommunityReplyPageBean
import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
import cn.solmeza.tanxian.app.data.model.DiscoverMasterArticleBean
import cn.solmeza.tanxian.app.data.model.DiscoverNewsBean
import cn.solmeza.tanxian.app.data.model.DiscoverNewsDetailBean
import cn.solmeza.tanxian.app.data.model.DiscoverSafetyGuideArticleBean
import cn.solmeza.tanxian.app.data.model.DraftListBean
import cn.solmeza.tanxian.app.data.model.HealthAutoSosBean
import cn.solmeza.tanxian.app.data.model.HomeAdventureDetailBean
import cn.solmeza.tanxian.app.data.model.HomeAdventureListBean
import cn.solmeza.tanxian.app.data.model.HomeAiConfigBean
import cn.solmeza.tanxian.app.data.model.HomeMapMarkerResponseBean
import cn.solmeza.tanxian.app.data.model.HomeMapMaterialPointDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMapNearbyUserDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMapRescuerDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMapSosDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMaterialMarkerResponseBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteMapInfoBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteMarkerBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanBean
import cn.solmeza.tanxian.app.data.model.HomeRecommendBean
import cn.solmeza.tanxian.app.data.model.HomeRescuerTeamMapBean
import cn.solmeza.tanxian.app.data.model.HomeSearchParkBean
import cn.solmeza.tanxian.app.data.model.HomeUnreadBean
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.data.model.MineAboutBean
import cn.solmeza.tanxian.app.data.model.MineBannerItemBean
import cn.solmeza.tanxian.app.data.model.MineExplorationArchivePageBean
import cn.solmeza.tanxian.app.data.model.MineExplorationDetailBean
import cn.solmeza.tanxian.app.data.model.MineIntegralRecordBean
import cn.solmeza.tanxian.app.data.model.MineInviteListBean
import cn.solmeza.tanxian.app.data.model.MineLuckyDrawInfoBean
import cn.solmeza.tanxian.app.data.model.MineReportingBean
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.data.model.MineSignInRewardBean
import cn.solmeza.tanxian.app.data.model.MineSignInStatusBean
import cn.solmeza.tanxian.app.data.model.MineUserCenterBean
import cn.solmeza.tanxian.app.data.model.MineUserInfoBean
import cn.solmeza.tanxian.app.data.model.MineVerificationBean
import cn.solmeza.tanxian.app.data.model.OcrExplanationBean
import cn.solmeza.tanxian.app.data.model.OfficeMessageCategoryBean
import cn.solmeza.tanxian.app.data.model.OfficeMessageDetailItemBean
import cn.solmeza.tanxian.app.data.model.OperationRecordsBean
import cn.solmeza.tanxian.app.data.model.OssUploadTokenBean
import cn.solmeza.tanxian.app.data.model.ReliefDataBean
import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean
import cn.solmeza.tanxian.app.data.model.ReportingCarListBean
import cn.solmeza.tanxian.app.data.model.ReportingCertificateBean
import cn.solmeza.tanxian.app.data.model.ReportingCheckQrcodeBean
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.app.data.model.ReportingGuidanceOpinionsBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgAgreementBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgVerificationDetailBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonInfoViewBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonVerificationDetailBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean
import cn.solmeza.tanxian.app.data.model.ReportingPlanBean
import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean
import cn.solmeza.tanxian.app.data.model.ReportingSupplementPersonBean
import cn.solmeza.tanxian.app.data.model.ReportingVerificationDetailBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyCarBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyMaterialBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPersonBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanBean
import cn.solmeza.tanxian.app.data.model.RescueApplyResultBean
import cn.solmeza.tanxian.app.data.model.RescueAreaBean
import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean
import cn.solmeza.tanxian.app.data.model.RescuerConfigBean
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.data.model.RescuerTeamIndexBean
import cn.solmeza.tanxian.app.data.model.RescuerTeamRescuerInfoBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteListBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteDetailBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean
import cn.solmeza.tanxian.app.data.model.SafetyClassBean
import cn.solmeza.tanxian.app.data.model.SafetyClassDetailBean
import cn.solmeza.tanxian.app.data.model.SmsKeyTokenBean
import cn.solmeza.tanxian.app.data.model.SosSituationBean
import cn.solmeza.tanxian.app.data.model.SosUpdateBean
import cn.solmeza.tanxian.app.data.model.ThreeAgreementBean
import cn.solmeza.tanxian.app.data.model.VersionInfoBean
import cn.solmeza.tanxian.app.data.model.WelcomeConfigBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppApiService {
    @FormUrlEncoded
    @POST("member_center/v2/user/user_login_sms_login")
    suspend fun loginCodeNew(
        @Field("invite_code") inviteCode: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
    ): ApiEnvelope<LoginSessionBean>

    /**
     * The payload is kept as a raw JsonObject rather than a bean, so callers read its keys by name
     * and must handle absent ones themselves.
     */
    @FormUrlEncoded
    @POST("member_center/v1/user/user_login_sms_send")
    suspend fun sendSmsCodeNew(
        @Field("token") token: String,
        @Field("phone") phone: String,
    ): ApiEnvelope<JsonObject>

    /**
     * Takes no arguments and posts no form fields; the returned SmsKeyTokenBean is the only input
     * from this call.
     */
    @POST("api/v3/verify_code")
    suspend fun sendSmsGetKeyCode(): ApiEnvelope<SmsKeyTokenBean>

    /**
     * The only identity sent is login_token; the server's answer is decoded into
     * OssUploadTokenBean.
     */
    @FormUrlEncoded
    @POST("member_center/v2/user/oss_upload_token")
    suspend fun getOssUploadToken(
        @Field("login_token") loginToken: String,
    ): ApiEnvelope<OssUploadTokenBean>

    @POST("api/v4/customer_service_config")
    suspend fun getCustomerServiceConfig(): ApiEnvelope<CustomerServiceConfigBean>
    /**
     * The first-screen payload stays an untyped JsonObject, so its shape is checked by whoever
     * reads it, not at decode time.
     */
    @POST("api/v3/first_screen")
    suspend fun firstScreen(): ApiEnvelope<JsonObject>

    /**
     * The type string selects which agreement list comes back; the result is a list, so an empty
     * array is a valid answer rather than an error.
     */
    @FormUrlEncoded
    @POST("api/v3/one_page")
    suspend fun getAgreement(
        @Field("type") type: String,
    ): ApiEnvelope<List<AgreementItemBean>>

    @POST("api/v3/check_version")
    suspend fun checkVersion(): ApiEnvelope<VersionInfoBean>

    /**
     * The sign-in, lottery and banner calls in this group each send only login_token and differ
     * just in path and decoded class.
     */
    @FormUrlEncoded
    @POST("api/v3/user/sign_info")
    suspend fun getMineSignInStatus(
        @Field("login_token") token: String,
    ): ApiEnvelope<MineSignInStatusBean>

    @FormUrlEncoded
    @POST("api/v3/lottery_info")
    suspend fun getMineLuckyDrawInfo(
        @Field("login_token") token: String,
    ): ApiEnvelope<MineLuckyDrawInfoBean>

    @FormUrlEncoded
    @POST("api/v3/nine_banner")
    suspend fun getMineNineBanner(
        @Field("login_token") token: String,
    ): ApiEnvelope<List<MineBannerItemBean>>

    @FormUrlEncoded
    @POST("api/v3/user/sign_integral")
    suspend fun signMineIntegral(
        @Field("login_token") token: String,
    ): ApiEnvelope<MineSignInRewardBean>

    /**
     * The result is a JsonElement, which can be an object, array, primitive or JSON null, so
     * callers must test its kind before reading it.
     */
    @FormUrlEncoded
    @POST("api/v3/lottery_join")
    suspend fun joinMineLuckyDraw(
        @Field("login_token") token: String,
    ): ApiEnvelope<JsonElement>

    @FormUrlEncoded
    @POST("member_center/v1/user/login_user_info")
    suspend fun getLoginUserInfo(
        @Field("login_token") token: String,
    ): ApiEnvelope<MineUserInfoBean>

    /**
     * Paging is page plus limit. The word field is always present, even when it is empty, because
     * it is a non-null String.
     */
    @FormUrlEncoded
    @POST("api/v3/article/safe_list")
    suspend fun getSafetyClassList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("word") word: String,
    ): ApiEnvelope<List<SafetyClassBean>>

    /**
     * The same article/info path is declared again as getCommunityArticleDetail. Both send only
     * id, and the reply is decoded as SafetyClassDetailBean here but as CommunityArticleDetailBean
     * there.
     */
    @FormUrlEncoded
    @POST("api/v3/article/info")
    suspend fun getSafetyClassDetail(
        @Field("id") id: Int,
    ): ApiEnvelope<SafetyClassDetailBean>

    /**
     * The category is sent as a String in cate, alongside page and limit for paging.
     */
    @FormUrlEncoded
    @POST("api/v3/message_mine")
    suspend fun getOfficeMessageDetailList(
        @Field("cate") cate: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<List<OfficeMessageDetailItemBean>>

    /**
     * This call posts no fields and decodes a list of message categories.
     */
    @POST("api/v3/msssage_type_list")
    suspend fun getOfficeMessageCategories(): ApiEnvelope<List<OfficeMessageCategoryBean>>

    @POST("api/v3/about")
    suspend fun getMineAboutInfo(): ApiEnvelope<MineAboutBean>

    /**
     * The uid is sent as text and the payload is a plain String. Callers get no structured result
     * beyond the envelope.
     */
    @FormUrlEncoded
    @POST("api/v4/user_feedback")
    suspend fun submitUserFeedback(
        @Field("content") content: String,
        @Field("uid") uid: String,
    ): ApiEnvelope<String>

    /**
     * The payload is typed Any, so nothing typed comes back. Callers that need fields would have
     * to inspect the object themselves.
     */
    @FormUrlEncoded
    @POST("member_center/v1/user/cancel_account")
    suspend fun cancelMineAccount(
        @Field("login_token") token: String,
    ): ApiEnvelope<Any>

    /**
     * Sends the image as a URL string in the img field, not as uploaded bytes, so the image must
     * already be reachable at that address.
     */
    @FormUrlEncoded
    @POST("api/v4/ocrExplanation")
    suspend fun ocrExplanation(
        @Field("img") imageUrl: String,
    ): ApiEnvelope<OcrExplanationBean>

    @POST("api/v4/certificate")
    suspend fun getReportingCertificate(): ApiEnvelope<ReportingCertificateBean>

    @POST("api/v4/user_center")
    suspend fun getMineUserCenter(): ApiEnvelope<MineUserCenterBean>

    @FormUrlEncoded
    @POST("api/v4/myCheck")
    suspend fun getMineVerificationList(
        @Field("status") status: Int,
        @Field("type") type: Int?,
    ): ApiEnvelope<MineVerificationBean>

    /**
     * This method shares the getPersonDetail path and its three fields with
     * getReportingPersonVerificationDetail below. The only difference is the class the reply is
     * decoded into, so the caller must pick the method whose class matches the detail it
     * requested.
     */
    @FormUrlEncoded
    @POST("api/v4/getPersonDetail")
    suspend fun getReportingOrgVerificationDetail(
        @Field("code") code: String,
        @Field("type") type: Int,
        @Field("pid") pid: Int,
    ): ApiEnvelope<ReportingOrgVerificationDetailBean>

    /**
     * The request is identical to getReportingOrgVerificationDetail; the reply is decoded as
     * ReportingPersonVerificationDetailBean instead.
     */
    @FormUrlEncoded
    @POST("api/v4/getPersonDetail")
    suspend fun getReportingPersonVerificationDetail(
        @Field("code") code: String,
        @Field("type") type: Int,
        @Field("pid") pid: Int,
    ): ApiEnvelope<ReportingPersonVerificationDetailBean>

    /**
     * Takes only the code and returns the checklist decoded as ReportingVerificationDetailBean.
     */
    @FormUrlEncoded
    @POST("api/v4/checkList")
    suspend fun getReportingVerificationDetail(
        @Field("code") code: String,
    ): ApiEnvelope<ReportingVerificationDetailBean>

    /**
     * The four myApplyDetail methods differ only in their default type (1 to 4) and result class.
     * The default is what pairs each method with its bean: calling this one with just a code sends
     * code=…&type=1. Passing a different type still decodes the reply into
     * ReportingViewOnlyPlanBean.
     */
    @FormUrlEncoded
    @POST("api/v4/myApplyDetail")
    suspend fun getReportingViewOnlyPlanDetail(
        @Field("code") code: String,
        @Field("type") type: Int = 1,
    ): ApiEnvelope<ReportingViewOnlyPlanBean>

    /**
     * With the default argument, this sends type=2 and decodes ReportingViewOnlyCarBean.
     */
    @FormUrlEncoded
    @POST("api/v4/myApplyDetail")
    suspend fun getReportingViewOnlyCarDetail(
        @Field("code") code: String,
        @Field("type") type: Int = 2,
    ): ApiEnvelope<ReportingViewOnlyCarBean>

    /**
     * With the default argument, this sends type=3 and decodes ReportingViewOnlyPersonBean.
     */
    @FormUrlEncoded
    @POST("api/v4/myApplyDetail")
    suspend fun getReportingViewOnlyPersonDetail(
        @Field("code") code: String,
        @Field("type") type: Int = 3,
    ): ApiEnvelope<ReportingViewOnlyPersonBean>

    /**
     * With the default argument, this sends type=4 and decodes ReportingViewOnlyMaterialBean.
     */
    @FormUrlEncoded
    @POST("api/v4/myApplyDetail")
    suspend fun getReportingViewOnlyMaterialDetail(
        @Field("code") code: String,
        @Field("type") type: Int = 4,
    ): ApiEnvelope<ReportingViewOnlyMaterialBean>

    /**
     * Sends code and id, and returns a list of ThreeAgreementBean.
     */
    @FormUrlEncoded
    @POST("api/v4/threeAgreement")
    suspend fun getThreeAgreement(
        @Field("code") code: String,
        @Field("id") id: Int,
    ): ApiEnvelope<List<ThreeAgreementBean>>

    /**
     * Takes only the code, and its payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/v4/remindUser")
    suspend fun remindReportingUsers(
        @Field("code") code: String,
    ): ApiEnvelope<Any>

    /**
     * type is nullable. When it is null, only code and id are posted.
     */
    @FormUrlEncoded
    @POST("api/v4/fileConfirm")
    suspend fun confirmReportingFile(
        @Field("code") code: String,
        @Field("id") id: Int,
        @Field("type") type: String?,
    ): ApiEnvelope<Any>

    /**
     * The lifecycle calls for one reporting, from here to endMineReportingAdventure, each post
     * only the code and decode ReportingCommonBean. The exception is changeReportingInstitution,
     * whose payload is untyped. No call here enforces an order between them.
     */
    @FormUrlEncoded
    @POST("api/v4/submitApply")
    suspend fun submitMineReporting(
        @Field("code") code: String,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    @FormUrlEncoded
    @POST("api/v4/cancelApply")
    suspend fun cancelMineReporting(
        @Field("code") code: String,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    /**
     * Sends only the code, like its neighbours, but leaves the payload as Any.
     */
    @FormUrlEncoded
    @POST("api/v4/changeInstitution")
    suspend fun changeReportingInstitution(
        @Field("code") code: String,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v4/myAdventureCancel")
    suspend fun withdrawMineReporting(
        @Field("code") code: String,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    @FormUrlEncoded
    @POST("api/v4/myAdventureStatusDel")
    suspend fun deleteMineReporting(
        @Field("code") code: String,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    @FormUrlEncoded
    @POST("api/v4/endAdventure")
    suspend fun endMineReportingAdventure(
        @Field("code") code: String,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    /**
     * This call posts no fields; the whole draft list arrives in one DraftListBean.
     */
    @POST("api/v4/draftList")
    suspend fun getAdventureDraftList(): ApiEnvelope<DraftListBean>

    /**
     * Drafts are deleted by numeric id alone, with no reporting code attached.
     */
    @FormUrlEncoded
    @POST("api/v4/draftDel")
    suspend fun deleteAdventureDraft(
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    /**
     * Shares the getAdventureType path with getAdventureTypes. Sending an id makes this variant
     * decode a single AdventureTypeBean, while the no-argument variant below decodes a list.
     */
    @FormUrlEncoded
    @POST("api/v4/getAdventureType")
    suspend fun getAdventureTypeById(
        @Field("id") id: Int,
    ): ApiEnvelope<AdventureTypeBean>

    /**
     * Posts no fields and expects a JSON array of types. The same path with an id is decoded as
     * one object by getAdventureTypeById.
     */
    @POST("api/v4/getAdventureType")
    suspend fun getAdventureTypes(): ApiEnvelope<List<AdventureTypeBean>>

    @POST("api/v4/getAdventureCity")
    suspend fun getAdventureCity(): ApiEnvelope<List<AdventureCityBean>>

    /**
     * Routes are requested per county, and the id goes out as county_id.
     */
    @FormUrlEncoded
    @POST("api/v4/getAdventureRoute")
    suspend fun getAdventureRoute(
        @Field("county_id") countyId: Int,
    ): ApiEnvelope<List<AdventureAreaRouteBean>>

    /**
     * Reads the plan step for a code via adventureSave1One. The companion saveReportingPlan writes
     * to adventureSave1 with the full set of plan fields.
     */
    @FormUrlEncoded
    @POST("api/v4/adventureSave1One")
    suspend fun getReportingPlan(
        @Field("code") code: String,
    ): ApiEnvelope<ReportingPlanBean>

    /**
     * Here id is a String, while getReportingCar takes an Int. Both are sent as text, so id "7"
     * and id 7 produce the same id=7 field.
     */
    @FormUrlEncoded
    @POST("api/v4/carList2")
    suspend fun getReportingCarList(
        @Field("code") code: String,
        @Field("id") id: String,
    ): ApiEnvelope<ReportingCarListBean>

    /**
     * Fetches one vehicle entry for the code and id, decoded as ReportingCarItemBean.
     */
    @FormUrlEncoded
    @POST("api/v4/adventureSave2One")
    suspend fun getReportingCar(
        @Field("code") code: String,
        @Field("id") id: Int,
    ): ApiEnvelope<ReportingCarItemBean>

    /**
     * Shares personList3 with getReportingPersonnel. Because form encoding turns both the String
     * id and the Int id into the same text, id "5" here and 5 there send identical bodies. Only
     * the decoded class differs: a list bean here, a single item there.
     */
    @FormUrlEncoded
    @POST("api/v4/personList3")
    suspend fun getReportingPersonnelList(
        @Field("cate") cate: Int,
        @Field("code") code: String,
        @Field("id") id: String,
    ): ApiEnvelope<ReportingPersonnelBean>

    /**
     * The request matches getReportingPersonnelList; the reply is decoded as one
     * ReportingPersonnelItemBean.
     */
    @FormUrlEncoded
    @POST("api/v4/personList3")
    suspend fun getReportingPersonnel(
        @Field("cate") cate: Int,
        @Field("code") code: String,
        @Field("id") id: Int,
    ): ApiEnvelope<ReportingPersonnelItemBean>

    /**
     * Sends code and id, and returns a view bean for one person.
     */
    @FormUrlEncoded
    @POST("api/v4/personInfo")
    suspend fun getReportingPersonInfo(
        @Field("code") code: String,
        @Field("id") id: Int,
    ): ApiEnvelope<ReportingPersonInfoViewBean>

    /**
     * Reads the supplementary data for a person. saveReportingSupplementPerson writes the same
     * kind of data to the path without the One suffix.
     */
    @FormUrlEncoded
    @POST("api/v4/supplementPersonOne")
    suspend fun getReportingSupplementPerson(
        @Field("code") code: String,
        @Field("id") id: Int,
    ): ApiEnvelope<ReportingSupplementPersonBean>

    /**
     * Reads the organisation step for a code. The write side is saveReportingOrg.
     */
    @FormUrlEncoded
    @POST("api/v4/adventureSaveInst3One")
    suspend fun getReportingOrg(
        @Field("code") code: String,
    ): ApiEnvelope<ReportingOrgBean>

    /**
     * Only cate is sent, with no reporting code, so the guidance depends on category alone.
     */
    @FormUrlEncoded
    @POST("api/v4/guidance")
    suspend fun getReportingGuidance(
        @Field("cate") cate: Int,
    ): ApiEnvelope<ReportingGuidanceOpinionsBean>

    /**
     * code is nullable, so a null code posts an empty form, with the field omitted.
     */
    @FormUrlEncoded
    @POST("api/v4/agreement2")
    suspend fun getReportingOrgAgreement(
        @Field("code") code: String?,
    ): ApiEnvelope<ReportingOrgAgreementBean>

    /**
     * Sends only the code and returns ReportingCommonBean.
     */
    @FormUrlEncoded
    @POST("api/v4/checkAll")
    suspend fun checkReportingAll(
        @Field("code") code: String,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    /**
     * In the four check calls, status is always sent. comment and imgs are nullable and are
     * dropped from the body when null. This call and checkReportingOrg also identify the item by
     * id, and the org variant adds type.
     */
    @FormUrlEncoded
    @POST("api/v4/checkCar")
    suspend fun checkReportingCar(
        @Field("code") code: String,
        @Field("status") status: Int,
        @Field("comment") comment: String?,
        @Field("imgs") imgs: String?,
        @Field("id") id: Int,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    /**
     * The plan check carries no id, since it acts on the code as a whole.
     */
    @FormUrlEncoded
    @POST("api/v4/checkPlan")
    suspend fun checkReportingPlan(
        @Field("code") code: String,
        @Field("status") status: Int,
        @Field("comment") comment: String?,
        @Field("imgs") imgs: String?,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    /**
     * This is the only check call that sends both id and type with status.
     */
    @FormUrlEncoded
    @POST("api/v4/checkOrg")
    suspend fun checkReportingOrg(
        @Field("code") code: String,
        @Field("status") status: Int,
        @Field("comment") comment: String?,
        @Field("imgs") imgs: String?,
        @Field("id") id: Int,
        @Field("type") type: Int,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    /**
     * Same shape as checkReportingPlan, posted to the logistics path.
     */
    @FormUrlEncoded
    @POST("api/v4/checkLogistics")
    suspend fun checkReportingLogistics(
        @Field("code") code: String,
        @Field("status") status: Int,
        @Field("comment") comment: String?,
        @Field("imgs") imgs: String?,
    ): ApiEnvelope<cn.solmeza.tanxian.app.data.model.ReportingCommonBean>

    /**
     * The operation log is addressed by the same code, type and pid triple that getPersonDetail
     * uses.
     */
    @FormUrlEncoded
    @POST("api/v4/checkLog")
    suspend fun getOperationRecords(
        @Field("code") code: String,
        @Field("type") type: Int,
        @Field("pid") pid: Int,
    ): ApiEnvelope<OperationRecordsBean>

    /**
     * A null code is omitted rather than sent empty, both here and in the next two calls.
     */
    @FormUrlEncoded
    @POST("api/v4/checkCarList")
    suspend fun getCheckCarList(
        @Field("code") code: String?,
    ): ApiEnvelope<CheckCarListBean>

    @FormUrlEncoded
    @POST("api/v4/checkOrgList")
    suspend fun getCheckOrgList(
        @Field("code") code: String?,
    ): ApiEnvelope<CheckOrgListBean>

    @FormUrlEncoded
    @POST("api/v4/checkQrcode")
    suspend fun checkReportingQrcode(
        @Field("code") code: String?,
    ): ApiEnvelope<ReportingCheckQrcodeBean>

    /**
     * Note the field order pid then type. Order does not matter on the wire, since the server
     * reads fields by name.
     */
    @FormUrlEncoded
    @POST("api/v4/scopeNamePhone")
    suspend fun getReportingScopeNamePhone(
        @Field("code") code: String,
        @Field("pid") pid: Int,
        @Field("type") type: Int,
    ): ApiEnvelope<ReportingScopeNamePhoneBean>

    /**
     * Every field is a non-null String, so each is always present, even if empty. Numeric and date
     * values such as city_id, mileage, start_date and end_date must be formatted into text by the
     * caller before this call.
     */
    @FormUrlEncoded
    @POST("api/v4/adventureSave1")
    suspend fun saveReportingPlan(
        @Field("code") code: String,
        @Field("cate") cate: String,
        @Field("institution") institution: String,
        @Field("city_id") cityId: String,
        @Field("area_id") areaId: String,
        @Field("title") title: String,
        @Field("link_name") linkName: String,
        @Field("link_phone") linkPhone: String,
        @Field("purpose") purpose: String,
        @Field("safety_measures") safetyMeasures: String,
        @Field("safety_img") safetyImg: String,
        @Field("start_name") startName: String,
        @Field("end_name") endName: String,
        @Field("regions") regions: String,
        @Field("mileage") mileage: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("scheduling") scheduling: String,
    ): ApiEnvelope<ReportingCommonBean>

    /**
     * The vehicle id is a String here, so creating or updating depends on what the caller puts in
     * it. As with the plan save, all fields are always sent.
     */
    @FormUrlEncoded
    @POST("api/v4/adventureSave2")
    suspend fun saveReportingVehicle(
        @Field("code") code: String,
        @Field("id") id: String,
        @Field("cate") cate: String,
        @Field("car_brand") carBrand: String,
        @Field("plate_number") plateNumber: String,
        @Field("car_type") carType: String,
        @Field("drive") drive: String,
        @Field("tire") tire: String,
        @Field("tire_number") tireNumber: String,
        @Field("is_radi") isRadi: String,
        @Field("modify_remark") modifyRemark: String,
        @Field("modify_url") modifyUrl: String,
    ): ApiEnvelope<ReportingCommonBean>

    /**
     * The person id is an Int, and all other details are required Strings. A caller with no value
     * must pass an empty string, which is still posted.
     */
    @FormUrlEncoded
    @POST("api/v4/supplementPerson")
    suspend fun saveReportingSupplementPerson(
        @Field("code") code: String,
        @Field("id") id: Int,
        @Field("card_id") cardId: String,
        @Field("is_insure") isInsure: String,
        @Field("patient_history") patientHistory: String,
        @Field("certificate") certificate: String,
        @Field("contact_name") contactName: String,
        @Field("contact_number") contactNumber: String,
    ): ApiEnvelope<ReportingCommonBean>

    /**
     * Both cate and role are Ints and are sent as their decimal text, so role=2 goes out as
     * role=2.
     */
    @FormUrlEncoded
    @POST("api/v4/adventureSave3")
    suspend fun saveReportingPersonnel(
        @Field("cate") cate: Int,
        @Field("code") code: String,
        @Field("id") id: String,
        @Field("role") role: Int,
        @Field("real_name") realName: String,
        @Field("phone") phone: String,
    ): ApiEnvelope<ReportingCommonBean>

    /**
     * Vehicles and personnel are deleted by id alone, without the reporting code.
     */
    @FormUrlEncoded
    @POST("api/v4/carDel2")
    suspend fun deleteReportingCar(
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v4/personDel3")
    suspend fun deleteReportingPersonnel(
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    /**
     * pledge_id is the only numeric field in the organisation save; the rest are Strings that are
     * always posted.
     */
    @FormUrlEncoded
    @POST("api/v4/adventureSaveInst3")
    suspend fun saveReportingOrg(
        @Field("cate") cate: Int,
        @Field("code") code: String,
        @Field("institution") institution: String,
        @Field("credit_code") creditCode: String,
        @Field("address") address: String,
        @Field("business") business: String,
        @Field("declaration") declaration: String,
        @Field("institution_img") institutionImg: String,
        @Field("pledge_id") pledgeId: Int,
    ): ApiEnvelope<ReportingCommonBean>

    /**
     * city is an Int while project and word are Strings, so an empty filter goes out as an empty
     * field, not as a missing one.
     */
    @FormUrlEncoded
    @POST("api/v3/adventure_search")
    suspend fun searchHomeAdventures(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("city") city: Int,
        @Field("project") project: String,
        @Field("word") word: String,
    ): ApiEnvelope<HomeAdventureListBean>

    @FormUrlEncoded
    @POST("api/v3/adventure_place_detail")
    suspend fun getHomeAdventureDetail(
        @Field("id") id: Int,
    ): ApiEnvelope<HomeAdventureDetailBean>

    /**
     * Doubles are form-encoded with their toString form, so lat 30.5 is sent as 30.5. A value
     * below 0.001, such as 0.0001, is sent in scientific form as 1.0E-4.
     */
    @FormUrlEncoded
    @POST("api/v3/park_search")
    suspend fun searchHomeParks(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("city") city: Int,
        @Field("word") word: String,
        @Field("sort") sort: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
    ): ApiEnvelope<List<HomeSearchParkBean>>

    /**
     * The time filter is free text, and keyword is always sent even when empty.
     */
    @FormUrlEncoded
    @POST("api/v3/exploration_archive")
    suspend fun getMineExplorationArchive(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("time") time: String,
        @Field("keyword") keyword: String,
    ): ApiEnvelope<MineExplorationArchivePageBean>

    /**
     * Exploration records use a Long id, unlike the Int ids elsewhere, so callers must not narrow
     * it.
     */
    @FormUrlEncoded
    @POST("api/v3/exploration_info")
    suspend fun getMineExplorationDetail(
        @Field("id") id: Long,
    ): ApiEnvelope<MineExplorationDetailBean>

    /**
     * Removal uses the same Long id and returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/v3/exploration_remove")
    suspend fun removeMineExplorationArchive(
        @Field("id") id: Long,
    ): ApiEnvelope<Any>

    /**
     * Only the route id is sent, as a String; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/v3/route_visit_save")
    suspend fun saveRoadBookRouteVisit(
        @Field("id") id: String,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v3/route_info")
    suspend fun getRoadBookRouteDetail(
        @Field("id") id: String,
    ): ApiEnvelope<RoadBookRouteDetailBean>

    /**
     * The note request also carries the caller's lat and lng as Doubles.
     */
    @FormUrlEncoded
    @POST("api/v3/note_info")
    suspend fun getRoadBookRouteNoteDetail(
        @Field("id") id: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
    ): ApiEnvelope<RoadBookRouteNoteBean>

    @FormUrlEncoded
    @POST("api/v3/route_note_del")
    suspend fun deleteRoadBookRouteNote(
        @Field("id") id: String,
    ): ApiEnvelope<Any>

    /**
     * The rescuer agreement is chosen by a String type, and the reply is a single bean. The team
     * variant below returns a list per uid.
     */
    @FormUrlEncoded
    @POST("api/v4/rescuer/getAgreement")
    suspend fun getRescuerAgreement(
        @Field("type") type: String,
    ): ApiEnvelope<RescuerAgreementBean>

    /**
     * The team is selected by its tid field alone.
     */
    @FormUrlEncoded
    @POST("api/v4/rescuer_team/index")
    suspend fun getRescuerTeamIndex(
        @Field("tid") tid: Int,
    ): ApiEnvelope<RescuerTeamIndexBean>

    @FormUrlEncoded
    @POST("api/v4/rescuer_team/rescuerInfo")
    suspend fun getRescuerTeamRescuerInfo(
        @Field("uid") uid: Int,
    ): ApiEnvelope<RescuerTeamRescuerInfoBean>

    /**
     * uid is nullable, and a null uid is left out, so only type is posted.
     */
    @FormUrlEncoded
    @POST("api/v4/rescuer_team/confirmAgreementTime")
    suspend fun confirmRescuerTeamAgreementTime(
        @Field("uid") uid: Int?,
        @Field("type") type: Int,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v4/rescuer_team/getAgreement")
    suspend fun getRescuerTeamAgreementList(
        @Field("uid") uid: Int,
    ): ApiEnvelope<List<RescuerAgreementBean>>

    /**
     * The three calls here post no fields and decode one bean each.
     */
    @POST("api/v4/home_recommend")
    suspend fun homeRecommend(): ApiEnvelope<HomeRecommendBean>

    @POST("api/v4/rescuer/rescuerConfig")
    suspend fun getRescuerConfig(): ApiEnvelope<RescuerConfigBean>

    @POST("api/v4/rescuer/rescuerInfo")
    suspend fun homeRescuerInfo(): ApiEnvelope<RescuerInfoBean>

    @FormUrlEncoded
    @POST("api/v4/rescuer/index")
    suspend fun submitRescueApply(
        @FieldMap params: @JvmSuppressWildcards Map<String, Any>,
    ): ApiEnvelope<RescueApplyResultBean>

    /**
     * Both calls post nothing; the SOS initial state and the area list come back whole.
     */
    @POST("api/v4/rescuer/getArea")
    suspend fun getRescueArea(): ApiEnvelope<List<RescueAreaBean>>

    @POST("api/v4/sos_initial")
    suspend fun fetchSosInitial(): ApiEnvelope<SosSituationBean>

    /**
     * The wire keys tp and mrk carry the type and mark parameters. Unlike most location calls, lng
     * and lat are Strings, so the caller decides their formatting.
     */
    @FormUrlEncoded
    @POST("api/v4/sos_update")
    suspend fun updateSosState(
        @Field("lng") lng: String,
        @Field("lat") lat: String,
        @Field("tp") type: String,
        @Field("mrk") mark: String,
    ): ApiEnvelope<SosUpdateBean>

    /**
     * The SOS id goes out as sid, and closeReason as cr.
     */
    @FormUrlEncoded
    @POST("api/v4/sos_cancel")
    suspend fun cancelSosCall(
        @Field("sid") sid: String,
        @Field("cr") closeReason: String,
    ): ApiEnvelope<Any>

    /**
     * This call and getMineRescuerSosList share paging and result type, differing only in path.
     */
    @FormUrlEncoded
    @POST("api/v3/sos_me")
    suspend fun getMineRescueList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<List<MineRescueItemBean>>

    @FormUrlEncoded
    @POST("api/v3/recever_sos_list")
    suspend fun getMineRescuerSosList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<List<MineRescueItemBean>>

    /**
     * Carries two rating pairs at once: score with body, and app_score with app_body. Both pairs
     * are always sent.
     */
    @FormUrlEncoded
    @POST("api/v3/sos_reply")
    suspend fun submitMineRescueReply(
        @Field("id") id: String,
        @Field("score") score: Int,
        @Field("body") body: String,
        @Field("app_score") appScore: Int,
        @Field("app_body") appBody: String,
    ): ApiEnvelope<String>

    /**
     * The three image slots are non-null Strings. A caller with fewer images fills the rest with
     * empty strings, which are still posted.
     */
    @FormUrlEncoded
    @POST("api/v3/rescuer_sos_cancel")
    suspend fun cancelMineRescueAsRescuer(
        @Field("sid") sid: String,
        @Field("mark") mark: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("img1") img1: String,
        @Field("img2") img2: String,
        @Field("img3") img3: String,
    ): ApiEnvelope<Any>

    /**
     * Posts a single sid field and returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/v4/setSpreadUID")
    suspend fun setMineSpreadUid(
        @Field("sid") sid: String,
    ): ApiEnvelope<Any>

    /**
     * The app switch reply is decoded into CommunityPublishSwitchBean.
     */
    @POST("api/v3/app_switch")
    suspend fun getAppSwitch(): ApiEnvelope<CommunityPublishSwitchBean>

    /**
     * time is a Long and is sent as its decimal text. All four fields are required, and the reply
     * is decoded as AppTokenBean.
     */
    @FormUrlEncoded
    @POST("content_center/v1/auth/token")
    suspend fun getContentAuthToken(
        @Field("appid") appId: String,
        @Field("time") time: Long,
        @Field("client") client: String,
        @Field("code") code: String,
    ): ApiEnvelope<AppTokenBean>

    /**
     * The three community list and search calls return raw JsonElement. Their item parsing happens
     * after the call, not at decode time.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/list")
    suspend fun getCommunityList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("province") province: Int,
        @Field("sort") sort: Int,
    ): ApiEnvelope<JsonElement>

    @FormUrlEncoded
    @POST("api/v3/comm/search")
    suspend fun searchCommunity(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("cate") cate: String,
        @Field("word") word: String,
    ): ApiEnvelope<JsonElement>

    @FormUrlEncoded
    @POST("api/v3/comm/topic_list")
    suspend fun getCommunityTopicList(
        @Field("word") word: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<JsonElement>

    /**
     * List fields are expanded to one repeated entry per element. For example, images ["a","b"]
     * becomes images[]=a&images[]=b, with the brackets URL-encoded. An empty list adds no images[]
     * key at all, while the scalar fields are always sent.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/save")
    suspend fun saveCommunityPost(
        @Field("login_token") loginToken: String,
        @Field("id") id: Int,
        @Field("cate") cate: Int,
        @Field("cover") cover: String,
        @Field("size") size: String,
        @Field("title") title: String,
        @Field("lng") lng: Double,
        @Field("lat") lat: Double,
        @Field("body") body: String,
        @Field("images[]") images: List<String>,
        @Field("video") video: String,
        @Field("topics[]") topics: List<String>,
        @Field("users[]") users: List<String>,
        @Field("vote[]") vote: List<String>,
    ): ApiEnvelope<Any>

    /**
     * Fetches a post by id, without a login token.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/info")
    suspend fun getCommunityDetail(
        @Field("id") id: Int,
    ): ApiEnvelope<CommunityDetailBean>

    /**
     * Collecting and liking each send login_token and the post id, and return an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/collect")
    suspend fun collectCommunity(
        @Field("login_token") loginToken: String,
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v3/comm/like")
    suspend fun likeCommunity(
        @Field("login_token") loginToken: String,
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    /**
     * Takes no arguments and decodes CommunityConfigBean.
     */
    @POST("api/v3/comm/config")
    suspend fun getCommunityConfig(): ApiEnvelope<CommunityConfigBean>

    /**
     * Shares reply_list and all five fields with getCommunityChildReplies. Only the page class
     * used for decoding differs, so the caller picks the variant matching the level it asked for.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/reply_list")
    suspend fun getCommunityReplies(
        @Field("id") id: Int,
        @Field("cate") cate: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("count") count: Int,
    ): ApiEnvelope<CommunityReplyPageBean>

    /**
     * The request is the same as getCommunityReplies; the reply is decoded as
     * CommunityChildReplyPageBean.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/reply_list")
    suspend fun getCommunityChildReplies(
        @Field("id") id: Int,
        @Field("cate") cate: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("count") count: Int,
    ): ApiEnvelope<CommunityChildReplyPageBean>

    /**
     * The reply text goes out in text, whereas article replies use body and content_id.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/reply")
    suspend fun addCommunityReply(
        @Field("login_token") loginToken: String,
        @Field("id") id: Int,
        @Field("cate") cate: Int,
        @Field("text") text: String,
    ): ApiEnvelope<Any>

    /**
     * Deleting needs both the post id and the reply_id, plus cate and the login token.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/reply_delete")
    suspend fun deleteCommunityReply(
        @Field("login_token") loginToken: String,
        @Field("id") id: Int,
        @Field("reply_id") replyId: Int,
        @Field("cate") cate: Int,
    ): ApiEnvelope<Any>

    /**
     * The chosen vote is sent as one String, unlike saveCommunityPost, which posts vote[] as a
     * repeated list.
     */
    @FormUrlEncoded
    @POST("api/v3/comm/vote")
    suspend fun submitCommunityVote(
        @Field("id") id: Int,
        @Field("vote") vote: String,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v3/article/info")
    suspend fun getCommunityArticleDetail(
        @Field("id") id: Int,
    ): ApiEnvelope<CommunityArticleDetailBean>

    /**
     * Article replies address the article by content_id, while the delete call below uses id plus
     * reply_id.
     */
    @FormUrlEncoded
    @POST("api/v3/reply")
    suspend fun addArticleReply(
        @Field("login_token") loginToken: String,
        @Field("content_id") contentId: Int,
        @Field("cate") cate: Int,
        @Field("body") body: String,
    ): ApiEnvelope<Any>

    /**
     * Paging fields match the community reply list, and the reply decodes into the same
     * CommunityReplyPageBean.
     */
    @FormUrlEncoded
    @POST("api/v3/reply_list")
    suspend fun getArticleReplies(
        @Field("content_id") contentId: Int,
        @Field("cate") cate: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("count") count: Int,
    ): ApiEnvelope<CommunityReplyPageBean>

    @FormUrlEncoded
    @POST("api/v3/reply_delete")
    suspend fun deleteArticleReply(
        @Field("login_token") loginToken: String,
        @Field("id") id: Int,
        @Field("reply_id") replyId: Int,
        @Field("cate") cate: Int,
    ): ApiEnvelope<Any>

    /**
     * Both content_center article calls send a token field, rather than the login_token used by
     * the api paths.
     */
    @FormUrlEncoded
    @POST("content_center/v1/article/news_list")
    suspend fun getDiscoverNewsList(
        @Field("token") token: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<List<DiscoverNewsBean>>

    @FormUrlEncoded
    @POST("content_center/v1/article/detail")
    suspend fun getDiscoverNewsDetail(
        @Field("token") token: String,
        @Field("id") id: Int,
    ): ApiEnvelope<DiscoverNewsDetailBean>

    /**
     * Shares article/list and its fields with getArticleList. The two differ only in the bean each
     * list item is decoded into.
     */
    @FormUrlEncoded
    @POST("api/v3/article/list")
    suspend fun getSafetyGuideArticleList(
        @Field("cid") cid: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("order") order: Int,
    ): ApiEnvelope<List<DiscoverSafetyGuideArticleBean>>

    @FormUrlEncoded
    @POST("api/v3/article/list")
    suspend fun getArticleList(
        @Field("cid") cid: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("order") order: Int,
    ): ApiEnvelope<List<DiscoverMasterArticleBean>>

    /**
     * Both calls post no fields.
     */
    @POST("api/v3/relief_datas")
    suspend fun reliefData(): ApiEnvelope<ReliefDataBean>

    @POST("api/v3/ad_welcome")
    suspend fun adWelcome(): ApiEnvelope<WelcomeConfigBean>

    /**
     * Sends the push client id with the user's uid, position and a system string. lat and lng are
     * encoded through Double toString.
     */
    @FormUrlEncoded
    @POST("api/v3/cid")
    suspend fun uploadGetuiClientId(
        @Field("uid") uid: Int,
        @Field("cid") cid: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("system") system: String,
    ): ApiEnvelope<Any>

    /**
     * The system string goes out under the wire key sys, and the payload is a plain String.
     */
    @FormUrlEncoded
    @POST("api/v3/location_push")
    suspend fun reportLocation(
        @Field("sys") system: String,
        @Field("health") health: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
    ): ApiEnvelope<String>

    /**
     * The SOS marker detail is keyed by a String id.
     */
    @FormUrlEncoded
    @POST("api/v3/sos_info")
    suspend fun homeSosMarkerDetail(
        @Field("id") id: String,
    ): ApiEnvelope<HomeMapSosDetailBean>

    /**
     * This is the v3 sos_call with readable field names and a decoded HealthAutoSosBean.
     * submitSosCallRaw posts to the v4 sos_call with different fields.
     */
    @FormUrlEncoded
    @POST("api/v3/sos_call")
    suspend fun submitHealthAutoSos(
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("emergency") emergency: String,
        @Field("body") body: String,
        @Field("people") people: String,
        @Field("mark") mark: String,
        @Field("health") health: String,
    ): ApiEnvelope<HealthAutoSosBean>

    /**
     * Sends a single Int type and returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/v4/is_hide_sex")
    suspend fun updateMineGenderPrivacy(
        @Field("type") type: Int,
    ): ApiEnvelope<Any>

    /**
     * Every profile field is required, so updating one value means resending the others as well.
     * map_invisible is sent as an Int.
     */
    @FormUrlEncoded
    @POST("member_center/v1/user/user_update")
    suspend fun updateMineUserInfo(
        @Field("login_token") token: String,
        @Field("avatar") avatar: String,
        @Field("nickname") nickname: String,
        @Field("contact_name") contactName: String,
        @Field("contact_phone") contactPhone: String,
        @Field("mark") mark: String,
        @Field("map_invisible") mapInvisible: Int,
    ): ApiEnvelope<Any>

    /**
     * The phone-change steps are three independent calls on separate paths. This interface does
     * not enforce any order between them.
     */
    @FormUrlEncoded
    @POST("api/v4/change_phone/send")
    suspend fun sendChangePhoneSmsCode(
        @Field("phone") phone: String,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v4/change_phone/index")
    suspend fun verifyChangePhoneCode(
        @Field("code") code: String,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v4/change_phone/index2")
    suspend fun changeBindPhone(
        @Field("code") code: String,
        @Field("phone") phone: String,
    ): ApiEnvelope<Any>

    /**
     * Both marker-detail calls key on a String id; the rescuer one adds a String type.
     */
    @FormUrlEncoded
    @POST("api/v3/nearby_info")
    suspend fun homeNearbyUserDetail(
        @Field("id") id: String,
    ): ApiEnvelope<HomeMapNearbyUserDetailBean>

    @FormUrlEncoded
    @POST("api/v4/getRescuerOrTeamInfo")
    suspend fun homeRescuerMarkerDetail(
        @Field("id") id: String,
        @Field("type") type: String,
    ): ApiEnvelope<HomeMapRescuerDetailBean>

    /**
     * Pairs login_token with an Int id.
     */
    @FormUrlEncoded
    @POST("api/v3/mine_supplie_detail")
    suspend fun homeMaterialPointDetail(
        @Field("login_token") loginToken: String,
        @Field("id") id: Int,
    ): ApiEnvelope<HomeMapMaterialPointDetailBean>

    /**
     * Mixes a route id, the caller's position and paging in one request.
     */
    @FormUrlEncoded
    @POST("api/v4/route/plan_route")
    suspend fun homeOfficialRoutePlan(
        @Field("id") id: Int,
        @Field("lng") lng: Double,
        @Field("lat") lat: Double,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<HomeOfficialRoutePlanBean>

    @FormUrlEncoded
    @POST("api/v4/route/map_info")
    suspend fun homeOfficialRouteMapInfo(
        @Field("id") id: Int,
    ): ApiEnvelope<HomeOfficialRouteMapInfoBean>

    /**
     * The route, team and marker map calls share lat, lng, zoom and map. homeMapMarkers adds three
     * Int switches, rescuer, user and task.
     */
    @FormUrlEncoded
    @POST("api/v4/route/map")
    suspend fun homeOfficialRouteMap(
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("zoom") zoom: Int,
        @Field("map") map: String,
    ): ApiEnvelope<List<HomeOfficialRouteMarkerBean>>

    @FormUrlEncoded
    @POST("api/v4/rescuer_team/map")
    suspend fun homeRescuerTeamMap(
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("zoom") zoom: Int,
        @Field("map") map: String,
    ): ApiEnvelope<List<HomeRescuerTeamMapBean>>

    /**
     * The three Int fields are always sent, so a caller cannot omit one.
     */
    @FormUrlEncoded
    @POST("api/v4/map_marker")
    suspend fun homeMapMarkers(
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("zoom") zoom: Int,
        @Field("map") map: String,
        @Field("rescuer") rescuer: Int,
        @Field("user") user: Int,
        @Field("task") task: Int,
    ): ApiEnvelope<HomeMapMarkerResponseBean>

    /**
     * Sends open with four Double coordinates under the keys ltx, lty, rbx and rby.
     */
    @FormUrlEncoded
    @POST("api/v3/relief_supplies_list")
    suspend fun homeMaterialMarkers(
        @Field("open") open: Int,
        @Field("ltx") ltx: Double,
        @Field("lty") lty: Double,
        @Field("rbx") rbx: Double,
        @Field("rby") rby: Double,
    ): ApiEnvelope<HomeMaterialMarkerResponseBean>

    /**
     * The AI config is selected by an Int type.
     */
    @FormUrlEncoded
    @POST("api/v4/aiConfig")
    suspend fun homeAiConfig(
        @Field("type") type: Int,
    ): ApiEnvelope<HomeAiConfigBean>

    /**
     * Sends only login_token and decodes HomeUnreadBean.
     */
    @FormUrlEncoded
    @POST("api/v3/home_data")
    suspend fun homeData(
        @Field("login_token") token: String,
    ): ApiEnvelope<HomeUnreadBean>

    /**
     * Returns the raw ResponseBody instead of an envelope, so the caller must parse it and must
     * close it to release the connection. The wire keys egy, eau and che carry the emergency,
     * audioUrl and channel parameters. lng and lat are passed as Strings.
     */
    @FormUrlEncoded
    @POST("api/v4/sos_call")
    suspend fun submitSosCallRaw(
        @Field("lng") lng: String,
        @Field("lat") lat: String,
        @Field("egy") emergency: String,
        @Field("eau") audioUrl: String,
        @Field("che") channel: String,
    ): ResponseBody

    /**
     * Coordinates are Doubles, while mileage and altitude are Floats; both are sent through
     * toString, so 12.5f goes out as 12.5. The track points travel as one pre-serialised String.
     * The payload is a raw JsonElement.
     */
    @FormUrlEncoded
    @POST("api/v3/route_upload_1")
    suspend fun uploadRoadBookRoute(
        @Field("title") title: String,
        @Field("cate") cate: Int,
        @Field("cover") cover: String,
        @Field("difficulty") difficulty: String,
        @Field("start_long") startLong: Double,
        @Field("start_lat") startLat: Double,
        @Field("start_time") startTime: String,
        @Field("end_long") endLong: Double,
        @Field("end_lat") endLat: Double,
        @Field("end_time") endTime: String,
        @Field("mileage") mileage: Float,
        @Field("rise") rise: String,
        @Field("altitude") altitude: Float,
        @Field("summary") summary: String,
        @Field("duration") duration: String,
        @Field("points") points: String,
        @Field("type") type: Int,
    ): ApiEnvelope<JsonElement>

    /**
     * Deleting and publishing a route each send both login_token and token with the route id.
     */
    @FormUrlEncoded
    @POST("api/v3/route_del")
    suspend fun deleteRoadBookMineRoute(
        @Field("login_token") loginToken: String,
        @Field("token") token: String,
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    @FormUrlEncoded
    @POST("api/v3/route_change_type")
    suspend fun publishRoadBookMineRoute(
        @Field("login_token") loginToken: String,
        @Field("token") token: String,
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    /**
     * Edits a note's summary, addressed by both route_id and note_id.
     */
    @FormUrlEncoded
    @POST("api/v3/route_note_data_edit")
    suspend fun editRoadBookRouteNoteData(
        @Field("route_id") routeId: Int,
        @Field("note_id") noteId: Int,
        @Field("summary") summary: String,
    ): ApiEnvelope<Any>

    /**
     * Route edits resend title, cate and summary together; none of them is optional.
     */
    @FormUrlEncoded
    @POST("api/v3/route_data_edit")
    suspend fun editRoadBookRouteData(
        @Field("id") id: Int,
        @Field("title") title: String,
        @Field("cate") cate: Int,
        @Field("summary") summary: String,
    ): ApiEnvelope<Any>

    /**
     * Needs both login_token and token.
     */
    @FormUrlEncoded
    @POST("member_center/v1/route/route_setting")
    suspend fun getRoadBookRouteSettings(
        @Field("login_token") loginToken: String,
        @Field("token") token: String,
    ): ApiEnvelope<RoadBookRouteSettingsBean>

    /**
     * Changes only the summary, but still sends both tokens.
     */
    @FormUrlEncoded
    @POST("api/v3/route_edit_abstract")
    suspend fun editRoadBookRouteSummary(
        @Field("login_token") loginToken: String,
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("summary") summary: String,
    ): ApiEnvelope<Any>

    /**
     * Posts a single Int id and returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/v3/route_apply")
    suspend fun applyRoadBookArchive(
        @Field("id") id: Int,
    ): ApiEnvelope<Any>

    /**
     * Posts no fields and returns the quick inputs as a plain list of Strings.
     */
    @POST("api/v3/route_quick_input")
    suspend fun getRoadBookRouteQuickInputs(): ApiEnvelope<List<String>>

    /**
     * The mine list pages by page alone, with no limit field.
     */
    @FormUrlEncoded
    @POST("member_center/v1/route/mine_list")
    suspend fun getRoadBookMineRoutes(
        @Field("login_token") loginToken: String,
        @Field("token") token: String,
        @Field("page") page: Int,
        @Field("type") type: Int,
    ): ApiEnvelope<RoadBookMineRouteListBean>

    /**
     * The lng parameter is sent under the key long, not lng.
     */
    @FormUrlEncoded
    @POST("api/v3/route_list")
    suspend fun getRoadBookRouteList(
        @Field("lat") lat: Double,
        @Field("long") lng: Double,
        @Field("type") type: Int,
        @Field("page") page: Int,
    ): ApiEnvelope<List<RoadBookRouteBean>>

    /**
     * Search sends only word and page.
     */
    @FormUrlEncoded
    @POST("api/v3/route_search")
    suspend fun searchRoadBookRoutes(
        @Field("word") word: String,
        @Field("page") page: Int,
    ): ApiEnvelope<List<RoadBookRouteBean>>

    /**
     * The type Int selects which subset of reportings is listed.
     */
    @FormUrlEncoded
    @POST("api/v4/myAdventure")
    suspend fun getMineReportingList(
        @Field("type") type: Int,
    ): ApiEnvelope<List<MineReportingBean>>

    /**
     * Both SOS list calls send city as a String, and share their fields and item type with the
     * mine rescue lists.
     */
    @FormUrlEncoded
    @POST("api/v3/sos_list")
    suspend fun getRescueSosList(
        @Field("word") word: String,
        @Field("city") city: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<List<MineRescueItemBean>>

    @FormUrlEncoded
    @POST("api/v3/sos_location_list")
    suspend fun getRescueSosLocationList(
        @Field("word") word: String,
        @Field("city") city: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): ApiEnvelope<List<MineRescueItemBean>>

    /**
     * Sends login_token, page and limit, plus an Int pm field.
     */
    @FormUrlEncoded
    @POST("api/v3/user/integral_list")
    suspend fun getMineIntegralList(
        @Field("login_token") token: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("pm") pm: Int,
    ): ApiEnvelope<List<MineIntegralRecordBean>>

    /**
     * The uid is a String here but an Int in several other calls. Form encoding makes 12 and "12"
     * identical on the wire.
     */
    @FormUrlEncoded
    @POST("api/v4/invite_list")
    suspend fun getMineInviteList(
        @Field("uid") uid: String,
    ): ApiEnvelope<MineInviteListBean>

    /**
     * Heart rate and its bounds are Ints, and the position is Doubles.
     */
    @FormUrlEncoded
    @POST("member_center/v1/user/heart_alarm")
    suspend fun uploadHealthHeartAlarm(
        @Field("login_token") loginToken: String,
        @Field("uid") uid: Int,
        @Field("heart_rate") heartRate: Int,
        @Field("min_rate") minRate: Int,
        @Field("max_rate") maxRate: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
    ): ApiEnvelope<JsonElement>

    /**
     * time is a Long sent as decimal text, and sign is passed through as given. This interface
     * computes neither value.
     */
    @FormUrlEncoded
    @POST("log_center/v1/clent")
    suspend fun uploadWearEngineLog(
        @Field("client") client: String,
        @Field("uid") uid: Int,
        @Field("cate") cate: String,
        @Field("log") log: String,
        @Field("time") time: Long,
        @Field("sign") sign: String,
    ): ApiEnvelope<JsonElement>
}
