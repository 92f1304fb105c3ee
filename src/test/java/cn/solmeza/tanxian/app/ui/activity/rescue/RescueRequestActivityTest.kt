package cn.solmeza.tanxian.app.ui.activity.rescue

import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.viewmodel.RescueRequestViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The rescuer application form (issue 13, job 10.4). Sending it needs 3-5 certificate photos uploaded to OSS, which
 * this machine can't reach, so the tests stop at the form's own checks.
 */
@RunWith(RobolectricTestRunner::class)
class RescueRequestActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theFormComesBackFilledFromTheSavedApplicationAndStillAsksForCertificatePhotos() {
        StubBackend.logIn("13800000003")
        val form = Robolectric.buildActivity(RescueRequestActivity::class.java).setup().get()
        StubBackend.waitFor { "赵强" in StubBackend.texts(form) }
        assertTrue(StubBackend.texts(form).containsAll(listOf("赵强", "110101198001011234", "13800000003", "绳索救援、野外急救", "周末", "救援队推荐")))

        form.binding.p.performClick()
        assertEquals("请补充3-5张证件照或从业证明", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
    }

    @Test
    fun anEmptyFormAsksForAtLeastOneChoice() {
        StubBackend.logIn()
        val form = Robolectric.buildActivity(RescueRequestActivity::class.java).setup().get()
        StubBackend.waitFor { (form.getViewModel() as RescueRequestViewModel).uiState.value.info != null }

        form.binding.p.performClick()
        assertEquals("请至少填写一项信息", ShadowToast.getTextOfLatestToast())
    }
}
