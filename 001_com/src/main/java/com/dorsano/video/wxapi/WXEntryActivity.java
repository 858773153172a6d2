/*
 * Receives WeChat SDK callbacks in this activity. onCreate creates the IWXAPI, registers the app
 * id, and passes the launching intent to handleIntent with this activity as handler. onNewIntent
 * does the same for an intent delivered to an existing instance. onResp turns the response code
 * into a share toast and finishes; incoming requests are ignored.
 */
package com.dorsano.video.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorsano.video.R;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent returning the latest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed is the default, so every errCode other than OK and user cancel shows the failure
        // toast.
        int result = R.string.share_failed;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //分享成功
                result = R.string.share_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //分享取消
                result = R.string.share_canceled;
                break;
        }

        Toast.makeText(this,result,Toast.LENGTH_LONG).show();
        // The activity finishes after every response, whatever the code.
        finish();
    }
}
