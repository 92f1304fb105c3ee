package cn.solmeza.tanxian.app.ui.adapter
