/*
 * Shows a full-screen three-page guide. onCreate sets the layout and binds views, switches to full
 * screen and fills the pager with three launch fragments; tapping the enter image stores if_use as
 * 1 in default shared preferences, opens MainActivity and finishes this screen.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.adapter.LaunchAdapter;
import drametix.bjkyzh.yxpt.fragment.launchFragment.Launch1Fragment;
import drametix.bjkyzh.yxpt.fragment.launchFragment.Launch2Fragment;
import drametix.bjkyzh.yxpt.fragment.launchFragment.Launch3Fragment;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.main_viewpager)
    ViewPager mainViewPager;
    @BindView(R.id.now_in)
    ImageView nowIn;
    private SharedPreferences pref;

    /**
     * Gives the same fragment list both to the adapter and to GuidePageListener, along with this
     * activity, so the listener sees the pages in the adapter's order.
     */
    private void initViewPager() {
        Launch1Fragment launch1Fragment = new Launch1Fragment();
        Launch2Fragment launch2Fragment = new Launch2Fragment();
        Launch3Fragment launch3Fragment = new Launch3Fragment();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(launch1Fragment);
        fragmentList.add(launch2Fragment);
        fragmentList.add(launch3Fragment);
        mainViewPager.setAdapter(new LaunchAdapter(getSupportFragmentManager(), fragmentList));
        mainViewPager.addOnPageChangeListener(new GuidePageListener(this, fragmentList));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        ButterKnife.bind(this);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        setFullscreen(true);
        initViewPager();
        nowIn.setOnClickListener(view -> {
            // apply writes to disk asynchronously, but the value is already in the in-memory
            // preferences when MainActivity starts.
            pref.edit().putString("if_use", "1").apply();
            startActivity(new Intent(this, MainActivity.class));
            // finish takes the guide off the back stack, so Back from MainActivity doesn't return
            // here.
            finish();
        });
        LoadingUtil.setLoading(this, false);

    }

    /**
     * true adds FLAG_FULLSCREEN, hiding the status bar, and FLAG_LAYOUT_NO_LIMITS, letting the
     * window extend past the screen decorations; false clears both. Only true is passed here.
     */
    private void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // OR-ing keeps the window's other flags; the false branch masks with the complement to
            // drop just this one.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


}
