/*
 * Base for the per-source parsers: it holds the video id, the result callback and an Android
 * Context, and gives subclasses an XML reader. parserPlayUrl does nothing here. Subclasses
 * override it to start their requests, calling super first.
 */
package com.dorsano.video.dexloader.bussiness.parser;

import android.content.Context;

import com.dorsano.video.dexloader.PlayUrlCallback;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

public class BaseParser {

    protected Context mContext;
    protected PlayUrlCallback mPlayUrlCallback;
    protected String mVid;

    public BaseParser(String vid, PlayUrlCallback callback) {
        this.mPlayUrlCallback = callback;
        this.mVid = vid;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void parserPlayUrl() {

    }

    /**
     * Reads a site's XML reply without resolving external entities or loading a DTD.
     */
    protected Document readXml(String xml) throws Exception {
        SAXReader reader = new SAXReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The string is wrapped in an InputSource, so parsing reads from memory. Malformed XML
        // throws, and the callers turn that into onFailed.
        return reader.read(new InputSource(new StringReader(xml)));
    }
}
