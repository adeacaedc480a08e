/*
 * Shows the first guide page by inflating its fixed layout. The fragment has no state or logic
 * beyond that.
 */
package drametix.bjkyzh.yxpt.fragment.launchFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import drametix.bjkyzh.yxpt.R;

/**
 * Guide page 1.
 */
public class Launch1Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.frag_launch1, container, false);
    }
}
