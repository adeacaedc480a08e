/*
 * Wraps one title row's view for RecyclerView. ButterKnife.bind runs in the constructor, although
 * the class declares no bound fields.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class Home_ListItemTitle_holder extends RecyclerView.ViewHolder{


    public Home_ListItemTitle_holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

}
