/*
 * Shows each search result with the home list's game row: the frag_home_games_item layout wrapped
 * in Home_ListItem_Holder. The holder's bind receives the game, the context and the position. The
 * list is held by reference, so changes to it appear only after the adapter is notified.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.new_home.APP_Home_Holder.Home_ListItem_Holder;

/**
 * The full search results, one game row each, as the home list shows its games.
 */
public class SearchAdapter extends RecyclerView.Adapter<Home_ListItem_Holder> {
    private final Context context;
    /**
     * The caller's list object itself, not a copy.
     */
    private final List<Home_ZX_Info> games;

    public SearchAdapter(Context context, List<Home_ZX_Info> games) {
        this.context = context;
        this.games = games;
    }

    @NonNull
    @Override
    public Home_ListItem_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Home_ListItem_Holder(LayoutInflater.from(context).inflate(R.layout.frag_home_games_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Home_ListItem_Holder holder, int position) {
        holder.bind(games.get(position), context, position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
