// Stand-in for HMS (Huawei Mobile Services), not served here: the task success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
