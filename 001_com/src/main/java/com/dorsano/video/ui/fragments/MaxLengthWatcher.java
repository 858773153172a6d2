/*
 * Caps the length of one EditText and shows or hides a companion layout depending on whether the
 * field has text. One instance is attached per field. The owning LoginFragment only supplies the
 * toast string.
 */
package com.dorsano.video.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dorsano.video.R;
import com.dorsano.video.util.ToastUtils;

class MaxLengthWatcher implements TextWatcher {
    final LoginFragment owner;
    private CharSequence lastText;
    private EditText editText;
    private RelativeLayout container;
    private int maxLength;
    private int selectionStart;
    private int selectionEnd;

    public MaxLengthWatcher(LoginFragment owner, EditText editText, RelativeLayout container, int maxLength) {
        this.owner = owner;
        this.editText = editText;
        this.maxLength = maxLength;
        this.container = container;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Keeps the sequence passed before the change; afterTextChanged compares its length with
        // maxLength.
        lastText = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        // If the length is over the limit, a toast appears and the range from one character before
        // the selection start to the selection end is deleted. With the cursor at 21 after a typed
        // character, index 20 is removed. Editing inside afterTextChanged runs the watchers again
        // on the shorter text.
        if (lastText.length() > maxLength) {
            ToastUtils.showToast(owner.getString(R.string.login_account_input_too_long));
            editable.delete(selectionStart - 1, selectionEnd);
        }
        // The container is VISIBLE only while the field is non-empty and GONE once it is cleared.
        if(editText.getText().length() > 0){
            container.setVisibility(View.VISIBLE);
        }else{
            container.setVisibility(View.GONE);
        }
    }
}
