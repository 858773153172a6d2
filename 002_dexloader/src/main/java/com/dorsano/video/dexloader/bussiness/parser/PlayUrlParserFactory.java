/*
 * Picks a parser by source number (1, 15 or 16), gives it the stored Context, and starts its
 * lookup. The result arrives later through the callback passed to the constructor.
 */
package com.dorsano.video.dexloader.bussiness.parser;

import android.content.Context;

import com.dorsano.video.dexloader.PlayUrlCallback;

public class PlayUrlParserFactory {

    public static final int SOURCE_YOUKU = 1;
    public static final int SOURCE_BILIBILI = 15;
    public static final int SOURCE_TENCENT = 16;

    private Context mContext;

    private BaseParser mBaseParser;

    private String mVid;
    private PlayUrlCallback mCallback;

    public PlayUrlParserFactory(String vid, PlayUrlCallback callback){
        this.mVid = vid;
        this.mCallback = callback;
    }

    public void setContext(Context context){
        mContext = context;
    }

    /**
     * setContext must come before this call, because the context is copied into the new parser
     * here. Each call builds a fresh parser.
     */
    public void parserPlayUrl(int sourceType){
        switch (sourceType){
            case SOURCE_YOUKU:
                mBaseParser = new YoukuParser(mVid, mCallback);
                break;
            case SOURCE_BILIBILI:
                mBaseParser = new BilibiliParser(mVid, mCallback);
                break;
            case SOURCE_TENCENT:
                mBaseParser = new TencentParser(mVid, mCallback);
                break;
        }

        mBaseParser.setContext(mContext);
        mBaseParser.parserPlayUrl();

    }

}
