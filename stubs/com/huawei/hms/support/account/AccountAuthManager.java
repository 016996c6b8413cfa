// Stand-in for HMS account (sign-in service), not served here: one local account, whose
// silent sign-in succeeds; the sign-in screen is an intent that the caller starts.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthManager {
    public static Service getService(Context context, AccountAuthParams params) {
        return new Service();
    }

    public static class Service {
        public Task<AuthAccount> silentSignIn() {
            return Task.done(new AuthAccount("HMS local player"));
        }

        public Intent getSignInIntent() {
            return new Intent("com.huawei.hms.account.SIGN_IN");
        }
    }
}
