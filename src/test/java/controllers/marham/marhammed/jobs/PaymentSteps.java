package controllers.marham.marhammed.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicineEasyPaisaAndJazzCashActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicineLoginCodeVerifcationActivity;
import controllers.marham.marhammed.application.HostApplication;

/** Steps the payment jobs share: calls to the API server stand-in and the screens' common inputs. */
final class PaymentSteps {

    private PaymentSteps() {
    }

    /** The order as the payment screens load it. */
    static JsonObject order(String orderId) {
        return StubCalls.post("get-order-payment-details", "orderId", orderId).getAsJsonObject("data");
    }

    /** Taps a payment method row of the payment methods list. */
    static void chooseMethod(Activity methods, String title) {
        RecyclerView list = methods.findViewById(R.id.payment_methods_recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.sub_heading_text_view)).getText().toString().startsWith(title)
                    || ((TextView) row.findViewById(R.id.heading_text_view)).getText().toString().startsWith(title)) {
                row.findViewById(R.id.payment_views_container).performClick();
                return;
            }
        }
        throw new AssertionError("No payment method " + title);
    }

    /** Pays on the payment methods screen with Easypaisa and the code the server sends to the account. */
    static void payByEasypaisa(Activity methods, String account) {
        chooseMethod(methods, "Easypaisa");
        Activity easypaisa = next(LabAndMedicineEasyPaisaAndJazzCashActivity.class);
        type(easypaisa, R.id.jazz_cash_mobile_account_umber_field, account);
        easypaisa.findViewById(R.id.pay_now_button).performClick();
        AppHost.settle();
        enterCode(next(LabAndMedicineLoginCodeVerifcationActivity.class), HostApplication.server().lastCode("+92" + account));
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Types the four digits of a code into the code screen and taps Verify. */
    static void enterCode(Activity screen, String code) {
        int[] ids = {R.id.first_digit_edit_text, R.id.second_digit_edit_text, R.id.third_digit_edit_text, R.id.fourth_digit_edit_text};
        for (int i = 0; i < 4; i++) {
            type(screen, ids[i], code.substring(i, i + 1));
        }
        screen.findViewById(R.id.verify_buttton).performClick();
        AppHost.settle();
    }

    /**
     * Taps the image picker of the screen, picks Gallery and hands an image back to the
     * screen as the gallery would.
     */
    static void attachImage(Activity screen, int pickerId) throws Exception {
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(pickerId).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle(500);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
    }

    /** Starts the next screen the app asked for, which must be of this type. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Expected " + type.getSimpleName() + " but the app started " + intent);
        }
        return AppHost.start(type, intent);
    }

    /**
     * Fills the card form that the card screen opened for its result, submits it and hands its
     * result back to the card screen; returns the result code of the form.
     */
    static int payByCard(Activity cardScreen, String number, String month, String year, String cvv) {
        ShadowActivity.IntentForResult request = shadowOf(cardScreen).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity form = AppHost.start(com.paymob.acceptsdk.PayActivity.class, request.intent);
        ViewGroup fields = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        String[] values = {number, "Card Holder", month, year, cvv};
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        fields.getChildAt(values.length).performClick();
        AppHost.settle();
        ShadowActivity result = shadowOf(form);
        shadowOf(cardScreen).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        AppHost.settle();
        return result.getResultCode();
    }
}
