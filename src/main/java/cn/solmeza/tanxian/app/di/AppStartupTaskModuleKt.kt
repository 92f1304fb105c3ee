package cn.solmeza.tanxian.app.di
