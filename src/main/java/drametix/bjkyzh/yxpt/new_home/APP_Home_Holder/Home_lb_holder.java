/*
 * Holds a row containing an XBanner with id slideShowView. ButterKnife binds it in the
 * constructor, so the adapter can supply banner content through the public field.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;

import drametix.bjkyzh.yxpt.R;

public class Home_lb_holder extends RecyclerView.ViewHolder{
    @BindView(R.id.slideShowView)
    public XBanner slideShowView;

    public Home_lb_holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }

}
