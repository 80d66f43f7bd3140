/*
 * Shows a mixed list of DoctorInfo entries in a RecyclerView, where some entries use a sentinel
 * doctor id to stand for section rows instead of doctors. getItemViewType maps each id to a view
 * type, onCreateViewHolder inflates a layout for that type (or the similar-doctor layout for every
 * row when listType is 10), and onBindViewHolder fills the holder. Doctor rows get nested
 * horizontal lists of hospitals and areas of interest. Tapping a hospital card either opens a call
 * or booking screen with a bundle, or passes the doctor and hospital ids back through the
 * DoctorActionListener. The doctors list is shared by reference, and hospital taps write the
 * tapped hospital's type into the DoctorInfo before it is passed on.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.videoconsultation.CallDoctorNowActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.listeners.IndexListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders.DoctorViewHolder;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.viewholders2.DoctorsHeaderViewHolder;
import controllers.marham.marhammed.viewholders2.OnlineDoctorsViewHolder;
import controllers.marham.marhammed.viewholders2.SimpleViewHolder;

import java.util.List;

/**
 * Every row is read from doctors by position at bind time, so the list held here must stay in step
 * with what the RecyclerView was told about its size and changes.
 */
public class DoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DoctorInfo> doctors;
    private DoctorActionListener actionListener;
    /**
     * When listType is 10, every row uses the similar-doctor layout and the first binding branch.
     * reviewCount is scratch space that each doctor bind overwrites.
     */
    private int listType, reviewCount;
    /**
     * Both nested adapters are rebuilt, and these fields replaced, each time their section row is
     * bound.
     */
    private CallMyDoctorAdapter instantDoctorAdapter;
    private PriceWiseDoctorAdapter priceWiseAdapter;
    private List<DoctorInfo> similarDoctors;
    private ItemClickListener itemClickListener;

    /**
     * The list is stored as given, not copied. itemClickListener is passed on to the nested
     * adapters and to the instant-doctor holder.
     */
    public DoctorListAdapter(Context context, List<DoctorInfo> doctors, DoctorActionListener actionListener, int listType, List<DoctorInfo> similarDoctors, ItemClickListener itemClickListener) {
        this.context = context;
        this.doctors = doctors;
        this.actionListener = actionListener;
        this.listType = listType;
        this.similarDoctors = similarDoctors;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Builds a fresh horizontal CallMyDoctorAdapter on every bind from the cmd list of the element
     * at index 0, whichever position the -3 row holds. The first element therefore has to carry
     * that list.
     */
    private void bindCmdList(OnlineDoctorsViewHolder viewHolder) {
        viewHolder.callMyDoctorRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        instantDoctorAdapter = new CallMyDoctorAdapter(context, doctors.get(0).getCmdList(), itemClickListener, 0, false);
        viewHolder.callMyDoctorRecyclerView.setAdapter(instantDoctorAdapter);
    }
    /**
     * An empty interest list makes the nested list INVISIBLE, so it keeps its layout space, unlike
     * the hospitals list, which becomes GONE. getAreasOfInterest must not return null, because
     * size() is called on it.
     */
    private void bindAreasOfInterest(DoctorViewHolder viewHolder, int index) {
        if (doctors.get(index).getAreasOfInterest().size() > 0) {
            viewHolder.getDiseasesRecyclerView().setVisibility(View.VISIBLE);
            viewHolder.getDiseasesRecyclerView().setAdapter(new InterestAdapter(context, doctors.get(index).getAreasOfInterest(), itemClickListener));
            viewHolder.getDiseasesRecyclerView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            viewHolder.getDiseasesRecyclerView().setNestedScrollingEnabled(false);
        } else {
            viewHolder.getDiseasesRecyclerView().setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Fills an analytics bundle with the doctor's name, id, speciality and id, panel flag and the
     * user's city. A null panel flag and a null or empty city are both stored as an empty string,
     * so every key is always present as a String.
     */
    private void addDoctorBundle(Bundle bundle, int index) {
        bundle.putString("dr_name", doctors.get(index).getDocName());
        bundle.putString("doctor_id", doctors.get(index).getDlID());
        bundle.putString("speciality_name", doctors.get(index).getSpeciality());
        bundle.putString("speciality_id", doctors.get(index).getSpID());
        if (doctors.get(index).getOnPanel() != null) {
            bundle.putString("on_panel", doctors.get(index).getOnPanel());
        } else {
            bundle.putString("on_panel", "");
        }
        if (FileHelper.getInstance().getUserSelectedCity(context) != null && !FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
            bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(context));
        } else {
            bundle.putString("patient_city", "");
        }
    }

    /**
     * Attaches a DoctorHospitalCardAdapter whose tap callback routes by the doctor's panel flag,
     * then the hospital type, then the hospital's call flag. There are four outcomes: the call
     * screen, booking through the video flow, in-clinic booking, or the action listener. index is
     * final so the anonymous callback can read the same doctor later, when the tap happens.
     */
    private void bindHospitals(DoctorViewHolder viewHolder, final int index) {
        if (doctors.get(index).getHospitals().size() > 0) {
            viewHolder.getHospitalsRecyclerView().setVisibility(View.VISIBLE);
            viewHolder.getHospitalsRecyclerView().setAdapter(new DoctorHospitalCardAdapter(context, doctors.get(index).getHospitals(), new IndexListener() {
                @Override
                public void onIndexSelected(int position) {
                    // "1".equals(...) also handles a null panel flag, which goes to the listener
                    // branch like any other value.
                    if ("1".equals(doctors.get(index).getOnPanel())) {
                        // Hospital type "2" takes the video path, and every other type books in
                        // clinic. A null hospital type would throw here.
                        if (doctors.get(index).getHospitals().get(position).getHospitalType().equals("2")) {
                            // A call flag that is non-null, non-empty and not "0" opens
                            // CallDoctorNowActivity directly. For example, "1" goes there, while
                            // "" or "0" falls through to the video booking flow.
                            if (doctors.get(index).getHospitals().get(position).getIsCallMyDoctor() != null && !doctors.get(index).getHospitals().get(position).getIsCallMyDoctor().equals("") && !doctors.get(index).getHospitals().get(position).getIsCallMyDoctor().equals("0")) {
                                Bundle bundle = new Bundle();
                                // A null discount or a discount of "0" passes the fee string
                                // through unchanged. Any other discount needs both strings to
                                // parse as floats, or Float.parseFloat throws
                                // NumberFormatException.
                                if (doctors.get(index).getHospitals().get(position).getDiscount() != null) {
                                    if (!doctors.get(index).getHospitals().get(position).getDiscount().equals("0")) {
                                        // Both values are parsed as floats and the difference is
                                        // rounded. For example, fee "1500" and discount "200"
                                        // give "1300".
                                        bundle.putString("docFee", String.valueOf(Math.round(Float.parseFloat(doctors.get(index).getHospitals().get(position).getDocFee()) - Float.parseFloat(doctors.get(index).getHospitals().get(position).getDiscount()))));

                                    } else {
                                        bundle.putString("docFee", doctors.get(index).getHospitals().get(position).getDocFee());

                                    }
                                } else {
                                    bundle.putString("docFee", doctors.get(index).getHospitals().get(position).getDocFee());
                                }
                                // The tapped hospital's type is written into the shared DoctorInfo
                                // before it is parcelled, so the next screen knows which kind of
                                // hospital was picked. The same object keeps that value for later
                                // binds.
                                doctors.get(index).setHospitalType(doctors.get(index).getHospitals().get(position).getHospitalType());
                                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctors.get(index));
                                AppUtils.getInstance().startActivityWithBundle(context, CallDoctorNowActivity.class, bundle);
                            } else {
                                // The event bundle carries the analytics fields from
                                // addDoctorBundle. It is kept apart from bookingBundle, which is what
                                // the booking screen receives.
                                Bundle bundle = new Bundle();
                                addDoctorBundle(bundle, index);
                                // Marks the analytics event as coming from a video-clinic tap. The
                                // in-clinic branch below sends the same event name with a
                                // different source.
                                bundle.putString(Constants.SOURCE, "video_clinic");
                                AppUtils.getInstance().sendEvent(context, "dr_oc_listing_tapped_hospital", bundle, 2);
                                Bundle bookingBundle = new Bundle();
                                doctors.get(index).setHospitalType(doctors.get(index).getHospitals().get(position).getHospitalType());
                                bookingBundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctors.get(index));
                                // The booking screen receives the video-flow marker as the String
                                // "1", not as a boolean extra.
                                bookingBundle.putString("openViaVideoConsultationFlow", "1");
                                bookingBundle.putString("hospitalID", doctors.get(index).getHospitals().get(position).getHospitalID());
                                if (doctors.get(index).getHospitals().get(position).getDiscount() != null) {
                                    if (!doctors.get(index).getHospitals().get(position).getDiscount().equals("0")) {
                                        // Uses the same rounded fee-minus-discount rule as the
                                        // call path. For example, fee "999.5" and discount "100"
                                        // round to "900".
                                        bookingBundle.putString("docFee", String.valueOf(Math.round(Float.parseFloat(doctors.get(index).getHospitals().get(position).getDocFee()) - Float.parseFloat(doctors.get(index).getHospitals().get(position).getDiscount()))));

                                    } else {
                                        bookingBundle.putString("docFee", doctors.get(index).getHospitals().get(position).getDocFee());

                                    }
                                } else {
                                    bookingBundle.putString("docFee", doctors.get(index).getHospitals().get(position).getDocFee());
                                }
                                // Unlike the in-clinic branch, this path launches through AppUtils
                                // with a Bundle, and it includes docFee.
                                AppUtils.getInstance().startActivityWithBundle(context, BookDoctorAppointmentActivity.class, bookingBundle);
                            }
                        } else {
                            // An in-clinic tap logs the event with source "in_clinic" and opens
                            // booking with only the doctor and the hospital id. No fee is passed.
                            Bundle bundle = new Bundle();
                            addDoctorBundle(bundle, index);
                            bundle.putString(Constants.SOURCE, "in_clinic");
                            AppUtils.getInstance().sendEvent(context, "dr_oc_listing_tapped_hospital", bundle, 2);
                            Intent intent = new Intent(context, BookDoctorAppointmentActivity.class);
                            doctors.get(index).setHospitalType(doctors.get(index).getHospitals().get(position).getHospitalType());
                            // The cast picks the Parcelable overload of putExtra. It matches the
                            // putParcelable call used in the bundle paths.
                            intent.putExtra(DoctorInfo.BUNDLE_KEY, (Parcelable) doctors.get(index));
                            intent.putExtra("hospitalID", doctors.get(index).getHospitals().get(position).getHospitalID());
                            context.startActivity(intent);
                        }
                    } else {
                        // A doctor who is not on the panel is not opened here. The listener
                        // receives the doctor id and the tapped hospital id to act on instead.
                        actionListener.onFilterChanged(doctors.get(index).getDlID(), doctors.get(index).getHospitals().get(position).getHospitalID());
                    }
                }
            }, 2, false));
            // The layout manager and nested scrolling are reset on every bind, together with the
            // adapter. A recycled holder therefore always ends up horizontal and non-nested.
            viewHolder.getHospitalsRecyclerView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            viewHolder.getHospitalsRecyclerView().setNestedScrollingEnabled(false);
        } else {
            // GONE removes the hospitals strip from the layout entirely when the doctor has no
            // hospitals. getHospitals must still be non-null for the size check above.
            viewHolder.getHospitalsRecyclerView().setVisibility(View.GONE);
        }

    }

    /**
     * The price-wise list always comes from the element at index 4. onBindViewHolder calls this
     * only when the -4 row sits at position 4.
     */
    private void bindPriceWiseList(DoctorsHeaderViewHolder viewHolder) {
        viewHolder.getPriceWiseRecyclerView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        priceWiseAdapter = new PriceWiseDoctorAdapter(context, doctors.get(4).getPriseWiseDoctorsList(), itemClickListener, 2, false);
        viewHolder.getPriceWiseRecyclerView().setAdapter(priceWiseAdapter);
    }

    /**
     * Sets the labels for doctors who can be called now: the second label is shown as "Doctor",
     * with the helpline icon.
     */
    private void showVideoConsultationDoctor(DoctorViewHolder viewHolder) {
        viewHolder.getVideoConsultationText().setText("Video Consultation");
        viewHolder.getVideoText().setVisibility(View.VISIBLE);
        viewHolder.getVideoText().setText("Doctor");
        viewHolder.getVideoConsultationImage().setImageResource(R.drawable.call_helpline_red_icon);
    }

    /**
     * The plain video-consultation variant hides the second label. Its text is still set, so
     * showing it again later displays "Consultation".
     */
    private void showConsultationLabels(DoctorViewHolder viewHolder) {
        viewHolder.getVideoText().setVisibility(View.GONE);
        viewHolder.getVideoConsultationText().setText("Video Consultation");
        viewHolder.getVideoText().setText("Consultation");
        viewHolder.getVideoConsultationImage().setImageResource(R.drawable.red_video_icon);
    }
    /**
     * Leaves the video consultation button untouched. Only showOnPanelViews changes that button.
     */
    private void hideOnPanelViews(DoctorViewHolder viewHolder) {
        viewHolder.getVerifiedDoctorTicker().setVisibility(View.GONE);
        viewHolder.getInClinicAppointmentButton().setVisibility(View.GONE);
    }
    /**
     * Shows the verified ticker, the in-clinic button and the video button together for on-panel
     * doctors.
     */
    private void showOnPanelViews(DoctorViewHolder viewHolder) {
        viewHolder.getVerifiedDoctorTicker().setVisibility(View.VISIBLE);
        viewHolder.getInClinicAppointmentButton().setVisibility(View.VISIBLE);
        viewHolder.getVideoConsultationButton().setVisibility(View.VISIBLE);
    }

    /**
     * Scans every hospital of the doctor. Any type "1" shows the booking container and any type
     * "2" shows the video card, so both can be visible. For example, types ["1","1","2"] show
     * both, ["2"] shows only the video card, and an empty list hides both.
     */
    private void updateHospitalTypeVisibility(DoctorViewHolder viewHolder, List<Hospital> hospitalArrayList, int position) {
        // If an exception is thrown, for example from a null list or a null hospital type, no
        // visibility is set. The recycled view then keeps whatever it showed before.
        try {
            boolean type1Visible = false;
            boolean type2Visible = false;

            for (int i = 0; i < hospitalArrayList.size(); i++) {
                if (hospitalArrayList.get(i).getHospitalType().equals("1")) {
                    type1Visible = true;
                } else if (hospitalArrayList.get(i).getHospitalType().equals("2")) {
                    type2Visible = true;
                }
            }

            if (type1Visible) {
                viewHolder.getBookingButtonContainer().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getBookingButtonContainer().setVisibility(View.GONE);
            }

            if (type2Visible) {
                viewHolder.getVideoConsultationButtonCard().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getVideoConsultationButtonCard().setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows instead of failing.
     */
    @Override
    public int getItemCount() {
        if (doctors == null) {
            return 0;
        }
        return doctors.size();
    }

    // Special rows are marked by negative doctor ids
    @Override
    public int getItemViewType(int position) {
        // The mapping is "-1" to 2 (progress footer), "-3" to 3 (instant doctors), "-4" to 4
        // (price-wise header), "-5" to 5 (simple info row), and every other id to 1 (doctor row).
        // onBindViewHolder tests the same ids, so the two must change together.
        if (doctors.get(position).getDlID().equals("-1")) {
            return 2;
        }
        if (doctors.get(position).getDlID().equals("-3")) {
            return 3;
        }
        if (doctors.get(position).getDlID().equals("-4")) {
            return 4;
        }
        if (doctors.get(position).getDlID().equals("-5")) {
            return 5;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows "-1" and "-5" inflate static layouts and need no data.
        if (doctors.get(position).getDlID().equals("-1")) {

        } else if (doctors.get(position).getDlID().equals("-5")) {

        } else if (doctors.get(position).getDlID().equals("-3")) {
            // The -3 row is a header that shows the user's city and, when there is one, the
            // instant-doctor strip.
            OnlineDoctorsViewHolder viewHolder = (OnlineDoctorsViewHolder) holder;
            if (doctors != null && !doctors.isEmpty()) {
                // When the selected city is empty, the heading falls back to a country-wide label.
                if (!FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
                    viewHolder.allDoctorField.setVisibility(View.VISIBLE);
                    viewHolder.allDoctorField.setText("All Doctors in " + FileHelper.getInstance().getUserSelectedCity(context));
                } else {
                    viewHolder.allDoctorField.setText("All Doctors in Pakistan");
                }
                // The strip and its title are shown only when the first element carries a
                // non-empty cmd list. bindCmdList runs either way.
                if (doctors.get(0).getCmdList() != null && !doctors.get(0).getCmdList().isEmpty()) {
                    viewHolder.callMyDoctorRecyclerView.setVisibility(View.VISIBLE);
                    viewHolder.onlineDoctorsText.setVisibility(View.VISIBLE);
                    viewHolder.onlineDoctorsText.setText("Instant Doctor");
                } else {
                    viewHolder.callMyDoctorRecyclerView.setVisibility(View.GONE);
                    viewHolder.onlineDoctorsText.setVisibility(View.GONE);
                }
                bindCmdList(viewHolder);
            }
        } else if (doctors.get(position).getDlID().equals("-4")) {
            // The price-wise list is bound only when the -4 row is at position 4. At any other
            // position the header keeps what it had.
            if (position == 4) {
                bindPriceWiseList((DoctorsHeaderViewHolder) holder);
            }
        } else {
            // Reached for view type 1, and also for every row when listType is 10, because both
            // cases inflate a DoctorViewHolder.
            DoctorViewHolder viewHolder = ((DoctorViewHolder) holder);
            // List type 10 shows similar doctors on a doctor profile
            if (listType == 10) {
                viewHolder.getDoctorName().setText(doctors.get(position).getDocName());
                viewHolder.getFlexibleTimeNote().setVisibility(View.VISIBLE);
                viewHolder.getDoctorBriefBio().setVisibility(View.VISIBLE);
                viewHolder.getFeeField().setVisibility(View.VISIBLE);
                // The picture loads only when there is a picture URL, the gender is non-null and
                // the gender is "1" or "0". Each gender gets its own placeholder. Any other value
                // leaves the image from the previous bind.
                if (doctors.get(position).getDocPic() != null) {
                    if (doctors.get(position).getGender() != null) {
                        if (doctors.get(position).getGender().equals("1")) {
                            Glide.with(context).load(doctors.get(position).getDocPic()).placeholder(R.drawable.m_doctor_placeholder).transform(new CircleCrop()).into(viewHolder.getDoctorPicImage());
                        } else if (doctors.get(position).getGender().equals("0")) {
                            Glide.with(context).load(doctors.get(position).getDocPic()).placeholder(R.drawable.f_doctor_placeholder).transform(new CircleCrop()).into(viewHolder.getDoctorPicImage());
                        }
                    }

                }
                // A non-empty rating other than "0" shows the stars. The numeric text is still
                // set, for example "4" becomes "4.0/5" through Float.parseFloat, but that view
                // stays GONE. A missing rating or "0" hides both.
                if (doctors.get(position).getRating() != null && !doctors.get(position).getRating().isEmpty()) {
                    if (!doctors.get(position).getRating().equals("0")) {
                        viewHolder.getDoctorRatingStars().setVisibility(View.VISIBLE);
                        viewHolder.getDoctorRatingsInNumber().setVisibility(View.GONE);
                        viewHolder.getDoctorRatingsInNumber().setText(Float.parseFloat(doctors.get(position).getRating()) + "/5");
                    } else {
                        viewHolder.getDoctorRatingStars().setVisibility(View.GONE);
                        viewHolder.getDoctorRatingsInNumber().setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.getDoctorRatingStars().setVisibility(View.GONE);
                    viewHolder.getDoctorRatingsInNumber().setVisibility(View.GONE);
                }
                // Experience "0" shows the category name. Any other value shows the years, for
                // example "12" gives "12 year(s) of experience", using the Urdu text when the
                // IS_URDU preference is true.
                if (doctors.get(position).getDocExp() != null && !doctors.get(position).getDocExp().isEmpty()) {
                    if (doctors.get(position).getDocExp().equals("0")) {
                        viewHolder.getDoctorBriefBio().setVisibility(View.VISIBLE);
                        viewHolder.getDoctorBriefBio().setText(doctors.get(position).getCatName());
                    } else {
                        viewHolder.getDoctorBriefBio().setVisibility(View.VISIBLE);
                        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU, false)) {
                            viewHolder.getDoctorBriefBio().setText(doctors.get(position).getDocExp() + " سال کا تجربہ۔");
                        } else {
                            viewHolder.getDoctorBriefBio().setText(doctors.get(position).getDocExp() + " year(s) of experience");
                        }
                    }
                } else {
                    // With no experience value, the bio depends on the video fee. If a fee is
                    // present and the category is missing, the text is still built from getDocExp.
                    // If no fee is present, the category name is shown.
                    if (doctors.get(position).getVideoConsultationFee() != null && !doctors.get(position).getVideoConsultationFee().isEmpty()) {
                        if (doctors.get(position).getCatName() == null || doctors.get(position).getCatName().isEmpty()) {
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU, false)) {
                                viewHolder.getDoctorBriefBio().setText(doctors.get(position).getDocExp() + " سال کا تجربہ۔ ");
                            } else {
                                viewHolder.getDoctorBriefBio().setText(doctors.get(position).getDocExp() + " year(s) of experience");
                            }
                        }
                    } else {
                        viewHolder.getDoctorBriefBio().setText(doctors.get(position).getCatName());
                    }
                }
                // getTotalReviews must parse as an int or Integer.parseInt throws. In this layout,
                // counts above 1 are shown in parentheses after AppUtils.formatNumberWithCommas. A
                // count of 1 gets text but stays GONE, and "0" is hidden.
                if (doctors.get(position).getTotalReviews() != null) {
                    reviewCount = Integer.parseInt(doctors.get(position).getTotalReviews());
                    if (!doctors.get(position).getTotalReviews().equals("0")) {
                        if (reviewCount > 1) {
                            viewHolder.getDoctorTotalReviews().setVisibility(View.VISIBLE);
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU, false)) {
                                viewHolder.getDoctorTotalReviews().setText("(" + AppUtils.formatNumberWithCommas(doctors.get(position).getTotalReviews()) + " ریویوز  )");
                            } else {
                                viewHolder.getDoctorTotalReviews().setText("(" + AppUtils.formatNumberWithCommas(doctors.get(position).getTotalReviews()) + " Reviews)");
                            }
                        } else {
                            viewHolder.getDoctorTotalReviews().setVisibility(View.GONE);
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU, false)) {
                                viewHolder.getDoctorTotalReviews().setText(AppUtils.formatNumberWithCommas(doctors.get(position).getTotalReviews()) + " ریویو ");
                            } else {
                                viewHolder.getDoctorTotalReviews().setText(doctors.get(position).getTotalReviews() + " Review");
                            }
                        }
                    } else {
                        viewHolder.getDoctorTotalReviews().setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.getDoctorTotalReviews().setVisibility(View.GONE);
                }
                // A null fee makes the field INVISIBLE, which keeps its space in the row.
                if (doctors.get(position).getDocFee() != null) {
                    viewHolder.getFeeField().setVisibility(View.VISIBLE);
                    viewHolder.getFeeField().setText(doctors.get(position).getDocFee());
                } else {
                    viewHolder.getFeeField().setVisibility(View.INVISIBLE);
                }
            } else {
                // Styling is reapplied on every bind because holders are recycled between rows.
                viewHolder.getDoctorTotalReviews().setTypeface(null, Typeface.BOLD);
                viewHolder.getDoctorTotalReviews().setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.getDoctorRatingsInNumber().setTypeface(null, Typeface.BOLD);
                viewHolder.getDoctorRatingsInNumber().setTextColor(context.getResources().getColor(R.color.colorPrimary));
                // Wallet flag "1" shows the container with the amount text returned by
                // setAndGetText plus a suffix. Any other non-null value hides it. A null flag
                // leaves the container as the last bind left it.
                if (doctors.get(position).getShowWallet() != null) {
                    if (doctors.get(position).getShowWallet().equals("1")) {
                        viewHolder.getWalletAmountNoteInfo().setTypeface(Typeface.DEFAULT_BOLD);
                        viewHolder.getWalletInfoContainer().setVisibility(View.VISIBLE);
                        String currentText = AppUtils.getInstance().setAndGetText(viewHolder.getWalletAmountNoteInfo(), doctors.get(position).getWalletAmount());
                        String addText = " Discount Available for Curava App Users";
                        viewHolder.getWalletAmountNoteInfo().setText(currentText + addText);
                    } else {
                        viewHolder.getWalletInfoContainer().setVisibility(View.GONE);
                    }
                }
                // Only "1" shows the verified image and label. Other values and null hide both,
                // though the label text is replaced anyway.
                if (doctors.get(position).getIsPmcVerified() != null) {
                    if (doctors.get(position).getIsPmcVerified().equals("1")) {
                        viewHolder.getPmcVerifiedImage().setVisibility(View.VISIBLE);
                        viewHolder.getPmcVerifiedField().setVisibility(View.VISIBLE);
                        viewHolder.getPmcVerifiedField().setText("PMC Verified");
                    } else {
                        viewHolder.getPmcVerifiedImage().setVisibility(View.GONE);
                        viewHolder.getPmcVerifiedField().setVisibility(View.GONE);
                        viewHolder.getPmcVerifiedField().setText("Info Not Verified by Curava");
                    }
                } else {
                    viewHolder.getPmcVerifiedImage().setVisibility(View.GONE);
                    viewHolder.getPmcVerifiedField().setVisibility(View.GONE);
                    viewHolder.getPmcVerifiedField().setText("Info Not Verified by Curava");
                }

                // The large image is loaded only when there is a picture URL and a non-empty
                // thumbnail. Otherwise the gender placeholder itself is loaded as the image. Both
                // paths call getGender() without a null check.
                if (doctors.get(position).getDocPic() != null && doctors.get(position).getDocPicThumbnail() != null && doctors.get(position).getDocPicThumbnail().length() > 0) {
                    if (doctors.get(position).getGender().equals("1")) {
                        Glide.with(context).load(doctors.get(position).getDocPic450X450()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.m_doctor_placeholder).into(viewHolder.getDoctorPicImage());
                    } else if (doctors.get(position).getGender().equals("0")) {
                        Glide.with(context).load(doctors.get(position).getDocPic450X450()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.f_doctor_placeholder).into(viewHolder.getDoctorPicImage());
                    }
                } else {
                    if (doctors.get(position).getGender().equals("1")) {
                        Glide.with(context).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(viewHolder.getDoctorPicImage());
                    } else if (doctors.get(position).getGender().equals("0")) {
                        Glide.with(context).load(R.drawable.f_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(viewHolder.getDoctorPicImage());
                    }


                }
                viewHolder.getDoctorName().setText(doctors.get(position).getDocName());
                // Panel flag "1" shows the ticker, the in-clinic button and the video button.
                // Anything else, including null, hides the ticker and the in-clinic button.
                if (doctors.get(position).getOnPanel() != null) {
                    if (doctors.get(position).getOnPanel().equals("1")) {
                        showOnPanelViews(viewHolder);
                    } else {
                        hideOnPanelViews(viewHolder);
                    }
                } else {
                    hideOnPanelViews(viewHolder);
                }
                // A fixed fee flag of "1" with a non-empty video fee chooses the label set: a call
                // flag that is non-null, non-empty and not "0" gets the call-now labels, and any
                // other value gets the plain consultation labels.
                if (doctors.get(position).getFix_fee() != null && !doctors.get(position).getFix_fee().isEmpty()) {
                    if (doctors.get(position).getFix_fee().equals("1")) {
                        if (doctors.get(position).getVideoConsultationFee() != null && !doctors.get(position).getVideoConsultationFee().isEmpty()) {
                            Integer.parseInt(doctors.get(position).getVideoConsultationFee());

                            if ((doctors.get(position).getIsCallMyDoctor() != null) && !doctors.get(position).getIsCallMyDoctor().equals("0") && !doctors.get(position).getIsCallMyDoctor().equals("")) {
                                showVideoConsultationDoctor(viewHolder);
                            } else {
                                showConsultationLabels(viewHolder);
                                if (doctors.get(position).getDiscount() != null && !doctors.get(position).getDiscount().equals("0")) {
                                    Math.round(Float.parseFloat(doctors.get(position).getDiscount()));
                                }
                            }
                        }
                    } else {
                        doctors.get(position).getVideoConsultationFee();
                    }
                }
                // In this layout a "0" or null rating makes the stars INVISIBLE, keeping their
                // space, whereas the similar-doctor layout uses GONE.
                if (doctors.get(position).getRating() != null) {
                    if (!doctors.get(position).getRating().equals("0")) {
                        viewHolder.getDoctorRatingStars().setVisibility(View.VISIBLE);
                        viewHolder.getDoctorRatingsInNumber().setVisibility(View.GONE);
                        viewHolder.getDoctorRatingsInNumber().setText(Float.parseFloat(doctors.get(position).getRating()) + "/5");
                    } else {
                        viewHolder.getDoctorRatingStars().setVisibility(View.INVISIBLE);
                        viewHolder.getDoctorRatingsInNumber().setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.getDoctorRatingStars().setVisibility(View.INVISIBLE);
                    viewHolder.getDoctorRatingsInNumber().setVisibility(View.GONE);
                }
                // A null value makes the view INVISIBLE, not GONE, so the row height stays the
                // same whether or not the value is present. The degree below follows the same
                // rule.
                if (doctors.get(position).getSimilarSpecialities() != null) {
                    viewHolder.getDoctorSimilarSpecialities().setVisibility(View.VISIBLE);
                    viewHolder.getDoctorSimilarSpecialities().setText(doctors.get(position).getSimilarSpecialities());
                } else {
                    viewHolder.getDoctorSimilarSpecialities().setVisibility(View.INVISIBLE);
                }
                if (doctors.get(position).getDocDegree() != null) {
                    viewHolder.getDoctorDegree().setVisibility(View.VISIBLE);
                    viewHolder.getDoctorDegree().setText(doctors.get(position).getDocDegree());
                } else {
                    viewHolder.getDoctorDegree().setVisibility(View.INVISIBLE);
                }
                if (doctors.get(position).getVideo_consultation() != null) {
                    if (doctors.get(position).getVideo_consultation().equals("1")) {
                        viewHolder.getVideoConsultationButton().setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getVideoConsultationButton().setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.getVideoConsultationButton().setVisibility(View.VISIBLE);
                }
                // When both experience and category are present, "0" years shows only the
                // category. Otherwise, for example category "Dentist" and experience "5", the bio
                // reads "Dentist with over 5 year(s) of experience".
                if (doctors.get(position).getDocExp() != null && !doctors.get(position).getDocExp().isEmpty() && doctors.get(position).getCatName() != null && !doctors.get(position).getCatName().isEmpty()) {
                    if (doctors.get(position).getDocExp().equals("0")) {
                        viewHolder.getDoctorBriefBio().setVisibility(View.VISIBLE);
                        viewHolder.getDoctorBriefBio().setText(doctors.get(position).getCatName());
                    } else {
                        viewHolder.getDoctorBriefBio().setVisibility(View.VISIBLE);
                        viewHolder.getDoctorBriefBio().setText(doctors.get(position).getCatName() + " with over " + doctors.get(position).getDocExp() + " year(s) of experience");
                    }
                } else {
                    // This fallback matches the similar-doctor layout but uses English only.
                    if (doctors.get(position).getVideoConsultationFee() != null && !doctors.get(position).getVideoConsultationFee().isEmpty()) {
                        if (doctors.get(position).getCatName() == null || doctors.get(position).getCatName().isEmpty()) {
                            viewHolder.getDoctorBriefBio().setText(doctors.get(position).getDocExp() + " year(s) of experience");
                        }
                    } else {
                        viewHolder.getDoctorBriefBio().setText(doctors.get(position).getCatName());
                    }
                }
                // Here any count above 0 is shown without parentheses, after
                // AppUtils.formatNumberWithCommas, with " Reviews" appended. "0" and negative
                // counts are hidden, and a non-numeric count throws from Integer.parseInt.
                if (doctors.get(position).getTotalReviews() != null) {
                    reviewCount = Integer.parseInt(doctors.get(position).getTotalReviews());
                    if (!doctors.get(position).getTotalReviews().equals("0")) {
                        if (reviewCount > 0) {
                            viewHolder.getDoctorTotalReviews().setVisibility(View.VISIBLE);
                            viewHolder.getDoctorTotalReviews().setText(AppUtils.formatNumberWithCommas(doctors.get(position).getTotalReviews()) + " Reviews");
                        } else {
                            viewHolder.getDoctorTotalReviews().setVisibility(View.GONE);
                            viewHolder.getDoctorTotalReviews().setText(doctors.get(position).getTotalReviews() + " Review");
                        }
                    } else {
                        viewHolder.getDoctorTotalReviews().setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.getDoctorTotalReviews().setVisibility(View.GONE);
                }
                if (doctors.get(position).getIsCallMyDoctor() != null) {
                    if (doctors.get(position).getIsCallMyDoctor().equals("1")) {
                        if (doctors.get(position).getStartTime() != null) {
                            doctors.get(position).getEndTime().isEmpty();
                        }
                    } else {
                        // For doctors whose call flag is not "1", timing type "3" hides the
                        // flexible time note. Types "1" and "2" leave it as it was.
                        if (doctors.get(position).getConsultationTimingType() != null && !doctors.get(position).getConsultationTimingType().isEmpty()) {
                            if (doctors.get(position).getConsultationTimingType().equals("1") || doctors.get(position).getConsultationTimingType().equals("2")) {

                            } else if (doctors.get(position).getConsultationTimingType().equals("3")) {
                                viewHolder.getFlexibleTimeNote().setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The nested lists are bound last. updateHospitalTypeVisibility then sets the
                // booking container and video card from the hospital types alone, whatever panel
                // state was applied above.
                bindHospitals(viewHolder, position);
                bindAreasOfInterest(viewHolder, position);
                updateHospitalTypeVisibility(viewHolder, doctors.get(position).getHospitals(), position);
            }
        }

    }

    /**
     * When listType is 10, the view type is ignored and every row gets the similar-doctor layout,
     * the Urdu variant when IS_URDU is true. Otherwise each view type from getItemViewType gets
     * its own layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (listType == 10) {
            View view;
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU, false)) {
                view = LayoutInflater.from(context).inflate(R.layout.profile_similar_doctor_row_for_urdu, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.profile_similar_doctor_row, parent, false);
            }
            return new DoctorViewHolder(view, actionListener);
        }
        // Type 1 is a regular doctor row. Its holder receives the action listener for its own
        // buttons.
        if(viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.free_video_consultation_single_row_doctor, parent, false);
            return new DoctorViewHolder(view, actionListener);
        }
        if(viewType == 2){
            // Type 2, the "-1" row, is a progress footer with no bound data.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(view);
        }
        if(viewType == 3){
            // Type 3 gets the instant-doctor header, whose holder receives the item click
            // listener.
            View view = LayoutInflater.from(context).inflate(R.layout.cmd_layout, parent, false);
            return new OnlineDoctorsViewHolder(view, itemClickListener);
        }
        if(viewType == 4){
            View view = LayoutInflater.from(context).inflate(R.layout.five_hundred_doctor_layout, parent, false);
            // Type 4's holder receives the action listener and the context, along with the
            // price-wise list bound later.
            return new DoctorsHeaderViewHolder(view,actionListener, context);
        }
        if(viewType == 5){
            // Type 5 is a static info layout that needs no binding.
            View view = LayoutInflater.from(context).inflate(R.layout.communication_of_benefits_layout, parent, false);
            return new SimpleViewHolder(view);
        }
        return null;
    }
}
