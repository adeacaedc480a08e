/*
 * Handles the done button of the user-data pickers. Depending on the activity's pickerType, it
 * reads either the chosen region or the chosen date from the dialog and posts it to the edit_user
 * endpoint with the activity's uid. For a region it also writes the full place name into the
 * activity's userCity view before sending.
 */
package drametix.bjkyzh.yxpt.activity;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.dialog.DatePickerDialog;
import drametix.bjkyzh.yxpt.dialog.DivisionPickerDialog;
import drametix.bjkyzh.yxpt.fragment.BaseDialogFragment;
import drametix.bjkyzh.yxpt.util.DialogCallback;

import top.defaults.view.Division;

class UserDataPickerListener implements DialogCallback {
    final UserDataActivity userDataActivity;

    UserDataPickerListener(UserDataActivity activity) {
        this.userDataActivity = activity;
    }

    @Override
    public void onDoneClick(BaseDialogFragment fragment) {
        // 1 selects the region picker, anything else the date picker
        if (userDataActivity.pickerType == 1) {
            // The cast assumes pickerType matches the dialog that was shown. A date dialog
            // reaching this branch would throw ClassCastException.
            Division divisionNode = ((DivisionPickerDialog) fragment).getSelectedDivision();
            StringBuilder divisionStr = new StringBuilder(divisionNode.getText());
            // Walks up to the root, prefixing each ancestor's text. Selecting C under B under A
            // builds "ABC" and leaves divisionNode at A.
            while (divisionNode.getParent() != null) {
                divisionNode = divisionNode.getParent();
                divisionStr.insert(0, divisionNode.getText());
            }
            userDataActivity.userCity.setText(divisionStr);
            Log.d("123", "onDoneClick: " + divisionNode.getText().length());
            Log.d("123", "onDoneClick: " + divisionStr.substring(divisionNode.getText().length()).trim());
            // Province is the root's text, and city is the rest of the string with that prefix
            // removed. For "ABC" this sends province A and city BC.
            OkHttpUtils.post()
                    .url("https://www.game-portal.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid",userDataActivity.uid)
                    .addParams("province", divisionNode.getText())
                    .addParams("city", divisionStr.substring(divisionNode.getText().length()).trim())
                    .build()
                    .execute(new RegionChangeCallback(this));
        } else {
            // The selected date is turned into text by the activity's formatDate before being
            // posted as birthday.
            OkHttpUtils.post()
                    .url("https://www.game-portal.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid",userDataActivity.uid)
                    .addParams("birthday",userDataActivity.formatDate(((DatePickerDialog) fragment).getSelectedDate()))
                    .build()
                    .execute(new BirthdayChangeCallback(this));
        }

    }
}
