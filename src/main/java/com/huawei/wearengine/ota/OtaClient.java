/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.huawei.wearengine.ota;

public class OtaClient {
}
