// Stand-in for the HMS update SDK, not served here: the new version's information.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
