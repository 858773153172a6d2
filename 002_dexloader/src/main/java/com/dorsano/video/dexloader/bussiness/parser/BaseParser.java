package com.dorsano.video.dexloader.bussiness.parser;

import android.content.Context;

import com.dorsano.video.dexloader.PlayUrlCallback;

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
}
