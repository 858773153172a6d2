/*
 * Caps an input field at a maximum length and shows or hides a companion view depending on whether
 * the field holds text. beforeTextChanged keeps the text reference, and afterTextChanged reads the
 * cursor span. When that text is longer than the limit, it shows a toast and deletes back from the
 * cursor. It then sets the companion view to VISIBLE for non-empty text or GONE for empty text.
 */
package com.dorsano.video.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dorsano.video.R;
import com.dorsano.video.util.ToastUtils;

class ClearableInputWatcher implements TextWatcher {
    final LoginFragment2 owner;
    private CharSequence lastText;
    private EditText editText;
    private int maxLength;
    private RelativeLayout clearButton;
    private int selectionStart;
    private int selectionEnd;

    public ClearableInputWatcher(LoginFragment2 fragment, EditText editText, RelativeLayout clearButton, int maxLength) {
        owner = fragment;
        this.editText = editText;
        this.maxLength = maxLength;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        // Drop the last typed character once the length limit is exceeded
        if (lastText.length() > maxLength) {
            ToastUtils.showToast(owner.getString(R.string.largeSelect));
            // Removes the character before the cursor plus any selected span; e.g. with a limit of
            // 20 and the cursor at 21 after typing, the span from 20 to 21 goes. Changing the
            // Editable here runs afterTextChanged again for the shortened text.
            s.delete(selectionStart - 1, selectionEnd);
        }

        // The companion view is updated on every edit, including the pass that runs after a
        // deletion.
        if (editText.getText().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
