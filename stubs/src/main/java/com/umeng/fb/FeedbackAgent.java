package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

/**
 * Stand-in for Umeng Feedback's FeedbackAgent (not served by any registry): hands out the default
 * conversation, kept locally for the life of the process.
 */
public class FeedbackAgent {

    private static Conversation defaultConversation;

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        if (defaultConversation == null) {
            defaultConversation = new Conversation();
        }
        return defaultConversation;
    }
}
