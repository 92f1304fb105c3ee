package cn.solmeza.tanxian.baselib.common.ext
