/*
 * Bus event carrying one long timestamp, set once through its constructor.
 */
package com.dorsano.video.bussiness.event;

import com.dorsano.video.bussiness.event2.BusEvent;

public class TimestampEventA extends BusEvent {
    private long timestamp;

    public TimestampEventA(long timestamp) {
        this.timestamp = timestamp;
    }
}
