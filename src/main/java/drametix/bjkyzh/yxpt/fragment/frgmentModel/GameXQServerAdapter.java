/*
 * Binds a list of server openings to rows, each showing name, day and time in one colour picked
 * from its color_type. Rows are reused through convertView and filled by a shared helper.
 */
package drametix.bjkyzh.yxpt.fragment.frgmentModel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.Servers;

/**
 * Server openings of a game: name, day and time, coloured by color_type (1 today, 2 coming, 3 open).
 */
public class GameXQServerAdapter extends ArrayAdapter<Servers> {
    /**
     * Kept here because ArrayAdapter does not expose the layout id it was given, and getView
     * inflates it.
     */
    private final int resource;

    public GameXQServerAdapter(Context context, int resource, List<Servers> list) {
        super(context, resource, list);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Servers server = getItem(position);
        // Type 1 gives red, type 2 an opaque blue, and any other value grey, so a type of 2 paints
        // all three texts 0xFF1E88E5.
        int color = server.getColor_type() == 1 ? Color.RED : server.getColor_type() == 2 ? 0xFF1E88E5 : Color.GRAY;
        setText(view, R.id.server_name, server.getServer_name(), color);
        setText(view, R.id.server_day, server.getCreate_time(), color);
        setText(view, R.id.server_time, server.getTime(), color);
        return view;
    }

    /**
     * Looks the text view up on every call, so the row layout must contain all three ids or
     * setText is called on null.
     */
    private static void setText(View row, int id, String text, int color) {
        TextView view = row.findViewById(id);
        view.setText(text);
        view.setTextColor(color);
    }
}
