package cn.solmeza.tanxian.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.solmeza.tanxian.app.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start, hosted by Robolectric (run by scripts/start.sh, not a test of the suite): the manifest's application
 * (ZhongTanApplication), then its launcher activity. The host's part only: it starts each activity that the app asks
 * for, lets time pass and prints what the screen shows. Optional user taps: -Dstart.taps=btn_agree,... (view id names,
 * clicked in order once they show).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val taps = System.getProperty("start.taps", "").split(',').filter { it.isNotBlank() }.toMutableList()
        val seconds = System.getProperty("start.seconds", "12").toInt()
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(
            SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        ).setup()
        repeat(seconds * 4) {
            Thread.sleep(100) // real time for the backend calls on background threads
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            val current = controller.get()
            shadowOf(current.application).nextStartedActivity?.let { intent ->
                println("start: ${intent.component?.className}")
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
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
