/*
 * Opens GamesXQActivity for a tapped search result. It copies the row's id and name from
 * activity.searchResults into a Home_ZX_Info, then starts the screen with that id and the Flag_ZX
 * flag. activity.hostActivity is used as the context.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("----------------------", "点击" + position);
        Intent intent = new Intent(activity.hostActivity, GamesXQActivity.class);
        Home_ZX_Info zx = new Home_ZX_Info();
        // position indexes searchResults directly, so that list must be in the same order as the
        // rows shown.
        zx.setId(activity.searchResults.get(position).getId());
        zx.setName(activity.searchResults.get(position).getName());
        intent.putExtra("flag", Flag.Flag_ZX);
        // Only the id and the flag go into the intent; the name set on zx is not passed on.
        intent.putExtra("id", zx.getId());
        activity.hostActivity.startActivity(intent);
    }

}
