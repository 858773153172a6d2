/*
 * Event with no data; its type alone carries the meaning.
 */
package com.dorsano.video.bussiness.event2;

public class HideEvent extends BusEvent {
    public HideEvent() {
        super();
    }
}
