/*
 * Binds the feedback conversation's replies to a ListView without keeping a copy. getView reuses
 * convert views through a ReplyViewHolder stored as the view's tag, then sets the content, the
 * formatted creation time and the spinner's visibility. SettingFragment owns the conversation and
 * calls notifyDataSetChanged after it adds or syncs replies.
 */
package com.dorsano.video.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsano.video.R;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of the feedback conversation, read from the conversation on every call, so a
 * notifyDataSetChanged shows replies added since. A reply not sent yet shows a spinner.
 */
class ReplyListAdapter extends BaseAdapter {

    private Context context;
    private Conversation conversation;
    /**
     * There is one formatter per adapter, used from getView on the UI thread, and it shows the
     * time to the minute.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    ReplyListAdapter(Context context, Conversation conversation) {
        this.context = context;
        this.conversation = conversation;
    }

    @Override
    public int getCount() {
        return conversation.getReplyList().size();
    }

    @Override
    public Reply getItem(int position) {
        return conversation.getReplyList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        // On a fresh row the three children are looked up once and kept in the tag, so reused rows
        // skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_reply, null);
            holder = new ReplyViewHolder(this);
            holder.timeView = (TextView) convertView.findViewById(R.id.fb_reply_date);
            holder.contentView = (TextView) convertView.findViewById(R.id.fb_reply_content);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.fb_reply_progressBar);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }
        Reply reply = getItem(position);
        holder.contentView.setText(reply.content);
        // created_at is passed to Date as milliseconds since the epoch.
        holder.timeView.setText(dateFormat.format(new Date(reply.created_at)));
        // The constant comes first in equals, so a null status counts as sent and the spinner is
        // hidden.
        if (Reply.STATUS_NOT_SENT.equals(reply.status)) {

            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }
        return convertView;
    }
}
