/*
 * Common setup for the activities that extend it: it colors the status bar, turns the loading
 * indicator on, initializes LoadingUtil for this activity and locks the screen to portrait, all
 * before the subclass sets its layout. The address edit, address new and phone-bind screens switch
 * loading off in their initView.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.githang.statusbar.StatusBarCompat;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        LoadingUtil.setLoading(this, true);
        LoadingUtil.init(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
