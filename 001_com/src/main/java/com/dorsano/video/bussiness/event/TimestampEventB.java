/*
 * Bus event carrying one long timestamp, set once through its constructor.
 */
package com.dorsano.video.bussiness.event;

import com.dorsano.video.bussiness.event2.BusEvent;

public class TimestampEventB extends BusEvent {

    private long timestamp;

    public TimestampEventB(long timestamp) {
        this.timestamp = timestamp;
    }
}
