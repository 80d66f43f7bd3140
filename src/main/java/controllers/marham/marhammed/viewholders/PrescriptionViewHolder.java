/*
 * Caches the views of one prescription card and turns taps on four areas into listener calls that
 * carry the row's adapter position and a numeric action code. A tap on the whole card calls
 * onItemChosen with code 3 and the string "0". The share, save and print containers call
 * onViewAction with the card's parent layout and codes 4, 5 and 6. The constructor finds the
 * views, then stores the listener, then attaches the click handlers, because setListeners needs
 * the containers that initViews found.
 */
package controllers.marham.marhammed.viewholders;

import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks.AdapterActionListener;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrescriptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Most views are public fields that the adapter reads directly; only a few also have getters.
     */
    public BodyText instructionsTextView, medicinesTextView, testsTextView, followUpTextView, medicinesField, instructionsField, followUpField, testsField;
    public BodyTextBold patientName, doctorName,doctorNameTextView2;
    public BodyText genderTextView, ageTextView,consultationDate,doctorDegree,doctorSpeciality;
    private BodyText prescriptionsTextView;
    public View lineView1, lineView2;
    /**
     * Must be non-null, because onClick calls it for every registered tap without a check.
     */
    private AdapterActionListener listener;
    public ConstraintLayout parentLayout, shareContainer, saveContainer, printContainer;
    private RecyclerView prescriptionRecycler;
    public CircleImageView doctorImage;
    public BodyText followUpTime;

    public PrescriptionViewHolder(View itemView, AdapterActionListener listener) {
        super(itemView);
        // initViews must run before setListeners, which dereferences parentLayout and the three
        // containers; a missing id there fails with a NullPointerException at construction.
        initViews(itemView);
        this.listener = listener;
        setListeners();
    }

    private void initViews(View itemView) {
        doctorImage = itemView.findViewById(R.id.doctor_image_view);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        followUpTextView = itemView.findViewById(R.id.follow_up_text_view);
        // A null typeface with a bold style selects the default typeface in bold, so these section
        // headings lose any custom font family set in the layout.
        followUpTextView.setTypeface(null, Typeface.BOLD);
        instructionsTextView = itemView.findViewById(R.id.instructions_text_view);
        instructionsTextView.setTypeface(null,Typeface.BOLD);
        medicinesTextView = itemView.findViewById(R.id.medicines_text_view);
        medicinesTextView.setTypeface(null,Typeface.BOLD);
        testsTextView = itemView.findViewById(R.id.tests_text_view);
        testsTextView.setTypeface(null,Typeface.BOLD);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        followUpTime = itemView.findViewById(R.id.follow_up_time);
        followUpField = itemView.findViewById(R.id.follow_up_field);
        instructionsField = itemView.findViewById(R.id.instructions_field);
        medicinesField = itemView.findViewById(R.id.medicines_field);
        testsField = itemView.findViewById(R.id.tests_field);
        consultationDate = itemView.findViewById(R.id.consultation_date);
        patientName = itemView.findViewById(R.id.patient_name);
        lineView1 = itemView.findViewById(R.id.line_view_1);
        genderTextView = itemView.findViewById(R.id.gender_text_view);
        lineView2 = itemView.findViewById(R.id.line_view_2);
        ageTextView = itemView.findViewById(R.id.age_text_view);
        doctorDegree=itemView.findViewById(R.id.doctor_degree);
        doctorSpeciality=itemView.findViewById(R.id.doctor_speciality);
        doctorName=itemView.findViewById(R.id.doctor_name_field);
        prescriptionRecycler = itemView.findViewById(R.id.written_prescription_recyclerview);
        prescriptionsTextView = itemView.findViewById(R.id.prescriptions_text_view);
        doctorNameTextView2=itemView.findViewById(R.id.doctor_name_text_view_2);
        shareContainer=itemView.findViewById(R.id.share_prescription_views_container);
        saveContainer=itemView.findViewById(R.id.save_prescription_views_container);
        printContainer=itemView.findViewById(R.id.print_prescription_views_container);
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        saveContainer.setOnClickListener(this);
        printContainer.setOnClickListener(this);
    }

    public CircleImageView getDoctorImage() {
        return doctorImage;
    }

    public BodyText getFollowUpTime() {
        return followUpTime;
    }

    public BodyText getPrescriptionsTextView() {
        return prescriptionsTextView;
    }

    public RecyclerView getPrescriptionRecycler() {
        return prescriptionRecycler;
    }

    @Override
    public void onClick(View view) {
        // Only the four views registered in setListeners call this method, so every tap matches
        // exactly one case.
        switch (view.getId()) {
            case R.id.parent_layout:
                // The code 3 and the string "0" are fixed for card taps; only the receiver gives
                // them meaning.
                listener.onItemChosen(getAdapterPosition(), 3, "0");
                break;
            case R.id.share_prescription_views_container:
                // parentLayout is passed for all three actions instead of the tapped container, so
                // the receiver always gets the whole card.
                listener.onViewAction(parentLayout,getAdapterPosition(),4);
                break;
            case R.id.save_prescription_views_container:
                listener.onViewAction(parentLayout,getAdapterPosition(),5);
                break;
            case R.id.print_prescription_views_container:
                listener.onViewAction(parentLayout,getAdapterPosition(),6);
                break;

        }
    }
}
