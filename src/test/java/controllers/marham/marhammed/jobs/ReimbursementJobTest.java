/*
 * Drives the OPD claim screens end to end under Robolectric. Each test signs a user in through
 * AppHost, opens the wallet, and fills the claim form with real view clicks and gallery results.
 * It then follows each started activity on to the withdrawal and claim-status screens. What the
 * server stored is read back through StubCalls.post, which reaches the same local server the app
 * calls, so a claim made on screen can be looked up by its id. User "2" is the account with OPD
 * cover; user "1" is refused.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.StubCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.reimbursement.ClaimStatusActivity;
import controllers.marham.marhammed.activities.wallet.WalletDetailsActivity;
import controllers.marham.marhammed.activities.wallet.WalletWithdrawMoneyActivity;

/** A corporate user claims OPD expenses from the wallet: patient, prescription, bills, payout account, claim status. */
@RunWith(RobolectricTestRunner.class)
public class ReimbursementJobTest {

    /** Signs in, starts the app (its home screen stores the user's corporate flags) and opens the wallet. */
    private static Activity wallet(String id, String name, String phone) {
        AppHost.signIn(id, name, phone);
        AppHost.launch();
        return AppHost.start(WalletDetailsActivity.class, new Intent());
    }

    /**
     * Always uses account "2" and returns whatever activity the claim card started, so the caller
     * gets the claim form only if that user is allowed to claim.
     */
    private static Activity claimForm() {
        Activity wallet = wallet("2", "Sana Malik", "+923211234567");
        wallet.findViewById(R.id.claim_medical_expense_card_view).performClick();
        return AppHost.follow();
    }

    /** Picks a new image from the gallery for the section whose upload card this is. */
    static void pickImage(Activity activity, int uploadId) throws Exception {
        // Granting the media permission first lets the gallery tap go straight to the picker
        // instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(uploadId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        // The picker's intent is kept so the result can later be delivered against the same
        // request; the copy recorded on the application is consumed so it is not left behind as
        // the next started activity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The nanoTime suffix gives each pick its own file, so picking twice in one test, as the
        // prescription checks do, never overwrites an earlier image.
        File file = new File(activity.getCacheDir(), "bill" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 20x20 JPEG is written so the URI handed back points at an image that can be
            // decoded.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Plays the gallery's answer back into the activity's result handling with RESULT_OK and
        // the file URI as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Opens the patient section, settles so the bottom sheet is added, then finds that sheet by
     * its tag and checks the first radio button in its group.
     */
    private static void choosePatient(Activity claim) {
        claim.findViewById(R.id.cv_patient_expandable_parent_view).performClick();
        AppHost.settle();
        RadioGroup group = ((FragmentActivity) claim).getSupportFragmentManager()
                .findFragmentByTag("select_patient_bottom_sheet").getView().findViewById(R.id.radio_group);
        ((RadioButton) group.getChildAt(0)).setChecked(true);
    }

    /**
     * Validation failures show up only as toasts, so this returns the newest toast; if submit
     * shows none, an older toast would come back instead.
     */
    private static String toastAfterSubmit(Activity claim) {
        claim.findViewById(R.id.cv_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Matches only texts that start with the given text followed by " @", so "Amount: 1,234" does
     * not match a longer amount such as "Amount: 1,2345".
     */
    private static boolean shows(Activity activity, String text) {
        return AppHost.texts(activity).stream().anyMatch(t -> t.startsWith(text + " @"));
    }

    @Test
    public void claimOfLabBillIsSubmittedWithPayoutAccountAndListedAsPending() throws Exception {
        Activity claim = claimForm();
        choosePatient(claim);
        pickImage(claim, R.id.cv_upload_prescription);
        claim.findViewById(R.id.cv_lab_bills_expandable_parent_view).performClick();
        pickImage(claim, R.id.cv_upload_receipts_for_lab_bills);
        ((EditText) claim.findViewById(R.id.bt_doctor_fee_for_lab_test)).setText("1234");
        // A valid form moves straight on to the withdrawal screen, carrying the claimed amount.
        claim.findViewById(R.id.cv_submit).performClick();

        Activity withdraw = AppHost.follow();
        assertTrue(withdraw instanceof WalletWithdrawMoneyActivity);
        // The 1234 typed as the lab fee becomes the withdrawal amount unchanged, because it is the
        // only bill on the claim.
        assertEquals("1234", ((TextView) withdraw.findViewById(R.id.enter_amount_mobile_edit_text)).getText().toString());
        withdraw.findViewById(R.id.withdraw_in_mobile_button).performClick();
        // Chooses mobile payout, then the easypaisa option, before the account number is typed and
        // the step is confirmed.
        withdraw.findViewById(R.id.easy_paisa_layout).performClick();
        ((EditText) withdraw.findViewById(R.id.enter_mobile_edit_text)).setText("3211234567");
        withdraw.findViewById(R.id.proceed_button).performClick();
        // Settling lets the submit call answer before the next started activity is read.
        AppHost.settle();

        Activity status = AppHost.follow();
        assertTrue(status instanceof ClaimStatusActivity);
        assertTrue(shows(status, "Amount: 1,234"));
        // The claim id is taken from the first claim in the first group of the status reply, where
        // the new claim is expected to appear.
        String id = post("opd/get-claim-status", "user_id", "2").getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("claim_list").get(0).getAsJsonObject().get("claim_id").getAsString();
        assertEquals("1234", post("opd/get-opd-claim-data", "id", id).getAsJsonObject("data").get("lab_amount").getAsString());

        // The new claim is pending and heads the list, under its month: it can be deleted.
        RecyclerView list = status.findViewById(R.id.status_recycler_view);
        // Adapter position 1 holds the new claim's row, because the month heading takes position
        // 0.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button_imageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // After the confirm dialog's positive button, both the toast and the vanished amount show
        // that the deletion went through.
        assertEquals("Claim deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(status, "Amount: 1,234"));
    }

    @Test
    public void formChecksPatientPrescriptionAndReceiptInTurn() throws Exception {
        Activity claim = claimForm();
        // Checks run in turn: with nothing filled in, the patient is asked for first; once a
        // patient is chosen, the prescription is asked for next.
        assertEquals(claim.getString(R.string.select_patient), toastAfterSubmit(claim));
        choosePatient(claim);
        assertEquals(claim.getString(R.string.upload_prescription_error), toastAfterSubmit(claim));

        // A receipt upload before any prescription is refused at the tap itself, not at submit.
        claim.findViewById(R.id.cv_upload_receipts_for_consultation_fees).performClick();
        assertEquals("Please fill prescription", ShadowToast.getTextOfLatestToast());
        pickImage(claim, R.id.cv_upload_prescription);
        pickImage(claim, R.id.cv_upload_prescription);
        // Two prescription images reach the limit, so a third upload tap is refused.
        claim.findViewById(R.id.cv_upload_prescription).performClick();
        assertEquals(claim.getString(R.string.upload_only_upto_two_images), ShadowToast.getTextOfLatestToast());

        // A bill without its amount, or an amount without its bill, is no receipt.
        claim.findViewById(R.id.cv_medicine_bills_expandable_parent_view).performClick();
        // The bill goes under medicine while the 700 goes under consultation, so neither section
        // has both a bill and an amount.
        pickImage(claim, R.id.cv_upload_receipt_for_medicine_bills);
        ((EditText) claim.findViewById(R.id.bt_consultation_fee)).setText("700");
        assertEquals(claim.getString(R.string.please_attach_any_receipt_or_bill), toastAfterSubmit(claim));
        ((EditText) claim.findViewById(R.id.bt_doctor_fee_for_medicine_test)).setText("450");
        // Once the medicine amount is given, the total sums both fees: 700 + 450 = 1,150, shown
        // with a grouping comma.
        assertEquals("1,150", ((TextView) claim.findViewById(R.id.bt_total_amount)).getText().toString());
    }

    @Test
    public void claimAboveOpdBalanceIsRevisedToTheBalance() throws Exception {
        Activity claim = claimForm();
        choosePatient(claim);
        pickImage(claim, R.id.cv_upload_prescription);
        claim.findViewById(R.id.cv_consultation_fees_expandable_parent_view).performClick();
        pickImage(claim, R.id.cv_upload_receipts_for_consultation_fees);
        ((EditText) claim.findViewById(R.id.bt_consultation_fee)).setText("900000");
        claim.findViewById(R.id.cv_submit).performClick();

        // 900000 is above the OPD balance, so submit shows a dialog; accepting it moves on with
        // the amount revised.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_accept).performClick();
        Activity withdraw = AppHost.follow();
        String balance = ((TextView) withdraw.findViewById(R.id.available_balance_text_view)).getText().toString();
        assertEquals(claim.getString(R.string.revised_claim_amount), ((TextView) withdraw.findViewById(R.id.amount_text)).getText().toString());
        // Commas are stripped before comparing, e.g. a shown balance of "25,000" must appear in
        // the amount field as "25000".
        assertEquals(balance.replace(",", ""), ((TextView) withdraw.findViewById(R.id.enter_amount_mobile_edit_text)).getText().toString());
        assertTrue(Integer.parseInt(balance.replace(",", "")) < 900000);
    }

    @Test
    public void claimDetailOpenOnRotationStillShowsTheClaim() {
        wallet("2", "Sana Malik", "+923211234567").findViewById(R.id.claim_status_card_view).performClick();
        // The started intent is rebuilt through a controller so that the activity can be recreated
        // later in the test.
        ActivityController<ClaimStatusActivity> status = Robolectric.buildActivity(ClaimStatusActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AppHost.settle();
        RecyclerView list = status.get().findViewById(R.id.status_recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_status_details_text).performClick();
        AppHost.settle();
        // Recreating acts as a configuration change; the detail sheet must come back under its tag
        // and still show the claim's 3000.
        status.recreate();
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) status.get().getSupportFragmentManager().findFragmentByTag("view_claim_detail_bottom_sheet");
        assertEquals("Claimed: 3000", ((TextView) sheet.getDialog().findViewById(R.id.claimed_amount_text)).getText().toString());
    }

    @Test
    public void userWithoutCorporateOpdIsSentToHr() {
        // Account "1" has no corporate OPD, so both wallet cards only toast.
        Activity wallet = wallet("1", "Ali Raza", "+923001234567");
        wallet.findViewById(R.id.claim_medical_expense_card_view).performClick();
        assertEquals(wallet.getString(R.string.please_contact_hr), ShadowToast.getTextOfLatestToast());
        wallet.findViewById(R.id.claim_status_card_view).performClick();
        assertEquals(wallet.getString(R.string.please_contact_hr), ShadowToast.getTextOfLatestToast());
        // Neither card started an activity, so there is nothing to follow.
        assertEquals(null, AppHost.follow());
    }
}
