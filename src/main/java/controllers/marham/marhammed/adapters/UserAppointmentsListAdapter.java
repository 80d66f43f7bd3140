/*
 * Feeds a RecyclerView with a mixed list of GenericeOrderObject rows and shows each one as an
 * appointment row, a lab order row or a medicine order row. getItemViewType maps each row's
 * program id string to a view type. onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder fills that holder, but only when adapterType is 2, using the payload the
 * program id selects. Status strings in each payload choose the label, text colour, status icon
 * and which chat, review and call controls are usable; lab and medicine rows pass their colouring
 * to the setLabStatus and setMedicineStatus helpers. The list is held by reference and read by
 * position on each call, so a caller that changes it must notify the adapter before the next
 * layout pass.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.GenericeOrderObject;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders.UserAppointmentViewHolder;
import controllers.marham.marhammed.viewholders.DashboardAppointmentViewHolder;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.viewholders2.LabOrderViewHolder;
import controllers.marham.marhammed.viewholders2.OrderItemHolder;

import java.util.List;

@Keep
public class UserAppointmentsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows to display, shared by reference with the caller and never copied here. Every method
     * indexes it by position, so it must be non-null, and each row's program id must be non-null
     * because it is compared with equals.
     */
    private List<GenericeOrderObject> userAppointmentList;
    /**
     * Handed to each holder's constructor in onCreateViewHolder and createAppointmentView; this
     * adapter never calls it itself.
     */
    private final ItemClickListener adapterViewItemClickedListener;
    private final Context context;

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Their values
     * only need to differ from one another, because RecyclerView uses them solely to group
     * recyclable holders.
     */
    private final int VIEW_ITEM= 1;
    private final int VIEW_PROGRESS= 2;
    private final int LAB_VIEW = 8;
    private final int MEDICINE_VIEW = 9;
    /**
     * Chooses both layout and binding. With 1, createAppointmentView builds dashboard holders.
     * With 2, onBindViewHolder fills every row. With any other value, rows get standard holders
     * that keep their inflated contents.
     */
    private final int adapterType;
    private List<Appointment> reportsList;
    private final int appointmentListType;
    private final String calledViaReportsTab;

    /**
     * Stores the arguments as given and does no inflation or binding, so the list may still be
     * empty at construction. It only has to be non-null by the time RecyclerView first asks for
     * the item count.
     */
    public UserAppointmentsListAdapter(Context context, ItemClickListener itemClickListener, List<GenericeOrderObject> userAppointmentList,int adapterType,int appointmentListType,String calledViaReportsTab){

        this.context = context;
        this.userAppointmentList = userAppointmentList;
        this.adapterViewItemClickedListener = itemClickListener;
        this.adapterType = adapterType;
        this.appointmentListType = appointmentListType;
        this.calledViaReportsTab = calledViaReportsTab;
    }

    /**
     * Program ids "4", "10" and "16" share the appointment row, "8" gets the lab row, and every
     * other id, "9" included, falls through to the medicine row. Example: id "12" returns
     * MEDICINE_VIEW and so gets an OrderItemHolder, but onBindViewHolder only fills such a holder
     * when the id is exactly "9".
     */
    @Override
    public int getItemViewType(int position){
        if(userAppointmentList.get(position).getProgramId().equals("4")){
            return VIEW_ITEM;
        }else if(userAppointmentList.get(position).getProgramId().equals("10")){
            return VIEW_ITEM;
        }
        else if(userAppointmentList.get(position).getProgramId().equals("16")){
            return VIEW_ITEM;
        }
        else if(userAppointmentList.get(position).getProgramId().equals("8")){
            return LAB_VIEW;
        }
        return MEDICINE_VIEW;
    }

    @Override
    public int getItemCount(){
        // Counts every row, including rows whose program id onBindViewHolder has no case for.
        return userAppointmentList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Each branch inflates with attachToRoot false because RecyclerView attaches the row
        // itself. The parent is still passed so the layout's root LayoutParams are resolved
        // against it.
        if(viewType == VIEW_ITEM){
            return createAppointmentView(parent);
        }else if (viewType == VIEW_PROGRESS) {
            // The progress footer uses an EmptyViewHolder, and onBindViewHolder has no case for
            // it.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(v);
        }else if(viewType == LAB_VIEW){
            // The lab and medicine holders get the same click listener as the appointment holders,
            // so one listener serves every row kind.
            View v = LayoutInflater.from(context).inflate(R.layout.single_row_lab_layout, parent, false);
            return new LabOrderViewHolder(v,adapterViewItemClickedListener);
        }else if(viewType == MEDICINE_VIEW){
            View v = LayoutInflater.from(context).inflate(R.layout.single_row_medicine_layout, parent, false);
            return new OrderItemHolder(v,adapterViewItemClickedListener);
        }
        return null;
    }
    /**
     * adapterType 1 uses the dashboard row layout with DashboardAppointmentViewHolder. Every other value
     * uses the standard layout with UserAppointmentViewHolder, which is the holder onBindViewHolder
     * casts to.
     */
    private RecyclerView.ViewHolder createAppointmentView(ViewGroup parent){

        if(adapterType == 1){
            View v = LayoutInflater.from(context).inflate(R.layout.single_row_appointment_of_user_dashboard, parent, false);
            return new DashboardAppointmentViewHolder(v, adapterViewItemClickedListener);
        }else {
            View v = LayoutInflater.from(context).inflate(R.layout.single_row_appointment_of_user, parent, false);
            return new UserAppointmentViewHolder(v, adapterViewItemClickedListener);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // With any other adapterType, the bind call does nothing, and recycled holders keep
        // whatever they showed before.
        if(adapterType == 2)
        {
            // The row is fetched once here, but later statements call
            // userAppointmentList.get(position) again. Within one call, both refer to the same
            // object.
            GenericeOrderObject genericeOrderObject = userAppointmentList.get(position);
            // At most one of these three is assigned by the switch below. Each case of the second
            // switch dereferences only the holder its own program id assigned, so a holder left
            // null is not touched for a matching id.
            LabOrderViewHolder labHolder = null;
            OrderItemHolder medicineHolder = null;
            UserAppointmentViewHolder appointmentHolder = null;
            // pick the holder type that matches the program id
            switch (genericeOrderObject.getProgramId()) {
                case "4":
                case "16":
                case "10":
                    // This cast holds because rows are bound only when adapterType is 2, and
                    // createAppointmentView builds an UserAppointmentViewHolder for every adapterType
                    // other than 1. With adapterType 1 the dashboard holder is never cast here,
                    // because nothing is bound.
                    appointmentHolder = (UserAppointmentViewHolder) holder;
                    break;
                case "8":
                    // The cast holds because getItemViewType gave program id "8" LAB_VIEW, which
                    // onCreateViewHolder always builds as a LabOrderViewHolder.
                    labHolder = (LabOrderViewHolder) holder;
                    break;
                case "9":
                    // Id "9" got MEDICINE_VIEW, so its holder is always an OrderItemHolder.
                    medicineHolder = (OrderItemHolder) holder;
                    break;
                // Ids with no case leave all three holders null. The second switch has no case for
                // them either, so such a row is left unbound.
                default:
                    break;
            }

            // Each program id reads its own payload, and that payload must be non-null. "4" uses
            // getOnlineConsultation, "10" and "16" use getAppointment, "8" uses getLabOrder and "9"
            // uses getMedicineOrder.
            switch (genericeOrderObject.getProgramId()) {
                case "4":
                    // The tag icon is shown only when the online clinic id is exactly "1". A null
                    // payload, a null clinic id or any other id sets it INVISIBLE, which keeps its
                    // layout space and stops a recycled row from keeping an earlier row's visible
                    // icon.
                    if(genericeOrderObject.getOnlineConsultation()!= null &&genericeOrderObject.getOnlineConsultation().getOnlineClinicId()!=null
                            &&genericeOrderObject.getOnlineConsultation().getOnlineClinicId().equals("1")){
                        appointmentHolder.novoTagIcon.setVisibility(View.VISIBLE);
                    }else {
                        appointmentHolder.novoTagIcon.setVisibility(View.INVISIBLE);
                    }
                    // From here on, the online consultation payload and its appointment type must
                    // be non-null, because they are dereferenced without a check. Only type "2"
                    // fills the row; for any other type nothing past the tag icon is changed.
                    if (genericeOrderObject.getOnlineConsultation().getAppointment_type().equals("2")) {
                        appointmentHolder.hospitalNameView.setText("Video Call");
                        appointmentHolder.hospitalNameView.setVisibility(View.VISIBLE);
                        // With a null or empty image URL the placeholder icon is shown.
                        if (userAppointmentList.get(position).getOnlineConsultation() != null && userAppointmentList.get(position).getOnlineConsultation().getDoctorImageUrl() != null && !userAppointmentList.get(position).getOnlineConsultation().getDoctorImageUrl().isEmpty())
                            Glide.with(context)
                                    .load(userAppointmentList.get(position).getOnlineConsultation().getDoctorImageUrl()).transform(new CircleCrop())
                                    .placeholder(R.drawable.new_user_icon)
                                    .into(appointmentHolder.doctorPicView);
                        else
                            Glide.with(context).load(R.drawable.new_user_icon).transform(new CircleCrop()).into(appointmentHolder.doctorPicView);

                        // These sizes and the margins below are raw pixels, as LayoutParams fields
                        // and setMargins take them, so their physical size depends on screen
                        // density. Example: 21 px is 7 dp on a 3x screen but 14 dp on a 1.5x
                        // screen.
                        appointmentHolder.newPlusIcon.getLayoutParams().height = 21;
                        appointmentHolder.newPlusIcon.getLayoutParams().width = 33;
                        // The cast requires the icon's parent to be a ConstraintLayout; under any
                        // other parent type it throws ClassCastException.
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) appointmentHolder.newPlusIcon.getLayoutParams();
                        lp.setMargins(0, 15, 0, 0);
                        // The hospital name's params object is changed in place. The video-call
                        // look uses a 9 px top margin and the program "10"/"16" branch uses 12 px
                        // on the same view, so each bind must set it again for recycled holders.
                        ConstraintLayout.LayoutParams hospitalNameLayoutParams = (ConstraintLayout.LayoutParams) appointmentHolder.hospitalNameView.getLayoutParams();
                        hospitalNameLayoutParams.setMargins(0, 9, 0, 0);
                        // Reassigning the params schedules a new layout, so the resized 21 x 33
                        // icon is measured again rather than keeping an earlier bind's size.
                        appointmentHolder.newPlusIcon.setLayoutParams(lp);
                        appointmentHolder.doctorNameView.setText(userAppointmentList.get(position).getOnlineConsultation().getDocName());
                        appointmentHolder.getPatientNameView().setText(userAppointmentList.get(position).getOnlineConsultation().getPatientName());
                        appointmentHolder.formattedDateView.setText(userAppointmentList.get(position).getOnlineConsultation().getFormattedDate());
                        appointmentHolder.timeView.setText(userAppointmentList.get(position).getOnlineConsultation().getFormattedTime());
                        appointmentHolder.newPlusIcon.requestLayout();

                        // Video-call rows show the video icon. The "10"/"16" branch puts the plus
                        // icon in the same view, so every bind sets the background explicitly.
                        appointmentHolder.newPlusIcon.setBackground(context.getResources().getDrawable(R.drawable.new_video_icon));
                        // A null sub-status skips this whole block, as does a sub-status with no
                        // case. In both cases the chat, review, call and status views keep what
                        // the holder last showed.
                        if (genericeOrderObject.getOnlineConsultation().getAppointmentSubStatusID() != null)
                            switch (genericeOrderObject.getOnlineConsultation().getAppointmentSubStatusID()) {
                                // Sub-status "1" shows In-Process in grey, with chat dimmed and
                                // disabled and the call button gone. Every follow-up path sets the
                                // same label, so the label does not depend on the follow-up flag.
                                case "1":
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);

                                    // In every state in this adapter the review button stays
                                    // clickable. Only its alpha, 1.0 for available and 0.3 for
                                    // not, signals whether a review can be added, so taps still
                                    // reach it when it is dimmed.
                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.grey_2));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_grey_circle_icon));
                                    if (genericeOrderObject.getOnlineConsultation().getFollowUp() != null) {
                                        if (genericeOrderObject.getOnlineConsultation().getFollowUp().equals("1")) {
                                            appointmentHolder.appointmentStatusView.setText("In-Process");
                                        } else appointmentHolder.appointmentStatusView.setText("In-Process");
                                    } else appointmentHolder.appointmentStatusView.setText("In-Process");

                                    break;
                                // Sub-status "5" is Showed up in green. isReviewed must be
                                // non-null: "0" shows the review button at full alpha, "1" shows
                                // it dimmed, and any other value leaves its visibility and alpha
                                // unchanged. Chat is enabled only when canCommunicate is exactly
                                // "1"; a null or any other value dims and disables both chat
                                // controls.
                                case "5":
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    if (genericeOrderObject.getOnlineConsultation().getIsReviewed().equals("0")) {
                                        appointmentHolder.addReviewBtn.setAlpha(1.0f);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                    } else if (genericeOrderObject.getOnlineConsultation().getIsReviewed().equals("1")) {

                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                        appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                    }
                                    if (userAppointmentList.get(position).getOnlineConsultation().getCanCommunicate() != null) {
                                        if (userAppointmentList.get(position).getOnlineConsultation().getCanCommunicate().equals("1")) {
                                            appointmentHolder.chatContainer.setAlpha(1.0f);
                                            appointmentHolder.chatContainer.setClickable(true);
                                            appointmentHolder.chatWithDoctorBtn.setAlpha(1.0f);
                                            appointmentHolder.chatWithDoctorBtn.setClickable(true);
                                        } else {
                                            appointmentHolder.chatContainer.setAlpha(0.3f);
                                            appointmentHolder.chatContainer.setClickable(false);
                                            appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                            appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                        }
                                    } else {
                                        appointmentHolder.chatContainer.setAlpha(0.3f);
                                        appointmentHolder.chatContainer.setClickable(false);
                                        appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                        appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                    }
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.connect_green));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_online_icon));
                                    appointmentHolder.appointmentStatusView.setText("Showed up");
                                    break;
                                // Sub-status "2" is Paid: primary-colour text and a blue circle
                                // icon, with chat disabled and no call button.
                                case "2":
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);

                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                    appointmentHolder.appointmentStatusView.setText("Paid");
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_blue_circle_round));
                                    break;
                                // Sub-status "3" enables both chat controls and labels the row
                                // Scheduled. The start-call button shows only when the
                                // waiting-area flag is exactly "1"; a null flag hides it, the same
                                // as any other value.
                                case "3":
                                    appointmentHolder.chatContainer.setAlpha(1.0f);
                                    appointmentHolder.chatContainer.setClickable(true);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(1.0f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(true);

                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);

                                    if (userAppointmentList.get(position).getOnlineConsultation().getIsAllowAccessToWaitingArea() != null) {
                                        if (userAppointmentList.get(position).getOnlineConsultation().getIsAllowAccessToWaitingArea().equals("1"))
                                            appointmentHolder.startCallBtn.setVisibility(View.VISIBLE);
                                        else
                                            appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    } else {
                                        appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    }
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_blue_circle_round));
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                    appointmentHolder.appointmentStatusView.setText("Scheduled");
                                    break;
                                // Sub-status "4" gives the same visible result as "3": chat
                                // enabled, a call button gated by the waiting-area flag, and a
                                // Scheduled label in primary colour.
                                case "4":
                                    appointmentHolder.chatContainer.setAlpha(1.0f);
                                    appointmentHolder.chatContainer.setClickable(true);

                                    appointmentHolder.chatWithDoctorBtn.setAlpha(1.0f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(true);

                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);

                                    if (userAppointmentList.get(position).getOnlineConsultation().getIsAllowAccessToWaitingArea() != null) {
                                        if (userAppointmentList.get(position).getOnlineConsultation().getIsAllowAccessToWaitingArea().equals("1"))
                                            appointmentHolder.startCallBtn.setVisibility(View.VISIBLE);
                                        else
                                            appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    } else {
                                        appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    }
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_blue_circle_round));
                                    appointmentHolder.appointmentStatusView.setText("Scheduled");
                                    break;
                                // Sub-status "6" follows "5" for the review and chat rules,
                                // including the non-null isReviewed requirement, but labels the
                                // row View prescription.
                                case "6":
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    if (genericeOrderObject.getOnlineConsultation().getIsReviewed().equals("0")) {
                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                        appointmentHolder.addReviewBtn.setAlpha(1.0f);
                                    } else if (genericeOrderObject.getOnlineConsultation().getIsReviewed().equals("1")) {
                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                        appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    }
                                    // chat with doctor
                                    if (userAppointmentList.get(position).getOnlineConsultation().getCanCommunicate() != null) {
                                        if (userAppointmentList.get(position).getOnlineConsultation().getCanCommunicate().equals("1")) {
                                            appointmentHolder.chatContainer.setAlpha(1.0f);
                                            appointmentHolder.chatContainer.setClickable(true);

                                            appointmentHolder.chatWithDoctorBtn.setAlpha(1.0f);
                                            appointmentHolder.chatWithDoctorBtn.setClickable(true);
                                        } else {
                                            appointmentHolder.chatContainer.setAlpha(0.3f);
                                            appointmentHolder.chatContainer.setClickable(false);
                                            appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                            appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                        }
                                    } else {
                                        appointmentHolder.chatContainer.setAlpha(0.3f);
                                        appointmentHolder.chatContainer.setClickable(false);

                                        appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                        appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                    }

                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.connect_green));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_online_icon));
                                    appointmentHolder.appointmentStatusView.setText("View prescription");
                                    break;
                                // Sub-status "7" uses the same greyed, controls-off state as "1",
                                // with the label Verifying Payment.
                                case "7":
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);

                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);

                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.grey_2));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_grey_circle_icon));
                                    appointmentHolder.appointmentStatusView.setText("Verifying Payment");
                                    break;

                                // Sub-statuses "8" and "9" share one state: Scheduled in primary
                                // colour with chat and call disabled. This differs from "3" and
                                // "4", which enable chat.
                                case "8":
                                case "9":
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);

                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);

                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_blue_circle_round));
                                    appointmentHolder.appointmentStatusView.setText("Scheduled");
                                    break;
                                // Sub-status "10" is the cancelled state: red text, the cancel
                                // icon, and every control dimmed or hidden except the
                                // always-clickable review button.
                                case "10":
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);

                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);

                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.red));
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.appointment_cancel_icon));
                                    appointmentHolder.appointmentStatusView.setText("Cancelled");
                                    break;
                            }
                    }
                    break;
                case "16":
                case "10":

                    // Program "10" and "16" rows always hide the tag icon. Because holders are
                    // recycled, this hide must be set explicitly.
                    appointmentHolder.novoTagIcon.setVisibility(View.INVISIBLE);
                    // The appointment payload and its type must be non-null here. Only type "1"
                    // fills the row; other types change nothing past the tag icon.
                    if (genericeOrderObject.getAppointment().getAppointment_type().equals("1")) {
                        appointmentHolder.hospitalNameView.setVisibility(View.VISIBLE);
                        // Setting 30 x 30 px restores the square plus-icon size on a holder that a
                        // video-call bind may have resized to 21 x 33. Without this, the wrong
                        // size would carry over to a recycled row.
                        appointmentHolder.newPlusIcon.getLayoutParams().height = 30;
                        appointmentHolder.newPlusIcon.getLayoutParams().width = 30;
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) appointmentHolder.hospitalNameView.getLayoutParams();
                        // Uses a 12 px top margin, against 9 px in the video-call branch, so each
                        // appointment kind sets its own spacing on the shared view.
                        lp.setMargins(0, 12, 0, 0);
                        appointmentHolder.hospitalNameView.setText(userAppointmentList.get(position).getAppointment().getHospitalName());
                        appointmentHolder.doctorNameView.setText(userAppointmentList.get(position).getAppointment().getDocName());
                        // With a usable URL, Glide loads it with a circle crop and shows the
                        // placeholder while loading; otherwise it loads the placeholder drawable
                        // itself. Calling into() on the ImageView replaces any request still
                        // pending there, so a recycled row does not later receive an earlier row's
                        // picture.
                        if (userAppointmentList.get(position).getAppointment() != null && userAppointmentList.get(position).getAppointment().getDoctorImageUrl() != null && !userAppointmentList.get(position).getAppointment().getDoctorImageUrl().isEmpty())
                            Glide.with(context)
                                    .load(userAppointmentList.get(position).getAppointment().getDoctorImageUrl()).transform(new CircleCrop())
                                    .placeholder(R.drawable.new_user_icon)
                                    .into(appointmentHolder.doctorPicView);
                        else
                            Glide.with(context).load(R.drawable.new_user_icon).transform(new CircleCrop()).into(appointmentHolder.doctorPicView);
                        appointmentHolder.getPatientNameView().setText(userAppointmentList.get(position).getAppointment().getPatientName());
                        appointmentHolder.formattedDateView.setText(userAppointmentList.get(position).getAppointment().getFormattedDate());
                        appointmentHolder.timeView.setText(userAppointmentList.get(position).getAppointment().getFormattedTime());

                        // In-person rows show the plus icon where video-call rows show the video
                        // icon.
                        appointmentHolder.newPlusIcon.setBackground(context.getResources().getDrawable(R.drawable.light_plus_icon));

                        // This branch switches on the appointment status id, not on the sub-status
                        // used for program "4". A null id skips the whole block, and the default
                        // case handles every other non-null value.
                        if (genericeOrderObject.getAppointment().getAppointmentStatusId() != null)
                            switch (genericeOrderObject.getAppointment().getAppointmentStatusId()) {
                                // Status "1" is In-Process in sharp grey, with a grey rounded
                                // background as the status icon and chat and call disabled.
                                case "1":
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);

                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_button));
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.sharp_grey));
                                    appointmentHolder.appointmentStatusView.setText("In-Process");
                                    break;
                                // Status "2" is Scheduled. The review button is shown in both
                                // branches; it gets full alpha only when the time-passed flag is
                                // "1" and reviewed is "0". Example: time passed "1" and reviewed
                                // "1" gives alpha 0.3. Both flags must be non-null because equals
                                // is called on them.
                                case "2":
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);

                                    if (genericeOrderObject.getAppointment().getAppointmentStatusId().equals("2") && genericeOrderObject.getAppointment().getIsAppointmentTimePassed().equals("1") && genericeOrderObject.getAppointment().getIsReviewed().equals("0")) {
                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                        appointmentHolder.addReviewBtn.setAlpha(1.0f);
                                    } else {
                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                        appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    }

                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);

                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_blue_circle_round));
                                    appointmentHolder.appointmentStatusView.setText("Scheduled");
                                    break;
                                // Status "8" is Showed up in green. The review button is at full
                                // alpha only while reviewed is "0" and dimmed otherwise, and
                                // isReviewed must be non-null. Chat and call stay disabled, unlike
                                // the "5" sub-status of video-call rows.
                                case "8":
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    if (genericeOrderObject.getAppointment().getAppointmentStatusId().equals("8") && genericeOrderObject.getAppointment().getIsReviewed().equals("0")) {
                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                        appointmentHolder.addReviewBtn.setAlpha(1.0f);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                    } else {
                                        appointmentHolder.addReviewBtn.setVisibility(View.VISIBLE);
                                        appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                        appointmentHolder.addReviewBtn.setClickable(true);
                                    }
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.connect_green));
                                    appointmentHolder.appointmentStatusView.setText("Showed up");
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_online_icon));
                                    break;
                                // Status "3" is the cancelled state for in-person rows: red text
                                // and the cancel icon.
                                case "3":
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.red));
                                    appointmentHolder.appointmentStatusView.setText("Cancelled");
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.appointment_cancel_icon));
                                    break;
                                // Any other non-null status id shows the server-supplied status
                                // title in grey, so a status without its own case still gets a
                                // readable label.
                                default:
                                    appointmentHolder.chatContainer.setAlpha(0.3f);
                                    appointmentHolder.chatContainer.setClickable(false);
                                    appointmentHolder.chatWithDoctorBtn.setAlpha(0.3f);
                                    appointmentHolder.chatWithDoctorBtn.setClickable(false);
                                    appointmentHolder.addReviewBtn.setClickable(true);
                                    appointmentHolder.addReviewBtn.setAlpha(0.3f);
                                    appointmentHolder.startCallBtn.setVisibility(View.GONE);
                                    appointmentHolder.timeIconView.setBackground(context.getResources().getDrawable(R.drawable.new_grey_circle_icon));
                                    appointmentHolder.appointmentStatusView.setText(genericeOrderObject.getAppointment().getAppointmentStatusTitle());
                                    appointmentHolder.appointmentStatusView.setTextColor(context.getResources().getColor(R.color.grey_2));
                                    break;

                            }
                    }
                    break;
                // setLabStatus sets the status icon and text colour. The text itself is set
                // separately below from the delivery status title, so the two steps do not depend
                // on each other's order.
                case "8": {
                    setLabStatus((LabOrderViewHolder) holder, position);
                    labHolder.getLabName().setText(userAppointmentList.get(position).getLabOrder().getLabName());

                    // A null type hides the patient-name view, and "0" or "1" show it with a fixed
                    // request label. Any other non-null value leaves the view as the recycled
                    // holder left it.
                    if (userAppointmentList.get(position).getLabOrder().getType() != null) {
                        if (userAppointmentList.get(position).getLabOrder().getType().equals("0")) {
                            labHolder.getPatientName().setVisibility(View.VISIBLE);
                            labHolder.getPatientName().setText("Lab Visit Request");
                        } else if (userAppointmentList.get(position).getLabOrder().getType().equals("1")) {
                            labHolder.getPatientName().setVisibility(View.VISIBLE);
                            labHolder.getPatientName().setText("Home Sample Request");
                        }
                    } else {
                        labHolder.getPatientName().setVisibility(View.GONE);
                    }

                    labHolder.getFormattedDate().setText(userAppointmentList.get(position).getLabOrder().getFormattedDate());
                    // A null order id would be printed as "null", because Java string
                    // concatenation converts null to that text.
                    labHolder.getOrderId().setText("Order Id# " + userAppointmentList.get(position).getLabOrder().getOrderId());
                    // The label text comes from the payload's delivery status title. setLabStatus
                    // picked only the colour and icon, from the numeric status.
                    labHolder.getAppointmentStatusText().setText(userAppointmentList.get(position).getLabOrder().getDeliveryStatusTitle());

                    break;
                }
                case "9": {
                    // Colours the status first; the five text fields below are filled from the
                    // medicine order payload, which must be non-null.
                    setMedicineStatus((OrderItemHolder) holder, position);
                    medicineHolder.getMedicineName().setText(userAppointmentList.get(position).getMedicineOrder().getOrderTitle());
                    medicineHolder.getNumberOfItemsField().setText(userAppointmentList.get(position).getMedicineOrder().getOrderQuantity());
                    medicineHolder.getFormattedDate().setText(userAppointmentList.get(position).getMedicineOrder().getFormattedDate());
                    medicineHolder.getOrderIdField().setText("Order Id# " + userAppointmentList.get(position).getMedicineOrder().getOrderId());
                    medicineHolder.getAppointmentStatusField().setText(userAppointmentList.get(position).getMedicineOrder().getDeliveryStatusTitle());

                    break;
                }
            }
        }
    }

    /**
     * The lab status must be non-null, because a switch on a null String throws
     * NullPointerException. "1" to "4" map to in-process, dispatched, delivered and cancelled
     * styling. Any other value leaves the icon and colour as the recycled holder had them.
     */
    private void setLabStatus(LabOrderViewHolder holder, int position){
        String status = userAppointmentList.get(position).getLabOrder().getStatus();
        switch (status) {
            case "1": {
                setViewsWhenLabStatusIsInProcess(holder, position);
                break;
            }
            case "2": {
                setViewsWhenLabStatusIsDispatched(holder, position);
                break;
            }
            case "3": {
                setViewsWhenLabStatusIsDelivered(holder, position);
                break;
            }
            case "4": {
                setViewsWhenLabStatusIsCanceled(holder, position);
                break;
            }
            default:
                break;
        }
    }

    /**
     * In-process lab orders use the same grey circle icon as the appointment rows' greyed states,
     * with sharp grey text.
     */
    private void setViewsWhenLabStatusIsInProcess(LabOrderViewHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.new_grey_circle_icon));
        holder.getAppointmentStatusText().setTextColor(context.getResources().getColor(R.color.sharp_grey));
    }

    /**
     * Dispatched uses the blue circle and primary colour that Scheduled appointment rows use, so
     * all row kinds read alike.
     */
    private void setViewsWhenLabStatusIsDispatched(LabOrderViewHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.new_blue_circle_round));
        holder.getAppointmentStatusText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Delivered matches the green online icon and green text of the Showed up appointment states.
     */
    private void setViewsWhenLabStatusIsDelivered(LabOrderViewHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.new_online_icon));
        holder.getAppointmentStatusText().setTextColor(context.getResources().getColor(R.color.connect_green));
    }

    /**
     * Cancelled matches the cancel icon and red text used for cancelled appointments.
     */
    private void setViewsWhenLabStatusIsCanceled(LabOrderViewHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.appointment_cancel_icon));
        holder.getAppointmentStatusText().setTextColor(context.getResources().getColor(R.color.red));
    }

    /**
     * The medicine status must be non-null for the same switch reason as the lab status. "1" to
     * "6" each have a helper, and other values leave the holder's previous styling in place.
     */
    private void setMedicineStatus(OrderItemHolder holder, int position){
        String status = userAppointmentList.get(position).getMedicineOrder().getStatus();
        switch (status){
            case "1": {
                setViewsWhenMedicineStatusIsInProcess(holder, position);
                break;
            }
            case "2": {
                setViewsWhenMedicineStatusIsDispatched(holder, position);
                break;
            }
            case "3": {
                setViewsWhenMedicinetatusIsDelivered(holder, position);
                break;
            }
            case "4": {
                setViewsWhenMedicineStatusIsCanceled(holder, position);
                break;
            }
            case "5": {
                setViewsWhenMedicineStatusIsNotResponding(holder, position);
                break;
            }
            case "6": {
                setViewsWhenMedicineStatusIsPOweredOff(holder, position);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Same grey styling as the lab in-process helper. The lab and medicine holders expose the
     * status text through different getters, getAppointmentStatusText and
     * getAppointmentStatusField, so each row kind has its own helpers.
     */
    private void setViewsWhenMedicineStatusIsInProcess(OrderItemHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.new_grey_circle_icon));
        holder.getAppointmentStatusField().setTextColor(context.getResources().getColor(R.color.sharp_grey));
    }

    private void setViewsWhenMedicineStatusIsDispatched(OrderItemHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.new_blue_circle_round));
        holder.getAppointmentStatusField().setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }

    private void setViewsWhenMedicinetatusIsDelivered(OrderItemHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.new_online_icon));
        holder.getAppointmentStatusField().setTextColor(context.getResources().getColor(R.color.connect_green));
    }

    /**
     * Cancelled medicine orders use the cancel icon with red text, as cancelled lab orders do.
     */
    private void setViewsWhenMedicineStatusIsCanceled(OrderItemHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.appointment_cancel_icon));
        holder.getAppointmentStatusField().setTextColor(context.getResources().getColor(R.color.red));
    }

    /**
     * Red text over the grey circle icon sets this apart from in-process, which has grey text, and
     * from cancelled, which uses the cancel icon.
     */
    private void setViewsWhenMedicineStatusIsNotResponding(OrderItemHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.new_grey_circle_icon));
        holder.getAppointmentStatusField().setTextColor(context.getResources().getColor(R.color.red));
    }

    /**
     * Styled the same as status "4". The two rows differ only in the delivery status title text
     * that onBindViewHolder sets.
     */
    private void setViewsWhenMedicineStatusIsPOweredOff(OrderItemHolder holder, int position){
        holder.getAppointmentStatusIcon().setBackground(context.getResources().getDrawable(R.drawable.appointment_cancel_icon));
        holder.getAppointmentStatusField().setTextColor(context.getResources().getColor(R.color.red));
    }

}
