/*
 * Gives a call result a fixed text form that starts with CallResult{mStatus=0, errorCode=0,
 * errorMsg=. It hands a null message and the closing brace to StringHelpers.appendPair to finish
 * the string.
 */
package com.huawei.wearengine.ota;

import unnamed.StringHelpers;

public class CallResult {
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CallResult{mStatus=");
        sb.append(0);
        sb.append(", errorCode=");
        sb.append(0);
        sb.append(", errorMsg=");
        return StringHelpers.appendPair(null, "}", sb);
    }
}
