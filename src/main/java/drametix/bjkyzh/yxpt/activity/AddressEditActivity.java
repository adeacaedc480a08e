/*
 * Lets the user change one saved shipping address. initView fills the form from the launching
 * Intent's extras, the division picker callback replaces province and city, and the commit button
 * posts every field plus a signature to the address_edit endpoint. province and city are kept in
 * fields and are not read back from the address TextView, because the picker stores the split
 * parts while the view shows them joined. AddressEditCallback handles the reply.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.dialog.DivisionPickerDialog;
import drametix.bjkyzh.yxpt.fragment.BaseDialogFragment;
import drametix.bjkyzh.yxpt.util.DialogCallback;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.SignUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import top.defaults.view.Division;

public class AddressEditActivity extends BaseActivity {
    /**
     * Launching Intent, kept so the commit handler can reread the id and uid extras at submit
     * time.
     */
    private Intent intent;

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
    @BindView(R.id.address_select)
    RelativeLayout select;
    @BindView(R.id.address_radio)
    CheckBox radio;
    @BindView(R.id.address_commit)
    Button commit;

    /**
     * Top-level division text and the text of the levels below it, sent as separate params. Both
     * start as Intent extras and change only when the picker reports a selection.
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
        // BaseActivity turns the loading indicator on in onCreate. It is switched off here once
        // the form is ready, and back on just before the request is posted.
        LoadingUtil.setLoading(this, false);
        titleClose.setOnClickListener(v -> {finish();});
        titleTv.setText("修改地址");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        name.setText(intent.getStringExtra("name"));
        phone.setText(intent.getStringExtra("phone"));
        // Shows the two parts joined with no separator, the same format the picker callback
        // produces.
        address.setText(province+city);
        address1.setText(intent.getStringExtra("address"));
        // The "moren" extra must be present: "1" checks the default-address box, and any other
        // value clears it.
        if (intent.getStringExtra("moren").equals("1")) {
            radio.setChecked(true);
        } else  {
            radio.setChecked(false);

        }
        select.setOnClickListener(v -> {
            showDivisionPicker(0).show(getFragmentManager(), "dialog");
        });
        commit.setOnClickListener(v -> {
            String name = this.name.getText().toString();
            // The signature covers only the address id joined with a fixed suffix, not the edited
            // fields.
            String sign = SignUtil.sign(intent.getStringExtra("id") + "YOUR_SIGN_SALT");
            String phone = this.phone.getText().toString();
            String address1 = this.address1.getText().toString();
            String moren;
            if (radio.isChecked()) {
                moren = "1";
            } else {
                moren = "0";
            }
            // Name, phone and detail address must be non-empty. Province and city are not checked
            // here because they come prefilled from the Intent.
            boolean fieldsFilled = !name.equals("") & !phone.equals("");
            if (!address1.equals("") & fieldsFilled) {
                LoadingUtil.setLoading(this, true);
                OkHttpUtils.post().url("https://www.app-server.example/?ct=azmall&ac=address_edit")
                        .addParams("id", intent.getStringExtra("id"))
                        .addParams("uid", intent.getStringExtra("uid"))
                        .addParams("consignee", name)
                        .addParams("mobile", phone)
                        .addParams("province", province)
                        .addParams("city", city)
                        .addParams("uaddress", address1)
                        .addParams("moren", moren)
                        .addParams("sign", sign)
                        .build()
                        .execute(new AddressEditCallback(this));
            } else {
                ToastUtil2.show("请检查是否有未填的项");
            }

        });
    }

    /**
     * Passes levels straight to DivisionPickerDialog and hands it divisionCallback, which runs
     * when the user confirms a selection.
     */
    BaseDialogFragment showDivisionPicker(int levels) {
        return DivisionPickerDialog.newInstance(levels, divisionCallback);
    }

    DialogCallback divisionCallback = (dialog) -> {
        DivisionPickerDialog d = (DivisionPickerDialog) dialog;
        Division division = d.getSelectedDivision();

        // Build the full text from the top-level division down to the selected one
        StringBuilder divisionText = new StringBuilder(division.getText());
        // Walks up to the root, prepending each ancestor's text. For a root "P" with child "C",
        // the text becomes "PC" and division ends on "P".
        while (division.getParent() != null) {
            division = division.getParent();
            divisionText.insert(0, division.getText());
        }

        address.setText(divisionText.toString());

        Log.d("123", "onDoneClick: " +division.getText().length());
        Log.d("123", "onDoneClick: " +divisionText.substring(division.getText().length()).trim());
        // After the loop, division is the top-level entry, so province is its text and city is
        // whatever follows that prefix. With "PC", province is "P" and city is "C"; with three
        // levels "PCD", city is "CD".
        province = division.getText();
        city= divisionText.substring(division.getText().length()).trim();
    };

}
