package com.huawei.hmf.tasks;

/*
 * Stand-in for the Huawei hmf tasks library (part of HMS Core SDKs), which no registry serves.
 * Success callback of a Task.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
