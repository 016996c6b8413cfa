// Stand-in for HMS account (sign-in service), not served here: the signed-in account.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String displayName;

    public AuthAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
