/*
 * Lazily created singleton that builds share requests for QQ and QQ zone, WeChat video, and Weibo
 * text, logging each attempt with StatisticsManager. The QQ listener and Weibo client from the
 * latest share stay in fields and can be read back through the getters. The Weibo flow reads a
 * saved token from WeiboTokenStore and sends it with the request. On completion,
 * WeiboShareListener saves the returned token for the next share. buildShareUrl and buildShareBean
 * produce the link and text that callers pass into these share methods.
 */
package com.dorsano.video.bussiness.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.ShareBean;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.util.BitmapUtils;
import com.dorsano.video.util.Logger2;
import com.dorsano.video.util.PackageUtils;
import com.dorsano.video.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ShareHelper {
    /**
     * clearInstance drops this, so the next getInstance builds a new helper whose listener and
     * client fields start out null.
     */
    private static ShareHelper instance;
    private IWeiboShareAPI weiboClient;
    /**
     * Replaced on every shareToQq call; before the first QQ share the getter returns null.
     */
    private QqShareListener qqListener;
    public static ShareHelper getInstance() {
        if(instance == null){
            instance = new ShareHelper();
        }
        return instance;
    }
    public static void clearInstance(){
        instance = null;
    }
    private ShareHelper(){

    }

    public QqShareListener getQqListener() {
        return qqListener;
    }


    /**
     * Null until shareToWeibo has run at least once; each call replaces it with a newly created
     * client.
     */
    public IWeiboShareAPI getWeiboClient() {
        return weiboClient;
    }

    /**
     * The imageUrl argument is sent as the share's target link, and targetSiteUrl as its summary
     * text.
     */
    public void shareToQq(Activity activity, String targetSiteUrl,String imageUrl, boolean isForZone){
        Context context = VideoApplication.getContext();
        qqListener = new QqShareListener(this, activity);
        final ArrayList<String> imageArrayList = new ArrayList<>();
        com.tencent.tauth.Tencent qqTencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context);
        Bundle params = new Bundle();
        params.putString("targetUrl", imageUrl);
        params.putString("appName", context.getString(R.string.app_name));
        params.putString("title", context.getString(R.string.app_name));
        params.putString("summary", targetSiteUrl);
        // A zone share takes its image as a list and is tagged type 1. A plain QQ share takes one
        // image string, req_type 1 and type 2, so the listener can report the right platform.
        if (isForZone){
            imageArrayList.add("http://cdn.iconhost.example/game/2015/11/30/icon.jpg");
            params.putStringArrayList("imageUrl", imageArrayList);
            StatisticsManager.getInstance().trackUiClick("share_qq_zone");
            StatisticsManager.getInstance().trackShareEvent(QQZONE, SHARE_QZONE);
            /**QQZONE share method*/
            qqListener.setShareType(1);
            qqTencentApi.shareToQzone(activity, params, qqListener);
        }else {
            qqListener.setShareType(2);
            /**QQ share method */
            params.putInt("req_type", 1);
            params.putString("imageUrl", "http://cdn.iconhost.example/game/2015/11/30/icon.jpg");
            params.putString("appName", context.getString(R.string.app_name));
            StatisticsManager.getInstance().trackUiClick("share_qq");
            StatisticsManager.getInstance().trackShareEvent(QQ, SHARE_QQ);
            qqTencentApi.shareToQQ(activity, params, qqListener);
        }
    }

    public void shareToWeChat(Context context, String videoUrl, String videoName, boolean isSessionShare){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // A missing WeChat app only triggers a toast; the request is still built and sent below.
        if(!api.isWXAppInstalled()){
            ToastUtils.showToastResource(R.string.share_install_tip_to_wechat);
        }

        //初始化一个WXVideoObject对象
        WXVideoObject wXVideoObject = new WXVideoObject();
        wXVideoObject.videoUrl = videoUrl;

        //用WXVideoObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(wXVideoObject);

        // A true isSessionShare picks the timeline title and, further down, the timeline scene. A
        // false value uses the session title with videoName and sends to a chat session.
        msg.title = isSessionShare ? String.format(context.getString(R.string.share_video_title_to_timeline)) : String.format(context.getString(R.string.share_video_title_to_session), videoName);
        msg.description = String.format(context.getString(R.string.share_video_description), videoName);
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_wechat);
        byte[] bytes = BitmapUtils.toPngBytes(thumb, true);
        msg.thumbData = bytes;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives a transaction such as "video12345", where the digits are the current time in
        // milliseconds.
        req.transaction = createTransactionId("video");
        req.message = msg;
        req.scene = isSessionShare ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    private String createTransactionId(String type) {
        // With a null type, the id is only the millisecond timestamp.
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    public void shareToWeibo(String textStr, Activity activity) {
        weiboClient = WeiboShareSDK.createWeiboAPI(activity.getApplicationContext(), "YOUR_WEIBO_APP_KEY");
        weiboClient.registerApp();

        /** weibo share method */
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboSocialMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = textStr;
        weiboSocialMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest message = new SendMultiMessageToWeiboRequest();
        // The Weibo transaction is just the current time in milliseconds.
        message.transaction = String.valueOf(System.currentTimeMillis());
        message.multiMessage = weiboSocialMessage;

        StatisticsManager.getInstance().trackUiClick("share_weibo");
        StatisticsManager.getInstance().trackShareEvent(WEIBO, SHARE_WEIBO);
        com.sina.weibo.sdk.auth.AuthInfo authInfo = new com.sina.weibo.sdk.auth.AuthInfo(VideoApplication.getContext(), "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // loadToken returns a token object whenever the context is non-null, with empty fields if
        // nothing was saved.
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = WeiboTokenStore.loadToken(VideoApplication.getContext());
        String iTokenStr = "";
        // getToken() is the getter that saveToken stores under "access_token". With nothing saved, the
        // SDK receives an empty string either way.
        if(token != null){
            iTokenStr = token.getToken();
        }
        // The listener saves the token returned on completion, so a later share reuses it through
        // loadToken.
        weiboClient.sendRequest(activity, message,authInfo,iTokenStr, new WeiboShareListener(this, activity));
    }

    /**
     * Platform names and event names passed as the two arguments of trackShareEvent here and in
     * both listeners.
     */
    public static final String QQZONE = "QQZONE";
    public static final String QQ = "QQ";
    public static final String WEIBO = "WEIBO";
    public static final String SHARE_QZONE  = "SHARE_QQ_ZONE";
    public static final String SHARE_QZONE_SUCCESS  = "SHARE_QQ_ZONE_SUCCESS";
    public static final String SHARE_QZONE_CANCEL   = "SHARE_QQ_ZONE_CANCEL";
    public static final String SHARE_QZONE_FAILED   = "SHARE_QQ_ZONE_FAILED";

    public static final String SHARE_QQ             = "SHARE_QQ";
    public static final String SHARE_QQ_SUCCESS     = "SHARE_QQ_SUCCESS";
    public static final String SHARE_QQ_CANCEL      = "SHARE_QQ_CANCEL";
    public static final String SHARE_QQ_FAILED      = "SHARE_QQ_FAILED";

    public static final String SHARE_WEIBO          = "SHARE_WEIBO";
    public static final String SHARE_WEIBO_SUCCESS  = "SHARE_WEIBO_SUCCESS";
    public static final String SHARE_WEIBO_CANCEL   = "SHARE_WEIBO_CANCEL";

    /**
     * share_text_format receives the app label twice and then the url; target becomes the title.
     */
    public ShareBean buildShareBean(String url, String target) {
        String format = String.format(VideoApplication.getContext().getString(R.string.share_text_format),
                PackageUtils.getAppLabel(VideoApplication.getContext()), PackageUtils.getAppLabel(VideoApplication.getContext()), url);
        ShareBean shareBean=new ShareBean();

        shareBean.text = format;
        shareBean.url = url;
        shareBean.title = target;
        return shareBean;
    }

    /**
     * http://m.gamesite.example/video_share/{Base64编码}/{Base64编码}/{包名}
     */
    public String buildShareUrl(VideoInfo videoInfo){
        String shareUrl = "";

        // Source type 1 gets a query-string link. Sourcetype 1, vid "x9" and title "a b" give
        // site=1&vid=x9&title=a+b. If encoding fails, the title parameter is left empty.
        if(videoInfo.getSourcetype() == 1){
            String target = "";
            try {
                target = URLEncoder.encode(videoInfo.getTitle(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            shareUrl = String.format("http://share.videoapp.example?site=%d&vid=%s&title=%s", videoInfo.getSourcetype(), videoInfo.getVideoid(), target);
        }else{
            // A null play url object, or a null A value, throws inside this block and leads to the
            // catch.
            try {
                // B is preferred; A is used when B is null or empty. The second path segment is
                // always A.
                String videoPlayUrl = !TextUtils.isEmpty(videoInfo.getPlayurl().getB()) ? videoInfo.getPlayurl().getB() : videoInfo.getPlayurl().getA();
                // Base64.DEFAULT breaks long output into lines and ends it with a newline. The
                // replacements below strip those characters so each value forms a single path
                // segment.
                String big = Base64.encodeToString(videoPlayUrl.getBytes("UTF-8"), Base64.DEFAULT);
                String small = Base64.encodeToString(videoInfo.getPlayurl().getA().getBytes("UTF-8"), Base64.DEFAULT);

                big = big.replace("\r", "").replace("\n", "");
                small = small.replace("\r", "").replace("\n", "");
                shareUrl = "http://m.gamesite.example/video_share/" + big + "/" + small + "/" + VideoApplication.getContext().getPackageName();

                Logger2.logInfo("url:" + shareUrl);
            } catch (Exception e) {
                // on failure, fall back to an empty url
                e.printStackTrace();
                shareUrl = "";
            }
        }

        // Empty string when the non-type-1 branch failed.
        return shareUrl;
    }
}
