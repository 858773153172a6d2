/*
 * Caps an input field of AccountVerifyFragment at a maximum length and, after every edit,
 * recomputes the submit button and password row from the fragment's password and code fields.
 * Those checks read the owner's fields directly rather than the watched one. So whichever field
 * the watcher is attached to, the resulting state depends only on both fields' current contents.
 */
package com.dorsano.video.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dorsano.video.R;
import com.dorsano.video.util.ToastUtils;

class RegisterInputWatcher implements TextWatcher {
    final AccountVerifyFragment owner;
    private CharSequence lastText;
    private EditText editText;
    private int maxLength;
    private int selectionStart;
    private int selectionEnd;

    public RegisterInputWatcher(AccountVerifyFragment fragment, EditText editText, int maxLength) {
        owner = fragment;
        this.editText = editText;
        this.maxLength = maxLength;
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
            // Deletes the character before the cursor plus any selection; changing the Editable
            // runs afterTextChanged again with the shorter text.
            s.delete(selectionStart - 1, selectionEnd);
        }


        // Submit is enabled only with a password of at least six characters and a code of exactly
        // four; e.g. "abc123" with "1234" enables it, but "123" as the code does not. An empty
        // password disables submit and hides the password row.
        if (owner.passwordInput.getText().length() > 0) {
            if (owner.passwordInput.getText().length() >= 6 && owner.codeInput.getText().length() == 4) {
                owner.submitButton.setEnabled(true);
            } else {
                owner.submitButton.setEnabled(false);
            }
            owner.passwordRow.setVisibility(View.VISIBLE);
        } else {
            owner.submitButton.setEnabled(false);
            owner.passwordRow.setVisibility(View.GONE);
        }
    }
}
