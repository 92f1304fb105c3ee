package com.huawei.hms.support.api.client;

/*
 * Stand-in for the Huawei HMS Core base SDK, which no registry serves.
 * Result status of an HMS call, carried by ApiException.
 */
public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
