/*
 * Loads one adventure detail by an id passed in the intent, shows it, and offers two buttons that
 * open the multi-route screen for it. initWithBundle rejects ids of zero or less and then starts
 * requestDetail. On success, requestDetail fills the views and stores the bean in detail.
 * navigateToRoute reads detail, so until a load succeeds it only shows an error toast.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource
import cn.solmeza.tanxian.app.data.model.HomeAdventureDetailBean
import cn.solmeza.tanxian.app.databinding.ActivityHomeAdventureDetailBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.network.NetworkResult
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeAdventureDetailActivity : Hilt_HomeAdventureDetailActivity<ActivityHomeAdventureDetailBinding>() {
    @Inject
    lateinit var homeRemoteDataSource: HomeRemoteDataSource
    private var requestJob: Job? = null
    /**
     * Null until a successful load; navigateToRoute builds its target from it.
     */
    private var detail: HomeAdventureDetailBean? = null

    override fun createBinding(inflater: LayoutInflater): ActivityHomeAdventureDetailBinding =
        ActivityHomeAdventureDetailBinding.inflate(inflater)

    override fun preCreate() {
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(false)
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        // The first button passes false to toPoiSelection and the second passes true; the second
        // is hidden unless the loaded bean has coordinates.
        binding.tvNavigate1.setOnClickListener { navigateToRoute(false) }
        binding.tvNavigate2.setOnClickListener { navigateToRoute(true) }
        // A missing extra reads as 0 and is rejected by the check below.
        val id = intent.getIntExtra("home_adventure_detail_id", 0)
        if (id <= 0) { showToast(getString(R.string.home_adventure_detail_data_error)); finish(); return }
        binding.pbLoading.isVisible = true
        requestDetail(id)
    }

    private fun requestDetail(id: Int) {
        requestJob = lifecycleScope.launch {
            when (val result = homeRemoteDataSource.fetchHomeAdventureDetail(id)) {
                is NetworkResult.Success<*> -> {
                    binding.pbLoading.isVisible = false
                    // Success is matched with a star projection, so the data is cast back; a null
                    // body is reported as a data error, and the spinner is already hidden.
                    val bean = result.data as HomeAdventureDetailBean?
                    if (bean == null) { showToast(getString(R.string.home_adventure_detail_data_error)); return@launch }
                    detail = bean
                    GlideUtils.loadCenterCropRoundedImage(binding.ivCover, bean.cover, 8, R.mipmap.ic_default_error_rectangle)
                    binding.tvTitle.text = bean.title
                    // update_time is taken as seconds and scaled to milliseconds for Date; zero or
                    // a negative value shows an empty time.
                    binding.tvTime.text = if (bean.update_time <= 0) "" else DATE_FORMAT.format(Date(bean.update_time * 1000L))
                    binding.tvAuthor.text = bean.address
                    binding.tvNavigate2.isVisible = bean.hasCoordinates
                    // The content is shown when it is not blank; otherwise the summary is rendered
                    // instead, both parsed as HTML in legacy mode.
                    binding.tvDetail.text = Html.fromHtml(bean.content?.takeIf { it.isNotBlank() } ?: bean.summary, Html.FROM_HTML_MODE_LEGACY)
                }
                is NetworkResult.Failure -> {
                    binding.pbLoading.isVisible = false
                    showToast(result.message)
                }
            }
        }
    }

    fun navigateToRoute(useCurrentLocation: Boolean) {
        val selection = detail?.toPoiSelection(useCurrentLocation)
        // The selection is checked again because a loaded bean can still yield a place without a
        // usable location.
        if (selection == null || !selection.hasValidLocation) {
            showToast(getString(R.string.home_adventure_detail_invalid_target))
            return
        }
        startActivity(HomeMultiRouteActivity.createIntent(this, selection))
    }

    override fun onDestroy() {
        requestJob?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Formats update_time on the detail screen with a fixed Chinese locale and the year,
         * month, day, hour and minute pattern.
         */
        @JvmField val DATE_FORMAT = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
    }
}
