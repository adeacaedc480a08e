/*
 * Shows a gift card result as a full activity, using the same gamelb_dialog layout as the gift
 * dialog. It binds the views after setting that layout, makes the card text selectable for
 * copying, and lets the close button finish the activity. The card text and the other button get
 * no content and no handler here.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class GameLb_SuccessActivity extends BaseActivity {

	@BindView(R.id.tv_success_title)
	TextView tvSuccessTitle;
	@BindView(R.id.lb_card_title)
	TextView lbCardTitle;
	@BindView(R.id.lb_card)
	TextView lbCard;
	@BindView(R.id.ll_card)
	AutoLinearLayout llCard;
	@BindView(R.id.btn_close)
	Button btnClose;
	@BindView(R.id.btn_downloader)
	Button btnDownloader;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamelb_dialog);
		LoadingUtil.setLoading(this, false);
		ButterKnife.bind(this);
		initViews();
	}

	/**
	 * 初始化view
	 */
	private void initViews() {

		lbCard.setTextIsSelectable(true);
		btnClose.setOnClickListener((View v) -> GameLb_SuccessActivity.this.finish());


	}
}
