package com.huawei.hihealthkit.data;

/*
 * Stand-in for the Huawei HiHealth kit SDK, which no registry serves.
 * Base class of HiHealthPointData and HiHealthSetData (in the tree); they use none of its members.
 */
public class HiHealthData {
}
