package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/*
 * Stand-in for the Huawei HMS Core base SDK, which no registry serves.
 * Failure of an HMS API call (the app tests `e is ApiException` after a failed silent sign-in).
 */
public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
    }
}
