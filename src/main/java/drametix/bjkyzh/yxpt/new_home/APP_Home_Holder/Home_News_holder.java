/*
 * Holds a home row whose layout contains a ListView with id home_news. The constructor's
 * ButterKnife.bind fills the public listView field for the adapter.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;

public class Home_News_holder extends RecyclerView.ViewHolder{
    @BindView(R.id.home_news)
    public ListView listView;

    public Home_News_holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
