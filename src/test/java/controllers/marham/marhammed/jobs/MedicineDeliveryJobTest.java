/*
 * Robolectric tests of the medicine delivery form: choosing a city from a bottom sheet, ordering
 * by typed medicines or by a prescription photo alone, the error on each missing field and the
 * Pakistan-only phone rule, and a guest sent to log in whose order is then placed exactly once.
 * list, rowText and pickRow search a bottom sheet's view tree for a row by its text, and orderForm
 * opens the form with a city already picked. Typing into fields, attaching an image and reading
 * text come from PaymentSteps and Taps.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.type;
import static controllers.marham.marhammed.jobs.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.MedicineDeliveryActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.model.OrderObject;

/** A patient orders medicines for home delivery, by list or prescription, for themself or a family member. */
@RunWith(RobolectricTestRunner.class)
public class MedicineDeliveryJobTest {

    /**
     * Depth-first search that returns the first RecyclerView in the tree, the view itself
     * included, or null if there is none; a null view also gives null.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of the bottom sheet with this tag whose text starts so. */
    static void pickRow(Activity activity, String tag, String startsWith) {
        // Finds the sheet by its fragment tag; with no fragment under that tag, getView is called
        // on null and throws.
        Fragment sheet = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView rows = list(sheet.getView());
        // Only child views that are currently attached are searched, so rows scrolled out of the
        // sheet are never matched; a row matches when its joined text contains the given string
        // anywhere.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rowText(rows.getChildAt(i)).contains(startsWith)) {
                rows.getChildAt(i).performClick();
                // Settles after the click so that what the pick sets off is done before the caller
                // goes on.
                AppHost.settle(300);
                return;
            }
        }
        // Fails the test when no visible row contains the text.
        throw new AssertionError("no row " + startsWith);
    }

    /**
     * Joins the text of every TextView below the view, depth first, with '|' after each; a row
     * holding TextViews "A" and "B" gives "A|B|", while a lone TextView gives its text with no
     * separator.
     */
    static String rowText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(rowText(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }

    /**
     * Opens the form, opens the city sheet from the first city box and picks the row containing
     * the city.
     */
    private static Activity orderForm(String city) {
        Activity form = AppHost.start(MedicineDeliveryActivity.class, new Intent());
        form.findViewById(R.id.select_city_views_container_1).performClick();
        AppHost.settle();
        pickRow(form, "citiesAndAreasBottomSheet", city);
        return form;
    }

    @Test
    public void writtenMedicinesAreOrderedForDeliveryToTheAddress() {
        // Signed in, the form needs no typed name or phone, and the details screen shows the
        // account's name.
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity form = orderForm("Lahore");
        // The delivery time shown once a city has been picked.
        assertEquals("Delivery in 24 hours", text(form, R.id.order_delivery_time_duration_text_view));
        type(form, R.id.address_field, "House 5, Gulberg III");
        type(form, R.id.medicine_field, "Panadol 500mg x 20");
        form.findViewById(R.id.submit_button).performClick();
        AppHost.settle();

        Activity details = AppHost.follow();
        assertTrue(details instanceof MedicineOrderDetailsActivity);
        assertEquals("Ali Raza", text(details, R.id.name_field));
        assertEquals("House 5, Gulberg III", text(details, R.id.address_field));
    }

    @Test
    public void prescriptionPhotoAloneIsEnoughForAnOrder() throws Exception {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity form = orderForm("Karachi");
        // Only a prescription image is attached, and no medicines are typed; the order still goes
        // through.
        PaymentSteps.attachImage(form, R.id.attach_prescription_);
        AppHost.settle(300);
        type(form, R.id.address_field, "Flat 2, Clifton Block 5");
        form.findViewById(R.id.submit_button).performClick();
        AppHost.settle();

        Activity details = AppHost.follow();
        assertEquals("Flat 2, Clifton Block 5", text(details, R.id.address_field));
        // An order made from a photo shows the button that opens the prescription.
        assertEquals(View.VISIBLE, details.findViewById(R.id.view_prescription_button).getVisibility());
    }

    @Test
    public void formNamesEachMissingFieldAndServesPakistanOnly() {
        // No one is signed in, so submitting the empty form puts an error on each field and shows
        // a toast.
        Activity form = orderForm("Lahore");
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Please write your medicines or at least attach prescription", ShadowToast.getTextOfLatestToast());
        assertEquals("Write Medicine here or Attach your prescription below", ((EditText) form.findViewById(R.id.medicine_field)).getError().toString());
        assertEquals("Field is Required", ((EditText) form.findViewById(R.id.name_field)).getError().toString());
        assertEquals("Field is Required", ((EditText) form.findViewById(R.id.address_field)).getError().toString());
        assertEquals("Invalid number", ((EditText) form.findViewById(R.id.phone_number_field)).getError().toString());

        type(form, R.id.name_field, "Guest Buyer");
        type(form, R.id.address_field, "Street 1, Dubai Marina");
        type(form, R.id.medicine_field, "Brufen 400mg");
        ((com.hbb20.CountryCodePicker) form.findViewById(R.id.ccp)).setCountryForNameCode("AE");
        type(form, R.id.phone_number_field, "501234567");
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("This Service is only available in Pakistan", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.follow());
    }

    @Test
    public void guestSignsInAndTheOrderIsPlacedOnce() {
        Activity form = orderForm("Lahore");
        type(form, R.id.name_field, "Sana Malik");
        type(form, R.id.phone_number_field, "3211234567");
        type(form, R.id.address_field, "Plot 9, DHA Phase 6");
        type(form, R.id.medicine_field, "Augmentin 625mg");
        form.findViewById(R.id.submit_button).performClick();
        // The Pakistani number passes, and the guest is sent to log in for a result instead of
        // straight to the order.
        assertNull(((EditText) form.findViewById(R.id.phone_number_field)).getError());
        Intent login = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(LoginRevampedActivity.class.getName(), login.getComponent().getClassName());
        // The typed number is handed to the login screen; spaces are removed before the
        // comparison.
        assertEquals("3211234567", login.getStringExtra("verificationPhoneNumber").replace(" ", ""));
        // Takes the login start off the application's list of started activities, so that the
        // later reads see only what follows the login result.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // The user is signed in before the login result arrives, as a finished login would leave
        // it.
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        shadowOf(form).receiveResult(login, Activity.RESULT_OK, new Intent());
        AppHost.settle();
        // Exactly one details screen starts after the result, shown by the empty queue after it,
        // so the order is not placed twice.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MedicineOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The order id carried to the details screen is used to check that the server stored the
        // phone with its country code.
        OrderObject order = (OrderObject) details.getSerializableExtra(OrderObject.class.getCanonicalName());
        assertEquals("+923211234567", StubCalls.post("get-lab-order-details", "orderId", order.getOrderId())
                .getAsJsonObject("data").get("phone").getAsString().replace(" ", ""));
    }
}
