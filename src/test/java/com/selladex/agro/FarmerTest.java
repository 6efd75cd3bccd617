/*
 * Tests the farmer's side of the app against the backend replacement that AppTest starts for each
 * test. They drive the screens through Robolectric: the home screen with its slides, menu grid and
 * news pager, the header photo upload, the four-tab details editor, documents, news, fertilizer,
 * support, complaints, and the share, rate and about intents. Two tests call FarmerViewModel
 * directly to check its list positions and failure replies. Tests seed or change server.farmers,
 * server.news and server.complaints to decide what the app fetches, then read the same lists or
 * server.requests to see what the app sent.
 */
package com.selladex.agro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.adapters.ViewPagerFragmentAdapter;
import com.selladex.agro.farmer.FarmerEditDetails;
import com.selladex.agro.farmer.FragmentFertilizerList;
import com.selladex.agro.farmer.FragmentNewsList;
import com.selladex.agro.farmer.FragmentSupport;
import com.selladex.agro.supervisor.ActvitityAddFertilizer;
import com.selladex.agro.viewModels.FarmerViewModel;
import com.selladex.agro.viewModels.NewsViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FarmerTest extends AppTest {
    /**
     * Set by each test through login or openEdit; menu and started read it, so they work only
     * after that.
     */
    MainActivity main;

    /** Goes home and taps row i of the menu grid. */
    void menu(int i) {
        // Going home first makes the grid exist even when another screen is showing; row then lays
        // it out so the view holder for i exists.
        click(main.findViewById(R.id.menu_home));
        click(row(main.findViewById(R.id.card_view_recycler_list2), i));
    }

    Intent started() {
        // Each call consumes the queued intent, so successive calls return successive started
        // activities, or null once none are left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsSlidesMenuAndLatestNews() {
        main = login("9000000001");
        View home = screen(main).getView();
        // Four slides, each with a matching dot tab.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewPagerSlider)).getAdapter().getCount());
        assertEquals(4, ((TabLayout) home.findViewById(R.id.tab_layout_count)).getTabCount());
        RecyclerView grid = home.findViewById(R.id.card_view_recycler_list2);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("Farm management", text(row(grid, 0), R.id.tw));
        assertEquals("Help & FAQ", text(row(grid, 5), R.id.tw));
        assertTrue(((ImageView) row(grid, 5).findViewById(R.id.card_view_image)).getDrawable() != null);
        ViewPager news = home.findViewById(R.id.viewpager_news);
        // The news pages are fragments whose views appear only after the looper runs, so the title
        // is read once it exists.
        waitFor(() -> news.findViewById(R.id.tv_title) != null);
        assertEquals(3, news.getAdapter().getCount());
        assertEquals("Cotton prices rise", text(news, R.id.tv_title));

        click(row(grid, 0));
        assertEquals(FarmerEditDetails.class.getName(), started().getComponent().getClassName());
        // news added on the server, the farmer opens News, then back home the pager shows the current
        // latest news, neither stale nor doubled
        synchronized (server) {
            // A fifth item, added after login, so only a fetch made on returning home can show it.
            server.news.add(Map.of("news_id", "5", "news_title", "Seed fair in Pune", "news_desc", "Sunday", "create_date", "2026-12-17"));
        }
        click(row(grid, 1));
        assertTrue(screen(main) instanceof FragmentNewsList);
        NewsViewModel newsModel = ViewModelProviders.of(main).get(NewsViewModel.class);
        // Leaving home removed the home's observers from the NewsViewModel, because they are tied
        // to its view.
        assertFalse(newsModel.getLiveNewsModel().hasObservers()); // the home left behind observes nothing
        click(main.findViewById(R.id.menu_home));
        assertFalse(newsModel.getLiveNews().hasObservers());
        ViewPager back = screen(main).getView().findViewById(R.id.viewpager_news);
        // The server now holds five items and the pager still shows three, newest first. The new
        // item is on page 0 and the former first item has moved to page 1.
        waitFor(() -> page(back, 0) != null && "Seed fair in Pune".equals(text(page(back, 0), R.id.tv_title)));
        assertEquals(3, back.getAdapter().getCount());
        assertEquals("Cotton prices rise", text(page(back, 1), R.id.tv_title));
        // Grid rows 2 and 3 open the fertilizer list and support screens.
        menu(2);
        assertTrue(screen(main) instanceof FragmentFertilizerList);
        menu(3);
        assertTrue(screen(main) instanceof FragmentSupport);
    }

    @Test
    public void headerPhotoIsPickedUploadedAndShown() {
        server.farmers.get(0).put("photo2", ""); // no photo yet: the header keeps its placeholder
        main = login("9000000001");
        ImageView photo = ((NavigationView) main.findViewById(R.id.navigation)).getHeaderView(0).findViewById(R.id.profile_img);
        click(photo);
        pickImage(main);
        // Waits until the upload has replaced the empty photo2 on the server record.
        waitFor(() -> !"".equals(server.farmers.get(0).get("photo2")));
        assertEquals("1", server.requests("FarmerPhotoUpdate").get(0).get("Farmer_id"));
        // Picasso batches its results on a timer of the paused clock: let it run
        waitFor(() -> {
            // Each round advances the paused clock by 200 ms. The width check of 4 matches the 4×4
            // bitmap that pickImage writes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 4;
        });
    }

    /** Logs the farmer in and taps the home grid's first item: the editor opens as the app asks. */
    ActivityController<FarmerEditDetails> openEdit() {
        // Granted before the editor opens, so its location code runs without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = login("9000000001");
        menu(0);
        // The controller is returned before create, so a caller can attach observers before the
        // lifecycle runs, as the address test does.
        return Robolectric.buildActivity(FarmerEditDetails.class, started());
    }

    static View page(ViewPager pager, int i) {
        // Reads the view of the fragment that the pager adapter returns for page i; it is null
        // until the pager has built that page.
        return ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static View tab(FarmerEditDetails edit, int i) {
        // Pages as the tests use them: 0 address, 1 land, 2 bank, 3 documents.
        return page(edit.findViewById(R.id.viewpager), i);
    }

    @Test
    public void editDetailsFillsTabsAndStoresAddressLandAndBank() {
        Map<String, Object> record = server.farmers.get(0);
        ActivityController<FarmerEditDetails> opening = openEdit().create();
        int[] districtLists = new int[2]; // the address tab's lists asked for (null), and answered
        // Each load posts null when it starts and a list when it ends. With two tabs each loading
        // districts, the counts settle at equal values such as [2, 2] once every request has been
        // answered.
        ViewModelProviders.of(opening.get()).get(FarmerViewModel.class).getDistrictList().observeForever(d -> districtLists[d == null ? 0 : 1]++);
        // The rest of the lifecycle runs only after the observer is attached, so no district
        // emission is missed.
        FarmerEditDetails edit = opening.start().postCreate(null).resume().visible().get();
        View address = tab(edit, 0), land = tab(edit, 1), bank = tab(edit, 2);
        Spinner state = address.findViewById(R.id.state_edit), district = address.findViewById(R.id.distric_edit);
        Spinner landState = land.findViewById(R.id.state_edit), landDistrict = land.findViewById(R.id.distric_edit);
        // all answered: Robolectric's setSelection tells the listener at once and again at layout
        waitFor(() -> district.getSelectedItemPosition() == 1 && landDistrict.getSelectedItemPosition() == 1
                && districtLists[0] == districtLists[1]);
        assertEquals("Ramesh Patil", text(address, R.id.name_edit));
        assertEquals("Maharashtra", state.getSelectedItem());
        assertEquals("Pune", district.getSelectedItem());
        assertEquals("101", text(land, R.id.s_no_edit));
        assertEquals("SBIN0000001", text(bank, R.id.b_ifsc_edit));

        // a state picked on Address leaves the Land tab's own state and districts
        ((EditText) address.findViewById(R.id.name_edit)).setText("Ramesh K Patil");
        // Position 2 is Telangana, whose id is "2". Its districts come back as District,
        // Hyderabad, Warangal.
        state.setSelection(2, false); // told once, at layout, as on a device
        waitFor(() -> district.getCount() == 3 && "Warangal".equals(district.getItemAtPosition(2)));
        // Warangal, with id "4", is what the address save sends later.
        district.setSelection(2);
        // The Land tab keeps its own spinners: its state and district are unchanged.
        assertEquals("Maharashtra", landState.getSelectedItem());
        assertEquals("Pune", landDistrict.getSelectedItem());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.6);
        fix.setLongitude(73.9);
        // The simulated GPS fix is what button_location copies into the latitude and longitude
        // fields.
        shadowOf((LocationManager) edit.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        click(land.findViewById(R.id.button_location));
        assertEquals("18.6", text(land, R.id.lattitude_edit));
        ((EditText) land.findViewById(R.id.land_area_edit)).setText("7");
        click(land.findViewById(R.id.button_submit));
        // The land save sends the Land tab's own district id "1" (Pune), not the Address tab's
        // "4".
        waitFor(() -> "7".equals(record.get("Land_Area")));
        assertEquals("73.9", record.get("Longitude"));
        assertEquals("1", record.get("Land_District"));

        ((EditText) bank.findViewById(R.id.bank_name_edit)).setText("Canara Bank");
        click(bank.findViewById(R.id.button_submit));
        waitFor(() -> "Canara Bank".equals(record.get("Bank_Name")));

        click(address.findViewById(R.id.button_submit));
        // Telangana is sent as "2" and Warangal as "4", matching the selections made above.
        waitFor(() -> "4".equals(record.get("Farmer_District")));
        assertEquals("2", record.get("Farmer_State"));
        assertEquals("Ramesh K Patil", record.get("Farmer_name"));
        waitFor(() -> ShadowToast.showedToast("Farmer details updated successfully"));

        // reopened, each tab shows its own saved state and district
        FarmerEditDetails again = Robolectric.buildActivity(FarmerEditDetails.class, new Intent(main, FarmerEditDetails.class)).setup().get();
        Spinner saved = tab(again, 0).findViewById(R.id.distric_edit), landSaved = tab(again, 1).findViewById(R.id.distric_edit);
        // Position 0 is the placeholder, so anything above it means the saved district has been
        // selected.
        waitFor(() -> saved.getSelectedItemPosition() > 0 && landSaved.getSelectedItemPosition() > 0);
        assertEquals("Warangal", saved.getSelectedItem());
        assertEquals("Pune", landSaved.getSelectedItem());
    }

    /** Recreated, e.g. on rotation, the editor fills and saves the pages that it shows. */
    @Test
    public void recreatedEditorFillsAndSavesItsRestoredTabs() {
        ActivityController<FarmerEditDetails> editor = openEdit().setup();
        // The start-up toasts are waited for here so that toastsShownBy does not count them in
        // either of its measurements.
        waitFor(() -> text(tab(editor.get(), 2), R.id.b_ifsc_edit).length() > 0 // and the start-up replies shown
                && ShadowToast.showedToast("Token updated successfully") && ShadowToast.showedToast("Unable to reach the server"));
        // The number of toasts produced by one bank save before recreation; the baseline for the
        // second save.
        int once = toastsShownBy(() -> click(tab(editor.get(), 2).findViewById(R.id.button_submit)));
        // A value the recreated editor can show only by fetching again.
        server.farmers.get(0).put("Bank_Name", "Canara Bank");
        // Recreation replaces the activity, so the editor is read again from the controller.
        editor.recreate();
        FarmerEditDetails edit = editor.get();
        waitFor(() -> "Canara Bank".equals(text(tab(edit, 2), R.id.bank_name_edit)));
        // filled twice (the farmer held, then fetched again), a reply is still shown as often
        assertEquals(once, toastsShownBy(() -> click(tab(edit, 2).findViewById(R.id.button_submit))));
        // One bank save before recreation and one after.
        assertEquals(2, server.requests("BankDetailsUpdate").size());
    }

    @Test
    public void documentsTabOpensLinksAndUploadsSoilPhoto() {
        for (int i = 1; i <= 4; i++) {
            // The four document links the documents tab opens: photo1 to photo4.
            server.farmers.get(0).put("photo" + i, "http://docs.example/" + i);
        }
        FarmerEditDetails edit = openEdit().setup().get();
        View docs = tab(edit, 3);
        // Waits until the farmer is loaded, because the buttons open the stored links.
        waitFor(() -> text(tab(edit, 0), R.id.name_edit).length() > 0);
        int[] buttons = {R.id.button_agreement, R.id.button_profile, R.id.button_doc1, R.id.button_doc2};
        for (int i = 0; i < 4; i++) {
            click(docs.findViewById(buttons[i]));
            // Buttons and links pair in order: agreement opens photo1, profile photo2, doc1
            // photo3, doc2 photo4.
            assertEquals("http://docs.example/" + (i + 1), shadowOf(edit).getNextStartedActivity().getDataString());
        }
        click(docs.findViewById(R.id.button_upload_soil));
        pickImage(edit);
        waitFor(() -> ShadowToast.showedToast("Photo updated successfully"));
        assertEquals("1", server.requests("SoilPhotoUpdate").get(0).get("Farmer_id"));
        assertTrue(server.farmers.get(0).get("soil_photo") != null);
    }

    @Test
    public void newsListShowsAllNews() {
        main = login("9000000001");
        menu(1);
        // The list shows all four seeded items, unlike the home pager's three.
        RecyclerView rows = rows(screen(main).getView(), 4);
        assertEquals("Cotton prices rise", text(row(rows, 0), R.id.tv_title));
        assertEquals("Monsoon arrives early", text(row(rows, 3), R.id.tv_title));
    }

    @Test
    public void fertilizerScheduleAndDrawerListShowEntriesWithoutAdd() {
        main = login("9000000001");
        menu(2);
        // Two schedule rows; the first is the urea entry.
        assertEquals("Urea 50 kg per acre", text(row(rows(screen(main).getView(), 2), 0), R.id.tv_name));
        open(main, R.id.fertilizer);
        Intent intent = started();
        // The drawer passes the logged-in farmer's id to the fertilizer screen.
        assertEquals("1", intent.getStringExtra("farmerid"));
        ActvitityAddFertilizer fertilizer = Robolectric.buildActivity(ActvitityAddFertilizer.class, intent).setup().get();
        View entry = row(rows(fertilizer.findViewById(android.R.id.content), 2), 1);
        assertEquals("DAP 25 kg per acre", text(entry, R.id.tv_name));
        // For a farmer the list is read-only: the row's edit button and the add bar are hidden.
        assertEquals(View.GONE, entry.findViewById(R.id.button_edit).getVisibility());
        assertEquals(View.GONE, fertilizer.findViewById(R.id.ll_add).getVisibility());
    }

    @Test
    public void supportRefusesEmptyNoteAndSendsOne() {
        main = login("9000000001");
        menu(3);
        EditText note = screen(main).getView().findViewById(R.id.edit_note);
        click(screen(main).getView().findViewById(R.id.button_submit));
        // The empty note is marked with an error, and the tap sends nothing.
        assertEquals("Enter Your message", note.getError().toString());
        note.setText("Pump is broken");
        click(screen(main).getView().findViewById(R.id.button_submit));
        waitFor(() -> server.supportMessages.size() == 1);
        // Exactly one request, so the refused tap did not send one.
        assertEquals(1, server.requests("contectSupportmessage").size());
        assertEquals("1", server.supportMessages.get(0).get("Farmer_id"));
        // The field is cleared only after the reply arrives.
        waitFor(() -> note.getText().length() == 0);
        assertTrue(ShadowToast.showedToast("Message sent successfully"));
    }

    @Test
    public void complaintDialogRefusesEmptyAndSendsOne() {
        main = login("9000000001");
        open(main, R.id.create_complaint);
        // The complaint dialog is added as a fragment with the tag "dialog".
        View dialog = main.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        click(dialog.findViewById(R.id.button_submit));
        assertTrue(server.requests("createcomplaint").isEmpty());
        ((EditText) dialog.findViewById(R.id.edit_complaint)).setText("Seeds did not sprout");
        click(dialog.findViewById(R.id.button_submit));
        // Success dismisses the dialog, which removes the fragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertEquals("Seeds did not sprout", server.complaints.get(0).get("message"));
        assertTrue(ShadowToast.showedToast("Complaint created successfully"));
    }

    @Test
    public void complaintListShowsOwnComplaintsWithStatus() {
        // This complaint belongs to farmer 2, so the list for farmer 1 must leave it out.
        server.complaints.add(Map.of("message", "Late delivery", "farmer_id", "2", "Complaint_status", "Pending"));
        server.complaints.add(Map.of("message", "Seeds did not sprout", "farmer_id", "1", "create_at", "2026-01-02", "Complaint_status", "Resolved"));
        main = login("9000000001");
        open(main, R.id.list_complaint);
        // One row: only the complaint of farmer 1.
        View complaint = row(rows(screen(main).getView(), 1), 0);
        assertEquals("Seeds did not sprout", text(complaint, R.id.tv_des));
        assertEquals("Resolved", text(complaint, R.id.tv_status));
        assertEquals("2026-01-02", text(complaint, R.id.tv_date));
    }

    @Test
    public void shareRateAndAboutStartTheirIntents() {
        main = login("9000000001");
        open(main, R.id.share);
        // Share starts a chooser; the send intent is carried in its EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.selladex.agro"));
        open(main, R.id.rate);
        assertEquals("market://details?id=com.selladex.agro", started().getDataString());
        open(main, R.id.aboutUs);
        assertEquals("http://company.example/aboutus", started().getDataString());
    }

    @Test
    public void addressPositionsAreOffsetByThePlaceholder() {
        // Built directly, so the test reaches the model's lists with no screen involved.
        FarmerViewModel model = new FarmerViewModel(RuntimeEnvironment.getApplication());
        model.loadState();
        waitFor(() -> model.getStateList().getValue() != null);
        // A second call after the list has arrived makes no new request; the single Statedeatil
        // request checked at the end confirms this.
        model.loadState();
        assertEquals(List.of("State", "Maharashtra", "Telangana", "Tamil Nadu"), model.getStateNames());
        // Position 0 is the "State" placeholder, so position i maps to list entry i−1. Position 2
        // is Telangana, with id "2".
        assertEquals("2", model.getStateID(2));
        // Name matching ignores case; "tamil nadu" is at position 3. An unknown name such as
        // Kerala, or any district before districts are loaded, gives 0, the placeholder.
        assertEquals(3, model.getSelectedState("tamil nadu"));
        assertEquals(0, model.getSelectedState("Kerala"));
        assertEquals(0, model.getSelectedDistrict("Pune"));
        model.loadDistrict("2");
        // The names are empty while the district request is still in flight.
        assertTrue(model.getDistrictNames().isEmpty());
        waitFor(() -> model.getDistrictList().getValue() != null);
        assertEquals(List.of("District", "Hyderabad", "Warangal"), model.getDistrictNames());
        assertEquals("4", model.getDistrictID(2));
        // Warangal is found at position 2 despite the upper-case input; its id at that position is
        // "4".
        assertEquals(2, model.getSelectedDistrict("WARANGAL"));
        model.loadDistrict("9"); // no districts: the old ones are not offered
        // Waiting for the second request and for the dialog to close means the empty reply has
        // been handled.
        waitFor(() -> server.requests("Districtsdeatil").size() == 2 && !model.getShowDialog().getValue());
        assertTrue(model.getDistrictNames().isEmpty());
        assertNull(model.getDistrictList().getValue());
        assertEquals(1, server.requests("Statedeatil").size());
    }

    @Test
    public void validationMarksOnlyEmptyFields() {
        EditText name = new EditText(RuntimeEnvironment.getApplication()), mobile = new EditText(RuntimeEnvironment.getApplication());
        name.setHint("Name");
        mobile.setText("9000000001");
        // The result is false if any field is empty. The error text is "Enter " followed by the
        // field's hint, and only the empty field gets one.
        assertFalse(DialogWindow.isValidate(mobile, name));
        assertEquals("Enter Name", name.getError().toString());
        assertNull(mobile.getError());
        name.setText("Ramesh");
        assertTrue(DialogWindow.isValidate(mobile, name));
    }

    @Test
    public void farmerRepliesWithFalseStatusOrErrorOnlyShowTheirMessage() {
        FarmerViewModel model = new FarmerViewModel(RuntimeEnvironment.getApplication());
        List<String> shown = new ArrayList<>();
        model.getShowMessage().observeForever(s -> {
            if (s != null) shown.add(s);
        });
        // Unknown farmer 99, farmer 1's complaint list, which the default server holds none of,
        // and a blank complaint. Each reply has a false status and carries a message.
        model.getFarmerDetails("99");
        model.getAllComplaint("1");
        model.createCompalint("1", " ");
        waitFor(() -> shown.size() == 3);
        assertTrue(shown.containsAll(List.of("Farmer not found", "No record found", "Message is required")));
        // A failed reply shows its message and leaves the data LiveData unset.
        assertNull(model.getFarmerLiveData().getValue());
        assertNull(model.getLiveComplaintData().getValue());
        assertNull(model.getResponseModel().getValue());
        // Nothing listens on port 9, so the request fails and the connection-error message is
        // shown.
        System.setProperty("agro.server", "http://127.0.0.1:9/");
        model.getFarmerDetails("1");
        waitFor(() -> shown.size() == 4);
        assertEquals("Unable to reach the server", shown.get(3));
        // The dialog is turned off after a failure too.
        assertFalse(model.getShowDialog().getValue());
        assertNull(model.getFarmerLiveData().getValue());
    }
}
