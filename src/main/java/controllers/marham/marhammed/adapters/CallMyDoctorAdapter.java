/*
 * Binds DoctorInfo entries to doctor cards whose layout and wording depend on an adapter-wide
 * viewType code and an isUrdu flag, both fixed at construction. onCreateViewHolder picks the row
 * layout from those two values and passes the click listener to CallMyDoctorViewHolder.
 * onBindViewHolder then fills photo, name, online icon, action label, rating, reviews, speciality,
 * experience and fee. The fee is written twice: a first pass shows a fee, then a second pass over
 * the discount either strikes the fee through and shows the reduced one beside it, or clears any
 * strike-through.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.CallMyDoctorViewHolder;

import java.util.List;

public class CallMyDoctorAdapter extends RecyclerView.Adapter<CallMyDoctorViewHolder> {

    private List<DoctorInfo> doctors;
    private Context context;
    private ItemClickListener listener;
    private int viewType;
    private boolean isUrdu;

    public CallMyDoctorAdapter(Context context, List<DoctorInfo> doctors, ItemClickListener listener, int viewType, boolean isUrdu) {
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
        this.viewType = viewType;
        this.isUrdu = isUrdu;
    }

    @Override
    public CallMyDoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout comes from the viewType field, not the per-row parameter, which stays at its
        // default because getItemViewType is not overridden here, so every row in one adapter
        // shares a layout. Code 5 selects the missed-call layout, code 10 the Urdu or standard
        // layout, and any other code the standard layout.
        if (this.viewType == 5) {
            view = LayoutInflater.from(this.context).inflate(R.layout.single_row_call_my_doctor_via_missed_call_flow, parent, false);

        } else {

            // view type 10 uses the Urdu layout when isUrdu is set
            if (this.viewType == 10) {
                if (isUrdu == true) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.single_row_call_my_doctor_for_urdu_variation, parent, false);
                } else {
                    view = LayoutInflater.from(this.context).inflate(R.layout.single_row_call_my_doctor, parent, false);
                }
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.single_row_call_my_doctor, parent, false);
            }
        }
        return new CallMyDoctorViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CallMyDoctorViewHolder holder, int position) {


        // An empty or null photo URL loads the placeholder drawable itself, so the circle crop
        // still applies and the image view always gets a new request.
        if (doctors.get(position).getDocPic() != null && doctors.get(position).getDocPic().length() > 0) {
            Glide.with(this.context)
                    .load(doctors.get(position).getDocPic())
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.m_doctor_placeholder)
                    .into(holder.docPicImage);
        } else {
            Glide.with(this.context)
                    .load(R.drawable.m_doctor_placeholder)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.m_doctor_placeholder)
                    .into(holder.docPicImage);
        }



        if (doctors.get(position).getDocName() != null) {
            holder.nameText.setText(doctors.get(position).getDocName());
        }


        // Only the exact string "1" shows the online icon; null and any other value hide it.
        if (doctors.get(position).getIsCallMyDoctor() != null) {
            if (doctors.get(position).getIsCallMyDoctor().equals("1")) {
                holder.onlineIcon.setVisibility(View.VISIBLE);
            } else {
                holder.onlineIcon.setVisibility(View.GONE);
            }
        } else {
            holder.onlineIcon.setVisibility(View.GONE);
        }

        // Code 1 turns the action into a profile link and hides the video icon. Every other code
        // shows the video icon with a call label, which under code 10 with isUrdu set is the
        // escaped string literal instead of English.
        if (this.viewType == 1) {
            holder.callNowText.setText("View Profile");
            holder.videoIcon.setVisibility(View.GONE);
        } else {
            if (this.viewType == 10) {
                if (isUrdu == true) {
                    holder.callNowText.setText("\u0627\u0628\u06be\u06cc \u06a9\u0627\u0644 \u06a9\u0631\u06cc\u06ba");
                    holder.videoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.callNowText.setText("Call Now");
                    holder.videoIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.callNowText.setText("Call Now");
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
        }


        // The rating shows as, for example, "4.5/5". Null, empty and exactly "0" hide both stars
        // and text with INVISIBLE, which keeps their space in the layout.
        if (doctors.get(position).getRating() != null) {

            if (!doctors.get(position).getRating().isEmpty()) {

                if (!doctors.get(position).getRating().equals("0")) {
                    holder.ratingsText.setVisibility(View.VISIBLE);
                    holder.ratingStars.setVisibility(View.VISIBLE);
                    holder.ratingsText.setText(doctors.get(position).getRating() + "/5");
                } else {
                    holder.ratingStars.setVisibility(View.INVISIBLE);
                    holder.ratingsText.setVisibility(View.INVISIBLE);
                }

            } else {
                holder.ratingStars.setVisibility(View.INVISIBLE);
                holder.ratingsText.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.ratingStars.setVisibility(View.INVISIBLE);
            holder.ratingsText.setVisibility(View.INVISIBLE);
        }

        // Review counts appear only under codes 1 and 10, and only for a non-empty count other
        // than "0". They are formatted by AppUtils.formatCount plus a suffix in the chosen
        // language. A null count leaves the view's visibility as it was.
        if (doctors.get(position).getTotalReviews() != null) {

            if (!doctors.get(position).getTotalReviews().isEmpty()) {

                if (!doctors.get(position).getTotalReviews().equals("0")) {
                    holder.reviewsText.setVisibility(View.VISIBLE);
                    if (this.viewType == 10 || this.viewType == 1) {
                        if (this.isUrdu == true) {
                              holder.reviewsText.setText(AppUtils.formatCount(doctors.get(position).getTotalReviews()) + " ریویوز  ");
                        } else {
                            holder.reviewsText.setText(AppUtils.formatCount(doctors.get(position).getTotalReviews()) + " Reviews ");
                        }
                    } else {
                        holder.reviewsText.setVisibility(View.INVISIBLE);
                    }

                } else {
                    holder.reviewsText.setVisibility(View.INVISIBLE);
                }

            } else {
                holder.reviewsText.setVisibility(View.INVISIBLE);
            }
        }

        if (doctors.get(position).getSpeciality() != null) {

            if (!doctors.get(position).getSpeciality().isEmpty()) {
                holder.specialityText.setText(doctors.get(position).getSpeciality());
            }
        }

        // Experience gets the Urdu suffix only for code 10 with isUrdu set; otherwise "8" becomes
        // "8 Years of experience". Null or empty experience leaves the previous text.
        if (this.viewType == 10) {
            if (this.isUrdu == true) {
                if (doctors.get(position).getDocExp() != null) {
                    if (!doctors.get(position).getDocExp().isEmpty()) {
                        holder.experienceText.setText(doctors.get(position).getDocExp() + " سال کا تجربہ۔");
                    }
                }
            } else {
                if (doctors.get(position).getDocExp() != null) {
                    if (!doctors.get(position).getDocExp().isEmpty()) {
                        holder.experienceText.setText(doctors.get(position).getDocExp() + " Years of experience");
                    }
                }
            }

        } else {

            if (doctors.get(position).getDocExp() != null) {
                if (!doctors.get(position).getDocExp().isEmpty()) {
                    holder.experienceText.setText(doctors.get(position).getDocExp() + " Years of experience");
                }
            }
        }

        // First fee pass. The fee must be an integer string such as "1500", since Integer.parseInt
        // throws NumberFormatException otherwise. The discount may be fractional and is rounded,
        // so a discount of "200.4" gives 1500 - 200 = 1300. With no discount the plain fee is
        // shown, with the isUrdu suffix when that flag is set.
        if (doctors.get(position).getDocFee() != null) {

            if (!doctors.get(position).getDocFee().isEmpty()) {
                int doctorFeeInt = Integer.parseInt(doctors.get(position).getDocFee());

                if (doctors.get(position).getDiscount() != null) {
                    if (!doctors.get(position).getDiscount().equals("0")) {

                        int doctorFeeAfterDiscount = doctorFeeInt - (Math.round(Float.parseFloat(doctors.get(position).getDiscount())));
                        holder.feeField.setText(String.valueOf(doctorFeeAfterDiscount));
                    } else {
                        if (isUrdu == true) {
                            holder.feeField.setText(doctors.get(position).getDocFee() + " روپے ");
                        } else {
                            holder.feeField.setText(doctors.get(position).getDocFee());
                        }
                    }
                } else {
                    if (isUrdu == true) {
                        holder.feeField.setText(doctors.get(position).getDocFee() + " روپے ");
                    } else {
                        holder.feeField.setText(doctors.get(position).getDocFee());
                    }
                }

            }

        }


        // Second fee pass, which overrides the text set above whenever a discount other than "0"
        // and a non-empty fee are present. feeField then shows the original fee struck through and
        // discountField the reduced one, e.g. 1500 struck through next to 1300.
        if (doctors.get(position).getDiscount() != null) {
            if (!doctors.get(position).getDiscount().equals("0") && doctors.get(position).getDocFee() != null && !doctors.get(position).getDocFee().isEmpty()) {

                int doctorFeeInt = Integer.parseInt(doctors.get(position).getDocFee());

                // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags.
                holder.feeField.setPaintFlags(holder.feeField.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (isUrdu == true) {
                    holder.feeField.setText(doctors.get(position).getDocFee() + " روپے ");
                } else {
                    holder.feeField.setText(doctors.get(position).getDocFee());
                }
                holder.discountField.setVisibility(View.VISIBLE);

                int doctorFeeAfterDiscount = doctorFeeInt - (Math.round(Float.parseFloat(doctors.get(position).getDiscount())));
                if (isUrdu == true) {
                    holder.discountField.setText(doctorFeeAfterDiscount + " روپے ");
                } else {
                    holder.discountField.setText(String.valueOf(doctorFeeAfterDiscount));
                }

            } else {
                // Clearing the strike-through flag removes any strike-through a recycled holder
                // carries from a discounted row. Other paint flags on feeField are kept.
                holder.feeField.setPaintFlags(holder.feeField.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                if (holder.discountField != null) {
                    holder.discountField.setVisibility(View.GONE);
                }
            }
        } else {
            holder.feeField.setPaintFlags(holder.feeField.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            if (holder.discountField != null) {
                holder.discountField.setVisibility(View.GONE);
            }
        }




    }


    /**
     * The count is read from the list held by reference, so the list must be non-null.
     */
    @Override
    public int getItemCount() {
        return doctors.size();
    }


}
