/*
 * Declares an empty class with no members or behaviour.
 */
package cn.solmeza.tanxian.app.push

class GetuiPushIntentContract
