// Stand-in for HMS (Huawei Mobile Services), not served here: the task failure listener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
