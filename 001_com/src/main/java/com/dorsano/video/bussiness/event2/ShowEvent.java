/*
 * Event with no data; subscribers key on its type only.
 */
package com.dorsano.video.bussiness.event2;

public class ShowEvent extends BusEvent{
    public ShowEvent() {
        super();
    }
}
