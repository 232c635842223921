/*
 * Carries the version record that Gson parses from the fetchVersionInfo response: the version,
 * platform, update type, download link, update text in two languages, a forced version and a
 * channel. Every field is a String, so comparing versions or reading updateType as a number needs
 * parsing by the caller.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 版本信息
 */

public class VersionInfoBean {

    private String id;
    private String version;
    private String platform;
    /**
     * The remaining fields map snake_case JSON keys to camelCase names. Renaming a Java field is
     * harmless, but editing an annotation value breaks parsing of that key.
     */
    @SerializedName("update_type")
    private String updateType;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("update_msg")
    private String updateMsg;
    /**
     * The English counterpart of updateMsg, read from its own key.
     */
    @SerializedName("update_msg_en")
    private String updateMsgEn;
    @SerializedName("force_version")
    private String forceVersion;
    @SerializedName("app_channel")
    private String appChannel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getUpdateMsgEn() {
        return updateMsgEn;
    }

    public void setUpdateMsgEn(String updateMsgEn) {
        this.updateMsgEn = updateMsgEn;
    }

    public String getForceVersion() {
        return forceVersion;
    }

    public void setForceVersion(String forceVersion) {
        this.forceVersion = forceVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
