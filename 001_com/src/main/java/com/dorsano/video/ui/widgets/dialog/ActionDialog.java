/*
 * Shows a full-window dialog with a title, a message and three action items, animating its content
 * panel in and out through the BaseDialog helpers. The constructor inflates the views before
 * handing the root to setContentView. Callers then set the texts, attach one listener that all
 * three items share, and call display. Tapping the dialog_layout view closes it with the scale-out
 * animation.
 */
package com.dorsano.video.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;

public class ActionDialog extends BaseDialog implements View.OnClickListener {
    private View contentView;
    private View closeButton;
    private View contentLayout;
    private Context context;
    private View.OnClickListener clickListener;

    public ActionDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
        setContentView(contentView);
    }

    /**
     * The items are bound immediately, so a listener passed here replaces any earlier one. Passing
     * null leaves the earlier bindings in place.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        bindClickListeners();
    }

    private TextView titleText;
    private TextView messageText;

    public void setTexts(String title, String message) {
        if (titleText != null) {
            titleText.setText(title);
        }
        if (messageText != null) {
            messageText.setText(message);
        }
    }

    private void bindClickListeners() {
        if (clickListener != null && contentView != null) {
            contentView.findViewById(R.id.action_item1).setOnClickListener(clickListener);
            contentView.findViewById(R.id.action_item2).setOnClickListener(clickListener);
            contentView.findViewById(R.id.action_item3).setOnClickListener(clickListener);
        }
    }

    /**
     * Must run before setContentView in the constructor, because it creates the root view that
     * call receives.
     */
    private void initViews() {
        contentView = View.inflate(context, R.layout.view_common_dialog_action, null);
        titleText = (TextView) contentView.findViewById(R.id.action_dialog_title);
        messageText = (TextView) contentView.findViewById(R.id.action_dialog_message);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.layout_content);
        closeButton = contentView.findViewById(R.id.dialog_layout);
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
        }
    }

}
