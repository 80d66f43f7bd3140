/*
 * Turns a list of corporate doctor records into RecyclerView rows of two kinds: a doctor card, and
 * a progress footer for any record whose id, as text, equals "-1". getItemViewType and
 * onBindViewHolder apply that same test, so a footer record is given an EmptyViewHolder and is
 * never cast to DoctorViewHolder. onCreateViewHolder saves the parent's Context in a field that
 * every bind helper reads for strings, colours, fonts and Glide, so no row can be bound before a
 * holder has been created. Taps on a doctor card reach the listener set through setListener, with
 * the row position.
 */
package controllers.marham.marhammed.adapters.corporateinflux;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxDoctors;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.FontHelper;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.adapters.doctors2.DoctorViewHolder;

import java.util.List;

/*
 * Adapter to populate doctor list on corporate influx screen
 * */
public class CorporateDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference from the constructor, so a caller that changes this list must notify the
     * adapter for the rows to match.
     */
    private final List<CorporateInfluxDoctors> doctors;

    /**
     * Assigned only by setListener; onDoctorClicked calls it without a null check, so it must be
     * set before the first card is tapped.
     */
    private ItemClickListener listener;

    /**
     * Filled from the parent view in onCreateViewHolder and read by every bind helper for
     * resources, fonts and Glide.
     */
    private Context context;

    public CorporateDoctorAdapter(List<CorporateInfluxDoctors> doctors) {
        this.doctors = doctors;
    }

    private void onDoctorClicked(int i, View view) {
        listener.onAdatviewItemClicked(i);
    }

    /**
     * A null or empty picture string loads the placeholder drawable with a circle crop; a real
     * picture is loaded as is, with no crop applied here.
     */
    private void loadDoctorPicture(DoctorViewHolder holder, int i) {
        if (doctors.get(i).getDoctorPicture() != null && doctors.get(i).getDoctorPicture().length() > 0) {
            Glide.with(context).load(doctors.get(i).getDoctorPicture()).into(holder.getDoctorImage());
        } else {
            Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(holder.getDoctorImage());

        }
    }


    /**
     * Writes the plain text first and reads it back, so the spans apply to exactly what is shown.
     * The first range runs from 0 to the length of the experience digits plus one, covering the
     * number and its space: for 12 years the text starts "12 " and the range is 0 to 3.
     */
    private void bindExperience(DoctorViewHolder holder, int i) {
        holder.getExperienceTextView().setText(doctors.get(i).getDoctorExperience() + " " + context.getString(R.string.years_of_experience));

        SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(holder.getExperienceTextView().getText().toString(),
                0, String.valueOf(doctors.get(i).getDoctorExperience()).length() + 1, -1, -1,
                context.getResources().getColor(R.color.light_black_2), context.getResources().getColor(R.color.dark_black),
                "fonts/open_sans.ttf", "fonts/open_sans.ttf");
        holder.getExperienceTextView().setText(spannableString);
    }


    private void bindName(DoctorViewHolder holder, int i) {
        holder.getDoctorNameTextView().setText(doctors.get(i).getDoctorName());
        holder.getDoctorNameTextView().setTextColor(context.getResources().getColor(R.color.colorPrimary));
        FontHelper.getInstance().applyOpenSansTypeface(context, holder.getDoctorNameTextView(), true);
    }

    private void bindRating(DoctorViewHolder holder, int i) {
        // The rating is joined to the string resource with no separator between them.
        holder.getRatingsTextView().setText(doctors.get(i).getRating() + context.getString(R.string.total_review_count_with_forward_slash));
        holder.getRatingsTextView().setTextColor(context.getResources().getColor(R.color.light_black_2));
        FontHelper.getInstance().applyOpenSansTypeface(context, holder.getRatingsTextView(), true);
    }

    private void bindReviews(DoctorViewHolder holder, int i) {
        // The text uses the comma-formatted count, and the span end comes from the formatted
        // count's length plus 2. For a count of 150 the span ends at 5.
        holder.getReviewsTextView().setText(AppUtils.formatNumberWithCommas(String.valueOf(doctors.get(i).getReviewsCount())) + context.getString(R.string.plus_reviews_count));
        SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(holder.getReviewsTextView().getText().toString()
                , 0, AppUtils.formatNumberWithCommas(String.valueOf(doctors.get(i).getReviewsCount())).length() + 2, -1, -1, context.getResources().getColor(R.color.light_black_2), context.getResources().getColor(R.color.dark_black)
                , "fonts/open_sans.ttf", "fonts/open_sans.ttf");
        holder.getReviewsTextView().setText(spannableString);
    }

    /**
     * The styling call gets an empty first range, 0 to 0, and the same light black colour for both
     * colour arguments, matching the text colour set just before.
     */
    private void bindSpeciality(DoctorViewHolder holder, int i) {
        holder.getSpecialityTextView().setText(doctors.get(i).getDoctorSpeciality());
        holder.getSpecialityTextView().setTextColor(context.getResources().getColor(R.color.light_black_2));
        SpannableString spannableString = FontHelper.getInstance().styleTextWithSpans(holder.getSpecialityTextView().getText().toString(), 0,
                0, -1, -1, context.getResources().getColor(R.color.light_black_2), context.getResources().getColor(R.color.light_black_2)
                , "fonts/open_sans.ttf", "fonts/open_sans.ttf");

        holder.getSpecialityTextView().setText(spannableString);
    }

    private void bindClickListener(DoctorViewHolder holder, int i) {
        // The lambda captures the position passed at bind time, so the listener receives that
        // index until the row is bound again.
        holder.getCardView().setOnClickListener(view -> onDoctorClicked(i, view));
    }



    @Override
    public int getItemCount() {
        return doctors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing String.valueOf of the id with "-1" picks footer rows as type 2; every other
        // record is a doctor card, type 1.
        if (String.valueOf(doctors.get(position).getDoctorId()).equals("-1"))
            return 2;
        else
            return 1;
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Same footer test as getItemViewType, which keeps the cast below matched to the holder
        // created for type 1.
        if (String.valueOf(doctors.get(position).getDoctorId()).equals("-1")) {
            // progress footer row, nothing to bind
        } else {
            DoctorViewHolder myHolder = (DoctorViewHolder) holder;
            bindName(myHolder, position);
            bindSpeciality(myHolder, position);
            bindExperience(myHolder, position);
            bindReviews(myHolder, position);
            bindRating(myHolder, position);
            loadDoctorPicture(myHolder, position);
            bindClickListener(myHolder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Saved before inflating because all the bind helpers depend on this field.
        context = viewGroup.getContext();
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.corporate_influx_doctor_listing_speciality_wise_doctors_cell, viewGroup, false);
            return new DoctorViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, viewGroup, false);

            return new EmptyViewHolder(view);
        } else {
            // getItemViewType only yields 1 or 2, so this branch is not reached by the view types
            // produced in this class.
            return null;
        }
    }


}
