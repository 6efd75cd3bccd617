/*
 * Tests of the sub admin, logged in with 9300000001: the list of executives with their totals,
 * opening an executive's sales and one sale's bill, adding an executive who can then log in,
 * messages with the admin, and the add form's refusals. The form helpers start, form, choose and
 * filled are shared with SalesTest. The other helpers come from AppTest. Results are checked
 * against the server's stored sales table and its request log by endpoint.
 */
package com.selladex.agro;

import static com.selladex.agro.SalesTest.choose;
import static com.selladex.agro.SalesTest.filled;
import static com.selladex.agro.SalesTest.form;
import static com.selladex.agro.SalesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.navigation.NavigationView;
import com.selladex.agro.partner.FragmentSalesList;
import com.selladex.agro.viewModels.ChannelViewModel;
import com.selladex.agro.viewModels.SalesViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The sub admin's jobs and the add form's rules. */
public class SubAdminTest extends AppTest {

    @Test
    public void subAdminSeesExecutivesWithTotalsAndOpensTheirSales() {
        MainActivity main = start("9300000001");
        // The first of two rows is Rahul Jain, with 2 sales in total, 1 accepted and 1500
        // collected.
        View rahul = row(rows(main, 2), 0);
        assertEquals("Rahul Jain", text(rahul, R.id.f_name));
        assertEquals("2", text(rahul, R.id.total));
        assertEquals("1", text(rahul, R.id.accepted));
        assertEquals("1500", text(rahul, R.id.collected));
        // a row tapped while the list is being refreshed has no position: nothing opens
        SalesViewModel model = ViewModelProviders.of(main).get(SalesViewModel.class);
        // Setting the live data to its current value makes its observers redraw the list. The tap
        // on the old row view must then leave the screen on FragmentSalesList.
        model.getSalesListLiveData().setValue(model.getSalesListLiveData().getValue());
        click(rahul);
        assertTrue(screen(main) instanceof FragmentSalesList);
        // A row taken from the redrawn list opens that executive's sales. The list it replaced
        // must have removed its observer from SalesViewModel's live data.
        click(row(rows(main, 2), 0));
        assertFalse(model.getSalesListLiveData().hasObservers()); // the list left behind observes nothing
        View farmer = row(rows(main, 2), 0);
        assertEquals("Ganesh More", text(farmer, R.id.tv_name));
        // Tapping the farmer's sale opens its details, which show the bill number B-11.
        click(farmer);
        assertEquals("B-11", text(screen(main).getView(), R.id.tv_bill));
        System.setProperty("agro.server", "http://127.0.0.1:9/"); // a list that cannot be fetched says so
        // The list is reopened with the server address pointed at a closed port, and the toast
        // shown last must report the failure.
        toastsShownBy(() -> open(main, R.id.admin_list));
        assertEquals("Unable to reach the server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subAdminAddsExecutiveWhoCanLogIn() {
        MainActivity main = start("9300000001");
        open(main, R.id.menu_add_sales);
        View form = form(main);
        type(form, R.id.name_edit, "Nikhil Joshi");
        type(form, R.id.phone_edit, "9200000009");
        // The state and the district are picked by position in their lists, and filled is called
        // on the district field between the two picks. The server receives "2" and "3" as the
        // values for these fields.
        choose(form, R.id.state_edit, 2);
        filled(form, R.id.distric_edit);
        choose(form, R.id.distric_edit, 1);
        click(form.findViewById(R.id.button_submit));
        // The name field emptying is the sign that the server accepted the new executive.
        waitFor(() -> text(form, R.id.name_edit).isEmpty());
        // left for the messages and back, the form keeps what was typed: the old reply clears nothing
        type(form, R.id.name_edit, "Ravi");
        open(main, R.id.menu_channel_admin_messages);
        main.onBackPressed();
        assertEquals("Ravi", text(form(main), R.id.name_edit));
        // The new executive is stored at index 3, after the three seeded sales users, with
        // channelpartner "1", the sub admin's own id.
        Map<String, Object> added = server.sales.get(3);
        assertEquals("1", added.get("channelpartner"));
        assertEquals("Nikhil Joshi", added.get("sales_name"));
        assertEquals("9200000009", added.get("sales_phone"));
        assertEquals("2", added.get("sales_state"));
        assertEquals("3", added.get("sales_dist"));
        open(main, R.id.admin_list);
        // Once the list screen replaces the add form, ChannelViewModel's message live data must
        // have no observers left.
        assertFalse(ViewModelProviders.of(main).get(ChannelViewModel.class).getShowMessage().hasObservers());
        // The list now has three rows, and the new executive is the third one, with no sales and
        // nothing collected.
        View row = row(rows(main, 3), 2);
        assertEquals("Nikhil Joshi", text(row, R.id.f_name));
        assertEquals("0", text(row, R.id.total));
        assertEquals("0", text(row, R.id.collected));
        // Logs out and then logs in with the new number; the header showing his name proves that
        // the added executive can sign in.
        open(main, R.id.logout);
        MainActivity executive = login("9200000009");
        View header = ((NavigationView) executive.findViewById(R.id.navigation)).getHeaderView(0);
        assertEquals("Nikhil Joshi", text(header, R.id.tv_username));
    }

    @Test
    public void subAdminMessagesAdmin() {
        SalesTest.messagesWithAdmin(server, "9300000001", R.id.menu_channel_admin_messages, "channel", "Channelmessageadmin");
    }

    @Test
    public void addExecutiveFormRefusesIncompleteOrTakenEntries() {
        MainActivity main = start("9300000001");
        open(main, R.id.menu_add_sales);
        View form = form(main);
        View submit = form.findViewById(R.id.button_submit);
        // An empty submit marks both text fields with errors. After that, the state and the
        // district are checked one at a time, each with its own toast and each only once the
        // fields before it are filled.
        click(submit);
        assertEquals("Enter Name", error(form, R.id.name_edit));
        assertEquals("Enter Mobile number", error(form, R.id.phone_edit));
        type(form, R.id.name_edit, "Nikhil Joshi");
        // 9000000001 is the farmer's number in these tests, so the server must refuse it even
        // though every field passes the form's checks.
        type(form, R.id.phone_edit, "9000000001");
        click(submit);
        assertTrue(ShadowToast.showedToast("Select state"));
        choose(form, R.id.state_edit, 1);
        filled(form, R.id.distric_edit);
        click(submit);
        assertTrue(ShadowToast.showedToast("Select District"));
        choose(form, R.id.distric_edit, 1);
        click(submit);
        // The number is taken: the server refuses, the refusal is shown and the form is kept.
        waitFor(() -> ShadowToast.showedToast("Mobile number already registered"));
        assertEquals("Nikhil Joshi", text(form, R.id.name_edit));
        // Exactly one SalesAdd request was sent, and server.sales still holds its three seeded
        // entries.
        assertEquals(1, server.requests("SalesAdd").size());
        assertEquals(3, server.sales.size());
    }
}
