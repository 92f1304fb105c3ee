package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Backing out of the app: Main and its home tab end without a throw. */
@RunWith(RobolectricTestRunner::class)
class MainExitTest {
    @Test
    fun backingOutOfMainDestroysItWithoutAThrow() {
        StubBackend.ensureStarted()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }
}
