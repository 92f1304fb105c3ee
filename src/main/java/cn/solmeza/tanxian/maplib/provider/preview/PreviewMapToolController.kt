/*
 * Implements MapToolController with a class that declares no members.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import cn.solmeza.tanxian.maplib.tool.MapToolController

class PreviewMapToolController :
    MapToolController
