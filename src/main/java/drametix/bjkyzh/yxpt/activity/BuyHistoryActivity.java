/*
 * Shows a per-user history list. After binding views, onCreate calls loadHistory, which reads the
 * saved user id from the default shared preferences and sets the title bar. loadHistory then asks
 * BuyHistoryApi to load the history for that id, handing over a BuyHistoryCallback built with this
 * activity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.net.BuyHistoryApi;
import drametix.bjkyzh.yxpt.config.Constants;

public class BuyHistoryActivity extends BaseActivity {
	
	@BindView(R.id.title_tv)
	TextView title;
	@BindView(R.id.title_close)
	LinearLayout close;
	@BindView(R.id.buyhistory_linear)
	RelativeLayout none;
	@BindView(R.id.buyhistory_list)
	ListView listView;
	
	private SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_buyhistory);
		ButterKnife.bind(this);
		loadHistory();
	}
	
	private void loadHistory() {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to an empty string when no id was saved, and that empty id is what gets
		// passed to the API.
		String userId = prefs.getString(Constants.userIdKey,"");
		title.setText("兑换记录");
		close.setOnClickListener(view -> finish());
		// The callback gets the activity so it can reach its bound views when the result comes
		// back.
		new BuyHistoryApi().loadBuyHistory(this, userId, new BuyHistoryCallback(this));
	}
}
