/*
 * Drives the referred-captains screen end to end against the test server. Captains are seeded on
 * the server, then the screen is launched with a date range and a status index. The test follows
 * paging, search, the filter sheet, the e-mailed report and the opening of one captain. Each step
 * awaits the screen's asynchronous loads before it asserts on the two lists, which hold the same
 * captains side by side: rvClub shows names and numbers, and rvStatus shows each captain's
 * onboarding checks. The other tests bind the status adapter directly, point the app at an
 * unreachable server, and launch the screen without extras.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bike.rapido.obelus.referralApp.Activities.CaptainDetails;
import bike.rapido.obelus.referralApp.Adapters.CaptainStatusAdapter;
import bike.rapido.obelus.referralApp.filters.ReferralFilterSheet;
import bike.rapido.obelus.referralApp.retrofit.ServerConfig;
import bike.rapido.obelus.referralApp.retrofit.response.ApiResponse;
import bike.rapido.obelus.referralApp.retrofit.response.CaptainSummary;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import partnermanager.PartnerManagerServer;

/**
 * Job 5: the list of referred captains with their statuses, search, filters and the e-mailed
 * report.
 */
public class CaptainsListTest extends AppTestCase {

    /**
     * Gives the epoch millis of a day in the seeded month at 09:00 local time. clear() zeroes the
     * seconds and milliseconds, so the same day always gives the same value, and the start and end
     * extras are compared against the referral times built here.
     */
    private static long march(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, day, 9, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Looks up one of the screen's two lists by id, so the lambdas below stay short.
     */
    private static RecyclerView list(CaptainDetails screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void activationsInARangePageSearchFilterReportAndOpen() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        PartnerManagerServer.Captain first = null;
        // Seeds twelve activated captains, one per day. Day 12 gets the other prefix, so its
        // number is "9945000022", while day 1 gives "9845000011". That leaves 11 of the 12
        // matching the "9845" search below.
        for (int day = 1; day <= 12; day++) {
            PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, (day == 12 ? "99450000" : "98450000") + (10 + day), "Captain" + day, march(day));
            captain.status = "activated";
            // A profile-picture link is what turns the row's iv_pp check green. No licence status
            // is set, so iv_dl stays red.
            captain.links.put("profilePic", "http://localhost/files/p.jpg");
            first = first == null ? captain : first;
        }
        // Adds a captain left unactivated inside the range, found later only through the
        // Incomplete filter, and one activated five days after the range end, which no list or
        // report may count.
        server.referCaptain(manager.referralCode, newMobile(), "Pending", march(5));
        server.referCaptain(manager.referralCode, newMobile(), "April", march(31) + TimeUnit.DAYS.toMillis(5)).status = "activated";

        // The "index" extra of 2 is the one the home screen's activations card sends. It starts
        // the screen with the activated status selected, as the filter sheet confirms below.
        Intent intent = new Intent(app, CaptainDetails.class)
                .putExtra("response", new ApiResponse())
                .putExtra("index", 2)
                .putExtra("startDate", march(1))
                .putExtra("endDate", march(31));
        CaptainDetails screen = launch(CaptainDetails.class, intent);
        // The first page holds ten captains, so the twelve seeded activations need a second page.
        await("page 1", () -> list(screen, R.id.rvClub).getAdapter() != null && list(screen, R.id.rvClub).getAdapter().getItemCount() == 10);
        assertEquals("Captains: 10", text(screen, R.id.tv_captain_count));
        RecyclerView statuses = list(screen, R.id.rvStatus);
        // Lets the status list lay out its rows so that findViewByPosition returns a view.
        ShadowLooper.idleMainLooper();
        View row = statuses.getLayoutManager().findViewByPosition(0);
        assertEquals(R.drawable.ic_check_green_24dp, shadowOf(((ImageView) row.findViewById(R.id.iv_activated)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_check_green_24dp, shadowOf(((ImageView) row.findViewById(R.id.iv_pp)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_clear_red_24dp, shadowOf(((ImageView) row.findViewById(R.id.iv_dl)).getDrawable()).getCreatedFromResId());

        // A search typed before the next page loads still holds once that page has come in.
        click(screen.findViewById(R.id.iv_search));
        ((EditText) screen.findViewById(R.id.et_search)).setText("9845");
        // Scrolling far past the end is what asks for the next page. Idling the looper for two
        // seconds lets the smooth scroll run to completion.
        list(screen, R.id.rvClub).smoothScrollBy(0, 5000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The count now reports all 12 loaded captains, while both lists show only the 11 that
        // match the search. So the search is applied again to the page that arrived after it was
        // typed.
        await("page 2, searched", () -> "Captains: 12".equals(text(screen, R.id.tv_captain_count))
                && list(screen, R.id.rvClub).getAdapter().getItemCount() == 11
                && list(screen, R.id.rvStatus).getAdapter().getItemCount() == 11);
        // Pages are counted from zero, so 1 means the second page has loaded and no third one was
        // requested.
        assertEquals(1, screen.getPage());
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        // Clearing the search brings back all twelve loaded captains without another request.
        await("every captain", () -> list(screen, R.id.rvClub).getAdapter().getItemCount() == 12);

        shadowOf(screen).clickMenuItem(R.id.menu_captain_details_sort);
        ShadowLooper.idleMainLooper();
        // The sheet is taken as the only fragment the screen holds once the menu item has opened
        // it.
        Fragment sheet = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof ReferralFilterSheet);
        RecyclerView filters = sheet.requireView().findViewById(R.id.rv_filters);
        // In the filter list, position 0 is Incomplete and position 2 is the activated status that
        // index 2 preselected.
        CheckBox incomplete = filters.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_filter);
        CheckBox activated = filters.getLayoutManager().findViewByPosition(2).findViewById(R.id.cb_filter);
        assertEquals("Incomplete", incomplete.getText().toString());
        assertTrue(activated.isChecked());
        // Unchecking activated and checking Incomplete before Apply must reset paging to the first
        // page and send only "incomplete". That leaves the one pending captain.
        click(activated);
        click(incomplete);
        click(sheet.requireView().findViewById(R.id.b_apply));
        assertEquals(0, screen.getPage());
        assertEquals("incomplete", screen.getStatuses());
        await("the filtered list", () -> list(screen, R.id.rvClub).getAdapter().getItemCount() == 1
                && "Pending".equals(((TextView) list(screen, R.id.rvClub).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.captainNametv)).getText().toString()));

        shadowOf(screen).clickMenuItem(R.id.menu_download);
        await("the report toast", () -> "The report has been sent to your e-mail".equals(latestToast()));
        // The report counts 13: the twelve activations plus the pending captain, whatever the
        // status filter. It leaves out the captain referred after the range end.
        assertEquals("asha@fleet.example: 13 captains referred from 2026-03-01 to 2026-03-31", server.reports().get(server.reports().size() - 1));

        // Tapping the row must open CaptainDetailsActivity with the id of the captain whose number
        // the row shows, looked up on the server by that number.
        click(list(screen, R.id.rvClub).getLayoutManager().findViewByPosition(0).findViewById(R.id.captain_detail_row));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptainDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(server.captainByMobile(((TextView) list(screen, R.id.rvClub).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.captainMobileNumber)).getText().toString()).id, details.getStringExtra("captainId"));
    }

    @Test
    public void aRecycledStatusRowShowsOnlyItsOwnCaptainsValues() throws Exception {
        signedInManager("Asha", "asha@fleet.example");
        CaptainDetails screen = launch(CaptainDetails.class, new Intent(app, CaptainDetails.class)
                .putExtra("response", new ApiResponse()).putExtra("index", 2));
        Gson gson = new Gson();
        // The summaries are parsed from JSON, so any field absent from the payload stays unset,
        // which is how the adapter meets an unknown value.
        CaptainSummary checked = gson.fromJson("{\"_id\":\"c1\",\"mobile\":\"9845000001\",\"totalPings\":4,\"ltr\":9,"
                + "\"statuses\":{\"license\":true,\"panAadhar\":true,\"profilePic\":true,\"vehicleRegistration\":true,"
                + "\"loggedIn\":true,\"verified\":true,\"activated\":true}}", CaptainSummary.class);
        CaptainSummary unknown = gson.fromJson("{\"_id\":\"c2\",\"mobile\":\"9845000002\"}", CaptainSummary.class);
        CaptainSummary partly = gson.fromJson("{\"_id\":\"c3\",\"mobile\":\"9845000003\",\"statuses\":{\"license\":true}}", CaptainSummary.class);
        CaptainStatusAdapter adapter = new CaptainStatusAdapter(screen, List.of(checked, unknown, partly), screen, screen);
        // One holder bound three times behaves like a recycled row: each bind must overwrite
        // everything the previous captain set.
        CaptainStatusAdapter.CaptainStatusViewHolder row = adapter.onCreateViewHolder(list(screen, R.id.rvStatus), 0);

        adapter.onBindViewHolder(row, 0);
        assertEquals("4", row.getPingsText().getText().toString());
        // The second captain has no pings, ltr or statuses, so "NA" and red icons must replace the
        // first captain's "4" and green checks.
        adapter.onBindViewHolder(row, 1);
        assertEquals("NA", row.getPingsText().getText().toString());
        assertEquals("NA", row.getLtrText().getText().toString());
        assertEquals(R.drawable.ic_clear_red_24dp, shadowOf(row.getActivatedIcon().getDrawable()).getCreatedFromResId());
        // Only the licence is known for the third captain, so that icon turns green while the
        // verified icon must stay red rather than show the first captain's check.
        adapter.onBindViewHolder(row, 2);
        assertEquals(R.drawable.ic_check_green_24dp, shadowOf(row.getDrivingLicenseIcon().getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_clear_red_24dp, shadowOf(row.getVerifiedIcon().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aListThatCannotBeFetchedSaysSo() throws Exception {
        signedInManager("Asha", "asha@fleet.example");
        // Every request built after this goes to an unreachable address. The finally block
        // restores the test server's URL so later tests do not keep using it.
        System.setProperty(ServerConfig.URL_PROPERTY, unreachableUrl());
        try {
            CaptainDetails screen = launch(CaptainDetails.class, new Intent(app, CaptainDetails.class)
                    .putExtra("response", new ApiResponse()).putExtra("index", 2));
            await("the failure", () -> "Something went wrong".equals(latestToast()));
            // After the failure the progress bar is hidden and the page counter stays at zero, so
            // no page counts as loaded.
            assertEquals(View.GONE, screen.findViewById(R.id.captain_details_pb).getVisibility());
            assertEquals(0, screen.getPage());
        } finally {
            System.setProperty(ServerConfig.URL_PROPERTY, server.url());
        }
    }

    @Test
    public void openedWithoutExtrasItShowsTheErrorToast() throws Exception {
        signedInManager("Asha", "asha@fleet.example");
        // Launched with no response, index or range, the screen shows the error toast and finishes
        // at once.
        CaptainDetails screen = launch(CaptainDetails.class, new Intent(app, CaptainDetails.class));
        assertEquals("Oops something went wrong, try again!", latestToast());
        assertTrue(screen.isFinishing());
    }
}
