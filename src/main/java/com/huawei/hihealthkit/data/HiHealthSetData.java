/*
 * HiHealthData subclass that declares no members of its own.
 */
package com.huawei.hihealthkit.data;

public class HiHealthSetData extends HiHealthData{

}
