package cn.solmeza.tanxian.maplib.provider.amap
