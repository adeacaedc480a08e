/*
 * Loads one listing for either DealXqActivity or DealAddActivity. Each constructor fills one
 * target and leaves the other null, and every method branches on detail to pick it. A code other
 * than "1" toasts the message and stops; otherwise result is parsed into a DealProduct and passed
 * to that screen's show.
 */
package drametix.bjkyzh.yxpt.deal;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.deal.bean.DealProduct;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import com.alibaba.fastjson.JSON;

import okhttp3.Call;

/** One listing (ac=info) for the detail screen, or for the edit form to start from. */
class DealInfoCallback extends StringCallback {
    private final DealXqActivity detail;
    private final DealAddActivity form;

    DealInfoCallback(DealXqActivity detail) {
        this.detail = detail;
        this.form = null;
    }

    DealInfoCallback(DealAddActivity form) {
        this.detail = null;
        this.form = form;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(detail != null ? detail : form, "网络连接失败");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.parseMap(response);
        if (!"1".equals(map.get("code"))) {
            ToastUtil.show(detail != null ? detail : form, map.get("message"));
            return;
        }
        // fastjson fills DealProduct through its setters, so a key missing from result leaves that
        // field null.
        DealProduct item = JSON.parseObject(map.get("result"), DealProduct.class);
        if (detail != null) {
            detail.show(item);
        } else {
            form.show(item);
        }
    }
}
