/*
 * Runs one of many parameterless actions chosen by kind against a single target, which each branch
 * casts to the type it needs. The branches call map services, run app start-up work, read intent
 * extras and fragment arguments with defaults, create view models, adapters and map controllers,
 * and close or dispose resources. Casting happens at call time, so a target of the wrong type for
 * its kind throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.BaseRoomConnectionManager
import androidx.room.InvalidationTracker
import cn.solmeza.tanxian.app.data.api.AppApiBootstrap
import cn.solmeza.tanxian.app.data.model.CommunityManualTypeBean
import cn.solmeza.tanxian.app.manager.SessionInvalidationCoordinator
import cn.solmeza.tanxian.app.manager.SessionInvalidationReason
import cn.solmeza.tanxian.app.manager.SosPendingRetryManager
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import cn.solmeza.tanxian.app.ui.activity.CommunityTopicActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverNewsDetailActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity
import cn.solmeza.tanxian.app.ui.activity.mine.ChangeBindPhoneActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment
import cn.solmeza.tanxian.app.ui.fragment.MineExplorationReportListFragment
import cn.solmeza.tanxian.app.ui.fragment.MineVerificationListFragment
import cn.solmeza.tanxian.baselib.network.NetworkRuntime
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity
import cn.solmeza.tanxian.baselib.ui.BaseVmFragment
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapController
import cn.solmeza.tanxian.maplib.core.MapControllerOptions
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.provider.amap.AmapGeoService
import cn.solmeza.tanxian.maplib.provider.amap.AmapRouteService
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.DisposableHandle
import okhttp3.Dispatcher
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

// 按 kind 分派的多个无参 lambda 实现。
class ThunkFunction0(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * Takes kind first and drops its middle argument, so both constructors build the same
     * function.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") ignored: Any?, target: Any) : this(target, kind)

    override fun invoke(): Any? {
        return when (kind) {
            // Wraps the reverse geocode result with a message string and the value 10 through
            // MapServiceResult.of.
            0 -> MapServiceResult.Companion.of(
                AmapGeoService.reverseGeocode(target as GeoPoint),
                null,
                "\u9006\u5730\u7406\u7f16\u7801\u8d85\u65f6",
                10,
            )
            // Plans the route with a null second argument and a message string passed to the route
            // service.
            1 -> AmapRouteService.planRoute(target as RoutePlanRequest, null, "\u8def\u7ebf\u89c4\u5212\u8d85\u65f6")
            2 -> (target as AppApiBootstrap).sessionManager.getLoginToken()
            3 -> {
                (target as SosPendingRetryManager).start()
                Unit
            }
            4 -> {
                (target as SessionInvalidationCoordinator).start()
                Unit
            }
            5 -> {
                val runtime = (target as Provider<NetworkRuntime.Components>).get()
                val dispatcher: Dispatcher = runtime.okHttpClient.dispatcher
                // Reads field a while holding the dispatcher's own lock. A positive value gives
                // Unit; otherwise fail is called with the message, and null is returned if fail
                // comes back.
                if (synchronized(dispatcher) { dispatcher.a } > 0) {
                    Unit
                } else {
                    fail("Network runtime is not initialized.")
                    null
                }
            }
            6 -> {
                (target as WeChatSdkManager).registerApp()
                Unit
            }
            7 -> {
                (target as HuaweiHealthSdkManager).checkSdkConfiguration()
                Unit
            }
            // Gives an iterator over the target array in its stored order.
            8 -> (target as Array<out Any?>).iterator()
            9 -> {
                val activity = target as BaseVmActivity
                // Uses the activity as the store owner, so repeated calls on one activity return
                // the same view model instance.
                ViewModelProvider(activity).get(activity.getViewModelClass().kotlin) as BaseViewModel
            }
            10 -> {
                val fragment = target as BaseVmFragment
                // Unlike kind 9, the store owner comes from the fragment's getViewModelStoreOwner
                // rather than from the fragment itself.
                ViewModelProvider(fragment.getViewModelStoreOwner()).get(fragment.getViewModelClass().kotlin) as BaseViewModel
            }
            11 -> {
                val activity = target as ChangeBindPhoneActivity
                activity.appNavigator.openCustomerContact(activity)
                Unit
            }
            // A missing topic_str extra gives an empty string, and surrounding whitespace is
            // trimmed.
            12 -> (target as CommunityTopicActivity).getIntent().getStringExtra("topic_str").orEmpty().trim()
            // Opens a connection through the driver wrapper with the in-memory database name.
            13 -> (target as BaseRoomConnectionManager.DriverWrapper).open(":memory:")
            14 -> Settings.Secure.getString((target as Context).getContentResolver(), "android_id")
            // The header adapter comes first, so its items show above the posts in the combined
            // list.
            15 -> ConcatAdapter(*arrayOf<RecyclerView.Adapter<*>>((target as DiscoverFragment).headerAdapter, (target as DiscoverFragment).postAdapter))
            16 -> (target as DiscoverMasterWebViewActivity).intent.getBooleanExtra("discover_master_constrain_horizontal_content", false)
            17 -> (target as DiscoverNewsDetailActivity).intent.getIntExtra("newsId", 0)
            // A missing or non-ArrayList extra gives an empty list, and entries that are not
            // CommunityManualTypeBean are dropped.
            18 -> ((target as DiscoverSafetyGuideActivity).intent.getSerializableExtra("manual_types") as? ArrayList<*>)
                ?.filterIsInstance<CommunityManualTypeBean>()
                .orEmpty()
            19 -> (target as HomeOfficialRouteRecommendActivity).intent.getStringExtra("extra_location_label").orEmpty()
            20 -> {
                val connection = target as Http2Connection
                try {
                    // If this call throws IOException, the connection's f is called with
                    // PROTOCOL_ERROR for both codes and with the exception, and the branch still
                    // returns Unit.
                    connection.w.q(2, 0, false)
                } catch (error: IOException) {
                    val protocolError = ErrorCode.PROTOCOL_ERROR
                    connection.f(protocolError, protocolError, error)
                }
                Unit
            }
            21 -> {
                val connection = (target as InvalidationTracker).a
                // True when k() returns false or m() returns true; m() is only called when k() is
                // true.
                connection.k().not() || connection.m()
            }
            22 -> {
                val fragment = target as MapHostFragment
                // A missing arguments bundle or provider name falls back to the runtime default,
                // and a name that is not a MapProviderType constant makes valueOf throw.
                val providerType = fragment.arguments?.getString("arg_provider_type")?.let(MapProviderType::valueOf)
                    ?: MapRuntime.defaultProviderType
                // With no arguments bundle, the texture surface stays off while auto-centring
                // stays on, since only an explicit false disables it.
                val options = MapControllerOptions(
                    preferTextureSurface = fragment.arguments?.getBoolean("arg_prefer_texture_surface", false) ?: false,
                    autoCenterOnFirstLocation = fragment.arguments?.getBoolean("arg_auto_center_on_first_location", true) != false,
                )
                // The factory result is cast to MapController, so a provider returning another
                // type throws here.
                MapRuntime.withProvider(providerType) { provider -> provider.createController(options) } as MapController
            }
            23 -> (target as MineExplorationDetailActivity).intent.getLongExtra("exploration_id", 0L)
            // requireArguments throws when the fragment has no arguments, and a missing key reads
            // as 0.
            24 -> (target as MineExplorationReportListFragment).requireArguments().getInt("arg_reporting_type")
            25 -> {
                val activity = target as MineProfileSettingsActivity
                // Creates the WeChat API object for this activity and registers the app id before
                // returning it.
                val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
                api.registerApp("YOUR_WECHAT_APP_ID")
                api
            }
            26 -> {
                val activity = target as MineSystemSettingActivity
                // The session is cleared before the login screen is opened, and this activity is
                // finished only after that.
                activity.sessionManager.clearSession(SessionInvalidationReason.MANUAL_LOGOUT, true)
                activity.appNavigator.openLogin(activity, true)
                activity.finish()
                Unit
            }
            27 -> (target as MineVerificationListFragment).requireArguments().getInt("arg_verification_status")
            // Builds a new loading dialog controller for the wearable devices screen on every
            // call.
            28 -> RequestLoadingDialogController(target as MineWearableDevicesActivity)
            else -> {
                (target as DisposableHandle).dispose()
                Unit
            }
        }
    }
}
