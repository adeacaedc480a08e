/*
 * Handles the reply to the home list request sent by ZxHomeRequester. A network failure sends a
 * fixed message to the listener's Error. A reply whose code is "1" has its "game" field parsed
 * into a list, which is passed to Success.
 */
package drametix.bjkyzh.yxpt.net;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.listener.Home_ZX_Listener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class GameListCallback extends StringCallback
{
    final ZxHomeRequester requester;
    final Home_ZX_Listener listener;

    GameListCallback(ZxHomeRequester requester, Home_ZX_Listener listener)
    {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        listener.Error("网络连接失败,请稍后重试");
    }

    @Override
    public void onResponse(String response, int id)
    {
        Map map = JsonUtil.toMap(response);
        String code = (String) map.get("code");
        // Only code "1" reaches the listener; any other code ends the call with no callback at
        // all.
        if (code.equals("1"))
        {
            String gamelistjson = (String) map.get("game");
            List lis = JsonUtil.fromJsonList(gamelistjson, new HomeZxNewsListType(this).getType());
            listener.Success(lis);
        }
    }
}
