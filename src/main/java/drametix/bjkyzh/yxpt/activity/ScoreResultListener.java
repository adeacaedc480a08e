/*
 * Handles the result of a score request for ScoreActivity. It hides the loading indicator on both
 * outcomes. On error it shows the message as a toast; on success it may fill the activity's score
 * text and list.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.MyScoreAdapter;
import drametix.bjkyzh.yxpt.bean.MyScoreData;
import drametix.bjkyzh.yxpt.listener.MyScoreListener;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

class ScoreResultListener implements MyScoreListener {

    final ScoreActivity activity;

    ScoreResultListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(String msg) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(msg);
    }

    @Override
    public void success(String code, String average, List<MyScoreData> list) {
        LoadingUtil.setLoading(activity, false);

        // Code "1" shows the average and a new adapter over list. Any other code with an empty
        // list hides the list view. Any other code with entries changes nothing on screen.
        if (code.equals("1")) {
            activity.scoreTv.setText(average);
            activity.listView.setAdapter(new MyScoreAdapter(activity, R.layout.myscore_item, list));
        } else if (list.size() == 0) {
            activity.listView.setVisibility(View.GONE);
        }

    }

}
