/*
 * Receives whether the stored feedback count is positive, along with that count.
 */
package com.dorsano.video.bussiness.feedback;

public interface FeedbackCallback {

    void onSyncResult(boolean hasFeedback, int feedbackCount);

}
