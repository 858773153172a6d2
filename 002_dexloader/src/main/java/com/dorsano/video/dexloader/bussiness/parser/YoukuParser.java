/*
 * Resolves a Youku video id to a playlist address. parserPlayUrl runs the base class step and then
 * sends one GET to the play-info endpoint. The reply's security data becomes query parameters of
 * the m3u8 address, which is handed to the callback. mVid and mPlayUrlCallback come from
 * BaseParser, and every result or error goes to that callback.
 */
package com.dorsano.video.dexloader.bussiness.parser;

import android.net.Uri;

import com.dorsano.video.dexloader.PlayUrlCallback;
import com.dorsano.video.dexloader.bean.YoukuBean;
import com.dorsano.video.dexloader.bussiness.network.HttpCallback;
import com.dorsano.video.dexloader.bussiness.network.HttpGetRequest;

public class YoukuParser extends BaseParser {

    public static final String URL_PLAY_INFO = "http://play.youku.com/play/get.json";
    public static final String URL_M3U8 = "http://pl.youku.com/playlist/m3u8";

    public YoukuParser(String vid, PlayUrlCallback callback) {
        super(vid, callback);
    }

    private void requestPlayInfo() {
        new HttpGetRequest(URL_PLAY_INFO)
                .addParams("vid", mVid)
                .addParams("ct", "12")
                .setCallback(new HttpCallback<YoukuBean>() {
                    @Override
                    public void onSuccess(YoukuBean result, boolean hasMore) {
                        // With no callback there is nothing to report to, so the reply is dropped.
                        if (mPlayUrlCallback == null) {
                            return;
                        }
                        // Without data or its security block the address cannot be built, so the
                        // failure names the id.
                        if (result.getData() == null || result.getData().getSecurity() == null) {
                            mPlayUrlCallback.onFailed(new Exception("no security data for " + mVid));
                            return;
                        }
                        mPlayUrlCallback.onSuccess(getM3u8Url(result.getData().getSecurity()));
                    }

                    @Override
                    public void onFailed(Exception e) {
                        if (mPlayUrlCallback != null) {
                            mPlayUrlCallback.onFailed(e);
                        }
                    }
                }).get();
    }

    /**
     * Uri.Builder encodes each value, so a "/" in the encrypt string becomes %2F in ep, as the
     * parser test checks.
     */
    private String getM3u8Url(YoukuBean.DataEntity.SecurityEntity security) {
        return Uri.parse(URL_M3U8).buildUpon()
                .appendQueryParameter("vid", mVid)
                .appendQueryParameter("type", "mp4")
                .appendQueryParameter("ep", security.getEncrypt_string())
                .appendQueryParameter("oip", String.valueOf(security.getIp()))
                .build().toString();
    }

    @Override
    public void parserPlayUrl() {
        super.parserPlayUrl();
        requestPlayInfo();
    }
}
