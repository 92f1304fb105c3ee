/*
 * Robolectric tests of RescueRequestActivity's form. The first test logs in as a rescuer with a
 * saved application and waits until the fields come back filled. It then removes the saved
 * certificate photo to see the submit click refuse, first for the missing photo and then for the
 * unticked notice. The second test opens the skill and channel pickers, taps options by their
 * visible text, and checks what is written back to the form. The third submits an empty form once
 * the view model's info has loaded.
 */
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.view.View
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueChannelDialogFragment
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueSkillDialogFragment

/**
 * The rescuer application form (its checks and pickers: RescueRequestClickListener). The tests stop
 * at the form's own checks.
 */
@RunWith(RobolectricTestRunner::class)
class RescueRequestActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theFormComesBackFilledFromTheSavedApplicationAndStillAsksForCertificatePhotos() {
        StubBackend.logIn("13800000003")
        val form = Robolectric.buildActivity(RescueRequestActivity::class.java).setup().get()
        // Waiting on the name means the saved application has been applied before the other fields
        // are compared.
        StubBackend.waitFor { "赵强" in StubBackend.texts(form) }
        assertTrue(StubBackend.texts(form).containsAll(listOf("赵强", "110101198001011234", "13800000003", "绳索救援、野外急救", "周末", "救援队推荐")))
        // The saved certificate photo comes back too; without it the form asks for one.
        val saved = form.certImages.last()
        assertTrue(saved, saved.endsWith("/rescuer/cert/JY100003.png"))
        // certImages is a mutable list that the submit check reads, so editing it directly stands
        // for removing or adding a photo without the picker.
        form.certImages.remove(saved)

        form.binding.p.performClick()
        // Every other field was filled from the saved application, so the photo check is the first
        // to fail.
        assertEquals("请上传至少一张资质证书", ShadowToast.getTextOfLatestToast())
        form.certImages.add("http://127.0.0.1/cert.png")
        form.binding.p.performClick()
        // One URL in the list passes the photo check, so the next check to fail is the agreement
        // to the notice, which stays unticked here.
        assertEquals("请先阅读并同意《救援预备队员权责告知书》", ShadowToast.getTextOfLatestToast())
        // A failed check leaves the activity open.
        assertFalse(form.isFinishing)
    }

    @Test
    fun theSkillAndChannelPickersOpenTheirDialogsAndFillTheForm() {
        StubBackend.logIn()
        val form = Robolectric.buildActivity(RescueRequestActivity::class.java).setup().get()
        // The picker options arrive from StubBackend, so both lists are awaited before either
        // picker is opened.
        StubBackend.waitFor { form.skillGroups.isNotEmpty() && form.channelOptions.isNotEmpty() }

        form.binding.n.performClick()
        // Showing a dialog fragment commits asynchronously; idling the main looper lets
        // findFragmentByTag see it.
        shadowOf(Looper.getMainLooper()).idle()
        val skills = form.supportFragmentManager.findFragmentByTag("rescue_skill") as RescueSkillDialogFragment
        tap(skills.binding.llLists, "绳索救援")
        skills.binding.btnSave.performClick()
        assertEquals("绳索救援", form.binding.o.text.toString())

        form.binding.g.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val channels = form.supportFragmentManager.findFragmentByTag("rescue_channel") as RescueChannelDialogFragment
        tap(channels.binding.llOptions, "朋友推荐")
        // The remark is typed with surrounding spaces, so the assertion below shows that
        // channelText holds the trimmed text.
        channels.binding.etRemark.setText(" 户外群 ")
        channels.binding.tvSubmit.performClick()
        assertEquals("朋友推荐", form.binding.h.text.toString())
        assertEquals("户外群", form.channelText)
    }

    @Test
    fun anEmptyFormAsksForTheRealNameFirst() {
        StubBackend.logIn()
        val form = Robolectric.buildActivity(RescueRequestActivity::class.java).setup().get()
        // Waiting for the view model's info means the initial load has finished, so no late
        // response can fill fields after the click.
        StubBackend.waitFor { (form.getViewModel() as RescueRequestViewModel).uiState.value.info != null }

        form.binding.p.performClick()
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast())
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the label. The
     * first match is clicked, and first() throws NoSuchElementException when nothing matches,
     * which fails the test.
     */
    private fun tap(root: View, text: String) =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
}
