/*
 * Fills GameLBDataActivity's detail screen from a loaded record and its gift list. Both are stored
 * on the activity, the texts and a percentage bar are set, and the gift grid is either built or
 * hidden. The gifts list stored here is the one GameLBItemClickListener indexes on a tap, and
 * lbKey and lbType are copied onto the activity from the same record.
 */
package drametix.bjkyzh.yxpt.activity;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.adapter.GameLBGridViewXQAdapter;
import drametix.bjkyzh.yxpt.bean.Game_Lb_DataInfo;
import drametix.bjkyzh.yxpt.bean.GiftVertical;
import drametix.bjkyzh.yxpt.listener.GameLBDataListener;

class GameLBDataCallback implements GameLBDataListener {
    final GameLBDataActivity activity;

    GameLBDataCallback(GameLBDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(Game_Lb_DataInfo data, List<GiftVertical> gift) {
        activity.gifts = gift;
        Log.e("----------", data.getGname());
        activity.gameInfo = data;
        activity.gameLbName.setText(data.getCardname() + "-" + data.getGname());
        // Both strings must parse as integers, or parseInt throws NumberFormatException.
        int cate = Integer.parseInt(data.getCate());
        int num = Integer.parseInt(data.getNum());
        double numDouble = num;
        double cateDouble = cate;
        // The ratio is num over cate, computed in double so that integer division does not cut it
        // to 0. num 37 and cate 50 give 0.74 and then 74; num 1 and cate 3 give 33.33, which the
        // cast truncates to 33.
        double ratio = numDouble / cateDouble;
        int percent = (int) (ratio * 100);
        activity.tvBfb.setText(percent + "%");
        activity.gameLbXqProgress.setProgress(percent);
        // With gifts, the first gift's icon becomes the header image. With a null or empty list,
        // the grid and its container are hidden and the record's own icon is used instead.
        if (gift != null && !gift.isEmpty()) {
            activity.adapter = new GameLBGridViewXQAdapter(activity.activity, gift);
            activity.gameItemLbGridview.setAdapter(activity.adapter);
            Glide.with(activity.activity).load(gift.get(0).getIcon()).into(activity.gameLbData);
        } else {
            activity.gameItemLbGridview.setVisibility(View.GONE);
            activity.gameItemLbGridviewRoot.setVisibility(View.GONE);
            Glide.with(activity.activity).load(data.getIcon()).into(activity.gameLbData);
        }
        activity.lbKey = data.getGid();
        activity.lbType = data.getType();
        activity.tvTime.setText(data.getTime());
        activity.tvXq.setText(data.getContent());
        activity.tvTj.setText(data.getTiaojian());
        activity.tvFf.setText(data.getMeth());
    }

    @Override
    public void error(String message) {

    }
}
