/*
 * Resolves a play URL from one XML request keyed by vid, escaping ampersands before reading the
 * reply. The lookup takes vd/vi/url first, then the first non-empty url under vd/vi/urlbk/ui, and
 * otherwise an empty string. After one successful read the reply is kept in mXmlStr, so later
 * calls on the same parser answer from it without a new request.
 */
package com.dorsano.video.dexloader.bussiness.parser;

import android.text.TextUtils;

import com.dorsano.video.dexloader.PlayUrlCallback;
import com.dorsano.video.dexloader.bussiness.network.Callback;
import com.dorsano.video.dexloader.bussiness.network.HttpGetRequest;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

public class TencentParser extends BaseParser {
    
    /**
     * Escaped reply text, set only after readTencentXml has succeeded on it.
     */
    private String mXmlStr;
    
    public TencentParser(String vid, PlayUrlCallback callback) {
        super(vid, callback);
    }


    private String decodeTencentUrl(String origiString) {
        // A raw & in the reply would stop the XML reader, so each one becomes &amp;. The text a&b
        // then reads back as a&b from the parsed document.
        origiString = origiString.replace("&", "&amp;");
        return origiString;
    }


    private void requestPlayXml(){
        if(TextUtils.isEmpty(mXmlStr)) {
            // The vid is placed unchanged between the fixed prefix and suffix.
            String url = String.format("%s%s%s", "http://vv.video.qq.com/geturl?vid=", mVid, "&otype=xml&platform=1&ran=0%2E9652906153351068");
            new HttpGetRequest(url).setCallback(new Callback() {
                @Override
                public void onError(Exception e) {
                    if(mPlayUrlCallback != null){
                        mPlayUrlCallback.onFailed(e);
                    }
                }

                @Override
                public void onResponse(String response) {
                    response = decodeTencentUrl(response);
                    if(mPlayUrlCallback != null){
                        try {
                            String playUrl = readTencentXml(response);
                            // Cached only after a successful read, so a reply that fails to parse
                            // is fetched again on the next call.
                            mXmlStr = response;
                            mPlayUrlCallback.onSuccess(playUrl);
                        } catch (Exception e) {
                            mPlayUrlCallback.onFailed(e);
                        }
                    }
                }
            }).get();
        } else {
            if(mPlayUrlCallback != null){
                try {
                    mPlayUrlCallback.onSuccess(readTencentXml(mXmlStr));
                } catch (Exception e) {
                    mPlayUrlCallback.onFailed(e);
                }
            }
        }
    }



    private String readTencentXml(String text) throws Exception {
        String url;
        Document document = readXml(text);
        Element root = document.getRootElement();
        // Missing vd, vi, url or dur elements make these calls throw, and the caller turns that
        // into onFailed.
        Element viElement = root.element("vd").element("vi");
        Element urlElement = viElement.element("url");
        Element timeElement = viElement.element("dur");
        timeElement.getText();
        url = urlElement.getText();
        // An empty main url falls back to the backup list, where the first ui whose url text is
        // non-empty wins. With url texts empty, x and y in that order, the result is x.
        if (TextUtils.isEmpty(url)) {
            Element urlbk = viElement.element("urlbk");
            List<Element> uiElements = urlbk.elements("ui");
            if (uiElements != null && uiElements.size() > 0 && TextUtils.isEmpty(url)) {
                for (int j = 0; j < uiElements.size(); j++) {
                    if (uiElements.get(j).getName().equals("ui")) {
                        Element urlbkElement = uiElements.get(j);
                        urlbkElement = urlbkElement.element("url");
                        String backUrl = urlbkElement.getText();
                        if (!TextUtils.isEmpty(backUrl)) {
                            url = backUrl;
                            return url;
                        }
                    }
                }
            }
            // No non-empty backup was found, so an empty string is returned and reported as
            // success.
            url = "";

        }

        return url;
    }
    
    @Override
    public void parserPlayUrl() {
        super.parserPlayUrl();
        requestPlayXml();
    }
}
