package cn.solmeza.tanxian.app.ui.viewmodel
