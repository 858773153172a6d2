/*
 * Shows a full-window dialog with a title, a message, and left and right buttons. The left button
 * reports to the listener's onNegative and the right to onPositive, both with null data. Views are
 * inflated in the constructor, so the setters work at once, and showAnimated and closeDialog play
 * the BaseDialog entry and exit animations. Button taps do not close the dialog by themselves, so
 * the listener must call closeDialog if the dialog should go away. clearReferences drops the
 * context, the listener and most held views.
 */
package com.dorsano.video.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorsano.video.R;

public class ConfirmDialog extends BaseDialog {
    private View contentView;

    private Button leftButton;
    private Button rightButton;

    private TextView titleText;
    private TextView messageText;

    ConfirmListener listener;

    private View contentLayout;
    private Context context;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initialize();
        setContentView(contentView);
    }

    public void setTitleAndMessage(String title, String message) {
        if (titleText != null) {
            titleText.setText(title);
        }

        if (messageText != null) {
            messageText.setText(message);
        }
    }

    /**
     * Resource-ID variant of the string setter above. Each view is skipped once clearReferences
     * has nulled it.
     */
    public void setTitleAndMessage(int titleRes, int messageRes) {
        if (titleText != null) {
            titleText.setText(titleRes);
        }

        if (messageText != null) {
            messageText.setText(messageRes);
        }
    }

    public void setButtonLabels(String leftLabel, String rightLabel) {
        if (leftButton != null) {
            leftButton.setText(leftLabel);
        }

        if (rightButton != null) {
            rightButton.setText(rightLabel);
        }
    }

    public void setButtonLabels(int leftLabel, int rightLabel) {
        if (leftButton != null) {
            leftButton.setText(leftLabel);
        }

        if (rightButton != null) {
            rightButton.setText(rightLabel);
        }
    }

    /**
     * Uses GONE so the right button also gives up its layout space, leaving only the left button.
     */
    public void hideRightButton() {
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }
    }

    private void initialize() {
        inflateViews();
    }

    private void inflateViews() {
        contentView = View.inflate(context, R.layout.view_common_dialog, null);
        contentLayout = contentView.findViewById(R.id.layout_content);

        leftButton = (Button) contentView.findViewById(R.id.dialog_left_button);
        rightButton = (Button) contentView.findViewById(R.id.dialog_right_button);

        // Both buttons share one anonymous listener, whose switch on view ID decides which
        // callback runs.
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        titleText = (TextView) contentView.findViewById(R.id.dialog_title);
        messageText = (TextView) contentView.findViewById(R.id.dialog_message);
    }

    public void showAnimated() {
        show();
        showWithAnimation(contentLayout);
    }

    public void clearReferences() {
        context = null;
        listener = null;
        contentView = null;
        leftButton = null;
        titleText = null;
        messageText = null;
        contentLayout = null;
    }

    public void closeDialog() {
        dismissWithAnimation(contentLayout);
    }

    /**
     * As a field initializer, this is assigned before the constructor body calls initialize, so it
     * is non-null when attached to the buttons.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_layout:
                    closeDialog();
                    break;
                case R.id.dialog_left_button:
                    listener.onNegative(null);
                    break;
                case R.id.dialog_right_button:
                    listener.onPositive(null);
                    break;
            }
        }
    };
}
