/*
 * Caches the views of one appointment row and maps taps on five of them to listener calls carrying
 * the row's adapter position and an action code. The row body and the start-call button share code
 * 3, the view with id attach_reports_btn (held as chatContainer) sends 4, the add-review button
 * sends 5, and the chat-with-doctor button sends 10. The constructor finds the views, stores the
 * listener, then attaches the handlers, because setListeners dereferences the views it found.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class UserAppointmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private ItemClickListener listener;
    /**
     * Public fields that the adapter reads and changes directly; only getPatientNameView also has
     * a getter.
     */
    public ConstraintLayout  chatContainer,chatWithDoctorBtn,parentLayout,addReviewBtn;
    public MyImageView doctorPicView, timeIconView,newPlusIcon;
    public BodyText patientNameView,doctorNameView;
    public ImageView novoTagIcon;
    public BodyText hospitalNameView, timeView,formattedDateView,appointmentStatusView;
    public MyButton startCallBtn;

    public UserAppointmentViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        initGui(itemView);
        setListener(listener);
        setListeners();
    }

    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void initGui(View itemView) {
        parentLayout=itemView.findViewById(R.id.parent_layout);
        doctorPicView = itemView.findViewById(R.id.doctor_pic_image_view);
        // chatContainer is bound to the attach_reports_btn id, and onClick routes taps on it by
        // that id to code 4.
        chatContainer = itemView.findViewById(R.id.attach_reports_btn);
        addReviewBtn=itemView.findViewById(R.id.add_review_btn);
        patientNameView = itemView.findViewById(R.id.patient_name);
        novoTagIcon= itemView.findViewById(R.id.novo_tag);
        chatWithDoctorBtn = itemView.findViewById(R.id.chat_with_doctor_btn);
        startCallBtn = itemView.findViewById(R.id.start_call_btn);
        doctorNameView=itemView.findViewById(R.id.doctor_name);
        timeIconView=itemView.findViewById(R.id.appointment_status_icon);
        appointmentStatusView=itemView.findViewById(R.id.appointment_status_field);
        hospitalNameView = itemView.findViewById(R.id.hospital_name);
        timeView = itemView.findViewById(R.id.time_field);
        formattedDateView=itemView.findViewById(R.id.formatted_date);
        newPlusIcon=itemView.findViewById(R.id.new_plus_icon);
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
        startCallBtn.setOnClickListener(this);
        chatContainer.setOnClickListener(this);
        chatWithDoctorBtn.setOnClickListener(this);
        addReviewBtn.setOnClickListener(this);
    }

    public BodyText getPatientNameView() {
        return patientNameView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // These two cases fall through to one branch, so the receiver cannot tell a body tap
            // from a call-button tap by the code alone.
            case R.id.parent_layout:
            case R.id.start_call_btn:
                listener.onAdatviewItemClicked(getAdapterPosition(),3);
                break;
            case R.id.attach_reports_btn:
                listener.onAdatviewItemClicked(getAdapterPosition(),4);
                break;
            case R.id.add_review_btn:
                listener.onAdatviewItemClicked(getAdapterPosition(),5);
                break;
            case R.id.chat_with_doctor_btn:
                listener.onAdatviewItemClicked(getAdapterPosition(),10);
                // Only the five views registered in setListeners reach this switch, so there is no
                // default branch.
                break;
        }
    }
}
