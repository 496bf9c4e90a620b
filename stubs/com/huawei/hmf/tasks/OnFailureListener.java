// Stand-in for Huawei HMS (com.huawei.hmf:tasks, not served here): called with the error of a failed task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
