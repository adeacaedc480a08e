/*
 * Shows the "my games" screen with a title bar and one button. The close area finishes the
 * activity. The button only shows a toast that the feature is not yet open.
 */
package drametix.bjkyzh.yxpt.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

public class MyGameActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mygame_re)
    RelativeLayout relativeLayout;
    @BindView(R.id.mygame_bt)
    Button bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_game);
        // Binding must follow setContentView, because the bound views live in that layout.
        ButterKnife.bind(this);
        // Called with false, as the network callbacks do once a reply arrives.
        LoadingUtil.show(this, false);
        initView();
    }

    private void initView() {
        titleClose.setOnClickListener(v -> finish());
        titleTv.setText("我的游戏");
        bt.setOnClickListener(view -> ToastUtil2.show("测试功能......暂未开放"));
    }

}
