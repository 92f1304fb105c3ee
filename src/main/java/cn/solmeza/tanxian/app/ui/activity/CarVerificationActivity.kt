/*
 * Lists the cars to verify for one report, chosen by the code and type from the intent. Each
 * resume asks the view model to load that code's cars; onObserve collects uiState and feeds each
 * cars list to the adapter and a progress line. Tapping a row opens that car's detail screen with
 * the same code and type.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityCarVerificationBinding
import cn.solmeza.tanxian.app.ui.adapter.CarVerificationAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Describe : 车次核验
 */
@AndroidEntryPoint
class CarVerificationActivity : Hilt_CarVerificationActivity<ActivityCarVerificationBinding, ReportingVerificationModuleViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * Casts the base class's view model to this screen's type on every access.
     */
    private val viewModel get() = getViewModel() as ReportingVerificationModuleViewModel

    override fun getViewModelClass(): Class<ReportingVerificationModuleViewModel> {
        return ReportingVerificationModuleViewModel::class.java
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect {
                it.cars.let { data ->
                    adapter.replaceItems(data)
                    // Only status 1 counts as verified; e.g. 5 cars with two at status 1 give
                    // "已核验2/5（剩余3 辆未完成）".
                    val successNum = data.count { bean -> bean.checkStatus == 1 }
                    val someNum = data.size - successNum
                    binding.tvTotal.text = StringBuilder()
                        .append("已核验").append(successNum).append("/")
                        .append(data.size).append("（剩余")
                        .append(someNum).append(" 辆未完成）").toString()
                }
            }
        }
    }

    private lateinit var adapter: CarVerificationAdapter
    /**
     * Read from the intent in initWithBundle, defaulting to an empty code and type 1, and reused
     * for every load and detail screen.
     */
    internal var code: String = ""
    internal var type: Int = 1

    override fun createBinding(inflater: LayoutInflater): ActivityCarVerificationBinding =
        ActivityCarVerificationBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.vHeader.setTitle(getString(R.string.sms_cha_verification))
        binding.vHeader.setStatusBarInsetEnabled(true)
        code = intent.getStringExtra("code") ?: ""
        type = intent.getIntExtra("type", 1)
        adapter = CarVerificationAdapter(type).apply {
            // A car with no id is opened with id 0.
            this.listener = { car ->
                // The detail screen verifies (or shows) the tapped car of this report.
                startActivity(CarVerificationDetailActivity.createIntent(car.id ?: 0, type, this@CarVerificationActivity, code))
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume, not only at creation, re-fetches the list after returning
        // from the detail screen.
        viewModel.loadCarList(code)
    }

    companion object

}
