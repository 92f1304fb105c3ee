package cn.solmeza.tanxian.app.feature.login

/**
 * How a login SMS code request goes out: at once, or after the slide check.
 */
enum class LoginSmsCodeSendAction {
    SEND_DIRECTLY,
    REQUIRE_SLIDE_VERIFY
}
