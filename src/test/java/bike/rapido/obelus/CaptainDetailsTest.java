/*
 * Tests the captain details screen against the in-process server. A newly referred captain shows
 * Incomplete in red, with later tabs locked until a city and service are chosen. Name fields
 * reject non-letters; gender, birth date and names are saved to the server's record; and a profile
 * picture is picked, uploaded and shown. An activated captain shows Approved in green with no save
 * button. Helpers open the screen, answer list dialogs and find the name fields by walking the
 * view tree.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import bike.rapido.obelus.referralApp.bottomsheet.GenderSheet;
import bike.rapido.obelus.referralApp.captain.vehicle.details.CaptainInfoFragment;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import partnermanager.PartnerManagerServer;

/**
 * Job 7, first part: the captain details screen and its basic-info tab.
 */
public class CaptainDetailsTest extends AppTestCase {

    /**
     * Returns only once the status text is filled, which marks the first fetch of the captain as
     * done.
     */
    static CaptainDetailsActivity open(android.app.Application app, PartnerManagerServer.Captain captain) {
        CaptainDetailsActivity screen = launch(CaptainDetailsActivity.class,
                CaptainDetailsActivity.Companion.createIntent(app, captain.id, String.valueOf(captain.firstName)));
        await("the captain's details", () -> ((TextView) screen.findViewById(R.id.tv_status)).getText().length() > 0);
        return screen;
    }

    static void chooseListItem(int position) {
        // Assumes the latest dialog is an appcompat AlertDialog that shows a list.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // getView builds the row for that position, because performItemClick hands a view,
        // position and id to the list's click listener.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /** Picks the city at cityIndex and its first service, as the basic-info tab offers them. */
    static void chooseService(CaptainDetailsActivity screen, int cityIndex) {
        click(screen.findViewById(R.id.ev_city));
        // The city dialog may appear after the click returns, so it is awaited before choosing.
        await("the cities", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        chooseListItem(cityIndex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static boolean tabEnabled(CaptainDetailsActivity screen, int index) {
        // A TabLayout's first child is its strip of tab views in order, so index is the tab
        // position.
        LinearLayout strip = (LinearLayout) ((TabLayout) screen.findViewById(R.id.tabLayout)).getChildAt(0);
        return strip.getChildAt(index).isEnabled();
    }

    @Test
    public void showsStatusUnlocksTabsValidatesSavesAndTakesAPicture() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        // The returned captain is the server's live record, so its fields show later saves without
        // another fetch.
        PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, newMobile(), "Ravi", System.currentTimeMillis());
        CaptainDetailsActivity screen = open(app, captain);

        assertEquals("Ravi", text(screen, R.id.tv_user_name));
        assertEquals("Status: Incomplete", text(screen, R.id.tv_status));
        assertEquals(ContextCompat.getColor(app, R.color.red), ((TextView) screen.findViewById(R.id.tv_status)).getCurrentTextColor());
        // The second and third tabs stay disabled until a service is chosen.
        assertFalse(tabEnabled(screen, 1));
        assertFalse(tabEnabled(screen, 2));
        assertEquals(captain.mobile, text(screen, R.id.ev_mobile_number));

        // Index 0 is the first city offered, which the assertions below expect to be Bengaluru.
        chooseService(screen, 0);
        await("the service to unlock the tabs", () -> tabEnabled(screen, 1) && tabEnabled(screen, 2));
        // Choosing a service starts a fresh load; the loading flag turning false marks its end.
        await("the details fetched again", () -> !screen.getViewModel().getLoading().get());
        // The server record now holds the chosen city and its first service, app_bike.
        assertEquals("Bengaluru", captain.city);
        assertEquals("app_bike", captain.servicesInterested.get(0));

        TextInputLayout first = nameLayout(screen, 0);
        // The error appears as the text changes, with no save needed.
        first.getEditText().setText("R2D2");
        assertEquals("Use letters only", first.getError());
        first.getEditText().setText("Ravi");
        // Valid text clears the error back to null.
        assertEquals(null, first.getError());
        nameLayout(screen, 1).getEditText().setText("Kumar");

        click(screen.findViewById(R.id.ev_gender));
        // The gender sheet is the first child fragment of the shown info tab.
        GenderSheet genderSheet = (GenderSheet) shown(screen, CaptainInfoFragment.class).getChildFragmentManager().getFragments().get(0);
        click(genderSheet.requireView().findViewById(R.id.tv_female));
        // Waits until the field shows the chosen gender.
        await("the gender", () -> "FEMALE".equals(text(screen, R.id.ev_gender)));

        click(screen.findViewById(R.id.ev_dob));
        DatePickerDialog birthDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 5 is June and the saved date reads 1995-06-15.
        birthDate.updateDate(1995, 5, 15);
        click(birthDate.getButton(DialogInterface.BUTTON_POSITIVE));

        click(screen.findViewById(R.id.b_save));
        // The save travels over HTTP, so the test waits on the server's record.
        await("the saved profile", () -> "Kumar".equals(captain.lastName));
        assertEquals("Ravi", captain.firstName);
        // Female is stored as 1 on the captain record.
        assertEquals(1, captain.gender);
        assertEquals("1995-06-15", captain.birthDate);
        // The screen must then fetch again and show the saved last name.
        await("the reloaded details", () -> "Kumar".equals(nameLayout(screen, 1).getEditText().getText().toString())
                && screen.getViewModel().getCaptainDetailsLiveData().getValue().lastName != null);

        click(screen.findViewById(R.id.iv_profile_pic));
        // pickImage runs the picker that the tap started and hands its result back.
        pickImage(screen);
        // The upload shows on the server as a profilePic link.
        await("the uploaded picture", () -> captain.links.containsKey("profilePic"));
        // Picasso hands finished images to the screen in batches, 200 ms apart.
        await("the picture shown", () -> {
            // Each round advances the clock 250 ms, past one batch interval, before checking.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return ((ImageView) screen.findViewById(R.id.iv_profile_pic)).getDrawable() instanceof BitmapDrawable;
        });
        // Once a picture is set, the prompt reads Retake picture.
        assertEquals("Retake picture", text(screen, R.id.tv_take_picture));
    }

    @Test
    public void anActivatedCaptainShowsApprovedInGreen() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, newMobile(), "Meena", System.currentTimeMillis());
        // Set on the server record before opening, so the first fetch already sees it.
        captain.status = "activated";
        CaptainDetailsActivity screen = open(app, captain);
        assertEquals("Status: Approved", text(screen, R.id.tv_status));
        assertEquals(ContextCompat.getColor(app, R.color.green), ((TextView) screen.findViewById(R.id.tv_status)).getCurrentTextColor());
        // Not visible covers both invisible and gone.
        assertTrue(screen.findViewById(R.id.b_save).getVisibility() != View.VISIBLE);
        assertNotNull(screen.getViewModel().getCaptainDetailsLiveData().getValue());
    }

    /** The name fields in form order: first name, then last name. */
    private static TextInputLayout nameLayout(CaptainDetailsActivity screen, int index) {
        // Depth-first order of the view tree matches form order, so index 0 is the first name and
        // 1 the last name.
        List<TextInputLayout> layouts = new ArrayList<>();
        // Starting from the root covers the whole window, not just the current tab.
        collect(screen.findViewById(R.id.ev_gender).getRootView(), layouts);
        return layouts.get(index);
    }

    private static void collect(View view, List<TextInputLayout> layouts) {
        // All name fields share the id text_input_layout, so the tree is walked by id;
        // findViewById would stop at the first one.
        if (view.getId() == R.id.text_input_layout) {
            layouts.add((TextInputLayout) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), layouts);
            }
        }
    }
}
