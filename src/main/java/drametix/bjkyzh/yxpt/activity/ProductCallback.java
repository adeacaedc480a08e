/*
 * Handles the product-detail response for ProductActivity. Both outcomes first clear the loading
 * indicator, and a network error then shows the exception text. A response whose "code" is "1" has
 * its "info" JSON parsed into a product, which fills the image, name, price, keywords and the
 * activity's id and name fields. Any other code only toasts the server "message".
 */
package drametix.bjkyzh.yxpt.activity;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class ProductCallback extends StringCallback {
    final ProductActivity activity;

    ProductCallback(ProductActivity productActivity) {
        activity = productActivity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int i) {
        LoadingUtil.setLoading(activity, false);
        // The body is flattened to string values, so "code" is compared as text, not as a number.
        Map<String, String> map = JsonUtil.toMap(response);
        if (map.get("code").equals("1")) {
            // ProductTypeToken supplies the generic type the JSON parser needs to build
            // activity.product.
            activity.product = JsonUtil.fromJson(map.get("info"), new ProductTypeToken(this).getType());
            // Goods image paths come back relative, so the site root is prefixed before Glide
            // loads them.
            Glide.with(activity).load("https://www.gamemall.example" + activity.product.getGoods_img()).into(activity.image);
            activity.name.setText(activity.product.getGoods_name());
            activity.score.setText(activity.product.getMarket_price() + "积分");
            activity.desc.setText(activity.product.getKeywords());
            // The id and name are copied onto plain activity fields alongside the parsed product
            // object.
            activity.productId = activity.product.getGoods_id();
            activity.productName = activity.product.getGoods_name();
            return;
        }
        ToastUtil2.show(map.get("message"));
    }
}
