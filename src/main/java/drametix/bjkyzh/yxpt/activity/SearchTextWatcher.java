/*
 * Drives searching in SearchActivity from its text field: non-empty text is passed to searchGames,
 * and empty text hides the result list.
 */
package drametix.bjkyzh.yxpt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged for the same edit, with untrimmed text: spaces-only input
        // searches here though onTextChanged skips it.
        if (!s.toString().equals("")) {
            activity.searchGames(s.toString());
        } else {
            activity.listview.setVisibility(View.GONE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        // Reads the field itself and trims it, rather than using s.
        String name = activity.edittext.getText().toString().trim();
        if (!name.equals("")) {
            activity.searchGames(name);
        }

        if (s.length() == 0) {
            activity.listview.setVisibility(View.GONE);

        }
    }
}
