/*
 * Single-constant enum; LOCAL is the only map language defined.
 */
package cn.solmeza.tanxian.maplib.core

enum class MapLanguage { LOCAL }
