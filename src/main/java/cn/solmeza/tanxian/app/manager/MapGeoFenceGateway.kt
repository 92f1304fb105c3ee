/*
 * Declares an interface with no members that implementers can satisfy without adding any methods.
 */
package cn.solmeza.tanxian.app.manager

interface MapGeoFenceGateway
