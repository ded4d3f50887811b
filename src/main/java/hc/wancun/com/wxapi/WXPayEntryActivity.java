/*
 * Receives WeChat's callback intents through the open SDK. onCreate and onNewIntent both pass the
 * intent to IWXAPI.handleIntent, which calls back onReq or onResp, and an intent it does not
 * handle closes the activity at once. Only a successful pay response posts PAY_CLOSE on the app's
 * event bus before finishing.
 */
package hc.wancun.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

/**
 * 微信支付结果页：微信按约定把支付结果交给本应用的 wxapi.WXPayEntryActivity。
 * 支付成功时发 {@link EventCode#PAY_CLOSE}，等待支付结果的页面（PayActivity、PayHtmlActivity）收到后关闭；
 * 不论结果如何，本页都立即关闭，不显示界面。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 与发起支付时 registerApp 用的 AppID 相同 */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, APP_ID);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the existing activity
        // instance is reused.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode：0 成功，-1 错误，-2 用户取消
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.post(new EventMessage<>(EventCode.PAY_CLOSE));
        }
        finish();
    }
}
