/*
 * Shows a full-window two-button choice dialog, inflated in the constructor and animated through
 * the BaseDialog helpers. The confirm and cancel buttons react only after setListener receives a
 * non-null listener, while the dialog_layout view closes the dialog from construction. Confirm
 * starts the animated close and then calls onConfirm with null. Cancel only closes.
 */
package com.dorsano.video.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

public class ChoiceDialog extends BaseDialog implements View.OnClickListener {
    private View contentView;
    private Button cancelButton;
    private Button confirmButton;
    private View closeButton;
    private View contentLayout;
    private ChoiceListener listener;
    private Context context;

    public ChoiceDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
        setContentView(contentView);
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
        bindClickListeners();
    }

    /**
     * Both arguments are string resource IDs passed to Button.setText, not literal text.
     */
    public void setTexts(int confirm, int cancel) {
        if (confirmButton != null) {
            confirmButton.setText(confirm);
        }

        if (cancelButton != null) {
            cancelButton.setText(cancel);
        }
    }

    /**
     * Both buttons route to this class's onClick rather than to the listener itself, so the
     * listener only hears confirm events.
     */
    private void bindClickListeners() {
        if (listener != null && contentView != null) {
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.view_common_dialog_choice, null);
        confirmButton = ViewUtils.findViewOf(contentView, R.id.dialog_confirm_button);
        cancelButton = ViewUtils.findViewOf(contentView, R.id.dialog_cancel_button);
        contentLayout = ViewUtils.findViewOf(contentView, R.id.layout_content);
        closeButton = ViewUtils.findViewOf(contentView, R.id.dialog_layout);
        closeButton.setOnClickListener(this);
    }

    public void display() {
        show();
        showWithAnimation(contentLayout);
    }

    public void dismissAnimated() {
        dismissWithAnimation(contentLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_layout:
                dismissAnimated();
                break;
            case R.id.dialog_confirm_button:
                // The close animation starts before the callback, so onConfirm runs while the
                // panel is still scaling out and before dismiss.
                dismissAnimated();
                if (listener != null) {
                    listener.onConfirm(null);
                }
                break;
            case R.id.dialog_cancel_button:
                dismissAnimated();
                break;
        }
    }


}
