/*
 * Shows and sends feedback through the umeng feedback library. initView must run before loadData
 * or any click: it finds the views, registers the send and refresh buttons for onClick, and
 * creates the adapter over the default conversation. loadData and the refresh button call
 * syncReplies. The send button first adds the typed text to the conversation and then syncs. The
 * sync callbacks only call notifyDataSetChanged, since the adapter reads the conversation
 * directly.
 */
package com.dorsano.video.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsano.video.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * 意见反馈: the replies of the default feedback conversation, and an input line to send a new one.
 * Each send and each refresh syncs the conversation.
 */
public class SettingFragment extends BaseStateFragment {

    private ListView replyListView;
    private EditText contentEdit;
    private Conversation conversation;
    ReplyListAdapter adapter;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    public void initView(View contentView) {
        getStateHelper("意见反馈");
        replyListView = findView(R.id.fb_reply_list);
        contentEdit = findView(R.id.fb_send_content);
        bindView(R.id.fb_send_btn);
        bindView(R.id.fb_reply_refresh);
        // The fragment and the adapter share this conversation object, so a reply added here
        // appears on the next notify.
        conversation = new FeedbackAgent(getActivity()).getDefaultConversation();
        adapter = new ReplyListAdapter(getActivity(), conversation);
        replyListView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        syncReplies();
    }

    /**
     * Empty input is not sent. The reply joins the list right away and goes out with the sync.
     */
    private void sendReply() {
        // The text is trimmed, so input of only spaces counts as empty and is not sent.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The field is cleared before sending, so a second tap finds it empty and returns without
        // sending the text again.
        contentEdit.setText("");
        conversation.addUserReply(content);
        adapter.notifyDataSetChanged();
        syncReplies();
    }

    private void syncReplies() {
        // Both callbacks ignore the list they receive and just redraw, because the adapter rereads
        // the conversation.
        conversation.sync(new SyncListener() {
            @Override
            public void onSendUserReply(List<Reply> list) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onReceiveDevReply(List<Reply> list) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first. The ids switched on are the two bound in
        // initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fb_send_btn:
                sendReply();
                break;
            case R.id.fb_reply_refresh:
                syncReplies();
                break;
        }
    }
}
