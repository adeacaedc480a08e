/*
 * Click listener that finishes the given SearchActivity on any click of the view it is attached
 * to.
 */
package drametix.bjkyzh.yxpt.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
