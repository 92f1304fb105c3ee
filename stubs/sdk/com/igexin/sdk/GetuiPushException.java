// Stand-in for the Getui push SDK's exception type (com.igexin.sdk.GetuiPushException).
package com.igexin.sdk;

public class GetuiPushException extends Exception {
    public GetuiPushException(String message) {
        super(message);
    }
}
