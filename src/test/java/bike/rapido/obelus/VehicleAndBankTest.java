/*
 * Exercises the vehicle tab and the bank tab of the captain details screen, using a captain who is
 * referred on the fake server and set up as a bike captain in a city. Each edit goes through a
 * sheet, a dialog or a form on the tab, is saved to the server, and is checked both in the tab's
 * fields and on the server-side captain object. The tests reach a tab by switching the ViewPager
 * and then look for sheets among the tab's child fragments.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bike.rapido.obelus.binding.AccountTypeBinding;
import bike.rapido.obelus.binding.DocumentsBinding;
import bike.rapido.obelus.referralApp.bottomsheet.FuelTypeSheet;
import bike.rapido.obelus.referralApp.bottomsheet.OwnershipSheet;
import bike.rapido.obelus.referralApp.bottomsheet.UpdateDetailsSheet;
import bike.rapido.obelus.referralApp.captain.vehicle.details.BankAccountFragment;
import bike.rapido.obelus.referralApp.captain.vehicle.details.VehicleDetailsFragment;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleDetails;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import partnermanager.PartnerManagerServer;

/**
 * Job 7, the rest: the vehicle tab and the bank tab.
 */
public class VehicleAndBankTest extends AppTestCase {

    /**
     * The captain is referred under a freshly signed-in manager and then given a city, a bike
     * service and bike mode directly on the server object, so the tabs see a bike captain.
     */
    private PartnerManagerServer.Captain bikeCaptain() throws Exception {
        PartnerManagerServer.Manager manager = signedInManager("Asha", "asha@fleet.example");
        PartnerManagerServer.Captain captain = server.referCaptain(manager.referralCode, newMobile(), "Ravi", System.currentTimeMillis());
        captain.city = "Bengaluru";
        captain.servicesInterested = List.of("app_bike");
        captain.vehicleMode = "bike";
        return captain;
    }

    /**
     * Sheets opened from a tab live in the tab's child fragment manager rather than the
     * activity's, so they are searched there; the method returns the first fragment of the type,
     * or null when none is attached.
     */
    private static <T extends Fragment> T sheetOf(Fragment host, Class<T> type) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Returns null if the click on the field attached no update sheet.
     */
    private static UpdateDetailsSheet openDetail(VehicleDetailsFragment tab, int field) {
        click(tab.requireView().findViewById(field));
        return sheetOf(tab, UpdateDetailsSheet.class);
    }

    private static void submitDetail(UpdateDetailsSheet sheet, String value) {
        ((EditText) sheet.requireView().findViewById(R.id.et_detail)).setText(value);
        click(sheet.requireView().findViewById(R.id.b_submit));
    }

    /**
     * This overload takes a fragment and reads an EditText from its view.
     */
    private static String text(Fragment tab, int id) {
        return ((EditText) tab.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void vehicleTabTakesABikeItsNumbersAndALicencePicture() throws Exception {
        PartnerManagerServer.Captain captain = bikeCaptain();
        // CaptainDetailsTest.open starts the details screen for the captain, and pager item 1 is
        // the vehicle tab.
        CaptainDetailsActivity screen = CaptainDetailsTest.open(app, captain);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        VehicleDetailsFragment tab = shown(screen, VehicleDetailsFragment.class);

        // An update that the server refuses is shown as an error and not reported as saved.
        screen.getViewModel().updateVehicleDetails(new VehicleDetails(), "dlNumber");
        await("the refusal", () -> "No dlNumber sent".equals(latestToast()));
        assertNull(screen.getViewModel().getSaveSuccess().getValue());

        click(tab.requireView().findViewById(R.id.ev_fuel_type));
        FuelTypeSheet fuel = sheetOf(tab, FuelTypeSheet.class);
        // For this bike captain the fuel sheet hides the CNG choice; petrol appears in capitals in
        // the tab and is stored in lower case on the server.
        assertEquals(View.GONE, fuel.requireView().findViewById(R.id.tv_cng).getVisibility());
        click(fuel.requireView().findViewById(R.id.tv_petrol));
        await("the fuel type", () -> "PETROL".equals(text(tab, R.id.ev_fuel_type)));
        assertEquals("petrol", captain.fuelType);

        click(tab.requireView().findViewById(R.id.ev_vehicle_ownership));
        click(sheetOf(tab, OwnershipSheet.class).requireView().findViewById(R.id.tv_self_owned));
        await("the ownership", () -> "SELF OWNED".equals(text(tab, R.id.ev_vehicle_ownership)));

        // A refused number stays in the open sheet to be corrected; a saved one closes it.
        UpdateDetailsSheet dl = openDetail(tab, R.id.ev_dl_number);
        submitDetail(dl, "KA-01");
        assertEquals("Please enter a valid DL number", latestToast());
        assertNull(captain.licenceNumber);
        assertTrue(dl.isAdded());
        submitDetail(dl, "KA0120230001234");
        await("the DL number", () -> "KA0120230001234".equals(text(tab, R.id.ev_dl_number)) && !dl.isAdded());

        UpdateDetailsSheet rc = openDetail(tab, R.id.ev_rc_number);
        // RC numbers have their own check and their own message.
        submitDetail(rc, "KA01");
        assertEquals("Please enter a valid number", latestToast());
        submitDetail(rc, "KA01AB1234");
        await("the RC number", () -> "KA01AB1234".equals(text(tab, R.id.ev_rc_number)) && !rc.isAdded());

        // Opening a sheet again leaves the saved number as it is.
        UpdateDetailsSheet again = openDetail(tab, R.id.ev_dl_number);
        // While the reopened sheet is up, the field still shows the saved number, and the sheet is
        // then dismissed without submitting.
        assertEquals("KA0120230001234", text(tab, R.id.ev_dl_number));
        again.dismiss();

        click(tab.requireView().findViewById(R.id.ev_dl_expiry));
        DatePickerDialog expiry = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date one year ahead keeps the expiry in the future, and the wait needs both the server
        // field and the text in the tab.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        expiry.updateDate(nextYear.get(Calendar.YEAR), nextYear.get(Calendar.MONTH), nextYear.get(Calendar.DAY_OF_MONTH));
        click(expiry.getButton(DialogInterface.BUTTON_POSITIVE));
        await("the DL expiry", () -> captain.licenceExpiry != null && !text(tab, R.id.ev_dl_expiry).trim().isEmpty());

        DocumentsBinding documents = tab.getViewDataBinding();
        // Page 0 of the licence pager takes the front picture: the picked image is uploaded, its
        // link under the server's files path is kept as licenceFront, and the page then shows the
        // picture.
        click(documents.vpDl.getChildAt(0).findViewById(R.id.cl_main));
        pickImage(screen);
        await("the licence upload", () -> captain.links.containsKey("licenceFront"));
        await("the licence picture", () -> documents.vpDl.getChildAt(0).findViewById(R.id.iv_main).getVisibility() == View.VISIBLE);
        assertTrue(captain.links.get("licenceFront").startsWith(server.url() + "files/"));
    }

    @Test
    public void bankTabChecksTheIfscAndAddsTheAccountAndAUpiId() throws Exception {
        PartnerManagerServer.Captain captain = bikeCaptain();
        CaptainDetailsActivity screen = CaptainDetailsTest.open(app, captain);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        await("the bank tab", () -> shown(screen, BankAccountFragment.class) != null);
        // Pager item 2 is the bank tab, and its binding holds both the account form and the UPI
        // form.
        AccountTypeBinding tab = shown(screen, BankAccountFragment.class).getViewDataBinding();

        tab.addBankAccount.evFullName.setText("Ravi Kumar");
        tab.addBankAccount.evAccountNumber.setText("123456789012");
        tab.addBankAccount.evIfscCode.setText("123456789012");
        tab.addBankAccount.evReenterAccountNumber.setText("ABCD0000000");
        // With all four fields filled the get-OTP button is enabled, and the OTP the server issued
        // for the captain is typed back.
        assertTrue(tab.addBankAccount.btnGetOtp.isEnabled());
        click(tab.addBankAccount.btnGetOtp);
        await("the account OTP", () -> server.accountOtp(captain.id) != null);
        tab.addBankAccount.evBankOtp.setText(server.accountOtp(captain.id));

        // The first submit is refused by the IFSC check and no IFSC is stored; after the field is
        // changed the same OTP is accepted and the branch, IFSC and account number are saved.
        click(tab.addBankAccount.btnSubmit);
        await("the IFSC refusal", () -> "IFSC code validation failed".equals(latestToast()));
        assertNull(captain.ifscCode);

        tab.addBankAccount.evReenterAccountNumber.setText("HDFC0000001");
        click(tab.addBankAccount.btnSubmit);
        await("the account", () -> "Bank account added for Ravi Kumar".equals(latestToast()));
        assertEquals("HDFC Bank, Koramangala", captain.branchName);
        assertEquals("HDFC0000001", captain.ifscCode);
        assertEquals("123456789012", captain.accountNumber);

        // Choosing the UPI option shows the UPI form, which takes its own OTP; the stored UPI id
        // and a session token on the captain confirm the save.
        click(tab.rbAddUpiAccount);
        assertEquals(View.VISIBLE, tab.addUpiAccount.getRoot().getVisibility());
        tab.addUpiAccount.evUpiName.setText("ravi@okbank");
        click(tab.addUpiAccount.btnGetOtp);
        await("the UPI OTP", () -> server.accountOtp(captain.id) != null);
        tab.addUpiAccount.evUpiId.setText(server.accountOtp(captain.id));
        click(tab.addUpiAccount.btnSubmit);
        await("the UPI id", () -> "UPI id added".equals(latestToast()));
        assertEquals("ravi@okbank", captain.upiId);
        assertNotNull(captain.sessionToken);
    }
}
