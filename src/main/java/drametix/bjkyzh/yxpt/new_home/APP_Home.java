/*
 * Fragment that shows the home screen as one vertical RecyclerView. onCreateView inflates the
 * layout, wires the search button to SearchActivity, sets up the list and starts
 * New_HomeModule.getHomeData. The callback then builds a New_Home_Adapter from the returned rows
 * and attaches it. Until that callback runs the adapter field is null, which is why onResume
 * checks it before asking for a redraw.
 */
package drametix.bjkyzh.yxpt.new_home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.SearchActivity;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Adapter.New_Home_Adapter;
import drametix.bjkyzh.yxpt.new_home.callback.NewHomeModuleCallBack;
import drametix.bjkyzh.yxpt.new_home.entity.Home_JsonRootBean;
import drametix.bjkyzh.yxpt.new_home.moudle.New_HomeModule;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class APP_Home extends Fragment {
    RecyclerView recyclerView;
    private New_Home_Adapter adapter;
    private List<Home_JsonRootBean> list = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    private View view;
    private int resumeCount = 0;

    LinearLayout homeJxParent;

    private void initUi() {
        recyclerView = view.findViewById(R.id.RecyclerView);
        homeJxParent = view.findViewById(R.id.home_jx_parent);
        view.findViewById(R.id.home_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Keeps up to 30 off-screen rows ready without rebinding, so scrolling back to the header
        // rows does not rebuild their inner lists and banners.
        recyclerView.setItemViewCacheSize(30);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.act_new_home, container, false);
        // The indicator is cleared in getDataSuccess and in getDataError.
        LoadingUtil.setLoading(getActivity(),true);
        initUi();
        addData();
        return view;
    }

    private void addData() {
        New_HomeModule.getHomeData(getActivity(), new NewHomeModuleCallBack() {
            @Override
            public void getDataSuccess(List<Home_JsonRootBean> mList) {
                // The fragment keeps its own copy of the rows in list, while the adapter reads
                // mList directly.
                list.addAll(mList);
                adapter =  new New_Home_Adapter(getActivity(),mList);
                // updateData restores stored download tasks and refreshes before the adapter is
                // attached to the RecyclerView.
                adapter.updateData();
                recyclerView.setAdapter(adapter);
                LoadingUtil.setLoading(getActivity(),false);


            }

            @Override
            public void getDataError(String mError) {
                LoadingUtil.setLoading(getActivity(),false);

            }
        });
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("change", "onHiddenChanged: " + hidden);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeCount is 1 on the first resume, which directly follows creation. Only the second
        // and later resumes rebind every row, for example after coming back from SearchActivity.
        resumeCount++;

        // the adapter only exists once the home data has loaded
        if (resumeCount >= 2 && adapter != null){
            adapter.notifyDataSetChanged(); // 通知列表刷新
        }
    }
    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
