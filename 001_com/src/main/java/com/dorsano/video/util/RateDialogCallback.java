/*
 * Handles the two buttons of the rating dialog. Both buttons store a cancel count of 3, which
 * makes RateDialogHelper.shouldShowRating return false from then on. Each also logs analytics and
 * dismisses the shared static dialog. The positive button opens this app's store page, and the
 * negative one opens sub-activity type 4101.
 */
package com.dorsano.video.util;

import android.app.Activity;

import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.dialog.ConfirmListener;

final class RateDialogCallback implements ConfirmListener {

    final Activity activity;

    /*package*/ RateDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(Object o) {
        RateDialogHelper.setCancelCount(3);
        StatisticsManager.getInstance().trackPersonClick("home_person_score");
        StatisticsManager.getInstance().trackPersonEvent("HOME_PERSON_SCORE");
        RateDialogHelper.openMarket(activity, "com.dorsano.video");
        // The dismissal comes last, after the market or sub-activity launch has been started.
        RateDialogHelper.dialog.dismissAnimated();
    }

    @Override
    public void onNegative(Object o) {
        RateDialogHelper.setCancelCount(3);
        StatisticsManager.getInstance().trackPersonClick("click_more_fb");
        StatisticsManager.getInstance().trackPersonEvent("CLICK_MORE_FB");
        Navigator.startSubActivityWithType(activity, 4101);
        RateDialogHelper.dialog.dismissAnimated();
    }
}
