/*
 * Shows a loading dialog with a fixed message and an icon animation started by AnimUtils while the
 * views are inflated. Touches outside the window do not close it.
 */
package com.dorsano.video.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.AnimUtils;

public class LoadingDialog extends BaseDialog {
    private Context context;

    private String message;

    private View contentView;

    private TextView messageText;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
        // Only outside touches are blocked here; the back key can still cancel the dialog. Unlike
        // the other dialogs, it shows without the BaseDialog animations.
        setCanceledOnTouchOutside(false);
        initViews();
        setContentView(contentView);
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.view_loading_dialog,null);
        messageText = (TextView) contentView.findViewById(R.id.loading_message_text);
        messageText.setText(message);
        ImageView loadingIcon = (ImageView) contentView.findViewById(R.id.loading_icon);
        AnimUtils.startLoadingAnimation(loadingIcon, context);
    }
}
