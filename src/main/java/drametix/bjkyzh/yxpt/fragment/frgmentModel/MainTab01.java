/*
 * Fetches a game's data for the id argument and fills the tab with its introduction text and a
 * horizontal row of screenshot views. Each screenshot opens the full-screen viewer with the whole
 * list, at its own index.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.ShowBigPictrue;
import drametix.bjkyzh.yxpt.adapter.HorizontalScrollViewAdapter;
import drametix.bjkyzh.yxpt.bean.GameDataInfo;
import drametix.bjkyzh.yxpt.listener.GameDataListener;
import drametix.bjkyzh.yxpt.net.GameDataApi;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

/**
 * First tab of the game page: the game's screenshots (a tap opens them full screen) and its
 * introduction, loaded for the game id in the arguments.
 */
public class MainTab01 extends Fragment implements GameDataListener {
    private LinearLayout imgList;
    private TextView content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_01, container, false);
        imgList = view.findViewById(R.id.game_xq_img_list);
        content = view.findViewById(R.id.game_xq_content);
        // The arguments must hold "id". The reply arrives later through success or error on this
        // fragment.
        new GameDataApi().loadGameData(getActivity(), getArguments().getString("id"), this);
        return view;
    }

    @Override
    public void success(GameDataInfo datainfo) {
        // A reply that lands after the view is gone is dropped, since the fields would point at a
        // discarded layout.
        if (getView() == null) {
            return;
        }
        content.setText(datainfo.getInfo().getContent());
        // Copied into an ArrayList because putStringArrayListExtra takes that type.
        ArrayList<String> imgs = new ArrayList<>(datainfo.getInfo().getImgs());
        HorizontalScrollViewAdapter adapter = new HorizontalScrollViewAdapter(getContext(), imgs);
        // Cleared first so a second reply replaces the screenshots instead of adding to them.
        imgList.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Captured per iteration so that the third image, for example, opens the viewer at
            // position 2.
            final int position = i;
            View img = adapter.getView(i, null, imgList);
            img.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ShowBigPictrue.class);
                intent.putStringArrayListExtra("list", imgs);
                intent.putExtra("position", position);
                startActivity(intent);
            });
            imgList.addView(img);
        }
    }

    @Override
    public void error(String msg) {
        ToastUtil2.show(msg);
    }
}
