/*
 * Renders a mixed list of DoctorInfo entries in a RecyclerView, where sentinel dlID values mark
 * rows that are not doctors: "-1" is a progress footer, "-3" a header with a horizontal
 * instant-doctor list, "-4" a price-wise doctors strip and "-5" a simple benefits row.
 * getItemViewType turns each id into a view type from 1 to 5, and onCreateViewHolder inflates a
 * layout for that type. For doctor rows the layout also depends on the screen name read from
 * AppUtils. onBindViewHolder reads that screen name again and sends the row to bindDoctorRow or
 * bindDoctorRowV2. Each doctor row builds its own nested hospital card list. A tap on a card opens
 * a video consultation, a booking dialog, or calls the DoctorActionListener, depending on the
 * doctor's on-panel flag and the card's hospital type. The doctors list is shared with the nested
 * adapters, and hospital taps change entries in it through setHospitalType.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import controllers.marham.marhammed.viewholders.DoctorsOfHospitalViewHolder;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.viewholders2.DoctorsHeaderViewHolder;
import controllers.marham.marhammed.viewholders2.OnlineDoctorsViewHolder;
import controllers.marham.marhammed.viewholders2.SimpleViewHolder;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.IndexListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class DoctorsOfHospitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DoctorActionListener actionListener;
    private Context context;
    private androidx.fragment.app.FragmentActivity activity;
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so the
     * caller's later edits to that list show here after a notify call; a null list gives
     * getItemCount 0.
     */
    private List<DoctorInfo> doctors = new ArrayList<>();
    /**
     * Reassigned each time setupHospitalList runs, so it holds the hospital adapter of whichever
     * row was bound last; the view-more click handler calls it with its own row's position.
     */
    private DoctorHospitalCardAdapter hospitalAdapter;
    /**
     * Only ever holds the most recently inflated doctor row view; each view holder keeps its own
     * reference.
     */
    private View currentView;
    private CallMyDoctorAdapter cmdAdapter;
    /**
     * The constructor leaves this null, so bindAllDoctorsHeader goes on to the user-selected city
     * and then to the country-wide text.
     */
    private String cityName;
    /**
     * Overwritten on every v1 bind with the parsed total reviews of the row being bound.
     */
    private int reviewCount;
    private ItemClickListener itemClickListener;
    private PriceWiseDoctorAdapter priseWiseAdapter;
    private boolean isUrdu;

    /**
     * The constructor stores the activity, context, list, listeners and language flag; cityName,
     * hospitalAdapter and the nested adapters are set later, during binding.
     */
    public DoctorsOfHospitalAdapter(androidx.fragment.app.FragmentActivity activity, Context context, List<DoctorInfo> doctors, DoctorActionListener actionListener, int footerCount, ItemClickListener itemClickListener, boolean isUrdu) {
        this.context = context;
        this.activity = activity;
        this.doctors = doctors;
        this.actionListener = actionListener;
        this.itemClickListener = itemClickListener;
        this.isUrdu = isUrdu;
    }

    /**
     * Hospital type "1" shows the in-clinic badge and type "2" shows the video-clinic badge. Both
     * badges are set on every bind so that recycled rows drop their old state. A null list or type
     * throws inside the try and is swallowed, and both badges are then hidden.
     */
    private void setHospitalBadges(DoctorsOfHospitalViewHolder h, List<Hospital> hospitals, int position) {
        try {

            boolean hasOnlineHospital = false;
            boolean hasCallMyDoctorBadge = false;
            // Each hospital can set at most one flag, and a type that is neither "1" nor "2" sets
            // neither. For example, types ["1","3"] show the in-clinic badge and hide the video
            // badge.
            for (int i = 0; i < hospitals.size(); i++) {
                if (hospitals.get(i).getHospitalType().equals("1")) {
                    hasOnlineHospital = true;
                } else if (hospitals.get(i).getHospitalType().equals("2")) {
                    hasCallMyDoctorBadge = true;
                }
            }
            if (hasOnlineHospital) {
                h.getInClinicBadge().setVisibility(View.VISIBLE);
            } else {
                h.getInClinicBadge().setVisibility(View.GONE);
            }
            if (hasCallMyDoctorBadge) {
                h.getVideoClinicBadge().setVisibility(View.VISIBLE);
            } else {
                h.getVideoClinicBadge().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            h.getInClinicBadge().setVisibility(View.GONE);
            h.getVideoClinicBadge().setVisibility(View.GONE);
        }
    }

    /**
     * Binder for the "v1" screen name and for any unknown one. Footer and benefits rows need no
     * data, so they return at once. The "-3" header is cast to OnlineDoctorsViewHolder, which
     * matches view type 3, and every other id is cast to the doctor row holder.
     */
    private void bindDoctorRow(RecyclerView.ViewHolder holder, int position) {
        if (doctors.get(position).getDlID().equals("-1")) {
            return;
        } else if (doctors.get(position).getDlID().equals("-5")) {
            return;
        } else if (doctors.get(position).getDlID().equals("-3")) {
            // Urdu gets the city header, which takes its city from the list, and English gets the
            // all-doctors header. Both receive the same holder twice.
            if (isUrdu) {
                bindCityDoctorsHeader((OnlineDoctorsViewHolder) holder, (OnlineDoctorsViewHolder) holder, position);
            } else {
                bindAllDoctorsHeader((OnlineDoctorsViewHolder) holder, (OnlineDoctorsViewHolder) holder);
            }
        } else if (doctors.get(position).getDlID().equals("-4")) {
            // setupPriseWiseList reads its list from item 4, so a "-4" row is filled only when it
            // sits at index 4; anywhere else it keeps its inflated layout.
            if (position == 4) {
                setupPriseWiseList((DoctorsHeaderViewHolder) holder);
            }
        } else {
            final DoctorsOfHospitalViewHolder v = (DoctorsOfHospitalViewHolder) holder;
            // The bold typeface and primary color are set again on every bind, so rows always show
            // them, recycled or not.
            v.getReviewsText().setTypeface(null, Typeface.BOLD);
            v.getReviewsText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            v.getRatingText().setTypeface(null, Typeface.BOLD);
            v.getRatingText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            // The verified icon and text show only when the flag equals the R.string.one resource.
            // Any other value, and null, hides both and still fills the text with the not-verified
            // string.
            if (doctors.get(position).getIsPmcVerified() != null) {
                if (doctors.get(position).getIsPmcVerified().equals(context.getString(R.string.one))) {
                    v.getVerifiedIcon().setVisibility(View.VISIBLE);
                    v.getVerifiedText().setVisibility(View.VISIBLE);
                    v.getVerifiedText().setText(context.getString(R.string.pmc_verified));
                } else {
                    v.getVerifiedIcon().setVisibility(View.GONE);
                    v.getVerifiedText().setVisibility(View.GONE);
                    v.getVerifiedText().setText(context.getString(R.string.info_not_verified));
                }
            } else {
                v.getVerifiedIcon().setVisibility(View.GONE);
                v.getVerifiedText().setVisibility(View.GONE);
                v.getVerifiedText().setText(context.getString(R.string.info_not_verified));
            }

            if (doctors.get(position).getShowWallet() != null) {
                // Only the value "1" shows the wallet view and fills in the discount sentence with
                // the wallet amount. Every other non-null value hides the view.
                if (doctors.get(position).getShowWallet().equals("1")) {
                    v.getWalletText().setTypeface(Typeface.DEFAULT_BOLD);
                    v.getWalletView().setVisibility(View.VISIBLE);
                    if (isUrdu) {
                        v.getWalletText().setText(" میڈورا ایپ صارفین کے لیے " + doctors.get(position).getWalletAmount() + " روپے کی رعایت دستیاب ہے۔");
                    } else {
                        // The English sentence starts with the string returned by
                        // AppUtils.setAndGetText for this text view and the wallet amount, and the
                        // fixed suffix is added after it.
                        String text = AppUtils.getInstance().setAndGetText(v.getWalletText(), doctors.get(position).getWalletAmount());
                        v.getWalletText().setText(text + " Discount Available for Medora App Users");
                    }
                } else {
                    v.getWalletView().setVisibility(View.GONE);
                }
            }
            // The null checks are on getDocPic and the thumbnail, the length check is on the
            // thumbnail, and the image loaded is the 450x450 one. Gender "1" uses the male
            // placeholder and "0" the female one. Any other gender value loads nothing.
            if (doctors.get(position).getDocPic() != null && doctors.get(position).getDocPicThumbnail() != null && doctors.get(position).getDocPicThumbnail().length() > 0) {
                if (doctors.get(position).getGender().equals(context.getString(R.string.one))) {
                    Glide.with(context)
                            .load(doctors.get(position).getDocPic450X450()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.m_doctor_placeholder)
                            .into(v.getDoctorImage());
                } else if (doctors.get(position).getGender().equals(context.getString(R.string.zero))) {
                    Glide.with(context)
                            .load(doctors.get(position).getDocPic450X450()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.f_doctor_placeholder)
                            .into(v.getDoctorImage());

                }
            } else {
                // With no usable picture, the placeholder drawable itself is loaded and
                // circle-cropped, chosen by the same gender rule as above.
                if (doctors.get(position).getGender().equals(context.getString(R.string.one))) {
                    Glide.with(context)
                            .load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform())
                            .into(v.getDoctorImage());
                } else if (doctors.get(position).getGender().equals(context.getString(R.string.zero))) {
                    Glide.with(context)
                            .load(R.drawable.f_doctor_placeholder).apply(RequestOptions.circleCropTransform())
                            .into(v.getDoctorImage());
                }
            }
            // The call-now label needs a non-null, non-empty flag other than R.string.zero. For
            // example, "1" gives the label, while "0", "" and null show the unavailable state.
            if (doctors.get(position).getIsCallMyDoctor() != null && !doctors.get(position).getIsCallMyDoctor().equals("") && !doctors.get(position).getIsCallMyDoctor().equals(context.getString(R.string.zero))) {
                setVideoConsultationLabel(v);
            } else {
                setVideoConsultationUnavailable(v);
            }
            v.getNameText().setText(doctors.get(position).getDocName());
            // showVideoBadge and showNonVideoBadge both make the consultation view visible, so
            // every value of this flag ends with that view shown.
            if (doctors.get(position).getVideo_consultation() != null) {
                if (doctors.get(position).getVideo_consultation().equals(context.getString(R.string.one))) {
                    showVideoBadge(v);
                } else {
                    showNonVideoBadge(v);
                }
            } else {
                showNonVideoBadge(v);
            }
            // Only R.string.one shows the panel badge and the booking button card.
            // hideOnPanelViews hides those two views and leaves the consultation view as it is.
            if (doctors.get(position).getOnPanel() != null) {
                if (doctors.get(position).getOnPanel().equals(context.getString(R.string.one))) {
                    showOnPanelViews(v);
                } else {
                    hideOnPanelViews(v);
                }
            } else {
                hideOnPanelViews(v);
            }
            // A rating other than R.string.zero shows the rating view while the numeric text stays
            // hidden but filled. For example, "4.50" becomes "(4.5 /5)". A non-numeric rating such
            // as "" makes Float.parseFloat throw NumberFormatException out of the bind.
            if (doctors.get(position).getRating() != null) {
                if (!doctors.get(position).getRating().equals(context.getString(R.string.zero))) {
                    v.getRatingView().setVisibility(View.VISIBLE);
                    v.getRatingText().setVisibility(View.GONE);
                    v.getRatingText().setText("(" + Float.parseFloat(doctors.get(position).getRating()) + " /5)");

                } else {
                    v.getRatingView().setVisibility(View.GONE);
                    v.getRatingText().setVisibility(View.GONE);
                }
            } else {
                v.getRatingView().setVisibility(View.GONE);
                v.getRatingText().setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the speciality line's space in the row, so the
            // layout doesn't shift when the value is missing.
            if(doctors.get(position).getSimilarSpecialities()!=null)
            {
                v.getSpecialityText().setVisibility(View.VISIBLE);
                v.getSpecialityText().setText(doctors.get(position).getSimilarSpecialities());
            }
            else
            {
                v.getSpecialityText().setVisibility(View.INVISIBLE);
            }

            if (doctors.get(position).getDocDegree() != null) {
                v.getDegreeText().setVisibility(View.VISIBLE);
                v.getDegreeText().setText(doctors.get(position).getDocDegree());
            } else
                v.getDegreeText().setVisibility(View.INVISIBLE);

            // Three cases choose the category line. With both experience and category present, "0"
            // years shows only the category, and "5" with "Dermatologist" gives "Dermatologist
            // with over 5 year(s) of experience" in English. Without them but with a fee, the line
            // is written only when the category is missing. With neither, the category is shown as
            // it is.
            if (doctors.get(position).getDocExp() != null && !doctors.get(position).getDocExp().isEmpty() && doctors.get(position).getCatName() != null && !doctors.get(position).getCatName().isEmpty()) {
                if (doctors.get(position).getDocExp().equals(context.getString(R.string.zero))) {
                    v.getCategoryText().setVisibility(View.VISIBLE);
                    v.getCategoryText().setText(doctors.get(position).getCatName());
                } else {
                    v.getCategoryText().setVisibility(View.VISIBLE);
                    if (isUrdu) {
                        v.getCategoryText().setText(doctors.get(position).getDocExp() + " سال سے زیادہ کا تجربہ رکھنے والے۔" + doctors.get(position).getCatName());
                    } else {
                        v.getCategoryText().setText(doctors.get(position).getCatName() + " with over " + doctors.get(position).getDocExp() + " year(s) of experience");
                    }
                }
            } else if (doctors.get(position).getDocFee() != null && !doctors.get(position).getDocFee().isEmpty()) {
                if (doctors.get(position).getCatName() == null || doctors.get(position).getCatName().isEmpty()) {
                    v.getCategoryText().setText(doctors.get(position).getDocExp() + " year(s) of experience");
                }
            } else {
                v.getCategoryText().setText(doctors.get(position).getCatName());
            }

            // Integer.parseInt runs before the zero check, so a non-numeric total throws
            // NumberFormatException. A count above zero is shown, English through
            // AppUtils.formatNumberWithCommas. A negative count is written into the text but the
            // view is hidden. A total equal to R.string.zero, or null, is made INVISIBLE.
            if (doctors.get(position).getTotalReviews() != null) {
                reviewCount = Integer.parseInt(doctors.get(position).getTotalReviews());
                if (!doctors.get(position).getTotalReviews().equals(context.getString(R.string.zero))) {
                    if (reviewCount > 0) {
                        v.getReviewsText().setVisibility(View.VISIBLE);
                        if (isUrdu) {
                            v.getReviewsText().setText(doctors.get(position).getTotalReviews() + " ریویوز ");

                        } else {
                            String formattedReviews = AppUtils.formatNumberWithCommas(doctors.get(position).getTotalReviews());
                            v.getReviewsText().setText(formattedReviews + " Reviews");
                        }
                    } else {
                        v.getReviewsText().setVisibility(View.GONE);
                        if (isUrdu) {
                            v.getReviewsText().setText(doctors.get(position).getTotalReviews() + " ریویوز ");
                        } else {
                            String formattedReviews = AppUtils.formatNumberWithCommas(doctors.get(position).getTotalReviews());
                            v.getReviewsText().setText(formattedReviews + " Reviews");
                        }
                    }
                } else {
                    v.getReviewsText().setVisibility(View.INVISIBLE);
                }
            } else {
                v.getReviewsText().setVisibility(View.INVISIBLE);
            }

            if (doctors.get(position).getDistance_in_km() != null) {
                doctors.get(position).getDistance_in_km().equals(context.getString(R.string.zero));
            }
            // setupAreasOfInterest and setupHospitalList both call size() on their lists with no
            // null check, so these rows need non-null areas-of-interest and hospitals lists.
            setupAreasOfInterest(v, position);


            setupHospitalList(v, position);
            // Badges are set after the hospital list is built and are based on that same hospitals
            // list.
            setHospitalBadges(v, doctors.get(position).getHospitals(), position);

        }
    }

    /**
     * Binder shared by "v2" and "v3". The footer, "-3", "-4" and "-5" ids are treated as
     * non-doctor rows here.
     */
    private void bindDoctorRowV2(RecyclerView.ViewHolder holder, int position) {
        if (doctors.get(position).getDlID().equals("-1")) {
            return;
        } else if (doctors.get(position).getDlID().equals("-4") || doctors.get(position).getDlID().equals("-5")) {
            return;
        } else if (doctors.get(position).getDlID().equals("-3")) {
            if (isUrdu) {
                bindCityDoctorsHeader((OnlineDoctorsViewHolder) holder, (OnlineDoctorsViewHolder) holder, position);
            } else {
                bindAllDoctorsHeader((OnlineDoctorsViewHolder) holder, (OnlineDoctorsViewHolder) holder);
            }
        } else {
            final DoctorsOfHospitalViewHolder v = (DoctorsOfHospitalViewHolder) holder;

            // The font is loaded from assets on every bind. Typeface.createFromAsset throws if the
            // file is missing from assets.
            Typeface typeFaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
            v.getNameText().setTypeface(typeFaceRegular);
            v.getViewMoreText().setTypeface(typeFaceRegular);
            // The view-more text appears only with more than two hospitals. A null list leaves its
            // visibility as the recycled holder had it.
            if (doctors.get(position).getHospitals() != null) {
                if (doctors.get(position).getHospitals().size() > 2) {
                    v.getViewMoreText().setVisibility(View.VISIBLE);
                } else {
                    v.getViewMoreText().setVisibility(View.GONE);
                }
            }

            // Each hospital overwrites the label, so the last hospital with state 1 or 0 decides
            // it. For example, states [0,1] end on "Show Less", and [1,0] end on "View More".
            for (int i = 0; doctors.get(position).getHospitals() != null && i < doctors.get(position).getHospitals().size(); i++) {
                if (doctors.get(position).getHospitals().get(i).getVisibilityState() == 1) {
                    v.getViewMoreText().setText("- Show Less Clinics / Hospitals");
                } else if (doctors.get(position).getHospitals().get(i).getVisibilityState() == 0) {
                    v.getViewMoreText().setText("+ View More Clinics / Hospitals");
                }
            }

            // Toggles between the full and the shortened hospital list
            v.getViewMoreText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action is chosen by reading the label text back, so this literal must
                    // match the one set above exactly. notifyDataSetChanged then rebinds every
                    // row, so the labels are worked out again from the changed visibility states.
                    if (v.getViewMoreText().getText().toString().equals("+ View More Clinics / Hospitals")) {
                        hospitalAdapter.showAllHospitals(context, doctors, position);
                    } else {
                        hospitalAdapter.limitVisibleHospitals(context, doctors, position);
                    }
                    notifyDataSetChanged();
                }
            });
            // Same image rules as the v1 binder, but gender is compared with the literals "1" and
            // "0" instead of string resources.
            if (doctors.get(position).getDocPic() != null && doctors.get(position).getDocPicThumbnail() != null && doctors.get(position).getDocPicThumbnail().length() > 0) {
                if (doctors.get(position).getGender().equals("1")) {
                    Glide.with(context)
                            .load(doctors.get(position).getDocPic450X450())
                            .transform(new CircleCrop())
                            .placeholder(R.drawable.m_doctor_placeholder)
                            .into(v.getDoctorImage());
                } else if (doctors.get(position).getGender().equals("0")) {
                    Glide.with(context)
                            .load(doctors.get(position).getDocPic450X450())
                            .transform(new CircleCrop())
                            .placeholder(R.drawable.f_doctor_placeholder)
                            .into(v.getDoctorImage());
                }
            } else {
                if (doctors.get(position).getGender().equals("1")) {
                    Glide.with(context)
                            .load(R.drawable.m_doctor_placeholder)
                            .transform(new CircleCrop())
                            .into(v.getDoctorImage());
                } else if (doctors.get(position).getGender().equals("0")) {
                    Glide.with(context)
                            .load(R.drawable.f_doctor_placeholder)
                            .transform(new CircleCrop())
                            .into(v.getDoctorImage());
                }
            }
            if (doctors.get(position).getDocName() != null) {
                v.getNameText().setText(doctors.get(position).getDocName());
            }
            // The degree line is filled with the similar-specialities text, and only when the
            // doctor has a non-empty areas-of-interest list; otherwise it keeps its recycled text.
            if (doctors.get(position).getAreasOfInterest() != null && !doctors.get(position).getAreasOfInterest().isEmpty()) {
                v.getDegreeText().setText(doctors.get(position).getSimilarSpecialities());
            }

            if (doctors.get(position).getSpeciality() != null && !doctors.get(position).getSpeciality().isEmpty()) {
                v.getSpecialityText().setText(doctors.get(position).getSpeciality());
            }


            // "1" shows the icon and green verified text. Any other non-empty value shows grey
            // not-verified text with the icon INVISIBLE, so its space is kept. Null or empty hides
            // both views.
            if (doctors.get(position).getOnPanel() != null && !doctors.get(position).getOnPanel().isEmpty() && !doctors.get(position).getOnPanel().equals("")) {
                if (doctors.get(position).getOnPanel().equals("1")) {
                    v.getVerifiedIcon().setVisibility(View.VISIBLE);
                    v.getVerifiedText().setVisibility(View.VISIBLE);
                    v.getVerifiedText().setText(context.getString(R.string.pmc_verified));
                    v.getVerifiedText().setTextColor(context.getResources().getColor(R.color.connect_green));
                } else {
                    v.getVerifiedText().setText(context.getString(R.string.info_not_verified));
                    v.getVerifiedText().setTextColor(context.getResources().getColor(R.color.sharp_grey));
                    v.getVerifiedText().setVisibility(View.VISIBLE);
                    v.getVerifiedIcon().setVisibility(View.INVISIBLE);
                }
            } else {
                v.getVerifiedIcon().setVisibility(View.GONE);
                v.getVerifiedText().setVisibility(View.GONE);
            }
            // Missing stats are shown as "-". For example, a score of "87" becomes "87%" and an
            // experience of "3" becomes "3 Year(s)".
            if (doctors.get(position).getDiagnosisScore() != null && !doctors.get(position).getDiagnosisScore().isEmpty()) {
                v.getDiagnosisScoreText().setText(doctors.get(position).getDiagnosisScore() + "%");
            } else {
                v.getDiagnosisScoreText().setText("-");
            }
            if (doctors.get(position).getDocExp() != null && !doctors.get(position).getDocExp().isEmpty()) {
                v.getExperienceText().setText(doctors.get(position).getDocExp() + " Year(s)");
            } else {
                v.getExperienceText().setText("-");
            }
            if (doctors.get(position).getAverageWaitingTime() != null && !doctors.get(position).getAverageWaitingTime().isEmpty()) {
                v.getWaitingTimeText().setText(doctors.get(position).getAverageWaitingTime());
            } else {
                v.getWaitingTimeText().setText("-");
            }
            // When the total is null or empty the reviews text is not touched, so a recycled
            // holder keeps the previous row's text.
            if (doctors.get(position).getTotalReviews() != null && !doctors.get(position).getTotalReviews().isEmpty()) {
                String formattedReviews = AppUtils.formatNumberWithCommas(doctors.get(position).getTotalReviews());
                v.getReviewsText().setText(formattedReviews + " Review(s)");
            }

            // The list is shown only when it is non-empty, and setupHospitalList checks the size
            // again itself.
            if (doctors.get(position).getHospitals() != null && doctors.get(position).getHospitals().size() > 0) {
                v.getHospitalList().setVisibility(View.VISIBLE);
                setupHospitalList(v, position);
            } else {
                v.getHospitalList().setVisibility(View.GONE);
            }
        }
    }


    /**
     * The header city is chosen in order: the cityName field, then the user-selected city from
     * FileHelper, then the country-wide fallback. Nothing is bound when the list is null or empty.
     * The instant-doctor list always comes from item 0's cmdList.
     */
    private void bindAllDoctorsHeader(OnlineDoctorsViewHolder holder, OnlineDoctorsViewHolder header) {
        if (doctors != null && !doctors.isEmpty()) {
            if (cityName != null && !cityName.equals("")) {
                holder.allDoctorField.setVisibility(View.VISIBLE);
                holder.allDoctorField.setText("All Doctors in " + cityName);
            } else {
                if (!FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
                    holder.allDoctorField.setVisibility(View.VISIBLE);
                    holder.allDoctorField.setText("All Doctors in " + FileHelper.getInstance().getUserSelectedCity(context));
                } else {
                    // This branch sets only the text, so the field keeps whatever visibility the
                    // layout or the recycled holder gave it.
                    holder.allDoctorField.setText("All Doctors in Pakistan");
                }
            }

            if (doctors.get(0).getCmdList() != null && !doctors.get(0).getCmdList().isEmpty()) {
                holder.callMyDoctorRecyclerView.setVisibility(View.VISIBLE);
                holder.onlineDoctorsText.setVisibility(View.VISIBLE);
                holder.onlineDoctorsText.setText("Instant Doctor");
            } else {
                holder.callMyDoctorRecyclerView.setVisibility(View.GONE);
                holder.onlineDoctorsText.setVisibility(View.GONE);
            }
            // setupCmdList runs even when the list is hidden, so a new CallMyDoctorAdapter is
            // attached on every header bind.
            setupCmdList(header);
        }
    }


    /**
     * Urdu header. When a user city is saved and the list holds at least two items, the city name
     * comes from item 1's hospitalCity, not from the saved city. Without a saved city, the
     * country-wide text is used.
     */
    private void bindCityDoctorsHeader(OnlineDoctorsViewHolder holder, OnlineDoctorsViewHolder header, int position) {
        if (doctors != null && !doctors.isEmpty()) {
            if (!FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
                holder.allDoctorField.setVisibility(View.VISIBLE);
                if (doctors.size() >= 2) {
                    String hospitalCity = doctors.get(1).getHospitalCity();
                    holder.allDoctorField.setText(hospitalCity + " کے تمام ڈاکٹرز");
                } else {
                    if (FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
                        holder.allDoctorField.setText("پاکستان کے تمام ڈاکٹرز");
                    } else {
                        // The English phrase with the saved city is built first and then passed
                        // through AppUtils.translateText.
                        String translatedText = AppUtils.getInstance().translateText("All Doctors in " + FileHelper.getInstance().getUserSelectedCity(context));
                        holder.allDoctorField.setText(translatedText);
                    }
                }
            } else {
                holder.allDoctorField.setText("پاکستان کے تمام ڈاکٹرز");
            }

            if (doctors != null && doctors.size() > 0) {
                if (doctors.get(0).getCmdList() != null && !doctors.get(0).getCmdList().isEmpty()) {
                    holder.callMyDoctorRecyclerView.setVisibility(View.VISIBLE);
                    holder.onlineDoctorsText.setVisibility(View.VISIBLE);
                    holder.onlineDoctorsText.setText("انسٹنٹ ڈاکٹر");
                } else {
                    holder.callMyDoctorRecyclerView.setVisibility(View.GONE);
                    holder.onlineDoctorsText.setVisibility(View.GONE);
                }
                setupCmdList(header);
            } else {
                holder.callMyDoctorRecyclerView.setVisibility(View.GONE);
                holder.onlineDoctorsText.setVisibility(View.GONE);
            }
        } else {
            holder.allDoctorField.setVisibility(View.GONE);
        }
    }

    /**
     * A new horizontal layout manager and adapter are created on every call, fed by item 0's
     * cmdList. The constant 10 is passed straight through to the adapter.
     */
    private void setupCmdList(OnlineDoctorsViewHolder header) {
        header.callMyDoctorRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        cmdAdapter = new CallMyDoctorAdapter(context, doctors.get(0).getCmdList(), itemClickListener, 10, isUrdu);
        header.callMyDoctorRecyclerView.setAdapter(cmdAdapter);
    }

    /**
     * A new InterestAdapter is made per bind. Nested scrolling is turned off so this horizontal
     * list doesn't take part in nested scrolling with the outer list. An empty list is made
     * INVISIBLE, so the row height stays the same.
     */
    private void setupAreasOfInterest(DoctorsOfHospitalViewHolder v, int position) {
        if (doctors.get(position).getAreasOfInterest().size() > 0) {
            v.getAreasOfInterestList().setVisibility(View.VISIBLE);
            InterestAdapter interestAdapter = new InterestAdapter(context, doctors.get(position).getAreasOfInterest(), itemClickListener);
            v.getAreasOfInterestList().setAdapter(interestAdapter);
            v.getAreasOfInterestList().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            v.getAreasOfInterestList().setNestedScrollingEnabled(false);
        } else {
            v.getAreasOfInterestList().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the analytics bundle for a hospital tap. speciality_id prefers the subspecialty id
     * when it is non-empty and falls back to spID. A null on-panel flag, or a null or empty city,
     * is stored as "", so these keys are always present.
     */
    private void putDoctorExtras(Bundle b, int position) {
        b.putString("dr_name", doctors.get(position).getDocName());
        b.putString("doctor_id", doctors.get(position).getDlID());
        b.putString("speciality_name", doctors.get(position).getSpeciality());

        if (doctors.get(position).getSubspID() != null && !doctors.get(position).getSubspID().isEmpty()) {
            b.putString("speciality_id", doctors.get(position).getSubspID());
        } else {
            b.putString("speciality_id", doctors.get(position).getSpID());
        }

        if (doctors.get(position).getOnPanel() != null) {
            b.putString("on_panel", doctors.get(position).getOnPanel());
        } else {
            b.putString("on_panel", "");
        }

        if (FileHelper.getInstance().getUserSelectedCity(context) != null && !FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
            b.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(context));
        } else {
            b.putString("patient_city", "");
        }
    }

    /**
     * Builds the nested hospital cards for one row. v2 and v3 stack them vertically, while v1 and
     * any unknown screen name lay them out horizontally. The IndexListener captures this row's
     * position, so a tap always acts on the doctor the row was bound to.
     */
    private void setupHospitalList(DoctorsOfHospitalViewHolder v, int position) {
        if (doctors.get(position).getHospitals().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            switch (AppUtils.getInstance().getScreenName()) {
                case "v1":
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    break;
                case "v2":
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    break;
                case "v3":
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    break;
                default:
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            }
            v.getHospitalList().setLayoutManager(layoutManager);
            hospitalAdapter = new DoctorHospitalCardAdapter(context, doctors.get(position).getHospitals(), new IndexListener() {
                @Override
                public void onIndexSelected(int pos) {
                    // The resource string is on the left of equals, so a null onPanel compares
                    // false and the tap goes to actionListener.onFilterChanged.
                    if (context.getString(R.string.one).equals(doctors.get(position).getOnPanel())) {
                        // Hospital type "2" opens the video consultation flow
                        if (doctors.get(position).getHospitals().get(pos).getHospitalType().equals("2")) {
                            // The video-clinic card opens CallDoctorNowActivity directly when the
                            // hospital's call flag is non-null, non-empty and not "0"; the doctor
                            // and this hospital's fee go in the bundle. Otherwise an analytics
                            // event is sent and a listing dialog is shown.
                            if (doctors.get(position).getHospitals().get(pos).getIsCallMyDoctor() != null && !doctors.get(position).getHospitals().get(pos).getIsCallMyDoctor().equals("") && !doctors.get(position).getHospitals().get(pos).getIsCallMyDoctor().equals("0")) {

                                Bundle b = new Bundle();
                                b.putParcelable(DoctorInfo.BUNDLE_KEY, doctors.get(position));
                                b.putString(context.getResources().getString(R.string.docFee), doctors.get(position).getHospitals().get(pos).getDocFee());
                                AppUtils.getInstance().startActivityWithBundle(context, CallDoctorNowActivity.class, b);
                            } else {

                                Bundle b = new Bundle();
                                putDoctorExtras(b, position);
                                b.putString(Constants.TEST_TYPE, context.getResources().getString(R.string.video_clinic));
                                AppUtils.getInstance().sendEvent(context, "dr_appointment_listing_tapped_hospital", b, 2);

                                Bundle dialogBundle = new Bundle();
                                // The shared DoctorInfo takes on the tapped hospital's type before
                                // it is parcelled, so the dialog sees that card's type. The change
                                // stays in the list afterwards.
                                doctors.get(position).setHospitalType(doctors.get(position).getHospitals().get(pos).getHospitalType());
                                dialogBundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctors.get(position));
                                dialogBundle.putString(context.getResources().getString(R.string.openViaVideoConsultationFlow), context.getString(R.string.one));
                                dialogBundle.putString(context.getResources().getString(R.string.hospitalId), doctors.get(position).getHospitals().get(pos).getHospitalID());

                                // The payable fee is the fee minus the rounded discount. For
                                // example, a fee of "1500" and a discount of "200.6" give 1500 -
                                // 201 = 1299. The fee has to be an integer string, so "1500.0" or
                                // "" makes Integer.parseInt throw. A discount equal to
                                // R.string.zero, or null, passes the fee through unchanged.
                                if (doctors.get(position).getHospitals().get(pos).getDiscount() != null) {
                                    if (!doctors.get(position).getHospitals().get(pos).getDiscount().equals(context.getString(R.string.zero))) {
                                        int discount = Math.round(Float.parseFloat(doctors.get(position).getHospitals().get(pos).getDiscount()));
                                        int amount = Integer.parseInt(doctors.get(position).getHospitals().get(pos).getDocFee());
                                        int payableCharges = amount - discount;
                                        dialogBundle.putString(context.getResources().getString(R.string.docFee), String.valueOf(payableCharges));
                                    } else {
                                        dialogBundle.putString(context.getResources().getString(R.string.docFee), doctors.get(position).getHospitals().get(pos).getDocFee());
                                    }
                                } else {
                                    dialogBundle.putString(context.getResources().getString(R.string.docFee), doctors.get(position).getHospitals().get(pos).getDocFee());
                                }
                                AppUtils.getInstance().showDoctorListingDialog(activity, dialogBundle);
                            }
                        } else {
                            // In-clinic taps send the analytics event first and only then add the
                            // parcel and hospital id to the same bundle. The event therefore
                            // carries just the extras and test type, while the dialog gets the
                            // full bundle.
                            Bundle b = new Bundle();
                            putDoctorExtras(b, position);
                            b.putString(Constants.TEST_TYPE, context.getResources().getString(R.string.in_clinic));
                            AppUtils.getInstance().sendEvent(context, "dr_appointment_listing_tapped_hospital", b, 2);

                            Intent i = new Intent(context, BookDoctorAppointmentActivity.class);
                            doctors.get(position).setHospitalType(doctors.get(position).getHospitals().get(pos).getHospitalType());
                            i.putExtra(DoctorInfo.BUNDLE_KEY, doctors.get(position));
                            i.putExtra(context.getResources().getString(R.string.hospitalId), doctors.get(position).getHospitals().get(pos).getHospitalID());

                            b.putParcelable(DoctorInfo.BUNDLE_KEY, doctors.get(position));
                            b.putString(context.getResources().getString(R.string.hospitalId), doctors.get(position).getHospitals().get(pos).getHospitalID());
                            AppUtils.getInstance().showDoctorListingDialog(activity, b);
                        }
                    } else {
                        // Doctors not on panel don't book here. The doctor id and the tapped
                        // hospital id go to the listener.
                        actionListener.onFilterChanged(doctors.get(position).getDlID(), doctors.get(position).getHospitals().get(pos).getHospitalID());
                    }
                }
            }, 1, isUrdu);
            v.getHospitalList().setAdapter(hospitalAdapter);
            v.getHospitalList().setVisibility(View.VISIBLE);
            v.getHospitalList().setLayoutManager(layoutManager);
        } else {
            v.getHospitalList().setVisibility(View.GONE);
        }
    }


    /**
     * Reads item 4 directly, so the list must have at least five items; it is called only from a
     * "-4" row at index 4. The constant 1 is passed straight through to the adapter.
     */
    private void setupPriseWiseList(DoctorsHeaderViewHolder header) {
        header.getPriceWiseRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        priseWiseAdapter = new PriceWiseDoctorAdapter(context, doctors.get(4).getPriseWiseDoctorsList(), itemClickListener, 1, isUrdu);
        header.getPriceWiseRecyclerView().setAdapter(priseWiseAdapter);
    }


    /**
     * The title is written once, then overwritten by the language branch. The "Doctor" subtitle is
     * shown and the helpline icon is used.
     */
    private void setVideoConsultationLabel(DoctorsOfHospitalViewHolder v) {
        v.getConsultationTitle().setText("Video Consultation");
        if (isUrdu) {
            v.getConsultationTitle().setText("ابھی کال کریں");
        } else {
            v.getConsultationTitle().setText("Video Consultation");
        }
        v.getConsultationSubtitle().setText("Doctor");
        v.getConsultationSubtitle().setVisibility(View.VISIBLE);
        v.getConsultationIcon().setImageResource(R.drawable.call_helpline_red_icon);
    }

    /**
     * Both languages hide the subtitle and switch to the video icon; only the title text differs.
     */
    private void setVideoConsultationUnavailable(DoctorsOfHospitalViewHolder v) {
        if (isUrdu) {
            v.getConsultationTitle().setText("ویڈیو کال");
            v.getConsultationSubtitle().setVisibility(View.GONE);
        } else {
            v.getConsultationTitle().setText("Video Consultation");
            v.getConsultationSubtitle().setVisibility(View.GONE);
        }
        v.getConsultationIcon().setImageResource(R.drawable.red_video_icon);
    }


    private void hideOnPanelViews(DoctorsOfHospitalViewHolder v) {
        v.getPanelBadge().setVisibility(View.GONE);
        v.getBookingButtonCard().setVisibility(View.GONE);
    }

    private void showOnPanelViews(DoctorsOfHospitalViewHolder v) {
        v.getPanelBadge().setVisibility(View.VISIBLE);
        v.getBookingButtonCard().setVisibility(View.VISIBLE);
        v.getConsultationView().setVisibility(View.VISIBLE);
    }

    private void showNonVideoBadge(DoctorsOfHospitalViewHolder v) {
        v.getConsultationView().setVisibility(View.VISIBLE);
    }

    private void showVideoBadge(DoctorsOfHospitalViewHolder v) {
        v.getConsultationView().setVisibility(View.VISIBLE);
    }


    /**
     * A null list counts as empty instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (doctors == null) {
            return 0;
        }
        return doctors.size();
    }

    // Sentinel doctor ids mark footer, header and promo rows
    @Override
    public int getItemViewType(int position) {
        // Each mapping here must match the branches in onCreateViewHolder. A null dlID makes the
        // switch throw NullPointerException.
        switch (doctors.get(position).getDlID()) {
            case "-1":
                return 2;
            case "-3":
                return 3;
            case "-4":
                return 4;
            case "-5":
                return 5;
            default:
                return 1;
        }
    }

    /**
     * The binder choice must follow the same screen name that chose the layout in
     * onCreateViewHolder, because each binder works with that layout's views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (AppUtils.getInstance().getScreenName()) {
            case "v1":
                bindDoctorRow(holder, position);
                break;
            case "v2":
                bindDoctorRowV2(holder, position);
                break;
            case "v3":
                bindDoctorRowV2(holder, position);
                break;
            default:
                bindDoctorRow(holder, position);
        }
    }


    /**
     * View types come only from getItemViewType. Type 1 picks its layout by screen name, and "v3"
     * always uses the Urdu layout whatever the isUrdu value. Only an unknown screen name lets
     * isUrdu decide.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            switch (AppUtils.getInstance().getScreenName()) {
                case "v1":
                    currentView = LayoutInflater.from(context).inflate(R.layout.single_row_doctor_revap, parent, false);
                    break;
                case "v2":
                    currentView = LayoutInflater.from(context).inflate(R.layout.new_single_row_doctor, parent, false);
                    break;
                case "v3":
                    currentView = LayoutInflater.from(context).inflate(R.layout.new_single_row_doctor_in_urdu_revamp, parent, false);
                    break;
                default:
                    if (isUrdu) {
                        currentView = LayoutInflater.from(context).inflate(R.layout.new_single_row_doctor_in_urdu_revamp, parent, false);
                    } else {
                        currentView = LayoutInflater.from(context).inflate(R.layout.single_row_doctor_revap, parent, false);
                    }
                    break;
            }
            return new DoctorsOfHospitalViewHolder(currentView, actionListener);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == 3) {
            if (isUrdu) {
                View view = LayoutInflater.from(context).inflate(R.layout.cmd_layout_for_urdu_variation, parent, false);
                return new OnlineDoctorsViewHolder(view, itemClickListener);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.cmd_layout, parent, false);
                return new OnlineDoctorsViewHolder(view, itemClickListener);
            }
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.five_hundred_doctor_layout, parent, false);
            return new DoctorsHeaderViewHolder(view, actionListener, context);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.communication_of_benefits_book_appointment, parent, false);
            return new SimpleViewHolder(view);

        }
        // Reached only for a view type outside 1 to 5, which getItemViewType never returns.
        return null;
    }
}
