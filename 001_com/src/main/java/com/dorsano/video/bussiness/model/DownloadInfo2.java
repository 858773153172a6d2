/*
 * Setter-only holder: each setter stores its value as given, with no checks, so null strings or
 * negative lengths pass through unchanged. Ids, version codes and sizes use long, leaving room
 * past the int range for large files and codes.
 */
package com.dorsano.video.bussiness.model;

/**
 * One row of the download_list table.
 */
public class DownloadInfo2 {
    private long id;
    private String title;
    private String packageName;
    private String versionName;
    /**
     * A long, so version codes beyond the int range are kept whole.
     */
    private long versionCode;
    private String downloadUrl;
    /**
     * A bare int whose values this class does not define or check.
     */
    private int status;
    /**
     * Kept apart from fileLength; nothing here ties one value to the other or keeps it below
     * fileLength.
     */
    private long downloadedLength;
    private long fileLength;
    private String fileDestPath;
    private String signature;
    /**
     * A bare int, stored as given, with no meaning fixed in this class.
     */
    private int conditions;
    private String iconUrl;

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileDestPath(String fileDestPath) {
        this.fileDestPath = fileDestPath;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setConditions(int conditions) {
        this.conditions = conditions;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
