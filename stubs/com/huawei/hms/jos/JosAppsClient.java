// Stand-in for HMS game service (JOS), not served here: its init succeeds.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public Task<Void> init(AppParams appParams) {
        return Task.done(null);
    }
}
