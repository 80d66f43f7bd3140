/*
 * Shows one doctor's hospitals as a horizontal row of cards, binding each index in turn. Each card
 * gets its discount tag, a background and online badge chosen by hospital type, its timing, an
 * availability line, the fee with a strike-through plus a discounted fee, and edge margins. The
 * IndexListener goes unchanged to every HospitalViewHolder; DoctorListingAdapter supplies a lambda
 * that adds its own listing index. The hospitals list is kept by reference and read on every bind.
 */
package controllers.marham.marhammed.adapters.doctorlisting;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.doctorlisting.HospitalViewHolder;
import controllers.marham.marhammed.listeners.IndexListener;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class HospitalTimingAdapter extends RecyclerView.Adapter<HospitalViewHolder> {

    private final Context context;
    /**
     * This list must be non-null, because getItemCount calls size on it directly.
     */
    private final List<Hospital> hospitals;
    private final IndexListener clickListener;

    public HospitalTimingAdapter(Context context, List<Hospital> hospitals, IndexListener clickListener) {

        this.context = context;
        this.hospitals = hospitals;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public HospitalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HospitalViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.doctor_hospital_timing_items, parent, false),
                clickListener);
    }

    private String getTimingText(int index) {
        // A start of "10am" and an end of "2pm" give "10am to 2pm". bindTiming only calls this
        // when both are non-empty.
        return hospitals.get(index).getStartTime().concat(" to ").concat(hospitals.get(index).getEndTime());
    }

    private boolean hasDiscount(int index) {
        // A null or non-numeric discount throws. "0" or a negative value counts as no discount.
        return Integer.parseInt(hospitals.get(index).getDiscount()) > 0;
    }

    private void bindBackground(HospitalViewHolder hospitalViewHolder, int index) {

        // if type is online
        if (hospitals.get(index).getHospitalType().equals("2")) {
            // Type "2" gets the stronger border and every other type the light one. A null type
            // throws on equals.
            hospitalViewHolder.getCardLayout().setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_doctor_hospitals_border));
        } else {
            hospitalViewHolder.getCardLayout().setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_doctor_hospitals_border_light));
        }
    }

    private void bindHospital(HospitalViewHolder hospitalViewHolder, int index) {

        // show doc fee and discount fee
        bindDocFee(hospitalViewHolder.getFeeText(), index);
        // The fee must be bound before the discounted fee; both use the same hasDiscount test, so
        // the struck-through fee and the discounted fee always appear together.
        bindFee(hospitalViewHolder.getDiscountedFeeText(), index);

    }

    private void bindAvailableTill(HospitalViewHolder viewHolder, int index) {

        String availableTill = hospitals.get(index).getAvailableTill();

        // Every path sets the text's and dot's visibility, so a recycled card does not keep an old
        // availability line.
        if (availableTill != null && !availableTill.isEmpty()) {
            viewHolder.getAvailableTillText().setText(hospitals.get(index).getAvailableTill());
            viewHolder.getAvailableTillText().setVisibility(View.VISIBLE);
            viewHolder.getAvailableTillDot().setVisibility(View.VISIBLE);
        } else {

            // hide available till
            viewHolder.getAvailableTillText().setVisibility(View.GONE);
            viewHolder.getAvailableTillDot().setVisibility(View.GONE);
        }
    }

    private void setMarginEnd(View view, int margin) {

        // Takes raw pixels with no dp conversion. The item view's layout params must be
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        layoutParams.setMarginEnd(margin);

        view.setLayoutParams(layoutParams);
    }

    private void applyEdgeMargins(View view, int index) {

        // give the first item a start margin
        if (index == 0) {
            // 40 is applied as pixels. A list with one hospital matches both checks and gets both
            // margins.
            setMarginStart(view, 40);
        }

        // give the last item an end margin
        if (index == getItemCount() - 1) {
            setMarginEnd(view, 40);
        }
    }

    /**
     * Set Margin Start
     *
     * @param view         - View whose margin will be set
     * @param marginAmount - Amount of Margin to be set
     */
    private void setMarginStart(View view, int marginAmount) {

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // set margin start of the view
        marginLayoutParams.setMarginStart(marginAmount);

        view.setLayoutParams(marginLayoutParams);
    }

    private void bindDiscountBanner(HospitalViewHolder hospitalViewHolder, int index) {

        // Only the exact value "1" shows the tag; null and any other value hide it.
        String showDiscountBanner = hospitals.get(index).getShowDiscountBanner();

        // check if show discount field is set
        if (showDiscountBanner != null
                && showDiscountBanner.equals("1")) {

            // show discount tag banner
            hospitalViewHolder.getDiscountTag().setVisibility(View.VISIBLE);

        } else {

            // hide discount tag banner
            hospitalViewHolder.getDiscountTag().setVisibility(View.GONE);
        }
    }

    private void bindDocFee(CurrencyFormatterBodyText feeText, int index) {

        feeText.setText(hospitals.get(index).getDocFee());

        // if discount exists then put a strikethrough on fee
        if (hasDiscount(index)) {
            // The strike-through bit is set or cleared with bitwise OR and AND-NOT, so other paint
            // flags survive and a recycled view loses a strike it no longer needs.
            feeText.setPaintFlags(feeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            feeText.setPaintFlags(feeText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void bindFee(CurrencyFormatterBodyText discountFeeText, int index) {

        // bind discount string
        if (hasDiscount(index)) {
            discountFeeText.setVisibility(View.VISIBLE);

            // The discounted text comes from AppUtils.subtractNumericStrings applied to the fee
            // and the discount.
            String discountedFee = AppUtils.subtractNumericStrings(hospitals.get(index).getDocFee(),
                    hospitals.get(index).getDiscount());
            discountFeeText.setText(discountedFee);
        } else {
            discountFeeText.setVisibility(View.GONE);
        }
    }

    private void bindOnlineBadge(HospitalViewHolder hospitalViewHolder, int index) {

        // mark online hospital
        if (hospitals.get(index).getHospitalType().equals("2")) {
            hospitalViewHolder.getHospitalTypeIcon().setVisibility(View.VISIBLE);
        } else {
            hospitalViewHolder.getHospitalTypeIcon().setVisibility(View.GONE);
        }
    }

    private void bindTiming(HospitalViewHolder hospitalViewHolder, int index) {

        // The timing and clock are shown only when both times are non-null and non-empty;
        // otherwise both are hidden.
        boolean hasStartTime = hospitals.get(index).getStartTime() != null
                && !hospitals.get(index).getStartTime().isEmpty();

        boolean hasEndTime = hospitals.get(index).getEndTime() != null
                && !hospitals.get(index).getEndTime().isEmpty();

        // if timings exists then show
        if (hasStartTime && hasEndTime) {

            hospitalViewHolder.getHospitalTimingText().setText(getTimingText(index));
            hospitalViewHolder.getHospitalTimingText().setVisibility(View.VISIBLE);
            hospitalViewHolder.getTimingClock().setVisibility(View.VISIBLE);

        } else {
            // hide timings and clock view
            hospitalViewHolder.getTimingClock().setVisibility(View.GONE);
            hospitalViewHolder.getHospitalTimingText().setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull HospitalViewHolder hospitalViewHolder, int index) {

        // Every helper reads hospitals.get(index) afresh, so the card reflects the list's contents
        // at bind time.
        bindDiscountBanner(hospitalViewHolder, index);

        bindBackground(hospitalViewHolder, index);

        // hospital name
        hospitalViewHolder.getHospitalNameText().setText(hospitals.get(index).getHospitalName());

        bindOnlineBadge(hospitalViewHolder, index);

        bindTiming(hospitalViewHolder, index);

        bindAvailableTill(hospitalViewHolder, index);

        bindHospital(hospitalViewHolder, index);

        // Margins go on the item view, which RecyclerView lays out inside the row.
        applyEdgeMargins(hospitalViewHolder.itemView, index);

    }

    @Override
    public int getItemCount() {
        // One card for each hospital in the list.
        return hospitals.size();
    }
}
