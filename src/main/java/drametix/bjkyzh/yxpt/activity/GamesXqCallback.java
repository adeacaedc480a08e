/*
 * Fills GamesXQActivity's header from a loaded game record: the name in two views, type, size,
 * download count, fanli text, icon and collect state. It then hides the loading indicator and has
 * DownloadButtonHelper set the download button from the record's aurl. The collectId and
 * collectClicks set here are the state that GamesCollectCallback and GamesCollectCancelCallback
 * later change.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg1_Info;
import drametix.bjkyzh.yxpt.bean.GameData_XQ_frg2_Info;
import drametix.bjkyzh.yxpt.download.DownloadButtonHelper;
import drametix.bjkyzh.yxpt.listener.GameDataXqListener;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

class GamesXqCallback implements GameDataXqListener {
    final GamesXQActivity activity;

    GamesXqCallback(GamesXQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String message) {
        LoadingUtil.showLoading(activity, false);
        ToastUtil2.show(message);
    }

    @Override
    public void Success(GameData_XQ_frg1_Info data, List<GameData_XQ_frg2_Info> data_imgs, String data_content) {
        activity.gameInfo = data;
        activity.tv_game_name.setText(data.getName());
        activity.tv_game_name_title.setText(data.getName());
        activity.tv_game_class.setText(data.getType());
        // Size and count get fixed suffixes, so a size of 120 is shown as "120M".
        String gameSize = data.getSize() + "M";
        activity.tv_game_size.setText(gameSize);
        String downloadCount = data.getNumber() + "人下载";
        activity.downloadNum.setText(downloadCount);
        // Without a fanli value the whole fl block is hidden rather than showing empty text.
        if (data.getFanli() != null) {
            activity.fanli.setText(data.getFanli());
        } else {
            activity.fl.setVisibility(View.GONE);
        }
        // Only 1 and 0 switch the icon; any other shoucang value keeps the current drawable.
        if (data.getShoucang() == 1) {
            activity.collect.setImageDrawable(activity.getResources().getDrawable(R.drawable.game_xq_collect_true));
        } else if (data.getShoucang() == 0) {
            activity.collect.setImageDrawable(activity.getResources().getDrawable(R.drawable.game_xq_collect_false));
        }
        activity.collectId = data.getShoucang_id();
        // collectClicks is seeded from whether a shoucang_id exists: a null or empty id gives 1,
        // and any id gives 0. The collect callbacks decrement it when their request fails.
        if (data.getShoucang_id() == null || data.getShoucang_id().equals("")) {
            activity.collectClicks = 1;
        } else {
            activity.collectClicks = 0;
        }
        Glide.with(activity.activity).load(data.getIcon()).into(activity.iv_game_xq_icon);

        LoadingUtil.showLoading(activity, false);
        // A new helper is made on each call and given the record's aurl to pick the download
        // button's state.
        DownloadButtonHelper downloadButtonHelper = new DownloadButtonHelper();
        downloadButtonHelper.updateButtonStateByUrl(activity.activity, data.getAurl(), activity.downloadButton);
    }
}
