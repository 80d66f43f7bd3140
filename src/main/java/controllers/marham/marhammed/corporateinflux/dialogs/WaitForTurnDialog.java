/*
 * Shows the user's queue token number and estimated waiting time in a non-cancelable popup that
 * only its close icon can shut. onCreate inflates the layout, and init finds the views, binds the
 * close click and fills them from the queue data's token. The wait time is converted from
 * milliseconds into an hours, minutes and seconds string. Closing both dismisses the dialog and
 * notifies the Dismissible listener.
 */
package controllers.marham.marhammed.corporateinflux.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;
import controllers.marham.marhammed.callbacks.dialog.Dismissible;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.utils.FontHelper;

import java.util.Locale;

public class WaitForTurnDialog extends Dialog implements View.OnClickListener {
    private CorporateInfluxQueueManagementData queueData;
    private Context context;
    private Dismissible dialogListener;

    private BodyText patientNumberText;
    private BodyText estimatedTimeText;
    private BodyText timeFormatText;
    private BodyText footerText;
    private MyImageView closeButton;

    public WaitForTurnDialog(Context context, Dismissible dialogListener, CorporateInfluxQueueManagementData queueData) {
        super(context);
        this.context = context;
        this.dialogListener = dialogListener;
        this.queueData = queueData;
    }

    private void init(){
        findViews();
        bindListeners();
        populateViews();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void findViews() {
        patientNumberText = findViewById(R.id.bt_patient_number);
        estimatedTimeText = findViewById(R.id.bt_estimated_time);
        timeFormatText = findViewById(R.id.bt_time_format);
        footerText = findViewById(R.id.bt_footer);
        closeButton = findViewById(R.id.iv_close);
    }

    /**
     * Integer division and modulo split the milliseconds into clock fields. For example, 3,725,000
     * ms gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 1 % 24 = 1 hour, shown as "01 : 02 :
     * 05 ". The % 24 drops whole days, so 90,000,000 ms also shows 01 hours. Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    private void bindEstimatedTime() {
        int seconds = queueData.getToken().getEstimatedTimeInMilliSeconds() / 1000 % 60;
        int minutes = queueData.getToken().getEstimatedTimeInMilliSeconds() / (60 * 1000) % 60;
        int hours = queueData.getToken().getEstimatedTimeInMilliSeconds() / (3600 * 1000) % 24;

        String time = String.format(Locale.US, "%02d : %02d : %02d ",
                hours, minutes, seconds);
        estimatedTimeText.setText(time);
        estimatedTimeText.setTextColor(context.getResources().getColor(R.color.time_format_yellow));
        FontHelper.getInstance().applyOpenSansTypeface(context, estimatedTimeText, true);
    }

    private void bindTimeFormat() {
        timeFormatText.setText(context.getResources().getString(R.string.hr_min_sec));
        timeFormatText.setTextColor(context.getResources().getColor(R.color.time_format_yellow));
        FontHelper.getInstance().applyOpenSansTypeface(context, timeFormatText, true);
    }

    /**
     * The resource text is set before styling because the span call reads it back from the view.
     * The fixed offsets 65 to 72 depend on how that string is laid out.
     */
    private void bindFooter() {
        footerText.setText(context.getResources().getString(R.string.doctor_will_notify_you));
        footerText.setTextColor(context.getResources().getColor(R.color.black_greyish));
        SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(footerText.getText().toString(), 65, 72, -1, -1, context.getResources().getColor(R.color.black_greyish), context.getResources().getColor(R.color.dark_black), "fonts/open_sans.ttf", "fonts/OpenSans_Semibold.ttf");
        footerText.setText(spannableString);
    }

    private void bindPatientNumber(){
        patientNumberText.setText(String.valueOf(queueData.getToken().getNumber()));
        patientNumberText.setTextColor(context.getResources().getColor(R.color.time_format_yellow));
        FontHelper.getInstance().applyOpenSansTypeface(context, patientNumberText, true);
    }

    private void populateViews() {
        bindPatientNumber();
        bindEstimatedTime();
        bindTimeFormat();
        bindFooter();
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener is told, so the listener runs with the
        // dialog already closed.
        if(v.getId() == R.id.iv_close){
            dismiss();
            dialogListener.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView. setCancelable(false) makes
        // the close icon the only way to leave.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.corporate_influx_wait_for_your_turn_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        init();
    }
}
