/*
 * Holds one version record: a numeric code, a display name, a change log and a file url. Every
 * field has a getter and a setter, and none of them checks or converts the value.
 */
package com.briverex.ticker.api.result;

public class AppVersion {
    /**
     * A primitive int, so a record that never had it set reads 0.
     */
    private int versionCode;
    private String versionName;
    private String updateLog;
    private String fileUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

}
