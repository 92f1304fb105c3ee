/*
 * Holds the six values of a reporting person entry. As a data class, its equals compares all six.
 * hashCode and toString are written out by hand over the same six fields, so equal requests still
 * hash equally.
 */
package cn.solmeza.tanxian.app.data.model

data class ReportingPersonnelSaveRequest(
    val cate: Int,
    val role: Int,
    val code: String,
    val id: String,
    val realName: String,
    val phone: String
) {
    // Hash and text follow the field order cate, code, id, role, realName, phone
    override fun hashCode(): Int {
        var result = cate.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + realName.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportingPersonnelSaveRequest(cate=$cate, code=$code, id=$id, role=$role, realName=$realName, phone=$phone)"
    }
}
