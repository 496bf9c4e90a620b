// Stand-in for Huawei HMS (com.huawei.hmf:tasks, not served here): the result of an HMS call, finished when it is handed out.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final boolean successful;
    private final TResult result;
    private final Exception exception;

    private Task(boolean successful, TResult result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(true, result, null);
    }

    public static <TResult> Task<TResult> forFailure(Exception exception) {
        return new Task<>(false, null, exception);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** The task is already finished, so a success listener runs at once when the call succeeded. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (successful) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!successful) {
            listener.onFailure(exception);
        }
        return this;
    }
}
