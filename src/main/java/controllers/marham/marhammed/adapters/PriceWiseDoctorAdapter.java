/*
 * Binds doctor cards that show a photo, name, speciality, a verification line, experience, review
 * count and fee, in Urdu or English wording chosen by urduEnabled. Experience, reviews and fee
 * each control a group of views. A group shows only when its value is present, non-empty and not
 * "0", and is hidden otherwise. When a photo URL is missing the card falls back to a placeholder
 * drawable, and both cases get the same centre-inside and rounded-corner transform. The row layout
 * depends on layoutMode and urduEnabled together, and each holder receives the ItemClickListener.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.DoctorCardHolder;

import java.util.List;

public class PriceWiseDoctorAdapter extends RecyclerView.Adapter<DoctorCardHolder> {

    private Context context;
    private List<DoctorInfo> doctors;
    private ItemClickListener listener;
    private int layoutMode;
    /**
     * Only set in the constructor. It picks both the texts and, in layoutMode 1, the row layout.
     */
    private boolean urduEnabled;

    public PriceWiseDoctorAdapter(Context context, List<DoctorInfo> doctors, ItemClickListener listener, int layoutMode, boolean urduEnabled) {
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
        this.layoutMode = layoutMode;
        this.urduEnabled = urduEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorCardHolder holder, int position) {
        // Glide shows the placeholder while the URL loads. For a null or empty URL the placeholder
        // itself is loaded, so it still gets the same transform.
        if (doctors.get(position).getDocPic() != null && doctors.get(position).getDocPic().length() > 0) {
            RequestBuilder<Drawable> builder = Glide.with(context)
                    .load(doctors.get(position)
                            .getDocPic())
                    .placeholder(context.getResources().
                            getDrawable(R.drawable.m_doctor_placeholder));
            // RoundedCorners takes its radius in pixels, so the corners are 20 px at every screen
            // density.
            builder.transform(new CenterInside(), new RoundedCorners(20))
                    .into(holder.getDocPicView());
        } else {
            RequestBuilder<Drawable> builder = Glide.with(context).
                    load(context.getDrawable(R.drawable.m_doctor_placeholder));
            builder.transform(new CenterInside(), new RoundedCorners(20))
                    .into(holder.getDocPicView());
        }
        if (doctors.get(position).getDocName() != null) {
            holder.getDrNameText().setText(doctors.get(position).getDocName());
        }
        if (doctors.get(position).getSpeciality() != null) {
            holder.getSimilarSpecialitiesText().setText(doctors.get(position).getSpeciality());
        }
        // Any non-null on-panel value, "0" included, sets the verified text. A null value leaves
        // the field's current text, and its visibility is never changed here.
        if (doctors.get(position).getOnPanel() != null) {
            if (urduEnabled) {
                holder.getPmcVerifiedField().setText("\u067e\u06cc \u0627\u06cc\u0645 \u0633\u06cc \u0633\u06d2 \u062a\u0635\u062f\u06cc\u0642 \u0634\u062f\u06c1");
            } else {
                holder.getPmcVerifiedField().setText("PMC Verified");
            }
        }
        // For example, "7" shows "7 Year(s)" in English, or 7 with the Urdu suffix. "0", an empty
        // string or null hide the field, its label and the thumbs-up icon.
        if (doctors.get(position).getDocExp() != null && !doctors.get(position).getDocExp().isEmpty() && !doctors.get(position).getDocExp().equals("0")) {
            holder.getYearsOfExperienceField().setVisibility(View.VISIBLE);
            holder.getThumbsUpIcon().setVisibility(View.VISIBLE);
            holder.getExperienceTextView().setVisibility(View.VISIBLE);
            if (urduEnabled) {
                holder.getYearsOfExperienceField().setText(doctors.get(position).getDocExp() + " \u0633\u0627\u0644");
            } else {
                holder.getYearsOfExperienceField().setText(doctors.get(position).getDocExp() + " Year(s)");
            }
        } else {
            holder.getYearsOfExperienceField().setVisibility(View.GONE);
            holder.getThumbsUpIcon().setVisibility(View.GONE);
            holder.getExperienceTextView().setVisibility(View.GONE);
        }
        // Reviews use the getYearsOfExperienceIcon view as their icon. The count is shown as
        // given, with no suffix in either language.
        if (doctors.get(position).getTotalReviews() != null && !doctors.get(position).getTotalReviews().isEmpty() && !doctors.get(position).getTotalReviews().equals("0")) {
            holder.getYearsOfExperienceIcon().setVisibility(View.VISIBLE);
            holder.getReviewsTextView().setVisibility(View.VISIBLE);
            holder.getReviewsField().setVisibility(View.VISIBLE);
            holder.getReviewsField().setText(doctors.get(position).getTotalReviews());
        } else {
            holder.getYearsOfExperienceIcon().setVisibility(View.GONE);
            holder.getReviewsTextView().setVisibility(View.GONE);
            holder.getReviewsField().setVisibility(View.GONE);
        }
        // Only the Urdu text adds a suffix to the fee; the English text shows the raw value. The
        // wait-time icon serves as the fee's icon.
        if (doctors.get(position).getDocFee() != null && !doctors.get(position).getDocFee().isEmpty() && !doctors.get(position).getDocFee().equals("0")) {
            holder.getWaitTimeIcon().setVisibility(View.VISIBLE);
            holder.getFeeField().setVisibility(View.VISIBLE);
            holder.getFeeTextView().setVisibility(View.VISIBLE);
            if (urduEnabled) {
                holder.getFeeField().setText(doctors.get(position).getDocFee() + " \u0631\u0648\u067e\u06d2 ");
            } else {
                holder.getFeeField().setText(doctors.get(position).getDocFee());
            }
        } else {
            holder.getWaitTimeIcon().setVisibility(View.GONE);
            holder.getFeeField().setVisibility(View.GONE);
            holder.getFeeTextView().setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public DoctorCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only layoutMode 1 has an Urdu layout. Any other mode uses the standard layout even when
        // urduEnabled is set, though the texts still follow urduEnabled.
        if (layoutMode == 1) {
            if (urduEnabled) {
                View view = LayoutInflater.from(context).inflate(R.layout.five_hundered_doctors_single_item_for_urdu_variation, parent, false);
                return new DoctorCardHolder(view, listener);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.five_hundered_doctors_single_item, parent, false);
                return new DoctorCardHolder(view, listener);
            }
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.five_hundered_doctors_single_item, parent, false);
            return new DoctorCardHolder(view, listener);
        }
    }

    @Override
    public int getItemCount() {
        // doctors must be non-null, since there is no null check here.
        return doctors.size();
    }
}
