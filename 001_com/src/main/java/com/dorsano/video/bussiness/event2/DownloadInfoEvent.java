/*
 * Bus event wrapping one DownloadInfo in a public, mutable field.
 */
package com.dorsano.video.bussiness.event2;

import com.youku.service.download.DownloadInfo;

public class DownloadInfoEvent extends BusEvent {

    public DownloadInfo info;

    public DownloadInfoEvent(final DownloadInfo info) {
        super();
        this.info = info;
    }

}
