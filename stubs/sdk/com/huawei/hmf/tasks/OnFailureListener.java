package com.huawei.hmf.tasks;

/*
 * Stand-in for the Huawei hmf tasks library (part of HMS Core SDKs), which no registry serves.
 * Failure callback of a Task.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
