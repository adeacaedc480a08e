package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import drametix.bjkyzh.yxpt.bean.GiftVertical;

class GameLBItemClickListener implements AdapterView.OnItemClickListener {
    final GameLBDataActivity activity;

    GameLBItemClickListener(GameLBDataActivity activity) {
        this.activity = activity;
    }

    //ItemClick事件：当列表项被点击时会触发
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
        // Opens another GameLBDataActivity for the tapped gift, so detail screens stack on each
        // other.
        Intent intent1 = new Intent(activity.activity, GameLBDataActivity.class);
        // arg2 is the tapped position and indexes gifts, so gifts must follow the adapter's order.
        intent1.putExtra("id", ((GiftVertical) activity.gifts.get(arg2)).getId());
        activity.activity.startActivity(intent1);
    }
}
