package com.dorsano.video.bussiness.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorsano.video.beans.JPushMsgBean;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.ResetEvent;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.activities.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush's message broadcasts. A notification received while push is on (the Me tab's switch,
 * "hotput") is kept in jpushMsg.txt, unread; opening it marks it read and opens the page address
 * it carries ("url" in its extras) in WebActivity, or else the app. Either way ResetEvent tells
 * the Me tab's dot.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            if (!SharedPrefs.getInstance().getBoolean("hotput", true)) {
                // push switched off on the Me tab: the message is neither kept nor marks the dot
                return;
            }
            JPushMsgManager.getInstance().addMessage(new JPushMsgBean(msgId));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JPushMsgManager.getInstance().setVisited(msgId);
            openMessage(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        }
        EventBus.postEvent(new ResetEvent());
    }

    private void openMessage(Context context, String extras) {
        String url = null;
        if (!TextUtils.isEmpty(extras)) {
            try {
                url = new JSONObject(extras).optString("url");
            } catch (JSONException e) {
            }
        }
        Intent page;
        if (!TextUtils.isEmpty(url)) {
            // The app starts on the message's page; back from it opens MainActivity.
            page = new Intent(context, WebActivity.class);
            page.putExtra("url", url);
            page.putExtra("comeform", "startApp");
        } else {
            page = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(page);
    }
}
