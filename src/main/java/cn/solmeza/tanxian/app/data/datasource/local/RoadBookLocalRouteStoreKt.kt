package cn.solmeza.tanxian.app.data.datasource.local
