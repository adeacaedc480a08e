/*
 * Opens a new GameLBDataActivity for the gift tapped in the grid, passing that gift's id as the
 * "id" extra.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GameLBItemClickListener implements AdapterView.OnItemClickListener {
    final GameLBDataActivity activity;

    GameLBItemClickListener(GameLBDataActivity activity) {
        this.activity = activity;
    }

    //ItemClick事件：当列表项被点击时会触发
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // activity.gifts is set by GameLBDataCallback.Success from the same list its grid adapter
        // is built on, so tap positions line up.
        Intent intent = new Intent(activity.activity, GameLBDataActivity.class);
        // position indexes gifts, so gifts must follow the adapter's order.
        intent.putExtra("id", activity.gifts.get(position).getId());
        activity.activity.startActivity(intent);
    }
}
