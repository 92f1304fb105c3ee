package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.deleteReportingCarCall(carId: Int): ApiEnvelope<Any> {
    // carId passes straight through with no range or existence check here.
    return apiService.deleteReportingCar(carId)
}
