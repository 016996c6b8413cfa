// Stand-in for HMS account (sign-in service), not served here: the sign-in screen's result,
// read from its JSON {"status":{"statusCode":N}}.
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;

    public AccountAuthResult fromJson(String json) throws JSONException {
        status = new Status(new JSONObject(json).getJSONObject("status").getInt("statusCode"), null);
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("statusCode", status.getStatusCode())).toString();
    }
}
