/*
 * Builds each row from the layout resource passed in, which must contain gift_icon, gift_name and
 * gift_key views. Rows are reused through convertView and refilled from the item at that position.
 */
package drametix.bjkyzh.yxpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.List;

import drametix.bjkyzh.yxpt.bean.MyGiftData;
import drametix.bjkyzh.yxpt.R;

/**
 * Rows of "my gifts": the game's icon, the game and pack names, and the code this user claimed.
 */
public class GiftAdapter extends ArrayAdapter<MyGiftData> {
    /**
     * Kept for inflating rows, since getView here does all the inflating itself.
     */
    private final int resource;

    public GiftAdapter(@NonNull Context context, int resource, @NonNull List<MyGiftData> list) {
        super(context, resource, list);
        this.resource = resource;
    }

    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        MyGiftData gift = getItem(position);
        Glide.with(getContext()).load(gift.getIcon()).into((ImageView) convertView.findViewById(R.id.gift_icon));
        ((TextView) convertView.findViewById(R.id.gift_name)).setText(gift.getGname() + "-" + gift.getCardname());
        TextView key = convertView.findViewById(R.id.gift_key);
        key.setText(gift.getKey());
        // Made selectable so the user can copy the code.
        key.setTextIsSelectable(true);
        return convertView;
    }
}
