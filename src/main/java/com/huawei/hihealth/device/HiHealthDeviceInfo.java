/*
 * Declares an empty device-info class with no fields or methods.
 */
package com.huawei.hihealth.device;

public class HiHealthDeviceInfo {

}
