/*
 * Bus event pairing a DownloadInfo with a success flag, both public and mutable after
 * construction.
 */
package com.dorsano.video.bussiness.event2;

import com.youku.service.download.DownloadInfo;

public class DownloadResultEvent extends BusEvent {

    public DownloadInfo info;
    public boolean success;

    public DownloadResultEvent(final DownloadInfo info, boolean success) {
        super();
        this.info = info;
        this.success = success;
    }

}
