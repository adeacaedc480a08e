/*
 * Issues two game-information requests, both posted to the same shouyouSyInfos URL. loadGameData
 * sends only the game id and is answered by GameDataCallback. loadGameDetail adds the user id and
 * is answered by GameDataXqCallback. The gameData field starts null and is set by GameDataCallback
 * when a reply arrives.
 */
package drametix.bjkyzh.yxpt.net;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.GameDataInfo;
import drametix.bjkyzh.yxpt.listener.GameDataListener;
import drametix.bjkyzh.yxpt.listener.GameDataXqListener;

public class GameDataApi implements drametix.bjkyzh.yxpt.net.api.GameDataApi {
	GameDataInfo gameData;

	@Override
	public void loadGameData(Activity activity, String gid, GameDataListener listener) {
		OkHttpUtils
				.post()
				.url(ApiUrls.shouyouSyInfos)
				.addParams("gid", gid)
				.build()
				.execute(new GameDataCallback(this, listener));
	}

	@Override
	public void loadGameDetail(Activity activity, String gid, String uid, GameDataXqListener listener) {
		OkHttpUtils
				.post()
				.url(ApiUrls.shouyouSyInfos)
				.addParams("gid", gid)
				.addParams("uid", uid)
				.build()
				.execute(new GameDataXqCallback(this, listener));
	}


}
