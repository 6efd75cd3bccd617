/*
 * Tests the sales executive's role: registering a farmer with an attachment and a category, the
 * executive's farmer list with calls and details, comments on recorded calls, messages to the
 * admin, the register form's refusals and the storage permission request. start logs in and waits
 * for the two start-up toasts, so later toast checks see only what each test causes. For this
 * login the first screen is the register form: form, fill, choose, filled and register drive it.
 * messagesWithAdmin and the other static helpers stay package-visible so SubAdminTest can reuse
 * them with its own mobile number, drawer item, channel and endpoint.
 */
package com.selladex.agro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.farmer.FragmentFarmerList;
import com.selladex.agro.viewModels.FarmerViewModel;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/** The sales executive's jobs and the register form's rules. */
public class SalesTest extends AppTest {

    @Test
    public void executiveRegistersFarmerWithAttachment() {
        // With the permission granted, the attach tap opens the picker directly instead of asking
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start("9200000001");
        View form = form(main);
        // Both boxes are ticked, which gives the category "both" checked below.
        fill(form, true, true);
        click(form.findViewById(R.id.tv_aatach));
        pickImage(main);
        register(form, 1);
        assertTrue(ShadowToast.showedToast("Farmer added successfully"));
        // Indices 0–2 hold the server's existing sales farmers, so index 3 is the first one this
        // test adds.
        Map<String, Object> f = server.salesFarmers.get(3);
        assertEquals("1", f.get("Sales_ExecutiveID"));
        assertEquals("Mohan Das", f.get("Farmer_name"));
        assertEquals("9400000009", f.get("Farmer_mobile"));
        // fill picks position 2 in both spinners: Telangana is sent as "2" and Warangal as "4".
        assertEquals("2", f.get("Farmer_State"));
        assertEquals("4", f.get("Farmer_District"));
        assertEquals("both", f.get("Framert_category"));
        // The request's user_pic names a file that the server recorded among its uploads.
        assertNotNull(server.uploads.get(server.requests("salesfarmer").get(0).get("user_pic")));
        // After success the form is reset: fields empty, state back to the placeholder, boxes
        // cleared.
        assertTrue(text(form, R.id.phone_edit).isEmpty());
        assertEquals(0, ((Spinner) form.findViewById(R.id.state_edit)).getSelectedItemPosition());
        assertFalse(((CheckBox) form.findViewById(R.id.ch_ssl)).isChecked());

        // the next farmer needs a picture of its own
        fill(form, false, true);
        // The earlier picture is not reused, so the tap is refused without a second request.
        click(form.findViewById(R.id.register));
        assertTrue(ShadowToast.showedToast("Select attachment"));
        assertEquals(1, server.requests("salesfarmer").size());
        // left for the farmer list and back, the form keeps what was typed and shows no old reply
        int shown = ShadowToast.shownToastCount();
        open(main, R.id.lead);
        // Leaving the form removed its observers from the FarmerViewModel's state list.
        assertFalse(ViewModelProviders.of(main).get(FarmerViewModel.class).getStateList().hasObservers());
        main.onBackPressed();
        assertEquals("Mohan Das", text(form(main), R.id.name_edit));
        // An unchanged toast count shows that the old register reply was not replayed when the
        // form came back.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void executiveOpensOwnFarmerAndRecordsCall() {
        MainActivity main = start("9200000001");
        open(main, R.id.lead);
        // Waits until the executive's two farmers are listed.
        RecyclerView rv = rows(main, 2);
        assertEquals("Sunil Pawar", text(row(rv, 1), R.id.tv_name));
        click(row(rv, 1).findViewById(R.id.button_call));
        // The call button dials the farmer's mobile number and also records the call on the
        // server.
        assertEquals("tel:9400000002", shadowOf(main).getNextStartedActivity().getDataString());
        waitFor(() -> server.requests("SalescallhistoryAdd").size() == 1);
        assertEquals("1", server.salesCalls.get(0).get("sales_id"));
        // The call is recorded for sales executive 1 and for farmer 2, the farmer of the second
        // row.
        assertEquals("2", server.salesCalls.get(0).get("SalesFarmer_id"));
        // a row tapped while the list is being refreshed has no position: nothing opens
        FarmerViewModel model = ViewModelProviders.of(main).get(FarmerViewModel.class);
        View first = row(rv, 0);
        // Setting the current value again is enough to refresh the list; no server request is
        // involved.
        model.getFarmersLivedata().setValue(model.getFarmersLivedata().getValue());
        click(first);
        assertTrue(screen(main) instanceof FragmentFarmerList);
        // A row from the refreshed list does open the details screen.
        click(row(rows(main, 2), 0));
        assertFalse(model.getFarmersLivedata().hasObservers()); // the list left behind observes nothing
        View details = screen(main).getView();
        // The details screen shows farmer 1's bill, total, deposit and both categories.
        assertEquals("B-11", text(details, R.id.tv_bill));
        assertEquals("5000", text(details, R.id.tv_total));
        assertEquals("1500", text(details, R.id.tv_deposit));
        assertTrue(((CheckBox) details.findViewById(R.id.ch_ssl)).isChecked());
        assertTrue(((CheckBox) details.findViewById(R.id.ch_scanda)).isChecked());
    }

    @Test
    public void executiveCommentsOnRecordedCall() {
        MainActivity main = start("9200000001");
        open(main, R.id.lead);
        click(row(rows(main, 2), 1).findViewById(R.id.button_call));
        waitFor(() -> server.requests("SalescallhistoryAdd").size() == 1);
        open(main, R.id.menu_sale_call);
        assertEquals("Sunil Pawar", text(row(rows(main, 1), 0), R.id.tv_name));
        click(row(rows(main, 1), 0).findViewById(R.id.button_comment));
        // The latest dialog is the comment dialog opened by the row's button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_note)).setText("Call back Monday");
        click(dialog.findViewById(R.id.button_submit));
        // The row is read again until the reloaded list shows the new comment.
        waitFor(() -> "Call back Monday".equals(text(row(rows(main, 1), 0), R.id.tv_comment)));
        assertEquals("Call back Monday", server.salesCalls.get(0).get("comment"));
    }

    @Test
    public void executiveMessagesAdmin() {
        // The sales channel, whose messages are sent to the Salesmessageadmin endpoint.
        messagesWithAdmin(server, "9200000001", R.id.menu_sale_admin_messages, "sales", "Salesmessageadmin");
    }

    @Test
    public void registerFormRefusesIncompleteEntries() {
        MainActivity main = start("9200000001");
        View form = form(main);
        View register = form.findViewById(R.id.register);
        click(register);
        // All three empty text fields are marked on the same tap.
        assertEquals("Enter Name", error(form, R.id.name_edit));
        assertEquals("Enter Mobile number", error(form, R.id.phone_edit));
        assertEquals("Enter Survey number", error(form, R.id.survey_edit));
        type(form, R.id.name_edit, "Mohan Das");
        type(form, R.id.phone_edit, "9400000009");
        type(form, R.id.survey_edit, "777");
        click(register);
        // With the text filled, the remaining checks fail one per tap, in order: state, then
        // district, then attachment.
        assertTrue(ShadowToast.showedToast("Select state"));
        choose(form, R.id.state_edit, 1);
        // Districts load only after a state is chosen, so the spinner is waited for before a
        // district is picked.
        filled(form, R.id.city_edit);
        click(register);
        assertTrue(ShadowToast.showedToast("select District"));
        choose(form, R.id.city_edit, 1);
        click(register);
        assertTrue(ShadowToast.showedToast("Select attachment"));
        // None of the refused taps reached the server.
        assertTrue(server.requests("salesfarmer").isEmpty());
    }

    /** Without the storage permission a tap asks for it; once granted, the next tap opens the picker. */
    @Test
    public void attachAsksForStoragePermissionFirst() {
        MainActivity main = start("9200000001");
        View attach = form(main).findViewById(R.id.tv_aatach);
        click(attach);
        // Without the grant, the tap only records a permission request; Robolectric shows it as a
        // started activity with the request action.
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant result is delivered by calling the callback directly with the recorded request
        // code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Permission Granted Successfully! "));
        // With the permission granted, the same tap now opens the image picker.
        click(attach);
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void categoryIsTheTickedBoxOrEmpty() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start("9200000001");
        View form = form(main);
        // Round 0 ticks only Skanda, round 1 only SSL and round 2 neither, which gives an empty
        // category.
        String[] expected = {"Skanda", "SSL", ""};
        for (int i = 0; i < 3; i++) {
            // Every round needs its own picture, because the form keeps none after a save.
            click(form.findViewById(R.id.tv_aatach));
            pickImage(main);
            fill(form, i == 0, i == 1);
            // The count of salesfarmer requests grows by one each round: 1, 2, 3.
            register(form, i + 1);
            assertEquals(expected[i], server.salesFarmers.get(3 + i).get("Framert_category"));
        }
    }

    // ---- shared with SubAdminTest

    /** Logs in and waits until the start-up replies (push token, expiry check) have been shown. */
    static MainActivity start(String mobile) {
        MainActivity main = login(mobile);
        // Both toasts must have been shown, in whichever order their replies arrive.
        waitFor(() -> ShadowToast.showedToast("Token updated successfully")
                && ShadowToast.showedToast("Unable to reach the server"));
        return main;
    }

    static void messagesWithAdmin(BackendServer server, String mobile, int item, String channel, String endpoint) {
        MainActivity main = start(mobile);
        open(main, item);
        // The channel starts with a single welcome message.
        assertEquals("Welcome to the " + channel + " channel", text(row(rows(main, 1), 0), R.id.tv_message));
        click(screen(main).getView().findViewById(R.id.button_send));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_title)).setText("Stock");
        ((EditText) dialog.findViewById(R.id.edit_message)).setText("Need 20 bags");
        click(dialog.findViewById(R.id.button_submit));
        // The list grows to two rows with the sent message on top.
        View top = row(rows(main, 2), 0);
        assertEquals("Stock", text(top, R.id.tv_title));
        assertEquals("Need 20 bags", text(top, R.id.tv_message));
        // The first request to the endpoint carries the title and message typed in the dialog.
        Map<String, String> sent = server.requests(endpoint).get(0);
        assertEquals("Stock", sent.get("title"));
        assertEquals("Need 20 bags", sent.get("message"));
    }

    /** Selects as a tap does: the listener hears of it once, on layout. */
    static void choose(View v, int id, int position) {
        ((Spinner) v.findViewById(id)).setSelection(position, false);
        // Running the looper lets the layout pass deliver the selection to the listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the spinner offers entries past its placeholder. */
    static void filled(View v, int id) {
        Spinner spinner = v.findViewById(id);
        // A count above 1 means entries beyond the placeholder have arrived.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
    }

    /** The screen's form once its state spinner is filled. */
    static View form(MainActivity main) {
        View form = screen(main).getView();
        // The state list arrives after the screen appears, so the form is returned only once it
        // can be filled.
        filled(form, R.id.state_edit);
        return form;
    }

    private static void fill(View form, boolean skanda, boolean ssl) {
        type(form, R.id.name_edit, "Mohan Das");
        type(form, R.id.phone_edit, "9400000009");
        type(form, R.id.survey_edit, "777");
        // Position 2 in both spinners is Telangana and then Warangal, sent as "2" and "4".
        choose(form, R.id.state_edit, 2);
        filled(form, R.id.city_edit);
        choose(form, R.id.city_edit, 2);
        ((CheckBox) form.findViewById(R.id.ch_scanda)).setChecked(skanda);
        ((CheckBox) form.findViewById(R.id.ch_ssl)).setChecked(ssl);
    }

    /** Presses register and waits until the sale is stored and the form cleared. */
    private void register(View form, int sent) {
        click(form.findViewById(R.id.register));
        // Waiting for the cleared name as well as the request count makes sure the form reset is
        // done before the next round reuses it.
        waitFor(() -> server.requests("salesfarmer").size() == sent && text(form, R.id.name_edit).isEmpty());
    }
}
