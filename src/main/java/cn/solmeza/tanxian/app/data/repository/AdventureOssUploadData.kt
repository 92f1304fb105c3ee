package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.baselib.network.NetworkResult

/**
 * 报备图片上传的结果：成功时为图片地址。
 */
typealias AdventureOssUploadData = NetworkResult<String>
