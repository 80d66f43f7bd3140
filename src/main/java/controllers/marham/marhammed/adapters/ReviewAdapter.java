/*
 * Binds Reviews entries to review cards, turning the string codes each review carries into labels,
 * icons and visibility. onCreateViewHolder picks one layout for the whole adapter from the integer
 * viewType fixed at construction. onBindViewHolder sets a typeface on every text view before
 * filling them. Visit type drives two separate decisions: for the type label, hospitalType "1"
 * means in-clinic and other values mean online, while the environment and staff lines are hidden
 * only for "2". For the diagnosis, process, environment and staff codes, unlisted values hide the
 * view.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.viewholders.ReviewViewHolder;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewViewHolder> {

    private List<Reviews> reviews;
    private Context context;
    private int viewType;

    public ReviewAdapter(Context context, List<Reviews> reviews, int viewType, String fontPath) {
        this.context = context;
        this.reviews = reviews;
        this.viewType = viewType;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Code 1 and any unlisted code use the standard row, 2 the grey-background row and 10 the
        // positive-review row. The per-row viewType parameter is not consulted.
        if(this.viewType == 1){
            view = LayoutInflater.from(this.context).inflate(R.layout.new_single_row_review, parent, false);
        }else if(this.viewType == 2){
            view = LayoutInflater.from(this.context).inflate(R.layout.single_row_review_grey_background, parent, false);
        }else if(this.viewType == 10){
            view = LayoutInflater.from(this.context).inflate(R.layout.single_row_positive_review, parent, false);
        }else{
            view = LayoutInflater.from(this.context).inflate(R.layout.new_single_row_review, parent, false);
        }
        return new ReviewViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {

        // The semibold font is loaded from assets on each bind and applied to every listed text
        // view, so it replaces whatever typeface the inflated layout set.
        Typeface regular = Typeface.createFromAsset(this.context.getAssets(), "fonts/OpenSans_Semibold.ttf");

        holder.getVerifiedPatientView().setTypeface(regular);
        holder.getPatientNameField().setTypeface(regular);
        holder.getDateView().setTypeface(regular);
        holder.getReviewTypeTextView().setTypeface(regular);
        holder.getReviewTypeField().setTypeface(regular);
        holder.getHospitalEnvironmentView().setTypeface(regular);
        holder.getProcessView().setTypeface(regular);
        holder.getStaffScoreView().setTypeface(regular);
        holder.getDescriptionView().setTypeface(regular);

        holder.getSatisfiedView().setTypeface(regular);
        holder.getConsultationTimeView().setTypeface(regular);
        holder.getWaitTimeView().setTypeface(regular);
        holder.getAbstractView().setTypeface(regular);

        holder.getDiagnosisSatisfactionView().setTypeface(regular);



        // overallExperience must be non-null because equals is called on it. "1" gives a thumbs-up
        // and any other value a grey thumbs-down, and the same test later picks "Satisfied" or
        // "Not Satisfied".
        if(this.reviews.get(position).getOverallExperience().equals("1")){
            Glide.with(this.context).load(R.drawable.new_reviews_thumbs_up_icon)
                    .into(holder.getThumbImage());
        }else{
            Glide.with(this.context).load(R.drawable.new_thumbs_down_svg_grey)
                    .into(holder.getThumbImage());
        }

        // A non-null hospitalType shows the type row. "1" labels it with the hospital name, or
        // with the generic in-clinic text when the name is null, using the home icon. Any other
        // value, such as "2", is labelled an online consultation with the video icon. A null type
        // hides both icon and label.
        if(reviews.get(position).getHospitalType()!=null){

            // Both views are made visible up front, so a holder hidden by an earlier row with a
            // null type reappears.
            holder.getReviewTypeImage().setVisibility(View.VISIBLE);
            holder.getReviewTypeField().setVisibility(View.VISIBLE);

            if(reviews.get(position).getHospitalType().equals("1")){

                if(reviews.get(position).getHospitalName()!=null){
                    holder.getReviewTypeField().setVisibility(View.VISIBLE);
                    holder.getReviewTypeImage().setVisibility(View.VISIBLE);
                    holder.getReviewTypeField().setText(reviews.get(position).getHospitalName());
                    Glide.with(this.context).load(R.drawable.new_reviews_home_icon)
                            .into(holder.getReviewTypeImage());
                }else{
                    holder.getReviewTypeField().setText("In-Clinic Appointment");
                    Glide.with(this.context).load(R.drawable.new_reviews_home_icon)
                            .into(holder.getReviewTypeImage());
                }

            }else{
                holder.getReviewTypeField().setText("Online Consultation");
                Glide.with(this.context).load(R.drawable.new_reviews_hollow_video_icon)
                        .into(holder.getReviewTypeImage());
            }
        }else{
            holder.getReviewTypeImage().setVisibility(View.GONE);
            holder.getReviewTypeField().setVisibility(View.GONE);
        }

        // Name, date and description are copied as given; a null value shows as empty text.
        holder.getPatientNameField().setText(this.reviews.get(position).getReviewerName());
        holder.getDateView().setText(this.reviews.get(position).getDate());

        if(this.reviews.get(position).getOverallExperience().equals("1")){
          holder.getSatisfiedView().setText("Satisfied");
        }else{
            holder.getSatisfiedView().setText("Not Satisfied");
        }

        // Wait and consultation times are shown as given behind a label, e.g. "15 min" becomes
        // "Wait time: 15 min"; null hides the line.
        if(this.reviews.get(position).getWaitingTime()!=null){
            holder.getWaitTimeView().setVisibility(View.VISIBLE);
            holder.getWaitTimeView().setText("Wait time: "+this.reviews.get(position).getWaitingTime());
        }else{
            holder.getWaitTimeView().setVisibility(View.GONE);
        }

        if(this.reviews.get(position).getAppointmentDuration()!=null){
            holder.getConsultationTimeView().setVisibility(View.VISIBLE);
            holder.getConsultationTimeView().setText("Consultation time: "+this.reviews.get(position).getAppointmentDuration());
        }else{
            holder.getConsultationTimeView().setVisibility(View.GONE);
        }

        // Diagnosis code "1" means satisfied and "2" not satisfied; null or any other value hides
        // the line.
        if(this.reviews.get(position).getDiagnosisSatisfied()!=null){

            if(reviews.get(position).getDiagnosisSatisfied().equals("1")){
                holder.getDiagnosisSatisfactionView().setVisibility(View.VISIBLE);
                holder.getDiagnosisSatisfactionView().setText("Satisfied with Diagnosis");
            }else if(reviews.get(position).getDiagnosisSatisfied().equals("2")){
                holder.getDiagnosisSatisfactionView().setVisibility(View.VISIBLE);
                holder.getDiagnosisSatisfactionView().setText("Not Satisfied with Diagnosis");
            }else{
                holder.getDiagnosisSatisfactionView().setVisibility(View.GONE);
            }


        }else{
            holder.getDiagnosisSatisfactionView().setVisibility(View.GONE);
        }

        // Process codes run from "1" (not easy) through "2" (average) to "3" (easy); null and any
        // other value hide the line.
        if(this.reviews.get(position).getEasyToUse() != null){
            holder.getProcessView().setVisibility(View.VISIBLE);
            if(this.reviews.get(position).getEasyToUse().equals("1")){
                holder.getProcessView().setText("Not Easy to use");
            }else if(this.reviews.get(position).getEasyToUse().equals("2")){
                holder.getProcessView().setText("Process was average");
            }else if(this.reviews.get(position).getEasyToUse().equals("3")){
                holder.getProcessView().setText("Easy to use");
            }else{
                holder.getProcessView().setVisibility(View.GONE);
            }
        }else{
            holder.getProcessView().setVisibility(View.GONE);
        }

        holder.getDescriptionView().setText(this.reviews.get(position).getExperience());

        // Only hospitalType "2" counts as online here, so "1" or any other non-null value shows
        // the in-clinic lines. The type label above instead treats only "1" as in-clinic.
        if(this.reviews.get(position).getHospitalType() != null){
            if(this.reviews.get(position).getHospitalType().equals("2")){
                //Online Consultation

                holder.getHospitalEnvironmentView().setVisibility(View.GONE);
                holder.getStaffScoreView().setVisibility(View.GONE);

            }else{
                //InClinic Consultation

                if(this.reviews.get(position).getHospitalEnvironment() != null){
                    // Environment code "1" means satisfied and "2" not satisfied; other values
                    // hide only the environment line.
                    if(this.reviews.get(position).getHospitalEnvironment().equals("1")){
                        holder.getHospitalEnvironmentView().setVisibility(View.VISIBLE);
                        holder.getHospitalEnvironmentView().setText("Satisfied with Environment");
                    }else if(this.reviews.get(position).getHospitalEnvironment().equals("2")){
                        holder.getHospitalEnvironmentView().setVisibility(View.VISIBLE);
                        holder.getHospitalEnvironmentView().setText("Not Satisfied with Environment");
                    }
                    else{
                        holder.getHospitalEnvironmentView().setVisibility(View.GONE);
                    }

                    // The staff code is read only inside the environment branch, so with a null
                    // environment both lines hide even if a staff score exists. Staff "1" means
                    // satisfied, "2" not satisfied, and other values or null hide the line.
                    if(this.reviews.get(position).getStaffScore() != null){

                        if(this.reviews.get(position).getStaffScore().equals("1")){
                            holder.getStaffScoreView().setVisibility(View.VISIBLE);
                            holder.getStaffScoreView().setText("Satisfied with Staff");
                        }else if(this.reviews.get(position).getStaffScore().equals("2")){
                            holder.getStaffScoreView().setVisibility(View.VISIBLE);
                            holder.getStaffScoreView().setText("Not Satisfied with Staff");
                        }
                        else{
                            holder.getStaffScoreView().setVisibility(View.GONE);
                        }

                    }else{
                        holder.getStaffScoreView().setVisibility(View.GONE);
                    }

                }else{
                    holder.getHospitalEnvironmentView().setVisibility(View.GONE);
                    holder.getStaffScoreView().setVisibility(View.GONE);
                }

            }

        }else{
                holder.getHospitalEnvironmentView().setVisibility(View.GONE);
                holder.getStaffScoreView().setVisibility(View.GONE);
        }


    }

    /**
     * The review list is read directly and must be non-null.
     */
    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
