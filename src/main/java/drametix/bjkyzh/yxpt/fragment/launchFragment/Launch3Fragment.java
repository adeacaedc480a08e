/*
 * Shows the third guide page by inflating its fixed layout. The fragment has no state or logic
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
 * Guide page 3.
 */
public class Launch3Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.frag_launch3, container, false);
    }
}
