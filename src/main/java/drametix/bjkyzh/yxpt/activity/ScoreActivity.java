/*
 * Shows the user's points screen. onCreate inflates the layout and binds the views. loadScores
 * then reads the stored user id from default shared preferences, wires the close button and sets
 * the title. It asks MyScoreApi to load the score and passes the reply to a ScoreResultListener
 * that holds this activity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.net.MyScoreApi;

public class ScoreActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.tv_balance)
    TextView scoreTv;
    @BindView(R.id.my_score_list)
    ListView listView;

    private SharedPreferences prefs;

    private void loadScores() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing id reads as an empty string, which is still sent with the request.
        String userId = prefs.getString(ApiUrls.userIdKey, "");


        titleClose.setOnClickListener(v -> finish());


        titleTv.setText("我的积分");
        MyScoreApi api = new MyScoreApi();
        api.loadMyScore(this, userId, new ScoreResultListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_score);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because loadScores touches the bound views.
        loadScores();

    }
}
