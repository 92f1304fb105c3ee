/*
 * Collects the first report step (institution type, area, route, title, contact, dates, free texts
 * and a safety image) and saves it through the ReportingFormViewModel held by the host Activity.
 * initWithBundle wires the views and requests the city tree, plus the saved plan when the session
 * holds a report code. onObserve fills the fields once per plan id, restores the area and route
 * labels as the tree and routes arrive, and reacts to upload and save events. submitPlan validates
 * the fields, then builds one save request. The companion pickers keep the province, city and
 * county columns in step through shared Ref.IntRef indexes.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import cn.solmeza.tanxian.app.data.model.AdventureCityBean
import cn.solmeza.tanxian.app.data.model.ReportingPlanBean
import cn.solmeza.tanxian.app.data.model.ReportingPlanSaveRequest
import cn.solmeza.tanxian.app.databinding.FragmentReportingPlanBinding
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormUiState
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingUploadTarget
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ReportingDateSetListener
import unnamed.ReportingPlanClickListener

/**
 * 上报流程中的计划页（第一步），与宿主 Activity 共享 [ReportingFormViewModel]。
 */
@AndroidEntryPoint
class ReportingPlanFragment :
    Hilt_ReportingPlanFragment<FragmentReportingPlanBinding, ReportingFormViewModel>() {

    /** Shares the Activity-scoped instance with the other reporting steps. */
    internal val viewModel get() = getViewModel() as ReportingFormViewModel

    /**
     * Paired with getViewModelStoreOwner, which names the Activity as the owner.
     */
    override fun getViewModelClass() = ReportingFormViewModel::class.java

    /** Index + 1 is the stored institution type. */
    val institutionTypes = listOf("社会组织", "事业单位", "企业", "非正式团队", "车队", "户外俱乐部")

    /**
     * 0 means no type is chosen, which submitPlan rejects; otherwise the value is 1 to 6, so 3
     * shows 企业.
     */
    @JvmField var institutionType: Int = 0
    /**
     * Stays 0 until picked or restored; after showPlan it may briefly hold a county id, until
     * showPlanLabels sorts it out.
     */
    @JvmField var cityId: Int = 0
    @JvmField var countyId: Int = 0
    /**
     * The route id, stored in the plan as areaId.
     */
    @JvmField var routeId: Int = 0
    /**
     * Read back by showDatePicker as three numeric parts joined by "-"; blank until picked, which
     * submitPlan rejects.
     */
    @JvmField var startDate: String = ""
    @JvmField var endDate: String = ""
    /**
     * Blank hides the image and its delete button; sent unchanged in the save request.
     */
    var safetyImageUrl: String = ""

    /** The plan id whose values were last put into the fields, so a state emission does not overwrite edits. */
    private var shownPlanId: Int? = null

    /**
     * Created in initWithBundle; touching it earlier throws.
     */
    internal lateinit var safetyImagePickerLauncher: MediaPickerLauncher

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReportingPlanBinding =
        FragmentReportingPlanBinding.inflate(inflater, container, false)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Success uploads with the PLAN_SAFETY target, so the returning ImageUploaded event can be
        // told apart from uploads of other steps; Failure shows its message.
        safetyImagePickerLauncher = MediaPickerLauncher(this, requireContext()) { result ->
            when (result) {
                is MediaPickerResult.Success -> viewModel.uploadReportingImage(result.uri, ReportingUploadTarget.PLAN_SAFETY)
                MediaPickerResult.Canceled -> Unit
                is MediaPickerResult.Failure -> showToast(result.message)
            }
        }
        // Starts from the session's type; a loaded plan that has an institution replaces it in
        // showPlan.
        institutionType = AdventureReportingSessionManager.institutionType
        // getOrNull(type - 1) turns 0 or an out-of-range type into an empty label.
        binding.tvInstitutionType.text = institutionTypes.getOrNull(institutionType - 1).orEmpty()
        // The shared listener tells the views apart by index, from 0 for institution type up to 9
        // for next.
        binding.tvInstitutionType.setOnClickListener(ReportingPlanClickListener(this, 0))
        binding.tvCity.setOnClickListener(ReportingPlanClickListener(this, 1))
        binding.tvDistrict.setOnClickListener(ReportingPlanClickListener(this, 2))
        binding.startDateText.setOnClickListener(ReportingPlanClickListener(this, 3))
        binding.endDateText.setOnClickListener(ReportingPlanClickListener(this, 4))
        binding.tvSafetyUpload.setOnClickListener(ReportingPlanClickListener(this, 5))
        binding.ivSafetyImg.setOnClickListener(ReportingPlanClickListener(this, 6))
        binding.ivSafetyDelete.setOnClickListener(ReportingPlanClickListener(this, 7))
        binding.tvSave.setOnClickListener(ReportingPlanClickListener(this, 8))
        binding.tvNext.setOnClickListener(ReportingPlanClickListener(this, 9))
        // Runs once before any upload, so a blank URL hides both image views.
        updateSafetyImageView()
        viewModel.loadCities()
        // Without a session code no plan is loaded and the fields start empty.
        AdventureReportingSessionManager.commonBean?.code?.let { viewModel.loadPlan(it) }
    }

    /**
     * The Activity is the owner, so every step of the form gets the same view model and its state.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override suspend fun onObserve(scope: CoroutineScope) {
        // Two launches are needed because each collect suspends for as long as its flow runs and
        // would block the other.
        scope.launch {
            // showPlan stops on a repeat of the same plan, and showPlanLabels fills only empty
            // labels, so repeated states leave edits alone.
            viewModel.uiState.collect { state -> state.plan?.let(::showPlan); showPlanLabels(state) }
        }
        scope.launch {
            viewModel.resultEvents.collect { event ->
                when (event) {
                    is ReportingFormEvent.ImageUploaded -> if (event.target == ReportingUploadTarget.PLAN_SAFETY) {
                        safetyImageUrl = event.url
                        updateSafetyImageView()
                    }
                    // A save with switchNext moves the form on to the next step.
                    is ReportingFormEvent.PlanSaved -> if (event.switchNext) {
                        (activity as? ReportingFormActivity)?.nextTab()
                    }
                    else -> Unit
                }
            }
        }
    }

    /** Puts a loaded plan into the fields once per plan. */
    private fun showPlan(plan: ReportingPlanBean) {
        // The same id means this plan is already shown; refilling would wipe what the user has
        // typed since.
        if (shownPlanId == plan.id) return
        shownPlanId = plan.id
        // A null institution keeps the type from the session.
        plan.institution?.let {
            institutionType = it
            binding.tvInstitutionType.text = institutionTypes.getOrNull(it - 1).orEmpty()
        }
        // May hold a county id; countyId is left alone here and set by showPlanLabels once the
        // tree is known.
        cityId = plan.cityId ?: 0
        routeId = plan.areaId ?: 0
        binding.etTitle.setText(plan.title.orEmpty())
        binding.etLinkName.setText(plan.linkName.orEmpty())
        binding.etLinkPhone.setText(plan.linkPhone.orEmpty())
        binding.etPurpose.setText(plan.purpose.orEmpty())
        binding.etSafetyMeasures.setText(plan.safetyMeasures.orEmpty())
        binding.etStartName.setText(plan.startName.orEmpty())
        binding.etEndName.setText(plan.endName.orEmpty())
        binding.etRegions.setText(plan.regions.orEmpty())
        binding.etMileage.setText(plan.mileage.orEmpty())
        binding.etScheduling.setText(plan.scheduling.orEmpty())
        startDate = plan.startDate.orEmpty()
        endDate = plan.endDate.orEmpty()
        binding.startDateText.text = startDate
        binding.endDateText.text = endDate
        // Blank when the plan has no image, which hides the image views.
        safetyImageUrl = plan.safetyImg.orEmpty()
        updateSafetyImageView()
    }

    /**
     * A restored plan holds only ids: its city_id is the county when one was picked. Once the area tree and the
     * routes are loaded, the labels are put back and countyId is set, as a pick in the area picker does.
     */
    private fun showPlanLabels(state: ReportingFormUiState) {
        // There is nothing to restore until a plan has arrived.
        val plan = state.plan ?: return
        val savedId = plan.cityId ?: 0
        // Runs only while the city label is empty, so once a label is shown, by restore or by a
        // pick, later states skip the search.
        if (savedId > 0 && binding.tvCity.text.isNullOrEmpty()) {
            // Matches a city by its own value or by one of its counties. For savedId 15 under city
            // 12, cityId becomes 12 and countyId 15, and the label joins province, city and county
            // with "-", dropping blank labels. For savedId 12, countyId becomes 0.
            for (province in state.cities) for (city in province.children.orEmpty()) {
                val county = city.children.orEmpty().firstOrNull { it.value == savedId }
                if (city.value != savedId && county == null) continue
                cityId = city.value
                countyId = county?.value ?: 0
                binding.tvCity.text = listOfNotNull(province.label, city.label, county?.label).filter { it.isNotBlank() }.joinToString("-")
                // Routes are requested by the stored id, which is the county when there is one;
                // their arrival emits a new state that fills the route label below.
                viewModel.loadRoutes(savedId)
            }
        }
        // Waits for a route list that contains the plan's route; until then the label stays empty
        // and a later state tries again.
        if (routeId > 0 && binding.tvDistrict.text.isNullOrEmpty()) {
            state.routes.firstOrNull { it.id == routeId }?.let { binding.tvDistrict.text = it.name }
        }
    }

    fun updateSafetyImageView() {
        val hasImage = safetyImageUrl.isNotBlank()
        binding.ivSafetyImg.visibility = if (hasImage) View.VISIBLE else View.GONE
        binding.ivSafetyDelete.visibility = if (hasImage) View.VISIBLE else View.GONE
        // Loads only for a non-blank URL; with no URL the views are hidden and nothing is loaded.
        if (hasImage) GlideUtils.loadImageSimple(binding.ivSafetyImg, safetyImageUrl)
    }

    /** The dialog opens at the date already chosen for that end of the range, else today. */
    fun showDatePicker(isStartDate: Boolean) {
        val calendar = Calendar.getInstance()
        // Three numeric parts become year, month minus one (Calendar months start at 0) and day;
        // an empty or differently shaped string leaves today's date.
        val parts = (if (isStartDate) startDate else endDate).split("-").mapNotNull { it.toIntOrNull() }
        if (parts.size == 3) calendar.set(parts[0], parts[1] - 1, parts[2])
        // The chosen date goes to ReportingDateSetListener together with the end of the range it
        // is for.
        DatePickerDialog(
            requireContext(),
            ReportingDateSetListener(isStartDate, this),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }

    /**
     * Single-column bottom-sheet picker; on confirm, onPick gets the row index and its label.
     */
    fun showPickerDialog(title: String, items: List<String>, selected: Int, onPick: (Int, String) -> Any?) {
        val picker = NumberPicker(requireContext())
        bindPickerValues(picker, items)
        // Clamped to the rows that exist: with six items, 9 becomes 5 and -1 becomes 0.
        picker.value = selected.coerceIn(0, picker.maxValue)
        // The buttons need the dialog to dismiss it, but it exists only after showBottomSheet
        // returns, so a Ref is filled in afterwards.
        val dialogRef = Ref.ObjectRef<CommonBottomSheetDialog?>()
        val body = buildDialogLayout(title, picker, { dialogRef.element?.dismiss() }) {
            // With an empty list the picker shows one blank row and getOrNull finds nothing, so
            // confirm only dismisses.
            items.getOrNull(picker.value)?.let { onPick(picker.value, it) }
            dialogRef.element?.dismiss()
        }
        dialogRef.element = CommonDialogs.showBottomSheet(requireContext(), body, true, true)
    }

    /** Bottom sheet layout: cancel / title / confirm header above the given content. */
    fun buildDialogLayout(title: String, content: View, onCancel: () -> Unit, onConfirm: () -> Unit): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(root.context)
        header.gravity = Gravity.CENTER_VERTICAL
        // Both buttons get a fixed 72 by 40 dp.
        header.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(8))
        header.addView(actionText("取消", onCancel), LinearLayout.LayoutParams(dpToPx(72), dpToPx(40)))
        val titleView = TextView(header.context)
        titleView.text = title
        titleView.textSize = 16f
        titleView.gravity = Gravity.CENTER
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        // Zero width with weight 1 gives the title all the room left between the two buttons.
        header.addView(titleView, LinearLayout.LayoutParams(0, dpToPx(40), 1f))
        header.addView(actionText("确定", onConfirm).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL },
            LinearLayout.LayoutParams(dpToPx(72), dpToPx(40)))
        root.addView(header)
        // The content spans the full width below the header.
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    private fun actionText(text: String, onClick: () -> Unit): TextView {
        val view = TextView(requireContext())
        view.text = text
        view.textSize = 15f
        view.gravity = Gravity.CENTER_VERTICAL
        view.setOnClickListener { onClick() }
        return view
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5, so 8 px.
     */
    fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Checks the required fields and saves the plan; switchNext moves on to the next step after
     * the save.
     */
    fun submitPlan(switchNext: Boolean) {
        // Trimmed once, then both checked and sent.
        val linkPhone = binding.etLinkPhone.text.toString().trim()
        // Checks run in order and only the first failure is shown; the area passes when either the
        // city or the county is set.
        val message = when {
            institutionType <= 0 -> "请选择报备机构类型"
            cityId <= 0 && countyId <= 0 -> "请选择报备省市区"
            routeId <= 0 -> "请选择报备路线"
            binding.etTitle.text.isNullOrBlank() -> "请输入报备标题"
            binding.etLinkName.text.isNullOrBlank() -> "请输入联系人"
            // Accepts an 11-digit number that starts with 1.
            !PHONE_PATTERN.matches(linkPhone) -> "请输入正确的联系电话"
            startDate.isBlank() -> "请选择进入日期"
            endDate.isBlank() -> "请选择离开日期"
            else -> null
        }
        if (message != null) {
            showToast(message)
            return
        }
        // cityId carries the county when one was picked, else the city, the same id that
        // showPlanLabels later reads back. Numbers are sent as strings, and the code is empty when
        // the session has none.
        val request = ReportingPlanSaveRequest(
            code = AdventureReportingSessionManager.commonBean?.code.orEmpty(),
            cate = AdventureReportingSessionManager.cate.toString(),
            institution = institutionType.toString(),
            cityId = (countyId.takeIf { it > 0 } ?: cityId).toString(),
            areaId = routeId.toString(),
            title = binding.etTitle.text.toString().trim(),
            linkName = binding.etLinkName.text.toString().trim(),
            linkPhone = linkPhone,
            purpose = binding.etPurpose.text.toString().trim(),
            safetyMeasures = binding.etSafetyMeasures.text.toString().trim(),
            safetyImg = safetyImageUrl,
            startName = binding.etStartName.text.toString().trim(),
            endName = binding.etEndName.text.toString().trim(),
            regions = binding.etRegions.text.toString().trim(),
            mileage = binding.etMileage.text.toString().trim(),
            startDate = startDate,
            endDate = endDate,
            scheduling = binding.etScheduling.text.toString().trim(),
        )
        // A PlanSaved event with switchNext then moves the Activity to the next tab.
        viewModel.savePlan(request, switchNext)
    }

    /** The option chosen in the area picker: the joined labels, the city and the county (0 when none). */
    data class CityOption(val name: String, val cityId: Int, val countyId: Int)

    companion object {
        /**
         * Matched against the trimmed phone in submitPlan.
         */
        @JvmField
        val PHONE_PATTERN = Regex("^1\\d{10}$")

        /** Cities of the province at provinceIndex; empty when the index is out of range. */
        fun getChildItems(cities: List<AdventureCityBean>, provinceIndex: Ref.IntRef): List<AdventureCityBean> =
            cities.getOrNull(provinceIndex.element)?.children.orEmpty()

        /**
         * Fills a picker with labels as rows 0 to size - 1: four labels give maxValue 3, and no
         * labels give maxValue 0.
         */
        fun bindPickerValues(picker: NumberPicker, labels: List<String>) {
            // Labels are cleared first so old labels never pair with a changed range; an empty list
            // still gets one blank row.
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = (labels.size - 1).coerceAtLeast(0)
            picker.displayedValues = labels.toTypedArray().ifEmpty { arrayOf("") }
            // Without wrapping, the wheel stops at the first and last rows.
            picker.wrapSelectorWheel = false
        }

        /** Refills the city column for the province and then the county column. */
        fun refreshCityPickers(
            cities: List<AdventureCityBean>,
            provinceIndex: Ref.IntRef,
            fragment: ReportingPlanFragment,
            cityPicker: NumberPicker,
            cityIndex: Ref.IntRef,
            countyPicker: NumberPicker?,
            countyIndex: Ref.IntRef,
        ) {
            // The province index picks the city list; a province index out of range gives no
            // cities.
            val labels = getChildItems(cities, provinceIndex).map { it.label }
            bindPickerValues(cityPicker, labels)
            // Clamped so a shorter list keeps a valid row: index 7 with three cities becomes 2.
            cityIndex.element = cityIndex.element.coerceIn(0, cityPicker.maxValue)
            cityPicker.value = cityIndex.element
            // The county column is optional and, when given, follows the city just set.
            if (countyPicker != null) refreshCountyPicker(cityIndex, countyPicker, countyIndex, cities, provinceIndex)
        }

        /** Refills the county column for the city at cityIndex. */
        fun refreshCountyPicker(
            cityIndex: Ref.IntRef,
            countyPicker: NumberPicker,
            countyIndex: Ref.IntRef,
            cities: List<AdventureCityBean>,
            provinceIndex: Ref.IntRef,
        ) {
            // Counties of the city at cityIndex within the current province; empty when either
            // index misses.
            val labels = getChildItems(cities, provinceIndex).getOrNull(cityIndex.element)?.children.orEmpty().map { it.label }
            bindPickerValues(countyPicker, labels)
            // Same clamp as the city column, so switching to a city with fewer counties lands on
            // its last one.
            countyIndex.element = countyIndex.element.coerceIn(0, countyPicker.maxValue)
            countyPicker.value = countyIndex.element
        }
    }
}
