/*
 * Syncs the default feedback conversation with the Umeng feedback SDK. When developer replies
 * arrive, it adds their number to the count kept by UserManager and reports the updated total to
 * the caller. Replies sent by the user trigger nothing.
 */
package com.dorsano.video.bussiness.feedback;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.TaskManager;
import com.dorsano.video.bussiness.user.UserManager;

import java.util.List;

/**
 * 反馈同步，和友盟同步
 *
 */
public class FeedbackSync extends TaskManager {

    private static FeedbackSync instance = new FeedbackSync();

    public static FeedbackSync getInstance() {
        return instance;
    }

    private FeedbackSync() {

    }


    /**
     * The callback fires only from onReceiveDevReply, so a sync that never delivers developer
     * replies never reports back.
     */
    public void syncReplies(final FeedbackCallback callback) {
        final UserManager userManager = UserManager.getInstance();
        FeedbackAgent agent = new FeedbackAgent(VideoApplication.getContext());
        Conversation conversation = agent.getDefaultConversation();
        conversation.sync(new SyncListener() {
            @Override
            public void onSendUserReply(List<Reply> list) {

            }

            @Override
            public void onReceiveDevReply(List<Reply> list) {
                int size = list.size();
                if(size != -1)
                    userManager.addFeedbackCount(size);

                // The result reflects the accumulated count across syncs, not just this batch; for
                // example, an earlier total of 2 plus 0 new replies still reports true with 2.
                if(userManager.getFeedbackCount()>0)
                    callback.onSyncResult(true, userManager.getFeedbackCount());
                else
                    callback.onSyncResult(false, userManager.getFeedbackCount());
            }
        });


    }

}
