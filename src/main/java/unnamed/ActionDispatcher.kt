/*
 * Routes many unrelated callbacks through one function object. The constructor pairs a receiver in
 * target with an integer kind, and each invoke casts target and the argument to the types that
 * kind expects before doing one job: formatting a collection element, projecting a map point,
 * saving a token, paging a list, or handling a permission or activity result. target is fixed at
 * construction while the argument changes per call, so one dispatcher serves as a reusable lambda.
 * A target or argument of the wrong type fails with ClassCastException at the cast, and any kind
 * outside 0 to 28 falls through to the wearable-devices branch.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.data.datasource.local.AppTokenSnapshot
import cn.solmeza.tanxian.app.data.model.CheckCarListItemBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteRecommendListItem
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.MineReportingBean
import cn.solmeza.tanxian.app.databinding.ActivityHomeAddressSearchBinding
import cn.solmeza.tanxian.app.databinding.ActivityHomeSearchPoiBinding
import cn.solmeza.tanxian.app.manager.HealthMonitoringAlertManager
import cn.solmeza.tanxian.app.ui.activity.CarVerificationActivity
import cn.solmeza.tanxian.app.ui.activity.CarVerificationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterActivity
import cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiIntentExtras
import cn.solmeza.tanxian.app.ui.activity.MessageDetailActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MinePointsActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueCancelActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity
import cn.solmeza.tanxian.app.ui.adapter.CommunityPublishImageItem
import cn.solmeza.tanxian.app.ui.adapter.DiscoverFunctionItem
import cn.solmeza.tanxian.app.ui.adapter.DiscoverFunctionPagerAdapter
import cn.solmeza.tanxian.app.ui.adapter.MineReportingAction
import cn.solmeza.tanxian.app.ui.adapter.MineReportingAdapter
import cn.solmeza.tanxian.app.ui.dialog.rescue.CloseSosCallDialog
import cn.solmeza.tanxian.app.ui.fragment.MineFragment
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverMasterViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.HomeOfficialRouteRecommendViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.MessageDetailViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.MinePointsViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueViewModel
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceEditor
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.baselib.ui.BaseFragment
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapControllerOptions
import cn.solmeza.tanxian.maplib.core.MapProviderFactory
import cn.solmeza.tanxian.maplib.overlay.cluster.ScreenPoint
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapController
import cn.solmeza.tanxian.maplib.provider.amap.AmapSnapshotCallback
import com.amap.api.maps.AMap
import com.canhub.cropper.CropImageActivity
import java.io.File
import java.security.MessageDigest
import kotlin.collections.AbstractMap

/** 按 kind 分派的回调实现；target 为对应回调的接收者。*/
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind-2 dispatcher over the map, so invoke turns GeoPoints into screen points; the
     * controller argument is not kept.
     */
    constructor(controller: AmapMapController, map: AMap) : this(map, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                // Uses the same self-reference guard as a collection's toString: the collection
                // itself prints as a marker instead of recursing, and a null element prints as
                // "null" through the nullable toString.
                return if (item === (target as AbstractCollection<*>)) "(this Collection)" else item.toString()
            }

            1 -> {
                val map = target as AbstractMap<*, *>
                val entry = item as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // Each side of the entry is checked against the map itself to stop infinite
                // recursion; key "a" with value 1 gives "a=1", and a map stored as its own value
                // gives "a=(this Map)".
                val keyText: String = if (key === map) "(this Map)" else key.toString()
                val valueText: String = if (value === map) "(this Map)" else value.toString()
                val joinToString: StringBuilder = StringBuilder().append(keyText).append('=').append(valueText)
                val joinToStringItem = joinToString.toString()
                return joinToStringItem
            }

            2 -> {
                val map = target as AMap
                val geoPoint = item as GeoPoint
                // Projection goes through the controller's LatLng conversion; when the map has no
                // projection the lambda returns null rather than a point, so callers must handle a
                // missing result.
                val screenLocation = map.projection?.toScreenLocation(AmapMapController.toLatLng(geoPoint))
                    ?: return null
                val screenPoint = ScreenPoint(screenLocation.x, screenLocation.y)
                return screenPoint
            }

            3 -> {
                val controller = target as AmapMapController
                val callback = item as (Bitmap?) -> Unit
                val amap = controller.aMap
                // With no map attached, the callback still fires once, with null, so a caller
                // waiting on it gets an answer on this path too.
                if (amap == null) {
                    callback(null)
                } else {
                    // The screenshot is asynchronous: invoke returns before the bitmap arrives,
                    // and a null result from the SDK reaches the callback as null.
                    amap.getMapScreenShot(AmapSnapshotCallback { callback(it?.bitmap) })
                }
                return Unit
            }

            4 -> {
                // The Throwable is only type-checked; the returned value comes entirely from the
                // fallback supplied as target.
                val fallback = target as () -> Any?
                item as Throwable
                return fallback()
            }

            5 -> {
                val snapshot = target as AppTokenSnapshot
                val editor = item as PreferenceEditor
                // Writes the token under three fixed keys, with the expiry stored as the
                // snapshot's raw seconds value; code that reads it back must use the same keys and
                // unit.
                editor.putString("appid", snapshot.appId)
                editor.putString("token", snapshot.token)
                editor.putLong("app_token_expire", snapshot.expireAtSeconds)
                return Unit
            }

            // Kinds 6 and 7 report whether a rationale should be shown for the permission name
            // passed in, asked of an activity or a fragment respectively.
            6 -> return (target as BaseActivity<*>).shouldShowRequestPermissionRationale(item as String)
            7 -> return (target as BaseFragment<*>).shouldShowRequestPermissionRationale(item as String)
            8 -> {
                val activity = target as CarVerificationActivity
                val bean = item as CheckCarListItemBean
                // A bean without an id opens the detail screen with id 0; the activity's type and
                // code are passed through unchanged.
                val detailCode = activity.code
                val id = bean.id
                activity.startActivity(
                    CarVerificationDetailActivity.createIntent(
                        id ?: 0,
                        activity.type,
                        activity,
                        detailCode
                    )
                )
                return Unit
            }

            // Stores the incoming string as the dialog's phone number; nothing is shown or dialled
            // here.
            9 -> {
                (target as CloseSosCallDialog).phoneNumber = item as String
                return Unit
            }

            10 -> {
                val activity = target as CommunityPublishActivity
                val image = item as CommunityPublishImageItem
                // Removal and the adapter refresh use the one list reference read here; if the
                // image is not in it, remove changes nothing but the adapter is still refreshed.
                val updated = activity.selectedImages
                updated.remove(image)
                activity.imageAdapter.replaceItems(updated)
                return Unit
            }

            11 -> {
                val activity = target as CropImageActivity
                item as OnBackPressedCallback
                // A back press cancels cropping: the callback object is only type-checked, and the
                // activity sets a cancelled result.
                activity.setResultCancel()
                return Unit
            }

            12 -> {
                val adapter = target as DiscoverFunctionPagerAdapter
                val functionItem = item as DiscoverFunctionItem
                // Forwards the tapped function item to the adapter's click handler.
                val onItemClick = adapter.onItemClick
                onItemClick(functionItem)
                return Unit
            }

            13 -> {
                val activity = target as DiscoverMasterActivity
                // Paging callback; the cast fails if the activity's view model is of another type.
                // Kinds 21, 24 and 26 follow the same pattern.
                val viewModel: DiscoverMasterViewModel = activity.getViewModel() as DiscoverMasterViewModel
                viewModel.requestMasterPage(item as PageRequest)
                return Unit
            }

            // Passes each heart-rate reading to the alert manager; a boxed value of another
            // numeric type fails the Float cast.
            14 -> {
                (target as HealthMonitoringAlertManager).handleHeartRate(item as Float)
                return Unit
            }

            15 -> {
                val activity = target as HomeAddressSearchActivity
                val selection = item as HomeSearchPoiSelection
                // The keyboard is hidden before finishing, and the selection returns to the caller
                // as RESULT_OK (-1) with its fields written into the result Intent.
                activity.hideSoftInput((activity.binding as ActivityHomeAddressSearchBinding).etKeyword)
                val result = Intent().apply {
                    HomeSearchPoiIntentExtras.saveToIntent(this@apply, selection)
                }
                activity.setResult(-1, result)
                activity.finish()
                return Unit
            }

            16 -> {
                val activity = target as HomeOfficialRouteRecommendActivity
                val listItem = item as HomeOfficialRouteRecommendListItem
                val viewModel: HomeOfficialRouteRecommendViewModel =
                    activity.getViewModel() as HomeOfficialRouteRecommendViewModel
                // Only the route's id reaches the view model; the rest of the list item is not
                // used.
                viewModel.selectRoute(listItem.route.id)
                return Unit
            }

            17 -> {
                val planId = target as Int?
                val plan = item as HomeOfficialRoutePlanItemBean
                // A null planId never matches; with planId 7, a plan whose id is 7 gives true and
                // any other id gives false.
                return planId != null && plan.id == planId
            }

            18 -> {
                val activity = target as HomeSearchPoiActivity
                val selection = item as HomeSearchPoiSelection
                // A selection without a valid location stays on this screen with a toast.
                // Otherwise the keyboard is hidden, route planning opens with the selection, and
                // this screen is finished.
                if (!selection.hasValidLocation) {
                    activity.showToast(activity.getString(2131952010))
                } else {
                    activity.hideSoftInput((activity.binding as ActivityHomeSearchPoiBinding).etSearch)
                    activity.startActivity(
                        HomeMultiRouteActivity.createIntent(
                            activity,
                            selection
                        )
                    )
                    activity.finish()
                }
                return Unit
            }

            19 -> {
                val options = target as MapControllerOptions
                val factory = item as MapProviderFactory
                // Creates the map controller through whichever provider factory is passed, using
                // the options fixed at construction.
                return factory.createController(options)
            }

            20 -> {
                // Looks up a regex capture group by index; Kotlin's MatchGroupCollection gives
                // null for a group that did not take part in the match.
                val group = (target as MatchGroupCollection)[item as Int]
                return group
            }

            21 -> {
                val activity = target as MessageDetailActivity
                val request = item as PageRequest
                val viewModel: MessageDetailViewModel = activity.getViewModel() as MessageDetailViewModel
                // A missing "cate" extra becomes an empty category rather than null.
                val category = activity.intent.getStringExtra("cate") ?: ""
                viewModel.requestMessagePage(request, category)
                return Unit
            }

            22 -> {
                val activity = target as MineAuthActivity
                val outcome = item as PermissionOutcome
                // Continues only when no permission was denied; any denial shows a toast and
                // nothing opens.
                if (outcome.deniedPermissions.isEmpty()) {
                    val userId = activity.sessionManager.currentUserId()
                    // User ids of zero or below stop here with a toast.
                    if (userId <= 0) {
                        activity.showToast(activity.getString(2131952222))
                    } else {
                        val appNavigator = activity.appNavigator
                        // The signed text is the id followed by id*2-456 in decimal. Id 300 gives
                        // "300" + "144" = "300144", and id 100 gives "100-256". Its MD5 digest
                        // becomes lowercase two-digit hex per byte and is sent as Sign next to
                        // UserId.
                        val rawValue = StringBuilder().append(userId).append(userId * 2 - 456)
                            .toString()
                        val digest = MessageDigest.getInstance("MD5").digest(rawValue.toByteArray(Charsets.UTF_8))
                        val sign = digest.joinToString("") { "%02x".format(it) }
                        appNavigator.openWebView(
                            activity,
                            AppBusinessConfig.buildApiUrl("/page/auth/index_v2.html") + "?UserId=" + userId + "&Sign=" + sign
                        )
                    }
                } else {
                    activity.showToast(activity.getString(2131952223))
                }
                return Unit
            }

            23 -> {
                val fragment = target as MineFragment
                val outcome = item as PermissionOutcome
                // requireContext throws when the fragment is not attached, so a result for a
                // detached fragment is dropped before any UI work.
                if (!fragment.isAdded) {
                    return Unit
                }
                if (outcome.deniedPermissions.isEmpty()) {
                    val appNavigator = fragment.appNavigator
                    val context = fragment.requireContext()
                    // The version check is on the system settings screen.
                    appNavigator.openSystemSettings(context)
                } else {
                    fragment.showToast(fragment.getString(2131952396))
                }
                return Unit
            }

            24 -> {
                val activity = target as MinePointsActivity
                val viewModel: MinePointsViewModel = activity.getViewModel() as MinePointsViewModel
                viewModel.requestRecords(item as PageRequest)
                return Unit
            }

            25 -> {
                val adapter = target as MineReportingAdapter
                val bean = item as MineReportingBean
                // Every row tap is reported as VIEW_ONLY; with no onItemAction set, the tap is
                // ignored.
                adapter.onItemAction?.invoke(MineReportingAction.VIEW_ONLY, bean)
                return Unit
            }

            26 -> {
                val activity = target as MineRescueActivity
                val viewModel: MineRescueViewModel = activity.getViewModel() as MineRescueViewModel
                // The activity's rescue-mode flag travels with each page request, so both modes
                // page through the same view-model call.
                viewModel.requestRescuePage(item as PageRequest, activity.isRescueMode)
                return Unit
            }

            27 -> {
                val activity = target as MineRescueCancelActivity
                val selectedImages = activity.selectedImages
                val index = item as Int
                // Out-of-range indices are ignored. With three images, index 3 or -1 changes
                // nothing and skips the refresh, while index 1 removes the middle image and
                // redraws.
                if (index >= 0 && index < selectedImages.size) {
                    selectedImages.removeAt(index)
                    activity.refreshPhotoList()
                }
                return Unit
            }

            28 -> {
                val activity = target as MineSystemSettingActivity
                // Only the arrival of the result matters here; its result code is not read.
                item as ActivityResult
                // The pending file is read and cleared before the permission check, so it is
                // consumed once. If install permission is still missing, the toast shows, the file
                // is dropped, and a later result finds null.
                val pendingApk: File? = activity.pendingInstallApkFile
                activity.pendingInstallApkFile = null
                // canRequestPackageInstalls exists only from API 26; on older versions the install
                // goes ahead without this check.
                if (Build.VERSION.SDK_INT >= 26) {
                    val canRequestPackageInstalls: Boolean =
                        activity.packageManager.canRequestPackageInstalls()
                    if (!canRequestPackageInstalls) {
                        activity.showToast(activity.getString(2131952614))
                        return Unit
                    }
                }
                if (pendingApk != null) {
                    activity.installApk(pendingApk)
                }
                return Unit
            }

            else -> {
                // Every kind not matched above, including negative values and anything above 28,
                // lands here as the wearable-device picker result.
                val activity = target as MineWearableDevicesActivity
                val result = item as ActivityResult
                // Only RESULT_OK (-1) refreshes; a cancelled picker leaves the list as it was.
                if (result.resultCode != -1) {
                    return Unit
                }
                val beans = activity.beans
                // The list is cleared and refilled from the store's selection, so it mirrors the
                // store instead of merging. The same list is then handed to the adapter.
                beans.clear()
                beans.addAll(activity.wearableDeviceStore.selectedDevices)
                activity.adapter.replaceItems(beans)
                return Unit
            }
        }
    }
}
