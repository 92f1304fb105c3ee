/*
 * Turns home-map marker detail events into one bottom-sheet dialog hosted by HomeFragment. SOS
 * details go straight to the fragment's own SOS view. Every other kind gets a freshly inflated
 * dialog layout: all optional sections are hidden, and then one branch per marker kind fills the
 * header and reveals its sections. Each branch also yields an optional phone number and an
 * optional navigation target, and these two decide which action buttons appear. The shown dialog
 * is stored in the fragment's sosDialog field, which is cleared on dismissal only while it still
 * points to that same dialog.
 */
package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity
import unnamed.HomeFragmentCallback

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeMapMarkerDetail
import cn.solmeza.tanxian.app.data.model.normalizeSosDetail
import cn.solmeza.tanxian.app.databinding.DialogHomeMapMarkerDetailBinding
import cn.solmeza.tanxian.app.ui.adapter.HomeMarkerRouteAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.HomeMapMarkerDetailEvent
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own; everything it reads or shows goes through the fragment passed in, so
 * one collector per fragment is expected.
 */
internal class HomeMapMarkerDetailCollector(
    private val fragment: HomeFragment,
) : FlowCollector<HomeMapMarkerDetailEvent> {
    /**
     * Handles only DetailLoaded. Each event builds a new binding and dialog rather than reusing
     * views from an earlier event.
     */
    override suspend fun emit(event: HomeMapMarkerDetailEvent) {
        when (event) {
            is HomeMapMarkerDetailEvent.DetailLoaded -> {
                val detail = event.detail
                // SOS markers use their own detail view.
                if (detail is HomeMapMarkerDetail.Sos) {
                    fragment.showSosDetail(detail.sos)
                    return
                }
                // Stops when the fragment is detached or has no view, because requireContext()
                // would throw and the inflater needs a live host.
                if (!fragment.isAdded || fragment.view == null) return
                // Closes any dialog still open before building the next, so sosDialog tracks at
                // most one sheet.
                fragment.dismissSosDialog()
                val binding = DialogHomeMapMarkerDetailBinding.inflate(fragment.layoutInflater)
                // Every optional section starts hidden; the branches below reveal what applies.
                listOf(
                    binding.layoutSosContactName,
                    binding.layoutSosPeople,
                    binding.layoutSosStatus,
                    binding.layoutMarkerImages,
                    binding.layoutMaterialCate,
                    binding.layoutSosCode,
                    binding.layoutSosContactPhone,
                    binding.layoutSosEmergency,
                    binding.layoutSosCoordinate,
                    binding.layoutSosActions,
                    binding.layoutSosBody,
                    binding.layoutMarkerContent,
                    binding.layoutMarkerRoutes,
                    binding.layoutMaterialAdmin,
                ).forEach { it.visibility = View.GONE }
                // Branches set this when they have a number. A blank value later hides the call
                // button and counts as having no call action.
                var phone: String = ""
                // The value of this when is the navigation target. Only an SOS in state 1 and a
                // material point produce one; users and rescuers yield null.
                val poiSelection = when (detail) {
                    is HomeMapMarkerDetail.NearbyUser -> {
                        val user = detail.user
                        binding.tvHomeMarkerTitle.text = fragment.getString(R.string.item_home_role_noncadre)
                        GlideUtils.loadCircularImage(
                            binding.ivAvatarLarge,
                            user.avatar,
                            R.mipmap.ic_default_avatar,
                        )
                        binding.tvMarkerName.text = user.nickname
                        // A blank registration time becomes null, and listOfNotNull then drops it.
                        // For example, blank time, status 1 and memberState 3 give only the
                        // present and experienced texts joined by " · ".
                        val regTime = user.friendlyRegTime.takeIf { it.isNotBlank() }
                        val regisTime = regTime?.let { fragment.getString(R.string.map_detail_registtime, it) }
                        val status = if (user.status == 1) {
                            fragment.getString(R.string.map_detail_present)
                        } else {
                            fragment.getString(R.string.map_detail_offline)
                        }
                        // Only 1 and 3 have their own labels; any other value, including 0, falls
                        // to the newbie text.
                        val role = when (user.memberState) {
                            1 -> fragment.getString(R.string.map_detail_coach)
                            3 -> fragment.getString(R.string.map_detail_exp)
                            else -> fragment.getString(R.string.map_detail_newbie)
                        }
                        binding.tvMarkerBottomBadge.text = listOfNotNull(regisTime, status, role)
                            .joinToString(" · ")
                        // A null routeList counts as empty, and routes with id zero or below are
                        // dropped. If nothing remains, the section stays hidden as set above.
                        val routeItems = (user.routeList ?: emptyList())
                            .filter { route -> route.id > 0 }
                        if (routeItems.isEmpty()) {
                            binding.layoutMarkerRoutes.visibility = View.GONE
                        } else {
                            val adapter = HomeMarkerRouteAdapter().apply {
                                // Stable ids must be turned on before the adapter is attached,
                                // since RecyclerView.Adapter rejects the change once it has
                                // registered observers.
                                setHasStableIds(true)
                            }
                            val recyclerView = binding.rvRouteList
                            recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                            // A null item animator means submitted items appear without change
                            // animations.
                            recyclerView.itemAnimator = null
                            recyclerView.adapter = adapter
                            // A route tap passes both the item and its position back to the
                            // fragment.
                            adapter.listener = { item ->
                                HomeFragmentCallback(fragment, 1).invoke(item)
                            }
                            adapter.replaceItems(
                                routeItems.map { route ->
                                    HomeMarkerRouteAdapter.Item(
                                        id = route.id.toLong(),
                                        title = route.title,
                                        cate = route.cate,
                                        cover = route.cover,
                                        duration = route.duration,
                                        mileage = route.mileage,
                                        createTime = route.create_time,
                                    )
                                },
                            )
                            binding.layoutMarkerRoutes.visibility = View.VISIBLE
                        }
                        null
                    }
                    is HomeMapMarkerDetail.Rescuer -> {
                        val rescuer = detail.rescuer
                        binding.tvHomeMarkerTitle.text = fragment.getString(R.string.item_home_role_noncadre)
                        GlideUtils.loadCircularImage(
                            binding.ivAvatarLarge,
                            rescuer.logo,
                            R.mipmap.ic_default_avatar,
                        )
                        // Type 1 uses the team format string; every other type, including unknown
                        // ones, uses the member format.
                        binding.tvMarkerName.text = if (rescuer.type == 1) {
                            fragment.getString(R.string.map_popup_team, rescuer.title)
                        } else {
                            fragment.getString(R.string.map_popup_member, rescuer.title)
                        }
                        binding.tvMarkerBottomBadge.text = rescuer.address
                        fragment.bindMarkerTitle(
                            binding = binding,
                            title = fragment.getString(R.string.item_home_contect),
                            description = rescuer.mark,
                        )
                        // A null image list is passed as empty, so the fragment helper always
                        // receives a list.
                        fragment.bindMarkerImages(binding, rescuer.images ?: emptyList())
                        null
                    }
                    is HomeMapMarkerDetail.Sos -> {
                        // Every field below is read from the normalized copy, not from the raw SOS
                        // object.
                        val sosInfo = detail.sos.normalizeSosDetail()
                        binding.tvHomeMarkerTitle.text = fragment.getString(R.string.map_message_listtitle_help_your)
                        GlideUtils.loadImageSimple(
                            binding.ivAvatarLarge,
                            sosInfo.stateImage,
                            R.mipmap.img_avatar_fallback_red,
                        )
                        binding.tvMarkerName.text = sosInfo.code
                        // A non-blank time gets the fixed suffix appended. A blank time falls back
                        // to the state text, so the badge still shows something.
                        binding.tvMarkerBottomBadge.text = sosInfo.timeText.takeIf { it.isNotBlank() }
                            ?.plus("发出")
                            ?: sosInfo.stateText
                        // The same number feeds both the call button and the status row below.
                        phone = sosInfo.phone
                        // Each call passes a section container, its text view and the value for
                        // that row.
                        fragment.setTextOrHide(
                            row = binding.layoutSosStatus,
                            view = binding.tvSosPhone,
                            value = sosInfo.phone,
                        )
                        fragment.setTextOrHide(
                            row = binding.layoutSosCode,
                            view = binding.tvSosCode,
                            value = sosInfo.memberNo,
                        )
                        // The count goes through a format string, so this row's text comes from
                        // the resource, not straight from a field.
                        fragment.setTextOrHide(
                            row = binding.layoutSosPeople,
                            view = binding.tvSosPeople,
                            value = fragment.getString(R.string.rescue_in_people_count, sosInfo.people),
                        )
                        // A null list joins to an empty string. Two entries such as a and b become
                        // "a、b".
                        fragment.setTextOrHide(
                            row = binding.layoutSosEmergency,
                            view = binding.tvSosEmergency,
                            value = sosInfo.emergency.orEmpty().joinToString("、"),
                        )
                        fragment.setTextOrHide(
                            row = binding.layoutSosBody,
                            view = binding.tvSosBody,
                            value = sosInfo.body.orEmpty().joinToString("、"),
                        )
                        // Longitude is passed as the first format argument and latitude as the
                        // second, so the resource must expect that order.
                        fragment.setTextOrHide(
                            row = binding.layoutSosCoordinate,
                            view = binding.tvSosCoordinate,
                            value = fragment.getString(
                                R.string.rescue_in_location_coordinates,
                                sosInfo.lng.toString(),
                                sosInfo.lat.toString(),
                            ),
                        )
                        fragment.setTextOrHide(
                            row = binding.layoutSosContactName,
                            view = binding.tvSosContactName,
                            value = sosInfo.receverName,
                        )
                        fragment.setTextOrHide(
                            row = binding.layoutSosContactPhone,
                            view = binding.tvSosContactPhone,
                            value = sosInfo.receverPhone,
                        )
                        fragment.bindMarkerTitle(
                            binding = binding,
                            title = fragment.getString(R.string.item_home_contect),
                            description = sosInfo.mark,
                        )
                        // Only state 1 offers navigation. Any other state leaves poiSelection
                        // null, which hides the navigate button.
                        if (sosInfo.state == 1) {
                            fragment.createPoiSelection(
                                title = sosInfo.code,
                                address = sosInfo.address,
                                latitude = sosInfo.lat,
                                longitude = sosInfo.lng,
                            )
                        } else {
                            null
                        }
                    }
                    is HomeMapMarkerDetail.Material -> {
                        val material = detail.material
                        binding.tvHomeMarkerTitle.text = fragment.getString(R.string.item_home_role_noncadre)
                        // Material points always show the fixed depot icon instead of loading a
                        // remote image.
                        binding.ivAvatarLarge.setImageResource(R.mipmap.ic_rescue_depot)
                        binding.tvMarkerName.text = material.title
                        binding.tvMarkerBottomBadge.text = material.address
                        phone = material.phone
                        // The category arrives as a string code. Only "1", "2" and "3" map to
                        // labels; anything else gives an empty text for the helper.
                        val cateText = when (material.cate) {
                            "1" -> fragment.getString(R.string.item_home_sale_merchant)
                            "2" -> fragment.getString(R.string.item_home_social_shop)
                            "3" -> fragment.getString(R.string.item_home_aid_house)
                            else -> ""
                        }
                        fragment.setTextOrHide(
                            row = binding.layoutMaterialCate,
                            view = binding.tvHomeMarkerSubtitle,
                            value = cateText,
                        )
                        fragment.setTextOrHide(
                            row = binding.layoutMaterialAdmin,
                            view = binding.tvMaterialAdmin,
                            value = material.admin,
                        )
                        fragment.bindMarkerTitle(
                            binding = binding,
                            title = fragment.getString(R.string.item_home_material_intro),
                            description = material.content,
                        )
                        fragment.bindMarkerImages(binding, material.images ?: emptyList())
                        // Latitude or longitude text that cannot be parsed becomes 0.0, so a
                        // material point always yields a navigation target, even if its
                        // coordinates were unreadable.
                        fragment.createPoiSelection(
                            title = material.title,
                            address = material.address,
                            latitude = material.lat.toDoubleOrNull() ?: 0.0,
                            longitude = material.lng.toDoubleOrNull() ?: 0.0,
                        )
                    }
                }
                // The phone row's tap handler gets the whole binding and not the number, so it
                // reads whatever the fragment needs from the views.
                binding.tvSosPhone.setOnClickListener {
                    fragment.dialPhone(binding.tvSosPhone.text?.toString())
                }
                // The action row is hidden only when neither action is available. For example, a
                // blank phone with a material target still shows the row, with just the navigate
                // button.
                binding.layoutSosActions.visibility =
                    if (phone.isBlank() && poiSelection == null) View.GONE else View.VISIBLE
                binding.tvCallPhone.visibility = if (phone.isNotBlank()) View.VISIBLE else View.GONE
                binding.tvNavigate.visibility = if (poiSelection != null) View.VISIBLE else View.GONE
                binding.tvCallPhone.setOnClickListener {
                    // The lambda captures the phone variable, which is not reassigned after the
                    // when, so a tap uses the value set by the branch.
                    fragment.dialPhone(phone)
                }
                binding.tvNavigate.setOnClickListener {
                    // This guard mirrors the visibility rule above; with no target the tap does
                    // nothing.
                    val point = poiSelection ?: return@setOnClickListener
                    fragment.startActivity(HomeMultiRouteActivity.createIntent(fragment.requireContext(), point))
                }
                binding.ivClose.setOnClickListener {
                    fragment.dismissSosDialog()
                }
                // If showBottomSheet returns null, no listener is attached and sosDialog ends up
                // null.
                fragment.sosDialog = CommonDialogs.showBottomSheet(
                    context = fragment.requireContext(),
                    view = binding.root,
                    cancelable = true,
                    canceledOnTouchOutside = true,
                )?.also { dialog ->
                    dialog.setOnDismissListener {
                        // The identity check means a late dismissal from a replaced dialog cannot
                        // clear the reference to the newer one.
                        if (fragment.sosDialog === dialog) {
                            fragment.sosDialog = null
                        }
                    }
                }
            }
        }
    }
}
