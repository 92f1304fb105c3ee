package cn.solmeza.tanxian.app.data.model
