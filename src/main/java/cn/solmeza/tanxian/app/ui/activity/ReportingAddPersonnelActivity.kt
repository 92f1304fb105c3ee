/*
 * Collects one team member's role, name and phone for a reporting plan, either adding a new member
 * or editing an existing one. initViews reads the Intent extras, falling back to the session for
 * the code and category, and in edit mode asks the ViewModel to load the person. initWithBundle
 * wires the five role buttons, the length counters and the save and delete actions. onObserve
 * fills the form from uiState once per person id and closes the page on PersonSaved. radioStates
 * mirrors the buttons' checked state and savePerson reads it to require a role, while
 * filledPersonId is kept across recreation so restored input is not overwritten.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelSaveRequest
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.Toast

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityReportingAddPersonnelBinding
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 报备人员信息填写页。
 *
 * 通过 Intent 参数 `personnel_id` 区分模式：>0 时为编辑已有人员，
 * 并通过 [ReportingFormViewModel.loadPerson] 加载数据；否则为新增。
 */
@AndroidEntryPoint
class ReportingAddPersonnelActivity :
    Hilt_ReportingAddPersonnelActivity<ActivityReportingAddPersonnelBinding, ReportingFormViewModel>() {

    /** 已填充的 personnel_id，用 state 记录，用于判断数据是否已加载，避免重复填充 */
    private var filledPersonId: Int? = null

    /**
     * 记录各单选按钮的选中状态，key 为 RadioButton 实例。
     */
    val radioStates = LinkedHashMap<RadioButton, Boolean>()

    /** 0：新增模式，>0：编辑已有人员 */
    private var personnelId: Int = 0

    /** 当前报备编号 */
    private var reportingCode: String = ""

    /** 报备分类 */
    private var reportingCate: Int = 1

    override fun isImmersive(): Boolean = true

    /** 读取 Intent 参数，编辑模式下加载人员数据 */
    override fun initViews() {
        // A missing or zero personnel_id means add mode; any positive value turns on loading here
        // and deletion in click.
        personnelId   = intent.getIntExtra("personnel_id", 0)
        var code = intent.getStringExtra("reporting_code") ?: ""
        // 未传入报备编号时，使用当前会话中的报备编号
        if (code.isBlank()) {
            // A blank or absent reporting_code extra falls back to the session's common bean code,
            // and stays empty if that is null too.
            code = AdventureReportingSessionManager.commonBean?.code ?: ""
        }
        reportingCode = code
        // The session's cate is only the default; an explicit reporting_cate extra takes
        // precedence.
        reportingCate = intent.getIntExtra("reporting_cate", AdventureReportingSessionManager.cate)
        if (personnelId > 0) {
            // The loaded person arrives later through uiState, which onObserve turns into form
            // input.
            viewModel.loadPerson(reportingCate, personnelId, reportingCode)
        }
    }

    /** 初始化页面视图与监听，进入 Activity 时调用 */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        // 从 state_filled_person_id 恢复上次已填充的 personId，避免旋屏后重复填充
        filledPersonId = savedInstanceState?.getInt("state_filled_person_id", 0)?.takeIf { it > 0 }
        binding.header.setTitle(getString(R.string.reporting_add_personnel_title))
        binding.header.setStatusBarInsetEnabled(true)

        // The header action dispatches code 2, which click treats the same as the bottom save
        // button's code 1.
        binding.header.showAction(
            getString(R.string.reporting_save),
            getColor(R.color.color_FF6238),
        ) { click(2) }

        // 重置所有 RadioButton 并绑定点击监听，用于切换角色
        for (radioButton in listOf(binding.rbFamily, binding.rbLeader, binding.rbThird, binding.rbThirdLeader,  binding.rbWorkUnit)) {
            // Every button starts unchecked and recorded as false, so savePerson rejects the form
            // until the user or loaded data picks a role.
            radioButton.isChecked = false
            radioStates[radioButton] = false
            // Clicks go through selectRadio, which leaves at most one of the five checked and
            // keeps radioStates in step with the views.
            radioButton.setOnClickListener { selectRadio(radioButton) }
        }

        // 姓名
        val etName = binding.etName
        val tvNameCount = binding.tvNameCount
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                val max = 10
                // The counter shows length over maximum, e.g. "4/10", and switches to the warning
                // color at 10 or more characters; it does not limit input itself.
                tvNameCount.text = "$len/$max"
                tvNameCount.setTextColor(
                    if (len >= max) getColor(R.color.color_FF4D4F)
                    else getColor(R.color.color_333333)
                )
            }
        })

        // 手机号码
        val etPhone = binding.etPhone
        val tvPhoneCount = binding.tvPhoneCount
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                // The phone counter works like the name counter with a maximum of 11, the digit
                // count PHONE_REGEX requires.
                val max = 11
                tvPhoneCount.text = "$len/$max"
                tvPhoneCount.setTextColor(
                    if (len >= max) getColor(R.color.color_FF4D4F)
                    else getColor(R.color.color_333333)
                )
            }
        })

        // 操作按钮
        binding.btnDelete.setOnClickListener { click(0) }
        binding.btnSave.setOnClickListener { click(1) }
    }

    private val viewModel get() = getViewModel() as ReportingFormViewModel

    override fun getViewModelClass(): Class<ReportingFormViewModel> =
        ReportingFormViewModel::class.java

    /** 在此处订阅 ViewModel 数据或事件，或处理协程业务 */
    override suspend fun onObserve(coroutineScope: CoroutineScope) {
        // 监听 ViewModel 返回的人员数据，自动填充输入框
        coroutineScope.launch {
            viewModel.uiState.collect { state ->
                state.person?.let { person ->
                    if (person.id != null && filledPersonId != person.id) {
                        // Roles 1 to 5 map to the buttons in the same order savePerson encodes
                        // them; any other value gives null, and selectRadio then clears all five.
                        val rb = when (person.role) {
                            1 -> binding.rbFamily
                            2 -> binding.rbLeader
                            3 -> binding.rbThird
                            4 -> binding.rbThirdLeader
                            5 -> binding.rbWorkUnit
                            else -> null
                        }
                        selectRadio(rb)
                        // 填充姓名和手机号
                        binding.etName.setText(person.realName ?: "")
                        binding.etPhone.setText(person.phone ?: "")
                        filledPersonId = person.id
                    }
                }
            }
        }
        // 监听事件，保存成功后关闭页面
        coroutineScope.launch {
            viewModel.resultEvents.collect { ev ->
                if (ev is ReportingFormEvent.PersonSaved) {
                    // Only PersonSaved closes the page; other events are ignored here.
                    finish()
                }
            }
        }
    }

    /** 单选按钮选中切换 */
    fun selectRadio(radioButton: RadioButton?) {
        // 同步所有 RadioButton 状态（radioStates 只做本地标记）
        for (rb in listOf<RadioButton>(binding.rbFamily, binding.rbLeader, binding.rbThird, binding.rbThirdLeader, binding.rbWorkUnit)) {
            // A null argument equals no button, so every button ends unchecked.
            val checked = (radioButton == rb)
            rb.isChecked = checked
            radioStates[rb] = checked
        }
    }

    /**
     * 恢复实例状态后，用 RadioButton 的选中状态同步 radioStates。
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        for (rb in listOf<RadioButton>(binding.rbFamily, binding.rbLeader, binding.rbThird, binding.rbThirdLeader, binding.rbWorkUnit)) {
            // The buttons get their checked state back from the views' own saved state, while
            // radioStates is a plain field, so it is rebuilt from isChecked here.
            radioStates[rb] = rb.isChecked
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 只备份 filledPersonId，防止横竖屏切换导致数据被重新填充
        outState.putInt("state_filled_person_id", filledPersonId ?: 0)
        super.onSaveInstanceState(outState)
    }

    /** 按钮点击行为统一分发 */
    private fun click(action: Int) {
        when (action) {
            // 删除当前人员（仅编辑模式）
            0 -> {
                if (personnelId > 0) {
                    // In edit mode the delete goes to the ViewModel; in add mode nothing has been
                    // saved, so the button just closes the page.
                    viewModel.deletePerson(personnelId, reportingCate, reportingCode)
                } else {
                    finish()
                }
            }
            // 保存人员信息
            1 -> savePerson()
            // 标题保存按钮
            2 -> savePerson()
        }
    }

    /** 收集输入 → 映射角色 → 调用 ViewModel 保存 */
    private fun savePerson() {
        // The team role comes first, as ReportingAddClickListener's save (kind 1) checks it; the plan's code last.
        if (radioStates.values.none { it }) return showToast("请选择团队角色")
        // 姓名校验
        val name = binding.etName.text.toString().trim()
        // Values are trimmed before checking and submitting, so input made only of spaces counts
        // as empty.
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.reporting_full_name_hint, Toast.LENGTH_SHORT).show()
            return
        }
        // 手机号校验
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            Toast.makeText(this, R.string.reporting_contact_phone_hint, Toast.LENGTH_SHORT).show()
            return
        }
        // The pattern needs exactly 11 digits, a leading 1 and a second digit from 3 to 9:
        // 13812345678 passes, 12812345678 fails on its second digit.
        if (!PHONE_REGEX.matches(phone)) {
            Toast.makeText(this, R.string.personal_phone_invalid, Toast.LENGTH_SHORT).show()
            return
        }
        // 角色映射，与填充数据时的角色取值对应
        val role = when {
            // The first checked button in this order decides the role; when none is checked the
            // else branch yields 0.
            binding.rbFamily.isChecked -> 1
            binding.rbLeader.isChecked -> 2
            binding.rbThird.isChecked -> 3
            binding.rbThirdLeader.isChecked -> 4
            binding.rbWorkUnit.isChecked -> 5
            else -> 0
        }
        // The code check runs after every field check; in add mode the request then carries id
        // "0", because personnelId is converted with toString.
        if (reportingCode.isBlank()) return showToast("请先保存报备计划")
        // 提交表单到 ViewModel
        viewModel.savePerson(
            ReportingPersonnelSaveRequest(
                cate = reportingCate,
                role = role,
                code = reportingCode,
                id = personnelId.toString(),
                realName = name,
                phone = phone,
            )
        )
    }

    /** 创建 ViewBinding 实例 */
    override fun createBinding(inflater: LayoutInflater): ActivityReportingAddPersonnelBinding =
        ActivityReportingAddPersonnelBinding.inflate(inflater)

    /**
     * PHONE_REGEX lives in the companion, so it is compiled once and shared by every instance of
     * the page.
     */
    companion object {
        /** 手机号校验正则：中国大陆手机号 11 位，以 13-19 开头 */
        private val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")
    }
}
