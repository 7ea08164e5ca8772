/*
 * Describes one media item: its type, its url and cover url, the access flags and a download
 * progress. isLocal is the only method that works something out; every other member just reads or
 * writes a field.
 */
package com.briverex.ticker.api.result;

import com.briverex.ticker.api.result.enums.MediaType;

public class Media {
    private MediaType type;
    private String url;
    private String coverUrl;
    /**
     * Starts at -1 and stays there until setDownloadProgress writes a value.
     */
    private int downloadProgress = -1;
    /**
     * Boxed, so this flag and adRequired can be null as well as true or false, and the getters
     * return that null as it is.
     */
    private Boolean premiumRequired;
    private Boolean adRequired;

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public Boolean getPremiumRequired() {
        return premiumRequired;
    }

    public void setPremiumRequired(Boolean premiumRequired) {
        this.premiumRequired = premiumRequired;
    }

    public Boolean getAdRequired() {
        return adRequired;
    }

    public void setAdRequired(Boolean adRequired) {
        this.adRequired = adRequired;
    }

    /**
     * A url that is no web address points at a file already on the device.
     */
    public boolean isLocal() {
        // Any url starting with http counts as remote, so https does too. A path such as
        // /storage/a.jpg is local, and a null url gives false.
        return url != null && !url.startsWith("http");
    }

}
