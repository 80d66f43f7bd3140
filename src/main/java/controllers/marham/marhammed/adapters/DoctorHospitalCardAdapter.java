/*
 * Fills a RecyclerView with one card per Hospital entry and picks both the row layout and the bind
 * routine from the variant number and, when the variant is not 2, from the app-wide screen name.
 * Each bind reads the Hospital at the given position and works out the card's title, timing,
 * location line, fee with optional discount, open days and action label. It decides these from
 * string flags such as the hospital type ("1" or "2") and the call-my-doctor flag, and picks Urdu
 * or English text. The alternate binder can collapse every card after the first two, driven by
 * each Hospital's visibility state, which limitVisibleHospitals and showAllHospitals set. A
 * collapsed item view's original layout params are kept in a map so they can be put back when that
 * view is rebound to a visible card.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.listeners.IndexListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.HospitalCardHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every holder is built with the adapter's listener and variant, so both are fixed for the life of
 * the adapter.
 */
public class DoctorHospitalCardAdapter extends RecyclerView.Adapter<HospitalCardHolder> {
    /**
     * Used to inflate row layouts, load drawables and the title font from assets, and as the Glide
     * context.
     */
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so changes the
     * caller makes to those Hospital objects, such as their visibility state, show up the next
     * time rows are bound.
     */
    private List<Hospital> hospitals = new ArrayList<>();
    private IndexListener listener;
    /**
     * Selects Urdu labels and, only in the default screen-name case of onCreateViewHolder, the
     * Urdu row layout.
     */
    private boolean urdu = false;
    /**
     * A value of 2 forces the revamp layout and bindHospitalRow whatever the screen name; any
     * other value defers to the screen name. Inside bindHospitalRow, only a value of 1 lets
     * several fields use Urdu text.
     */
    private int variant = 1;
    /**
     * Keyed by a holder's item view and holding that view's layout params from before it was
     * shrunk to zero size. An entry exists only while the view is collapsed, and restoreItemParams
     * removes it.
     */
    private final Map<View, ViewGroup.LayoutParams> collapsedParams = new HashMap<>();

    /**
     * Undoes a collapse made in bindAltHospitalRow. Removing the entry and reapplying its params
     * in one step lets a recycled view bound to a visible card regain its real size. A view that
     * was never collapsed has no entry, so its params are left alone.
     */
    private void restoreItemParams(HospitalCardHolder holder) {
        ViewGroup.LayoutParams params = collapsedParams.remove(holder.itemView);
        if (params != null)
            holder.itemView.setLayoutParams(params);
    }

    /**
     * The list is kept by reference and read on every bind, so it must not be null: getItemCount
     * calls size() on it.
     */
    public DoctorHospitalCardAdapter(Context context, List<Hospital> hospitals, IndexListener listener, int variation,boolean urdu) {
        this.context = context;
        this.hospitals = hospitals;
        this.listener = listener;
        this.variant = variation;
        this.urdu = urdu;
    }

    /**
     * Builds the short day labels for the hospital at pos, from Monday to Sunday. For example,
     * with Monday and Wednesday set to "1" and the rest "0" or null, it returns [Mon, Wed], or the
     * Urdu names in the same order when urdu is true. With no day flagged it returns an empty
     * list.
     */
    private List<String> getOpenDays(int pos){
        Hospital hospital = hospitals.get(pos);
        List<String> openDays = new ArrayList<>();
        // A day counts as open only when its flag is exactly the string "1". Null, "0" or any
        // other value leaves that day out, and the null check comes first so equals is never
        // called on null.
        if (hospital.getMonday() != null && hospital.getMonday() .equals("1")){
            if (urdu)
                openDays.add("پیر");
            else
            openDays.add("Mon");
        }

        if (hospital.getTuesday() != null && hospital.getTuesday().equals("1")){
            if (urdu)
                openDays.add("منگل");
            else
            openDays.add("Tue");
        }

        if (hospital.getWednesday() != null && hospital.getWednesday().equals("1")){
            if (urdu)
                openDays.add("بدھ");
            else
            openDays.add("Wed");
        }

        if (hospital.getThursday() != null && hospital.getThursday().equals("1")) {
            if (urdu)
                openDays.add("جمعرات");
            else
                openDays.add("Thur");
        }

        if (hospital.getFriday() != null && hospital.getFriday().equals("1")) {
            if (urdu)
                openDays.add("جمعہ");
            else
                openDays.add("Fri");
        }

        if (hospital.getSaturday() != null && hospital.getSaturday().equals("1")){
            if (urdu)
                openDays.add("ہفتہ");
            else
                openDays.add("Sat");
        }


        if (hospital.getSunday() != null && hospital.getSunday().equals("1")) {
            if (urdu)
                openDays.add("اتوار");
            else
                openDays.add("Sun");
        }

        return openDays;
    }

    /**
     * Binds the revamp layout. Several views are written more than once as the blocks run in
     * sequence, so what the card finally shows comes from the last write in this method. The later
     * blocks note which settings they decide.
     */
    private void bindHospitalRow(HospitalCardHolder holder, int pos){
        /*
         * For discount setting
         * If discount is set to 0 then there is no discount
         * */
        if (hospitals.get(pos).getDiscount() != null) {
            // The discount is skipped only when it is the exact string "0". A value such as "0.0"
            // goes down the discount path and gives a discounted fee equal to the full fee.
            if (!hospitals.get(pos).getDiscount().equals("0")) {
                // The doctor fee must be an integer string, or Integer.parseInt throws
                // NumberFormatException and the bind fails.
                int oldFee = Integer.parseInt(hospitals.get(pos).getDocFee());
                holder.getFee().setPaintFlags(holder.getFee().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if (variant == 1) {
                    if (urdu)
                        holder.getFee().setText(hospitals.get(pos).getDocFee() + " روپے ");
                    else
                        holder.getFee().setText(hospitals.get(pos).getDocFee());
                } else
                holder.getFee().setText(hospitals.get(pos).getDocFee());
                holder.getFeeAfterDiscount().setVisibility(View.VISIBLE);
                float discount = Float.parseFloat(hospitals.get(pos).getDiscount());
                // The discount is a flat amount taken off the fee after rounding, not a
                // percentage. For example, fee "1500" and discount "200.6" round to 201 and give
                // 1299.
                int newFee = oldFee - Math.round(discount);

                if (variant == 1) {
                    if (urdu)
                        holder.getFeeAfterDiscount().setText(newFee + " روپے ");
                    else
                        holder.getFeeAfterDiscount().setText(String.valueOf(newFee));
                } else
                    holder.getFeeAfterDiscount().setText(String.valueOf(newFee));
            } else {
                // Setting the paint flags to 0 clears every paint flag, not just strike-through.
                // Holders are recycled, so without this a fee struck through for an earlier
                // discounted row would stay struck through.
                holder.getFee().setPaintFlags(0);
                holder.getFeeAfterDiscount().setVisibility(View.GONE);
            }
        } else {
            holder.getFee().setPaintFlags(0);
            holder.getFeeAfterDiscount().setVisibility(View.GONE);
        }


         /*
         * Call_my_doctor
         * */

        if (hospitals.get(pos).getIsCallMyDoctor() != null) {
            // A call-my-doctor flag of "1" is checked before the hospital type. The name text set
            // here is later replaced by the block that starts at the hospital-type name switch,
            // and the timing text is replaced when both start and end times are present.
            if (hospitals.get(pos).getIsCallMyDoctor().equals("1")) {

                //visibility of both the icons
                holder.getVideoIcon().setVisibility(View.VISIBLE);
                holder.getOnlineIcon().setVisibility(View.VISIBLE);

                if (variant == 1){
                    if (urdu){
                        holder.getTimingText().setText("اویلابلے ناؤ ");
                        holder.getNameText().setText("کال ڈاکٹر ناؤ ");
                    }
                    else {
                        holder.getTimingText().setText("Available now");
                        holder.getNameText().setText("Call Doctor Now");
                    }
                }
                else {
                    holder.getTimingText().setText("Available now");
                    holder.getNameText().setText("Call Doctor Now");
                }
            } else if (hospitals.get(pos).getHospitalType().equals("2")) {
                //visibility of online icon
                holder.getOnlineIcon().setVisibility(View.GONE);

                if (variant == 1){
                    if (urdu)
                        holder.getNameText().setText("ویڈیو مشاورت");
                    else
                        holder.getNameText().setText("Video Consultation");
                }
                else
                holder.getNameText().setText("Video Consultation");


                if (variant == 1){
                    if (urdu)
                        holder.getTimingText().setText("اوقات: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                    else
                        holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                }
                else
                holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());

                // INVISIBLE, unlike GONE, keeps the area view's space in the layout, so the card's
                // height does not change between entry types.
                holder.getAreaName().setVisibility(View.INVISIBLE);

            } else if (hospitals.get(pos).getHospitalType().equals("1")) {

                //visibility of online icon
                holder.getOnlineIcon().setVisibility(View.GONE);

                holder.getNameText().setText(hospitals.get(pos).getHospitalName());

                if (variant == 1){
                    if (urdu)
                        holder.getTimingText().setText("اوقات: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                    else
                        holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                }
                else
                holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());

                // The area line shows only when the area is non-null and non-empty. The city is
                // appended after a comma only when it is also non-empty; for example, area "North"
                // and city "Central" give "North, Central", while area "North" with no city gives
                // "North".
                if(hospitals.get(pos).getHospitalArea() != null && !hospitals.get(pos).getHospitalArea().isEmpty() && !hospitals.get(pos).getHospitalArea().equals("")){
                    holder.getAreaName().setVisibility(View.VISIBLE);

                    if (hospitals.get(pos).getHospitalCity() != null && !hospitals.get(pos).getHospitalCity().isEmpty() && !hospitals.get(pos).getHospitalCity().equals("")){
                        holder.getAreaName().setText(hospitals.get(pos).getHospitalArea()
                                + ", " + hospitals.get(pos).getHospitalCity());
                    }
                    else {
                        holder.getAreaName().setText(hospitals.get(pos).getHospitalArea());
                    }
                }
                else {
                    holder.getAreaName().setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // This branch runs when the call-my-doctor flag is null. It repeats the per-type setup
            // but hides the online icon with INVISIBLE for type "2".
            if (hospitals.get(pos).getHospitalType().equals("2")) {
                //visibility of online icon
                holder.getOnlineIcon().setVisibility(View.INVISIBLE);

                if (variant == 1){
                    if (urdu)
                        holder.getNameText().setText("ویڈیو کونسلتتیوں ");
                    else
                        holder.getNameText().setText("Video Consultation");
                }
                else
                holder.getNameText().setText("Video Consultation");


                if (variant == 1){
                    if (urdu)
                        holder.getTimingText().setText("اوقات: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                    else
                        holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                }
                else
                holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                holder.getAreaName().setVisibility(View.INVISIBLE);


            } else if (hospitals.get(pos).getHospitalType().equals("1")) {

                //visibility of online icon
                holder.getOnlineIcon().setVisibility(View.GONE);

                holder.getNameText().setText(hospitals.get(pos).getHospitalName());

                if (variant == 1){
                    if (urdu)
                        holder.getTimingText().setText("اوقات: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                    else
                        holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
                }
                else
                holder.getTimingText().setText("Timings: " + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());

                if(hospitals.get(pos).getHospitalArea() != null && !hospitals.get(pos).getHospitalArea().isEmpty() && !hospitals.get(pos).getHospitalArea().equals("")){
                    holder.getAreaName().setVisibility(View.VISIBLE);

                    if (hospitals.get(pos).getHospitalCity() != null && !hospitals.get(pos).getHospitalCity().isEmpty() && !hospitals.get(pos).getHospitalCity().equals("")){
                        holder.getAreaName().setText(hospitals.get(pos).getHospitalArea()+", "+hospitals.get(pos).getHospitalCity());
                    }
                    else {
                        holder.getAreaName().setText(hospitals.get(pos).getHospitalArea());
                    }
                }
                else {
                    holder.getAreaName().setVisibility(View.INVISIBLE);
                }


            }
        }

        // The fee text is written again here for every row, which also covers the no-discount
        // case. The Urdu currency suffix is added only when the variant is 1 and urdu is true.
        if (variant == 1){
            if (urdu)
                holder.getFee().setText(hospitals.get(pos).getDocFee()+" روپے ");
            else
            holder.getFee().setText(hospitals.get(pos).getDocFee());
        }else
        holder.getFee().setText(hospitals.get(pos).getDocFee());

        //visibility of video icon
        if (hospitals.get(pos).getHospitalType() != null) {
            if (hospitals.get(pos).getHospitalType().equals("2")) {
                holder.getVideoIcon().setVisibility(View.VISIBLE);
                holder.getAreaName().setVisibility(View.INVISIBLE);
            } else {
                if(hospitals.get(pos).getHospitalArea() != null && !hospitals.get(pos).getHospitalArea().isEmpty() && !hospitals.get(pos).getHospitalArea().equals("")){
                    holder.getAreaName().setVisibility(View.VISIBLE);

                    if (hospitals.get(pos).getHospitalCity() != null && !hospitals.get(pos).getHospitalCity().isEmpty() && !hospitals.get(pos).getHospitalCity().equals("")){
                        holder.getAreaName().setText(hospitals.get(pos).getHospitalArea()
                                + ", " + hospitals.get(pos).getHospitalCity());
                    }
                    else {
                        holder.getAreaName().setText(hospitals.get(pos).getHospitalArea());
                    }
                }
                else {
                    holder.getAreaName().setVisibility(View.INVISIBLE);
                }
                holder.getVideoIcon().setVisibility(View.GONE);
            }
        } else {
            holder.getVideoIcon().setVisibility(View.GONE);
        }

        // Repeats the area decision made above, and this result stands unless the block that
        // starts with the type "2" area switch changes it.
        if (hospitals.get(pos).getHospitalType().equals("2")) {
            holder.getVideoIcon().setVisibility(View.VISIBLE);
            holder.getAreaName().setVisibility(View.INVISIBLE);
        } else {
            if(hospitals.get(pos).getHospitalArea() != null && !hospitals.get(pos).getHospitalArea().isEmpty() && !hospitals.get(pos).getHospitalArea().equals("")){
                holder.getAreaName().setVisibility(View.VISIBLE);

                if (hospitals.get(pos).getHospitalCity() != null && !hospitals.get(pos).getHospitalCity().isEmpty() && !hospitals.get(pos).getHospitalCity().equals("")){
                    holder.getAreaName().setText(hospitals.get(pos).getHospitalArea()
                            + ", " + hospitals.get(pos).getHospitalCity());
                }
                else {
                    holder.getAreaName().setText(hospitals.get(pos).getHospitalArea());
                }
            }
            else {
                holder.getAreaName().setVisibility(View.INVISIBLE);
            }
            holder.getVideoIcon().setVisibility(View.GONE);
        }
        // Hides the video icon for every row bound by this method, whichever branch above ran.
        holder.getVideoIcon().setVisibility(View.GONE);

        // This is the last write to the name text, so it decides the title: the video label for
        // type "2", the hospital name for type "1" when it is non-null, and otherwise the
        // in-clinic label. The days view is hidden in the last two cases.
        if (hospitals.get(pos).getHospitalType().equals("2")) {
            holder.getDaysText().setVisibility(View.VISIBLE);

            if (urdu)
                holder.getNameText().setText("ویڈیو کال ");
            else
                holder.getNameText().setText("Video Consultation Hospital");

            // Glide loads the drawable resource into the icon view; only type "2" and named type
            // "1" entries set an icon here.
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.videocam_black_svg)).into(holder.getIconField());

        } else if (hospitals.get(pos).getHospitalType().equals("1")) {
            if (hospitals.get(pos).getHospitalName() != null) {
                holder.getDaysText().setVisibility(View.VISIBLE);
                holder.getNameText().setText(hospitals.get(pos).getHospitalName());
                Glide.with(context).load(context.getResources().getDrawable(R.drawable.updated_hospital_icon)).into(holder.getIconField());
            } else {
                holder.getDaysText().setVisibility(View.INVISIBLE);
                if (urdu)
                    holder.getNameText().setText("ان کلینک ");
                else
                    holder.getNameText().setText("In Clinic");
            }
        } else {
            holder.getDaysText().setVisibility(View.INVISIBLE);
            if (urdu)
                holder.getNameText().setText("ان کلینک ");
            else
                holder.getNameText().setText("In Clinic");
        }

        // This is the final area decision. Type "2" forces the area view visible with the
        // audio/video label, replacing the INVISIBLE set earlier.
        if (hospitals.get(pos).getHospitalType().equals("2")) {
            holder.getAreaName().setVisibility(View.VISIBLE);
            if (urdu)
                holder.getAreaName().setText("آڈیو/ویڈیو ");
            else
                holder.getAreaName().setText("Audio / Video");
        } else if (hospitals.get(pos).getHospitalArea() != null && hospitals.get(pos).getHospitalCity() != null) {
            // Only the text is set here; visibility stays as the earlier block left it. For
            // example, with area "" and city "Central", the earlier block hid the view, so the
            // text ", Central" is set but not shown.
            holder.getAreaName().setText(hospitals.get(pos).getHospitalArea() + ", " + hospitals.get(pos).getHospitalCity());
        }
        // The day list's toString is stripped of its brackets, so [Mon, Wed] shows as "Mon, Wed",
        // and an empty list shows as an empty string.
        holder.getDaysText().setText(getOpenDays(pos).toString().replaceAll("\\[", "").replaceAll("\\]", ""));

        // This last write replaces any earlier timing text, such as the prefixed timing or
        // "Available now", with a plain "start - end". If either time is null, the earlier text
        // stays.
        if (hospitals.get(pos).getStartTime() != null && hospitals.get(pos).getEndTime() != null) {
            holder.getTimingText().setText(hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime());
        }

        // The action label depends only on the hospital type: type "2" gets the online-consult
        // text and any other type gets the booking text.
        if (hospitals.get(pos).getHospitalType().equals("2")) {
            if (urdu)
                holder.getProgressBar().setText("کنسلٹ آن لائن ");
            else
                holder.getProgressBar().setText("Consult Online");
        } else {
            if (urdu)
                holder.getProgressBar().setText("بک اپائنٹمنٹ ");
            else
                holder.getProgressBar().setText("Book Appointment");
        }
    }

    /**
     * Binds the "v2"/"v3" layouts. Labels carry bold HTML prefixes such as "Days:", "Fee:",
     * "Timing:" and "Location:", and the type icon, book button and call field are used in place
     * of the revamp layout's icons.
     */
    private void bindAltHospitalRow(HospitalCardHolder holder, int pos){
        // The font is created from the app's assets on every bind and applied to the title only.
        final Typeface titleface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.getNameText().setTypeface(titleface);

        //visibility of card
        if (hospitals.size()>2) {
            // With state 0, only positions 0 and 1 stay visible. For example, with four hospitals
            // all at state 0, rows 2 and 3 collapse; once showAllHospitals sets them to 1 and the
            // rows are bound again, all four show.
            if (hospitals.get(pos).getVisibilityState() == 0) {
                if (pos == 0 || pos == 1) {
                    holder.getCardLayout().setVisibility(View.VISIBLE);
                    restoreItemParams(holder);
                } else {
                    holder.getCardLayout().setVisibility(View.GONE);
                    // Without this guard, rebinding a view that is already collapsed would save
                    // the zero-size params as the originals, and restoreItemParams could never
                    // give the row its real size back.
                    if (!collapsedParams.containsKey(holder.itemView))
                        collapsedParams.put(holder.itemView, holder.itemView.getLayoutParams());
                    // Zero-size RecyclerView params make the whole row take no space in the list,
                    // not just its inner card.
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
            } else {
                holder.getCardLayout().setVisibility(View.VISIBLE);
                restoreItemParams(holder);
            }
        }
        /*
        * For days of the week
        * */
        holder.getDaysText().setText(Html.fromHtml("<strong>&nbsp;Days: &nbsp;</strong>" + getOpenDays(pos).toString().replaceAll("\\[", "").replaceAll("\\]", "")));

        // Uses the same discount rule as bindHospitalRow: an exact "0" or a null discount means no
        // discount, and the discount is a flat amount taken off the integer fee. The discounted
        // fee is shown as a plain number without a prefix.
        if (hospitals.get(pos).getDiscount() != null) {
            if (!hospitals.get(pos).getDiscount().equals("0")) {
                int oldFee = Integer.parseInt(hospitals.get(pos).getDocFee());
                holder.getFee().setPaintFlags(holder.getFee().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.getFee().setText(Html.fromHtml("<strong>&nbsp;Fee: &nbsp;</strong>" + hospitals.get(pos).getDocFee()));
                holder.getFeeAfterDiscount().setVisibility(View.VISIBLE);
                float discount = Float.parseFloat(hospitals.get(pos).getDiscount());
                int newFee = oldFee - Math.round(discount);
                holder.getFeeAfterDiscount().setText(String.valueOf(newFee));
            } else {
                holder.getFee().setPaintFlags(0);
                holder.getFeeAfterDiscount().setVisibility(View.GONE);
            }
        } else {
            holder.getFee().setPaintFlags(0);
            holder.getFeeAfterDiscount().setVisibility(View.GONE);
        }

        /*
         * Call_my_doctor
         * */

        if (hospitals.get(pos).getIsCallMyDoctor() != null) {
            // A call-my-doctor flag of "1" shows the video type icon, the "Available now" timing
            // and the online-consult button, whatever the hospital type; the call field is not
            // changed in this branch.
            if (hospitals.get(pos).getIsCallMyDoctor().equals("1")) {

                // Visibility is set on every path that has a type icon, because recycled holders
                // may carry state from a previous row.
                holder.getTypeIcon().setVisibility(View.VISIBLE);
                holder.getTypeIcon().setBackground(context.getResources().getDrawable(R.drawable.new_reviews_hollow_video_icon));

                if (variant == 1){
                    if (urdu) {
                        holder.getTimingText().setText("اویلابلے ناؤ ");
                        holder.getNameText().setText("کال ڈاکٹر ناؤ ");
                        holder.getBookButton().setText("کونسلٹ آن لائن ");
                    }
                    else {
                        holder.getTimingText().setText("Available now");
                        holder.getNameText().setText("Call Doctor Now");
                        holder.getBookButton().setText("Consult Online");
                    }
                }
                else {
                    holder.getTimingText().setText("Available now");
                    holder.getNameText().setText("Call Doctor Now");
                    holder.getBookButton().setText("Consult Online");
                }
            } else if (hospitals.get(pos).getHospitalType().equals("2")) {
                //video icon for online consultation
                holder.getTypeIcon().setBackground(context.getResources().getDrawable(R.drawable.new_reviews_hollow_video_icon));
                holder.getTypeIcon().setVisibility(View.VISIBLE);

                if (variant == 1){
                    if (urdu) {
                        holder.getNameText().setText("ویڈیو مشاورت");
                        holder.getBookButton().setText("کونسلٹ آن لائن ");
                    }
                    else {
                        holder.getNameText().setText("Video Consultation");
                        holder.getBookButton().setText("Consult Online");
                    }
                }
                else {
                    holder.getNameText().setText("Video Consultation");
                    holder.getBookButton().setText("Consult Online");
                }

                // The timing gets a bold prefix and has no null check, so a missing time is shown
                // as the text "null".
                holder.getTimingText().setText(Html.fromHtml("<strong>&nbsp;Timing: &nbsp;</strong>" + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime()));

                // The call field carries the audio/video label for type "2" when the
                // call-my-doctor flag is present but not "1".
                if (variant == 1){
                    if (urdu)
                        holder.getCallField().setText("آڈیو / ویڈیو کال");
                    else
                        holder.getCallField().setText("Audio / Video Call");
                }
                else
                holder.getCallField().setText("Audio / Video Call");

            } else if (hospitals.get(pos).getHospitalType().equals("1")) {

                //location icon for clinic
                holder.getTypeIcon().setVisibility(View.VISIBLE);
                holder.getTypeIcon().setBackground(context.getResources().getDrawable(R.drawable.vector_icon_location));

                holder.getNameText().setText(hospitals.get(pos).getHospitalName());
                // This button label is always English, whatever the urdu flag.
                holder.getBookButton().setText("Book Appointment");

                holder.getTimingText().setText(Html.fromHtml("<strong>&nbsp;Timing: &nbsp;</strong>" + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime()));

                // The location line shows area and city the same way as the area view in
                // bindHospitalRow, and the call field is hidden when there is no area.
                if (hospitals.get(pos).getHospitalArea() != null && !hospitals.get(pos).getHospitalArea().isEmpty() && !hospitals.get(pos).getHospitalArea().equals("")) {
                    holder.getCallField().setVisibility(View.VISIBLE);

                    if (hospitals.get(pos).getHospitalCity() != null && !hospitals.get(pos).getHospitalCity().isEmpty() && !hospitals.get(pos).getHospitalCity().equals("")) {
                        holder.getCallField().setText(Html.fromHtml("<strong>&nbsp;Location: &nbsp;</strong>" + hospitals.get(pos).getHospitalArea() + ", " + hospitals.get(pos).getHospitalCity()));
                    } else {
                        holder.getCallField().setText(Html.fromHtml("<strong>&nbsp;Location: &nbsp;</strong>" + hospitals.get(pos).getHospitalArea()));
                    }
                } else {
                    holder.getCallField().setVisibility(View.GONE);
                }
            }
        } else {
            // This branch runs when the call-my-doctor flag is null. Type "2" hides the call field
            // here, so no location or call label shows for video entries.
            if (hospitals.get(pos).getHospitalType().equals("2")) {
                //video icon for online consultation
                holder.getTypeIcon().setVisibility(View.VISIBLE);
                holder.getTypeIcon().setBackground(context.getResources().getDrawable(R.drawable.new_reviews_hollow_video_icon));

                if (variant == 1){
                    if (urdu) {
                        holder.getNameText().setText("ویڈیو مشاورت");
                        holder.getBookButton().setText("کونسلٹ آن لائن ");
                    }
                    else {
                        holder.getNameText().setText("Video Consultation");
                        holder.getBookButton().setText("Consult Online");
                    }
                }
                else {
                    holder.getNameText().setText("Video Consultation");
                    holder.getBookButton().setText("Consult Online");
                }

                holder.getTimingText().setText(Html.fromHtml("<strong>&nbsp;Timing: &nbsp;</strong>" + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime()));
                holder.getCallField().setVisibility(View.GONE);

            } else if (hospitals.get(pos).getHospitalType().equals("1")) {

                //location icon for clinic
                holder.getTypeIcon().setVisibility(View.VISIBLE);
                holder.getTypeIcon().setBackground(context.getResources().getDrawable(R.drawable.vector_icon_location));

                holder.getNameText().setText(hospitals.get(pos).getHospitalName());
                holder.getBookButton().setText("Book Appointment");

                holder.getTimingText().setText(Html.fromHtml("<strong>&nbsp;Timing: &nbsp;</strong>" + hospitals.get(pos).getStartTime() + " - " + hospitals.get(pos).getEndTime()));

                if (hospitals.get(pos).getHospitalArea() != null && !hospitals.get(pos).getHospitalArea().isEmpty() && !hospitals.get(pos).getHospitalArea().equals("")) {
                    holder.getCallField().setVisibility(View.VISIBLE);

                    if (hospitals.get(pos).getHospitalCity() != null && !hospitals.get(pos).getHospitalCity().isEmpty() && !hospitals.get(pos).getHospitalCity().equals("")) {
                        holder.getCallField().setText(Html.fromHtml("<strong>&nbsp;Location: &nbsp;</strong>" + hospitals.get(pos).getHospitalArea() + ", " + hospitals.get(pos).getHospitalCity()));
                    } else {
                        holder.getCallField().setText(Html.fromHtml("<strong>&nbsp;Location: &nbsp;</strong>" + hospitals.get(pos).getHospitalArea()));
                    }
                } else {
                    holder.getCallField().setVisibility(View.GONE);
                }


            }
        }

        // The fee is written again with its bold prefix for every row. This covers the no-discount
        // case and keeps the strike-through flag set above.
        holder.getFee().setText(Html.fromHtml("<strong>&nbsp;Fee: &nbsp;</strong>" + hospitals.get(pos).getDocFee()));
    }

    /**
     * Picks the row layout. Variant 2 always uses the revamp layout; otherwise the screen name
     * decides, with "v2" and "v3" sharing the variation layout, and the Urdu layout used only for
     * unlisted names when urdu is true.
     */
    @Override
    public HospitalCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (variant == 2){
            view = LayoutInflater.from(context).inflate(R.layout.new_single_hospital_row_revamp, parent, false);
        }
        else {

            // A switch on a String throws NullPointerException when the value is null, so the
            // screen name must be set before rows are created.
            switch (AppUtils.getInstance().getScreenName()) {
                case "v1":
                    view = LayoutInflater.from(context).inflate(R.layout.new_single_hospital_row_revamp, parent, false);
                    break;
                case "v2":
                    view = LayoutInflater.from(context).inflate(R.layout.variation_new_single_hospital_row, parent, false);
                    break;
                case "v3":
                    view = LayoutInflater.from(context).inflate(R.layout.variation_new_single_hospital_row, parent, false);
                    break;
                default:
                    view = urdu ? LayoutInflater.from(context).inflate(R.layout.new_single_hospital_row_for_urdu_variation_revamp, parent, false)
                            : LayoutInflater.from(context).inflate(R.layout.new_single_hospital_row_revamp, parent, false);
                    break;
            }
        }
        // The holder gets the same variant that chose the layout, so it can match the views it
        // finds to that layout.
        return new HospitalCardHolder(view, listener, variant);
    }

    /**
     * Mirrors the layout choice in onCreateViewHolder so that each inflated layout is bound by the
     * method written for it. The two switches must be kept in step.
     */
    @Override
    public void onBindViewHolder(HospitalCardHolder holder, int position) {
        int pos = position;
        if (variant == 2){
            bindHospitalRow(holder, pos);
        }else {

            switch (AppUtils.getInstance().getScreenName()) {
                case "v1":
                    bindHospitalRow(holder, pos);
                    break;
                case "v2":
                    bindAltHospitalRow(holder, pos);
                    break;
                case "v3":
                    bindAltHospitalRow(holder, pos);
                    break;
                default:
                    bindHospitalRow(holder, pos);
                    break;
            }
        }
    }

    /**
     * The count covers collapsed rows too; they are still bound, only at zero size.
     */
    @Override
    public int getItemCount() {
        return hospitals.size();
    }

    /**
     * Marks the first two hospitals of the chosen doctor as visible (state 1) and every later one
     * as collapsible (state 0). The cards change only when the rows are bound again.
     */
    public void limitVisibleHospitals(Context context, List<DoctorInfo> doctorList, int position) {
        for (int i = 0; i < doctorList.get(position).getHospitals().size(); i++) {
            if (i == 0 || i == 1)
                doctorList.get(position).getHospitals().get(i).setVisibilityState(1);
            else
                doctorList.get(position).getHospitals().get(i).setVisibilityState(0);
        }
    }

    /**
     * Sets every hospital after the first two to state 1 and leaves the first two as they are.
     * Once the rows are rebound, bindAltHospitalRow restores any collapsed rows from
     * collapsedParams.
     */
    public void showAllHospitals(Context context, List<DoctorInfo> doctorList, int position) {
        for (int i = 0; i < doctorList.get(position).getHospitals().size(); i++) {
            if (i != 0 && i != 1)
                doctorList.get(position).getHospitals().get(i).setVisibilityState(1);
        }
    }

}
