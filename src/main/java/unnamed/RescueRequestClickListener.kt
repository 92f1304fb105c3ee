/*
 * Handles the click actions of the rescue request form, chosen by action: 0 unchecks binding.b
 * when it is checked and shows the agreement, 1, 4 and 5 open selection dialog fragments, 2 opens
 * a single scope picker, 3 opens a linked province, city and district picker, and any other value
 * checks the form before submitting. Each selection path first makes sure its option data is
 * loaded and shows a loading toast otherwise. Results return through RescueRequestUpdater, with
 * mode 0 for channels, 1 for skills, 2 for scope and 3 for service time, or through
 * RescueRequestAction for the area picker.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker

import cn.solmeza.tanxian.app.data.model.RescueAreaBean
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueChannelDialogFragment
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueServiceTimeDialogFragment
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueSkillDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.RescueRequestViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs

import kotlin.jvm.internal.Ref

class RescueRequestClickListener(
    val activity: RescueRequestActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Acts only while binding.b is checked: it is cleared first, then the cached
                // agreementBean is shown, or the view model reloads it when nothing is cached.
                if (activity.binding.b.isChecked) {
                    activity.binding.b.isChecked = false
                    activity.agreementBean?.let(activity::showAgreementDialog) ?: activity.viewModel.reloadAgreementAndShow()
                }
            }
            1 -> {
                if (activity.channelOptions.isEmpty()) activity.showToast("配置数据加载中，请稍后")
                else {
                    val selected = activity.selectedChannels
                    val desc = activity.channelText
                    val options = activity.channelOptions
                    val fragment = RescueChannelDialogFragment()
                    val bundle = Bundle()
                    // The lists are copied into ArrayList because Bundle.putStringArrayList takes
                    // that type.
                    bundle.putStringArrayList("arg_selected", ArrayList(selected))
                    bundle.putString("arg_desc", desc)
                    bundle.putStringArrayList("arg_options", ArrayList(options))
                    fragment.arguments = bundle
                    // The updater is a field rather than a bundle entry, set after the arguments
                    // and before show.
                    fragment.rescueRequestUpdater = RescueRequestUpdater(activity, 0)
                    fragment.show(activity.supportFragmentManager, "rescue_channel")
                }
            }
            2 -> {
                if (activity.scopeOptions.isEmpty()) activity.showToast("配置数据加载中，请稍后")
                else {
                    val items = activity.scopeOptions.map { it.value }
                    // The current scopeType is matched by key, and when no key matches, the -1
                    // result is replaced by 0 so the picker starts on the first item.
                    val currentIndex = activity.scopeOptions.indexOfFirst { it.key == activity.scopeType }.takeIf { it >= 0 } ?: 0
                    val onConfirm = RescueRequestUpdater(activity, 2)
                    val picker = NumberPicker(activity)
                    RescueRequestActivity.setPickerValues(picker, items)
                    // The earlier emptiness check makes items non-empty, so size - 1 is at least 0
                    // and coerceIn always has a valid range.
                    picker.value = currentIndex.coerceIn(0, items.size - 1)
                    // A Ref holder is needed because the cancel action and the confirm lambda must
                    // reach a dialog that showBottomSheet returns only after they exist.
                    val dialog = Ref.ObjectRef<Any?>()
                    dialog.element = CommonDialogs.showBottomSheet(
                        activity,
                        activity.createPickerDialogView(
                            "可响应范围",
                            picker,
                            SearchListenerResetAction(dialog, 11),
                            {
                                // Passes picker.value and the label at that position, then
                                // dismisses. With options [A, B] and the picker on 1, the updater
                                // receives (1, B).
                                onConfirm.invoke(picker.value, items[picker.value])
                                (dialog.element as Dialog?)?.dismiss()
                            },
                        ),
                        true,
                        true,
                    )
                }
            }
            3 -> {
                val areas = activity.areaTree
                if (areas.isEmpty()) activity.showToast("区域数据加载中，请稍后")
                else {
                    // Local helper giving the position of the first item whose value equals the
                    // code, or -1 when none does.
                    fun Iterable<RescueAreaBean>.index(value: Int): Int {
                        forEachIndexed { index, item ->
                            if (item.value == value) return index
                        }
                        return -1
                    }

                    // A province matches by its own code or by containing the selected city or district
                    val provinceIndex = areas.indexOfFirst { provinceBean ->
                        provinceBean.value == activity.provinceCode || provinceBean.children.orEmpty().any { city ->
                            city.value == activity.cityCode || city.children.orEmpty().any { district -> district.value == activity.districtCode }
                        }
                    }.takeIf { it >= 0 } ?: 0
                    // The three indices are IntRefs so the picker listeners and the confirm action
                    // read and update the same shared values.
                    val province = Ref.IntRef().apply { element = provinceIndex }
                    // The city is searched only among the chosen province's children; a missing
                    // code or an empty child list gives 0. With province 2 and cityCode equal to
                    // that province's third child, city becomes 2.
                    val city = Ref.IntRef().apply { element = areas.getOrNull(province.element)?.children.orEmpty().index(activity.cityCode).takeIf { it >= 0 } ?: 0 }
                    // The district is searched only in the chosen city's children; getOrNull keeps
                    // the result 0 when the province has no cities or the city index is out of
                    // range.
                    val district = Ref.IntRef().apply { element = areas.getOrNull(province.element)?.children.orEmpty().getOrNull(city.element)?.children.orEmpty().indexOfFirst { it.value == activity.districtCode }.takeIf { it >= 0 } ?: 0 }
                    val provincePicker = NumberPicker(activity)
                    val cityPicker = NumberPicker(activity)
                    val districtPicker = NumberPicker(activity)
                    RescueRequestActivity.setPickerValues(provincePicker, areas.map { it.label })
                    provincePicker.value = province.element
                    // The child pickers are filled here, before any listener is attached, so this
                    // first fill cannot fire a value change.
                    RescueRequestActivity.refreshPickers(areas, province, activity, cityPicker, city, districtPicker, district)
                    // Higher levels get the shared indices and the lower pickers they depend on,
                    // while the district listener receives only its own index.
                    provincePicker.setOnValueChangedListener(
                        PickerValueChangeListener(province, city, district, areas, activity, cityPicker, districtPicker, 1),
                    )
                    cityPicker.setOnValueChangedListener(
                        RangePickerChangeListener(city, district, activity, districtPicker, areas, province, 1),
                    )
                    districtPicker.setOnValueChangedListener(NumberPickerListener(district, 1))
                    // The dialog Ref is typed for RescueRequestAction, and the unchecked cast lets
                    // the same holder reach SearchListenerResetAction, which takes
                    // Ref.ObjectRef<Any?>.
                    val dialog = Ref.ObjectRef<CommonBottomSheetDialog?>()
                    val layout = LinearLayout(activity).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER
                        // Zero width with weight 1 makes the three pickers split the row equally,
                        // each 180 dp tall.
                        addView(provincePicker, LinearLayout.LayoutParams(0, activity.dpToPx(180), 1f))
                        addView(cityPicker, LinearLayout.LayoutParams(0, activity.dpToPx(180), 1f))
                        addView(districtPicker, LinearLayout.LayoutParams(0, activity.dpToPx(180), 1f))
                    }
                    dialog.element = CommonDialogs.showBottomSheet(
                        activity,
                        activity.createPickerDialogView(
                            "可救援区域",
                            layout,
                            @Suppress("UNCHECKED_CAST") SearchListenerResetAction(dialog as Ref.ObjectRef<Any?>, 10),
                            RescueRequestAction(areas, province, city, district, activity, dialog),
                        ),
                        true,
                        true,
                    )
                }
            }
            4 -> {
                if (activity.skillGroups.isEmpty()) activity.showToast("配置数据加载中，请稍后")
                else {
                    val selected = activity.selectedSkills
                    val desc = activity.skillText
                    val groups = activity.skillGroups
                    val fragment = RescueSkillDialogFragment()
                    val bundle = Bundle()
                    bundle.putStringArrayList("arg_selected", ArrayList(selected))
                    bundle.putString("arg_desc", desc)
                    // Groups are flattened for the bundle: titles in one list and each group's
                    // items under arg_group_items_ plus its index, so group 0 goes to
                    // arg_group_items_0.
                    val titles = groups.map { it.first }
                    bundle.putStringArrayList("arg_group_titles", ArrayList(titles))
                    groups.forEachIndexed { index, group ->
                        bundle.putStringArrayList("arg_group_items_$index", ArrayList(group.second))
                    }
                    fragment.arguments = bundle
                    fragment.callback = RescueRequestUpdater(activity, 1)
                    fragment.show(activity.supportFragmentManager, "rescue_skill")
                }
            }
            5 -> {
                if (activity.timeOptions.isEmpty()) activity.showToast("配置数据加载中，请稍后")
                else {
                    val selected = activity.selectedTimes
                    val desc = activity.timeText
                    val options = activity.timeOptions
                    val fragment = RescueServiceTimeDialogFragment()
                    val bundle = Bundle()
                    bundle.putStringArrayList("arg_selected", ArrayList(selected))
                    bundle.putString("arg_desc", desc)
                    bundle.putStringArrayList("arg_options", ArrayList(options))
                    fragment.arguments = bundle
                    fragment.callback = RescueRequestUpdater(activity, 3)
                    fragment.show(activity.supportFragmentManager, "rescue_service_time")
                }
            }
            else -> {
                val certs = activity.certImages
                // The texts are trimmed and null becomes empty, so whitespace-only input counts as
                // blank or too short.
                val name = activity.binding.j.text?.toString()?.trim().orEmpty()
                val idCard = activity.binding.i.text?.toString()?.trim().orEmpty()
                val phone = activity.binding.k.text?.toString()?.trim().orEmpty()
                // The checks run in order and only the first failure is shown; submitRequest runs
                // only when all of them pass. A filled name with a 17-character ID number stops at
                // the ID toast even when the phone is also wrong.
                when {
                    name.isBlank() -> activity.showToast("请填写真实姓名")
                    idCard.length < 18 -> activity.showToast("请填写正确的身份证号")
                    phone.length != 11 -> activity.showToast("请填写正确的手机号")
                    activity.selectedChannels.isEmpty() -> activity.showToast("请选择了解渠道")
                    // Any area code of 0 or below counts as not chosen.
                    activity.provinceCode <= 0 || activity.cityCode <= 0 || activity.districtCode <= 0 -> activity.showToast("请选择可救援区域")
                    activity.scopeType <= 0 -> activity.showToast("请选择可响应范围")
                    // Passes when at least one certificate entry is non-blank; an empty certImages
                    // list also shows this toast, since all is true on an empty list.
                    certs.all { it.isBlank() } -> activity.showToast("请上传至少一张资质证书")
                    !activity.binding.b.isChecked -> activity.showToast("请先阅读并同意《救援预备队员权责告知书》")
                    // The screen's own checks (at least one pick, three certificates) and its submit follow.
                    else -> activity.submitRequest()
                }
                Unit
            }
        }
    }
}
