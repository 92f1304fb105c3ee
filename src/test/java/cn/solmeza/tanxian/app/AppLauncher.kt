package cn.solmeza.tanxian.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.solmeza.tanxian.app.ui.activity.SplashActivity
import com.huawei.wearengine.HealthApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.Locale

/**
 * The app's start, hosted by Robolectric (run by scripts/start.sh, not a test of the suite): the manifest's application
 * (ZhongTanApplication), then its launcher activity. The host's part only: it starts each activity that the app asks
 * for, lets time pass and prints what the screen shows. Optional user taps: -Dstart.taps=check_box,btn_agree,... (view id names,
 * clicked in order once they show). As the phone's platform it gives the app a connected network with internet
 * (-Dstart.network=none: none) and, with -Dstart.fixes=39.99,116.19;39.991,116.192 (lat,lng pairs), allows location
 * when the app asks and hands these fixes to Android's LocationManager one a second (then the last again each second);
 * its geocoder answers the address that the user gives (-Dstart.address=...), or none. It starts the services that the
 * app starts. With -Dstart.wearables="HUAWEI WATCH GT 4;HUAWEI Band 8" the phone holds Huawei Health with these
 * wearables bound (HealthApp), and -Dstart.heartRates=72,150 hands their heart rates in one a second (then the last again).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartGeocoder::class])
class AppLauncher {
    @Test
    fun start() {
        val taps = System.getProperty("start.taps", "").split(',').filter { it.isNotBlank() }.toMutableList()
        val seconds = System.getProperty("start.seconds", "12").toInt()
        val fixes = System.getProperty("start.fixes", "").split(';').filter { it.isNotBlank() }
            .map { pair -> pair.split(',').let { it[0].trim().toDouble() to it[1].trim().toDouble() } }
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("start.network") != "none") connectNetwork(app)
        val rates = System.getProperty("start.heartRates", "").split(',').filter { it.isNotBlank() }.map { it.trim().toFloat() }
        System.getProperty("start.wearables", "").split(';').filter { it.isNotBlank() }.forEachIndexed { i, name ->
            if (i == 0) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = HealthApp.PACKAGE })
            HealthApp.bind(app, name.trim(), name.trim())
        }
        var answered: Any? = null
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(
            SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        ).setup()
        repeat(seconds * 4) { tick ->
            if (fixes.isNotEmpty() && tick % 4 == 0) giveFix(app, fixes[minOf(tick / 4, fixes.size - 1)])
            if (rates.isNotEmpty() && tick % 4 == 0) HealthApp.heartRate(app, rates[minOf(tick / 4, rates.size - 1)])
            Thread.sleep(100) // real time for the backend calls on background threads
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            shadowOf(app).nextStartedService?.let { intent ->
                println("service: ${intent.component?.className}")
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Service>
                Robolectric.buildService(cls, intent).create().startCommand(0, 1)
            }
            val current = controller.get()
            shadowOf(current).lastRequestedPermission?.takeIf { fixes.isNotEmpty() && it !== answered }?.let { request ->
                answered = request // the phone's permission dialog: the user who gives fixes allows location
                val allowed = request.requestedPermissions.filter { it in LOCATION }
                shadowOf(app).grantPermissions(*allowed.toTypedArray())
                println("allow: $allowed")
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { if (request.requestedPermissions[it] in allowed) 0 else -1 })
            }
            shadowOf(current.application).nextStartedActivity?.let { intent ->
                println("start: ${intent.component?.className ?: intent.action}")
                val name = intent.component?.className ?: return@let // a system screen (settings, chooser) is not hosted
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(name) as Class<Activity>
                if (current.isFinishing) controller.pause().stop().destroy() else controller.pause().stop()
                controller = Robolectric.buildActivity(cls, intent).setup()
            }
            taps.firstOrNull()?.let { name ->
                val root = topRoot(controller.get())
                val id = root.resources.getIdentifier(name, "id", root.context.packageName)
                root.findViewById<View>(id)?.takeIf { it.isShown }?.let { println("tap: $name"); it.performClick(); taps.removeAt(0) }
            }
        }
        val activity = controller.get()
        val root = topRoot(activity)
        println("screen: ${activity.javaClass.name}" + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { " + ${it.javaClass.simpleName}" } ?: ""))
        printTexts(activity.window.decorView)
        if (root !== activity.window.decorView) printTexts(root)
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/start-screen.png")
        }.onFailure { println("no screenshot: $it") }
    }

    private val LOCATION = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The active network gets internet (as a phone's connected network has), and the app's callbacks hear of it. */
    private fun connectNetwork(app: Application) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        val transports = manager.getNetworkCapabilities(network)?.transportTypes ?: intArrayOf()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    private fun giveFix(app: Application, fix: Pair<Double, Double>) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = fix.first
            longitude = fix.second
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    private fun topRoot(activity: Activity): View {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        return if (dialog != null && dialog.isShowing) dialog.window!!.decorView else activity.window.decorView
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/** The phone's geocoder in the start: the address that the user gave (-Dstart.address) for any point; none without. */
@Implements(Geocoder::class)
class StartGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(System.getProperty("start.address")?.takeIf { it.isNotBlank() }?.let { line ->
            Address(Locale.CHINA).apply { setAddressLine(0, line); setLatitude(latitude); setLongitude(longitude) }
        })

    companion object {
        @JvmStatic
        @Implementation
        fun isPresent(): Boolean = true
    }
}
