package cn.solmeza.tanxian.app.data.model

/**
 * Without SerializedName the keys are these camelCase names. Every field is non-null and required,
 * including the numeric-looking ones sent as strings.
 */
data class ReportingVehicleSaveRequest(
    val code: String,
    val id: String,
    val cate: String,//车辆形式
    val carBrand: String,//品牌车型
    val plateNumber: String, //车牌号
    val carType: String, //车辆类型
    val drive: String, //驱动方式
    val tire: String, //轮胎规格
    val tireNumber: String, //轮胎数量
    val isRadi: String, //是否是放射性车辆
    val modifyRemark: String,//修改原因
    val modifyUrl: String,//附件
)
