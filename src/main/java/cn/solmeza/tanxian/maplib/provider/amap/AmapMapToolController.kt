/*
 * Binds the AMap provider to MapToolController without adding any members.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.tool.MapToolController

class AmapMapToolController : MapToolController
