/*
 * Resolves a play URL in two requests: a video-info call by vid that yields a cid, then a play-URL
 * call by cid that returns XML. Each durl entry in that XML becomes a PlayUrl in mPlayUrls. A
 * single entry sends its URL straight to the callback; several entries are written as an ffconcat
 * list in the external cache, and the file path is sent instead. Network or parse errors at either
 * stage go to mPlayUrlCallback.onFailed.
 */
package com.dorsano.video.dexloader.bussiness.parser;

import com.dorsano.video.dexloader.PlayUrlCallback;
import com.dorsano.video.dexloader.bean.BilibiliVideoInfo;
import com.dorsano.video.dexloader.bean.PlayUrl;
import com.dorsano.video.dexloader.bussiness.network.Callback;
import com.dorsano.video.dexloader.bussiness.network.HttpCallback;
import com.dorsano.video.dexloader.bussiness.network.HttpGetRequest;
import com.dorsano.video.dexloader.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

public class BilibiliParser extends BaseParser {

    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String URL_VIDEO_INFO = "http://api.bilibili.cn/view";
    public static final String URL_GET_PLAY_URL = "http://interface.bilibili.com/playurl";

    /**
     * Collects one PlayUrl per durl element parsed, in document order; getBiliPlayUrl and
     * getUrlBySegment read it.
     */
    private List<PlayUrl> mPlayUrls = new ArrayList<>();


    public BilibiliParser(String vid, PlayUrlCallback callback) {
        super(vid, callback);
    }

    private void parseXML(String xml) throws Exception {
        Document document = readXml(xml);
        Element root = document.getRootElement();
        List<Element> elements = root.elements();
        for (int i = 0; i < elements.size(); i++) {

            PlayUrl playUrl = new PlayUrl();

            // Only children named durl are added to mPlayUrls; other root children are passed
            // over.
            if (elements.get(i).getName().equals("durl")) {
                Element dUrlElement = elements.get(i);
                Element urlElement = dUrlElement.element("url");
                if (urlElement != null) {
                    playUrl.setMainUrl(urlElement.getText());
                }
                Element sizeElement = dUrlElement.element("size");
                if (sizeElement != null) {
                    // size and length must be whole numbers. Non-numeric text throws
                    // NumberFormatException, which reaches onFailed through requestPlayUrl.
                    playUrl.setSize(Long.valueOf(sizeElement.getText()));
                }

                Element durationElement = dUrlElement.element("length");
                if (durationElement != null) {
                    String Duration = durationElement.getText();
                    long Durationlong = Long.parseLong(Duration);
                    // length is in milliseconds, so 65000 becomes 65.0 seconds.
                    playUrl.setDuration(Durationlong / 1000f);
                }

                Element back_url_Element = dUrlElement.element("backup_url");
                if (back_url_Element != null) {
                    List<Element> backUrls = back_url_Element.elements();
                    // The array has at least two slots: one backup_url child gives length 2 with
                    // the second slot null, and three children give length 3.
                    String[] backUrs = new String[Math.max(2, backUrls.size())];
                    for (int j = 0; j < backUrls.size(); j++) {
                        Element element = backUrls.get(j);
                        backUrs[j] = element.getText();
                    }
                    playUrl.setBackUrl(backUrs);
                }

                mPlayUrls.add(playUrl);
            }
        }
    }

    private String getBiliPlayUrl(String xml) throws Exception {

        parseXML(xml);

        // One segment returns its main URL, several return the path of an ffconcat file, and none
        // returns an empty string, which still goes to onSuccess.
        if (mPlayUrls.size() == 1) {
            return mPlayUrls.get(0).getMainUrl();
        } else if (mPlayUrls.size() > 1) {
            return getUrlBySegment();
        } else {
            return "";
        }

    }

    private String getUrlBySegment() {
        StringBuilder sb = new StringBuilder("ffconcat version 1.0\n");
        // Needs mContext set through setContext. Each call rewrites the same ffconcat.concat file.
        File file = new File(mContext.getExternalCacheDir(), "ffconcat.concat");
        FileUtils.makeFile(file);
        // Each segment adds a "file <url>" line and a "duration <seconds>" line after the
        // "ffconcat version 1.0" header, using the seconds value stored by parseXML.
        for (PlayUrl playUrl : mPlayUrls) {
            sb.append("file ").append(playUrl.getMainUrl()).append("\n")
                    .append("duration ").append(playUrl.getDuration()).append("\n");
        }

        FileUtils.writeSting(sb.toString(), false, file.getAbsolutePath(), false);

        return file.getAbsolutePath();
    }

    private void requestVideoInfo(String id) {
        new HttpGetRequest(URL_VIDEO_INFO)
                .addParams("id", id)
                .addParams("appkey", APPKEY)
                .setCallback(new HttpCallback<BilibiliVideoInfo>() {
                    @Override
                    public void onSuccess(BilibiliVideoInfo result, boolean hasMore) {

                        // The cid from the info reply drives the second request. A null parse
                        // result never reaches here, because HttpCallback reports it as a failure.
                        requestPlayUrl(result.getCid());
                    }

                    @Override
                    public void onFailed(Exception e) {
                        if (mPlayUrlCallback != null) {
                            mPlayUrlCallback.onFailed(e);
                        }
                    }
                }).get();
    }

    private void requestPlayUrl(int cid) {
        new HttpGetRequest(URL_GET_PLAY_URL)
                .addParams("cid", cid + "")
                .addParams("appkey", APPKEY)
                .setCallback(new Callback() {
                    @Override
                    public void onError(Exception e) {
                        if (mPlayUrlCallback != null) {
                            mPlayUrlCallback.onFailed(e);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (mPlayUrlCallback != null) {
                            try {
                                // Parsing runs inside onResponse, so XML or number errors become
                                // onFailed instead of escaping the callback. With no
                                // mPlayUrlCallback the response is ignored.
                                mPlayUrlCallback.onSuccess(getBiliPlayUrl(response));
                            } catch (Exception e) {
                                mPlayUrlCallback.onFailed(e);
                            }
                        }
                    }
                }).get();
    }

    @Override
    public void parserPlayUrl() {
        super.parserPlayUrl();
        // Starts the two-step request chain with the vid given to the constructor.
        requestVideoInfo(mVid);
    }
}
