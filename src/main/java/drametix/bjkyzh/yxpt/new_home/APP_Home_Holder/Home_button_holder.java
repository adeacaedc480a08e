/*
 * Holds a row with four LinearLayout entries bound by resource id, named game, newGame, rank and
 * tip. ButterKnife fills them in the constructor, so the adapter can attach a click handler to
 * each one.
 */
package drametix.bjkyzh.yxpt.new_home.APP_Home_Holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;

public class Home_button_holder extends RecyclerView.ViewHolder{


    @BindView(R.id.frag_home_function_game)
    public LinearLayout game;
    @BindView(R.id.frag_home_function_new_games)
    public LinearLayout newGame;
    @BindView(R.id.frag_home_function_ranking)
    public LinearLayout rank;
    @BindView(R.id.frag_home_function_tip)
    public LinearLayout tip;

    public Home_button_holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }

}
