/*
 * Picks what the app opens to and swaps the top-level screens. onCreate first checks the "if_use"
 * preference and either leaves for the guide or builds the tab bar. Each addTab call adds a
 * fragment, its label and a radio button at the same index, so the three stay aligned. Checking a
 * button fires its listener, which calls showTab. showTab hides the fragment recorded in current
 * and shows or adds the chosen one.
 */
package drametix.bjkyzh.yxpt;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.activity.BaseActivity;
import drametix.bjkyzh.yxpt.activity.GuideActivity;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.deal.fragment.DealFragment;
import drametix.bjkyzh.yxpt.fragment.GiftFragment;
import drametix.bjkyzh.yxpt.fragment.MeFragment;
import drametix.bjkyzh.yxpt.fragment.ScoreMarketFragment;
import drametix.bjkyzh.yxpt.new_home.APP_Home;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

/**
 * The launcher: sends a first run to the guide, else hosts the top-level tabs
 * (首页, 礼包, 交易, 商城, 我的) behind a bottom tab bar, switched with show/hide.
 * The "flag" extra its callers send picks the tab to show.
 */
public class MainActivity extends BaseActivity {
    /**
     * Fragments and labels are filled together by addTab, so index i in each (and child i of
     * tabBar) belongs to the same tab.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private RadioGroup tabBar;
    /**
     * The fragment now visible; it is null until the first tab is checked, so the first showTab
     * has nothing to hide.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing preference reads as "", so any value other than "1" counts as a first run.
        // Returning before setContentView leaves tabBar null and no tabs built.
        if (!"1".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("if_use", ""))) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tabs);
        LoadingUtil.setLoading(this, false);
        addTab("首页", new APP_Home());
        addTab("礼包", new GiftFragment());
        addTab("交易", new DealFragment());
        addTab("商城", new ScoreMarketFragment());
        addTab("我的", new MeFragment());
        // No fragment is added until a button is checked: setChecked fires that button's listener,
        // which calls showTab for the chosen index.
        if (!fragments.isEmpty()) {
            ((RadioButton) tabBar.getChildAt(tabFor(getIntent().getStringExtra("flag")))).setChecked(true);
        }
    }

    private void addTab(String label, Fragment fragment) {
        // The index is captured before the add, so the listener created below always refers to
        // this tab's slot, e.g. the third call gets 2 (交易).
        final int index = fragments.size();
        fragments.add(fragment);
        labels.add(label);
        RadioButton tab = new RadioButton(this);
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        // Setting a null button drawable removes the radio circle, leaving only the centred label
        // as the tab.
        tab.setButtonDrawable(null);
        tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
        tab.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                showTab(index);
            }
        });
        // Width 0 with weight 1 gives each tab an equal share of the bar, a fifth each with the
        // five tabs.
        tabBar.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * The me, login, register and logout flags open 我的 (index 4). The ZX flag opens 交易 (index 2).
     * Any flag matching none of these, including a null extra, opens 首页 (index 0).
     */
    private int tabFor(String flag) {
        int index = 0;
        if (Flag.Flag_ME.equals(flag) || Flag.Flag_login.equals(flag)
                || Flag.Flag_regist.equals(flag) || Flag.Flag_logout.equals(flag)) {
            index = labels.indexOf("我的");
        } else if (Flag.Flag_ZX.equals(flag)) {
            index = labels.indexOf("交易");
        }
        // indexOf returns -1 when a label is absent, and the clamp turns that into 0, so the child
        // lookup in onCreate stays in range.
        return Math.max(index, 0);
    }

    /**
     * Tabs are hidden and shown rather than replaced, so each fragment is added once and keeps its
     * views and state while another tab is on screen.
     */
    private void showTab(int index) {
        Fragment fragment = fragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // isAdded decides between a first add into main_content and showing the fragment again,
        // which keeps the same fragment from being added twice.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment);
        }
        // commit schedules the transaction rather than running it at once, but current is updated
        // now, so the next switch hides the right fragment.
        transaction.commit();
        current = fragment;
    }
}
