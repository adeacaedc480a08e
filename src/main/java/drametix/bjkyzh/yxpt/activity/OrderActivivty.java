/*
 * Shows a two-page tabbed screen of order records for the user id passed in the "uid" extra.
 * onCreate binds the views and builds both fragments with that id as their "id" argument. It then
 * hands the fragments to a FragmentAdapter on the ViewPager and sizes the underline indicator to
 * half the screen width. As the pager scrolls, the page-change listener slides that underline and
 * recolours the selected tab's label, and each tab's click listener moves the pager to its page.
 * initViews must fill the fragment list before the adapter is created, since the adapter receives
 * that list.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.FragmentAdapter;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.Games_OrderFragment;
import drametix.bjkyzh.yxpt.fragment.frgmentModel.Ptb_OrderFragment;
import drametix.bjkyzh.yxpt.ui.ActivityStack;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class OrderActivivty extends BaseActivity {

    /**
     * Pages in pager order: index 0 is the Ptb_OrderFragment and index 1 the Games_OrderFragment,
     * matching the positions given to each TabClickListener.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Display width in pixels, set in initTabLine; the scroll listener divides it by two to place
     * the underline.
     */
    private int screenWidth;
    private ImageView tabLine;
    private FragmentAdapter adapter;
    String uid;
    String id;

    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.id_tab01_info)
    TextView idTab01Info;
    @BindView(R.id.id_tab01)
    LinearLayout idTab01;
    @BindView(R.id.id_tab02_info)
    TextView idTab02Info;
    @BindView(R.id.id_tab02)
    LinearLayout idTab02;
    @BindView(R.id.id_tab_line)
    ImageView idTabLine;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;
    private Resources resources;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orders);
        ButterKnife.bind(this);
        resources = getResources();
        LoadingUtil.setLoading(this,false);
        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra leaves uid null, and both fragments then receive a null "id"
            // argument.
            uid = intent.getStringExtra("uid");
        }
        initViews();
        setId(uid);
        adapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
        idViewpager.setAdapter(adapter);
        idViewpager.addOnPageChangeListener(new TabPageChangeListener());
        initTabLine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().release();
    }

    private void initTabLine(){
        tabLine = findViewById(R.id.id_tab_line);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)tabLine.getLayoutParams();
        // Each of the two tabs takes half the width, so the underline is sized to cover one tab,
        // e.g. 540 px on a 1080 px screen.
        lp.width = screenWidth/2;
        tabLine.setLayoutParams(lp);
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    void initViews() {
        //关闭页面
        close.setOnClickListener(view -> finish());
        titlebarTitle.setText("充值记录");
        idTab01.setOnClickListener(new TabClickListener(0));
        idTab02.setOnClickListener(new TabClickListener(1));
        Ptb_OrderFragment fragment = new Ptb_OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",uid);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Games_OrderFragment gamesFragment = new Games_OrderFragment();
        Bundle gamesBundle = new Bundle();
        gamesBundle.putString("id",uid);
        gamesFragment.setArguments(gamesBundle);

        fragments.add(gamesFragment);

    }
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
            // The margin follows the swipe: position plus the fractional offset, times half the
            // screen. On a 1080 px screen, scrolling from page 0 with offset 0.5 gives (0.5 + 0) *
            // 540 = 270 px, halfway between the tabs.
            lp.leftMargin = (int) ((positionOffset + position) * screenWidth / 2.0F);
            tabLine.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            // Both labels go back to black first, so only the newly selected tab keeps the accent
            // colour.
            resetTabColors();
            switch (position) {
                case 0:
                    idTab01Info.setTextColor(resources.getColor(R.color.colorAccent));
                    break;
                case 1:
                    idTab02Info.setTextColor(resources.getColor(R.color.colorAccent));
                    break;
            }
        }
    }

    private void resetTabColors() {
        idTab01Info.setTextColor(resources.getColor(R.color.black));
        idTab02Info.setTextColor(resources.getColor(R.color.black));
    }

    public class TabClickListener implements View.OnClickListener{
        private int position = 0;
        public TabClickListener(int i){
            position = i;
        }

        @Override
        public void onClick(View view) {
            idViewpager.setCurrentItem(position);
        }
    }
}
