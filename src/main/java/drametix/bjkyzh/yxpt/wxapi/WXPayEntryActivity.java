/*
 * Receives WeChat's result callbacks. onCreate and onNewIntent hand each incoming intent to the
 * IWXAPI, which calls back onReq or onResp on this activity; onResp picks the next screen and then
 * closes this one.
 */
package drametix.bjkyzh.yxpt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import drametix.bjkyzh.yxpt.activity.PaySuccessActivity;

/**
 * WeChat's pay-result entry: WeChat starts it after its pay screen; a paid order goes on to
 * PaySuccessActivity, anything else just closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this api, which is safe because an instance gets onNewIntent only
        // after its own onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result, not the one that first created
        // the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks are needed: a response that is not a payment, or any error code other than
        // ERR_OK, skips the success screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(new Intent(this, PaySuccessActivity.class));
        }
        // Finishing on every response, success or not, keeps this screen off the back stack.
        finish();
    }
}
