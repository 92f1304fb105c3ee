/*
 * Collects a rescuer application form. The view model's UI state fills the lookup lists on every
 * emission, and fills the saved info into the form only once. Its events add uploaded certificate
 * photos, show the agreement, or leave the screen after a submit succeeds. Certificate photos live
 * in certImages, where a blank entry is the add placeholder; the upload event, the delete click
 * and the saved-info fill all edit that one list in step. Channel, scope, skill, time and area
 * choices are made in bottom dialogs built in code from NumberPicker or CheckBox views and stored
 * in fields. submitRequest reads those fields, checks them and passes them to the view model.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.data.model.RescueAgreementContent
import cn.solmeza.tanxian.app.data.model.RescueApplyFormState
import cn.solmeza.tanxian.app.data.model.RescueAreaBean
import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean
import cn.solmeza.tanxian.app.data.model.RescuerConfigBean
import cn.solmeza.tanxian.app.databinding.ActivityRescueRequestBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.RescueCertPhotoAdapter
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueAgreementDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.RescueRequestEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RescueRequestViewModel
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.internal.Ref
import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.RescueRequestClickListener

@AndroidEntryPoint
class RescueRequestActivity : Hilt_RescueRequestActivity<ActivityRescueRequestBinding, RescueRequestViewModel>() {

    override fun isAdventureRecordMenu() = true

    internal val viewModel get() = getViewModel() as RescueRequestViewModel

    override fun getViewModelClass() = RescueRequestViewModel::class.java

    @Inject
    lateinit var navigator: AppNavigator
    internal lateinit var mediaPickerLauncher: MediaPickerLauncher

    /**
     * Agreement from the latest UI state. While it is null, link and checkbox clicks call
     * reloadAgreementAndShow instead of opening a dialog.
     */
    internal var agreementBean: RescuerAgreementBean? = null
    /**
     * Set on the first state that carries info, so later emissions never overwrite what the user
     * has since edited.
     */
    private var infoFilled = false
    private val certPhotoAdapter = RescueCertPhotoAdapter()
    /**
     * Starts with only the blank add placeholder. Every edit keeps at most five non-blank URLs,
     * plus one blank entry at index 0 while fewer than five exist.
     */
    internal val certImages = arrayListOf("")
    internal var areaTree: List<RescueAreaBean> = emptyList()
    internal var channelOptions: List<String> = emptyList()
    var scopeOptions: List<RescuerConfigBean.ScopeItem> = emptyList()
    /**
     * Each config skill group as its key paired with its skill names. The dialogs and the matching
     * use only the flattened names.
     */
    internal var skillGroups: List<Pair<String, List<String>>> = emptyList()
    internal var timeOptions: List<String> = emptyList()
    var selectedChannels: List<String> = emptyList()
    /**
     * Remark restored from saved info. It is cleared once the user confirms a new channel pick,
     * and it is sent trimmed as the channel remark. The skill and time remarks below follow the
     * same rule.
     */
    var channelText: String = ""
    /**
     * Area codes, where 0 means none chosen. The area dialog also stores 0 for any level it cannot
     * resolve.
     */
    internal var provinceCode: Int = 0
    internal var cityCode: Int = 0
    internal var districtCode: Int = 0
    internal var rescuerGrade: Int = 1
    /**
     * Response scope key. Values above 0 are submitted, and 0 is submitted as null.
     */
    var scopeType: Int = 0
    var selectedSkills: List<String> = emptyList()
    var skillText: String = ""
    var selectedTimes: List<String> = emptyList()
    var timeText: String = ""

    override fun createBinding(inflater: LayoutInflater): ActivityRescueRequestBinding =
        ActivityRescueRequestBinding.inflate(inflater)

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Lookup lists are refreshed before the info block on each emission, so the matching
            // below always uses options from the same state.
            viewModel.uiState.collect { state ->
                areaTree = state.areas
                agreementBean = state.agreement
                channelOptions = state.config.channel.orEmpty()
                scopeOptions = state.config.scope.orEmpty()
                skillGroups = state.config.skills.orEmpty().map { group -> group.key to group.value.orEmpty() }
                timeOptions = state.config.times.orEmpty().map { item -> item.value }
                val info = state.info ?: return@collect
                if (infoFilled) return@collect
                infoFilled = true
                // Trimmed saved values fill the three bound text fields.
                binding.j.setText(info.realName.trim())
                binding.i.setText(info.idCard.trim())
                binding.k.setText(info.mobile.trim())
                // The three fields are changed only when auth time exists. setEditEnabled with
                // true switches off focus and cursor, so they stay editable if any of the three
                // saved values is blank.
                val basicFilled = info.realName.isNotBlank() && info.idCard.isNotBlank() && info.mobile.isNotBlank()
                if (info.authTime.isNotBlank()) {
                    setEditEnabled(binding.k, basicFilled)
                    setEditEnabled(binding.j, basicFilled)
                    setEditEnabled(binding.i, basicFilled)
                }
                provinceCode = info.province
                cityCode = info.city
                districtCode = info.county
                binding.e.setText(info.area)
                rescuerGrade = info.auditStatus
                scopeType = info.responseScope
                // A known scope key shows its config label. If config lacks the key, built-in
                // labels for keys 1 to 4 are used, and any other key shows empty text.
                if (info.responseScope > 0) {
                    scopeType = info.responseScope
                    binding.m.setText(
                        scopeOptions.firstOrNull { item -> item.key == info.responseScope }?.value
                            ?: when (info.responseScope) {
                                1 -> "本地（50km以内）"
                                2 -> "城市范围（100km）"
                                3 -> "省内"
                                4 -> "跨省"
                                else -> ""
                            }
                    )
                }
                // Remarks are restored trimmed and kept until the user confirms a new selection in
                // the matching dialog.
                channelText = info.channels?.remark?.trim().orEmpty()
                skillText = info.skills?.remark?.trim().orEmpty()
                timeText = info.times?.remark?.trim().orEmpty()
                // Saved values are matched against the current options, and channels are capped at
                // five to match the dialog limit. The display joins with '、' while submitRequest
                // joins with '，'.
                selectedChannels = intersectTrimmed(info.channels?.channel.orEmpty(), channelOptions).take(5)
                selectedSkills = intersectTrimmed(info.skills?.skills.orEmpty(), skillGroups.flatMap { item -> item.second })
                selectedTimes = intersectTrimmed(info.times?.times.orEmpty(), timeOptions)
                binding.h.setText(selectedChannels.joinToString("、"))
                binding.o.setText(selectedSkills.joinToString("、"))
                binding.r.setText(selectedTimes.joinToString("、"))
                // Keeps up to five non-blank trimmed certificate URLs in order. For example, two
                // URLs with room left become ["", u1, u2], with the placeholder first.
                val certificateImages = listOf(
                    info.certificate1,
                    info.certificate2,
                    info.certificate3,
                    info.certificate4,
                    info.certificate5,
                ).map { it.orEmpty().trim() }.filter { it.isNotEmpty() }.take(5)
                // Rebuilt in place rather than replaced, because the upload and delete handlers
                // edit this same list.
                certImages.clear()
                if (certificateImages.size < 5) {
                    certImages.add("")
                }
                certImages.addAll(certificateImages)
                certPhotoAdapter.submitList(certImages)
            }
        }
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is RescueRequestEvent.ShowAgreement -> showAgreementDialog(event.agreement)
                    is RescueRequestEvent.CertificateUploaded -> {
                        val url = event.url
                        // Ignored once five photos exist. Example: placeholder plus four URLs, a
                        // fifth arrives, the count reaches 5, and the leading blank is removed,
                        // leaving five URLs and no add slot.
                        if (url.isNotBlank() && countCertImages() < 5) {
                            certImages.add(url)
                            if (countCertImages() >= 5 && certImages.firstOrNull().isNullOrBlank()) {
                                certImages.removeAt(0)
                            }
                            certPhotoAdapter.submitList(certImages)
                        }
                    }

                    is RescueRequestEvent.SubmitSuccess -> {
                        // Type 1 opens the review status screen with 2, and any other type opens
                        // the auth screen. The activity finishes in both cases.
                        when (event.result.isAuth) {
                            1 -> navigator.openRescueReviewStatus(this@RescueRequestActivity, 2)
                            else -> navigator.openRescueAuth(this@RescueRequestActivity)
                        }
                        finish()
                    }
                }
            }
        }
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.s.setTitle(getString(2131952937))
        // A picked image goes straight to upload, and its URL comes back as a CertificateUploaded
        // event. Cancel does nothing, and a failure shows the error.
        mediaPickerLauncher = MediaPickerLauncher(this, this) { result ->
            when (result) {
                is MediaPickerResult.Success -> viewModel.uploadCertificate(result.uri)
                MediaPickerResult.Canceled -> Unit
                is MediaPickerResult.Failure -> showToast(result.message)
            }
        }
        binding.f.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.f.adapter = certPhotoAdapter
        certPhotoAdapter.submitList(certImages)
        // Only the blank add slot picks; five certificates are the cap (DispatchLambda2 kind 7).
        certPhotoAdapter.listener = { key ->
            if (key.isBlank()) {
                if (countCertImages() >= 5) showToast("最多上传5张")
                else mediaPickerLauncher.showSourceDialog(MediaPickerConfig(ImageCropOptions("资质证书裁剪")))
            }
        }
        // Tapping a non-blank photo removes it. Taps on the placeholder or at out-of-range
        // positions are ignored.
        certPhotoAdapter.photoClickListener = { location ->
            if (location >= 0 && location < certImages.size && certImages[location].isNotBlank()) {
                certImages.removeAt(location)
                // Put the "add" placeholder back in front once there is room for another photo
                if (countCertImages() < 5 && certImages.none { it.isBlank() }) {
                    certImages.add(0, "")
                }
                certPhotoAdapter.submitList(certImages)
            }
        }
        val agreementText = binding.c.text.toString()
        // The agreement title is made clickable and coloured only if it is found in the text;
        // otherwise the text stays plain.
        val agreementSpanStart = agreementText.indexOf("《中国户外预警救援互助平台内测期救援预备队员权责告知书》")
        if (agreementSpanStart >= 0) {
            val span = SpannableString(agreementText)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Uses the cached agreement when present. Without one it calls
                    // reloadAgreementAndShow; a later ShowAgreement event is what reaches
                    // showAgreementDialog through the events collector.
                    agreementBean?.let { agreement ->
                        showAgreementDialog(agreement)
                        return
                    }
                    viewModel.reloadAgreementAndShow()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the colour set by ForegroundColorSpan but removes the default link
                    // underline.
                    ds.isUnderlineText = false
                }
            }, agreementSpanStart, agreementSpanStart + 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Same range as the click span, so the coloured text and the touch area coincide.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#2357E9")),
                agreementSpanStart,
                agreementSpanStart + 28,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.c.text = span
            // LinkMovementMethod is needed for the ClickableSpan to receive clicks. A highlight
            // colour of 0 hides the press highlight.
            binding.c.movementMethod = LinkMovementMethod.getInstance()
            binding.c.highlightColor = 0
        }

        // The form's controls: agreement tick (0), channels (1), scope (2), area (3), skills (4),
        // service times (5) and submit.
        listOf(binding.b, binding.g, binding.l, binding.d, binding.n, binding.q, binding.p).forEachIndexed { action, view ->
            view.setOnClickListener(RescueRequestClickListener(this, action))
        }
    }

    private fun showAreaPickerDialog() {
        // With no area data yet, a loading message is shown instead of an empty picker.
        if (areaTree.isEmpty()) {
            showToast("地区数据加载中")
            return
        }
        val areas = areaTree
        // Only the province is restored from provinceCode, and a code that is not found gives
        // index 0. City and district always start at their first entry.
        var provinceIndex = max(0, areas.indexOfFirst { it.value == provinceCode })
        if (provinceIndex !in areas.indices) provinceIndex = 0
        var cityIndex = 0
        var districtIndex = 0
        // IntRef holders let the nested refresh functions and the picker listeners share and
        // update the three indices.
        val provinceState = Ref.IntRef().apply { element = provinceIndex }
        val cityState = Ref.IntRef().apply { element = cityIndex }
        val districtState = Ref.IntRef().apply { element = districtIndex }

        val provincePicker = NumberPicker(this)
        val cityPicker = NumberPicker(this)
        val districtPicker = NumberPicker(this)

        fun currentChildren(): List<RescueAreaBean> = areas.getOrNull(provinceState.element)?.children.orEmpty()

        fun refreshDistrictPicker() {
            val children = currentChildren().getOrNull(cityState.element)?.children.orEmpty()
            // A city without districts shows its own label as the only row, so the column is never
            // empty. Confirming in that case stores districtCode 0.
            val displayValues = if (children.isNotEmpty()) children.map { it.label } else listOf(currentChildren().getOrNull(cityState.element)?.label.orEmpty())
            setPickerValues(districtPicker, displayValues)
            // Clamps the previous index into the new list. The list always has at least one row,
            // so the range is valid; for example, index 4 with 2 rows becomes 1.
            districtState.element = districtState.element.coerceIn(0, displayValues.size - 1)
            districtPicker.value = districtState.element
        }

        fun refreshCityPicker() {
            val children = currentChildren()
            // A province without cities likewise shows its own label, and confirming stores
            // cityCode 0.
            val displayValues = if (children.isNotEmpty()) children.map { it.label } else listOf(areas.getOrNull(provinceState.element)?.label.orEmpty())
            setPickerValues(cityPicker, displayValues)
            cityState.element = cityState.element.coerceIn(0, displayValues.size - 1)
            cityPicker.value = cityState.element
            // Every rebuild of the city column also rebuilds the districts, so the three columns
            // stay consistent.
            refreshDistrictPicker()
        }

        setPickerValues(provincePicker, areas.map { it.label })
        provincePicker.value = provinceState.element
        provincePicker.setOnValueChangedListener { _, _, newVal ->
            provinceState.element = newVal
            refreshCityPicker()
        }
        // Fills the city and district columns for the starting province before the listeners are
        // attached.
        refreshCityPicker()
        cityPicker.setOnValueChangedListener { _, _, newVal ->
            cityState.element = newVal
            refreshDistrictPicker()
        }
        districtPicker.setOnValueChangedListener { _, _, newVal ->
            districtState.element = newVal
        }

        val picker = LinearLayout(this).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            addView(provincePicker, LinearLayout.LayoutParams(0, dpToPx(220), 1f))
            addView(cityPicker, LinearLayout.LayoutParams(0, dpToPx(220), 1f))
            addView(districtPicker, LinearLayout.LayoutParams(0, dpToPx(220), 1f))
        }
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Confirm looks up items again from the indices, so a placeholder row maps to no item
            // and its code becomes 0. The shown label joins the non-blank names with no separator.
            setContentView(createPickerDialogView("所在区域", picker, { dismiss() }, {
                val province = areas.getOrNull(provinceState.element)
                val cities = currentChildren()
                val city = cities.getOrNull(cityState.element)
                val districts = city?.children.orEmpty()
                val district = districts.getOrNull(districtState.element)
                provinceCode = province?.value ?: 0
                cityCode = city?.value ?: 0
                districtCode = district?.value ?: 0
                binding.e.setText(
                    listOf(province?.label, city?.label, district?.label)
                        .filter { !it.isNullOrBlank() }
                        .joinToString("")
                )
                dismiss()
            }))
            // Only the header buttons close the dialog. It spans the full screen width at the
            // bottom, with the background dimmed.
            setCanceledOnTouchOutside(false)
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(
                    Resources.getSystem().displayMetrics.widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                )
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        dialog.show()
    }

    private fun showSingleSelectDialog(
        title: String,
        options: List<String>,
        defaultPosition: Int,
        onConfirm: (Int) -> Unit,
    ) {
        // Empty options mean the config has not loaded yet, so a message is shown and no dialog
        // opens.
        if (options.isEmpty()) {
            showToast("配置加载中")
            return
        }

        val picker = NumberPicker(this).apply {
            // Labels are cleared before the range is set and assigned after it, in the same order
            // as setPickerValues.
            displayedValues = null
            minValue = 0
            maxValue = options.lastIndex.coerceAtLeast(0)
            displayedValues = options.toTypedArray().ifEmpty { arrayOf("") }
            // Out-of-range defaults are clamped into the option range.
            value = defaultPosition.coerceIn(0, maxValue)
            wrapSelectorWheel = false
        }
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(createPickerDialogView(title, picker, { dismiss() }, {
                onConfirm(picker.value)
                dismiss()
            }))
            setCanceledOnTouchOutside(false)
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(
                    Resources.getSystem().displayMetrics.widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                )
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        dialog.show()
    }

    private fun showMultiSelectDialog(
        title: String,
        options: List<String>,
        selectedValues: List<String>,
        maxSelected: Int?,
        onConfirm: (List<String>) -> Unit,
    ) {
        if (options.isEmpty()) {
            showToast("配置加载中")
            return
        }

        // One CheckBox per option, checked when the option is in the current selection. Saved
        // values missing from the options get no box and are dropped on confirm.
        val checkBoxes = options.map { option ->
            CheckBox(this).apply {
                text = option
                isChecked = option in selectedValues
            }
        }
        val checkBoxContainer = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(16), 0, dpToPx(16), 0)
            checkBoxes.forEach { addView(it) }
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A fixed 300dp scroll area stops long option lists from growing the dialog.
            addView(ScrollView(context).apply { addView(checkBoxContainer) }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(300),
            ))
        }

        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(createPickerDialogView(title, content, { dismiss() }, {
                // The result keeps option order, not tap order. Over the limit, a message is shown
                // and the dialog stays open so the user can correct the choice.
                val result = options.filterIndexed { index, _ -> checkBoxes[index].isChecked }
                if (maxSelected != null && result.size > maxSelected) {
                    showToast("最多只能选择${maxSelected}项")
                    return@createPickerDialogView
                }
                onConfirm(result)
                dismiss()
            }))
            setCanceledOnTouchOutside(false)
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(
                    Resources.getSystem().displayMetrics.widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                )
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        dialog.show()
    }

    // Bottom sheet layout: cancel / title / confirm header above the given content
    internal fun createPickerDialogView(
        title: String,
        content: LinearLayout,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
    ): LinearLayout {
        // The header row puts fixed 72dp cancel and confirm actions at the sides, and the title
        // takes the remaining width through weight 1.
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(getColor(2131100863))
        val header = LinearLayout(root.context)
        header.gravity = Gravity.CENTER_VERTICAL
        header.orientation = LinearLayout.HORIZONTAL
        header.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(8))
        header.addView(createActionText(Gravity.CENTER_VERTICAL, "取消", onCancel), LinearLayout.LayoutParams(dpToPx(72), dpToPx(40)))
        val titleView = TextView(header.context)
        titleView.text = title
        titleView.setTextColor(getColor(2131099711))
        titleView.textSize = 16f
        titleView.gravity = Gravity.CENTER
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        header.addView(titleView, LinearLayout.LayoutParams(0, dpToPx(40), 1f))
        header.addView(
            createActionText(Gravity.END or Gravity.CENTER_VERTICAL, "确定", onConfirm),
            LinearLayout.LayoutParams(dpToPx(72), dpToPx(40)),
        )
        root.addView(header)
        // The content is added at full width below the header.
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    private fun createActionText(gravity: Int, text: String, onClick: () -> Unit): TextView {
        val view = TextView(this)
        view.text = text
        // The colour is chosen by comparing the text with the confirm label, so only that action
        // gets the other colour.
        view.setTextColor(getColor(if (text == "确定") 2131099736 else 2131099813))
        view.textSize = 15f
        view.gravity = gravity
        view.setOnClickListener { onClick() }
        return view
    }

    /**
     * Rounds to the nearest pixel. For example, 16dp at density 2.75 is 44.0 + 0.5, truncated to
     * 44, and 220dp at density 3.0 gives 660.
     */
    internal fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    internal fun showAgreementDialog(data: RescuerAgreementBean) {
        // The agreement content is split into body and subtitle before the fragment is built.
        val parsedContent = RescueAgreementContent.parseContent(data.content, "")
        RescueAgreementDialogFragment.newInstance(
            data.title,
            parsedContent.content,
            parsedContent.subtitle,
            null,
            false,
        ).apply {
            // Agreeing checks the agreement checkbox; this is the only place the class sets it
            // checked.
            onAgreed = {
                binding.b.isChecked = true
            }
        }.show(supportFragmentManager, "rescue_agreement")
    }

    internal fun submitRequest() {
        // Channels are capped at five again and joined with full-width commas.
        val channel = selectedChannels.take(5).joinToString("，")
        val scope = scopeType.takeIf { it > 0 }
        // At least one of channels, skills or times is required; scope or area alone is not
        // enough.
        if (channel.isEmpty() && selectedSkills.isEmpty() && selectedTimes.isEmpty()) {
            showToast("请至少填写一项信息")
            return
        }
        // Fewer than three real photos, not counting the placeholder, blocks submit. With the
        // five-photo cap this means 3 to 5 photos.
        if (countCertImages() < 3) {
            showToast("请补充3-5张证件照或从业证明")
            return
        }
        // Each remark is trimmed and cut to 200 characters before it is sent.
        viewModel.submitApply(
            RescueApplyFormState(
                realName = binding.j.text.toString().trim(),
                idCard = binding.i.text.toString().trim(),
                mobile = binding.k.text.toString().trim(),
                selectedChannels = selectedChannels.take(5),
                channelRemark = channelText.trim().take(200),
                selectedProvinceId = provinceCode,
                selectedCityId = cityCode,
                selectedCountyId = districtCode,
                selectedScopeKey = scope ?: 0,
                selectedSkills = selectedSkills,
                skillDesc = skillText.trim().take(200),
                selectedTimes = selectedTimes,
                timeDesc = timeText.trim().take(200),
                certUrls = certImages.filter { it.isNotBlank() },
                currentAuditStatus = rescuerGrade,
            )
        )
    }

    /**
     * Counts only non-blank entries, so the add placeholder is never counted.
     */
    internal fun countCertImages(): Int = certImages.count { it.isNotBlank() }

    override fun initViews() {
        // Starts the initial load; its results arrive through the uiState collector in onObserve.
        viewModel.loadInitialData()
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    companion object {
        // Keeps the trimmed saved values that are still offered; falls back to all saved values if none match
        private fun intersectTrimmed(source: List<String>, options: List<String>): List<String> {
            // Example: source [' A ', 'B', 'A'] becomes [A, B]. With options [A, C] the result is
            // [A], and with options [C] it falls back to [A, B]. An empty source gives an empty
            // list.
            val normalizedSource = source.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
            if (normalizedSource.isEmpty()) return emptyList()
            val normalizedOptions = options.map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            return normalizedSource.filter { normalizedOptions.contains(it) }.ifEmpty { normalizedSource }.distinct()
        }

        private fun setEditEnabled(textView: EditText, enabled: Boolean) {
            // true makes the field read-only by switching off focus, touch focus, cursor and long
            // press; false restores all four.
            val editable = !enabled
            textView.isFocusable = editable
            textView.isFocusableInTouchMode = editable
            textView.isCursorVisible = editable
            textView.isLongClickable = editable
        }

        internal fun setPickerValues(picker: NumberPicker, labels: List<String>) {
            // Labels are cleared first so the old labels are never left paired with a changed
            // range. An empty label list still gets one blank row and the range 0..0.
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = (labels.size - 1).coerceAtLeast(0)
            picker.displayedValues = labels.toTypedArray().ifEmpty { arrayOf("") }
            // Wrapping is off, so scrolling stops at the first and last rows.
            picker.wrapSelectorWheel = false
        }

        /** The cities of the province at provinceIndex. */
        fun getChildAreas(areas: List<RescueAreaBean>, provinceIndex: Ref.IntRef): List<RescueAreaBean> =
            areas.getOrNull(provinceIndex.element)?.children.orEmpty()

        /** The area picker's city column for the province at provinceIndex, then its districts. */
        fun refreshPickers(areas: List<*>, provinceIndex: Ref.IntRef, activity: RescueRequestActivity, cityPicker: NumberPicker, cityIndex: Ref.IntRef, districtPicker: NumberPicker?, districtIndex: Ref.IntRef) {
            val province = areas.getOrNull(provinceIndex.element) as? RescueAreaBean
            val cities = province?.children.orEmpty()
            // A province without cities shows its own label, as the screen's own picker does.
            val labels = if (cities.isNotEmpty()) cities.map { it.label } else listOf(province?.label.orEmpty())
            setPickerValues(cityPicker, labels)
            cityIndex.element = cityIndex.element.coerceIn(0, labels.size - 1)
            cityPicker.value = cityIndex.element
            if (districtPicker != null) refreshDistrictPicker(cityIndex, districtPicker, districtIndex, areas, provinceIndex)
        }

        /** The area picker's district column for the city at cityIndex of the province at provinceIndex. */
        fun refreshDistrictPicker(cityIndex: Ref.IntRef, districtPicker: NumberPicker, districtIndex: Ref.IntRef, areas: List<*>, provinceIndex: Ref.IntRef) {
            val city = (areas.getOrNull(provinceIndex.element) as? RescueAreaBean)?.children?.getOrNull(cityIndex.element)
            val districts = city?.children.orEmpty()
            val labels = if (districts.isNotEmpty()) districts.map { it.label } else listOf(city?.label.orEmpty())
            setPickerValues(districtPicker, labels)
            districtIndex.element = districtIndex.element.coerceIn(0, labels.size - 1)
            districtPicker.value = districtIndex.element
        }
    }
}
