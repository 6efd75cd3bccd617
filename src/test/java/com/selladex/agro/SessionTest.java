/*
 * Robolectric tests of the login session: each of the four user types reaching its own start
 * screen, drawer group and stored type, the login form refusing empty, unknown and unreachable
 * input, a stored login skipping the form, the logout and language drawer items, which types send
 * their token to the server, and an expiry reply that closes the app. The tests drive the app
 * through helpers inherited from AppTest, such as login, click and waitFor. They check results
 * through a server object whose recorded requests are looked up by endpoint name. Preferences come
 * from one shared PreferenceManger instance, so loops that log in several users clear its session
 * after each login.
 */
package com.selladex.agro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.farmer.FarmerHome;
import com.selladex.agro.partner.FragmentSalesList;
import com.selladex.agro.sales.FragmentSaleRegister;
import com.selladex.agro.supervisor.FarmerMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

public class SessionTest extends AppTest {

    /**
     * drawer returns the main activity's navigation view, and label reads the header's subheading,
     * which the first test expects to name the user type.
     */
    private static NavigationView drawer(MainActivity main) {
        return main.findViewById(R.id.navigation);
    }

    private static String label(MainActivity main) {
        return ((TextView) drawer(main).getHeaderView(0).findViewById(R.id.tv_subheading)).getText().toString();
    }

    @Test
    public void eachTypeLogsInToItsOwnShell() {
        // The five arrays are parallel and indexed by type from 0 to 3. For example, index 1 logs
        // in with 9100000001 and expects FarmerMap as the start fragment, only the supervisor
        // group visible, the "Supervisor" label, the name Vijay Kumar and a stored type of 1.
        String[] mobiles = {"9000000001", "9100000001", "9200000001", "9300000001"};
        Class<?>[] starts = {FarmerHome.class, FarmerMap.class, FragmentSaleRegister.class, FragmentSalesList.class};
        int[] groups = {R.id.group_farmer, R.id.group_supervisor, R.id.group_sales, R.id.group_subadmin};
        String[] labels = {"Farmer (किसान)", "Supervisor (पर्यवेक्षक)", "Executive (कार्यकारी )", "Sub Admin (उप व्यवस्थापक )"};
        String[] names = {"Ramesh Patil", "Vijay Kumar", "Rahul Jain", "Arjun Mehta"};
        for (int type = 0; type < 4; type++) {
            MainActivity main = login(mobiles[type]);
            Fragment start = main.getSupportFragmentManager().findFragmentById(R.id.flayout);
            assertEquals(starts[type], start.getClass());
            assertEquals(labels[type], label(main));
            assertEquals(names[type], ((TextView) drawer(main).getHeaderView(0).findViewById(R.id.tv_username)).getText().toString());
            for (int group : groups) {
                // Each group is probed through one item it holds (profile, schedule, register or
                // admin list); only the probe of the logged-in type's own group may be visible,
                // and the other three must be hidden.
                assertEquals(group == groups[type], drawer(main).getMenu().findItem(group == R.id.group_farmer ? R.id.menu_farmer_profile
                        : group == R.id.group_supervisor ? R.id.schedule_mangmnt : group == R.id.group_sales ? R.id.register : R.id.admin_list).isVisible());
            }
            assertEquals(type, PreferenceManger.getPreferenceManger().getInt("type"));
            // Clearing the session ends this pass's login, so the next pass logs in as a different
            // type.
            PreferenceManger.getPreferenceManger().clearSession();
        }
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAnUnknownNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.email_editText);
        // With the field empty, the click sets an error built from the field's own hint, and no
        // u_signin request reaches the server.
        click(login.findViewById(R.id.login_button));
        assertEquals("Enter " + mobile.getHint(), mobile.getError().toString());
        assertTrue(server.requests("u_signin").isEmpty());

        // A well-formed but unregistered number gets the server's refusal as a toast; the activity
        // starts nothing, stays open and leaves ISLOGIN false.
        mobile.setText("9999999999");
        click(login.findViewById(R.id.login_button));
        waitFor(() -> ShadowToast.showedToast("Mobile number is not registered"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(PreferenceManger.getPreferenceManger().getBoolean(PrefKeys.ISLOGIN));

        System.setProperty("agro.server", "http://127.0.0.1:9/"); // a login that cannot be sent says so
        click(login.findViewById(R.id.login_button));
        waitFor(() -> ShadowToast.showedToast("Unable to reach the server"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aStoredLoginOpensMainDirectly() {
        // Once a login is stored, a freshly created LoginActivity starts MainActivity at once and
        // finishes itself without showing the form.
        login("9100000001");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        MainActivity main = login("9200000001");
        // The logout item is handled as if tapped in the drawer: ISLOGIN becomes false, USERID is
        // removed, LoginActivity is started and main finishes.
        main.onNavigationItemSelected(drawer(main).getMenu().findItem(R.id.logout));
        assertFalse(PreferenceManger.getPreferenceManger().getBoolean(PrefKeys.ISLOGIN));
        assertNull(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLanguageItemRestartsMainInThatLanguage() {
        MainActivity main = login("9000000001");
        // The Hindi item stores "hi" as the language and restarts main; the started intent is
        // built into a new activity, whose drawer title must equal that activity's own
        // menu_profile string.
        main.onNavigationItemSelected(drawer(main).getMenu().findItem(R.id.hindi));
        assertEquals("hi", PreferenceManger.getPreferenceManger().getString(PrefKeys.LANGUAGE));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        MainActivity hindi = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        String hindiProfile = hindi.getString(R.string.menu_profile);
        assertEquals(hindiProfile, drawer(hindi).getMenu().findItem(R.id.menu_farmer_profile).getTitle().toString());
        // Choosing English afterwards on the old activity must make its menu_profile text differ
        // from the Hindi one read above.
        main.onNavigationItemSelected(drawer(main).getMenu().findItem(R.id.english));
        assertFalse(hindiProfile.equals(main.getString(R.string.menu_profile)));
    }

    @Test
    public void theTokenReachesTheServerForFarmersSalesAndSubAdminsOnly() {
        // Logs in once as each type, from farmer to sub admin, and clears the session between
        // logins.
        for (String mobile : new String[]{"9000000001", "9100000001", "9200000001", "9300000001"}) {
            login(mobile);
            PreferenceManger.getPreferenceManger().clearSession();
        }
        // The supervisor number 9100000001 has no token endpoint here; the wait lasts until each
        // of the three other endpoints has received exactly one request.
        waitFor(() -> server.requests("channelpartnerfcmUpdate").size() == 1 && server.requests("FarmerfcmUpdate").size() == 1
                && server.requests("SalesfcmUpdate").size() == 1);
        // Each id is "1" because each login is the first user of its own type.
        assertEquals("1", server.requests("FarmerfcmUpdate").get(0).get("Farmer_id"));
        assertEquals("1", server.requests("SalesfcmUpdate").get(0).get("sales_id"));
        assertEquals("1", server.requests("channelpartnerfcmUpdate").get(0).get("subadmin_id"));
        // The total of 3 is checked again after the assertions, so a second token request arriving
        // late from any type would fail here.
        assertEquals(3, server.requests("FarmerfcmUpdate").size() + server.requests("SalesfcmUpdate").size()
                + server.requests("channelpartnerfcmUpdate").size());
    }

    @Test
    public void anExpiredReplyShowsADialogThatClosesTheApp() throws Exception {
        // An HTTP proxy on this machine that answers every request with "1", as the expiry check's
        // server does when the app has expired.
        HttpServer expired = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request gets status 200 and a one-byte body, the character '1'. Port 0 lets the
        // system pick a free port, which is then read back for the proxy setting.
        expired.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write('1');
            exchange.close();
        });
        expired.start();
        // Points Java's standard http.proxyPort property at this server's port, so HTTP sent
        // through the proxy settings gets the expiry reply.
        System.setProperty("http.proxyPort", String.valueOf(expired.getAddress().getPort()));
        try {
            MainActivity main = login("9100000001");
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The dialog cannot be cancelled, so its positive button is the only way out, and
            // pressing it finishes main.
            assertFalse(shadowOf(dialog).isCancelable());
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(main.isFinishing());
        } finally {
            // Runs even if an assertion fails: it moves the proxy port back to 9 and stops the
            // server, so later tests do not receive the expiry reply.
            System.setProperty("http.proxyPort", "9");
            expired.stop(0);
        }
    }
}
