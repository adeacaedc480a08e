/*
 * Holds a row that shows two game entries, each with an icon, a name, a content text and a
 * RelativeLayout container. ButterKnife fills these public fields in the constructor, so the
 * adapter can set text, images and click handlers on them directly.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;

public class Home_Zt_Holder extends RecyclerView.ViewHolder{

    /**
     * The first icon uses id game_name_icon1, while the second uses game_icon2, so the ids do not
     * follow one pattern.
     */
    @BindView(R.id.game_name_icon1)
    public ImageView gameNameIcon1;
    @BindView(R.id.game_name1)
    public TextView gameName1;
    @BindView(R.id.games_content1)
    public TextView gamesContent1;
    @BindView(R.id.game_icon2)
    public ImageView gameIcon2;
    @BindView(R.id.game_name2)
    public TextView gameName2;
    @BindView(R.id.games_content2)
    public TextView gamesContent2;
    @BindView(R.id.game1)
    public RelativeLayout game1;
    @BindView(R.id.game2)
    public RelativeLayout game2;
    public Home_Zt_Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
