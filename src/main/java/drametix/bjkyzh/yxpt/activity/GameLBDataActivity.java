/*
 * Shows one game gift pack, lets the user claim it, and displays a card code in a dialog that can
 * copy it to the clipboard. onCreate reads the "id" extra and starts loading the gift info through
 * GameLbApi before initViews wires the close, claim, detail and grid-item handlers. Those handlers
 * read gameInfo, lbKey and lbType, which nothing in this class assigns, so they act on whatever
 * those fields hold at click time. showCardDialog is package-visible so that collaborators holding
 * this activity can call it.
 */
package drametix.bjkyzh.yxpt.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.GameLBGridViewXQAdapter;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Game_Lb_DataInfo;
import drametix.bjkyzh.yxpt.bean.GiftVertical;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.net.GameLbApi;
import drametix.bjkyzh.yxpt.net.ToGoLbApi;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

public class GameLBDataActivity extends BaseActivity {
	@BindView(R.id.title_close)
	LinearLayout close;
	@BindView(R.id.title_tv)
	TextView titlebarTitle;
	@BindView(R.id.game_lb_data)
	ImageView gameLbData;
	@BindView(R.id.game_lb_name)
	TextView gameLbName;
	@BindView(R.id.game_lb_data_sy)
	TextView gameLbDataSy;
	@BindView(R.id.game_lb_xq_progress)
	ProgressBar gameLbXqProgress;
	@BindView(R.id.tv_bfb)
	TextView tvBfb;
	@BindView(R.id.btn_togo)
	Button btnTogo;
	@BindView(R.id.line1)
	TextView line1;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.line2)
	TextView line2;
	@BindView(R.id.tv_tj)
	TextView tvTj;
	@BindView(R.id.line3)
	TextView line3;
	@BindView(R.id.tv_xq)
	TextView tvXq;
	@BindView(R.id.line4)
	TextView line4;
	@BindView(R.id.tv_ff)
	TextView tvFf;
	@BindView(R.id.game_item_lb_gridview)
	GridView gameItemLbGridview;
	@BindView(R.id.game_item_lb_gridview_root)
	LinearLayout gameItemLbGridviewRoot;
	@BindView(R.id.button_gameData)
	Button buttonGameData;

	GameLBDataActivity activity;
	GameLBGridViewXQAdapter adapter;
	public SharedPreferences preferences;
	/**
	 * This stays null until it is filled from outside this class; the detail button ignores clicks
	 * while it is null.
	 */
	Game_Lb_DataInfo gameInfo;
	List<GiftVertical> gifts;
	private String gameId;
	String lbType;
	String lbKey;
	private AlertDialog dialog;
	private String userId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.act_game_lbdata);
		ButterKnife.bind(this);
		LoadingUtil.setLoading(this, false);
		Intent intent = getIntent();
		// The load request starts before initViews runs. If the extra is missing, gameId is null
		// and is passed on as null.
		if (intent != null) {
			gameId = intent.getStringExtra("id");
			loadGameInfo(gameId);
		}
		initViews();
	}

	private void initViews() {
		close.setOnClickListener((View v) -> GameLBDataActivity.this.finish());
		titlebarTitle.setText("礼包详情");
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// The id is read only once here, so a user id stored later is not seen by the claim
		// button. A missing key gives "".
		userId = preferences.getString(ApiUrls.userIdKey, "");
		//一键领取按钮
		btnTogo.setOnClickListener(v -> {
			//领取礼包网络请求
			ToGoLbApi api = new ToGoLbApi();
			// Each tap creates a new ToGoLbApi and sends the current lbKey and lbType; the result
			// goes to a GameLBCallback bound to this activity.
			api.submitGoLb(userId, lbKey, lbType, new GameLBCallback(this));
		});
		//详情按钮
		buttonGameData.setOnClickListener((View v) -> {
			if (gameInfo == null) {
				return;
			}
			// Opens the game detail screen, passing the gift's game id as "id" and Flag_ZX as
			// "flag".
			Intent intent = new Intent(activity, GamesXQActivity.class);
			Home_ZX_Info homeZXInfo = new Home_ZX_Info();
			homeZXInfo.setId(gameInfo.getGid());
			homeZXInfo.setName(gameInfo.getGname());
			intent.putExtra("id", gameInfo.getGid());
			intent.putExtra("flag", Flag.Flag_ZX);
			startActivity(intent);
		});
		gameItemLbGridview.setOnItemClickListener(new GameLBItemClickListener(this));
	}

	private void loadGameInfo(String id) {
		GameLbApi api = new GameLbApi();
		api.loadGiftInfo(activity, id, new GameLBDataCallback(this));
	}

	final void showCardDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
		final View view = LayoutInflater.from(activity)
				.inflate(R.layout.gamelb_dialog, null);
		builder.setView(view);
		TextView lb_card = view.findViewById(R.id.lb_card);
		Button btn_close = view.findViewById(R.id.btn_close);
		Button btn_copy = view.findViewById(R.id.btn_downloader);
		// Both buttons dismiss through the dialog field. builder.show() below assigns that field
		// before any click can run.
		btn_close.setOnClickListener(v -> {
			dialog.dismiss();
		});
		// Selectable text lets the user copy the code by long press as well as with the copy
		// button.
		lb_card.setTextIsSelectable(true);
		lb_card.setText(msg);
		//复制到剪切板
		btn_copy.setOnClickListener(v -> {
			ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("lb", msg);
			cmb.setPrimaryClip(clipData);
			ToastUtil2.showToast("复制成功");
			dialog.dismiss();
		});
		// show() builds and displays the dialog in one step and returns it for the button
		// listeners.
		dialog = builder.show();
	}


}
