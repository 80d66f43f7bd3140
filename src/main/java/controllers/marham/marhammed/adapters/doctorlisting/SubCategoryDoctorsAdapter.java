/*
 * Binds a list of DoctorInfo records into rows inflated from sub_category_doctors_item, one row
 * per list entry. onBindViewHolder fills a recycled holder through small helpers for the image,
 * online blinker, name, speciality, experience, reviews and fees, and sets the type-dependent
 * buttons last. The fee, review and image helpers set every branch of their visual state (visible
 * and gone, strike-through on and off, placeholder reset), so a recycled row does not keep values
 * from the doctor it showed before. The type string fixed at construction chooses between the
 * instant_doctor and price_wise_doctor layouts, and instant_doctor holders restart their blink
 * animation on attach.
 */
package controllers.marham.marhammed.adapters.doctorlisting;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.doctorlisting.SubCategoryDoctorViewHolder;

import java.util.List;

public class SubCategoryDoctorsAdapter extends RecyclerView.Adapter<SubCategoryDoctorViewHolder> {
    private final Context context;
    private final List<DoctorInfo> doctors;
    private final ItemClickListener listener;
    /**
     * Compared against "instant_doctor" and "price_wise_doctor". Any other value leaves the
     * call-now button, the book-appointment button and the blinker as they were inflated or as a
     * previous binding left them. It must not be null, because equals is called on it.
     */
    private final String type;

    public SubCategoryDoctorsAdapter(Context context, List<DoctorInfo> doctors, ItemClickListener listener, String type) {
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Appends the suffix to the raw experience string without parsing it, e.g. "5" becomes "5
     * year(s) of experience".
     */
    private String getExperienceText(int position){
        return this.doctors.get(position).getDocExp().concat(" year(s) of experience");
    }

    /**
     * The singular form is used only when the count parses to exactly 1, giving "1 Review". Any
     * other count goes through AppUtils.formatCount before " Reviews" is added. Only bindReviews
     * calls this, after its null, empty and zero checks.
     */
    private String getReviewsText(int position){
        if(Integer.parseInt(this.doctors.get(position).getTotalReviews()) == 1)
            return  this.doctors.get(position).getTotalReviews().concat(" Review");
        else
            return  AppUtils.formatCount(this.doctors.get(position).getTotalReviews()).concat(" Reviews");
    }

    /**
     * The discount string must parse as an int; null, empty or non-numeric text makes
     * Integer.parseInt throw NumberFormatException. A zero or negative value counts as no
     * discount.
     */
    private boolean hasDiscount(int position){
        return Integer.parseInt(this.doctors.get(position).getDiscount()) > 0;
    }

    /**
     * Called after all other binding. instant_doctor shows call-now and hides book-appointment,
     * and price_wise_doctor does the reverse.
     */
    private void applyTypeVisibility(SubCategoryDoctorViewHolder holder){
        if (this.type.equals("instant_doctor"))
            setPairVisibility(holder, View.VISIBLE, View.GONE);
        else if (this.type.equals("price_wise_doctor"))
            setPairVisibility(holder, View.GONE, View.VISIBLE);
    }

    private void setPairVisibility(SubCategoryDoctorViewHolder holder, int callNowVisibility, int bookAppointmentVisibility){
        holder.getCallNowButton().setVisibility(callNowVisibility);
        holder.getBookAppointmentButton().setVisibility(bookAppointmentVisibility);
    }

    /**
     * The original fee is always shown; the discounted fee appears beside it only when hasDiscount
     * is true.
     */
    private void bindFees(SubCategoryDoctorViewHolder holder, int position){
        bindFee(holder.getFeeText(), position);
        bindDiscountedFee(holder.getDiscountedFeeText(), position);
    }

    private void bindDiscountedFee(CurrencyFormatterBodyText text, int position){
        if(hasDiscount(position)){
            text.setVisibility(View.VISIBLE);
            // The discounted amount is computed from fee and discount inside
            // AppUtils.getDiscountedFee.
            text.setText(AppUtils.getDiscountedFee(this.doctors.get(position).getDocFee(), this.doctors.get(position).getDiscount()));
        } else
            text.setVisibility(View.GONE);
    }

    private void bindFee(CurrencyFormatterBodyText text, int position){
        text.setText(this.doctors.get(position).getDocFee());
        // Both branches change only the strike-through bit, so other paint flags survive. Clearing
        // it matters because a recycled view may still carry the flag from a discounted doctor: a
        // fee shown with discount "10" is struck, and a following row with discount "0" must not
        // be.
        if (hasDiscount(position))
            text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            text.setPaintFlags(text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Cancels any pending Glide load for this ImageView and resets it to m_doctor_placeholder
     * first, so a slow request for the row's previous doctor cannot land on the new one.
     */
    private void bindDoctorImage(SubCategoryDoctorViewHolder holder, int position){
        Glide.with(this.context).clear(holder.getProfilePic());
        holder.getProfilePic().setImageDrawable(null);
        holder.getProfilePic().setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.m_doctor_placeholder));

        // With no gender value the row keeps m_doctor_placeholder and no picture is loaded.
        if(this.doctors.get(position).getGender() == null || this.doctors.get(position).getGender().isEmpty())
            return;

        // Gender "1" shows m_doctor_placeholder while loading; any other non-empty value shows
        // f_doctor_placeholder.
        if(this.doctors.get(position).getGender().equals("1"))
            Glide.with(this.context).load(this.doctors.get(position).getDocPic()).placeholder(R.drawable.m_doctor_placeholder).into(holder.getProfilePic());
        else
            Glide.with(this.context).load(this.doctors.get(position).getDocPic()).placeholder(R.drawable.f_doctor_placeholder).into(holder.getProfilePic());
    }

    private void bindOnlineStatus(SubCategoryDoctorViewHolder holder){
        // For instant_doctor rows the animation starts here and again in onViewAttachedToWindow.
        if (this.type.equals("instant_doctor")) {
            holder.getBlinkerIcon().setVisibility(View.VISIBLE);
            startBlinking(holder);
        } else if (this.type.equals("price_wise_doctor"))
            holder.getBlinkerIcon().setVisibility(View.GONE);
    }

    private void setReviewVisibility(SubCategoryDoctorViewHolder holder, int visibility){
        holder.getReviewsText().setVisibility(visibility);
        holder.getStarIcon().setVisibility(visibility);
    }

    private void bindReviews(SubCategoryDoctorViewHolder holder, int position){
        // Null or empty totals hide the text and star before Integer.parseInt is reached. A zero
        // count hides them as well, so the star never shows beside an empty count.
        if(this.doctors.get(position).getTotalReviews() == null || this.doctors.get(position).getTotalReviews().isEmpty()) {
            setReviewVisibility(holder, View.GONE);
            return;
        }
        if(Integer.parseInt(this.doctors.get(position).getTotalReviews()) > 0) {
            setReviewVisibility(holder, View.VISIBLE);
            holder.getReviewsText().setText(getReviewsText(position));
        }else
            setReviewVisibility(holder, View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.doctors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryDoctorViewHolder holder, int position) {
        // image & online Now icon
        bindDoctorImage(holder, position);
        bindOnlineStatus(holder);

        // Doctor name, speciality and experience
        holder.getDoctorNameText().setText(this.doctors.get(position).getDocName());
        holder.getSpecialityText().setText(this.doctors.get(position).getSpeciality());
        holder.getExperienceText().setText(getExperienceText(position));

        bindReviews(holder, position);

        // fees
        bindFees(holder, position);

        applyTypeVisibility(holder);
    }

    @NonNull
    @Override
    public SubCategoryDoctorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The one listener is
        // shared by every holder.
        return new SubCategoryDoctorViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sub_category_doctors_item, parent, false), this.listener);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SubCategoryDoctorViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the blink each time a holder comes back onto the window, so rows scrolled off
        // and back are animated again even when they are not rebound.
        if (this.type.equals("instant_doctor"))
            startBlinking(holder);
    }

    public void startBlinking(SubCategoryDoctorViewHolder holder){
        // The animation resource is loaded on each call, so each blinker gets its own Animation
        // instance.
        Animation animation = AnimationUtils.loadAnimation(this.context.getApplicationContext(), R.anim.online_now_blinking_animation);
        holder.getBlinkerIcon().startAnimation(animation);
    }
}
