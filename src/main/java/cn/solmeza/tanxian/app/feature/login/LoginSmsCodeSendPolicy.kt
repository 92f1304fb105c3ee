package cn.solmeza.tanxian.app.feature.login

/**
 * 登录验证码发送策略。
 */
internal object LoginSmsCodeSendPolicy {

    /**
     * 判断当前手机号是否可以发送验证码。
     */
    fun canSendCode(input: String): Boolean
        = LoginFormValidator.shouldSubmit(input)
}
