/*
 * Maps layout resource ids to generated binding classes for data binding. The static block gives
 * each of 23 layouts an index from 1 to 23 in a SparseIntArray. getDataBinder looks up a layout id
 * there, checks that the root view's tag names that same layout, and builds the binding for that
 * index. getLayoutId goes the other way, from a tag string back to a layout id, by reflection on
 * R.layout. collectDependencies returns one further mapper, from the base adapters library, for
 * the data binding runtime to consult as well.
 */
package bike.rapido.obelus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.binding.AadhaarFormBindingImpl;
import bike.rapido.obelus.binding.AccountTypeBindingImpl;
import bike.rapido.obelus.binding.AddUpiAccountBinding;
import bike.rapido.obelus.binding.BankDetailsBindingImpl;
import bike.rapido.obelus.binding.BottomsheetUpdateDetailBinding;
import bike.rapido.obelus.binding.BottomsheetVehicleTypeSelectionBinding;
import bike.rapido.obelus.binding.CaptainSearchBindingImpl;
import bike.rapido.obelus.binding.ContentMainScreenBinding;
import bike.rapido.obelus.binding.DocumentsBindingImpl;
import bike.rapido.obelus.binding.FieldInputBinding;
import bike.rapido.obelus.binding.FragmentBasicInfoBinding;
import bike.rapido.obelus.binding.FuelTypeBindingImpl;
import bike.rapido.obelus.binding.GenderSheetBinding;
import bike.rapido.obelus.binding.HomeDashboardBindingImpl;
import bike.rapido.obelus.binding.InfoCardTemplateBindingImpl;
import bike.rapido.obelus.binding.LayoutAddImageBinding;
import bike.rapido.obelus.binding.MobileNumberBindingImpl;
import bike.rapido.obelus.binding.OtpBindingImpl;
import bike.rapido.obelus.binding.OwnershipSheetBinding;
import bike.rapido.obelus.binding.PanFormBindingImpl;
import bike.rapido.obelus.binding.PersonalDetailsBindingImpl;
import bike.rapido.obelus.binding.ProfileBindingImpl;
import bike.rapido.obelus.binding.SingleDocImageBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Layout resource id to the case index used in getDataBinder. get returns 0 for an absent id,
     * and every lookup here treats 0 as unknown.
     */
    private static final SparseIntArray layoutIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // An id that is not among the 23 layouts gives 0 and falls through to return null.
        final int value = DataBinderMapperImpl.layoutIds.get(layoutId);
        if (value > 0) {
            // The tag is expected to be the string "layout/<name>_0" for the layout the view came
            // from; it is checked against the expected layout before binding.
            final Object tag = view.getTag();
            if (tag != null) {
                switch (value) {
                    // Any index without a case gives no binding.
                    default: {
                        return null;
                    }
                    // Indexes match the static block, so 23 is rapido_tab_input_layout. A view of
                    // that layout with any other tag throws rather than binding the wrong class.
                    case 23: {
                        if ("layout/rapido_tab_input_layout_0".equals(tag)) {
                            return new FieldInputBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for rapido_tab_input_layout is invalid. Received: " + tag);
                    }
                    case 22: {
                        if ("layout/layout_single_doc_image_0".equals(tag)) {
                            return new SingleDocImageBinding(component, view);
                        }
                        // Like every case, a mismatched tag throws IllegalArgumentException naming
                        // the layout and the tag received.
                        throw new IllegalArgumentException("The tag for layout_single_doc_image is invalid. Received: " + tag);
                    }
                    case 21: {
                        if ("layout/layout_add_upi_account_0".equals(tag)) {
                            return new AddUpiAccountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_add_upi_account is invalid. Received: " + tag);
                    }
                    case 20: {
                        if ("layout/layout_add_image_0".equals(tag)) {
                            return new LayoutAddImageBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_add_image is invalid. Received: " + tag);
                    }
                    case 19: {
                        if ("layout/layout_add_bank_account_0".equals(tag)) {
                            return new BankDetailsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_add_bank_account is invalid. Received: " + tag);
                    }
                    case 18: {
                        if ("layout/info_card_template_0".equals(tag)) {
                            return new InfoCardTemplateBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for info_card_template is invalid. Received: " + tag);
                    }
                    // Example: a root tagged "layout/fragment_main_screen_0" yields a
                    // HomeDashboardBindingImpl, while one tagged "layout/fragment_main_screen_1"
                    // reaches the throw below.
                    case 17: {
                        if ("layout/fragment_main_screen_0".equals(tag)) {
                            return new HomeDashboardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main_screen is invalid. Received: " + tag);
                    }
                    case 16: {
                        if ("layout/fragment_captain_vehicle_details_0".equals(tag)) {
                            return new DocumentsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_captain_vehicle_details is invalid. Received: " + tag);
                    }
                    case 15: {
                        if ("layout/fragment_captain_info_0".equals(tag)) {
                            return new PersonalDetailsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_captain_info is invalid. Received: " + tag);
                    }
                    case 14: {
                        if ("layout/fragment_captain_bank_account_details_0".equals(tag)) {
                            return new AccountTypeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_captain_bank_account_details is invalid. Received: " + tag);
                    }
                    // Index 13 comes from fragment_basic_info's entry in the static block;
                    // changing an index there means changing this label too.
                    case 13: {
                        if ("layout/fragment_basic_info_0".equals(tag)) {
                            return new FragmentBasicInfoBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_basic_info is invalid. Received: " + tag);
                    }
                    case 12: {
                        if ("layout/content_main_screen_0".equals(tag)) {
                            return new ContentMainScreenBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for content_main_screen is invalid. Received: " + tag);
                    }
                    case 11: {
                        if ("layout/bottomsheet_vehicle_type_selection_0".equals(tag)) {
                            return new BottomsheetVehicleTypeSelectionBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_vehicle_type_selection is invalid. Received: " + tag);
                    }
                    case 10: {
                        if ("layout/bottomsheet_update_detail_0".equals(tag)) {
                            return new BottomsheetUpdateDetailBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_update_detail is invalid. Received: " + tag);
                    }
                    case 9: {
                        if ("layout/bottomsheet_ownership_selection_0".equals(tag)) {
                            return new OwnershipSheetBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_ownership_selection is invalid. Received: " + tag);
                    }
                    case 8: {
                        if ("layout/bottomsheet_gender_selection_0".equals(tag)) {
                            return new GenderSheetBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_gender_selection is invalid. Received: " + tag);
                    }
                    // Index 7 is bottomsheet_fuel_type_selection; each of the bottom-sheet
                    // layouts, indexes 5 to 11, has its own case.
                    case 7: {
                        if ("layout/bottomsheet_fuel_type_selection_0".equals(tag)) {
                            return new FuelTypeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_fuel_type_selection is invalid. Received: " + tag);
                    }
                    case 6: {
                        if ("layout/bottomsheet_captain_mobile_verification_0".equals(tag)) {
                            return new MobileNumberBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_captain_mobile_verification is invalid. Received: " + tag);
                    }
                    case 5: {
                        if ("layout/bottomsheet_captain_mobile_otp_verification_0".equals(tag)) {
                            return new OtpBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_captain_mobile_otp_verification is invalid. Received: " + tag);
                    }
                    case 4: {
                        if ("layout/activity_search_captain_0".equals(tag)) {
                            return new CaptainSearchBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_captain is invalid. Received: " + tag);
                    }
                    case 3: {
                        // The tag string must match the layout's resource name character for
                        // character, as it is spelled in the static block.
                        if ("layout/activity_captan_aadhar_update_0".equals(tag)) {
                            return new AadhaarFormBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_captan_aadhar_update is invalid. Received: " + tag);
                    }
                    case 2: {
                        if ("layout/activity_captain_pan_update_0".equals(tag)) {
                            return new PanFormBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_captain_pan_update is invalid. Received: " + tag);
                    }
                    // Index 1 is the first entry of the static block.
                    case 1: {
                        if ("layout/activity_captain_details_v2_0".equals(tag)) {
                            return new ProfileBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_captain_details_v2 is invalid. Received: " + tag);
                    }
                }
            }
            else {
                // A known layout whose root has no tag cannot be checked against its layout, so
                // this throws instead of binding.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Unknown layouts return null rather than throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a tagged first view, and
        // throws only when a known layout's first view has no tag. No binding is ever built from
        // an array here.
        if (array == null || array.length == 0 || DataBinderMapperImpl.layoutIds.get(layoutId) <= 0 || array[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Tags read "layout/<name>_0"; an unknown layout gives 0.
     */
    @Override
    public int getLayoutId(final String tag) {
        // Example: "layout/info_card_template_0" passes these checks and becomes the name
        // info_card_template; a tag missing the prefix or the suffix gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) drops the 7-character "layout/" prefix and the 2-character
            // "_0" suffix, and the name is then read as a static int field of R.layout.
            final int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A layout that exists but is not in layoutIds still gives 0.
            return DataBinderMapperImpl.layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Only the catch-all id 0 is known to this module's bindings.
     */
    @Override
    public String convertBrIdToString(final int id) {
        // Any other id gives null.
        return id == 0 ? "_all" : null;
    }

    static {
        (layoutIds = new SparseIntArray(23)).put(R.layout.activity_captain_details_v2, 1);
        // Each index is a case label in getDataBinder. A layout added here needs a matching case
        // there, or its views get null from the default branch.
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_captain_pan_update, 2);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_captan_aadhar_update, 3);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_search_captain, 4);
        DataBinderMapperImpl.layoutIds.put(R.layout.bottomsheet_captain_mobile_otp_verification, 5);
        DataBinderMapperImpl.layoutIds.put(R.layout.bottomsheet_captain_mobile_verification, 6);
        DataBinderMapperImpl.layoutIds.put(R.layout.bottomsheet_fuel_type_selection, 7);
        DataBinderMapperImpl.layoutIds.put(R.layout.bottomsheet_gender_selection, 8);
        DataBinderMapperImpl.layoutIds.put(R.layout.bottomsheet_ownership_selection, 9);
        DataBinderMapperImpl.layoutIds.put(R.layout.bottomsheet_update_detail, 10);
        DataBinderMapperImpl.layoutIds.put(R.layout.bottomsheet_vehicle_type_selection, 11);
        DataBinderMapperImpl.layoutIds.put(R.layout.content_main_screen, 12);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_basic_info, 13);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_captain_bank_account_details, 14);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_captain_info, 15);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_captain_vehicle_details, 16);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_main_screen, 17);
        DataBinderMapperImpl.layoutIds.put(R.layout.info_card_template, 18);
        DataBinderMapperImpl.layoutIds.put(R.layout.layout_add_bank_account, 19);
        DataBinderMapperImpl.layoutIds.put(R.layout.layout_add_image, 20);
        DataBinderMapperImpl.layoutIds.put(R.layout.layout_add_upi_account, 21);
        DataBinderMapperImpl.layoutIds.put(R.layout.layout_single_doc_image, 22);
        // The 23rd entry, matching the initial capacity passed to the array.
        DataBinderMapperImpl.layoutIds.put(R.layout.rapido_tab_input_layout, 23);
    }
}
