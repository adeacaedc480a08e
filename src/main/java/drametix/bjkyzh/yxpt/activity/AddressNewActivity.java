/*
 * Creates a new shipping address. The user types name, phone and street and picks province and
 * city through a division picker; the commit button then posts them with the stored user id and a
 * signature to address_add. It reuses the edit layout, and the picker is opened by tapping the
 * address TextView itself. defaultFlag mirrors the checkbox through a change listener instead of
 * being read at submit time. AddressNewCallback handles the reply.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.dialog.DivisionPickerDialog;
import drametix.bjkyzh.yxpt.fragment.BaseDialogFragment;
import drametix.bjkyzh.yxpt.util.DialogCallback;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.SignUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import top.defaults.view.Division;

public class AddressNewActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.address_name)
    EditText name;
    @BindView(R.id.address_phone)
    EditText phone;
    @BindView(R.id.address_address)
    TextView address;
    @BindView(R.id.address_address1)
    EditText address1;
    @BindView(R.id.address_radio)
    CheckBox radio;
    @BindView(R.id.address_commit)
    Button commit;
    /**
     * Sent as "moren". It starts at "1" and changes only when the checkbox fires a change, so an
     * untouched box submits "1".
     */
    String defaultFlag = "1";
    private Intent intent;

    /**
     * Both stay null until the picker reports a selection. The commit check relies on province
     * being null to block a submit without one.
     */
    private String province;
    private String city;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addressedit);
        ButterKnife.bind(this);
        intent = getIntent();
        initView();
    }

    private void initView() {
        LoadingUtil.setLoading(this, false);
        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    defaultFlag = "1";
                }else {
                    defaultFlag = "0";
                }
            }
        });
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once when the view is built, and null if no user id is stored. The commit lambda
        // captures this value and uses it for both uid and the signature.
        String uid = prefs.getString(ApiUrls.userIdKey, null);
        titleClose.setOnClickListener(v -> {finish();});
        titleTv.setText("新建地址");
        address.setOnClickListener(v -> {
            showDivisionPicker(0).show(getFragmentManager(), "dialog");
        });
        commit.setOnClickListener(v -> {
            final String name = this.name.getText().toString();
            // Unlike the edit screen, the signature here covers the user id with a fixed suffix,
            // since no address id exists yet.
            String sign = SignUtil.sign(uid + "YOUR_SIGN_SALT");
            String phone = this.phone.getText().toString();
            String address1 = this.address1.getText().toString();
            // Submitting needs a non-empty name, phone and street and a picked province. City is
            // not checked separately because the same callback sets it.
            boolean fieldsFilled = !name.equals("") & !phone.equals("") & province != null;
            if (!address1.equals("") & fieldsFilled) {
                LoadingUtil.setLoading(this, true);
                OkHttpUtils.post().url("https://www.app-server.example/?ct=azmall&ac=address_add")
                        .addParams("uid", uid)
                        .addParams("consignee", name)
                        .addParams("mobile", phone)
                        .addParams("province", province)
                        .addParams("city", city)
                        .addParams("uaddress", address1)
                        .addParams("moren", defaultFlag)
                        .addParams("sign", sign)
                        .build()
                        .execute(new AddressNewCallback(this));
            } else {
                ToastUtil2.show("请检查是否有未填的项");
            }

        });
    }

    BaseDialogFragment showDivisionPicker(int levels) {
        return DivisionPickerDialog.newInstance(levels, divisionCallback);
    }

    DialogCallback divisionCallback = (dialog) -> {
        DivisionPickerDialog d = (DivisionPickerDialog) dialog;
        Division division = d.getSelectedDivision();

        // Build the full text from the top-level division down to the selected one
        StringBuilder divisionText = new StringBuilder(division.getText());
        // Same walk as the edit screen: each ancestor is prepended so the text reads from the top
        // level down, leaving division on the root.
        while (division.getParent() != null) {
            division = division.getParent();
            divisionText.insert(0, division.getText());
        }

        address.setText(divisionText.toString());

        Log.d("123", "onDoneClick: " + division.getText().length());
        Log.d("123", "onDoneClick: " + divisionText.substring(division.getText().length()).trim());
        // For a root "P" above "C", the text is "PC", province is "P" and city is "C".
        province = division.getText();
        city = divisionText.substring(division.getText().length()).trim();
    };

}
