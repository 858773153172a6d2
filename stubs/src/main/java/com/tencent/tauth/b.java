package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ Open SDK's IUiListener, under the name the app calls (not served by
 * any registry): a() on cancel, a(Object) on completion, a(d) on error.
 */
public interface b {
    void a();

    void a(Object response);

    void a(d error);
}
