/*
 * Asks the user to confirm deleting the entry at a stored position and reports a confirmed choice
 * back to the activity that opened it. Each constructor takes an activity that also serves as the
 * IndexCallback, so one object receives the result. onCreate builds a titleless window, sizes it
 * and, when opened from MyDoctorActivity, puts in a doctor-specific message. Any button tap
 * dismisses the dialog, and only the delete button reports the position.
 */
package controllers.marham.marhammed.ui.dialogs.deletion;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.callbacks.IndexCallback;
import controllers.marham.marhammed.ui.holders.DeleteDialogHolder;

public class DeleteConfirmationDialog extends Dialog implements View.OnClickListener {
    int doctorPosition;
    Context context;
    IndexCallback listener;
    DeleteDialogHolder binding;

    /**
     * Both constructors do the same work; each accepted activity type must implement IndexCallback
     * for the listener assignment to compile.
     */
    public DeleteConfirmationDialog(FriendsAndFamilyActivity context, int doctorpositon) {
        super(context);
        this.context = context;
        this.listener = context;
        this.doctorPosition = doctorpositon;
    }

    public DeleteConfirmationDialog(MyDoctorActivity context, int doctorpositon) {
        super(context);
        this.context = context;
        this.listener = context;
        this.doctorPosition = doctorpositon;
    }

    private void setDialogSize() {
        // Sizes are fractions of the screen, truncated by the cast: a 1080 by 2340 pixel display
        // gives a 972 by 1404 window.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.60);

        getWindow().setLayout(width, height);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so cancel and delete both close the dialog before any callback
        // runs.
        dismiss();
        if (view.getId() == R.id.button_yes_delete) {
            listener.onIndexSelected(doctorPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_fnf_and_my_doctors);
        setDialogSize();
        binding = new DeleteDialogHolder(this);
        if (context instanceof MyDoctorActivity) {
            binding.getMessageText()
                    .setText(context.getString(R.string.are_you_sure_you_want_to_delete_the_selected_doctor_from_my_doctors_list));
        }
        binding.getCancelButton().setOnClickListener(this);
        binding.getDeleteButton().setOnClickListener(this);
    }
}
