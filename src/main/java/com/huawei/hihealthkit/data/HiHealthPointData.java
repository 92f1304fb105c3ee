/*
 * Final HiHealthData subclass that declares no members of its own.
 */
package com.huawei.hihealthkit.data;

public final class HiHealthPointData extends HiHealthData{

}
