/*
 * Checks ShareHelper.buildShareUrl on VideoInfo objects parsed with Gson, and the success path of
 * WeiboShareListener, which shows a toast and stores an Oauth2AccessToken that WeiboTokenStore
 * reads back. The expected share links are built in the test from the same inputs, with b64
 * encoding each play URL the way the link does.
 */
package com.dorsano.video.bussiness.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.dorsano.video.beans.VideoInfo;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The share link: Youku's videos by their id and title, the others by their play URLs (高清 else
 * 流畅, then 流畅) and the package; and the Weibo token a successful share leaves for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    /**
     * A long play URL kept in a constant so both play-URL cases can reuse it. In each expected
     * link it is the second path segment.
     */
    private static final String LONG_A = "http://media.dorsano.stub/videos/2016/05/1005/standard-quality/a.mp4";

    /**
     * Standard Base64 of the UTF-8 bytes, padded and not URL-safe, which the expected links must
     * match exactly.
     */
    private static String b64(String url) {
        return Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void linkDependsOnTheSource() {
        ShareHelper helper = ShareHelper.getInstance();
        VideoInfo youku = new Gson().fromJson("{\"sourcetype\":1,\"videoid\":\"XMTI3\",\"title\":\"末地 之旅\"}", VideoInfo.class);
        // Source type 1 gives a query link built from videoid and title. The title appears
        // form-encoded, with its space written as +.
        assertEquals("http://share.videoapp.example?site=1&vid=XMTI3&title=%E6%9C%AB%E5%9C%B0+%E4%B9%8B%E6%97%85", helper.buildShareUrl(youku));

        VideoInfo both = new Gson().fromJson("{\"sourcetype\":2,\"playurl\":{\"a\":\"" + LONG_A + "\",\"b\":\"http://m.stub/b.mp4\"}}", VideoInfo.class);
        assertEquals("http://m.gamesite.example/video_share/" + b64("http://m.stub/b.mp4") + "/" + b64(LONG_A) + "/com.dorsano.video",
                helper.buildShareUrl(both));
        // With b empty, the first segment falls back to a, so the same encoded URL appears twice.
        VideoInfo onlyA = new Gson().fromJson("{\"sourcetype\":15,\"playurl\":{\"a\":\"" + LONG_A + "\",\"b\":\"\"}}", VideoInfo.class);
        assertEquals("http://m.gamesite.example/video_share/" + b64(LONG_A) + "/" + b64(LONG_A) + "/com.dorsano.video",
                helper.buildShareUrl(onlyA));
    }

    @Test
    public void weiboSuccessKeepsTheToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle values = new Bundle();
        values.putString("uid", "5021");
        values.putString("access_token", "2.00token");
        values.putString("refresh_token", "2.00refresh");
        // The expiry only has to land after now, so 3600 leaves plenty of margin for a slow test.
        values.putString("expires_in", "3600");
        new WeiboShareListener(ShareHelper.getInstance(), activity).onComplete(values);
        // Runs pending main-looper work so that any toast or save posted by onComplete has
        // happened before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = WeiboTokenStore.loadToken(RuntimeEnvironment.getApplication());
        assertEquals("5021", token.getUid());
        assertEquals("2.00token", token.getToken());
        assertEquals("2.00refresh", token.getRefreshToken());
        assertTrue(token.getExpiresTime() > System.currentTimeMillis());
    }
}
