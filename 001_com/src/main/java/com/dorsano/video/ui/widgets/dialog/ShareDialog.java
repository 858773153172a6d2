/*
 * Shows a full-window share sheet that builds one ShareBean from a text and a URL. It hands that
 * bean to ShareHelper for six targets: two WeChat URL shares that differ by a boolean flag, a
 * Weibo text share, two QQ shares that differ by a flag, and copying the URL to the clipboard.
 * Views and click wiring are set up in the constructor, and the ShareHelper instance and clipboard
 * service are fetched after setContentView. A target tap must follow showShare or
 * showShareWithTitle, since every target branch reads shareData. Every target starts the animated
 * close before performing its action.
 */
package com.dorsano.video.ui.widgets.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.ShareBean;
import com.dorsano.video.bussiness.share.ShareHelper;
import com.dorsano.video.util.ToastUtils;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private View contentView;
    private View dismissArea;
    private View contentLayout;
    private Activity activity;
    private Button closeButton;
    private LinearLayout shareUrlFriendLayout;
    private LinearLayout shareTextLayout;
    private LinearLayout shareCardFriendLayout;
    private LinearLayout shareCardTimelineLayout;
    private LinearLayout shareUrlTimelineLayout;
    private LinearLayout copyLinkLayout;
    private TextView titleText;
    private ShareBean shareData;
    private ShareHelper shareManager;
    /**
     * Fetched once in the constructor and reused for every copy.
     */
    private ClipboardManager clipboardManager;
    private boolean allowCancel;

    public void setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
    }

    /**
     * The Activity is kept for ShareHelper's Weibo and QQ calls and for fetching the clipboard
     * service.
     */
    public ShareDialog(Activity context) {
        super(context);
        this.activity = context;
        initViews();
        setContentView(contentView);
        shareManager = ShareHelper.getInstance();
        clipboardManager = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
    }


    private void initViews() {
        contentView = View.inflate(activity, R.layout.view_common_dialog_share, null);
        closeButton = (Button) contentView.findViewById(R.id.share_close_button);
        shareUrlFriendLayout = (LinearLayout) contentView.findViewById(R.id.share_url_friend_layout);
        shareTextLayout = (LinearLayout) contentView.findViewById(R.id.share_text_layout);
        shareCardTimelineLayout = (LinearLayout) contentView.findViewById(R.id.share_card_timeline_layout);
        shareCardFriendLayout = (LinearLayout) contentView.findViewById(R.id.share_card_friend_layout);
        copyLinkLayout = (LinearLayout) contentView.findViewById(R.id.copy_link_layout);
        titleText = (TextView) contentView.findViewById(R.id.dialog_title);
        shareUrlTimelineLayout = (LinearLayout) contentView.findViewById(R.id.share_url_timeline_layout);
        contentLayout = contentView.findViewById(R.id.layout_content);
        dismissArea = contentView.findViewById(R.id.dialog_layout);
        dismissArea.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        shareCardFriendLayout.setOnClickListener(this);
        shareCardTimelineLayout.setOnClickListener(this);
        shareTextLayout.setOnClickListener(this);
        shareUrlFriendLayout.setOnClickListener(this);
        copyLinkLayout.setOnClickListener(this);
        shareUrlTimelineLayout.setOnClickListener(this);
    }

    /**
     * Sets the default title and rebuilds shareData on each call, so each showing uses the latest
     * text and URL. The dialog is then shown and its panel animated in.
     */
    public void showShare(String weiboContent, String url) {
        titleText.setText(R.string.share);
        shareData = shareManager.buildShareBean(weiboContent, url);
        show();
        showWithAnimation(contentLayout);
    }

    /**
     * Sets the custom title after showShare, overwriting the default title that showShare applies.
     */
    public void showShareWithTitle(String weiboContent, String url, String title) {
        showShare(weiboContent, url);
        titleText.setText(title);
    }

    /**
     * Animates out rather than dismissing at once; the dialog closes when the scale-out ends.
     */
    public void hideWithAnimation() {
        dismissWithAnimation(contentLayout);
    }

    @Override
    public void onClick(View view) {
        // The close button and the dialog_layout view share one branch that only closes the
        // dialog.
        switch (view.getId()) {
            case R.id.share_close_button:
            case R.id.dialog_layout:
                hideWithAnimation();
                break;
            case R.id.share_url_friend_layout:
                hideWithAnimation();
                // Same call as the next branch except for the final flag, which is false here and
                // true there.
                shareManager.shareToWeChat((Context) activity, shareData.url, shareData.title, false);
                break;
            case R.id.share_url_timeline_layout:
                hideWithAnimation();
                shareManager.shareToWeChat((Context) activity, shareData.url, shareData.title, true);
                break;
            case R.id.share_text_layout:
                hideWithAnimation();
                shareManager.shareToWeibo(shareData.text, activity);
                break;
            case R.id.share_card_friend_layout:
                hideWithAnimation();
                shareManager.shareToQq(activity, shareData.text, shareData.url, false);
                break;
            case R.id.share_card_timeline_layout:
                hideWithAnimation();
                shareManager.shareToQq(activity, shareData.text, shareData.url, true);
                break;
            case R.id.copy_link_layout:
                hideWithAnimation();
                // Copies only the URL, under the label "text", then shows a confirmation toast
                // from the copy string resource.
                ClipData clipData = ClipData.newPlainText("text", shareData.url);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToastResource(R.string.copy);
                break;
        }
    }
}
