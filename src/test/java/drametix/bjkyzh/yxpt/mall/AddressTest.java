/*
 * Drives the address book screens under Robolectric against the test portal server that the rule
 * exposes. In the main test a logged-in user adds two addresses through the new-address form,
 * lists them, switches the default, edits one and deletes it. Two more tests check that the new
 * and edit forms stay open and stop loading when fields are empty or when the server refuses or
 * cannot be reached. Each next screen is built from the Intent that the previous screen started,
 * read back through its shadow, so the extras passed between screens are checked too. The text and
 * toast helpers come from MallTest.
 */
package drametix.bjkyzh.yxpt.mall;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AddressActivity;
import drametix.bjkyzh.yxpt.activity.AddressEditActivity;
import drametix.bjkyzh.yxpt.activity.AddressNewActivity;
import drametix.bjkyzh.yxpt.activity.UserDataActivity;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.logIn;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static drametix.bjkyzh.yxpt.mall.MallTest.text;
import static drametix.bjkyzh.yxpt.mall.MallTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Tests reach the server through portal.server, both to install replies for a route with
     * on(...) and to read stored addresses after the UI has acted.
     */
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /** Picks, in a form's region picker, the region it offers first. */
    private static void pickRegion(Activity form, int opener) {
        form.findViewById(opener).performClick();
        // A fragment commit only queues the transaction, so without this call
        // findFragmentByTag("dialog") would still return null and the cast and getView would fail.
        form.getFragmentManager().executePendingTransactions();
        ((DialogFragment) form.getFragmentManager().findFragmentByTag("dialog")).getView()
                .findViewById(R.id.picker_done).performClick();
    }

    /** Fills the new-address form, picking the region the picker offers first, and saves it. */
    private static void addFromTheBook(AddressActivity book, String name, String street, boolean asDefault) {
        // The add button only records a started Intent and nothing is launched, so the form is
        // built from that same Intent with whatever extras the book put in it.
        book.findViewById(R.id.address_new).performClick();
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(AddressNewActivity.class.getName(), open.getComponent().getClassName());
        AddressNewActivity form = Robolectric.buildActivity(AddressNewActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.address_name)).setText(name);
        ((EditText) form.findViewById(R.id.address_phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.address_address1)).setText(street);
        ((CheckBox) form.findViewById(R.id.address_radio)).setChecked(asDefault);
        // The region assertion holds only while the picker's first entries are the expected ones;
        // a change to the region data breaks every caller of this helper.
        pickRegion(form, R.id.address_address);
        assertEquals("北京市北京市东城区", text(form, R.id.address_address));
        form.findViewById(R.id.address_commit).performClick();
        // Saving waits on a server reply, so finishing is polled for rather than asserted at once,
        // and the success toast is checked only afterwards.
        waitFor(form::isFinishing);
        assertEquals("添加成功", toast());
    }

    /**
     * Asks the adapter for a new row with no recycled view, so the row reflects the adapter's
     * current data even if the ListView has not laid itself out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void addressBookAddsListsMakesDefaultEditsAndDeletes() throws Exception {
        String uid = logIn("address_user");
        UserDataActivity profile = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        profile.findViewById(R.id.user_data_address).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        // The address book is built from exactly this Intent, so the uid extra it receives must be
        // the logged-in user's.
        assertEquals(uid, open.getStringExtra("uid"));
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, open).setup();
        AddressActivity book = controller.get();
        // A new user has no addresses, so the first load ends in the empty-book toast; waiting for
        // it also makes sure that load has finished before anything is added.
        waitFor(() -> "暂无收货地址,请添加".equals(toast()));
        assertEquals("收货地址", text(book, R.id.title_tv));

        addFromTheBook(book, "张三", "东直门1号", true);
        addFromTheBook(book, "李四", "西直门2号", false);
        // The book is reloaded by pausing and resuming it, and the wait that follows expects both
        // new rows after that.
        controller.pause().resume();
        ListView list = book.findViewById(R.id.address_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("张三", text(row(list, 0), R.id.address_item_name));
        // The row joins province, city and street with spaces, unlike the form's region text,
        // which has none.
        assertEquals("北京市 北京市东城区 东直门1号", text(row(list, 0), R.id.address_item_address));
        assertEquals("默认地址", text(row(list, 0), R.id.address_item_state));
        assertEquals("设为默认", text(row(list, 1), R.id.address_item_state));

        row(list, 1).findViewById(R.id.address_item_state).performClick();
        waitFor(() -> "修改成功".equals(toast()) && "默认地址".equals(text(row(list, 1), R.id.address_item_state)));
        assertEquals("设为默认", text(row(list, 0), R.id.address_item_state));
        // Address ids "1" and "2" follow the order in which the two were added, so the default
        // flag must now sit on the second one only.
        assertEquals("1", portal.server.accounts.address("2").moren);
        assertEquals("0", portal.server.accounts.address("1").moren);

        row(list, 0).findViewById(R.id.address_item_edit).performClick();
        Intent edit = shadowOf(book).getNextStartedActivity();
        AddressEditActivity form = Robolectric.buildActivity(AddressEditActivity.class, edit).setup().get();
        assertEquals("修改地址", text(form, R.id.title_tv));
        assertEquals("张三", text(form, R.id.address_name));
        // The first address is no longer the default, so the edit form opens with its checkbox
        // cleared.
        assertFalse(((CheckBox) form.findViewById(R.id.address_radio)).isChecked());
        ((EditText) form.findViewById(R.id.address_name)).setText("张三丰");
        // The edit form opens its region picker from a different view id than the new-address form
        // does.
        pickRegion(form, R.id.address_select);
        form.findViewById(R.id.address_commit).performClick();
        waitFor(form::isFinishing);
        assertEquals("张三丰", portal.server.accounts.address("1").consignee);
        // The picked region ends up in the stored city field, which becomes the picker's first
        // city and district.
        assertEquals("北京市东城区", portal.server.accounts.address("1").city);
        // The test requires plainCalls to be empty after the edit; any entry recorded there fails
        // it.
        assertEquals(List.of(), portal.server.plainCalls);

        controller.pause().resume();
        // After the reload, the edited address, which is no longer the default, is expected in row
        // 1.
        waitFor(() -> "张三丰".equals(text(row(list, 1), R.id.address_item_name)));
        row(list, 1).findViewById(R.id.address_item_delete).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", toast());
        // Deleting row 1 removes address id 1 from the server, which leaves a single row.
        assertNull(portal.server.accounts.address("1"));
    }

    @Test
    public void addressFormsRefuseEmptyFields() throws Exception {
        logIn("empty_form");
        // The form is built without an Intent, so it has no extras, and only its own field check
        // runs.
        AddressNewActivity form = Robolectric.buildActivity(AddressNewActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.address_name)).setText("张三");
        form.findViewById(R.id.address_commit).performClick();
        // With only a name filled in, the form refuses the commit locally: it stays open and shows
        // no loading indicator.
        assertEquals("请检查是否有未填的项", toast());
        assertFalse(form.isFinishing());
        assertFalse(loading(form));

        // Clearing the recorded toasts means the next assertion sees a new toast, not the
        // identical earlier one.
        ShadowToast.reset();
        ((EditText) form.findViewById(R.id.address_phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.address_address1)).setText("东直门1号");
        form.findViewById(R.id.address_commit).performClick();
        // Name, phone and street are set but no region has been picked, and that alone still
        // blocks the commit.
        assertEquals("请检查是否有未填的项", toast());
        assertFalse(form.isFinishing());
        assertFalse(loading(form));
    }

    @Test
    public void addressFormsStayUsableWhenTheServerRefusesOrFails() throws Exception {
        String uid = logIn("refused_form");
        // An address is seeded through the server API so that the edit form gets a real stored id.
        String id = MallTest.addAddress(uid, "李四", "北京市", "北京市东城区", "西直门2号", "1");
        // The add route is replaced with a refusal whose message the form must show as its toast.
        portal.server.on("azmall/address_add", request -> PortalServer.reply("code", "0", "message", "手机号码有误"));
        AddressNewActivity form = Robolectric.buildActivity(AddressNewActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.address_name)).setText("张三");
        ((EditText) form.findViewById(R.id.address_phone)).setText("1390000");
        ((EditText) form.findViewById(R.id.address_address1)).setText("东直门1号");
        // Every field is filled, so the short phone number gets past the form's own check and the
        // request reaches the replaced route.
        pickRegion(form, R.id.address_address);
        form.findViewById(R.id.address_commit).performClick();
        waitFor(() -> "手机号码有误".equals(toast()));
        assertFalse(form.isFinishing());
        assertFalse(loading(form));

        portal.server.on("azmall/address_edit", request -> PortalServer.reply("code", "0", "message", "详细地址有误"));
        // The edit form is opened with the same kind of extras the book passes, including the
        // stored id and the default flag.
        Intent open = new Intent().putExtra("id", id).putExtra("uid", uid).putExtra("name", "李四")
                .putExtra("phone", "1390000").putExtra("province", "北京市").putExtra("city", "北京市东城区")
                .putExtra("address", "西直门2号").putExtra("moren", "1");
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, open).setup().get();
        edit.findViewById(R.id.address_commit).performClick();
        waitFor(() -> "详细地址有误".equals(toast()));
        assertFalse(edit.isFinishing());
        assertFalse(loading(edit));

        // The handler returns null, and the wait below expects a toast containing 404, so the form
        // must report that failure and stay usable.
        portal.server.on("azmall/address_edit", request -> null);
        edit.findViewById(R.id.address_commit).performClick();
        waitFor(() -> toast().contains("404"));
        assertFalse(edit.isFinishing());
        assertFalse(loading(edit));
    }
}
