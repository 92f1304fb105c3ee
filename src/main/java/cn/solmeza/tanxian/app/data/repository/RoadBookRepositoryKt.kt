package cn.solmeza.tanxian.app.data.repository
