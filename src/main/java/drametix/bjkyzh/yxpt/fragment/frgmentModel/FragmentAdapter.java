/*
 * Passes the fragment manager and page list straight to LaunchAdapter and adds no behaviour of its
 * own, so paging works as in that class.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import drametix.bjkyzh.yxpt.adapter.LaunchAdapter;

/**
 * Pages the tab fragments of a screen.
 */
public class FragmentAdapter extends LaunchAdapter {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
