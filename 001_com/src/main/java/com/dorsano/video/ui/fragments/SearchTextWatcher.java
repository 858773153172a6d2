/*
 * Watches the phone number field of PhoneVerifyFragment. It caps the text at 11 characters with a
 * toast, enables the submit button only at exactly 11 characters while the host's isCounting is
 * false, and shows the clear control whenever text is present. lastText is captured in
 * beforeTextChanged, and every length check in afterTextChanged reads that captured sequence.
 */
package com.dorsano.video.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.util.ToastUtils;

class SearchTextWatcher implements TextWatcher {
    final PhoneVerifyFragment host;
    private final int maxPhoneLength;

    private CharSequence lastText;

    private int selectionStart;
    private int selectionEnd;

    SearchTextWatcher(PhoneVerifyFragment host) {
        this.host = host;
        maxPhoneLength = 11;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        lastText = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = host.phoneInput.getSelectionStart();
        selectionEnd = host.phoneInput.getSelectionEnd();

        if(lastText.length() > maxPhoneLength)
        {
            ToastUtils.showToast(host.getString(R.string.n2));
            // Removes the range from one before the selection start to the selection end. For
            // example, with the cursor at 12, characters 11 to 12 are deleted.
            editable.delete(selectionStart - 1, selectionEnd);
        }

        if(lastText.length() == maxPhoneLength && !host.isCounting)
            host.submitButton.setEnabled(true);
        else
            host.submitButton.setEnabled(false);
        if(lastText.length() > 0)
            host.clearContainer.setVisibility(View.VISIBLE);
        else
            host.clearContainer.setVisibility(View.GONE);
    }
}
