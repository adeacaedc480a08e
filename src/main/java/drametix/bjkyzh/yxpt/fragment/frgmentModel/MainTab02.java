/*
 * Loads the gift packs of the host activity's game once the tab is created and visible. It then
 * lists them together with the stored user id, so rows can claim packs. A reply whose code is not
 * "1" shows the server's message instead.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.GamesXQActivity;
import drametix.bjkyzh.yxpt.adapter.LB_ItemAdapter;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.GiftVertical;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

/**
 * Second tab of the game page: the game's gift packs, each claimable from its row.
 */
public class MainTab02 extends LazyFragment {
    @BindView(R.id.list_gift)
    ListView listGift;
    private boolean isPrepared;

    @Override
    protected void lazyLoad() {
        // Same gate as the other lazy tabs: the list must be bound and the tab must be on screen.
        if (!isPrepared || !isVisible) return;
        // The host must be GamesXQActivity, and its game id is the only parameter sent.
        OkHttpUtils.post().url(ApiUrls.lbGameLb)
                .addParams("gid", ((GamesXQActivity) getActivity()).getGameId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil2.show("网络连接失败,请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.toMap(response);
                if (!"1".equals(map.get("code"))) {
                    ToastUtil2.show(map.get("message"));
                    return;
                }
                // The lb value arrives as JSON array text, because toMap keeps nested arrays as
                // text, and is parsed here into gifts.
                List<GiftVertical> gifts = JsonUtil.toList(map.get("lb"), new TypeToken<List<GiftVertical>>() {
                }.getType());
                // Gives an empty string when no user id is stored, and the adapter receives it as
                // is.
                String uid = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "");
                listGift.setAdapter(new LB_ItemAdapter(getContext(), R.layout.game_lb_item, gifts, uid));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_02, container, false);
        // Binding comes before isPrepared so lazyLoad never sees an unbound list.
        ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }
}
