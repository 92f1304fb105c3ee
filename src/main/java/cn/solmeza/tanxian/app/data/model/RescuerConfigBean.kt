/*
 * Holds the option lists for rescuer configuration: channels, scopes, grouped skills and times,
 * each null when absent.
 */
package cn.solmeza.tanxian.app.data.model

data class RescuerConfigBean(
    val channel: List<String>? = null,
    val scope: List<ScopeItem>? = null,
    val skills: List<SkillGroup>? = null,
    val times: List<TimeItem>? = null
) {
    data class ScopeItem(var key: Int, var value: String)
    data class SkillGroup(var key: String, var value: List<String>?)
    data class TimeItem(private var key: Int, var value: String)
}
