/*
 * Runs the mine tab's jobs through the app's own screens, viewmodels and repositories against
 * StubBackend. Most tests log in a fresh number, build an activity, and wait on a view state or
 * toast that marks the end of the asynchronous call. They then assert texts, toasts or started
 * activities. Queued activity starts are cleared before the tap under test, so the next read pairs
 * with that tap. The last test leaves StubBackend aside: it wires MineViewModel to a
 * DataTestNetwork with canned replies and its own SessionManager, swaps replies between steps, and
 * counts requests to know how far the flow has gone.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.MineRemoteDataSource
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.viewmodel.MineViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.waitOnMain
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import cn.solmeza.tanxian.baselib.ui.media.ImageCropActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** The jobs of the mine tab, through the app's own screens, viewmodels and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * A getter, so each read fetches the current test's application rather than one kept from an
     * earlier run.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun signingInForTheDayShowsTheRewardAndThePointsPageListsIt() {
        StubBackend.logIn(StubBackend.newPhone())
        val signIn = Robolectric.buildActivity(MineSignInActivity::class.java).setup().get()
        // The button enables once the sign-in state has loaded; the test waits for that before
        // clicking.
        StubBackend.waitFor { signIn.binding.btnConfirm.isEnabled }

        signIn.binding.btnConfirm.performClick()
        // The button turns disabled again when the sign-in is accepted, which marks the request's
        // end.
        StubBackend.waitFor { !signIn.binding.btnConfirm.isEnabled }

        // Among all dialogs shown so far, exactly one must hold tv_dialog_integral; single() fails
        // on none or on several.
        val reward = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<android.widget.TextView>(R.id.tv_dialog_integral) }.single()
        // A first sign-in earns +1 with a one-day streak, so the top total reads 1.
        assertEquals("签到成功，积分+1\n已连续签到1天", reward.text.toString())
        assertEquals("今日已签到", signIn.binding.btnConfirm.text.toString())
        assertEquals("1", signIn.binding.tvTopIntegral.text.toString())

        val points = Robolectric.buildActivity(MinePointsActivity::class.java).setup().get()
        StubBackend.waitFor { "每日签到" in StubBackend.texts(points) }
        // The points page's total agrees with the sign-in screen's 1, and the sign-in is listed as
        // a record.
        assertEquals("1", points.binding.tvTotalPoints.text.toString())
        assertTrue("每日签到" in StubBackend.texts(points))

        points.binding.tlFilter.getTabAt(2)!!.select() // 支出: nothing spent yet
        StubBackend.waitFor { points.binding.tvEmpty.isShown }
        assertEquals("暂无积分记录", points.binding.tvEmpty.text.toString())
    }

    @Test
    fun aSecondSignInTheSameDayIsRefusedWithTheServersMessage() {
        StubBackend.logIn(StubBackend.newPhone())
        val signIn = Robolectric.buildActivity(MineSignInActivity::class.java).setup().get()
        StubBackend.waitFor { signIn.binding.btnConfirm.isEnabled }
        signIn.binding.btnConfirm.performClick()
        StubBackend.waitFor { !signIn.binding.btnConfirm.isEnabled }

        // After today's sign-in, this second click is refused, and the server's message is toasted
        // as sent.
        signIn.binding.btnFix.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() == "今天已经签到过了" }
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun luckyDrawListsThePrizesAndADrawWithoutPointsIsRefused() {
        StubBackend.logIn(StubBackend.newPhone())
        val draw = Robolectric.buildActivity(MineLuckyDrawActivity::class.java).setup().get()
        StubBackend.waitFor { "户外头灯" in draw.binding.tvLotteryDescription.text }
        // The prizes are joined one per line, in the order served.
        assertEquals("谢谢参与\n10积分\n50积分\n户外头灯", draw.binding.tvLotteryDescription.text.toString())

        draw.binding.ivAwardLottery.performClick()
        // A new user has no points, so the draw is refused with 积分不足.
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() == "积分不足" }
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mineScreensAskAGuestToLogInBeforeCallingTheBackend() {
        // No logIn: as a guest the screen shows the expired-login toast instead of loading.
        Robolectric.buildActivity(MineLuckyDrawActivity::class.java).setup()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录状态已失效，请重新登录", ShadowToast.getTextOfLatestToast())

        val signIn = Robolectric.buildActivity(MineSignInActivity::class.java).setup().get()
        // Reset so the next wait cannot be satisfied by the toast the lucky draw already showed.
        ShadowToast.reset()
        signIn.binding.btnConfirm.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录状态已失效，请重新登录", ShadowToast.getTextOfLatestToast())

        val cancel = Robolectric.buildActivity(MineAccountCancellationActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        cancel.binding.btnCancelAccount.performClick()
        // The cancellation screen uses another message and also starts LoginActivity; both are
        // asserted right after the click with no wait.
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFriendWhoLogsInWithMyInviteCodeAppearsOnMyInvitePage() {
        val myCode = StubBackend.logIn(StubBackend.newPhone()).sessionManager.sessionSnapshot.profile.inviteCode
        val friendPhone = StubBackend.newPhone()
        // Only the friend's backend session is made with my code; the app stays logged in as me.
        StubBackend.session(friendPhone, inviteCode = myCode)

        val invite = Robolectric.buildActivity(MineInviteCodeActivity::class.java).setup().get()
        StubBackend.waitFor { invite.binding.rvInviteList.isShown }
        // One invited friend shows as 1人, and the friend is listed as 用户 followed by the last four
        // digits of the number.
        assertEquals("1人", invite.binding.tvInviteCountValue.text.toString())
        assertTrue("用户${friendPhone.takeLast(4)}" in StubBackend.texts(invite))

        invite.binding.tvInviteTogether.performClick()
        // Tapping the share button puts my invite code on the clipboard as the first item.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(myCode, clip.getItemAt(0).text.toString())
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changingThePhoneFirstVerifiesTheCurrentNumberBySms() {
        val phone = StubBackend.newPhone()
        StubBackend.logIn(phone)
        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java).setup().get()
        bind.binding.f.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() == "请输入验证码" }
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        bind.binding.d.performClick()
        // smsCodes lists the codes StubBackend sent to the number for the "change" purpose; the
        // latest one is typed in below.
        StubBackend.waitFor { StubBackend.smsCodes(phone, "change").isNotEmpty() }
        bind.binding.b.setText(StubBackend.smsCodes(phone, "change").last())
        shadowOf(app).clearNextStartedActivities()
        bind.binding.f.performClick()
        // peekNextStartedActivity leaves the start queued, so the assertion below can still pop
        // it.
        StubBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ChangeBindPhoneActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewNumberThatIsTakenShowsTheServersMessageOnTheForm() {
        StubBackend.logIn(StubBackend.newPhone())
        val change = Robolectric.buildActivity(ChangeBindPhoneActivity::class.java).setup().get()
        change.binding.etNewPhone.setText("13800000001") // the stand-in's seeded member
        change.binding.tvGetCode.performClick()
        StubBackend.waitFor { change.binding.tvErrorTip.isShown }
        // The server's message is shown in the form's error tip rather than as a toast.
        assertEquals("该手机号已被绑定", change.binding.tvErrorTip.text.toString())
    }

    @Test
    fun cancellingTheAccountLogsOutAndTheOldLoginNoLongerWorks() {
        val login = StubBackend.logIn(StubBackend.newPhone())
        val cancel = Robolectric.buildActivity(MineAccountCancellationActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()

        cancel.binding.btnCancelAccount.performClick()
        // The cancel flow is over once the screen finishes.
        StubBackend.waitFor { cancel.isFinishing }

        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast())
        // The session held by the object logIn returned is now logged out, so the old login no
        // longer counts as signed in.
        assertFalse(login.sessionManager.sessionSnapshot.isLoggedIn)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMineTabShowsMyProfileAndSendsAGuestToLogin() {
        val guest = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        guest.findViewById<android.view.View>(R.id.tv_tab_mine)!!.performClick()
        // Waits until the guest's nickname area is visible, so the tap reaches a laid-out view.
        StubBackend.waitFor { guest.findViewById<android.view.View>(R.id.tv_nickname)?.isShown == true }
        shadowOf(app).clearNextStartedActivities()
        // As a guest the nickname row leads to LoginActivity; once logged in, the same row leads
        // to profile settings.
        guest.findViewById<android.view.View>(R.id.tv_nickname)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val phone = StubBackend.newPhone()
        StubBackend.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.tv_tab_mine)!!.performClick()
        // The default nickname is 用户 followed by the last four digits of the number, so
        // 13800000001 would show as 用户0001.
        StubBackend.waitFor { "用户${phone.takeLast(4)}" in StubBackend.texts(main) }
        assertTrue("用户${phone.takeLast(4)}" in StubBackend.texts(main))
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<android.view.View>(R.id.tv_nickname)!!.performClick()
        assertEquals(MineProfileSettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun changingMyAvatarUploadsThePictureAndSavesItInMyProfile() {
        val login = StubBackend.logIn(StubBackend.newPhone())
        // A 64×64 RGB PNG written with ImageIO into the cache dir serves as the picture picked
        // from the gallery.
        val picture = File(app.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        val settings = Robolectric.buildActivity(MineProfileSettingsActivity::class.java).setup().get()
        StubBackend.waitFor { settings.uiState.nickname.isNotBlank() }

        settings.binding.avatarRow.performClick()
        val gallery = ArrayList<View>()
        // Searches the chooser dialog for views showing 从相册选择. The list is filled in place on each
        // poll, so the wait ends once any match is found.
        StubBackend.waitFor { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(gallery, "从相册选择", View.FIND_VIEWS_WITH_TEXT); gallery.isNotEmpty() }
        // The matching text view need not be clickable itself; this walks up its parents to the
        // first one with a click listener and clicks it.
        generateSequence(gallery.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        // Returns the file's URI as the picker's result, which leads the settings screen to start
        // the crop screen for a result.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropIntent = shadowOf(settings).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, cropIntent.intent.component!!.className)
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropIntent.intent).setup().get()
        // The cropper cannot decode under Robolectric (its texture-size probe needs native EGL): the user keeps the original.
        crop.binding.originalSwitch.performClick()
        crop.binding.doneButton.performClick()
        StubBackend.waitFor { crop.isFinishing }
        // The crop screen's result code and intent are delivered to the settings screen by hand,
        // as the result of the same crop request.
        shadowOf(settings).receiveResult(cropIntent.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        StubBackend.waitFor { settings.uiState.avatarUrl.isNotBlank() }
        val url = settings.uiState.avatarUrl
        // The message carries the latest toast, to help explain a missing avatar.
        assertTrue("no avatar saved: ${ShadowToast.getTextOfLatestToast()}", url.isNotBlank())
        val token = login.sessionManager.sessionSnapshot.authTokens.loginToken!!
        // The avatar in the server's user info must be the same URL the screen holds.
        assertEquals(url, StubBackend.post("member_center/v1/user/login_user_info", "login_token" to token).get("avatar").asString)
        val uploaded = URL(url).readBytes() // the address the app keeps serves the picture back
        // The downloaded bytes must equal the picked file exactly, so the original was uploaded
        // and served back unchanged.
        assertArrayEquals(picture.readBytes(), uploaded)
    }

    @Test
    fun myMemberCardStaysAfterAFailedRefreshIsFollowedByAProfileChange() {
        // Each reply is canned per path, and a later reply() for USER_INFO replaces the earlier
        // one.
        val net = DataTestNetwork(app)
            .reply("api/v3/nine_banner", """{"code":200,"message":"ok","data":[]}""")
            .reply(USER_INFO, """{"code":200,"message":"ok","data":{"uid":42,"nickname":"山野行者"}}""")
            .reply(
                "api/v4/user_center",
                """{"code":200,"message":"ok","data":{"realStatus":1,"is_expire":0,"regTime":"2024-01-01","authStatus":0,""" +
                    """"userLevel_s":{"id":2,"name":"探路者","status":1,"grade":2,"image":"","icon":"https://example.org/lv2.png",""" +
                    """"icon_grey":"","explain":"","add_time":0,"gp":60,"user_gp":45,"continuous_years":1}}}""",
            )
        // A SessionManager on preference files of its own, separate from the app's session, seeded
        // below by updateFromLogin with uid 42 and a token.
        val session = SessionManager(
            UserSessionLocalDataSource(SharedPreferenceStore(app, "mine_vm_auth"), SharedPreferenceStore(app, "mine_vm_profile")),
        )
        session.updateFromLogin(
            LoginSessionBean(
                uid = 42, memberCate = 1, memberNo = "M42", realName = "", nickname = "山野行者", avatar = "",
                phone = "13800000001", momentId = "", loginToken = "abc", loginExpire = 3600L, ryToken = "",
                inviteCode = "", rescuer = 0, authReal = 1, authLeader = 0,
            ),
            userInfo = null,
        )
        try {
            val mine = MineViewModel(MineRepository(MineRemoteDataSource(net.api, net.executor)), session)
            // The first load sets memberIdentity from user_center's userLevel_s.
            waitOnMain { mine.uiState.value.memberIdentity }

            // Coming back to the tab, the user info refresh fails with a server error.
            net.reply(USER_INFO, """{"code":500,"message":"网络异常"}""")
            mine.loadFromSession()
            // loadFromSession sends a second USER_INFO request, which now gets the code 500 reply.
            // The count can rise before the reply is handled, hence the further 300 ms pause.
            waitOnMain { net.seen(USER_INFO).size == 2 }
            val failed = System.currentTimeMillis() + 300
            waitOnMain { System.currentTimeMillis() > failed } // the failure reaches the viewmodel

            // Back online, the user renames himself in the profile settings, which updates the session.
            net.reply(USER_INFO, """{"code":200,"message":"ok","data":{"uid":42,"nickname":"山野老行者"}}""")
            // Updating the profile sends a third USER_INFO request, now answered normally, and the
            // shown nickname follows the session.
            session.updateProfile(session.sessionSnapshot.profile.copy(nickname = "山野老行者"))
            waitOnMain { net.seen(USER_INFO).size == 3 && mine.uiState.value.displayNickname == "山野老行者" }
            val end = System.currentTimeMillis() + 2_000
            // Allows up to 2 s for the member card to return or stay; the assertions after that
            // decide the outcome.
            waitOnMain { mine.uiState.value.memberIdentity || System.currentTimeMillis() > end }
            val state = mine.uiState.value
            assertTrue("member card gone", state.memberIdentity)
            assertEquals("https://example.org/lv2.png", state.memberLogoUrl)
            // The served user_gp 45 and gp 60 give the expected 75, that is 45/60 as a percentage.
            assertEquals(75, state.memberProgress)
        } finally {
            // The canned network is closed even when an assertion fails.
            net.close()
        }
    }

    private companion object {
        /**
         * The user-info path is shared by the canned replies and by the request counts taken with
         * seen().
         */
        const val USER_INFO = "member_center/v1/user/login_user_info"
    }
}
