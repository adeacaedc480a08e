/*
 * A TimerTask that, when it fires, returns from the bind-success screen to MainActivity with the
 * login flag and then closes the success screen.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;

import java.util.TimerTask;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.bean.Flag;

class BindSuccessRedirectTask extends TimerTask {

    final BindPhoneNumberSuccessActivity activity;

    BindSuccessRedirectTask(BindPhoneNumberSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and drops the screens above it,
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", Flag.Flag_login);
        activity.startActivity(intent);
        activity.finish();
    }
}
