/*
 * A clock-in screen that hosts a map fragment and shows the current location as text. On start it
 * reuses a map fragment found by tag, or else creates one and adds it. Both map callbacks pass
 * their state to showLocation, which shows the address, then the coordinates, then a placeholder.
 * The six buttons only show a toast. preCreate draws the layout edge-to-edge behind a transparent
 * status bar.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityClockInBinding
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.ui.MapHostFragment

class ClockInActivity : BaseActivity<ActivityClockInBinding>() {
    override fun createBinding(inflater: LayoutInflater): ActivityClockInBinding =
        ActivityClockInBinding.inflate(inflater)

    override fun initWithBundle(bundle: Bundle?) {
        // The lookup comes first so that a recreated activity reuses the fragment restored under
        // "clock_in_map" rather than adding a second one; the tag must match findMapFragment.
        val mapFragment = findMapFragment()
            ?: MapHostFragment.newInstance(null, false).also { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(binding.mapContainer.id, fragment, "clock_in_map")
                    .commit()
            }

        // Both callbacks share showLocation, and a null state from onCameraStart shows the
        // placeholder.
        mapFragment.setEventListener(object : MapEventListener {
            override fun onViewStateChanged(state: MapViewState) {
                showLocation(state)
            }

            override fun onCameraStart(state: MapViewState?) {
                showLocation(state)
            }
        })

        binding.firstButton.setOnClickListener { showToast("r脚接口暂未") }
        binding.secondButton.setOnClickListener { showToast("r脚接口暂未") }
        binding.thirdButton.setOnClickListener { showToast("r脚接口暂未") }
        binding.fourthButton.setOnClickListener { showToast("r脚接口暂未") }
        binding.fifthButton.setOnClickListener { showToast("r脚接口暂未") }
        binding.sixthButton.setOnClickListener { showToast("r脚接口暂未") }
        // These placeholder texts stay until the first map callback arrives.
        binding.statusText.text = getString(R.string.clock_in_status_idle)
        binding.addressText.text = getString(R.string.clock_in_address_empty)
    }

    override fun preCreate() {
        enableEdgeToEdge()
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(light = false)
    }

    fun findMapFragment(): MapHostFragment? {
        return supportFragmentManager.findFragmentByTag("clock_in_map") as? MapHostFragment
    }

    private fun showLocation(viewState: MapViewState?) {
        val snapshot = viewState?.locationSnapshot
        // Fallback order: a blank address with a valid point at latitude 31.2 and longitude 121.5
        // shows "31.2,121.5".
        binding.addressText.text = snapshot?.address?.takeIf { text -> text.isNotBlank() }
            ?: if (snapshot?.hasValidPoint() == true) {
                // snapshot cannot be null here, because hasValidPoint() == true needs a non-null
                // snapshot.
                val point = snapshot.point
                "${point.latitude},${point.longitude}"
            } else {
                getString(R.string.clock_in_address_empty)
            }
    }
    companion object {
        const val DEFAULT_VALUE=0
    }
}
