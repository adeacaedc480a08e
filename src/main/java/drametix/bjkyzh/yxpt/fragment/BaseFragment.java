/*
 * Empty Fragment subclass that MeFragment extends, adding no behavior.
 */
package drametix.bjkyzh.yxpt.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
