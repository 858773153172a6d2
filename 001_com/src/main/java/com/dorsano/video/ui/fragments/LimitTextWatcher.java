/*
 * Caps an input's length and keeps its submit and clear controls in step with the text. It uses
 * the owning AccountEditFragment for strings, the counter and, in password mode, both password
 * fields.
 */
package com.dorsano.video.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dorsano.video.R;
import com.dorsano.video.util.ToastUtils;

class LimitTextWatcher implements TextWatcher {
    final AccountEditFragment owner;
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;
    private int maxLength;
    private EditText input;
    private Button submitButton;
    private RelativeLayout clearLayout;
    /**
     * Time of the last limit toast, so that the toast shows at most once a second.
     */
    private long lastToastTime;
    /**
     * 0 for plain text inputs and 1 for the password pair; type 1 needs a non-null clear layout.
     */
    private int type;

    public LimitTextWatcher(AccountEditFragment referent, int type, EditText input, int maxLength, Button submitButton, RelativeLayout clearLayout) {
        this.owner = referent;
        lastToastTime = 0;
        this.type = 0;
        this.input = input;
        this.maxLength = maxLength;
        this.submitButton = submitButton;
        this.clearLayout = clearLayout;
        this.type = type;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An EditText passes its own live buffer here, so temp's length read later in
        // afterTextChanged already includes the edit.
        temp = s;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        selectionStart = input.getSelectionStart();
        selectionEnd = input.getSelectionEnd();
        if (owner.countView != null) {
            // Remaining characters: for example, 12 characters typed with a maximum of 50 shows
            // 38.
            owner.countView.setText(String.valueOf(maxLength - input.length()));
        }

        if (temp.length() > maxLength) {
            if (System.currentTimeMillis() - lastToastTime > 1000) {
                if (maxLength == 50) {
                    ToastUtils.showToast(owner.getString(R.string.common_use_up_50));
                } else {
                    ToastUtils.showToast(owner.getString(R.string.common_use_up_15));
                }
                lastToastTime = System.currentTimeMillis();
            }
            // Removes the character before the cursor: with a maximum of 15 and a 16th character
            // typed at the end, the cursor is at 16 and the range [15,16) is deleted. The delete
            // runs this watcher again, which updates the counter and buttons for the trimmed text.
            s.delete(selectionStart - 1, selectionEnd);
        } else {
            if (type == 1) {
                if (input.getText().length() > 0) {
                    clearLayout.setVisibility(View.VISIBLE);
                } else {
                    clearLayout.setVisibility(View.GONE);
                }

                // Submit needs both password fields at 6 characters or more, no matter which field
                // changed.
                if (owner.passwordInput.getText().length() >= 6 && owner.confirmInput.getText().length() >= 6) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            } else {
                if (temp.length() > 0) {
                    submitButton.setEnabled(true);
                    if (clearLayout != null) {
                        clearLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    submitButton.setEnabled(false);
                    if (clearLayout != null) {
                        clearLayout.setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}
