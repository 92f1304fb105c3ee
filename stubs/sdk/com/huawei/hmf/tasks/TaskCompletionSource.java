package com.huawei.hmf.tasks;

/*
 * Stand-in for the Huawei hmf tasks library (part of HMS Core SDKs), which no registry serves.
 * Producer side of a Task: the SDK stand-ins complete their tasks through it.
 */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
