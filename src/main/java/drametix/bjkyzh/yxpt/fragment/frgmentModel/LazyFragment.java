package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import androidx.fragment.app.Fragment;

/**
 * A pager tab that loads its data only once the user can see it.
 */
public abstract class LazyFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
