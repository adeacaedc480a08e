/*
 * A full-screen image viewer. It reads a list of image URLs and a starting index from its
 * launching intent, then pages through them with one PictrueFragment per URL. onCreate publishes
 * the activity in a static instance field. onDestroy clears that field only if it still points to
 * this activity, so an older viewer's teardown cannot wipe a newer one.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.fragment.PictrueFragment;
import drametix.bjkyzh.yxpt.util.HackyViewPager;

public class ShowBigPictrue extends FragmentActivity {

	private int position = 0;
	ArrayList<String> imageUrls = new ArrayList<String>();

	private HackyViewPager viewPager;

	public static ShowBigPictrue instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_big_pictrue_a);
		instance = this;

		Intent intent = getIntent();

		// Replaces the empty default list. The adapter reads this field for both its page count
		// and its items.
		imageUrls = getIntent().getStringArrayListExtra("list");
		position = intent.getIntExtra("position", 0);

		setupViewPager();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	private void setupViewPager() {

		viewPager = findViewById(R.id.viewPager_show_bigPic);
		ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(
				getSupportFragmentManager());
		viewPager.setAdapter(imagePagerAdapter);
		// This is called after setAdapter so the requested page exists. An index of 0 (the default
		// when no "position" extra is given) opens the first image.
		viewPager.setCurrentItem(position);
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ImagePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentStatePagerAdapter asks for a fragment per position as pages come into range,
			// so each image gets its own fresh PictrueFragment.
			return new PictrueFragment(imageUrls.get(position));
		}
	}
}
