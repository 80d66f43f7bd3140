/*
 * Binds a doctor's list of Hospital entries into RecyclerView rows, one AppointmentViewHolder per
 * entry. It picks one of two row layouts through AppUtils.isDefaultLayout, and English or Urdu
 * text through the IS_URDU_LANGUAGE preference. onBindViewHolder runs its blocks in a fixed order:
 * title, days and timing, video button, fee and discount, then icons and location. Later blocks
 * overwrite text or visibility set by earlier ones, so the final look of a row depends on that
 * order. When a discount applies, the reduced fee is written back into the Hospital through
 * setDocFee, and the pre-discount fee is kept in discountedFees. originalFee reads that record so
 * that binding the same row again does not subtract the discount twice.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.viewholders.AppointmentViewHolder;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HospitalAdapter extends RecyclerView.Adapter<AppointmentViewHolder> {

    /**
     * Used to inflate rows, read the language and layout preferences, load the font from assets,
     * fetch drawables and act as the Glide context.
     */
    private Context context;
    /**
     * Holds the caller's list by reference, because the constructor assigns it without copying.
     * Every bind and getItemCount read it directly, and bindings write reduced fees back into its
     * elements.
     */
    public List<Hospital> hospitals = new ArrayList<>();
    /**
     * Kept public and never invoked inside this class. Each holder receives the adapter itself and
     * can reach this field.
     */
    public HospitalAdapter.HospitalClickListener listener;
    /**
     * Doctor-level settings. Its isCallMyDoctor value sets the timing text of type "2" rows and
     * decides whether fixed-fee rows get a discount, so it must be non-null before those rows
     * bind.
     */
    private DoctorInfo doctorInfo;
    // For each Hospital whose fee was reduced here: {fee before the discount, fee written back}.
    private final Map<Hospital, String[]> discountedFees = new IdentityHashMap<>();

    /**
     * Row-action callbacks. No method of this adapter calls them.
     */
    public interface HospitalClickListener {
        void onCallNowClicked(int position);

        void onHospitalSelected(Hospital hospital);

    }

    public HospitalAdapter(Context activity, List<Hospital> hospitals, HospitalAdapter.HospitalClickListener listener, DoctorInfo doctorInfo) {
        this.context = activity;
        this.hospitals = hospitals;
        this.listener = listener;
        this.doctorInfo = doctorInfo;

    }

    @NonNull
    @Override
    public AppointmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // onBindViewHolder repeats this check to decide which views it may show or hide, so both
        // methods must see the same layout choice.
        if (AppUtils.getInstance().isDefaultLayout(context)) {
            v = LayoutInflater.from(context).inflate(R.layout.profile_hospital_single_row, parent, false);
        } else
            v = LayoutInflater.from(context).inflate(R.layout.profile_hospital_single_row_for_urdu_variation_revamp, parent, false);

        // The holder gets the adapter itself rather than only the listener.
        return new AppointmentViewHolder(context, v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentViewHolder holder, final int i) {

        // The default layout underlines the title. The other layout instead loads a font from
        // assets each time a row binds.
        if (AppUtils.getInstance().isDefaultLayout(context)) {
            holder.hospitalNameText.setPaintFlags(holder.hospitalNameText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
            holder.hospitalNameText.setTypeface(myCustomFont);
        }


        // Type "2" rows take a fixed title instead of the hospital name when isCallMyDoctor is
        // set. "1" gives "Instant Doctor", and any other value gives "Video Consultation"; in Urdu
        // mode both use Urdu text. A null isCallMyDoctor falls back to name plus city.
        // getHospitalType must be non-null here because equals is called on it.
        if (hospitals.get(i).getHospitalType().equals("2")) {
            if (hospitals.get(i).getIsCallMyDoctor() != null) {
                if (hospitals.get(i).getIsCallMyDoctor().equals("1")) {
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {
                        holder.hospitalNameText.setText("ڈاکٹر کو ابھی کال کریں۔");
                        holder.videoConsultationText.setText("ویڈیو کال کریں");
                    } else {
                        holder.hospitalNameText.setText("Instant Doctor");
                    }
                    // On the non-default layout, online rows swap the booking icon for the video
                    // icon. The type "1" branch below reverses the swap, which a recycled holder
                    // needs.
                    if (!AppUtils.getInstance().isDefaultLayout(context)) {
                        holder.getBookAppointmentIcon().setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.VISIBLE);
                    }

                } else {

                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {
                        holder.hospitalNameText.setText("ویڈیو کال کریں");
                        holder.videoConsultationText.setText("ویڈیو کال کریں");
                    } else {
                        holder.hospitalNameText.setText("Video Consultation");
                    }
                    if (!AppUtils.getInstance().isDefaultLayout(context)) {
                        holder.getBookAppointmentIcon().setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.VISIBLE);
                    }
                }

                // getShowWallet must be non-null on this path. The wallet line is shown or hidden
                // only on the non-default layout. Only the Urdu text is filled in here, with the
                // wallet amount inside the sentence.
                if (hospitals.get(i).getShowWallet().equals("1")) {
                    if (!AppUtils.getInstance().isDefaultLayout(context))
                        holder.getWalletAmountText().setVisibility(View.VISIBLE);
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {
                        holder.getWalletAmountText().setText(" نمونہ ایپ صارفین کے لیے " + hospitals.get(i).getWalletAmount() + " روپے کی رعایت دستیاب ہے۔");
                    }

                } else {
                    if (!AppUtils.getInstance().isDefaultLayout(context))
                        holder.getWalletAmountText().setVisibility(View.GONE);
                }

            } else {
                holder.hospitalNameText.setText(hospitals.get(i).getHospitalName() + " " + hospitals.get(i).getHospitalCity());
                if (!AppUtils.getInstance().isDefaultLayout(context)) {
                    holder.getBookAppointmentIcon().setVisibility(View.GONE);
                    holder.videoIcon.setVisibility(View.VISIBLE);
                }

            }


        } else if (hospitals.get(i).getHospitalType().equals("1")) {

            // Type "1" rows show name plus city, with the booking icon visible and the video icon
            // hidden.
            holder.hospitalNameText.setText(hospitals.get(i).getHospitalName() + " " + hospitals.get(i).getHospitalCity());
            if (!AppUtils.getInstance().isDefaultLayout(context)) {
                holder.getBookAppointmentIcon().setVisibility(View.VISIBLE);
                holder.videoIcon.setVisibility(View.GONE);
            }
            // getIsOnlinePaymentEnabled and getShowWallet must be non-null. Showing the wallet
            // line here is not limited to the non-default layout, but hiding it is. The wallet
            // line needs both flags equal to "1".
            if (hospitals.get(i).getIsOnlinePaymentEnabled().equals("1")) {
                if (hospitals.get(i).getShowWallet().equals("1")) {
                    holder.getWalletAmountText().setVisibility(View.VISIBLE);
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                        holder.getWalletAmountText().setText(" نمونہ ایپ صارفین کے لیے " + hospitals.get(i).getWalletAmount() + " روپے کی رعایت دستیاب ہے۔");

                } else {
                    if (!AppUtils.getInstance().isDefaultLayout(context))
                        holder.getWalletAmountText().setVisibility(View.GONE);
                }
            } else {
                if (!AppUtils.getInstance().isDefaultLayout(context))
                    holder.getWalletAmountText().setVisibility(View.GONE);
            }

        }


        // Visit days are shown as given by the hospital, with no formatting.
        holder.weekDaysText.setText(hospitals.get(i).getAvailableDays());

        // For type "2" the timing depends on the doctor-level flag in doctorInfo, not on the
        // hospital's own flag. "0" shows the start–end range, and any other value shows an
        // available-now message.
        if (hospitals.get(i).getHospitalType().equals("2")) {
            if (hospitals.get(i).getHospitalType().equals("2")) {
                if (doctorInfo.getIsCallMyDoctor().equals("0"))
                    holder.timingText.setText(hospitals.get(i).getStartTime() + " - " + hospitals.get(i).getEndTime());
                else {
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {
                        holder.timingText.setText("آن لائن اوقات: ابھی دستیاب ہے۔");
                    } else
                        holder.timingText.setText("Available now");
                }
            }
        } else
            holder.timingText.setText(hospitals.get(i).getStartTime() + " - " + hospitals.get(i).getEndTime());
        // The preference is read as a string with default "0", and a null result is treated like
        // any value other than "1". The type-based blocks below set this button's visibility again
        // on the non-default layout.
        String onpanelValue = SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "onPanelValue", "0");
        if (onpanelValue != null) {
            if (onpanelValue.equals("1")) {
                if (!AppUtils.getInstance().isDefaultLayout(context))
                    holder.videoConsultationButton.setVisibility(View.VISIBLE);
            } else {
                if (!AppUtils.getInstance().isDefaultLayout(context))
                    holder.videoConsultationButton.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.getInstance().isDefaultLayout(context))
                holder.videoConsultationButton.setVisibility(View.GONE);
        }


        if (hospitals.get(i).getHospitalType() != null) {
            // Types "1" and "2" go through fee and discount handling. Other types go to the plain
            // fee display in the final else. In Urdu mode type "1" also replaces its title with
            // Urdu text.
            if (hospitals.get(i).getHospitalType().equals("2") || hospitals.get(i).getHospitalType().equals("1")) {
                if (!AppUtils.getInstance().isDefaultLayout(context))
                    holder.videoConsultationButton.setVisibility(View.VISIBLE);
                if (hospitals.get(i).getHospitalType().equals("1")) {
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {
                        holder.hospitalNameText.setText("بک اپائنٹمنٹ ");
                        holder.videoConsultationText.setText("بک اپائنٹمنٹ ");
                    }
                } else {
                    // For type "2" this replaces the title chosen earlier. It is replaced once
                    // more near the end when isCallMyDoctor is "1".
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {
                        holder.hospitalNameText.setText("ویڈیو کال کریں");
                        holder.videoConsultationText.setText("ویڈیو کال کریں");

                    } else {
                        holder.hospitalNameText.setText("Video Consultation");
                        if (!AppUtils.getInstance().isDefaultLayout(context))
                            holder.videoConsultationText.setText("Video Consultation");
                    }

                }


                // A fix_fee of "1" means a single fee that may be discounted, and any other
                // non-null value shows a range from formatFee. A null fix_fee goes to the branch
                // further down, which also discounts.
                if (hospitals.get(i).getFix_fee() != null) {
                    if (hospitals.get(i).getFix_fee().equals("1")) {
                        // originalFee returns the pre-discount fee if this same object was already
                        // discounted, so the base is never an already-reduced value. The string
                        // must parse as an integer, or parseInt throws NumberFormatException.
                        int fixedFees = Integer.parseInt(originalFee(i));

                        // On the fixed-fee path the discount applies only when the doctor-level
                        // isCallMyDoctor is "0". Otherwise the plain fee is shown.
                        if (doctorInfo.getIsCallMyDoctor().equals("0")) {

                            if (hospitals.get(i).getDiscount() != null) {
                                if (!hospitals.get(i).getDiscount().equals("0")) {
                                    // Strike-through marks the old fee. Every branch that shows no
                                    // discount clears this flag again, because holders are
                                    // recycled between rows.
                                    holder.oldFeeText.setPaintFlags(holder.oldFeeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                        holder.oldFeeText.setText(originalFee(i) + " روپے ");
                                    else
                                        holder.oldFeeText.setText(originalFee(i));
                                    holder.newFeeText.setVisibility(View.VISIBLE);
                                    // The discount may carry a fraction and is rounded to the
                                    // nearest whole number before subtracting. For example, fee
                                    // "1500" with discount "200.6" gives 1500 - 201 = 1299.
                                    int f = fixedFees - Math.round(Float.parseFloat(hospitals.get(i).getDiscount()));
                                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                        holder.newFeeText.setText(f + " روپے ");
                                    else
                                        holder.newFeeText.setText(String.valueOf(f));

                                    // Both branches hide discountView. Only non-type-"1" rows also
                                    // get the availability sentence, built from formatDiscount,
                                    // and the sentence is the same English text in either
                                    // language.
                                    if (hospitals.get(i).getHospitalType().equals("1")) {
                                        holder.discountView.setVisibility(View.GONE);
                                    } else {
                                        holder.discountView.setVisibility(View.GONE);
                                        String s = AppUtils.getInstance().formatDiscount(holder.getAvailabilityText(), hospitals.get(i).getDiscount());
                                        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                            holder.getAvailabilityText().setText("Avail " + s + " discount on video consultation");
                                        else
                                            holder.getAvailabilityText().setText("Avail " + s + " discount on video consultation");
                                    }
                                    // The {original, reduced} pair is stored before the reduced
                                    // fee is written back. On the next bind, docFee equals the
                                    // stored "1299", so originalFee returns "1500" and the result
                                    // is 1299 again rather than 1098.
                                    discountedFees.put(hospitals.get(i), new String[]{originalFee(i), String.valueOf(f)});
                                    hospitals.get(i).setDocFee(String.valueOf(f));
                                } else {
                                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                        holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                                    else
                                        holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                                    // Adds LINEAR_TEXT_FLAG and clears any strike-through left
                                    // over from a discounted row that used this holder.
                                    holder.oldFeeText.setPaintFlags((holder.oldFeeText.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                    holder.newFeeText.setVisibility(View.GONE);
                                    holder.discountView.setVisibility(View.GONE);
                                    hospitals.get(i).setDocFee(hospitals.get(i).getDocFee());
                                }
                            } else {
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                    holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                                else
                                    holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                                holder.oldFeeText.setPaintFlags((holder.oldFeeText.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.newFeeText.setVisibility(View.GONE);
                                holder.discountView.setVisibility(View.GONE);
                                hospitals.get(i).setDocFee(hospitals.get(i).getDocFee());
                            }
                        } else {
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                            else
                                holder.oldFeeText.setText(hospitals.get(i).getDocFee());

                            holder.oldFeeText.setPaintFlags((holder.oldFeeText.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.newFeeText.setVisibility(View.GONE);
                            holder.discountView.setVisibility(View.GONE);
                            hospitals.get(i).setDocFee(hospitals.get(i).getDocFee());

                        }

                    } else {
                        // formatFee needs a non-null fix_fee, and this branch is only reached
                        // after that check.
                        holder.oldFeeText.setText(formatFee(i));
                        holder.oldFeeText.setPaintFlags(holder.oldFeeText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.newFeeText.setVisibility(View.GONE);
                    }
                } else {
                    // With no fix_fee, doctorInfo is not consulted, and the hospital's
                    // isCallMyDoctor must be non-null. Both outcomes of the check below run the
                    // same fee and discount steps, and both always set the availability sentence
                    // when discounted.
                    int fixedFees = Integer.parseInt(originalFee(i));

                    if (hospitals.get(i).getIsCallMyDoctor().equals("1")) {

                        if (hospitals.get(i).getDiscount() != null) {
                            if (!hospitals.get(i).getDiscount().equals("0")) {
                                holder.oldFeeText.setPaintFlags(holder.oldFeeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                    holder.oldFeeText.setText(originalFee(i) + " روپے ");
                                else
                                    holder.oldFeeText.setText(originalFee(i));
                                holder.newFeeText.setVisibility(View.VISIBLE);
                                // Same rounding as the fixed-fee path: the discount is rounded,
                                // then subtracted from the undiscounted base.
                                int f = fixedFees - Math.round(Float.parseFloat(hospitals.get(i).getDiscount()));
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                    holder.newFeeText.setText(f + " روپے ");
                                else
                                    holder.newFeeText.setText(String.valueOf(f));
                                holder.discountView.setVisibility(View.GONE);
                                String s = AppUtils.getInstance().formatDiscount(holder.getAvailabilityText(), hospitals.get(i).getDiscount());
                                holder.getAvailabilityText().setText("Avail " + s + " discount on video consultation");
                                // Same record-then-write-back sequence as the fixed-fee path, so a
                                // rebind starts again from the original fee.
                                discountedFees.put(hospitals.get(i), new String[]{originalFee(i), String.valueOf(f)});
                                hospitals.get(i).setDocFee(String.valueOf(f));
                            } else {
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                    holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                                else
                                    holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                                holder.oldFeeText.setPaintFlags((holder.oldFeeText.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.newFeeText.setVisibility(View.GONE);
                                holder.discountView.setVisibility(View.GONE);
                                hospitals.get(i).setDocFee(hospitals.get(i).getDocFee());


                            }
                        } else {
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                            else
                                holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                            holder.oldFeeText.setPaintFlags((holder.oldFeeText.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.newFeeText.setVisibility(View.GONE);
                            holder.discountView.setVisibility(View.GONE);
                            hospitals.get(i).setDocFee(hospitals.get(i).getDocFee());

                        }
                    } else {

                        if (hospitals.get(i).getDiscount() != null) {
                            if (!hospitals.get(i).getDiscount().equals("0")) {
                                holder.oldFeeText.setPaintFlags(holder.oldFeeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                    holder.oldFeeText.setText(originalFee(i) + " روپے ");
                                else
                                    holder.oldFeeText.setText(originalFee(i));
                                holder.newFeeText.setVisibility(View.VISIBLE);
                                int f = fixedFees - Math.round(Float.parseFloat(hospitals.get(i).getDiscount()));
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                    holder.newFeeText.setText(f + " روپے ");
                                else
                                    holder.newFeeText.setText(String.valueOf(f));
                                holder.discountView.setVisibility(View.GONE);
                                String s = AppUtils.getInstance().formatDiscount(holder.getAvailabilityText(), hospitals.get(i).getDiscount());
                                holder.getAvailabilityText().setText("Avail " + s + " discount on video consultation");
                                // The record keeps this write-back repeatable across rebinds.
                                discountedFees.put(hospitals.get(i), new String[]{originalFee(i), String.valueOf(f)});
                                hospitals.get(i).setDocFee(String.valueOf(f));
                            } else {
                                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                    holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                                else
                                    holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                                holder.oldFeeText.setPaintFlags((holder.oldFeeText.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.newFeeText.setVisibility(View.GONE);
                                holder.discountView.setVisibility(View.GONE);
                                hospitals.get(i).setDocFee(hospitals.get(i).getDocFee());

                            }
                        } else {
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                                holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                            else
                                holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                            holder.oldFeeText.setPaintFlags((holder.oldFeeText.getPaintFlags() | Paint.LINEAR_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.newFeeText.setVisibility(View.GONE);
                            holder.discountView.setVisibility(View.GONE);
                            hospitals.get(i).setDocFee(hospitals.get(i).getDocFee());

                        }

                    }
                }
            } else {


                // Rows of other types show the fee without a discount and show the credit-card
                // icon. Strike-through is cleared because a recycled holder may still carry it
                // from a discounted row.
                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false)) {

                    holder.videoConsultationText.setText("بک اپائنٹمنٹ ");
                }
                if (!AppUtils.getInstance().isDefaultLayout(context))
                    holder.videoConsultationButton.setVisibility(View.VISIBLE);
                holder.newFeeText.setVisibility(View.GONE);
                holder.discountView.setVisibility(View.GONE);
                holder.oldFeeText.setVisibility(View.GONE);
                holder.creditCardIcon.setVisibility(View.VISIBLE);
                holder.oldFeeText.setVisibility(View.VISIBLE);
                holder.oldFeeText.setPaintFlags(holder.oldFeeText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // Fixed or missing fix_fee shows docFee, with the Urdu suffix in Urdu mode. Any
                // other value shows the formatFee range, which has no Urdu suffix.
                if (hospitals.get(i).getFix_fee() != null) {
                    if (hospitals.get(i).getFix_fee().equals("1")) {
                        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                            holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                        else
                            holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                    } else
                        holder.oldFeeText.setText(formatFee(i));
                } else {
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                        holder.oldFeeText.setText(hospitals.get(i).getDocFee() + " روپے ");
                    else
                        holder.oldFeeText.setText(hospitals.get(i).getDocFee());
                }
            }
        }
        // Sets the icons and the location line last. Because this runs after all title logic, a
        // type "2" row with isCallMyDoctor "1" ends with the English "Instant Doctor" title even
        // in Urdu mode.
        if (hospitals.get(i).getHospitalType().equals("2")) {

            // On the default layout, online rows hide the location details and show a camera icon.
            // The else branch makes the details visible again, which a recycled holder needs.
            if (AppUtils.getInstance().isDefaultLayout(context)) {
                holder.getLocationDetailsView().setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.camera_svg_black).into(holder.getAddressIcon());


            }
            Glide.with(context).load(R.drawable.camera_svg_blue_with_grey_circle_background).into(holder.getHospitalIcon());
            // The button background is set in both branches, so a recycled holder never keeps the
            // other type's colour.
            if (!AppUtils.getInstance().isDefaultLayout(context))
                holder.videoConsultationButton.setBackground(context.getResources().getDrawable(R.drawable.blue_filled_rounded_corner_button));
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_LANGUAGE, false))
                holder.getLocationIcon().setText("آڈیو / ویڈیو کال");
            else
                holder.getLocationIcon().setText("Online");

            if (hospitals.get(i).getIsCallMyDoctor() != null) {
                if (hospitals.get(i).getIsCallMyDoctor().equals("1")) {
                    holder.hospitalNameText.setText("Instant Doctor");
                }
            }
        } else {
            if (AppUtils.getInstance().isDefaultLayout(context)) {
                holder.getLocationDetailsView().setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.location).into(holder.getAddressIcon());


            }
            Glide.with(context).load(R.drawable.location_svg_blue_with_blue_circle_background).into(holder.getHospitalIcon());

            // The location line is written only when both area and city are present.
            if (hospitals.get(i).getHospitalArea() != null && hospitals.get(i).getHospitalCity() != null) {
                holder.getLocationIcon().setText(hospitals.get(i).getHospitalArea() + ", " + hospitals.get(i).getHospitalCity());
            }
            if (!AppUtils.getInstance().isDefaultLayout(context))
                holder.videoConsultationButton.setBackground(context.getResources().getDrawable(R.drawable.rouded_corner_red_filled));

        }

    }

    // Returns the fee from before a discount was written back here, or the current fee otherwise.
    private String originalFee(int i) {
        String[] fees = discountedFees.get(hospitals.get(i));
        // The stored original counts only while docFee still equals the stored reduced value. If
        // docFee has since been changed elsewhere, the new value becomes the base. Keys are
        // compared by identity, so a different Hospital object with equal fields is treated as
        // never discounted.
        if (fees != null && fees[1].equals(hospitals.get(i).getDocFee()))
            return fees[0];
        return hospitals.get(i).getDocFee();
    }

    // Shows a fee range when the fee isn't fixed, otherwise the fee itself.
    private String formatFee(int i) {
        if (hospitals.get(i).getFix_fee().equals("0")) {
            // getFix_fee must be non-null, which the callers shown check first. For fix_fee "0": a
            // fee under 500 gives "Rs. 100 - 500", and 500 to 999 gives "Rs. 500 - 1,000". A fee
            // of 1000 or more gives fee ± 500, so 1800 passes "1300" and "2300" through
            // AppUtils.formatAmount. docFee must be an integer string.
            if (Integer.parseInt(hospitals.get(i).getDocFee()) < 500)
                return "Rs. 100 - 500";
            else if (Integer.parseInt(hospitals.get(i).getDocFee()) >= 500 && Integer.parseInt(hospitals.get(i).getDocFee()) < 1000)
                return "Rs. 500 - 1,000";
            else {
                String lower = String.valueOf(Integer.parseInt(hospitals.get(i).getDocFee()) - 500);
                String upper = String.valueOf(Integer.parseInt(hospitals.get(i).getDocFee()) + 500);
                return "Rs." + AppUtils.formatAmount(lower) + " - " + AppUtils.formatAmount(upper);

            }
        } else if (hospitals.get(i).getFix_fee().equals("1"))
            return hospitals.get(i).getDocFee();
        else return "";
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever an item before it is inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so it reflects changes made through the public
        // hospitals field. The adapter still has to be notified of those changes.
        return hospitals.size();
    }


}
