/*
 * Lets the user type a place query, searches both the app's park backend and the map place search,
 * and returns the tapped result to the caller as an activity result. The search button or a
 * keyboard action calls commitSearch. It starts one coroutine that gets park matches, works out
 * the current city, runs the map search, and then fills the adapter with park entries followed by
 * map entries. A tap writes the chosen entry into an Intent through HomeSearchPoiIntentExtras,
 * sets RESULT_OK and finishes. searchJob is the only state shared across searches: each new search
 * cancels it, and so does onDestroy.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.app.databinding.ActivityHomeSearchPoiBinding
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.HomeSearchPoiAdapter
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.HomeSearchPoiClickListener

@AndroidEntryPoint
class HomeSearchPoiActivity :
        Hilt_HomeSearchPoiActivity<ActivityHomeSearchPoiBinding>() {

    @Inject
    lateinit var homeRemoteDataSource: HomeRemoteDataSource

    @Inject
    lateinit var mapGeoSearchGateway: MapGeoSearchGateway

    @Inject
    lateinit var mapRuntimeGateway: MapRuntimeGateway

    @Inject
    lateinit var appNavigator: AppNavigator

    private val poiAdapter = HomeSearchPoiAdapter()

    /**
     * Holds the running search so a newer query can cancel it first; without this, an older,
     * slower search could finish last and overwrite the newer results.
     */
    private var searchJob: Job? = null

    override fun createBinding(inflater: LayoutInflater): ActivityHomeSearchPoiBinding =
        ActivityHomeSearchPoiBinding.inflate(inflater)

    override fun preCreate() {
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupListeners()

        // Posting waits until the field has been laid out and attached, so the keyboard request
        // goes to a view that can take focus.
        binding.etSearch.post {
            showKeyboard(binding.etSearch)
        }
    }

    private fun setupRecyclerView() {
        binding.rvPoi.layoutManager = LinearLayoutManager(this)
        binding.rvPoi.itemAnimator = null
        binding.rvPoi.adapter = poiAdapter
        poiAdapter.listener = { selectedPoi ->
            run {
                val data = Intent()
                // The caller reads these extras back with
                // HomeSearchPoiIntentExtras.loadFromIntent, so the keys on both sides must stay in
                // step.
                HomeSearchPoiIntentExtras.saveToIntent(data, selectedPoi)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private fun setupListeners() {
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // UNSPECIFIED is included so that Enter on keyboards sending no specific action
                // also searches; returning true consumes the event.
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    commitSearch()
                    true
                }
                else -> false
            }
        }

        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.tvSearch.setOnClickListener {
            commitSearch()
        }
        binding.ivMapSelect.setOnClickListener {
            appNavigator.openMapSelect(activity = this)
        }
        binding.tvBack.setOnClickListener(HomeSearchPoiClickListener(this, 0))
        binding.tvAdventure.setOnClickListener(HomeSearchPoiClickListener(this, 2))
    }

    internal fun commitSearch() {
        val query = binding.etSearch.text?.toString().orEmpty().trim()
        // A blank or whitespace-only query does not search; it clears the list and hides both the
        // results and the map-select entry.
        if (query.isBlank()) {
            searchJob?.cancel()
            setLoadingState(false)
            poiAdapter.replaceItems(emptyList())
            binding.rvPoi.visibility = View.GONE
            binding.ivMapSelect.visibility = View.GONE
            return
        }
        searchJob?.cancel()
        setLoadingState(true)
        searchJob = lifecycleScope.launch {
            val poiList = searchPoiResults(query)
            setLoadingState(false)
            poiAdapter.replaceItems(poiList)
            // The two views are shown the opposite way: with 0 results the list is hidden, map
            // select is shown and an empty toast appears; with 3 results the list shows and map
            // select hides.
            binding.rvPoi.visibility = if (poiList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ivMapSelect.visibility = if (poiList.isNotEmpty()) View.GONE else View.VISIBLE
            if (poiList.isEmpty()) {
                showToast(getString(R.string.common_empty))
            }
        }
    }

    private suspend fun searchPoiResults(query: String): List<HomeSearchPoiSelection> {
        // These calls run one after another in this coroutine, so the park search finishes before
        // the city lookup and the map search start.
        val parkResults = searchParkResults(query)
        val city = resolveCurrentCity()
        // city may be null when no usable location or city name is found; only the first page of
        // map results is requested.
        val result = mapGeoSearchGateway.searchPlaces(keyword = query, city = city, pageNum = 1)
        val poiResults = result.data.orEmpty().map { poiItem ->
            HomeSearchPoiSelection(
                name = poiItem.name,
                address = poiItem.address,
                distance = poiItem.id,
                latitude = poiItem.point.latitude,
                longitude = poiItem.point.longitude,
                source = HomeSearchPoiSource.AMAP
            )
        }.filter { it.hasValidLocation }
        // The map search error is only reported when there are no park results to show.
        if (!result.success && parkResults.isEmpty()) {
            showToast(result.message)
        }
        // Park entries come first, so with 2 parks and 5 map results, positions 0 and 1 are parks
        // and positions 2 to 6 are map results.
        return parkResults + poiResults
    }

    private suspend fun resolveCurrentCity(): String? {
        // A missing location or an invalid point stops the lookup here, and the map search then
        // runs without a city.
        val currentSnapshot = mapRuntimeGateway.getCurrentLocation()
            ?.takeIf { it.hasValidPoint() }
            ?: return null
        val reverseGeocodeResult = mapGeoSearchGateway.reverseGeocode(currentSnapshot.point)
        if (!reverseGeocodeResult.success) {
            return null
        }
        val reverseGeocode = reverseGeocodeResult.data ?: return null
        // A blank city name is treated the same as no city.
        return reverseGeocode.city?.takeIf { it.isNotBlank() }
    }

    private suspend fun searchParkResults(query: String): List<HomeSearchPoiSelection> {
        return when (val result = homeRemoteDataSource.searchHomeParks(query)) {
            is NetworkResult.Success -> {
                result.data.orEmpty().map { park ->
                    HomeSearchPoiSelection(
                        name = park.title,
                        address = park.address,
                        distance = park.status.toString(),
                        latitude = park.lat,
                        longitude = park.lng,
                        source = HomeSearchPoiSource.PARK
                    )
                }.filter { it.hasValidLocation }
            }
            is NetworkResult.Failure -> emptyList()
        }
    }

    private fun setLoadingState(loading: Boolean) {
        binding.progressBar.isVisible = loading
        // Only the button is disabled; a keyboard action can still commit, and commitSearch then
        // cancels the running job before starting a new one.
        binding.tvSearch.isEnabled = !loading
    }

    override fun onDestroy() {
        searchJob?.cancel()
        super.onDestroy()
    }
}
