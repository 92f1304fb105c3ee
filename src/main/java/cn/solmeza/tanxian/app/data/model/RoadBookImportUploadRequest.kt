package cn.solmeza.tanxian.app.data.model

/**
 * 路书上传（route_upload_1）的表单内容，字段与接口参数一一对应。
 */
data class RoadBookImportUploadRequest(
    val title: String,
    val cate: Int,
    val cover: String,
    val difficulty: String,
    val startLong: Double,
    val startLat: Double,
    val startTime: String,
    val endLong: Double,
    val endLat: Double,
    val endTime: String,
    val mileage: Float,
    val rise: String,
    val altitude: Float,
    val summary: String,
    val duration: String,
    val points: String,
    val type: Int,
)
