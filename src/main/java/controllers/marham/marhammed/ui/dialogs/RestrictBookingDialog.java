/*
 * A dialog shows a booking-restriction message and offers a helpline action. onCreate removes the
 * title, sets the layout, binds the message, registers clicks and logs an event with the supplied
 * bundle. Tapping the helpline area calls the CompletionListener and then dismisses; the cross
 * only dismisses.
 */
package controllers.marham.marhammed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.gallery.CompletionListener;
import controllers.marham.marhammed.utils.AppUtils;

public class RestrictBookingDialog extends Dialog implements View.OnClickListener {

    private ConstraintLayout container;
    private BodyText infoText;
    private MyImageView crossImage;
    private Context context;
    private CompletionListener callback;
    private String message;
    /**
     * Sent unchanged as the analytics event's parameters each time the dialog is created.
     */
    private Bundle bundle;
    public RestrictBookingDialog(Context context, CompletionListener callback, String message, Bundle bundle) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.message = message;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cross_image_view:
                dismiss();
                break;
            case R.id.call_help_line_views_container:
                // The callback runs before dismiss, so the caller acts while the dialog is still
                // attached.
                callback.onComplete();
                dismiss();
                break;
        }
    }

    private void bindViews() {
        container = findViewById(R.id.call_help_line_views_container);
        infoText = findViewById(R.id.info_text_view);
        // The message is set on every onCreate from the constructor value.
        infoText.setText(message);
        crossImage = findViewById(R.id.cross_image_view);
    }

    private void setClickListeners() {
        container.setOnClickListener(this);
        crossImage.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, which must precede bindViews, since findViewById searches
        // the content that has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_restrict_booking);
        bindViews();
        setClickListeners();
        AppUtils.getInstance().sendEvent(context, "showed_booking_restriction_pop_up", bundle, 2);
    }
}
