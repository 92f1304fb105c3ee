/*
 * Holds one mutable type and value string pair, both non-null; WelcomeConfigBean keeps four.
 */
package cn.solmeza.tanxian.app.data.model

data class SplashConfigFieldBean(
    var type: String,
    var value: String
)
