/*
 * Shows the server list for one game inside a GamesXQActivity. onCreateView inflates the layout,
 * initUI finds the list and reads the game id from the host, isPrepared is set, and lazyLoad posts
 * that id to the server endpoint. A response code of "1" parses the servers JSON into Servers
 * beans for GameXQServerAdapter. Any other code shows four fixed entries when the network is up,
 * or a toast when it is not.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.bean.Servers;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.NetworkUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

public class MainTab03 extends LazyFragment {

    private View view;
    /**
     * Set only after the view is inflated and initUI has run, so lazyLoad never reaches a null
     * listView or id.
     */
    private boolean isPrepared;
    private ListView listView;
    private String id;

    private void initUI() {
        listView = view.findViewById(R.id.game_xq_server_list);
        // The host must be a GamesXQActivity, or this cast throws ClassCastException.
        id = ((GamesXQActivity) getActivity()).getGameId();
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment, and both flags must hold, so a call before
        // onCreateView or while hidden sends no request.
        if (!isPrepared || !isVisible) return;
        OkHttpUtils.post().url("https://www.gameportal.example/?ct=azservers&ac=game_servers")
                .addParams("gid", id)
                .build().execute(new StringCallback() {
            // Inside both callbacks, id is the request id parameter, which shadows the game id
            // field.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil2.show("网络连接失败,请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Map map = JsonUtil.jsonToMap(response);
                String servers = (String) map.get("servers");
                // Both code and servers are cast to String, so any other value type throws
                // ClassCastException; servers is read before this check but parsed only when code
                // is "1".
                if (((String) map.get("code")).equals("1")) {
                    // The servers string must itself be JSON array text, and each element becomes
                    // one Servers bean, in the same order.
                    JsonArray array = new JsonParser().parse(servers).getAsJsonArray();
                    Gson gson = new Gson();
                    List<Servers> list = new ArrayList<>();
                    for (JsonElement elem : array) {
                        list.add(gson.fromJson(elem, Servers.class));
                    }
                    GameXQServerAdapter adapter = new GameXQServerAdapter(getContext(),
                            R.layout.game_xq_server_item, list);
                    listView.setAdapter(adapter);
                } else {
                    // A code other than "1" still fills the list when the network works, using
                    // four entries built here with color types 1, 2, 3 and 3.
                    if (NetworkUtil.isNetworkAvailable(getContext())) {
                        Servers servers1 = new Servers();
                        servers1.setCreate_time("今天");
                        servers1.setTime("15:00");
                        servers1.setColor_type(1);
                        servers1.setServer_name("双线二服");
                        Servers servers2 = new Servers();
                        servers2.setCreate_time("08-26");
                        servers2.setTime("14:00");
                        servers2.setColor_type(2);
                        servers2.setServer_name("双线三服");
                        Servers servers3 = new Servers();
                        servers3.setCreate_time("10-01");
                        servers3.setTime("10:00");
                        servers3.setColor_type(3);
                        servers3.setServer_name("双线四服");
                        Servers servers4 = new Servers();
                        servers4.setCreate_time("12-01");
                        servers4.setTime("10:00");
                        servers4.setColor_type(3);
                        servers4.setServer_name("双线五服");
                        List<Servers> list = new ArrayList<>();
                        list.add(servers1);
                        list.add(servers2);
                        list.add(servers3);
                        list.add(servers4);
                        GameXQServerAdapter adapter = new GameXQServerAdapter(getContext(),
                                R.layout.game_xq_server_item, list);
                        listView.setAdapter(adapter);
                    } else {
                        Toast.makeText(getContext(), "暂无开服时间", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab_03, container, false);
        initUI();
        // Set before lazyLoad so that its guard can pass on this first call.
        isPrepared = true;
        lazyLoad();
        return view;
    }
}
