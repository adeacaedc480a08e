/*
 * Reuses ArrayAdapter's one-TextView row layout and replaces its text with each item's name rather
 * than its toString value.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.SearchInfo;

/**
 * The names of the games the search box suggests while the user types.
 */
public class SearchListViewAdapter extends ArrayAdapter<SearchInfo> {

    public SearchListViewAdapter(Context context, List<SearchInfo> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The superclass inflates or recycles the row and sets the toString text, which the next
        // line overwrites.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
