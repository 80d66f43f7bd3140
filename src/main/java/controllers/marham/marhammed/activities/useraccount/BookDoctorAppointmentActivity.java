/*
 * Runs the screen where a patient books either an in-clinic appointment (hospital type "1") or a
 * video consultation (type "2") with one doctor. Network work and booking state live in
 * AppointmentBookingPresenter, and the activity implements AppointmentBookingView so the presenter
 * can call back to fill in the doctor header, hospitals, days, slot grids, reviews, wallet info
 * and booking results. onCreate picks one of two setups from the screen name: "v1" and "v3" use
 * the secondary phone views and the name-number field, and any other name uses the main name
 * field. Listeners write the chosen hospital, date, slot and doctor-hospital id into the
 * presenter. The book button checks the name and phone, then either sends a user with no stored
 * user id to login with request code 1, where onActivityResult resumes the booking, or books
 * straight away through the corporate-aware helpers.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorReviewsActivity;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.general.ApplyPromoCodeActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.adapters.BookApptHospitalAdapter;
import controllers.marham.marhammed.adapters.HospitalRadioAdapter;
import controllers.marham.marhammed.adapters.DayAndTimeAdapter;
import controllers.marham.marhammed.adapters.ReviewAdapter;
import controllers.marham.marhammed.adapters.TimeSlotAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Afternoon;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Evening;
import controllers.marham.marhammed.apiClient.dataModels.FirstSlots;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Morning;
import controllers.marham.marhammed.apiClient.dataModels.ReviewsData;
import controllers.marham.marhammed.apiClient.dataModels.SecondSlots;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.apiClient.dataModels.SlotsForVariation;
import controllers.marham.marhammed.apiClient.dataModels.ThirdSlots;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.bottomsheets.LuckyDrawWinnerHeaderSheet;
import controllers.marham.marhammed.bottomsheets3.FnfMembersSheet;
import controllers.marham.marhammed.contracts.appointment.AppointmentBookingView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.IntListener;
import controllers.marham.marhammed.listeners.IntPairListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.FnfMemberListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.presenters.booking.AppointmentBookingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.appointments.BookAppointmentScreen;
import controllers.marham.marhammed.familymembers.PatientViewHolder;

import java.util.Calendar;
import java.util.List;

/**
 * Besides the view contract, the activity itself is handed out as the FnfMemberListener, the
 * date-set listener and the Dexter call-permission listener. onClick and onTouch call into
 * ApplyPromoCodeActivity first, and so do the promo and wallet helpers used for discounts.
 */
public class BookDoctorAppointmentActivity extends ApplyPromoCodeActivity implements
        FnfMemberListener,
        AppointmentBookingView, DatePickerDialog.OnDateSetListener, PermissionListener {

    /**
     * Radio-style hospital list built in updateHospitalList. hospitalListener and
     * loadHospitalSlots both call notifyDataSetChanged on it, so updateHospitalList must have run
     * before either of them.
     */
    private HospitalRadioAdapter hospitalAdapter;
    /**
     * The three counts are the sizes of the first, second and third variation slot lists. They are
     * only used to build the "N Slots Available" labels.
     */
    private int firstSlotCount;
    private int secondSlotCount;
    private int thirdSlotCount;
    /**
     * Grids for the first/second/third variation slots, with periods 1, 2 and 3. They are
     * refreshed by slotListener.onVariationSlotSelected.
     */
    private TimeSlotAdapter morningAdapter;
    private TimeSlotAdapter afternoonAdapter;
    private TimeSlotAdapter eveningAdapter;
    /**
     * Flipped by the language button in onClick, saved to the IS_URDU_MODE preference, and then
     * the activity restarts. initViewsV2 resets it to false, and the labels are driven by the
     * saved preference, not by this field.
     */
    private boolean isUrduMode;
    /**
     * Rounded discount from the hospital data. showBookingDetails subtracts it from the doctor
     * fee, e.g. fee "1500" with discount "150.5" gives 151 and a shown fee of 1349.
     */
    private int discountAmount;
    /**
     * Rebuilt on every buildPhoneNumber call. It is kept in a field because the leading zero after
     * "+92" is removed by deleting a character from this builder.
     */
    private StringBuilder phoneBuilder;
    /**
     * Created only in initViewsV2. Its layout is shown only for logged-in users, and it shows the
     * relation type of a chosen friends-and-family member. It is package-private, unlike the other
     * fields.
     */
    PatientViewHolder doctorHeaderBinding;
    /**
     * Holds every view this screen touches, for both setups. It must be created before any
     * listener, label or slot method runs, because each of them reads it.
     */
    private BookAppointmentScreen layoutBinding;
    private AppointmentBookingPresenter bookingPresenter;
    /**
     * Full number with the country code in front, built by buildPhoneNumber from the code field
     * and the phone field. Every booking helper and openPaymentMethods send this value, so it has
     * to be rebuilt after the user edits either field.
     */
    private String phoneNumber;
    /**
     * Grids for the morning/afternoon/evening slots, with periods 1, 2 and 3. They are refreshed
     * by slotListener.onPeriodSlotSelected.
     */
    private TimeSlotAdapter morningSlotAdapter;
    private TimeSlotAdapter afternoonSlotAdapter;
    private TimeSlotAdapter eveningSlotAdapter;
    /**
     * A new sheet is created on each showTermsSheet call, with the presenter's wallet terms.
     */
    private LuckyDrawWinnerHeaderSheet luckyDrawSheet;
    /**
     * Horizontal hospital-card list built in showHospitalList. selectHospital reads and refreshes
     * it, so a card tap only works after that list exists.
     */
    private BookApptHospitalAdapter hospitalCardAdapter;

    /**
     * Both hospital adapters share this listener. A single-position click comes from the radio
     * list and indexes getAllHospitals. A position-and-type click indexes getUniqueHospitals. The
     * three-argument form does nothing, and medical-data clicks are forwarded to ClickDispatcher.
     */
    private ItemClickListener hospitalListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            // Marks the clicked hospital "1" and every hospital with a different id "0". For three
            // hospitals and position 1: i=0 is reset, i=1 matches and marks position 1, and i=2 is
            // reset. A different entry that shares the clicked id is left as it was, because the
            // matching branch only ever writes to the clicked position.
            for (int i = 0; i < bookingPresenter.getAllHospitals().size(); ++i) {
                if (bookingPresenter.getAllHospitals().get(position).getHospitalID().equals(bookingPresenter.getAllHospitals().get(i).getHospitalID())) {
                    bookingPresenter.getAllHospitals().get(position).setIsHospitalSelected("1");
                } else {
                    bookingPresenter.getAllHospitals().get(i).setIsHospitalSelected("0");
                }
            }

            hospitalAdapter.notifyDataSetChanged();
            bookingPresenter.setSelectedDayIndex(position);
            // Loads slots for the hospital just marked, using its id from the same getAllHospitals
            // list the loop walked.
            bookingPresenter.fetchVariationSlots(bookingPresenter.getAllHospitals().get(position).getHospitalID(), false, true);
        }

        @Override
        public void onAdatviewItemClicked(int position, int type) {
            // The position is looked up in getUniqueHospitals, not in getAllHospitals.
            // selectHospital then copies that hospital into the presenter and reloads its slots.
            BookDoctorAppointmentActivity.this.selectHospital(BookDoctorAppointmentActivity.this.bookingPresenter.getUniqueHospitals().get(position));
        }

        @Override
        public void onAdatviewItemClicked(int position, int type, String id) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData, int selectedId) {
            // Passes the anonymous listener itself as the first argument, along with the clicked
            // data and id.
            ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, selectedId);
        }
    };

    /**
     * Day taps from the DayAndTimeAdapter built in showAvailableHospitalDays arrive here. The
     * listener logs an analytics event, then stores the tapped day's formatted date and loads that
     * date's slots.
     */
    private IntListener dayListener = new IntListener() {
        @Override
        public void onIntValue(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("speciality_name", BookDoctorAppointmentActivity.this.bookingPresenter.getDoctorInfo().getSpeciality());
            // getShowWallet must not be null, since equals is called on it. "1" marks the wallet
            // as applicable in the event, and any other value marks it "0".
            if (BookDoctorAppointmentActivity.this.bookingPresenter.getCarePackageSlots().getShowWallet().equals("1")) {
                bundle.putString("is_wallet_applicable", "1");
            } else {
                bundle.putString("is_wallet_applicable", "0");
            }

            // A null or empty city is sent as an empty string, so the "patient_city" key is always
            // present in the event bundle.
            if (FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this) != null && !FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this).isEmpty()) {
                bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this));
            } else {
                bundle.putString("patient_city", "");
            }

            // An event is only sent for hospital type "1" or "2". A null or other type sends
            // nothing, but the date is still stored and fetched below.
            if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType() != null) {
                if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType().equals("1")) {
                    AppUtils.getInstance().sendEvent(BookDoctorAppointmentActivity.this, "dr_book_appointment_user_selected_date", bundle, 2);
                } else if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType().equals("2")) {
                    AppUtils.getInstance().sendEvent(BookDoctorAppointmentActivity.this, "dr_book_oc_selected_date", bundle, 2);
                }
            }

            // The date is stored in the presenter first, and the fetch then reads it back through
            // getDate(), so these two steps must stay in this order.
            BookDoctorAppointmentActivity.this.bookingPresenter.setFormattedDate(BookDoctorAppointmentActivity.this.bookingPresenter.getDays().get(position).getFormattedDate());
            BookDoctorAppointmentActivity.this.bookingPresenter.fetchSlotsForDate(BookDoctorAppointmentActivity.this.bookingPresenter.getDate());
        }
    };

    /**
     * One listener serves two families of slot grids. onVariationSlotSelected drives the first/second/third
     * grids, built from SlotsForVariation lists. onPeriodSlotSelected drives the morning/afternoon/evening
     * grids, built from Morning/Afternoon/Evening lists. In both, period 1, 2 and 3 match the
     * period id each TimeSlotAdapter was created with.
     */
    private IntPairListener slotListener = new IntPairListener() {
        @Override
        public void onVariationSlotSelected(int position, int period) {
            // The same period and position go to all three variation grids, not only the tapped
            // one, so every grid repaints from one shared selection. Each block also checks that
            // the presenter's list is non-empty and the adapter exists, so a grid that was never
            // built is skipped.
            if (BookDoctorAppointmentActivity.this.bookingPresenter.getFirstSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getFirstSlots().isEmpty() && BookDoctorAppointmentActivity.this.morningAdapter != null) {
                BookDoctorAppointmentActivity.this.morningAdapter.setSelectedPeriod(period);
                BookDoctorAppointmentActivity.this.morningAdapter.setSelectedPosition(position);
                BookDoctorAppointmentActivity.this.morningAdapter.notifyDataSetChanged();
            }

            if (BookDoctorAppointmentActivity.this.bookingPresenter.getSecondSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getSecondSlots().isEmpty() && BookDoctorAppointmentActivity.this.afternoonAdapter != null) {
                BookDoctorAppointmentActivity.this.afternoonAdapter.setSelectedPeriod(period);
                BookDoctorAppointmentActivity.this.afternoonAdapter.setSelectedPosition(position);
                BookDoctorAppointmentActivity.this.afternoonAdapter.notifyDataSetChanged();
            }

            if (BookDoctorAppointmentActivity.this.bookingPresenter.getThirdSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getThirdSlots().isEmpty() && BookDoctorAppointmentActivity.this.eveningAdapter != null) {
                BookDoctorAppointmentActivity.this.eveningAdapter.setSelectedPeriod(period);
                BookDoctorAppointmentActivity.this.eveningAdapter.setSelectedPosition(position);
                BookDoctorAppointmentActivity.this.eveningAdapter.notifyDataSetChanged();
            }

            // The period chooses which presenter list the slot and doctor-hospital id come from.
            // For example, period 2 and position 3 read getSecondSlots().get(3). A period outside
            // 1 to 3 stores nothing, but the analytics event below is still sent.
            if (period == 1) {
                if (BookDoctorAppointmentActivity.this.bookingPresenter.getFirstSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getFirstSlots().isEmpty() && BookDoctorAppointmentActivity.this.morningAdapter != null) {
                    BookDoctorAppointmentActivity.this.bookingPresenter.setSlot(BookDoctorAppointmentActivity.this.bookingPresenter.getFirstSlots().get(position).getSlot());
                    BookDoctorAppointmentActivity.this.bookingPresenter.setDoctorHospitalId(BookDoctorAppointmentActivity.this.bookingPresenter.getFirstSlots().get(position).getDoctorHospitalId());
                }
            } else if (period == 2) {
                if (BookDoctorAppointmentActivity.this.bookingPresenter.getSecondSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getSecondSlots().isEmpty() && BookDoctorAppointmentActivity.this.afternoonAdapter != null) {
                    BookDoctorAppointmentActivity.this.bookingPresenter.setSlot(BookDoctorAppointmentActivity.this.bookingPresenter.getSecondSlots().get(position).getSlot());
                    BookDoctorAppointmentActivity.this.bookingPresenter.setDoctorHospitalId(BookDoctorAppointmentActivity.this.bookingPresenter.getSecondSlots().get(position).getDoctorHospitalId());
                }
            } else if (period == 3 && BookDoctorAppointmentActivity.this.bookingPresenter.getThirdSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getThirdSlots().isEmpty() && BookDoctorAppointmentActivity.this.eveningAdapter != null) {
                BookDoctorAppointmentActivity.this.bookingPresenter.setSlot(BookDoctorAppointmentActivity.this.bookingPresenter.getThirdSlots().get(position).getSlot());
                BookDoctorAppointmentActivity.this.bookingPresenter.setDoctorHospitalId(BookDoctorAppointmentActivity.this.bookingPresenter.getThirdSlots().get(position).getDoctorHospitalId());
            }

            // The bundle is rebuilt on every tap. A null or empty city is sent as an empty string.
            Bundle bundle = new Bundle();
            bundle.putString("speciality_name", BookDoctorAppointmentActivity.this.bookingPresenter.getDoctorInfo().getSpeciality());
            if (FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this) != null && !FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this).isEmpty()) {
                bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this));
            } else {
                bundle.putString("patient_city", "");
            }

            if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType() != null) {
                if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType().equals("1")) {
                    AppUtils.getInstance().sendEvent(BookDoctorAppointmentActivity.this, "dr_book_appt_user_selected_time_slot", bundle, 2);
                } else if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType().equals("2")) {
                    AppUtils.getInstance().sendEvent(BookDoctorAppointmentActivity.this, "dr_book_oc_selected_time", bundle, 2);
                }
            }

            // Screens "v1" and "v3" stop here. Any other screen name moves focus to the phone
            // field, forces the keyboard open, and after a 1000 ms delay scrolls so the bottom of
            // the book button comes into view.
            String screenName = AppUtils.getInstance().getScreenName();
            if (!screenName.equals("v1") && !screenName.equals("v3")) {
                BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText().setFocusable(true);
                BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText().requestFocus();
                BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText().setFocusableInTouchMode(true);
                ((InputMethodManager) BookDoctorAppointmentActivity.this.getSystemService("input_method")).showSoftInput(BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText(), InputMethodManager.SHOW_FORCED);
                BookDoctorAppointmentActivity.this.layoutBinding.getParentScrollViewLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BookDoctorAppointmentActivity.this.layoutBinding.getParentScrollViewLayout()
                                .smoothScrollTo(0, BookDoctorAppointmentActivity.this.layoutBinding.getBookAppointmentNowButton().getBottom());
                    }
                }, 1000L);
            }
        }

        @Override
        public void onPeriodSlotSelected(int position, int period) {
            // Same pattern as the variation grids, but for the morning, afternoon and evening
            // grids built in showMorningSlotsAt, showAfternoonSlotsAt and showEveningSlotsAt. All
            // three get the shared period and position.
            if (BookDoctorAppointmentActivity.this.bookingPresenter.getMorningSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getMorningSlots().isEmpty() && BookDoctorAppointmentActivity.this.morningSlotAdapter != null) {
                BookDoctorAppointmentActivity.this.morningSlotAdapter.setSelectedPeriod(period);
                BookDoctorAppointmentActivity.this.morningSlotAdapter.setSelectedPosition(position);
                BookDoctorAppointmentActivity.this.morningSlotAdapter.notifyDataSetChanged();
            }

            if (BookDoctorAppointmentActivity.this.bookingPresenter.getAfternoonSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getAfternoonSlots().isEmpty() && BookDoctorAppointmentActivity.this.afternoonSlotAdapter != null) {
                BookDoctorAppointmentActivity.this.afternoonSlotAdapter.setSelectedPeriod(period);
                BookDoctorAppointmentActivity.this.afternoonSlotAdapter.setSelectedPosition(position);
                BookDoctorAppointmentActivity.this.afternoonSlotAdapter.notifyDataSetChanged();
            }

            if (BookDoctorAppointmentActivity.this.bookingPresenter.getEveningSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getEveningSlots().isEmpty() && BookDoctorAppointmentActivity.this.eveningSlotAdapter != null) {
                BookDoctorAppointmentActivity.this.eveningSlotAdapter.setSelectedPeriod(period);
                BookDoctorAppointmentActivity.this.eveningSlotAdapter.setSelectedPosition(position);
                BookDoctorAppointmentActivity.this.eveningSlotAdapter.notifyDataSetChanged();
            }

            // Period 1, 2 or 3 reads from the morning, afternoon or evening list. For example,
            // period 3 and position 0 store getEveningSlots().get(0). A missing list or adapter
            // leaves the presenter's slot as it was.
            if (period == 1) {
                if (BookDoctorAppointmentActivity.this.bookingPresenter.getMorningSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getMorningSlots().isEmpty() && BookDoctorAppointmentActivity.this.morningSlotAdapter != null) {
                    BookDoctorAppointmentActivity.this.bookingPresenter.setSlot(BookDoctorAppointmentActivity.this.bookingPresenter.getMorningSlots().get(position).getSlot());
                    BookDoctorAppointmentActivity.this.bookingPresenter.setDoctorHospitalId(BookDoctorAppointmentActivity.this.bookingPresenter.getMorningSlots().get(position).getDoctorHospitalId());
                }
            } else if (period == 2) {
                if (BookDoctorAppointmentActivity.this.bookingPresenter.getAfternoonSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getAfternoonSlots().isEmpty() && BookDoctorAppointmentActivity.this.afternoonSlotAdapter != null) {
                    BookDoctorAppointmentActivity.this.bookingPresenter.setSlot(BookDoctorAppointmentActivity.this.bookingPresenter.getAfternoonSlots().get(position).getSlot());
                    BookDoctorAppointmentActivity.this.bookingPresenter.setDoctorHospitalId(BookDoctorAppointmentActivity.this.bookingPresenter.getAfternoonSlots().get(position).getDoctorHospitalId());
                }
            } else if (period == 3 && BookDoctorAppointmentActivity.this.bookingPresenter.getEveningSlots() != null && !BookDoctorAppointmentActivity.this.bookingPresenter.getEveningSlots().isEmpty() && BookDoctorAppointmentActivity.this.eveningSlotAdapter != null) {
                BookDoctorAppointmentActivity.this.bookingPresenter.setSlot(BookDoctorAppointmentActivity.this.bookingPresenter.getEveningSlots().get(position).getSlot());
                BookDoctorAppointmentActivity.this.bookingPresenter.setDoctorHospitalId(BookDoctorAppointmentActivity.this.bookingPresenter.getEveningSlots().get(position).getDoctorHospitalId());
            }

            // This analytics block is the same as the one in onVariationSlotSelected, including
            // the empty-string fallback for the city.
            Bundle bundle = new Bundle();
            bundle.putString("speciality_name", BookDoctorAppointmentActivity.this.bookingPresenter.getDoctorInfo().getSpeciality());
            if (FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this) != null && !FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this).isEmpty()) {
                bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(BookDoctorAppointmentActivity.this));
            } else {
                bundle.putString("patient_city", "");
            }

            if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType() != null) {
                if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType().equals("1")) {
                    AppUtils.getInstance().sendEvent(BookDoctorAppointmentActivity.this, "dr_book_appt_user_selected_time_slot", bundle, 2);
                } else if (BookDoctorAppointmentActivity.this.bookingPresenter.getHospitalType().equals("2")) {
                    AppUtils.getInstance().sendEvent(BookDoctorAppointmentActivity.this, "dr_book_oc_selected_time", bundle, 2);
                }
            }

            // Unlike onVariationSlotSelected, this path always focuses the phone field and scrolls, whatever
            // the screen name. It scrolls to the bottom of the phone label rather than the book
            // button.
            BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText().setFocusable(true);
            BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText().requestFocus();
            BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText().setFocusableInTouchMode(true);
            ((InputMethodManager) BookDoctorAppointmentActivity.this.getSystemService("input_method")).showSoftInput(BookDoctorAppointmentActivity.this.layoutBinding.getPhoneNumberEditText(), InputMethodManager.SHOW_FORCED);
            BookDoctorAppointmentActivity.this.layoutBinding.getParentScrollViewLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BookDoctorAppointmentActivity.this.layoutBinding.getParentScrollViewLayout()
                            .smoothScrollTo(0, BookDoctorAppointmentActivity.this.layoutBinding.getEnterNameTextView().getBottom());
                }
            }, 1000L);
        }
    };

    /**
     * Used for logged-in users. Turning off focus and clickability and setting the input type to
     * TYPE_NULL stops the name from being edited or raising a keyboard.
     */
    private void lockNameInput() {
        this.layoutBinding.getUserNameEditText().setFocusable(false);
        this.layoutBinding.getUserNameEditText().setClickable(false);
        this.layoutBinding.getUserNameEditText().setInputType(InputType.TYPE_NULL);
    }

    /**
     * The same lock for the phone field. applyLoggedInState also disables the country picker, so
     * the whole number is fixed once the user is logged in.
     */
    private void lockPhoneInput() {
        this.layoutBinding.getPhoneNumberEditText().setFocusable(false);
        this.layoutBinding.getPhoneNumberEditText().setClickable(false);
        this.layoutBinding.getPhoneNumberEditText().setInputType(InputType.TYPE_NULL);
    }

    /**
     * Runs at the end of onCreate, after either setup has built layoutBinding. When a logged-in
     * phone exists, setFullNumber lets the picker find the country, and the length of the code
     * with its plus sign sets where to cut. For example, with "+92" as the code, the length is 3,
     * parseInt("+92") gives 92 for the picker, and the phone field gets everything after the first
     * three characters. With no phone stored, the picker defaults to code 92.
     */
    private void prefillPhoneNumber() {
        if (!AppUtils.getInstance().getLoggedInPhone(this).isEmpty()) {
            this.layoutBinding.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getLoggedInPhone(this));
            String selectedCountryCode = String.valueOf(this.layoutBinding.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
            this.layoutBinding.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(this.layoutBinding.getCountryCodePicker().getSelectedCountryCodeWithPlus()));
            this.layoutBinding.getPhoneNumberEditText().setText(AppUtils.getInstance().getLoggedInPhone(this).substring(Integer.parseInt(selectedCountryCode)));
        } else {
            this.layoutBinding.getCountryCodePicker().setCountryForPhoneCode(92);
        }
    }

    /**
     * Order matters here. The bindings and the presenter must exist before listeners and logged-in
     * state are applied. loadIntentData must run before anything reads getDoctorInfo() or
     * getHospitalType(), which includes the profile, slot and review fetches below.
     */
    private void initViewsV2() {
        if (AppUtils.getInstance().isEnglishLanguage(this)) {
            this.setContentView(R.layout.activity_book_doctor_appointment);
        } else {
            this.setContentView(R.layout.activity_book_doctor_appointment);
        }

        this.doctorHeaderBinding = new PatientViewHolder(this);
        this.layoutBinding = new BookAppointmentScreen(this);
        this.bookingPresenter = new AppointmentBookingPresenter(this, this);
        this.setListeners();
        this.applyLoggedInState();
        this.initPhoneCode();
        this.showCallButton();
        this.isUrduMode = false;
        this.applyLanguage(SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, Constants.IS_URDU_MODE, false));
        this.bookingPresenter.loadIntentData();
        this.setupCityLayout();
        if (AppUtils.getInstance().isEnglishLanguage(this)) {
            this.bookingPresenter.fetchDoctorProfile(this.bookingPresenter.getDoctorInfo().getDlID());
        } else {
            this.bookingPresenter.fetchSlotsForDoctor();
        }

        if (this.bookingPresenter.getHospitalType() != null && !this.bookingPresenter.getHospitalType().isEmpty()) {
            this.bookingPresenter.fetchReviews(this.bookingPresenter.getHospitalType());
        }

        this.setPatientName();
    }

    /**
     * Setup for screens "v1" and "v3". It uses the secondary country picker and its code text.
     * loadIntentData runs before the variation-slot fetch because that fetch reads getHospitalId.
     */
    private void initViewsV1() {
        this.layoutBinding = new BookAppointmentScreen(this);
        this.bookingPresenter = new AppointmentBookingPresenter(this, this);
        this.layoutBinding.getHeadingTextView().setText(this.getString(R.string.book_appointment));
        this.bookingPresenter.loadIntentData();
        this.initSecondaryPhoneCode();
        this.applyTypeface();
        this.setSecondaryListeners();
        this.applyLoggedInState();
        this.bookingPresenter.fetchVariationSlots(this.bookingPresenter.getHospitalId(), false, false);
    }

    /**
     * Type "1" shows the clinic info and the secondary scroll view, and type "2" shows the video
     * info and hides that scroll view. A null or other type leaves every label and view as it is.
     * Exceptions from the secondary scroll view are caught and ignored.
     */
    private void updateBookingLabels() {
        if (this.bookingPresenter.getHospitalType() != null) {
            if (this.bookingPresenter.getHospitalType().equals("1")) {
                this.layoutBinding.getHeadingTextView().setText("Book Appointment");
                this.layoutBinding.getButtonText().setText("Book Appointment");
                this.layoutBinding.getClinicInfoLayout().setVisibility(View.VISIBLE);
                this.layoutBinding.getVideoInfoLayout().setVisibility(View.GONE);
                try {
                    this.layoutBinding.getSecondaryScrollView().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            } else if (this.bookingPresenter.getHospitalType().equals("2")) {
                this.layoutBinding.getHeadingTextView().setText("Book Consultation");
                this.layoutBinding.getButtonText().setText("Book Consultation");
                this.layoutBinding.getClinicInfoLayout().setVisibility(View.GONE);
                this.layoutBinding.getVideoInfoLayout().setVisibility(View.VISIBLE);
                try {
                    this.layoutBinding.getSecondaryScrollView().setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * A logged-in user's stored name fills the field, otherwise only a hint is shown. It runs last
     * in initViewsV2, after the presenter has loaded its intent data.
     */
    private void setPatientName() {
        if (this.bookingPresenter.ensureUserLoggedIn()) {
            this.layoutBinding.getUserNameEditText().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this.bookingPresenter.getContext()));
        } else {
            this.layoutBinding.getUserNameEditText().setHint("Enter Patient Name");
        }

        this.onCityRefresh();
    }

    /**
     * Nothing is shown once the activity is finishing. The dialog can be cancelled, and its only
     * button opens UserPanelActivity to view the appointment.
     */
    private void showMessageDialog(String message) {
        if (!this.isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(message);
            builder.setPositiveButton(R.string.view_appointmnet, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.getInstance().startActivityOf(BookDoctorAppointmentActivity.this, UserPanelActivity.class);
                }
            });
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setCancelable(true);
            builder.show();
        }
    }

    /**
     * The "Myself" entry from buildFnfMember is passed along with the activity as the listener. A
     * chosen member comes back through onFnfMemberSelected.
     */
    private void showFnfDialog() {
        FnfMembersSheet bottomSheet = new FnfMembersSheet(this, this, this.buildFnfMember(), this.getPatientName());
        bottomSheet.show(this.getSupportFragmentManager(), bottomSheet.getTag());
    }

    /**
     * The stored city is compared with a string resource to pick one of two city handlers. A null
     * city calls neither handler.
     */
    private void setupCityLayout() {
        String userSelectedCity = FileHelper.getInstance().getUserSelectedCity(this);
        if (userSelectedCity != null) {
            if (userSelectedCity.equals(this.getString(R.string.lahore))) {
                this.onLahoreSelected();
            } else {
                this.onOtherCitySelected();
            }
        }
    }

    /**
     * Copies the tapped hospital's id, doctor-hospital id and type into the presenter before
     * updateHospitalInfo runs, because updateHospitalInfo calls updateBookingLabels, which reads
     * the presenter's type. It ends by fetching slots for the newly chosen hospital.
     */
    private void selectHospital(Hospital hospital) {
        AppUtils.getInstance().sendEvent(this, "selected_hospital_on_booking_screen", null, 2);
        this.bookingPresenter.setHospital(hospital);
        this.bookingPresenter.setHospitalId(hospital.getHospitalID());
        this.bookingPresenter.setDoctorHospitalId(hospital.getDoctorHospitalID());
        this.bookingPresenter.setHospitalType(hospital.getHospitalType());
        this.hospitalCardAdapter.setSelectedHospitalId(hospital.getHospitalID());
        this.hospitalCardAdapter.notifyDataSetChanged();
        this.updateHospitalInfo(hospital);
        this.bookingPresenter.fetchSlotsForDoctor();
    }

    /**
     * Books an in-clinic appointment using the main name field. Only a corporate user ("1") whose
     * limit is exceeded ("1") gets a confirmation dialog, and only its agree button books, with
     * the flag "1". Every other case, including null corporate data or null flags, books at once
     * with "0". phoneNumber must already be built.
     */
    private void bookAppointmentCorporate() {
        UserData userData = FileHelper.getInstance().getCorporateData(this, UserData.class);
        if (userData != null) {
            if (userData.getIsCorporateUser() != null) {
                if (userData.getIsCorporateUser().equals("1")) {
                    if (userData.getIsMaxLimitExceeded() != null) {
                        if (userData.getIsMaxLimitExceeded().equals("1")) {
                            AppUtils.getInstance().showDialogWithNegative(this, "Note!", "If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", "I agree - Book", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Inside the dialog callback the fields are read at the moment
                                    // of the tap, so any edit made while the dialog was open is
                                    // included.
                                    BookDoctorAppointmentActivity.this.bookingPresenter.bookAppointment(BookDoctorAppointmentActivity.this.bookingPresenter.getDate(), BookDoctorAppointmentActivity.this.layoutBinding.getUserNameEditText().getText().toString(), BookDoctorAppointmentActivity.this.phoneNumber, BookDoctorAppointmentActivity.this.bookingPresenter.getSlot(), "1", BookDoctorAppointmentActivity.this.getAppliedPromoCode());
                                }
                            });
                        } else {
                            this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
                        }
                    } else {
                        this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
                    }
                } else {
                    this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
                }
            } else {
                this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
            }
        } else {
            this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
        }
    }

    /**
     * Same decision tree as bookAppointmentCorporate, but the patient name comes from the
     * name-number field that screens "v1" and "v3" use.
     */
    private void bookAppointmentCorporatePhone() {
        UserData userData = FileHelper.getInstance().getCorporateData(this, UserData.class);
        if (userData != null) {
            if (userData.getIsCorporateUser() != null) {
                if (userData.getIsCorporateUser().equals("1")) {
                    if (userData.getIsMaxLimitExceeded() != null) {
                        if (userData.getIsMaxLimitExceeded().equals("1")) {
                            AppUtils.getInstance().showDialogWithNegative(this, "Note!", "If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", "I agree - Book", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    BookDoctorAppointmentActivity.this.bookingPresenter.bookAppointment(BookDoctorAppointmentActivity.this.bookingPresenter.getDate(), BookDoctorAppointmentActivity.this.layoutBinding.getNameNumberField().getText().toString(), BookDoctorAppointmentActivity.this.phoneNumber, BookDoctorAppointmentActivity.this.bookingPresenter.getSlot(), "1", BookDoctorAppointmentActivity.this.getAppliedPromoCode());
                                }
                            });
                        } else {
                            this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
                        }
                    } else {
                        this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
                    }
                } else {
                    this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
                }
            } else {
                this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
            }
        } else {
            this.bookingPresenter.bookAppointment(this.bookingPresenter.getDate(), this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getSlot(), "0", this.getAppliedPromoCode());
        }
    }

    /**
     * The video-consultation version of the same tree. The argument order differs from
     * bookAppointment: name, phone, date, flag, promo code, with no slot argument.
     */
    private void bookConsultationCorporate() {
        UserData userData = FileHelper.getInstance().getCorporateData(this, UserData.class);
        if (userData != null) {
            if (userData.getIsCorporateUser() != null) {
                if (userData.getIsCorporateUser().equals("1")) {
                    if (userData.getIsMaxLimitExceeded() != null) {
                        if (userData.getIsMaxLimitExceeded().equals("1")) {
                            AppUtils.getInstance().showDialogWithNegative(this, "Note!", "If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", "I agree - Book", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    BookDoctorAppointmentActivity.this.bookingPresenter.bookVideoConsultation(BookDoctorAppointmentActivity.this.layoutBinding.getUserNameEditText().getText().toString(), BookDoctorAppointmentActivity.this.phoneNumber, BookDoctorAppointmentActivity.this.bookingPresenter.getDate(), "1", BookDoctorAppointmentActivity.this.getAppliedPromoCode());
                                }
                            });
                        } else {
                            this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
                        }
                    } else {
                        this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
                    }
                } else {
                    this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
                }
            } else {
                this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
            }
        } else {
            this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getUserNameEditText().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
        }
    }

    /**
     * Video consultation for screens "v1" and "v3", taking the name from the name-number field.
     * Otherwise it matches bookConsultationCorporate case for case.
     */
    private void bookConsultationCorporatePhone() {
        UserData userData = FileHelper.getInstance().getCorporateData(this, UserData.class);
        if (userData != null) {
            if (userData.getIsCorporateUser() != null) {
                if (userData.getIsCorporateUser().equals("1")) {
                    if (userData.getIsMaxLimitExceeded() != null) {
                        if (userData.getIsMaxLimitExceeded().equals("1")) {
                            AppUtils.getInstance().showDialogWithNegative(this, "Note!", "If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", "I agree - Book", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    BookDoctorAppointmentActivity.this.bookingPresenter.bookVideoConsultation(BookDoctorAppointmentActivity.this.layoutBinding.getNameNumberField().getText().toString(), BookDoctorAppointmentActivity.this.phoneNumber, BookDoctorAppointmentActivity.this.bookingPresenter.getDate(), "1", BookDoctorAppointmentActivity.this.getAppliedPromoCode());
                                }
                            });
                        } else {
                            this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
                        }
                    } else {
                        this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
                    }
                } else {
                    this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
                }
            } else {
                this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
            }
        } else {
            this.bookingPresenter.bookVideoConsultation(this.layoutBinding.getNameNumberField().getText().toString(), this.phoneNumber, this.bookingPresenter.getDate(), "0", this.getAppliedPromoCode());
        }
    }

    /**
     * The friends-and-family sheet opens only for a logged-in user. Otherwise the tap does
     * nothing.
     */
    private void onFnfPatientSelected() {
        if (AppUtils.getInstance().isUserLoggedIn(this)) {
            this.showFnfDialog();
        }
    }

    /**
     * Joins the code field and the phone field. For example, "+92" and "0312345678" give
     * "+920312345678", and the zero at index 3 is then removed to give "+92312345678". A number
     * with a different code, such as "+44…", keeps its zero.
     */
    private void buildPhoneNumber() {
        this.phoneBuilder = new StringBuilder();
        this.phoneBuilder.append(this.layoutBinding.getCountryCodeField().getText().toString()).append(this.layoutBinding.getPhoneNumberEditText().getText().toString());
        this.phoneNumber = this.phoneBuilder.toString();
        // drop a leading 0 typed right after the +92 prefix
        if (this.phoneNumber.startsWith("+92")) {
            // The length check guards charAt(3) when the phone field is empty and the text is only
            // "+92".
            if (this.phoneNumber.length() > 3) {
                if (String.valueOf(this.phoneNumber.charAt(3)).equals("0")) {
                    this.phoneNumber = this.phoneBuilder.deleteCharAt(3).toString();
                } else {
                    this.phoneNumber = this.phoneBuilder.toString();
                }
            } else {
                this.phoneNumber = this.phoneBuilder.toString();
            }
        } else {
            this.phoneNumber = this.phoneBuilder.toString();
        }
    }

    /**
     * Builds the "Myself" entry for the sheet from the logged-in user's stored name, id and phone.
     * ensureCountryCode runs first so country_code is not empty. Both phone fields receive the
     * same stripped number.
     */
    private FnfMember buildFnfMember() {
        this.ensureCountryCode();
        FnfMember member = new FnfMember();
        member.name = FileHelper.getInstance().getCurrentLoggedInUserName(this.getApplicationContext());
        member.phone = this.getPhoneWithoutCode();
        member.phone_without_country_code = this.getPhoneWithoutCode();
        member.country_code = this.bookingPresenter.countryCode;
        member.relation_type = "Myself";
        member.relation_user_id = FileHelper.getInstance().getCurrentLoggedInUserId(this);
        return member;
    }

    private String getPatientName() {
        return this.layoutBinding.getPhoneNumberEditText().getText().toString();
    }

    /**
     * Cuts the stored logged-in phone at the length of the picker's current code with its plus
     * sign. For example, with "+92" selected, the first three characters are dropped.
     */
    private String getPhoneWithoutCode() {
        String codeLength = String.valueOf(this.layoutBinding.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
        return AppUtils.getInstance().getLoggedInPhone(this.getApplicationContext()).substring(Integer.parseInt(codeLength));
    }

    /**
     * Each call rebuilds phoneNumber, so any caller gets a fresh value as a side effect. The phone
     * field is registered with the picker before the full number is set, and the picker then
     * decides validity. A failure shows a snackbar and returns false.
     */
    private boolean validatePhone() {
        this.buildPhoneNumber();
        this.layoutBinding.getCountryCodePicker().registerCarrierNumberEditText(this.layoutBinding.getPhoneNumberEditText());
        this.layoutBinding.getCountryCodePicker().setFullNumber(this.phoneNumber);
        if (this.layoutBinding.getCountryCodePicker().isValidFullNumber()) {
            return true;
        }
        AppUtils.getInstance().showSnackbar(this.layoutBinding.getParentLayout(), this.getResources().getString(R.string.invalid_phone_number));
        return false;
    }

    /**
     * A new sheet is made with the presenter's wallet terms each time, under a fixed fragment tag.
     */
    private void showTermsSheet() {
        this.luckyDrawSheet = new LuckyDrawWinnerHeaderSheet(this.bookingPresenter.getWalletTerms());
        this.luckyDrawSheet.show(this.getSupportFragmentManager(), "luckyDrawWinnerBottomSheet");
    }

    /**
     * Reuses the current intent so the same extras reach the new instance. finish is called before
     * the new start.
     */
    private void restartActivity() {
        Intent intent = this.getIntent();
        this.finish();
        this.startActivity(intent);
    }

    private void saveUrduPreference(boolean isUrdu) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, Constants.IS_URDU_MODE, isUrdu);
    }

    /**
     * Maps the type to a label: "1" gives appointment, "2" gives online_consultation, "3" gives
     * both. Any other value leaves "available_clinics" unset.
     */
    private void putAvailableClinics(String type, Bundle analyticsBundle) {
        if (type.equals("1")) {
            analyticsBundle.putString("available_clinics", "appointment");
        } else if (type.equals("2")) {
            analyticsBundle.putString("available_clinics", "online_consultation");
        } else if (type.equals("3")) {
            analyticsBundle.putString("available_clinics", "both");
        }
    }

    /**
     * Fills the bundle that showBookingDetails sends with its screen-open event. The hospital type
     * and id are only added when they are not null. The speciality comes from the passed hospital,
     * not from the doctor. "1".equals makes a null type count as online_consultation for
     * page_type.
     */
    private void putAnalyticsBundle(Bundle analyticsBundle, Hospital selectedHospital) {
        if (this.bookingPresenter.getHospitalType() != null) {
            analyticsBundle.putString("hospital_type", this.bookingPresenter.getHospitalType());
            this.putAvailableClinics(this.bookingPresenter.getHospitalType(), analyticsBundle);
        }

        if (this.bookingPresenter.getHospitalId() != null) {
            analyticsBundle.putString("hospital_id", this.bookingPresenter.getHospitalId());
        }

        analyticsBundle.putString("dr_name", this.bookingPresenter.getDoctorInfo().getDocName());
        analyticsBundle.putString("doctor_id", this.bookingPresenter.getDoctorInfo().getDlID());
        if (this.bookingPresenter.getDoctorInfo().getOnPanel() != null) {
            analyticsBundle.putString("on_panel", this.bookingPresenter.getDoctorInfo().getOnPanel());
        } else {
            analyticsBundle.putString("on_panel", "");
        }

        analyticsBundle.putString("speciality_name", selectedHospital.getSpeciality_name());
        analyticsBundle.putString("speciality_id", selectedHospital.getSpeciality_id());
        if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            analyticsBundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            analyticsBundle.putString("patient_city", "");
        }

        if ("1".equals(this.bookingPresenter.getHospitalType())) {
            analyticsBundle.putString("page_type", "call_center");
        } else {
            analyticsBundle.putString("page_type", "online_consultation");
        }
    }

    /**
     * Seeds the visible code text from the main picker. After that, the picker's change listener
     * keeps it up to date.
     */
    private void initPhoneCode() {
        this.layoutBinding.getCountryCodeField().setText(this.layoutBinding.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * The same seeding for the secondary picker used by screens "v1" and "v3".
     */
    private void initSecondaryPhoneCode() {
        this.layoutBinding.getAdditionalText().setText(this.layoutBinding.getSecondaryCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * Only fills the presenter's country code when it is empty, so a value that is already set is
     * kept even if the picker changes. countryCode must not be null, since isEmpty is called on
     * it.
     */
    private void ensureCountryCode() {
        if (this.bookingPresenter.countryCode.isEmpty()) {
            this.bookingPresenter.countryCode = this.layoutBinding.getCountryCodePicker().getSelectedCountryCodeWithPlus();
        }
    }

    /**
     * Also called from onActivityResult after login, so the header shows and the inputs lock as
     * soon as the user logs in. The logged-out branch hides the header but does not unlock the
     * inputs.
     */
    private void applyLoggedInState() {
        if (AppUtils.getInstance().isUserLoggedIn(this)) {
            this.doctorHeaderBinding.getLayout().setVisibility(View.VISIBLE);
            this.lockNameInput();
            this.lockPhoneInput();
            this.layoutBinding.getCountryCodePicker().setCcpClickable(false);
        } else {
            this.doctorHeaderBinding.getLayout().setVisibility(View.GONE);
        }
    }

    /**
     * A null hospital falls into the non-clinic branch and shows the phone icon and the video-call
     * address text. updateBookingLabels then sets the heading and button from the presenter's
     * type.
     */
    private void updateHospitalInfo(Hospital hospital) {
        if (hospital != null && hospital.getHospitalType().equals("1")) {
            AppUtils.getInstance().setBackgroundCompat(this, this.layoutBinding.getHospitalIconImageView(), R.drawable.location_icon_red_svg);
            this.layoutBinding.getHospitalAddressTextView().setText(hospital.getHospitalAddress());
            this.layoutBinding.getSecondaryScrollView().setVisibility(View.VISIBLE);
        } else {
            AppUtils.getInstance().setBackgroundCompat(this, this.layoutBinding.getHospitalIconImageView(), R.drawable.mobile_icon_black_svg);
            this.layoutBinding.getHospitalAddressTextView().setText("Use phone for video call/audio call");
            this.layoutBinding.getSecondaryScrollView().setVisibility(View.GONE);
        }

        this.updateBookingLabels();
    }

    /**
     * The activity is the click handler for every listed view, so their ids must be handled in
     * onClick. A country change updates the presenter's placeholder and the code text, which
     * buildPhoneNumber reads next.
     */
    private void setListeners() {
        this.doctorHeaderBinding.getLayout().setOnClickListener(this);
        this.layoutBinding.getAppointmentDateTextView().setOnClickListener(this);
        this.layoutBinding.getBackButton().setOnClickListener(this);
        this.layoutBinding.getTermsAndConditionButton().setOnClickListener(this);
        this.layoutBinding.getWhiteArrow().setOnClickListener(this);
        this.layoutBinding.getAgreeWithTermsTextView().setOnClickListener(this);
        this.layoutBinding.getUrduEnglishButton().setOnClickListener(this);
        this.layoutBinding.getSeeAllReviewsButton().setOnClickListener(this);
        this.layoutBinding.getShareButtonContainer().setOnClickListener(this);
        this.layoutBinding.getBookAppointmentNowButton().setOnClickListener(this);
        this.layoutBinding.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                BookDoctorAppointmentActivity.this.bookingPresenter.setPlaceholder(BookDoctorAppointmentActivity.this.layoutBinding.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                BookDoctorAppointmentActivity.this.layoutBinding.getCountryCodeField().setText(BookDoctorAppointmentActivity.this.layoutBinding.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });
    }

    /**
     * The setup for screens "v1" and "v3" only wires back, the secondary book button and the
     * secondary picker. Its code text is the additional-text view, not the main code field.
     */
    private void setSecondaryListeners() {
        this.layoutBinding.getBackButton().setOnClickListener(this);
        this.layoutBinding.getSecondaryBookButton().setOnClickListener(this);
        this.layoutBinding.getSecondaryCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                BookDoctorAppointmentActivity.this.bookingPresenter.setPlaceholder(BookDoctorAppointmentActivity.this.layoutBinding.getSecondaryCountryCodePicker().getSelectedCountryCodeWithPlus());
                BookDoctorAppointmentActivity.this.layoutBinding.getAdditionalText().setText(BookDoctorAppointmentActivity.this.layoutBinding.getSecondaryCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });
    }

    /**
     * Pushes discount and promo details to the superclass, and only in English mode. discount and
     * discountFee are rounded from floats, so "150.5" becomes 151. Program id "4" (online
     * consultation) and "10" (appointment) are the same ids passed as programId in
     * openPaymentMethods and showAddAppointmentResult.
     */
    private void logDiscount(Hospital hospital) {
        if (AppUtils.getInstance().isEnglishLanguage(this)) {
            try {
                int discount = Math.round(Float.parseFloat(hospital.getDiscount()));
                int discountFee = Math.round(Float.parseFloat(hospital.getDiscountFee()));
                // A parse failure on either amount is caught below, so no promo setup happens for
                // that hospital.
                if (hospital.getHospitalType().equals("2")) {
                    this.initPromoCode("4", "0", "", this.bookingPresenter.getHospitalDocFeeId(), "online_consultation");
                    this.updateWalletVisibility(discount, discountFee, "4", "1");
                } else if (hospital.getHospitalType().equals("1")) {
                    this.initPromoCode("10", "0", "", this.bookingPresenter.getHospitalDocFeeId(), "appointment");
                    // For appointments, online payment depends on the hospital's flag.
                    // Consultations pass "1" unconditionally.
                    this.updateWalletVisibility(discount, discountFee, "10", hospital.getIsOnlinePaymentEnabled());
                } else {
                    Log.e("BookingFlow", "Unknown Process");
                }
            } catch (Exception e) {
                Log.e("BookingFlow", e.toString());
            }
        }
    }

    /**
     * Stores the member in the presenter and copies it into the form. parseInt accepts a leading
     * plus, so "+92" sets the picker to 92 and the raw text goes into the code field.
     */
    private void fillFnfMember(FnfMember selectedMember) {
        this.bookingPresenter.fnfMember = selectedMember;
        this.doctorHeaderBinding.getNameText().setText(selectedMember.relation_type);
        this.layoutBinding.getUserNameEditText().setText(selectedMember.name);
        this.layoutBinding.getPhoneNumberEditText().setText(selectedMember.phone_without_country_code);
        this.layoutBinding.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(selectedMember.country_code));
        this.layoutBinding.getCountryCodeField().setText(selectedMember.country_code);
    }

    /**
     * Only screens other than "v1" and "v3" call this, from initViewsV2.
     */
    private void showCallButton() {
        this.layoutBinding.getShareButtonContainer().setVisibility(View.VISIBLE);
    }

    /**
     * The argument is the saved Urdu preference. When it is true, the button offers English and
     * the prompt is left-aligned (START). When it is false, the button offers the urdu_title
     * string and the escaped-Unicode prompt is aligned to END.
     */
    private void applyLanguage(boolean mode) {
        if (mode) {
            this.layoutBinding.getUrduEnglishButton().setText(this.getResources().getString(R.string.english_title));
            this.layoutBinding.getUrduEnglishTextView().setText("To view all the information in English");
            this.layoutBinding.getUrduEnglishTextView().setGravity(Gravity.START);
        } else {
            this.layoutBinding.getUrduEnglishButton().setText(this.getResources().getString(R.string.urdu_title));
            this.layoutBinding.getUrduEnglishTextView().setText("\u0633\u0627\u0631\u06cc \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0631\u062f\u0648 \u0645\u06cc\u06ba \u062f\u06cc\u06a9\u06be\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2:");
            this.layoutBinding.getUrduEnglishTextView().setGravity(Gravity.END);
        }
    }

    /**
     * Used only by the "v1"/"v3" setup. It loads the font from assets on each call and sets it on
     * the fees field.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans_Semibold.ttf");
        this.layoutBinding.getFeesField().setTypeface(typeface);
    }

    /**
     * Reads IS_URDU_MODE directly, not isUrduMode, because the field is reset on each start. In
     * the Urdu branch an unknown hospital type leaves the heading and button alone, while the four
     * labels and the review heading are still replaced. The English branch goes through
     * updateBookingLabels, then sets fixed English labels.
     */
    private void applyUrduLabels(DoctorInfo info) {
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, Constants.IS_URDU_MODE, false)) {
            if (this.bookingPresenter.getHospitalType() != null) {
                if (this.bookingPresenter.getHospitalType().equals("1")) {
                    this.layoutBinding.getHeadingTextView().setText("\u0628\u06a9 \u0627\u067e\u0627\u0626\u0646\u0679\u0645\u0646\u0679 ");
                    this.layoutBinding.getButtonText().setText("\u0628\u06a9 \u0627\u067e\u0627\u0626\u0646\u0679\u0645\u0646\u0679 ");
                    this.layoutBinding.getClinicInfoLayout().setVisibility(View.VISIBLE);
                    this.layoutBinding.getVideoInfoLayout().setVisibility(View.GONE);
                } else if (this.bookingPresenter.getHospitalType().equals("2")) {
                    this.layoutBinding.getHeadingTextView().setText("\u0648\u06cc\u0688\u06cc\u0648 \u06a9\u0627\u0644 \u06a9\u0631\u06cc\u06ba");
                    this.layoutBinding.getButtonText().setText("\u0648\u06cc\u0688\u06cc\u0648 \u06a9\u0627\u0644 \u06a9\u0631\u06cc\u06ba");
                    this.layoutBinding.getClinicInfoLayout().setVisibility(View.GONE);
                    this.layoutBinding.getVideoInfoLayout().setVisibility(View.VISIBLE);
                }
            }

            // These strings are escaped Unicode. The review heading below appends to the doctor
            // name, so info must not be null.
            this.layoutBinding.getSelectHospitalHeadingTextView().setText("\u0648\u06cc\u0688\u06cc\u0648 \u06a9\u0627\u0644 \u06a9\u06d2 \u0644\u0626\u06d2 \u062a\u0627\u0631\u06cc\u062e \u06a9\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u06cc\u06ba\u06d4");
            this.layoutBinding.getSelectAppointmentTimeTextView().setText("\u0648\u06cc\u0688\u06cc\u0648 \u06a9\u0627\u0644 \u06a9\u06d2 \u0644\u0626\u06d2 \u0648\u0642\u062a \u06a9\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u06cc\u06ba\u06d4");
            this.layoutBinding.getEnterPatientNameTextView().setText("\u0645\u0631\u06cc\u0636 \u06a9\u0627 \u0646\u0627\u0645 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba");
            this.layoutBinding.getEnterNameTextView().setText("\u0627\u067e\u0646\u0627 \u0641\u0648\u0646 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba");
            this.layoutBinding.getReviewsTextView().setText(info.getDocName()
                    + " \u06a9\u06d2 \u0628\u0627\u0631\u06d2 \u0645\u06cc\u06ba \u0645\u0631\u06cc\u0636\u0648\u06ba \u06a9\u06d2 \u0631\u06cc\u0648\u06cc\u0648\u0632 ");
        } else {
            this.updateBookingLabels();
            this.layoutBinding.getSelectHospitalHeadingTextView().setText("Select Date for Consultation");
            this.layoutBinding.getSelectAppointmentTimeTextView().setText("Select Time for Consultation");
            this.layoutBinding.getEnterPatientNameTextView().setText("Patient name");
            this.layoutBinding.getReviewsTextView().setText("Patient reviews about " + info.getDocName());
            this.layoutBinding.getEnterNameTextView().setText("Patient mobile no.");
        }
    }

    /**
     * The call-center benefits section is only ever made visible here, when the "callCenter"
     * preference is "1". hideBookingContent is what hides it.
     */
    @Override
    public void showBookingContent() {
        // Reverses hideBookingContent for the form and slot headings and replaces the full-screen
        // progress with content.
        this.hideTryAgainButton();
        this.layoutBinding.getParentScrollViewLayout().setVisibility(View.VISIBLE);
        this.layoutBinding.getSelectAppointmentTimeTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getDaysRecyclerView().setVisibility(View.VISIBLE);
        this.layoutBinding.getSelectAppointmentTimeTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getSunIcon().setVisibility(View.VISIBLE);
        this.layoutBinding.getBookingFormLayout().setVisibility(View.VISIBLE);
        this.layoutBinding.getMorningTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getAfternoonIcon().setVisibility(View.VISIBLE);
        this.layoutBinding.getAfternoonTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getEveningIcon().setVisibility(View.VISIBLE);
        this.layoutBinding.getEveningTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "callCenter", "").equals("1")) {
            this.layoutBinding.getCommunicationOfBenefitsLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    /**
     * Only index 0 is read, so the list must have at least one day.
     */
    @Override
    public void showFirstDayDate(List<Days> days) {
        this.layoutBinding.getTimingNoteText().setText(days.get(0).getFormattedDate());
    }

    /**
     * A remote picture is circle-cropped. Without one, the placeholder depends on gender: exactly
     * "male" gives the male placeholder, any other value gives the female one, and a null gender
     * gives the male one. An IllegalArgumentException from the remote load is caught and ignored.
     */
    @Override
    public void showBookingDoctor(DoctorInfo data) {
        if (data.getDocPic() != null && data.getDocPic().length() > 0) {
            try {
                ((com.bumptech.glide.RequestBuilder) Glide.with(this).load(data.getDocPic()).transform(new CircleCrop())).into(this.layoutBinding.getDoctorImageView());
            } catch (IllegalArgumentException e) {
            }
        } else if (data.getGender() != null) {
            if (data.getGender().equals("male")) {
                Glide.with(this).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(this.layoutBinding.getDoctorImageView());
            } else {
                Glide.with(this).load(R.drawable.f_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(this.layoutBinding.getDoctorImageView());
            }
        } else {
            Glide.with(this).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(this.layoutBinding.getDoctorImageView());
        }

        if (data.getDocName() != null) {
            this.layoutBinding.getFeesField().setText("With " + data.getDocName() + " - " + data.getSpeciality());
        } else {
            this.layoutBinding.getFeesField().setVisibility(View.GONE);
        }

        // getHospitalType must not be null here, because equals is called on it before the null
        // check below.
        if (this.bookingPresenter.getHospitalType().equals("1")) {
            this.layoutBinding.getSupplementaryText().setText("Book In - Clinic Appointment");
        } else if (this.bookingPresenter.getHospitalType().equals("2")) {
            this.layoutBinding.getSupplementaryText().setText("Book Video Consultation");
        } else {
            this.layoutBinding.getSupplementaryText().setText("Book Appointment");
        }

        // For types "1" and "2" this block overwrites the text set above and ends with "Fee: "
        // plus the string setAndGetText returns for the doctor fee. A type that is neither leaves
        // the "With name - speciality" line and the earlier subtitle in place.
        if (this.bookingPresenter.getHospitalType() != null) {
            String fee = AppUtils.getInstance().setAndGetText(this.layoutBinding.getFeesField(), this.bookingPresenter.getDocFee());
            if (this.bookingPresenter.getHospitalType().equals("2")) {
                this.layoutBinding.getAuxiliaryText().setVisibility(View.VISIBLE);
                this.layoutBinding.getExtraInfoText().setVisibility(View.VISIBLE);
                this.layoutBinding.getSupplementaryText().setText("Video Consultation ");
                this.layoutBinding.getFeesField().setText("Fee: " + fee);
                this.layoutBinding.getAuxiliaryText().setText("Select Clinic and time slot");
                this.layoutBinding.getExtraInfoText().setText("Just a two step process");
            } else if (this.bookingPresenter.getHospitalType().equals("1")) {
                this.layoutBinding.getAuxiliaryText().setVisibility(View.VISIBLE);
                this.layoutBinding.getExtraInfoText().setVisibility(View.VISIBLE);
                this.layoutBinding.getSupplementaryText().setText("Book In - Clinic Appointment");
                this.layoutBinding.getFeesField().setText("Fee: " + fee);
                this.layoutBinding.getAuxiliaryText().setText("Select Clinic and time slot");
                this.layoutBinding.getExtraInfoText().setText("Just a two step process");
            }
        } else {
            this.layoutBinding.getAuxiliaryText().setVisibility(View.VISIBLE);
            this.layoutBinding.getExtraInfoText().setVisibility(View.VISIBLE);
            this.layoutBinding.getSupplementaryText().setText("Book Appointment");
            this.layoutBinding.getFeesField().setText("With " + this.bookingPresenter.getDoctorInfo().getDocName() + " - " + this.bookingPresenter.getDoctorInfo().getSpeciality());
            this.layoutBinding.getAuxiliaryText().setText("Select Clinic and time slot");
            this.layoutBinding.getExtraInfoText().setText("Just a two step process");
        }
    }

    /**
     * Four columns, period 3. The adapter is kept in eveningSlotAdapter so onPeriodSlotSelected
     * can refresh it.
     */
    @Override
    public void showEveningSlotsAt(List<Evening> eveningSlots, int selectedPosition) {
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutBinding.getEveningTimingSlotsRecyclerView().setLayoutManager(manager);
        this.eveningSlotAdapter = new TimeSlotAdapter(3, this, eveningSlots, this.slotListener, 0, selectedPosition, 0);
        this.layoutBinding.getEveningTimingSlotsRecyclerView().setAdapter(this.eveningSlotAdapter);
    }

    /**
     * Delegates to applyUrduLabels, which decides between Urdu and English from the saved
     * preference.
     */
    @Override
    public void setScreenLabels(DoctorInfo info) {
        this.applyUrduLabels(info);
    }

    /**
     * The slot grids are made INVISIBLE rather than GONE, so they keep their space while the slot
     * loader and hidden retry views are swapped. hideSlotsLoading undoes this.
     */
    @Override
    public void hideSlots() {
        this.layoutBinding.getMorningTimingSlotsRecyclerView().setVisibility(View.INVISIBLE);
        this.layoutBinding.getAfternoonTimingSlotsRecyclerView().setVisibility(View.INVISIBLE);
        this.layoutBinding.getEveningTimingSlotsRecyclerView().setVisibility(View.INVISIBLE);
        this.hideTryAgainButton();
        this.layoutBinding.getRetryLayoutForHospital().setVisibility(View.GONE);
        this.layoutBinding.getSlotsLoadingLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list, its heading and the see-all button together. It hides the no-reviews view,
     * the loader and the translator strip.
     */
    @Override
    public void showReviewsList() {
        this.layoutBinding.getReviewsRecyclerView().setVisibility(View.VISIBLE);
        this.layoutBinding.getNoReviewsLayout().setVisibility(View.GONE);
        this.layoutBinding.getSeeAllReviewsButton().setVisibility(View.VISIBLE);
        this.layoutBinding.getReviewsTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getReviewsLoadingLayout().setVisibility(View.GONE);
        this.layoutBinding.getUrduEnglishTranslatorLayout().setVisibility(View.GONE);
    }

    /**
     * Builds the morning grid with period 1, four columns, and the preselected position.
     * slotListener.onPeriodSlotSelected later refreshes it through morningSlotAdapter.
     */
    @Override
    public void showMorningSlotsAt(List<Morning> morningSlots, int selectedPosition) {
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutBinding.getMorningTimingSlotsRecyclerView().setLayoutManager(manager);
        this.morningSlotAdapter = new TimeSlotAdapter(1, this, morningSlots, this.slotListener, 0, selectedPosition, null);
        this.layoutBinding.getMorningTimingSlotsRecyclerView().setAdapter(this.morningSlotAdapter);
    }

    /**
     * The list argument is not read. Every value comes from getAllHospitals at
     * getSelectedHospitalIndex, so that index must be valid. Type "2" labels the button as a
     * consultation, and any other type as an appointment.
     */
    @Override
    public void showSelectedHospitalInfo(List<Hospital> hospitals) {
        String fee = AppUtils.getInstance().setAndGetText(this.layoutBinding.getFeesField(), this.bookingPresenter.getAllHospitals().get(this.bookingPresenter.getSelectedHospitalIndex()).getDocFee());
        this.layoutBinding.getFeesField().setText("Fee: " + fee);
        this.layoutBinding.getSupplementaryText().setText(this.bookingPresenter.getAllHospitals().get(this.bookingPresenter.getSelectedHospitalIndex()).getHospitalName());
        if (this.bookingPresenter.getAllHospitals().get(this.bookingPresenter.getSelectedHospitalIndex()).getHospitalType().equals("2")) {
            this.layoutBinding.getLegacyButtonText().setText("Book Consultation");
        } else {
            this.layoutBinding.getLegacyButtonText().setText("Book Appointment");
        }
    }

    /**
     * Marks the hospital selected, repaints the radio list, and fetches its day slots with flag
     * true and an empty third argument.
     */
    @Override
    public void loadHospitalSlots(Hospital data) {
        data.setIsHospitalSelected("1");
        this.hospitalAdapter.notifyDataSetChanged();
        this.bookingPresenter.fetchDaySlots(data.getHospitalID(), true, "");
    }

    /**
     * Shown only when getShowWallet is exactly "1". In Urdu mode the escaped text surrounds the
     * raw wallet amount. In English the discount line uses setAndGetText, so a wallet amount of
     * "200" reads "If you choose to pay online, you can use Rs. 200 from your wallet."
     */
    @Override
    public void showWalletDiscount(Slots data) {
        if (data.getShowWallet().equals("1")) {
            this.layoutBinding.getWalletLayout().setVisibility(View.VISIBLE);
            if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, Constants.IS_URDU_MODE, false)) {
                this.layoutBinding.getRupeesField().setText(data.getWalletAmount()
                        + " \u0631\u0648\u067e\u06d2 \u06a9\u06cc \u0631\u0639\u0627\u06cc\u062a ");
                this.layoutBinding.getPayOnlineField().setText(" \u0627\u06af\u0631 \u0622\u067e \u0622\u0646 \u0644\u0627\u0626\u0646 \u0627\u062f\u0627\u0626\u06cc\u06af\u06cc \u06a9\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u062a\u06d2 \u06c1\u06cc\u06ba \u062a\u0648 \u0622\u067e \u0627\u067e\u0646\u06d2 \u0648\u0627\u0644\u0644\u062a \u0633\u06d2"
                        + data.getWalletAmount()
                        + " \u0631\u0648\u067e\u06d2 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4 ");
            } else {
                String amount = AppUtils.getInstance().setAndGetText(this.layoutBinding.getRupeesField(), data.getWalletAmount());
                this.layoutBinding.getRupeesField().setText(amount + " Discount");
                this.layoutBinding.getPayOnlineField().setText("If you choose to pay online, you can use Rs. " + data.getWalletAmount() + " from your wallet.");
            }
        } else {
            this.layoutBinding.getWalletLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showMorningSlots and showAfternoonSlots, this does not read its list. It always makes
     * the evening section visible.
     */
    @Override
    public void showEveningSlots(List<Evening> data) {
        this.layoutBinding.getEveningTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
        this.layoutBinding.getEveningTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getEveningIcon().setVisibility(View.VISIBLE);
    }

    /**
     * The afternoon variation grid is period 2 and is refreshed through afternoonAdapter by
     * slotListener.onVariationSlotSelected.
     */
    @Override
    public void showSecondSlots(SecondSlots data) {
        this.layoutBinding.getSecondSlotsRecyclerView().setVisibility(View.VISIBLE);
        this.layoutBinding.getSecondSlotsDateTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getSecondSlotsCountTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getSecondSlotsDateTextView().setText(data.getDate());
        // The count label is built from the list size, e.g. 5 slots gives "5 Slots Available".
        this.secondSlotCount = data.getSlots().size();
        this.layoutBinding.getSecondSlotsCountTextView().setText(this.secondSlotCount + " Slots Available");
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutBinding.getSecondSlotsRecyclerView().setLayoutManager(manager);
        this.afternoonAdapter = new TimeSlotAdapter(2, this, this.slotListener, 100, 2, null, data.getSlots(), null);
        this.layoutBinding.getSecondSlotsRecyclerView().setAdapter(this.afternoonAdapter);
        this.layoutBinding.getSecondSlotsRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * Runs only while the activity is not finishing. logDiscount runs first so the promo and
     * wallet setup is in place before the fee text is written.
     */
    @Override
    public void showBookingDetails(DoctorInfo doctor, Hospital data) {
        if (!this.isFinishing()) {
            this.logDiscount(data);
            if (doctor != null) {
                if (doctor.getDocPic() != null && doctor.getDocPic().length() > 0) {
                    if (!this.isFinishing()) {
                        ((com.bumptech.glide.RequestBuilder) Glide.with(this).load(doctor.getDocPic()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.m_doctor_placeholder)).into(this.layoutBinding.getDoctorImageView());
                    }
                } else if (doctor.getGender() != null) {
                    if (doctor.getGender().equals("male")) {
                        Glide.with(this).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(this.layoutBinding.getDoctorImageView());
                    } else {
                        Glide.with(this).load(R.drawable.f_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(this.layoutBinding.getDoctorImageView());
                    }
                } else {
                    Glide.with(this).load(R.drawable.m_doctor_placeholder).apply(RequestOptions.circleCropTransform()).into(this.layoutBinding.getDoctorImageView());
                }

                if (doctor.getDocName() != null) {
                    this.layoutBinding.getDoctorNameField().setText(doctor.getDocName());
                }
            }

            if (data != null) {
                if (data.getHospitalName() != null) {
                    this.layoutBinding.getHospitalNameField().setText(data.getHospitalName());
                }

                if (data != null) {
                    // When the discount is not "0", the shown fee is the fee minus the rounded
                    // discount. For example, fee "1500" with discount "150.5" shows 1349.
                    // getDocFee must be an integer string for parseInt, and getDiscount must not
                    // be null.
                    if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, Constants.IS_URDU_MODE, false)) {
                        if (!data.getDiscount().equals("0")) {
                            this.discountAmount = Math.round(Float.parseFloat(data.getDiscount()));
                            this.layoutBinding.getFeesField().setText("\u0641\u06cc\u0633: " + (Integer.parseInt(data.getDocFee()) - this.discountAmount)
                                    + " \u0631\u0648\u067e\u06d2.");
                        } else {
                            this.layoutBinding.getFeesField().setText("\u0641\u06cc\u0633: " + data.getDocFee()
                                    + " \u0631\u0648\u067e\u06d2.");
                        }
                    } else if (!data.getDiscount().equals("0")) {
                        // The English branch does the same subtraction but formats it through
                        // setAndGetText and a "Fee: " prefix.
                        this.discountAmount = Math.round(Float.parseFloat(data.getDiscount()));
                        String fee = AppUtils.getInstance().setAndGetText(this.layoutBinding.getFeesField(), String.valueOf(Integer.parseInt(data.getDocFee()) - this.discountAmount));
                        this.layoutBinding.getFeesField().setText("Fee: " + fee);
                    } else {
                        String fee = AppUtils.getInstance().setAndGetText(this.layoutBinding.getFeesField(), data.getDocFee());
                        this.layoutBinding.getFeesField().setText("Fee: " + fee);
                    }
                }
            }

            // The analytics bundle is filled through putHospitalAnalytics, which calls
            // putAnalyticsBundle. Type "2" logs the consultation screen, and any other non-empty
            // type logs the appointment screen.
            if (data != null) {
                Bundle bundle = new Bundle();
                this.putHospitalAnalytics(bundle, data);
                if (this.bookingPresenter.getHospitalType() != null && !this.bookingPresenter.getHospitalType().isEmpty()) {
                    if (this.bookingPresenter.getHospitalType().equals("2")) {
                        AppUtils.getInstance().sendEvent(this, "opened_book_oc_screen", bundle, 2);
                    } else {
                        AppUtils.getInstance().sendEvent(this, "opened_book_appointment_screen", bundle, 2);
                    }
                }
            }
        }
    }

    /**
     * Screens "v1" and "v3" show the time-slot progress and the tertiary layout. Every other name,
     * including "v2", shows the try-again button and hides the progress bar. hideReviews uses the
     * same mapping.
     */
    @Override
    public void hideBookingDetails() {
        String screenName = AppUtils.getInstance().getScreenName();
        switch (screenName) {
            case "v1":
                this.layoutBinding.getProgressBarLayoutForTimeSlots().setVisibility(View.VISIBLE);
                this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
                this.layoutBinding.getTertiaryLayout().setVisibility(View.VISIBLE);
                break;
            case "v2":
                this.showTryAgainButton();
                this.hideProgressBar();
                break;
            case "v3":
                this.layoutBinding.getProgressBarLayoutForTimeSlots().setVisibility(View.VISIBLE);
                this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
                this.layoutBinding.getTertiaryLayout().setVisibility(View.VISIBLE);
                break;
            default:
                this.showTryAgainButton();
                this.hideProgressBar();
                break;
        }
    }

    /**
     * Marks the event bundle as an online consultation payment.
     */
    @Override
    public void putConsultationPaymentType(Bundle outState) {
        outState.putString("payment_for", "online_consultation");
    }

    /**
     * The grid starts with period 1, position 0 highlighted, but this only sets the adapter's
     * highlight. The presenter's slot and doctor-hospital id are only stored when slotListener
     * fires.
     */
    @Override
    public void showFirstSlots(FirstSlots data) {
        this.firstSlotCount = data.getSlots().size();
        this.layoutBinding.getFirstSlotsCountTextView().setText(this.firstSlotCount + " Slots Available");
        this.layoutBinding.getFirstSlotsDateTextView().setText(data.getDate());
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutBinding.getFirstSlotsRecyclerView().setLayoutManager(manager);
        this.morningAdapter = new TimeSlotAdapter(1, this, this.slotListener, 0, 1, data.getSlots(), null, null);
        this.layoutBinding.getFirstSlotsRecyclerView().setAdapter(this.morningAdapter);
        this.layoutBinding.getFirstSlotsRecyclerView().setNestedScrollingEnabled(false);
        this.morningAdapter.setSelectedPeriod(1);
        this.morningAdapter.setSelectedPosition(0);
        this.morningAdapter.notifyDataSetChanged();
    }

    /**
     * The evening variation grid is period 3 and is refreshed through eveningAdapter by
     * slotListener.onVariationSlotSelected.
     */
    @Override
    public void showThirdSlots(ThirdSlots data) {
        this.layoutBinding.getThirdSlotsRecyclerView().setVisibility(View.VISIBLE);
        this.layoutBinding.getThirdSlotsDateTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getThirdSlotsCountTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getThirdSlotsDateTextView().setText(data.getDate());
        this.thirdSlotCount = data.getSlots().size();
        this.layoutBinding.getThirdSlotsCountTextView().setText(this.thirdSlotCount + " Slots Available");
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutBinding.getThirdSlotsRecyclerView().setLayoutManager(manager);
        this.eveningAdapter = new TimeSlotAdapter(3, this, this.slotListener, 100, 3, null, null, data.getSlots());
        this.layoutBinding.getThirdSlotsRecyclerView().setAdapter(this.eveningAdapter);
        this.layoutBinding.getThirdSlotsRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * Hides the afternoon grid, its icon and its label together, so no heading is left without
     * slots.
     */
    @Override
    public void hideAfternoonSection() {
        this.layoutBinding.getAfternoonTimingSlotsRecyclerView().setVisibility(View.GONE);
        this.layoutBinding.getAfternoonIcon().setVisibility(View.GONE);
        this.layoutBinding.getAfternoonTextView().setVisibility(View.GONE);
    }

    /**
     * Swaps the book icon for a spinner while a booking request runs. hideBookingProgress swaps
     * them back.
     */
    @Override
    public void showBookingProgress() {
        this.layoutBinding.getBookAppointmentIcon().setVisibility(View.GONE);
        this.layoutBinding.getBookingProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingProgress() {
        this.layoutBinding.getBookAppointmentIcon().setVisibility(View.VISIBLE);
        this.layoutBinding.getBookingProgressBar().setVisibility(View.GONE);
    }

    /**
     * Hides every review view except the no-reviews layout.
     */
    @Override
    public void showNoReviews() {
        this.layoutBinding.getReviewsRecyclerView().setVisibility(View.GONE);
        this.layoutBinding.getNoReviewsLayout().setVisibility(View.VISIBLE);
        this.layoutBinding.getSeeAllReviewsButton().setVisibility(View.GONE);
        this.layoutBinding.getReviewsTextView().setVisibility(View.GONE);
        this.layoutBinding.getReviewsLoadingLayout().setVisibility(View.GONE);
        this.layoutBinding.getUrduEnglishTranslatorLayout().setVisibility(View.GONE);
    }

    /**
     * When online payment is "1", the payment-choice screen opens with the appointment id as the
     * order id and program id "10", the task is cleared and this activity finishes. A null or any
     * other value only shows the server message in the view-appointment dialog.
     */
    @Override
    public void showAddAppointmentResult(AddPatientAppointmentServerResponse data) {
        if (data.getData().getIsOnlinePaymentEnabled() != null) {
            if (data.getData().getIsOnlinePaymentEnabled().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString(this.getResources().getString(R.string.orderId), data.getData().getAppointmentId());
                bundle.putString(this.getResources().getString(R.string.programId), "10");
                AppUtils.getInstance().startActivityWithFlagsAndExtras(this, AllowOnlinePaymentOrNotActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                this.finish();
            } else {
                this.showMessageDialog(data.getMessage());
            }
        } else {
            this.showMessageDialog(data.getMessage());
        }
    }

    /**
     * Hides the slot loader and the time heading and shows the hospital retry layout in their
     * place.
     */
    @Override
    public void showHospitalRetry() {
        this.hideTryAgainButton();
        this.layoutBinding.getSlotsLoadingLayout().setVisibility(View.GONE);
        this.layoutBinding.getSelectAppointmentTimeTextView().setVisibility(View.GONE);
        this.layoutBinding.getRetryLayoutForHospital().setVisibility(View.VISIBLE);
    }

    /**
     * The counterpart of hideSlots. The grids come back and the loader becomes INVISIBLE rather
     * than GONE.
     */
    @Override
    public void hideSlotsLoading() {
        this.layoutBinding.getMorningTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
        this.layoutBinding.getAfternoonTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
        this.layoutBinding.getEveningTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
        this.hideTryAgainButton();
        this.layoutBinding.getSlotsLoadingLayout().setVisibility(View.INVISIBLE);
        this.layoutBinding.getSelectAppointmentTimeTextView().setVisibility(View.VISIBLE);
        this.layoutBinding.getRetryLayoutForHospital().setVisibility(View.GONE);
    }

    /**
     * Hides the evening grid, label and icon together.
     */
    @Override
    public void hideEveningSection() {
        this.layoutBinding.getEveningTimingSlotsRecyclerView().setVisibility(View.GONE);
        this.layoutBinding.getEveningTextView().setVisibility(View.GONE);
        this.layoutBinding.getEveningIcon().setVisibility(View.GONE);
    }

    /**
     * Replaces the full-screen progress with the no-slots text. The slot grids are not changed
     * here.
     */
    @Override
    public void showSlotsEmpty() {
        this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
        this.layoutBinding.getNoSlotsFoundTextView().setVisibility(View.VISIBLE);
    }

    /**
     * showFullScreenLoading and hideFullScreenLoading toggle the same two views in opposite
     * directions.
     */
    @Override
    public void hideFullScreenLoading() {
        this.layoutBinding.getParentScrollViewLayout().setVisibility(View.VISIBLE);
        this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void hideMorningSection() {
        this.layoutBinding.getSunIcon().setVisibility(View.GONE);
        this.layoutBinding.getMorningTextView().setVisibility(View.GONE);
        this.layoutBinding.getMorningTimingSlotsRecyclerView().setVisibility(View.GONE);
    }

    @Override
    public void showFullScreenLoading() {
        this.layoutBinding.getParentScrollViewLayout().setVisibility(View.GONE);
        this.layoutBinding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The appointment is stored under Appointment's canonical class name, so
     * PaymentThankYouActivity has to read it with that same key.
     */
    @Override
    public void openThankYouScreen(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityAndFinish(this, PaymentThankYouActivity.class, bundle);
    }

    /**
     * Removes at most one prefix, checking a leading "0" first. "0312345678" and "+92312345678"
     * both give "312345678", and "+44…" comes back unchanged. This is the form sent to login as
     * the verification number.
     */
    public String stripPhonePrefix(String phone) {
        if (phone.startsWith("0")) {
            return phone.substring(1);
        }
        return phone.startsWith("+92") ? phone.substring(3) : phone;
    }

    /**
     * Ignored once the activity is finishing, though showMessageDialog checks this again.
     */
    @Override
    public void showAppointmentMessage(String message) {
        if (!this.isFinishing()) {
            this.showMessageDialog(message);
        }
    }

    /**
     * Also hides the call-center benefits section, which only showBookingContent can show again.
     * The full-screen progress is made visible in its place.
     */
    @Override
    public void hideBookingContent() {
        this.hideTryAgainButton();
        this.layoutBinding.getCommunicationOfBenefitsLayout().setVisibility(View.GONE);
        this.layoutBinding.getParentScrollViewLayout().setVisibility(View.GONE);
        this.layoutBinding.getSelectAppointmentTimeTextView().setVisibility(View.GONE);
        this.layoutBinding.getSunIcon().setVisibility(View.GONE);
        this.layoutBinding.getMorningTextView().setVisibility(View.GONE);
        this.layoutBinding.getAfternoonIcon().setVisibility(View.GONE);
        this.layoutBinding.getBookingFormLayout().setVisibility(View.GONE);
        this.layoutBinding.getAfternoonTextView().setVisibility(View.GONE);
        this.layoutBinding.getEveningIcon().setVisibility(View.GONE);
        this.layoutBinding.getEveningTextView().setVisibility(View.GONE);
        this.layoutBinding.getSelectAppointmentTimeTextView().setVisibility(View.GONE);
        this.layoutBinding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the time-slot progress and summary and hides the full-screen progress.
     * showMainProgress does the reverse.
     */
    @Override
    public void showTimeSlotsProgress() {
        this.layoutBinding.getProgressBarLayoutForTimeSlots().setVisibility(View.VISIBLE);
        this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
        this.layoutBinding.getTertiaryLayout().setVisibility(View.VISIBLE);
        this.layoutBinding.getSummaryText().setVisibility(View.VISIBLE);
    }

    /**
     * A horizontal day strip. Taps go to dayListener, which stores the date and loads its slots.
     */
    @Override
    public void showAvailableHospitalDays(List<Days> days) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.layoutBinding.getDaysRecyclerView().setLayoutManager(manager);
        DayAndTimeAdapter adapter = new DayAndTimeAdapter(this, days, this.dayListener);
        this.layoutBinding.getDaysRecyclerView().setAdapter(adapter);
    }

    /**
     * Clears all three loaders and shows a short "Failed" toast. No retry view is shown.
     */
    @Override
    public void showLoadFailed() {
        this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
        this.layoutBinding.getProgressBarLayoutForTimeSlots().setVisibility(View.GONE);
        this.layoutBinding.getTertiaryLayout().setVisibility(View.GONE);
        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMainProgress() {
        this.layoutBinding.getProgressBarLayoutForTimeSlots().setVisibility(View.GONE);
        this.layoutBinding.getProgressBarLayout().setVisibility(View.VISIBLE);
        this.layoutBinding.getTertiaryLayout().setVisibility(View.GONE);
        this.layoutBinding.getSummaryText().setVisibility(View.GONE);
    }

    /**
     * The patient name comes from the name-number field for screens "v1" and "v3" and from the
     * main name field otherwise. The presenter's consultation model also gets the date and
     * phoneNumber, so phoneNumber must be built before this runs. Program id "4" and the online
     * consultation id go to the payment-method screen, the task is cleared, and this activity
     * finishes.
     */
    @Override
    public void openPaymentMethods(Appointment appointment) {
        Bundle bundle = new Bundle();
        String screenName = AppUtils.getInstance().getScreenName();
        switch (screenName) {
            case "v1":
                this.bookingPresenter.getVideoConsultation().setPatientName(this.layoutBinding.getNameNumberField().getText().toString());
                break;
            case "v2":
                this.bookingPresenter.getVideoConsultation().setPatientName(this.layoutBinding.getUserNameEditText().getText().toString());
                break;
            case "v3":
                this.bookingPresenter.getVideoConsultation().setPatientName(this.layoutBinding.getNameNumberField().getText().toString());
                break;
            default:
                this.bookingPresenter.getVideoConsultation().setPatientName(this.layoutBinding.getUserNameEditText().getText().toString());
                break;
        }

        this.bookingPresenter.getVideoConsultation().setDate(this.bookingPresenter.getDate());
        this.bookingPresenter.getVideoConsultation().setPhone(this.phoneNumber);
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), this.bookingPresenter.getDoctorInfo());
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), this.bookingPresenter.getVideoConsultation());
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString(this.getResources().getString(R.string.orderId), appointment.getOnlineConsultationId());
        bundle.putString(this.getResources().getString(R.string.programId), "4");
        AppUtils.getInstance().startActivityWithFlagsAndExtras(this, LabAndMedicinePaymentMethodsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
        this.finish();
    }

    /**
     * A null or empty list hides the morning grid, label and sun icon. Any slots make all three
     * visible.
     */
    @Override
    public void showMorningSlots(List<Morning> morningSlots) {
        if (morningSlots != null && !morningSlots.isEmpty()) {
            this.layoutBinding.getMorningTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
            this.layoutBinding.getMorningTextView().setVisibility(View.VISIBLE);
            this.layoutBinding.getSunIcon().setVisibility(View.VISIBLE);
        } else {
            this.layoutBinding.getMorningTimingSlotsRecyclerView().setVisibility(View.GONE);
            this.layoutBinding.getMorningTextView().setVisibility(View.GONE);
            this.layoutBinding.getSunIcon().setVisibility(View.GONE);
        }
    }

    /**
     * Request code 1 is the login started by the book button. Booking resumes only if a user id
     * now exists, and resultCode is not read. phoneNumber still holds the number built before
     * login, and the screen name picks the helper that reads the matching name field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && !FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            this.applyLoggedInState();
            // getHospitalType must not be null here. Types other than "1" and "2" only re-apply
            // the logged-in state.
            if (this.bookingPresenter.getHospitalType().equals("1")) {
                String screenName = AppUtils.getInstance().getScreenName();
                switch (screenName) {
                    case "v1":
                        this.bookAppointmentCorporatePhone();
                        break;
                    case "v2":
                        this.bookAppointmentCorporate();
                        break;
                    case "v3":
                        this.bookAppointmentCorporatePhone();
                        break;
                    default:
                        this.bookAppointmentCorporate();
                        break;
                }
            } else if (this.bookingPresenter.getHospitalType().equals("2")) {
                String screenName = AppUtils.getInstance().getScreenName();
                switch (screenName) {
                    case "v1":
                        this.bookConsultationCorporatePhone();
                        break;
                    case "v2":
                        this.bookConsultationCorporate();
                        break;
                    case "v3":
                        this.bookConsultationCorporatePhone();
                        break;
                    default:
                        this.bookConsultationCorporate();
                        break;
                }
            }
        }
    }

    /**
     * When the presenter says the screen was opened from a notification ("1"), the back press
     * opens the dashboard as a fresh task. Otherwise it hides the keyboard if a view has focus and
     * finishes. getOpenedViaNotification must not be null.
     */
    @Override
    public void onBackPressed() {
        if (this.bookingPresenter.getOpenedViaNotification().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.finish();
        } else {
            if (this.getCurrentFocus() != null) {
                ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The superclass handles its own clicks first, such as the promo views, before this switch
        // runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.agree_with_terms_textview:
                try {
                    AppUtils.getInstance().openCustomTab(this, this.getString(R.string.online_consultation_privacy_link));
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.appointment_date_text_view:
                // The picker starts on today, and the minimum date blocks earlier days. The picked
                // date arrives in onDateSet.
                this.layoutBinding.datePickerDialog = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                this.layoutBinding.datePickerDialog.show();
                this.layoutBinding.datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                break;
            case R.id.backBtn:
                this.onBackPressed();
                break;
            case R.id.book_appointment_now_button:
                // The keyboard is hidden and the number rebuilt before any validation, so the
                // checks below see the current fields.
                if (this.getCurrentFocus() != null) {
                    ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                }

                this.buildPhoneNumber();
                if (this.bookingPresenter.getHospitalType().equals("1")) {
                    if (AppUtils.getInstance().isValidName(this.layoutBinding.getUserNameEditText().getText().toString()) && this.validatePhone()) {
                        // Without a logged-in user id, nothing is booked here. The number goes to
                        // the login screen without its "0" or "+92" prefix, with request code 1.
                        // Booking continues in onActivityResult with the full number.
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("verificationPhoneNumber", this.stripPhonePrefix(this.phoneNumber));
                            bundle.putString("openedVia", "1");
                            bundle.putString("name", this.layoutBinding.getUserNameEditText().getText().toString());
                            AppUtils.getInstance().startActivityForResultFrom(this, LoginRevampedActivity.class, 1, bundle);
                        } else {
                            this.bookAppointmentCorporate();
                        }
                    }

                    // These error marks are set separately from the booking branch above, so an
                    // invalid name or number is flagged even when no booking call was made.
                    if (!AppUtils.getInstance().isValidName(this.layoutBinding.getUserNameEditText().getText().toString())) {
                        this.layoutBinding.getUserNameEditText().setError("Field is Empty");
                    }

                    if (!AppUtils.getInstance().isValidCnicLength(this.phoneNumber)) {
                        this.layoutBinding.getPhoneNumberEditText().setError("InValid Number");
                    }
                } else if (this.bookingPresenter.getHospitalType().equals("2")) {
                    // The same flow for video consultations. A logged-in user goes to
                    // bookConsultationCorporate instead of the appointment helper.
                    if (AppUtils.getInstance().isValidName(this.layoutBinding.getUserNameEditText().getText().toString()) && this.validatePhone()) {
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("verificationPhoneNumber", this.stripPhonePrefix(this.phoneNumber));
                            bundle.putString("openedVia", "1");
                            bundle.putString("name", this.layoutBinding.getUserNameEditText().getText().toString());
                            AppUtils.getInstance().startActivityForResultFrom(this, LoginRevampedActivity.class, 1, bundle);
                        } else {
                            this.bookConsultationCorporate();
                        }
                    }

                    if (!AppUtils.getInstance().isValidName(this.layoutBinding.getUserNameEditText().getText().toString())) {
                        this.layoutBinding.getUserNameEditText().setError("Field is Empty");
                    }

                    if (!this.validatePhone()) {
                        this.layoutBinding.getPhoneNumberEditText().setError("InValid Number");
                    }
                }
                break;
            // Reloads the doctor's slots after a failed load.
            case R.id.central_retry_button:
                this.bookingPresenter.fetchSlotsForDoctor();
                break;
            case R.id.layout_select_fnf_patient:
                this.onFnfPatientSelected();
                break;
            // The reviews screen gets a new DoctorInfo that carries only the doctor's DL id.
            case R.id.see_all_reviews_button: {
                Bundle bundle = new Bundle();
                DoctorInfo doctor = new DoctorInfo();
                doctor.setDlID(this.bookingPresenter.getDoctorInfo().getDlID());
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctor);
                AppUtils.getInstance().startActivityWithBundle(this, DoctorReviewsActivity.class, bundle);
                break;
            }
            // A null hospital type does nothing. Otherwise the matching event is logged and call
            // permission is requested, and a grant lands in onPermissionGranted.
            case R.id.share_button_container:
                if (this.bookingPresenter.getHospitalType() != null) {
                    if (this.bookingPresenter.getHospitalType().equals("1")) {
                        AppUtils.getInstance().sendEvent(this, "book_appt_top_bar_call_button", null, 1);
                    } else if (this.bookingPresenter.getHospitalType().equals("2")) {
                        AppUtils.getInstance().sendEvent(this, "book_oc_appt_top_bar_call_button", null, 1);
                    }
                    AppUtils.getInstance().requestPermissionForCall(this, this, this.layoutBinding.getParentLayout());
                }
                break;
            case R.id.terms_and_condition_button:
            case R.id.white_arrow:
                this.showTermsSheet();
                break;
            // Needs a network connection. It flips the saved Urdu preference (false becomes true
            // and true becomes false), then restarts so the new labels apply. Without a connection
            // it shows a toast and leaves the preference unchanged.
            case R.id.urdu_english_button:
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    this.layoutBinding.getUrduEnglishButton().setBackground(this.getResources().getDrawable(R.drawable.language_clicked));
                    this.layoutBinding.getUrduEnglishButton().setTextColor(this.getResources().getColor(R.color.white));
                    if (!SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, Constants.IS_URDU_MODE, false)) {
                        this.isUrduMode = true;
                    } else {
                        this.isUrduMode = false;
                    }

                    this.saveUrduPreference(this.isUrduMode);
                    this.restartActivity();
                    break;
                }
                Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
                break;
            // Logs the tap and opens the same wallet-terms sheet as the terms button.
            case R.id.view_details_button:
                AppUtils.getInstance().sendEvent(this, "patient_care_pkg_view_detail_btn_tap", null, 1);
                this.showTermsSheet();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen name decides the setup: "v1" and "v3" use initViewsV1, and anything else uses
        // initViewsV2. prefillPhoneNumber runs after both because it needs layoutBinding.
        super.onCreate(savedInstanceState);
        String screenName = AppUtils.getInstance().getScreenName();
        if (!screenName.equals("v1") && !screenName.equals("v3")) {
            this.initViewsV2();
        } else {
            this.initViewsV1();
        }

        this.prefillPhoneNumber();
    }

    /**
     * A denied call permission shows a long snackbar whose Settings action opens this app's system
     * settings.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Snackbar snackbar = Snackbar.make(this.layoutBinding.getParentLayout(), R.string.msg_on_call_permission_denied, Snackbar.LENGTH_LONG);
        snackbar.setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().openAppSettings(BookDoctorAppointmentActivity.this);
            }
        });
        snackbar.show();
    }

    /**
     * Once permission is granted, the help-line number from string resources is dialled.
     */
    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        AppUtils.getInstance().callNumber(this, this.getString(R.string.marham_help_line));
    }

    /**
     * Continues the request straight away, without showing any rationale first.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        token.continuePermissionRequest();
    }

    /**
     * Returns false so the touch is not consumed and the view's normal handling still runs after
     * the superclass sees it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        super.onTouch(view, event);
        return false;
    }

    /**
     * A vertical list that does not scroll on its own, so it moves with the parent scroll view.
     * The reviews and diagnosis score come from the presenter's data.
     */
    @Override
    public void showReviews(ReviewsData data) {
        this.layoutBinding.getReviewsRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.layoutBinding.getReviewsRecyclerView().setAdapter(new ReviewAdapter(this, data.getReviews(), 1, data.getDiagnosisScore()));
        this.layoutBinding.getReviewsRecyclerView().setNestedScrollingEnabled(false);
    }

    /**
     * The presenter's entry point into putAnalyticsBundle, which showBookingDetails also uses.
     */
    @Override
    public void putHospitalAnalytics(Bundle args, Hospital hospital) {
        this.putAnalyticsBundle(args, hospital);
    }

    /**
     * Runs the superclass handling, then shows a short "Session Expired" toast.
     */
    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same screen-name mapping as hideBookingDetails: "v1" and "v3" get the time-slot
     * loader, and every other name gets the try-again button.
     */
    @Override
    public void hideReviews() {
        String screenName = AppUtils.getInstance().getScreenName();
        switch (screenName) {
            case "v1":
                this.layoutBinding.getProgressBarLayoutForTimeSlots().setVisibility(View.VISIBLE);
                this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
                this.layoutBinding.getTertiaryLayout().setVisibility(View.VISIBLE);
                break;
            case "v2":
                this.showTryAgainButton();
                this.hideProgressBar();
                break;
            case "v3":
                this.layoutBinding.getProgressBarLayoutForTimeSlots().setVisibility(View.VISIBLE);
                this.layoutBinding.getProgressBarLayout().setVisibility(View.GONE);
                this.layoutBinding.getTertiaryLayout().setVisibility(View.VISIBLE);
                break;
            default:
                this.showTryAgainButton();
                this.hideProgressBar();
                break;
        }
    }

    /**
     * Builds the card list with the presenter's hospital id preselected and fills the address area
     * from the selected hospital. After 2000 ms it scrolls smoothly to getSelectedHospitalIndex,
     * read at that moment rather than when the list was built.
     */
    @Override
    public void showHospitalList(List<Hospital> hospitalList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.layoutBinding.getHospitalListRecyclerView().setLayoutManager(manager);
        this.hospitalCardAdapter = new BookApptHospitalAdapter(this, hospitalList, this.hospitalListener);
        this.hospitalCardAdapter.setSelectedHospitalId(this.bookingPresenter.getHospitalId());
        this.layoutBinding.getHospitalListRecyclerView().setAdapter(this.hospitalCardAdapter);
        this.updateHospitalInfo(this.bookingPresenter.getSelectedHospital());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BookDoctorAppointmentActivity.this.layoutBinding.getHospitalListRecyclerView().smoothScrollToPosition(BookDoctorAppointmentActivity.this.bookingPresenter.getSelectedHospitalIndex());
            }
        }, 2000L);
    }

    /**
     * Hides every review view, including the no-reviews layout, and leaves no placeholder.
     */
    @Override
    public void hideReviewsLoading() {
        this.layoutBinding.getReviewsRecyclerView().setVisibility(View.GONE);
        this.layoutBinding.getNoReviewsLayout().setVisibility(View.GONE);
        this.layoutBinding.getSeeAllReviewsButton().setVisibility(View.GONE);
        this.layoutBinding.getReviewsLoadingLayout().setVisibility(View.GONE);
        this.layoutBinding.getReviewsTextView().setVisibility(View.GONE);
    }

    /**
     * A null or empty list hides the afternoon grid, label and icon. Any slots show all three.
     */
    @Override
    public void showAfternoonSlots(List<Afternoon> afternoonSlots) {
        if (afternoonSlots != null && !afternoonSlots.isEmpty()) {
            this.layoutBinding.getAfternoonTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
            this.layoutBinding.getAfternoonTextView().setVisibility(View.VISIBLE);
            this.layoutBinding.getAfternoonIcon().setVisibility(View.VISIBLE);
        } else {
            this.layoutBinding.getAfternoonTimingSlotsRecyclerView().setVisibility(View.GONE);
            this.layoutBinding.getAfternoonTextView().setVisibility(View.GONE);
            this.layoutBinding.getAfternoonIcon().setVisibility(View.GONE);
        }
    }

    /**
     * Creates hospitalAdapter, which hospitalListener and loadHospitalSlots both need before they
     * can repaint the radio list.
     */
    @Override
    public void updateHospitalList(List<Hospital> hospitals) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.layoutBinding.getHospitalRecyclerView().setLayoutManager(manager);
        this.hospitalAdapter = new HospitalRadioAdapter(this, hospitals, this.hospitalListener);
        this.layoutBinding.getHospitalRecyclerView().setAdapter(this.hospitalAdapter);
    }

    /**
     * The presenter's request anchors on the scroll view, while the share-button path anchors on
     * the parent layout. Both end in the same permission callbacks.
     */
    @Override
    public void requestCallPermission() {
        AppUtils.getInstance().requestPermissionForCall(this, this, this.layoutBinding.getParentScrollViewLayout());
    }

    /**
     * Hides the second variation block's date, count and grid together.
     */
    @Override
    public void hideSecondSlots() {
        this.layoutBinding.getSecondSlotsDateTextView().setVisibility(View.GONE);
        this.layoutBinding.getSecondSlotsCountTextView().setVisibility(View.GONE);
        this.layoutBinding.getSecondSlotsRecyclerView().setVisibility(View.GONE);
    }

    /**
     * Lets the presenter's own callbacks store a doctor-hospital id through the view, in the same
     * way the slot listeners do.
     */
    @Override
    public void setDoctorHospitalId(String doctorHospitalId) {
        this.bookingPresenter.setDoctorHospitalId(doctorHospitalId);
    }

    /**
     * For an in-clinic appointment, a member whose country code is not the default one is refused
     * with the international-booking error. Any other member fills the form. Any exception, such
     * as a null hospital type, is printed and the form is left as it was.
     */
    @Override
    public void onFnfMemberSelected(FnfMember selectedMember) {
        try {
            boolean isAppointment = this.bookingPresenter.getHospitalType().equals("1");
            boolean isForeignNumber = AppUtils.getInstance().isNotDefaultCountryCode(selectedMember.country_code);
            if (isAppointment && isForeignNumber) {
                AppUtils.getInstance().showInternationalBookingError(this);
            } else {
                this.fillFnfMember(selectedMember);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the third variation block's date, count and grid together.
     */
    @Override
    public void hideThirdSlots() {
        this.layoutBinding.getThirdSlotsDateTextView().setVisibility(View.GONE);
        this.layoutBinding.getThirdSlotsCountTextView().setVisibility(View.GONE);
        this.layoutBinding.getThirdSlotsRecyclerView().setVisibility(View.GONE);
    }

    /**
     * Four columns, period 2. The adapter is kept in afternoonSlotAdapter so onPeriodSlotSelected
     * can refresh it.
     */
    @Override
    public void showAfternoonSlotsAt(List<Afternoon> afternoonSlots, int selectedPosition) {
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutBinding.getAfternoonTimingSlotsRecyclerView().setLayoutManager(manager);
        this.afternoonSlotAdapter = new TimeSlotAdapter(2, this, afternoonSlots, this.slotListener, 0, selectedPosition);
        this.layoutBinding.getAfternoonTimingSlotsRecyclerView().setAdapter(this.afternoonSlotAdapter);
    }

    private void onLahoreSelected() {
    }

    private void onOtherCitySelected() {
    }

    private void onCityRefresh() {
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    }

    @Override
    public void hideSlotsEmptyFallback() {
    }
}
