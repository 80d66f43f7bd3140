/*
 * A dialog lists helpline numbers through HelpLineNumberAdapter, which also receives the
 * ContextSelectionListener. onCreate logs an open event, fills the list and wires the close icon.
 * When the dialog was shown from a notification, outside touches do not close it, and the close
 * icon also launches DashboardRevampActivity before dismissing.
 */
package controllers.marham.marhammed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.HelpLineNumberAdapter;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class HelplineNumbersDialog extends Dialog implements View.OnClickListener {
    private ListView numbersList;
    private HelpLineNumberAdapter numbersAdapter;
    private List<String> numbers;
    /**
     * Set only by the four-argument constructor; the three-argument one leaves it false.
     */
    private boolean openedFromNotification = false;
    /**
     * Used for the adapter, the analytics event and starting the activity, so it must be able to
     * start activities.
     */
    Context context;
    private MyImageView closeIcon;
    private ContextSelectionListener numberInfo;

    public HelplineNumbersDialog(Context context, ContextSelectionListener numberInfo, List<String> numbers) {
        super(context);
        this.numbers = numbers;
        this.context = context;
        this.numberInfo = numberInfo;
    }

    public HelplineNumbersDialog(Context context, ContextSelectionListener numberInfo, List<String> numbers, boolean cameFromNotificationReceiver) {
        super(context);
        this.numbers = numbers;
        openedFromNotification = cameFromNotificationReceiver;
        this.context = context;
        this.numberInfo = numberInfo;
    }

    @Override
    public void onClick(View v) {
    }

    private void openActivity(Class cls, boolean finish){
        Intent intent = new Intent(context, cls);
        // NEW_TASK allows the start from a non-activity context, and CLEAR_TOP drops activities
        // above an existing dashboard instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra's key comes from a string resource and its value is always "1", marking that
        // the dashboard was reached through the notification path.
        intent.putExtra(context.getResources().getString(R.string.opened_via_notification_receiver), "1");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_show_numbers);

        AppUtils.getInstance().sendEvent(context, "open_help_line_dialog", null, 2);

        numbersList = findViewById(R.id.listview_doctor_numbers);
        numbersAdapter = new HelpLineNumberAdapter(context, numberInfo, numbers);
        numbersList.setAdapter(numbersAdapter);
        closeIcon = findViewById(R.id.top_cross_icon);
        // A transparent window background lets the layout draw its own frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (openedFromNotification){
            // This blocks outside touches only; the back key can still cancel the dialog without
            // launching the dashboard.
            setCanceledOnTouchOutside(false);
        }

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(openedFromNotification) {
                    // The dashboard is started before dismiss, so a notification-opened dialog
                    // leads the user into the app.
                    openActivity(DashboardRevampActivity.class, false);
                }
                dismiss();
            }
        });
    }
}
