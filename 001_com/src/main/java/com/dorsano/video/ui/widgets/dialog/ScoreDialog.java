/*
 * Shows a full-window rating prompt with a close icon and left and right buttons forwarded to a
 * ConfirmListener. Its message joins two string resources. Closing by the icon or by the back key
 * both report a cancel to RateDialogHelper and log the same click and event to StatisticsManager
 * before the dialog goes. The icon path closes with the scale-out animation, while back uses the
 * default Dialog handling. The two buttons leave closing to the listener.
 */
package com.dorsano.video.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.util.RateDialogHelper;

public class ScoreDialog extends BaseDialog {
    private View contentView;

    private Button leftButton;
    private Button rightButton;

    ConfirmListener listener;

    private View contentLayout;
    private Context context;

    public ScoreDialog(Context context, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        init();
        setContentView(contentView);
    }

    private void init() {
        inflateViews();
    }

    private void inflateViews() {
        contentView = View.inflate(context, R.layout.view_common_dialog_score, null);
        contentLayout = (RelativeLayout) contentView.findViewById(R.id.layout_content);
        ImageView closeButton = (ImageView) contentView.findViewById(R.id.score_close_button);
        TextView messageText = (TextView) contentView.findViewById(R.id.dialog_message);

        leftButton = (Button) contentView.findViewById(R.id.dialog_left_button);
        rightButton = (Button) contentView.findViewById(R.id.dialog_right_button);

        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        // The two strings are joined with no separator between them.
        messageText.setText(context.getString(R.string.score_dialog_message) + context.getString(R.string.has_bad));
    }

    public void display() {
        show();
        showWithAnimation(contentLayout);
    }

    public void dismissAnimated() {
        dismissWithAnimation(contentLayout);
    }

    /**
     * Only the context is dropped, and the views built from it stay referenced. Nothing after
     * construction reads this field.
     */
    public void clearContext() {
        context = null;
    }

    /**
     * All three clickable views share this listener, and the switch on view ID picks the branch.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_left_button:
                    listener.onNegative(null);
                    break;
                case R.id.dialog_right_button:
                    listener.onPositive(null);
                    break;
                case R.id.score_close_button:
                    RateDialogHelper.onCancel();
                    StatisticsManager.getInstance().trackPersonClick("score_cancel");
                    StatisticsManager.getInstance().trackPersonEvent("SCORE_CANCEL");
                    dismissAnimated();
                    break;

            }
        }
    };

    @Override
    public void onBackPressed() {
        // Mirrors the close-icon branch so both cancel routes are counted the same way. super then
        // cancels the dialog without the exit animation.
        RateDialogHelper.onCancel();
        StatisticsManager.getInstance().trackPersonClick("score_cancel");
        StatisticsManager.getInstance().trackPersonEvent("SCORE_CANCEL");
        super.onBackPressed();
    }
}
