/*
 * Shows GuideActivity's nowIn view only while the last guide page is selected, and hides it on
 * every other page.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;
    final List pages;

    GuidePageListener(GuideActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int page) {
        // With four pages, selecting index 3 shows nowIn, and swiping back to index 2 hides it
        // again; pages is read only for its size.
        if (page == pages.size() - 1) {
            activity.nowIn.setVisibility(View.VISIBLE);

        } else {
            activity.nowIn.setVisibility(View.GONE);
        }
    }
}
