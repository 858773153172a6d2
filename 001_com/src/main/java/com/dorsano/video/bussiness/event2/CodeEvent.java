/*
 * Bus event carrying a single int code, fixed at construction.
 */
package com.dorsano.video.bussiness.event2;

public class CodeEvent extends BusEvent {

    private int code;

    public CodeEvent(int code) {
        super();
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
