package cn.solmeza.tanxian.app.ui.dialog
