/*
 * Lists the entries under one verification code and opens the matching detail screen for a tapped
 * entry. initWithBundle reads the code and type and builds the adapter with its click listener.
 * onResume reloads the list each time the screen returns to the front, so statuses changed on a
 * detail screen show up. onObserve copies each list into items, which the listener uses for the
 * position label, and into the adapter, and it refreshes the progress count.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CheckOrgListItemBean
import cn.solmeza.tanxian.app.databinding.ActivityPersonVerificationBinding
import cn.solmeza.tanxian.app.ui.adapter.PersonVerificationAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PersonVerificationActivity : Hilt_PersonVerificationActivity<ActivityPersonVerificationBinding, ReportingVerificationModuleViewModel>() {
    private val viewModel get() = getViewModel() as ReportingVerificationModuleViewModel

    override fun getViewModelClass() = ReportingVerificationModuleViewModel::class.java

    private lateinit var adapter: PersonVerificationAdapter
    internal var code = ""
    internal var type = 1
    /**
     * Last list received from uiState; empty until the first emission.
     */
    internal var items: List<CheckOrgListItemBean> = emptyList()

    companion object {
        private const val DEFAULT_INT = 0
    }

    override fun isAdventureRecordMenu(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityPersonVerificationBinding =
        ActivityPersonVerificationBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.title_verification_detail))
        binding.header.setStatusBarInsetEnabled(true)
        code = intent.getStringExtra("code") ?: ""
        type = intent.getIntExtra("type", 1)
        // The adapter takes type at construction, so it is built only after the extra is read.
        adapter = PersonVerificationAdapter(type)
        adapter.listener = { item ->
            // An item without an id opens nothing. The position is 1-based: the third of 10 items
            // gives "3/10". Only type 1 opens the org detail; any other type opens the person
            // detail, where a null type is sent as 2.
            item.id?.let { id ->
                val indexNumber = "${items.indexOf(item) + 1}/${items.size}"
                // item.type chooses the screen here and also fills the is_org extra below.
                val target = if (item.type == 1) OrgVerificationDetailActivity::class.java else PersonVerificationDetailActivity::class.java
                startActivity(
                    Intent(this, target)
                        .putExtra("code", code)
                        .putExtra("id", id)
                        .putExtra("is_org", item.type ?: 2)
                        .putExtra("type", type)
                        .putExtra("indexNumber", indexNumber)
                )
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on first start, so returning from a detail screen
        // reloads the list.
        viewModel.loadOrgList(code)
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                items = state.orgPeople
                adapter.replaceItems(state.orgPeople)
                val total = state.orgPeople.size
                // Only checkStatus 1 counts as checked. With 10 entries and 7 at status 1 the
                // count is 7/10 with 3 remaining, and null or any other status counts as
                // remaining.
                val checked = state.orgPeople.count { it.checkStatus == 1 }
                val unchecked = total - checked
                binding.countText.text = "已核验$checked/$total（剩余$unchecked 人未完成）"
            }
        }
    }
}
