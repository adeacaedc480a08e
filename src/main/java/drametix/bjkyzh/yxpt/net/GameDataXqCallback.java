package drametix.bjkyzh.yxpt.net;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg1_Info;
import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg2_Info;
import drametix.bjkyzh.yxpt.listener.GameDataXqListener;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class GameDataXqCallback extends StringCallback {
    final GameDataApi owner;
    final GameDataXqListener listener;

    GameDataXqCallback(GameDataApi owner, GameDataXqListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response, int id) {
        Map map = JsonUtil.toMap(response);

        String game1 = (String) map.get("info");
        String game2 = (String) map.get("game");

        Type fragment2ListTyp = new GameDataXqListType(this).getType();
        Type GameListTyp = new GameDataXqInfoType(this).getType();
        GameData_XQ_frg1_Info frg1_Info = JsonUtil.fromJson(game1, GameListTyp);


        Map map1 = JsonUtil.toMap(game1);

        String imgs = (String) map1.get("imgs");

        List<GameData_XQ_frg2_Info> fragment2List = JsonUtil.parseList(game2, fragment2ListTyp);

        listener.Success(frg1_Info,fragment2List,imgs);

        Log.e("游戏详情",frg1_Info.toString());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.Error("网络连接失败,请稍后重试");
    }
}
