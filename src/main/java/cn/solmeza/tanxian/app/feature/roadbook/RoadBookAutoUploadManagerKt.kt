package cn.solmeza.tanxian.app.feature.roadbook
