package com.briverex.ticker.api.oss;

import java.io.File;

/**
 * A local file to upload under the uuid of its owner; url is set once it is uploaded.
 */
public class OssFile {
    private File file;
    private String uuid;
    private String url;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
