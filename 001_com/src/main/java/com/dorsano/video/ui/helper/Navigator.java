/*
 * Builds and starts the app's navigation intents. Most pages open in SubActivity, chosen by an
 * integer fragment type under the "fragment_type" extra, with optional arguments nested as a
 * Bundle under "args"; video playback goes to VideoPlayActivity instead. The open helpers fill an
 * argument Bundle and pass it to startSubActivity, and the ForResult variants build the same
 * intent for Activity.startActivityForResult.
 */
package com.dorsano.video.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorsano.video.beans.TagInfo;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.activities.SubActivity;
import com.dorsano.video.ui.activities.VideoPlayActivity;

import org.parceler.Parcels;

public class Navigator {

    /**
     * A flags value of 0 leaves the intent's flags untouched; any other value replaces all of them
     * through setFlags. A null args skips the "args" extra.
     */
    public static void startSubActivity(Context context, int type, Bundle args, int flags) {
        Intent intent = new Intent(context, SubActivity.class);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        intent.putExtra("fragment_type", type);
        if (args != null) {
            intent.putExtra("args", args);
        }
        context.startActivity(intent);
    }

    public static void startSubActivityWithType(Context context, int type) {
        startSubActivity(context, type, null, 0);
    }

    public static void startSubActivityWithArgs(Context context, int type, Bundle args) {
        startSubActivity(context, type, args, 0);
    }

    public static void startSubActivityForResult(Activity context, int type, int requestCode) {
        startSubActivityForResultWithFlags(context, type, requestCode, null, 0);
    }

    public static void startSubActivityForResultWithArgs(Activity activity, int type, int requestCode, Bundle args) {
        startSubActivityForResultWithFlags(activity, type, requestCode, args, 0);
    }

    /**
     * Builds the same intent as startSubActivity but launches it for a result, so the calling
     * Activity receives requestCode back in onActivityResult.
     */
    public static void startSubActivityForResultWithFlags(Activity activity, int type, int requestCode, Bundle args,int flags) {
        Intent intent = new Intent(activity, SubActivity.class);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        intent.putExtra("fragment_type", type);
        if (args != null) {
            intent.putExtra("args", args);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openSystemSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    public static void playVideo(Context context, VideoInfo video) {
        playVideoAt(context, video, 0, 0, false);
    }

    /**
     * The video is wrapped with Parceler, so VideoInfo needs a Parceler-generated wrapper. time,
     * fromMessage and enableDanmu travel as top-level extras under "time", "quality" and
     * "history", not inside "args".
     */
    public static void playVideoAt(Context context, VideoInfo video, int time, int fromMessage, boolean enableDanmu) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", Parcels.wrap(video));
        bundle.putInt("time", time);
        bundle.putInt("quality", fromMessage);
        bundle.putBoolean("history", enableDanmu);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Passes the tag under "taginfo", with type -2, to fragment type 8195.
     */
    public static void openTag(Context context, TagInfo tag) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("taginfo", Parcels.wrap(tag));
        bundle.putInt("type", -2);
        startSubActivityWithArgs(context, 8195, bundle);
    }

    public static void openDefaultSubPage(Context context) {
        startSubActivityWithType(context, 8197);
    }

    /**
     * An empty or null title is left out of the Bundle rather than stored as empty.
     */
    public static void openListItem(Context context, int rid, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", rid);
        bundle.putInt("type", type);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        startSubActivityWithArgs(context, 4119, bundle);
    }

    public static void openByKey(Context context, String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        startSubActivityWithArgs(context, 8198, args);
    }

    public static void openNamedItem(Context context, String name, long rid) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", rid);
        bundle.putString("name", name);
        startSubActivityWithArgs(context, 4118, bundle);
    }

    /**
     * Passing null args here behaves the same as startSubActivityWithType: no "args" extra is
     * added.
     */
    public static void openSubPage(Context context) {
        startSubActivityWithArgs(context, 8199, null);
    }
}
