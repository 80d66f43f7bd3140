/*
 * Lists specialities for free consultation, each row with a name, a description, up to three
 * doctor pictures and a time block whose look depends on one selected row and a shared mode. The
 * select methods set selectedPosition and switch between a default mode, a time mode and a patient
 * mode; onBindViewHolder then runs applyTimeState and, through bindState, either applyPatientState
 * or applyTimeState again, so the current mode decides what each row finally shows. In time mode
 * the selected row also shows the shared patient number and estimated time. Taps on the time block
 * and on the cancel text reach the listener with codes 1 and 2. No setter here notifies the
 * adapter, so the caller must refresh rows after changing state.
 */
package controllers.marham.marhammed.adapters.corporateinflux;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.FontHelper;
import controllers.marham.marhammed.adapters.doctors2.DoctorAvailabilityViewHolder;

import java.util.List;

/*
 * Adapter to populate list of speciality for free consultation on corporate influx screen
 * */
public class CorporateFreeConsultationAdapter extends RecyclerView.Adapter<DoctorAvailabilityViewHolder> {


    /**
     * Held by reference; the row count and contents follow this list.
     */
    private final List<CorporateInfluxSpecialityData> specialities;
    private ItemClickListener listener;
    private Context context;
    /**
     * One value shared by all rows and shown only on the selected row in time mode; while it is
     * empty, only the label and a space appear.
     */
    private String estimatedTime = "";
    private String patientNumber = "";
    /**
     * -1 matches no row, so until a select method runs no row counts as selected.
     */
    private int selectedPosition = -1;
    /**
     * After any select method at most one of timeMode and patientMode is true; both false is the
     * default mode.
     */
    private boolean timeMode = false;
    private boolean patientMode = false;

    public CorporateFreeConsultationAdapter(List<CorporateInfluxSpecialityData> specialities) {
        this.specialities = specialities;
    }


    /**
     * Time mode: the selected row swaps the time block for the cancel text and call-now block and
     * fills in the patient details, while other rows show a grey, non-clickable time block.
     * Default mode: every row, selected or not, shows a red, clickable time block with call-now
     * hidden, so selectedPosition has no effect there.
     */
    private void applyTimeState(DoctorAvailabilityViewHolder holder, int i) {
        if (timeMode) {
            if (selectedPosition == i) {
                holder.getEstimatedTimeLayout().setVisibility(View.GONE);
                holder.getCancelTextView().setVisibility(View.VISIBLE);
                holder.getCallNowLayout().setVisibility(View.VISIBLE);
                holder.getDoctorAvailableTextView().setVisibility(View.GONE);
                bindPatientInfo(holder);
            } else {
                holder.getEstimatedTimeLayout().setVisibility(View.VISIBLE);
                holder.getCancelTextView().setVisibility(View.GONE);
                holder.getEstimatedTimeLayout().setBackgroundColor(context.getResources().getColor(R.color.light_grey_2));
                holder.getEstimatedTimeLayout().setClickable(false);
                holder.getEstimatedTimeLayout().setFocusable(false);
                holder.getCallNowLayout().setVisibility(View.INVISIBLE);
                holder.getDoctorAvailableTextView().setVisibility(View.GONE);
            }
        } else {
            holder.getEstimatedTimeLayout().setVisibility(View.VISIBLE);
            holder.getCancelTextView().setVisibility(View.GONE);
            holder.getDoctorAvailableTextView().setVisibility(View.GONE);
            holder.getCallNowLayout().setVisibility(View.INVISIBLE);
            holder.getEstimatedTimeLayout().setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.getEstimatedTimeLayout().setClickable(true);
            holder.getEstimatedTimeLayout().setFocusable(true);
        }
    }


    private void bindClickListeners(DoctorAvailabilityViewHolder holder, int i) {
        // Both lambdas capture the bind-time position, so the listener receives the index this row
        // had when it was last bound.
        holder.getEstimatedTimeLayout().setOnClickListener(view -> onDetailsClicked(i, view));
        holder.getCancelTextView().setOnClickListener(view -> onActionClicked(i, view));
    }



    /**
     * Code 1 marks a tap on the time block, which the state methods make non-clickable on
     * unselected rows in time mode and patient mode.
     */
    private void onDetailsClicked(int i, View view) {
        listener.onAdatviewItemClicked(i, 1);
    }

    /**
     * Code 2 marks a tap on the cancel text, which is visible only on the selected row in time
     * mode.
     */
    private void onActionClicked(int i, View view) {
        listener.onAdatviewItemClicked(i, 2);
    }



    /**
     * Sends patient mode to applyPatientState; time mode and default mode are both handled by
     * applyTimeState.
     */
    private void bindState(DoctorAvailabilityViewHolder holder, int i) {
        if (patientMode) {
            applyPatientState(holder, i);
        } else {
            applyTimeState(holder, i);
        }
    }

    /**
     * Fills three picture slots from the doctors array: slot k loads entry k when the array is
     * longer than k and that entry is non-empty, otherwise the circle-cropped placeholder. With
     * two pictures, slots one and two load them and slot three gets the placeholder. getDoctors()
     * must not return null, since its length is read first.
     */
    private void bindDoctorImages(DoctorAvailabilityViewHolder holder, int i) {
        if (specialities.get(i).getDoctors().length > 0) {
            if (specialities.get(i).getDoctors()[0] != null && specialities.get(i).getDoctors()[0].length() > 0) {
                Glide.with(context).load(specialities.get(i).getDoctors()[0]).into(holder.getFirstDoctorImage());
            } else {
                Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(holder.getFirstDoctorImage());
            }
        } else {
            Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(holder.getFirstDoctorImage());
        }
        if (specialities.get(i).getDoctors().length > 1) {
            if (specialities.get(i).getDoctors()[1] != null && specialities.get(i).getDoctors()[1].length() > 0) {
                Glide.with(context).load(specialities.get(i).getDoctors()[1]).into(holder.getSecondDoctorImage());
            } else {
                Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(holder.getSecondDoctorImage());
            }
        } else {
            Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(holder.getSecondDoctorImage());
        }
        if (specialities.get(i).getDoctors().length > 2) {
            if (specialities.get(i).getDoctors()[2] != null && specialities.get(i).getDoctors()[2].length() > 0) {
                Glide.with(context).load(specialities.get(i).getDoctors()[2]).into(holder.getThirdDoctorImage());
            } else {
                Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(holder.getThirdDoctorImage());
            }
        } else {
            Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(holder.getThirdDoctorImage());
        }

    }

    /**
     * The description goes into the view the holder exposes as getDoctorSpeciality, in light black
     * with the regular Open Sans flag.
     */
    private void bindDescription(DoctorAvailabilityViewHolder holder, int i) {
        holder.getDoctorSpeciality().setText(specialities.get(i).getDescription());
        holder.getDoctorSpeciality().setTextColor(context.getResources().getColor(R.color.light_black_2));
        FontHelper.getInstance().applyOpenSansTypeface(context, holder.getDoctorSpeciality(), false);

    }

    /**
     * Patient mode: the selected row shows the doctor-available text in green semibold with a red,
     * clickable time block, and every other row shows a grey, non-clickable block. Every view that
     * applyTimeState sets outside time mode is set again here, so running that method first leaves
     * no trace.
     */
    private void applyPatientState(DoctorAvailabilityViewHolder holder, int i) {
        if (selectedPosition == i) {
            holder.getDoctorAvailableTextView().setTextColor(context.getResources().getColor(R.color.top_disease_urdu_green));
            Typeface typeface = FontHelper.getInstance().getOpenSansSemiboldTypeface(context);
            holder.getDoctorAvailableTextView().setTypeface(typeface);
            holder.getDoctorAvailableTextView().setVisibility(View.VISIBLE);
            holder.getCallNowLayout().setVisibility(View.INVISIBLE);
            holder.getEstimatedTimeLayout().setVisibility(View.VISIBLE);
            holder.getCancelTextView().setVisibility(View.GONE);
            holder.getEstimatedTimeLayout().setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.getEstimatedTimeLayout().setClickable(true);
            holder.getEstimatedTimeLayout().setFocusable(true);

        } else {
            holder.getEstimatedTimeLayout().setVisibility(View.VISIBLE);
            holder.getCancelTextView().setVisibility(View.GONE);
            holder.getDoctorAvailableTextView().setVisibility(View.GONE);
            holder.getCallNowLayout().setVisibility(View.INVISIBLE);

            holder.getEstimatedTimeLayout().setBackgroundColor(context.getResources().getColor(R.color.light_grey_2));
            holder.getEstimatedTimeLayout().setClickable(false);
            holder.getEstimatedTimeLayout().setFocusable(false);
        }
    }

    /**
     * The speciality name is shown in the view the holder exposes as getDoctorExperienceTextView,
     * in the original primary colour with the bold Open Sans flag.
     */
    private void bindName(DoctorAvailabilityViewHolder holder, int i) {
        holder.getDoctorExperienceTextView().setText(specialities.get(i).getName());
        holder.getDoctorExperienceTextView().setTextColor(context.getResources().getColor(R.color.colorPrimaryOriginal));
        FontHelper.getInstance().applyOpenSansTypeface(context, holder.getDoctorExperienceTextView(), true);

    }

    /**
     * Builds label, space and estimatedTime, then styles from the fixed index 10 to the length of
     * that new text, so the styled part starts 10 characters in whatever the label's length; for
     * an 18-character text the range is 10 to 18. The time unit text is bound last.
     */
    private void bindEstimatedTime(DoctorAvailabilityViewHolder holder) {

        holder.getEstimatedTimeTextView().setText(context.getString(R.string.est_time) + " " + estimatedTime);
        SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(holder.getEstimatedTimeTextView().getText().toString(), 10,
                holder.getEstimatedTimeTextView().length(), -1, -1, context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.time_format_yellow),
                "fonts/openSans_bold2.ttf", "fonts/openSans_bold2.ttf");
        holder.getEstimatedTimeTextView().setText(spannableString);
        FontHelper.getInstance().applyOpenSansTypeface(context, holder.getEstimatedTimeTextView(), false);
        bindTimeUnit(holder);

    }

    /**
     * Same pattern as bindEstimatedTime but styled from index 11, with a trailing space added
     * after the number; with patientNumber "7" the text ends in "7 " and the range runs from 11 to
     * the text's length.
     */
    private void bindPatientNumber(DoctorAvailabilityViewHolder holder) {
        holder.getPatientNumberTextView().setText(context.getString(R.string.patient_no) + " " + patientNumber + " ");
        SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(holder.getPatientNumberTextView().getText().toString(), 11,
                holder.getPatientNumberTextView().length(), -1, -1, context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.time_format_yellow),
                "fonts/openSans_bold2.ttf", "fonts/openSans_bold2.ttf");
        holder.getPatientNumberTextView().setText(spannableString);
        FontHelper.getInstance().applyOpenSansTypeface(context, holder.getPatientNumberTextView(), false);

    }

    /**
     * Called only for the selected row in time mode, so other rows never have their patient number
     * or time refreshed.
     */
    private void bindPatientInfo(DoctorAvailabilityViewHolder holder) {
        bindPatientNumber(holder);
        bindEstimatedTime(holder);
    }

    private void bindTimeUnit(DoctorAvailabilityViewHolder holder) {
        holder.getTimeFormatTextView().setText(context.getString(R.string.hr_min_sec_2) + " ");
        holder.getTimeFormatTextView().setTextColor(context.getResources().getColor(R.color.time_format_yellow));
        FontHelper.getInstance().applyOpenSansTypeface(context, holder.getTimeFormatTextView(), true);
    }



    /**
     * Changes the single time shown by the selected row; the new value appears only after that row
     * is bound again.
     */
    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;

    }

    @Override
    public int getItemCount() {
        return specialities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorAvailabilityViewHolder holder, int i) {
        bindName(holder, i);
        bindDescription(holder, i);
        bindDoctorImages(holder, i);
        // Listeners are attached before the state methods run because setting a click listener
        // makes a view clickable; the later setClickable(false) on unselected rows then holds.
        bindClickListeners(holder, i);
        // applyTimeState runs once here and, outside patient mode, again through bindState; in
        // patient mode bindState overwrites every view this call set.
        applyTimeState(holder, i);
        bindState(holder, i);
    }

    @NonNull
    @Override
    public DoctorAvailabilityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Saved here for all bind helpers, so it is set before any row is bound.
        context = viewGroup.getContext();

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.corporate_influx_free_consultation_cell, viewGroup, false);
        return new DoctorAvailabilityViewHolder(view);
    }


    /**
     * Clears both modes, so every row goes back to the red, clickable default block; the stored
     * position has no visible effect until a mode is set again.
     */
    public void selectDefaultPosition(int changedPosition) {
        this.selectedPosition = changedPosition;
        patientMode = false;
        timeMode = false;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Enters patient mode for changedPosition and leaves time mode.
     */
    public void selectPatientPosition(int changedPosition) {
        this.selectedPosition = changedPosition;
        patientMode = true;
        timeMode = false;

    }


    /**
     * Stores the number and position but leaves the mode as it was, so the number appears only
     * while time mode is active.
     */
    public void selectPatient(String patientNumber, int changedPosition) {
        this.selectedPosition = changedPosition;
        this.patientNumber = patientNumber;

    }


    /**
     * Enters time mode for changedPosition; the selected row then shows the cancel text, call-now
     * block and patient details.
     */
    public void selectTimePosition(int changedPosition) {
        this.selectedPosition = changedPosition;
        timeMode = true;
        patientMode = false;
    }
}
