/*
 * Routes each click on the reporting-plan form, chosen by kind, to the fragment: the institution
 * type, area and route pickers, the two date pickers, picking, previewing and clearing the safety
 * image, and the two submit variants. The area and route pickers read the view model's current
 * uiState first, and trigger loading with a toast instead of opening when data is not ready. For
 * the area, three NumberPickers share IntRef indices that their change listeners write and
 * CityPickConfirm reads on confirm, so the refs are the dialog's only selection state.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity
import cn.solmeza.tanxian.app.ui.fragment.CityPickConfirm
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanCityCallback
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig
import kotlin.jvm.internal.Ref

class ReportingPlanClickListener(
    val fragment: ReportingPlanFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The institution type is stored one-based: type 3 preselects index 2, and a type
                // of 0 or less becomes index 0 through coerceAtLeast.
                fragment.showPickerDialog("报备机构类型", fragment.institutionTypes, (fragment.institutionType - 1).coerceAtLeast(0), ActionFunction(fragment, 6))
                return
            }
            1 -> {
                val cities = fragment.viewModel.uiState.value.cities
                // With no city data the click only starts loading, so the user has to click again
                // once cities arrive.
                if (cities.isEmpty()) {
                    fragment.showToast("报备省市区数据加载中")
                    fragment.viewModel.loadCities()
                    return
                }
                val outPickerState = ReportingPlanCityCallback(fragment)
                // A province matches when one of its cities, or a county of one of its cities, is the current selection.
                val provinceIndexRef = Ref.IntRef().apply { element = cities.indexOfFirst { it.children.orEmpty().any { city -> city.value == fragment.cityId || city.children.orEmpty().any { county -> county.value == fragment.countyId } } }.coerceAtLeast(0) }
                // These refs are shared mutable holders, so the listeners and the confirm handler
                // all see one current index per level.
                val cityIndexRef = Ref.IntRef()
                val countyIndexRef = Ref.IntRef()
                val provincePicker = NumberPicker(fragment.requireContext())
                val cityPicker = NumberPicker(fragment.requireContext())
                val countyPicker = NumberPicker(fragment.requireContext())
                ReportingPlanFragment.bindPickerValues(provincePicker, cities.map { it.label })
                // Set after bindPickerValues so the value falls inside the picker's range; no
                // match above already became 0.
                provincePicker.value = provinceIndexRef.element
                // The city is looked up only within the chosen province; when cityId is absent
                // there, -1 becomes 0, the province's first city.
                cityIndexRef.element = cities.getOrNull(provinceIndexRef.element)?.children.orEmpty().indexOfFirst { it.value == fragment.cityId }.coerceAtLeast(0)
                // Same for the county within the chosen city; a missing province or city gives an
                // empty list and index 0.
                countyIndexRef.element = cities.getOrNull(provinceIndexRef.element)?.children.orEmpty().getOrNull(cityIndexRef.element)?.children.orEmpty().indexOfFirst { it.value == fragment.countyId }.coerceAtLeast(0)
                // Needs the three indices computed above, since it fills the city and county
                // pickers from them.
                ReportingPlanFragment.refreshCityPickers(cities, provinceIndexRef, fragment, cityPicker, cityIndexRef, countyPicker, countyIndexRef)
                // The province listener is given all three refs and both lower pickers, the city
                // listener its own, the county and province refs, and the county listener only its
                // own ref.
                provincePicker.setOnValueChangedListener(
                    PickerValueChangeListener(
                        provinceIndexRef,
                        cityIndexRef,
                        countyIndexRef,
                        cities,
                        fragment,
                        cityPicker,
                        countyPicker,
                        0,
                    ),
                )
                cityPicker.setOnValueChangedListener(
                    RangePickerChangeListener(
                        cityIndexRef,
                        countyIndexRef,
                        fragment,
                        countyPicker,
                        cities,
                        provinceIndexRef,
                        0,
                    ),
                )
                countyPicker.setOnValueChangedListener(
                    NumberPickerListener(
                        countyIndexRef,
                        0,
                    ),
                )
                // The dialog is stored only after showBottomSheet returns, so the cancel lambda
                // and CityPickConfirm read it through this ref, and the ?. skips dismiss while it
                // is still null.
                val dialogRef = Ref.ObjectRef<CommonBottomSheetDialog?>()
                val content = LinearLayout(fragment.requireContext())
                // 0 is LinearLayout.HORIZONTAL and 17 is Gravity.CENTER.
                content.orientation = 0
                content.gravity = 17
                // Width 0 with weight 1 splits the row into three equal columns, each 180 dp tall.
                content.addView(provincePicker, LinearLayout.LayoutParams(0, fragment.dpToPx(180), 1f))
                content.addView(cityPicker, LinearLayout.LayoutParams(0, fragment.dpToPx(180), 1f))
                content.addView(countyPicker, LinearLayout.LayoutParams(0, fragment.dpToPx(180), 1f))
                val dialogBody = fragment.buildDialogLayout(
                    "报备省市区",
                    content,
                    { dialogRef.element?.dismiss() },
                    CityPickConfirm(
                        cities,
                        provinceIndexRef,
                        cityIndexRef,
                        countyIndexRef,
                        outPickerState,
                        dialogRef,
                    ),
                )
                dialogRef.element = CommonDialogs.showBottomSheet(fragment.requireContext(), dialogBody, true, true)
                return
            }
            2 -> {
                // The county wins over the city as the area id, and values of 0 or less count as
                // unset: countyId 0 with cityId 42 gives 42, and both unset shows a toast.
                val defaultIndex = fragment.countyId.takeIf { it > 0 }
                val countyId = defaultIndex ?: fragment.cityId.takeIf { it > 0 } ?: run {
                    fragment.showToast("请先选择报备省市区")
                    return
                }
                val routesUiState = fragment.viewModel.uiState.value
                // Routes are only usable when they were loaded without error for the selected area.
                if (!(routesUiState.routesCountyId == countyId && routesUiState.routesLoadError == null && routesUiState.routesLoaded)) {
                    // Avoids starting a second load while one runs; the toast shows either way.
                    if (!routesUiState.routesLoading) {
                        fragment.viewModel.loadRoutes(countyId)
                    }
                    fragment.showToast("报备路线数据加载中")
                    return
                }
                // Reached when routes for this area were loaded but a new load is under way.
                if (routesUiState.routesLoading) {
                    fragment.showToast("报备路线数据加载中")
                    return
                }
                if (routesUiState.routes.isEmpty()) {
                    fragment.showToast("当前地区暂无可选报备路线")
                    return
                }
                // The current routeId is preselected, or the first route when it is not in the
                // list.
                fragment.showPickerDialog(
                    "报备路线",
                    routesUiState.routes.map { it.name },
                    routesUiState.routes.indexOfFirst { it.id == fragment.routeId }.coerceAtLeast(0),
                    SelectionHandler(2, fragment, routesUiState.routes),
                )
                return
            }
            3 -> {
                fragment.showDatePicker(true)
                return
            }
            4 -> {
                fragment.showDatePicker(false)
                return
            }
            5 -> {
                fragment.safetyImagePickerLauncher.showSourceDialog(MediaPickerConfig(ImageCropOptions()))
                return
            }
            6 -> {
                val imageUrl = fragment.safetyImageUrl
                // A blank URL means no image is set, so the click does nothing.
                if (imageUrl.isNotBlank()) {
                    val context = fragment.requireContext()
                    fragment.startActivity(ReportingImagePreviewActivity.createIntent(context, imageUrl))
                    return
                }
                return
            }
            7 -> {
                // The URL is cleared before the view refresh, which reads it.
                fragment.safetyImageUrl = ""
                fragment.updateSafetyImageView()
                return
            }
            8 -> {
                // submitPlan receives false here and true from the last branch, which catches
                // every other kind.
                fragment.submitPlan(false)
                return
            }
            else -> {
                fragment.submitPlan(true)
                return
            }
        }
    }
}
