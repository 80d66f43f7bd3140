/*
 * Shows a thank-you message with the placed order's id, which is read from the intent, and offers
 * a chat contact, a helpline call and a feedback-then-close exit. loadOrder must run before the
 * last step of onCreate, which builds the text from the order id. The message button opens a
 * chooser dialog when both chat packages are installed and otherwise shares directly. Back and the
 * back arrow both open a feedback dialog, and dismissing it finishes this screen.
 */
package controllers.marham.marhammed.activities.general;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.viewholders2.LabRequestScreen;
import controllers.marham.marhammed.nps.feedback.NpsFeedbackDialog;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

public class MedicineThankYouActivity extends BaseActivity {

    private LabRequestScreen binding;
    /**
     * Read from the intent under OrderObject's canonical name. Its id is the order number that
     * the thank-you text shows and that the feedback is sent for.
     */
    private OrderObject order;

    private void initBinding() {
        binding = new LabRequestScreen(this);
    }

    private void initUnused() {}

    /**
     * This opens the standard chat app and then calls show again on the chooser dialog it came
     * from.
     */
    private void openSimpleWhatsapp(Dialog whatsappChoiceDialog, View view) {
        AppUtils.getInstance().openWhatsappChat(this, "+920000000000");
        whatsappChoiceDialog.show();
    }

    private void openBusinessWhatsapp(Dialog whatsappChoiceDialog, View view) {
        AppUtils.getInstance().openWhatsappBusinessChat(this, "+920000000000");
        whatsappChoiceDialog.show();
    }

    private void loadOrder() {
        order = (OrderObject) getIntent().getSerializableExtra(OrderObject.class.getCanonicalName());
    }

    private void setupTypeface() {
        // The font is loaded from assets only for the thank-you text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getLabRequestTextView().setTypeface(typeface);
    }

    private void showWhatsappChooser() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        Dialog whatsappChoiceDialog = new Dialog(this);
        whatsappChoiceDialog.setContentView(R.layout.choose_whatsapp_layout);
        // The window background is made transparent, so only the dialog layout's own drawing is
        // seen.
        whatsappChoiceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        BodyText whatsappText = whatsappChoiceDialog.findViewById(R.id.choose_whatsapp_text);
        whatsappText.setTypeface(typeface);
        MyImageView crossIcon = whatsappChoiceDialog.findViewById(R.id.cross_icon);
        CardView simpleWhatsapp = whatsappChoiceDialog.findViewById(R.id.simple_whatsapp_button);
        CardView whatsappBusiness = whatsappChoiceDialog.findViewById(R.id.whatsapp_business_button);
        // Both choices keep the dialog open; only the cross icon dismisses it.
        simpleWhatsapp.setOnClickListener((v) -> openSimpleWhatsapp(whatsappChoiceDialog, v));
        whatsappBusiness.setOnClickListener((v) -> openBusinessWhatsapp(whatsappChoiceDialog, v));
        crossIcon.setOnClickListener((v) -> whatsappChoiceDialog.dismiss());
        whatsappChoiceDialog.show();
    }

    private void submitNpsFeedback() {
        NpsFeedbackDialog npsFeedbackDialog = new NpsFeedbackDialog(this, binding.getParentLayout());
        try {
            NpsPostBody body = new NpsPostBody();
            if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null) {
                body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
            }
            body.setApp_type("1");
            body.setDevice_type("1");
            body.setType("Payment");
            // The order id from the intent is the object the feedback refers to, and the type is
            // always "Payment".
            body.setObject_id(order.getOrderId());
            body.setProgram_id("9");
            npsFeedbackDialog.showFeedbackDialog(body);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Dismissing the dialog only finishes this screen and opens no dashboard, so the user
        // returns to the previous activity. If no dialog was created, the screen stays.
        if(npsFeedbackDialog.getDialog() != null) {
            npsFeedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    private void setListeners() {
        binding.getMessageOnWhatsappButton().setOnClickListener(this);
        binding.getCallHelplineButton().setOnClickListener(this);
        binding.getBackButton().setOnClickListener(this);
    }

    /**
     * As the back arrow: the screen closes once the feedback dialog is dismissed.
     */
    @Override
    public void onBackPressed() {
        submitNpsFeedback();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.message_on_whatsapp_buton:
                // The chooser appears only when both packages are installed; with just one or with
                // neither, shareToWhatsapp is used. The isFinishing check keeps a dialog from
                // opening on an activity that is closing.
                if(AppUtils.getInstance().isPackageInstalled(this, "com.whatsapp") && AppUtils.getInstance().isPackageInstalled(this, "com.whatsapp.w4b")){
                    if(!isFinishing()){
                        showWhatsappChooser();
                    }
                }
                else {
                    AppUtils.getInstance().shareToWhatsapp(this, "+920000000000", "");
                }
                break;

            case R.id.call_helpline_button:
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getParentLayout());
                break;

            case R.id.backBtn:
                // The screen stays until the feedback dialog is dismissed.
                submitNpsFeedback();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_thank_you);
        initBinding();
        initUnused();
        setListeners();
        setupTypeface();
        loadOrder();
        // For example, order id 1234 shows "Your Order ID # 1234" on the second line, after the
        // newline.
        binding.getLabRequestTextView().setText("Thank you! Your medicine order has been placed.\nYour Order ID # " + order.getOrderId());
    }
}
