package cn.solmeza.tanxian.app.ui.fragment
