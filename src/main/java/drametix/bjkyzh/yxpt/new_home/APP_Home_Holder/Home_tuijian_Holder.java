/*
 * Holds a row containing a GridView with id home_myGridView. ButterKnife binds it in the
 * constructor, so the adapter can set the grid's own adapter through the public field.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;

public class Home_tuijian_Holder extends RecyclerView.ViewHolder{
    @BindView(R.id.home_myGridView)
    public GridView homeMyGridView;

    public Home_tuijian_Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
