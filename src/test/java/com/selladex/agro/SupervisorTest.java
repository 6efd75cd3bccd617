/*
 * Tests of the supervisor's screens for user 9100000001: the farmer map, farmer rows that call,
 * add fertilizer or open details storing a location and soil photo, the search, fertilizer
 * entries, messages with the admin and with a farmer, call history comments, visit scheduling,
 * refusals of empty input, and refusals from the server. dialog and send find a dialog fragment by
 * its tag and fill it in. search returns the toolbar's search view. stored reads one value from a
 * server table, giving null while the row is absent so that waitFor can poll it.
 */
package com.selladex.agro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.farmer.FarmerDetailsFragment;
import com.selladex.agro.supervisor.ActvitityAddFertilizer;
import com.selladex.agro.supervisor.FarmerMap;
import com.selladex.agro.supervisor.FragmentMessageList;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SupervisorTest extends AppTest {

    /** The view of the dialog shown under the tag. */
    static View dialog(FragmentManager fm, String tag) {
        // Polls until a fragment with the tag has been added, then returns its view; send and
        // several tests rely on this before typing.
        waitFor(() -> fm.findFragmentByTag(tag) != null);
        return fm.findFragmentByTag(tag).getView();
    }

    static void send(FragmentManager fm, String tag, String title, String message) {
        View dialog = dialog(fm, tag);
        type(dialog, R.id.edit_title, title);
        type(dialog, R.id.edit_message, message);
        click(dialog.findViewById(R.id.button_submit));
    }

    static SearchView search(MainActivity main) {
        // The search view is the action view of the toolbar menu's search item.
        return (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.app_bar_search).getActionView();
    }

    Object stored(List<Map<String, Object>> table, int i, String key) {
        // Reads under the server object's monitor, the same lock the last test takes when it
        // removes a farmer.
        synchronized (server) {
            return table.size() > i ? table.get(i).get(key) : null;
        }
    }

    @Test
    public void mapFromTheFabShowsFarmersWithCoordinatesAndATapOpensOne() {
        MainActivity main = login("9100000001");
        assertTrue(screen(main) instanceof FarmerMap);
        // Opens call history first and returns to the map through the floating button, so the map
        // is tested as reached from the fab rather than as the start screen.
        open(main, R.id.menu_call);
        click(main.findViewById(R.id.fab));
        waitFor(() -> screen(main) instanceof FarmerMap && screen(main).getView() != null);
        MapView map = screen(main).getView().findViewById(R.id.mapView);
        waitFor(() -> map.getOverlays().stream().anyMatch(o -> o instanceof Marker));
        List<Marker> markers = map.getOverlays().stream().filter(o -> o instanceof Marker)
                .map(o -> (Marker) o).collect(Collectors.toList());
        // Of the three farmers, only two get markers: the first at latitude 18.52, the second at
        // longitude 79.59.
        assertEquals(2, markers.size()); // Anita Devi has no coordinates
        assertEquals(18.52, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(79.59, markers.get(1).getPosition().getLongitude(), 1e-9);

        // Measuring, laying out and drawing at 1080 by 1920 gives the map a size, so its
        // projection can turn the marker's position into pixel coordinates.
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 1080, 1920);
        map.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        android.graphics.Point p = map.getProjection().toPixels(markers.get(1).getPosition(), null);
        long now = SystemClock.uptimeMillis();
        // A confirmed single tap 10 pixels above the second marker's point opens that farmer's
        // details, Suresh Rao.
        map.getOverlayManager().onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y - 10, 0), map);
        waitFor(() -> screen(main) instanceof FarmerDetailsFragment);
        assertEquals("Suresh Rao", text(screen(main).getView(), R.id.tv_name));
    }

    @Test
    public void farmerRowsCallAddAndOpenDetailsThatStoreLocationAndSoilPhoto() {
        // Fine location is granted and a GPS fix at 19.07, 72.87 is simulated, so the details'
        // location button has a fix to send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = login("9100000001");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.07);
        fix.setLongitude(72.87);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        open(main, R.id.lead);
        View row = row(rows(main, 3), 1);
        assertEquals("Suresh Rao", text(row, R.id.tv_name));

        // The call button records a call for farmer 2 by supervisor 1, then starts a dial intent
        // for tel:9000000002.
        click(row.findViewById(R.id.button_call));
        waitFor(() -> stored(server.calls, 0, "Farmer_id") != null);
        assertEquals("2", stored(server.calls, 0, "Farmer_id"));
        assertEquals("1", stored(server.calls, 0, "supervisor_id"));
        assertEquals("tel:9000000002", shadowOf(main).getNextStartedActivity().getDataString());
        // The add button starts ActvitityAddFertilizer, carrying the row's farmer id "2" as the
        // farmerid extra.
        click(row.findViewById(R.id.button_add));
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(ActvitityAddFertilizer.class.getName(), add.getComponent().getClassName());
        assertEquals("2", add.getStringExtra("farmerid"));

        click(row);
        waitFor(() -> screen(main) instanceof FarmerDetailsFragment);
        // no earlier reply's message is still to come and counted with the next one
        waitFor(() -> ShadowToast.showedToast("Call history added") && ShadowToast.showedToast("Unable to reach the server"));
        // toastsShownBy returns how many toasts the click produced. That count is kept as once and
        // compared when the details are opened a second time.
        int once = toastsShownBy(() -> click(screen(main).getView().findViewById(R.id.button_location)));
        // The second farmer, at index 1, stores the fix as strings, "72.87" and "19.07".
        waitFor(() -> "72.87".equals(stored(server.farmers, 1, "Longitude")));
        assertEquals("19.07", stored(server.farmers, 1, "Latitude"));
        click(screen(main).getView().findViewById(R.id.button_upload_soil));
        // pickImage answers the image request started by the soil button; a soil_photo value
        // appearing on farmer 2 shows the upload arrived.
        pickImage(main);
        waitFor(() -> stored(server.farmers, 1, "soil_photo") != null);
        // opened again, the details show a reply's message as often as the first time
        main.onBackPressed();
        click(row(rows(main, 3), 1));
        waitFor(() -> screen(main) instanceof FarmerDetailsFragment);
        assertEquals(once, toastsShownBy(() -> click(screen(main).getView().findViewById(R.id.button_location))));
    }

    @Test
    public void searchListsFarmersFoundByName() {
        MainActivity main = login("9100000001");
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.app_bar_search).isVisible());
        // Submitting "ram" sends searchfarmer with supervisor_id "1" and name "ram"; the list then
        // shows one row, Ramesh Patil.
        search(main).setQuery("ram", true);
        assertEquals("Ramesh Patil", text(row(rows(main, 1), 0), R.id.tv_name));
        assertEquals("1", server.requests("searchfarmer").get(0).get("supervisor_id"));
        assertEquals("ram", server.requests("searchfarmer").get(0).get("name"));
    }

    @Test
    public void fertilizerEntriesAreListedAddedAndChanged() {
        MainActivity main = login("9100000001");
        // The fertilizer activity is built directly with farmerid "1", and its content view serves
        // as the root for the row and field lookups.
        View root = Robolectric.buildActivity(ActvitityAddFertilizer.class,
                new Intent(main, ActvitityAddFertilizer.class).putExtra("farmerid", "1")).setup().get()
                .findViewById(android.R.id.content);
        // Two entries are seeded, so the added entry becomes the third row and the third stored
        // fertilizer, carrying the farmer's and the supervisor's ids.
        assertEquals("Urea 50 kg per acre", text(row(rows(root, 2), 0), R.id.tv_des));
        type(root, R.id.edit_desc, "Potash 10 kg per acre");
        click(root.findViewById(R.id.button_submit));
        assertEquals("Potash 10 kg per acre", text(row(rows(root, 3), 2), R.id.tv_des));
        assertEquals("1", stored(server.fertilizers, 2, "Farmer_id"));
        assertEquals("1", stored(server.fertilizers, 2, "supervisor_id"));

        // Edit on the first row reuses the same description field and submit button. The entry is
        // changed in place: three rows remain, and fertilizer 0 gets the new text.
        click(row(rows(root, 3), 0).findViewById(R.id.button_edit));
        type(root, R.id.edit_desc, "Urea 40 kg per acre");
        click(root.findViewById(R.id.button_submit));
        waitFor(() -> text(row(rows(root, 3), 0), R.id.tv_des).equals("Urea 40 kg per acre"));
        assertEquals("Urea 40 kg per acre", stored(server.fertilizers, 0, "fertilizer_desc"));
    }

    @Test
    public void messagesWithAdminAndWithAFarmerAreListedAndSent() {
        MainActivity main = login("9100000001");
        open(main, R.id.menu_messages);
        // The supervisor channel lists one message.
        assertEquals("Welcome to the supervisor channel", text(row(rows(main, 1), 0), R.id.tv_message));
        open(main, R.id.menu_admin_messages);
        // The admin message goes in through the dialog tagged "comment" and is stored as message
        // index 3, after the three seeded ones, under the channel "supervisor".
        send(main.getSupportFragmentManager(), "comment", "Seeds", "Need more seeds");
        waitFor(() -> stored(server.messages, 3, "title") != null);
        assertEquals("Seeds", stored(server.messages, 3, "title"));
        assertEquals("Need more seeds", stored(server.messages, 3, "message"));
        assertEquals("supervisor", stored(server.messages, 3, "channel"));

        open(main, R.id.lead);
        // The message button on Suresh Rao's row opens FragmentMessageList. Its send button shows
        // the "message" dialog in that fragment's child manager. The sent message becomes the
        // list's only row and is stored at index 4 with Farmer_id "2".
        click(row(rows(main, 3), 1).findViewById(R.id.button_message));
        waitFor(() -> screen(main) instanceof FragmentMessageList);
        click(screen(main).getView().findViewById(R.id.button_send));
        send(screen(main).getChildFragmentManager(), "message", "Visit", "Coming tomorrow");
        assertEquals("Coming tomorrow", text(row(rows(main, 1), 0), R.id.tv_message));
        assertEquals("Visit", stored(server.messages, 4, "title"));
        assertEquals("2", stored(server.messages, 4, "Farmer_id"));
    }

    @Test
    public void callHistoryListsCallsAndStoresAComment() {
        MainActivity main = login("9100000001");
        open(main, R.id.lead);
        // Calling the third farmer, Anita Devi, creates the only row in call history.
        click(row(rows(main, 3), 2).findViewById(R.id.button_call));
        waitFor(() -> stored(server.calls, 0, "Farmer_id") != null);
        open(main, R.id.menu_call);
        View row = row(rows(main, 1), 0);
        assertEquals("Anita Devi", text(row, R.id.tv_name));
        click(row.findViewById(R.id.button_comment));
        // The comment dialog is a plain dialog with no fragment tag, so it is found as the latest
        // shown dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        type(dialog, R.id.edit_note, "Will buy seeds");
        click(dialog.findViewById(R.id.button_submit));
        waitFor(() -> text(row(rows(main, 1), 0), R.id.tv_comment).equals("Will buy seeds"));
        assertEquals("Will buy seeds", stored(server.calls, 0, "comment"));
    }

    @Test
    public void visitCommentRecordsTheVisitAndTheRowThenShowsVisited() {
        MainActivity main = login("9100000001");
        open(main, R.id.schedule_mangmnt);
        // The first scheduled visit is already done, so its button reads "Visited" and is
        // disabled; the second can still be visited.
        Button done = row(rows(main, 2), 0).findViewById(R.id.button_note);
        Button visit = row(rows(main, 2), 1).findViewById(R.id.button_note);
        assertEquals("Visited", done.getText().toString());
        assertFalse(done.isEnabled());
        assertEquals("Visit", visit.getText().toString());
        assertTrue(visit.isEnabled());

        click(visit);
        View dialog = dialog(main.getSupportFragmentManager(), "comment");
        type(dialog, R.id.edit_note, "Crop looks healthy");
        click(dialog.findViewById(R.id.button_submit));
        // After the comment is accepted, the second row's button turns disabled and reads
        // "Visited". The server stores schedule_status as the integer 1, not a string.
        waitFor(() -> !row(rows(main, 2), 1).findViewById(R.id.button_note).isEnabled());
        assertEquals("Visited", ((Button) row(rows(main, 2), 1).findViewById(R.id.button_note)).getText().toString());
        assertEquals(1, stored(server.schedules, 1, "schedule_status"));
        assertEquals("Crop looks healthy", stored(server.schedules, 1, "comment"));
    }

    @Test
    public void emptyInputsAndAMissingFixAreRefusedAndSendNothing() {
        MapBaseFragment.cLocation = null; // static: a fix of an earlier test would survive
        MainActivity main = login("9100000001");
        FragmentManager fm = main.getSupportFragmentManager();
        // An empty query is submitted; the loop at the end checks that it sent no searchfarmer
        // request.
        search(main).setQuery("", true);
        open(main, R.id.menu_admin_messages);
        // A message without text is refused with an error. The dialog is then dismissed, so the
        // next "comment" dialog found by tag is the visit comment's.
        send(fm, "comment", "Seeds", "");
        assertEquals("Enter Message", error(dialog(fm, "comment"), R.id.edit_message));
        ((DialogFragment) fm.findFragmentByTag("comment")).dismiss();

        open(main, R.id.schedule_mangmnt);
        click(row(rows(main, 2), 1).findViewById(R.id.button_note));
        // Submitting the visit comment empty gives the field error "Enter Comment".
        click(dialog(fm, "comment").findViewById(R.id.button_submit));
        assertEquals("Enter Comment", error(dialog(fm, "comment"), R.id.edit_note));

        open(main, R.id.lead);
        click(row(rows(main, 3), 0));
        waitFor(() -> screen(main) instanceof FarmerDetailsFragment);
        // With the static fix cleared above, the location button only shows a toast and sends no
        // updateLocation request.
        click(screen(main).getView().findViewById(R.id.button_location));
        assertTrue(ShadowToast.showedToast("Unable to fetch location"));
        // The lists above came back from the server after the refusals.
        for (String endpoint : new String[]{"searchfarmer", "supervisormessageadmin", "Schedulecalendervisit", "updateLocation"}) {
            assertEquals(endpoint, 0, server.requests(endpoint).size());
        }
    }

    @Test
    public void refusedRepliesShowTheServerMessageAndChangeNothing() {
        MainActivity main = login("9100000002"); // no visits planned
        open(main, R.id.schedule_mangmnt);
        waitFor(() -> ShadowToast.showedToast("No record found"));
        // With no visits, the server's "No record found" is shown as a toast and the list is given
        // no adapter.
        assertEquals(null, ((RecyclerView) screen(main).getView().findViewById(R.id.recyclerView)).getAdapter());

        open(main, R.id.lead);
        click(row(rows(main, 3), 1).findViewById(R.id.button_message));
        waitFor(() -> screen(main) instanceof FragmentMessageList);
        // Removing farmer 2 from the server under its lock makes the next message to him come back
        // refused as "Farmer not found".
        synchronized (server) {
            server.farmers.remove(1);
        }
        click(screen(main).getView().findViewById(R.id.button_send));
        send(screen(main).getChildFragmentManager(), "message", "Visit", "Coming tomorrow");
        waitFor(() -> ShadowToast.showedToast("Farmer not found"));
        // After the refusal, the dialog stays added with its text, and no message is stored at
        // index 3.
        assertTrue(screen(main).getChildFragmentManager().findFragmentByTag("message").isAdded());
        assertEquals(null, stored(server.messages, 3, "title"));
    }
}
