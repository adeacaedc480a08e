/*
 * Shows the signed-in user's profile, a daily sign-in button and a menu of account screens. The
 * user id lives in the default SharedPreferences: onCreateView binds the views, wires the clicks
 * and reads the id, and onResume reads it again and, when it is non-empty, fetches the profile and
 * the sign-in state. Click handlers test the id at click time, sending an empty id to the login
 * screen and any other to the chosen screen; a successful sign-in re-runs the profile fetch so the
 * button label updates.
 */
package drametix.bjkyzh.yxpt.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AboutActivity;
import drametix.bjkyzh.yxpt.activity.AccountBalanceActivity;
import drametix.bjkyzh.yxpt.activity.CollectionActivity;
import drametix.bjkyzh.yxpt.activity.FeedbackActivity;
import drametix.bjkyzh.yxpt.activity.GiftActivity;
import drametix.bjkyzh.yxpt.activity.LoginActivity;
import drametix.bjkyzh.yxpt.activity.OrderActivivty;
import drametix.bjkyzh.yxpt.activity.ScoreActivity;
import drametix.bjkyzh.yxpt.activity.SelectActivity;
import drametix.bjkyzh.yxpt.activity.ServiceActivity;
import drametix.bjkyzh.yxpt.activity.UserDataActivity;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.UserDataInfo;
import drametix.bjkyzh.yxpt.download.DownloadAllActivity;
import drametix.bjkyzh.yxpt.listener.ModifUserDataListener;
import drametix.bjkyzh.yxpt.net.UserDataApi;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

import okhttp3.Call;

public class MeFragment extends BaseFragment{

    View view;
    @BindView(R.id.me_frag_about)
    RelativeLayout meAbout;
    @BindView(R.id.me_frag_collect)
    RelativeLayout meCollect;
    @BindView(R.id.me_frag_down)
    RelativeLayout rlMydown;
    @BindView(R.id.me_frag_gift)
    RelativeLayout meGift;
    @BindView(R.id.me_frag_score)
    RelativeLayout meScore;
    @BindView(R.id.me_frag_feed)
    RelativeLayout meFeed;
    @BindView(R.id.me_frag_select)
    RelativeLayout meSelect;
    @BindView(R.id.me_frag_service)
    RelativeLayout meService;
    @BindView(R.id.me_frag_sign_in)
    Button btnSignIn;
    @BindView(R.id.me_frag_head)
    ImageView userAv;
    @BindView(R.id.me_frag_edit)
    ImageView editIv;
    @BindView(R.id.me_frag_useraccount)
    TextView userAcc;
    @BindView(R.id.me_frag_username)
    TextView userName;
    @BindView(R.id.me_frag_pay)
    RelativeLayout rlZhcz;
    @BindView(R.id.me_frag_pay_history)
    RelativeLayout payHistory;
    @BindView(R.id.me_frag_webview)
    WebView meWebview;
    private RequestManager glideRequest;
    /**
     * An empty string means no logged-in user. Every click handler except the downloads row checks
     * it.
     */
    private String uid;
    /**
     * Set in onCreateView and read in onResume, which the fragment lifecycle runs later; a
     * successful profile fetch writes to it.
     */
    public SharedPreferences sp;


    /**
     * Sends two independent requests for the given id. The profile reply updates the stored user
     * fields and the header, and the sign-in state reply sets the button label; a failure in
     * either leaves the screen as it was.
     */
    private void addData(String uid) {
        UserDataApi.fetchUserData(getActivity(), uid, new ModifUserDataListener() {
            @Override
            public void Success(UserDataInfo userDataInfo) {
                // The stored id, phone, user name and pet name are replaced with the fetched
                // values, and apply writes them in the background. The uid field itself is not
                // changed here.
                SharedPreferences.Editor editor = sp.edit();
                editor.remove(ApiUrls.userIdKey);
                editor.remove(ApiUrls.phoneNumKey);
                editor.remove(ApiUrls.userNameKey);
                editor.remove(ApiUrls.petNameKey);
                editor.putString(ApiUrls.userIdKey, userDataInfo.getUser_id());
                editor.putString(ApiUrls.phoneNumKey, userDataInfo.getMobile());
                editor.putString(ApiUrls.userNameKey, userDataInfo.getUser_name());
                editor.putString(ApiUrls.petNameKey, userDataInfo.getPet_name());
                editor.apply();
                Log.e("info.getPoints()", userDataInfo.getPoints() + userDataInfo.getVipmax());
                // An empty pet name shows the guest label instead of a blank name.
                if (userDataInfo.getPet_name().equals("")) {
                    userName.setText("游客");
                } else
                    userName.setText(userDataInfo.getPet_name());
                userAcc.setText("账号:" + userDataInfo.getUser_name());
                glideRequest = Glide.with(getActivity());
                RequestOptions options = RequestOptions.circleCropTransform();
                // The avatar is cropped to a circle; if the image fails to load, the avat drawable
                // is shown.
                glideRequest.load(userDataInfo.getFace()).apply(RequestOptions.errorOf(R.mipmap.avat)).apply(options).into(userAv);
            }

            @Override
            public void error(String message) {

            }
        });
        OkHttpUtils.post().url("https://www.game-center.example/?ct=azlogin&ac=signed_log").addParams("uid", uid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                // Code 1 means already signed in today; any other code shows the sign-in label
                // again.
                if (code.equals("1")) {
                    btnSignIn.setText("已签到");
                } else {
                    btnSignIn.setText("签到");
                }
            }
        });
    }

    /**
     * Each handler reads uid when it is clicked, not when it is wired, so the id set after this
     * call in onCreateView and refreshed in onResume is the one used.
     */
    private void initUI() {
        userName.setOnClickListener(v -> {
            if (uid.equals("")) startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), UserDataActivity.class));
        });
        userAv.setOnClickListener(v -> {
            if (uid.equals("")) startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), UserDataActivity.class));
        });
        editIv.setOnClickListener(v -> {
            if (uid.equals("")) startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), UserDataActivity.class));
        });
        meFeed.setOnClickListener(v -> {
            if (uid.equals(""))
                startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), FeedbackActivity.class));
        });
        meSelect.setOnClickListener(v -> {
            if (uid.equals(""))
                startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), SelectActivity.class));
        });
        meAbout.setOnClickListener(v -> {
            if (uid.equals(""))
                startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), AboutActivity.class));
        });
        meCollect.setOnClickListener(v -> {
            if (uid.equals(""))
                startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), CollectionActivity.class));
        });
        meGift.setOnClickListener(v -> {
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                // The gift and order history screens receive the id as the uid extra; the other
                // screens are opened without it.
                Intent intent = new Intent(getContext(), GiftActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });
        meScore.setOnClickListener(v -> {
            if (uid.equals(""))
                startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), ScoreActivity.class));
        });
        meService.setOnClickListener(v -> {
            if (uid.equals(""))
                startActivity(new Intent(getContext(), LoginActivity.class));
            else
                startActivity(new Intent(getContext(), ServiceActivity.class));
        });
        // The downloads row is the only one that opens without a login check.
        rlMydown.setOnClickListener(v -> startActivity(new Intent(getContext(), DownloadAllActivity.class)));
        payHistory.setOnClickListener(v -> {
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getContext(), OrderActivivty.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });
        btnSignIn.setOnClickListener(v -> {
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                signIn(uid);
            }
        });
        rlZhcz.setOnClickListener(v -> {
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), AccountBalanceActivity.class));
            }
        });
    }

    /**
     * Posts the sign-in for this id and toasts the server's success message for codes 0, 1 and 2;
     * any other code or a network error shows nothing.
     */
    private void signIn(String uid) {
        OkHttpUtils.post().url("https://www.game-center.example/?ct=azlogin&ac=signed&do=1&uid=").addParams("uid", uid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                if (code.equals("0")) {
                    String text = map.get("success");
                    ToastUtil.showToast(getContext(), text);
                } else if (code.equals("1")) {
                    String text = map.get("success");
                    // Only code 1 re-runs addData, so the profile and the button label are fetched
                    // again after a new sign-in.
                    addData(uid);
                    ToastUtil.showToast(getContext(), text);
                } else if (code.equals("2")) {
                    String text = map.get("success");
                    ToastUtil.showToast(getContext(), text);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root view takes no layout parameters from the container.
        view = inflater.inflate(R.layout.frag_me, null);
        ButterKnife.bind(this, view);
        // The preferences are fetched here, before onResume first reads them.
        sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        initUI();
        uid = sp.getString(ApiUrls.userIdKey, "");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so an id written to the preferences while another screen was in
        // front is used here. With no id, nothing is fetched and the header is left unchanged.
        uid = sp.getString(ApiUrls.userIdKey, "");
        if (!uid.equals("")) {
            addData(uid);
        }
    }
}
