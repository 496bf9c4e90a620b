// Stand-in for Huawei HMS (com.huawei.hmf:tasks, not served here): called with the result of a successful task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
