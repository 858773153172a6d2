package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ Open SDK's IUiListener (not served by any registry): onCancel() on
 * cancel, onComplete(Object) on completion, onError(UiError) on error.
 */
public interface IUiListener {
    void onCancel();

    void onComplete(Object response);

    void onError(UiError error);
}
