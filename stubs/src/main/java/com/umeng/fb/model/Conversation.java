package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng Feedback's Conversation (not served by any registry): the replies are kept
 * locally. A sync marks the user replies not yet sent as sent and reports them, then reports the
 * developer replies not yet reported, on the main thread as Umeng does. There is no feedback
 * server: a developer reply comes in only when the developer side adds one (addDevReply).
 */
public class Conversation {

    private final List<Reply> mReplies = new ArrayList<>();

    public List<Reply> getReplyList() {
        return mReplies;
    }

    public void addUserReply(String content) {
        Reply reply = new Reply();
        reply.content = content;
        reply.type = Reply.TYPE_USER_REPLY;
        reply.status = Reply.STATUS_NOT_SENT;
        reply.created_at = System.currentTimeMillis();
        mReplies.add(reply);
    }

    /** The developer side answers: the reply is reported by the next sync. */
    public void addDevReply(String content) {
        Reply reply = new Reply();
        reply.content = content;
        reply.type = Reply.TYPE_DEV_REPLY;
        reply.status = Reply.STATUS_NOT_SENT;
        reply.created_at = System.currentTimeMillis();
        mReplies.add(reply);
    }

    public void sync(final SyncListener listener) {
        final List<Reply> sent = new ArrayList<>();
        final List<Reply> received = new ArrayList<>();
        for (Reply reply : mReplies) {
            if (!Reply.STATUS_NOT_SENT.equals(reply.status)) {
                continue;
            }
            reply.status = Reply.STATUS_SENT;
            if (Reply.TYPE_USER_REPLY.equals(reply.type)) {
                sent.add(reply);
            } else {
                received.add(reply);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(sent);
                listener.onReceiveDevReply(received);
            }
        });
    }
}
