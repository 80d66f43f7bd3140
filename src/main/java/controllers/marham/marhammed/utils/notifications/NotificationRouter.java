/*
 * Turns a tapped MoEngage in-app message into an in-app screen: onClick flattens the navigation
 * action's key-value pairs into a Bundle, and routeNotification picks a destination from its
 * screen_type code. Each branch may use a small builder to turn string extras into a model object
 * (Speciality, DoctorInfo, Labs, NpsPostBody, HospitalTimings), attach it as a parcelable, send an
 * analytics event, and start the activity through openActivity or openActivityWithExtras. The
 * context and hospitalId fields are shared state: routeNotification sets context before any helper
 * reads it, and buildDoctorInfoWithHospital sets hospitalId just before the slot-booking branches
 * put it in the extras.
 */
package controllers.marham.marhammed.utils.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.ExploreDoctorActivity;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.FeedbackActivity;
import controllers.marham.marhammed.activities.general.MedicineDeliveryActivity;
import controllers.marham.marhammed.activities.general.NpsNotificationScreen;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.hospital.HospitalListingActivity;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.activities.labs.LabProfileActivity;
import controllers.marham.marhammed.activities.novo.BookNovoSubscriptionActivity;
import controllers.marham.marhammed.activities.novo.NovoIntroductionActivity;
import controllers.marham.marhammed.activities.novo.NovoQuizPart1Activity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.application.MarhamApplication;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.pushNotification.activities.MoPushHandlerActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;

/**
 * Registered as the click listener for in-app messages; each click runs the whole routing path
 * synchronously on the calling thread.
 */
public class NotificationRouter implements com.moengage.inapp.listeners.OnClickActionListener {

    /**
     * Declared final and initialised to null, so the null check in getInstance always holds.
     */
    private static final NotificationRouter instance = null;
    Context context;
    /**
     * Filled only by buildDoctorInfoWithHospital; if a payload lacks hospital_id, the branch sends
     * whatever an earlier call on this same object left here, or null on the first call.
     */
    private String hospitalId;

    private NotificationRouter() {
    }

    /**
     * Because instance is always null, every call builds a new router, so callers holding
     * different results do not share context or hospitalId.
     */
    public static NotificationRouter getInstance() {
        return instance == null ? new NotificationRouter() : instance;
    }

    @Override
    public boolean onClick(com.moengage.inapp.model.ClickData payload) {
        // Assumes the click carries a navigation action; any other action type makes this cast
        // throw a ClassCastException before any routing happens.
        com.moengage.inapp.model.actions.NavigationAction item = (com.moengage.inapp.model.actions.NavigationAction) payload.getAction();
        // The key-value pairs become string extras, so every later lookup reads them with
        // getString.
        Bundle bundle = AppUtils.mapToBundle(item.keyValuePairs);

        routeNotification(bundle);
        // Returning true reports the click as handled by the app after the screen has been
        // started.
        return true;
    }

    private void routeNotification(Bundle bundle) {
        // The application context is not an activity, which is why both open helpers add
        // FLAG_ACTIVITY_NEW_TASK; it must be set here before any branch or helper touches context.
        context = MarhamApplication.getAppContext();
        String destination;
        // A missing or null screen_type falls back to "10", which opens the dashboard, the same
        // screen the default branch uses for unknown codes.
        if (bundle.containsKey("screen_type") && bundle.getString("screen_type") != null) {
            destination = bundle.getString("screen_type");
        } else {
            destination = "10";
        }

        switch (destination) {
            case "1701":
                // Code 1701 opens the friends-and-family screen only for a logged-in user; a guest
                // lands on the dashboard instead.
                if (AppUtils.getInstance().isUserLoggedIn(context)) {
                    openActivity(FriendsAndFamilyActivity.class, false);
                } else {
                    openActivity(DashboardRevampActivity.class, false);
                }
                break;
            case "10":
            case "404":
            case "106":
            case "11":
            case "1103":
            case "1214":
            case "706":
            case "1203":
            case "1403":
                openActivity(DashboardRevampActivity.class, false);
                break;
            case "101":
            case "1116":
            case "405":
            case "406":
            case "701":
            case "1217":
            case "1308":
                openActivity(UserPanelActivity.class, false);
                break;
            case "604":
                // Unlike the doctor-profile branches, this passes a fresh bundle, so only the
                // Speciality parcelable reaches the listing screen and the raw payload keys are
                // dropped.
                Bundle apptListingBundle = new Bundle();
                Speciality apptListingSpeciality = buildSpeciality(bundle);
                apptListingBundle.putParcelable(Speciality.class.getCanonicalName(), apptListingSpeciality);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_appointment_listing", apptListingBundle, 1);
                openActivityWithExtras(AllDoctorsListingActivity.class, apptListingBundle, false);
                break;
            case "111":
            case "605":
            case "1304":
            case "1305":
            case "1306":
                Bundle vcListingBundle = new Bundle();
                Speciality vcListingSpeciality = buildSpeciality(bundle);
                // Example: payload {screen_type "605", speciality_id "5", search_filter "x"}
                // yields a Speciality with spID "5" and filter "x"; the extras get speciality_name
                // from getSpeciality, the parcelable, and search_filter "x".
                vcListingBundle.putString("speciality_name", vcListingSpeciality.getSpeciality());
                vcListingBundle.putParcelable(Speciality.class.getCanonicalName(), vcListingSpeciality);
                if (vcListingSpeciality.getSearchFilter() != null) {
                    vcListingBundle.putString("search_filter", vcListingSpeciality.getSearchFilter());
                }
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_vc_listing", vcListingBundle, 1);
                openActivityWithExtras(AllDoctorsListingActivity.class, vcListingBundle, false);
                break;
            case "503":
                // Defaults to the number in resources and an empty message; payload phone_number
                // and message override them only when present and non-null.
                String phoneNo = context.getString(R.string.whatsapp_number);
                String msg = "";
                if (bundle.containsKey("phone_number") && bundle.getString("phone_number") != null) {
                    phoneNo = bundle.getString("phone_number");
                }
                if (bundle.containsKey("message") && bundle.getString("message") != null) {
                    msg = bundle.getString("message");
                }
                AppUtils.getInstance().shareToWhatsapp(context, phoneNo, msg);
                break;
            case "505":
                Bundle moMessageBundle = new Bundle();
                // The code is forwarded under the notification_type key so MoPushHandlerActivity
                // can branch on "505" itself.
                moMessageBundle.putString(context.getString(R.string.notification_type), "505");
                openActivityWithExtras(MoPushHandlerActivity.class, moMessageBundle, false);
                break;
            case "606":
            case "1307":
                DoctorInfo profileDocInfo = buildDoctorInfo(bundle);
                // The whole incoming bundle, screen_type and all other payload keys included, is
                // forwarded along with the DoctorInfo parcelable.
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, profileDocInfo);
                openActivityWithExtras(DoctorProfileActivity.class, bundle, false);
                break;
            case "607":
                DoctorInfo clinicSlotsDocInfo = buildDoctorInfoWithHospital(bundle);
                // Codes 607 and 608 build the same DoctorInfo and differ only here: hospital type
                // "1" for clinic slots, "2" for video-consultation slots (705 repeats 608).
                clinicSlotsDocInfo.setHospitalType("1");
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, clinicSlotsDocInfo);
                // Read after buildDoctorInfoWithHospital, which is what sets hospitalId from the
                // payload's hospital_id.
                bundle.putString("hospitalID", hospitalId);
                openActivityWithExtras(BookDoctorAppointmentActivity.class, bundle, false);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_appointment_slots", null, 1);
                break;
            case "608":
                DoctorInfo vcSlotsDocInfo = buildDoctorInfoWithHospital(bundle);
                vcSlotsDocInfo.setHospitalType("2");
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, vcSlotsDocInfo);
                bundle.putString("hospitalID", hospitalId);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_vc_slots", null, 1);
                openActivityWithExtras(BookDoctorAppointmentActivity.class, bundle, false);
                break;
            case "610":
            case "710":
            case "1218":
            case "1303":
                // Codes in this group open the speciality list with list_type 2; the next group
                // uses 1. The extra is also added to the bundle sent with the analytics event.
                bundle.putInt(context.getString(R.string.list_type), 2);
                AppUtils.getInstance().sendEvent(context, "opened_custom_notification", bundle, 1);
                openActivityWithExtras(SpecialitiesListActivity.class, bundle, false);
                break;
            case "609":
            case "1216":
                bundle.putInt(context.getString(R.string.list_type), 1);
                AppUtils.getInstance().sendEvent(context, "opened_custom_notification", bundle, 1);
                openActivityWithExtras(SpecialitiesListActivity.class, bundle, false);
                break;
            case "619":
            case "1215":
                openActivity(MedicineDeliveryActivity.class, false);
                break;
            case "618":
            case "1119":
            case "1113":
            case "1114":
            case "1115":
                openActivity(LabListingActivity.class, false);
                break;
            case "feedback":
                openActivity(FeedbackActivity.class, false);
                break;
            case "602":
                // Without a non-null url nothing is opened and the tap has no visible effect.
                if (bundle.containsKey("url") && bundle.getString("url") != null) {
                    String url = bundle.getString("url");
                    AppUtils.getInstance().openCustomTab(context, url);
                }
                break;
            case "617":
                Bundle npsBundle = new Bundle();
                // The NPS screen gets only the NpsPostBody parcelable in a fresh bundle; order_id
                // is stored as the object id.
                NpsPostBody npsPostBody = buildNpsPostBody(bundle);
                npsBundle.putParcelable(NpsPostBody.BUNDLE_KEY, npsPostBody);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_nps", npsBundle, 1);
                openActivityWithExtras(NpsNotificationScreen.class, npsBundle, false);
                break;
            case "705":
                DoctorInfo appointmentVcDocInfo = buildDoctorInfoWithHospital(bundle);
                appointmentVcDocInfo.setHospitalType("2");
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, appointmentVcDocInfo);
                bundle.putString("hospitalID", hospitalId);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_vc_slots", null, 1);
                openActivityWithExtras(BookDoctorAppointmentActivity.class, bundle, false);
                break;
            case "1117":
            case "1118":
                Labs labs = buildLabs(bundle);
                // The Labs object is keyed by its canonical class name, the same key convention
                // used for Speciality.
                bundle.putParcelable(Labs.class.getCanonicalName(), labs);
                openActivityWithExtras(LabProfileActivity.class, bundle, false);
                break;
            case "1309":
                Bundle exploreBundle = new Bundle();
                // appt_type "appointment" gives listType 1 and any other non-null value gives 2;
                // when appt_type is absent, no listType extra is sent at all.
                if (bundle.containsKey("appt_type") && bundle.getString("appt_type") != null) {
                    if (bundle.getString("appt_type").equals("appointment")) {
                        exploreBundle.putInt("listType", 1);
                    } else {
                        exploreBundle.putInt("listType", 2);
                    }
                }
                openActivityWithExtras(ExploreDoctorActivity.class, exploreBundle, false);
                break;

            /* Hospital Push Redirection */
            case "1500":
            case "1501":
                openActivity(HospitalListingActivity.class, false);
                break;

            case "1502":
                // Only the hospital id is copied into HospitalTimings; the profile screen receives
                // it plus the whole payload bundle.
                HospitalTimings hospitalTimings = buildHospitalTimings(bundle);
                bundle.putParcelable(HospitalTimings.BUNDLE_KEY, hospitalTimings);
                openActivityWithExtras(HospitalProfileActivity.class, bundle, false);
                break;

            /* Novo Dp Push Redirection */
            case "1401":
                AppUtils.getInstance().sendEvent(context, "novo_tap_notification_quiz_not_filled", null, 2);
                openActivity(NovoIntroductionActivity.class, false);
                break;

            case "1402":
                AppUtils.getInstance().sendEvent(context, "novo_tap_notification_payment_reminder", null, 2);
                openActivity(BookNovoSubscriptionActivity.class, false);
                break;

            case "1404":
                AppUtils.getInstance().sendEvent(context, "novo_tap_notification_subs_expired", null, 2);
                openActivity(BookNovoSubscriptionActivity.class, false);
                break;

            case "1405":
                openActivity(NovoQuizPart1Activity.class, false);
                break;

            case "1406":
            case "1407":
                openActivity(BookNovoSubscriptionActivity.class, false);
                break;

            // Any unrecognised screen_type, including an empty string, routes to the dashboard.
            default:
                openActivity(DashboardRevampActivity.class, false);
                break;
        }
    }

    /**
     * Each setter runs only for a key that is present with a non-null value, so missing fields
     * keep the NpsPostBody defaults; the other builders below follow the same rule.
     */
    private NpsPostBody buildNpsPostBody(Bundle bundle) {
        NpsPostBody npsPostBody = new NpsPostBody();
        if (bundle.containsKey("program_id") && bundle.getString("program_id") != null) {
            npsPostBody.setProgram_id(bundle.getString("program_id"));
        }
        if (bundle.containsKey("order_id") && bundle.getString("order_id") != null) {
            npsPostBody.setObject_id(bundle.getString("order_id"));
        }
        if (bundle.containsKey("flow_type") && bundle.getString("flow_type") != null) {
            npsPostBody.setType(bundle.getString("flow_type"));
        }
        if (bundle.containsKey("user_id") && bundle.getString("user_id") != null) {
            npsPostBody.setUser_id(bundle.getString("user_id"));
        }

        return npsPostBody;
    }

    private void openActivity(Class activity, boolean finish) {
        Intent intent = new Intent(context, activity);
        // NEW_TASK is required when starting from the application context; CLEAR_TOP removes
        // activities above an existing instance of the target in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every screen opened here is tagged with the opened_via_notification_receiver extra set
        // to "1" so it can tell a notification launch from a normal one.
        intent.putExtra(context.getResources().getString(R.string.opened_via_notification_receiver), "1");
        context.startActivity(intent);
    }

    private void openActivityWithExtras(Class activity, Bundle extras, boolean finish) {
        Intent intent = new Intent(context, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extras are copied first, so the notification marker added next overrides any payload key
        // with the same name.
        intent.putExtras(extras);
        intent.putExtra(context.getResources().getString(R.string.opened_via_notification_receiver), "1");
        context.startActivity(intent);
    }

    /**
     * Reads the speciality name under Constants.BUNDLE_SPECIALITY while id and filter use literal
     * keys; each field stays at its default when the key is absent.
     */
    private Speciality buildSpeciality(Bundle bundle) {
        Speciality speciality = new Speciality();
        if (bundle.containsKey(Constants.BUNDLE_SPECIALITY) && bundle.getString(Constants.BUNDLE_SPECIALITY) != null) {
            speciality.setSpeciality(bundle.getString(Constants.BUNDLE_SPECIALITY));
        }
        if (bundle.containsKey("speciality_id") && bundle.getString("speciality_id") != null) {
            speciality.setSpID(bundle.getString("speciality_id"));
        }
        if (bundle.containsKey("search_filter") && bundle.getString("search_filter") != null) {
            speciality.setSearchFilter(bundle.getString("search_filter"));
        }
        return speciality;
    }

    private DoctorInfo buildDoctorInfo(Bundle bundle) {
        DoctorInfo docInfo = new DoctorInfo();
        if (bundle.containsKey("doctor_id") && bundle.getString("doctor_id") != null) {
            docInfo.setDlID(bundle.getString("doctor_id"));
        }
        return docInfo;
    }

    /**
     * Unlike buildDoctorInfo, this stores hospital_id in the hospitalId field instead of on the
     * DoctorInfo, so callers must add it to the extras themselves.
     */
    private DoctorInfo buildDoctorInfoWithHospital(Bundle bundle) {
        DoctorInfo docInfo = new DoctorInfo();
        if (bundle.containsKey("hospital_id") && bundle.getString("hospital_id") != null) {
            hospitalId = bundle.getString("hospital_id");
        }
        if (bundle.containsKey("doctor_id") && bundle.getString("doctor_id") != null) {
            docInfo.setDlID(bundle.getString("doctor_id"));
        }
        return docInfo;
    }

    /**
     * Only hospital_id is mapped, so a payload without it produces an empty HospitalTimings.
     */
    private HospitalTimings buildHospitalTimings(Bundle bundle) {
        HospitalTimings hospDoc = new HospitalTimings();
        if (bundle.containsKey("hospital_id") && bundle.getString("hospital_id") != null) {
            hospDoc.setHospitalID(bundle.getString("hospital_id"));
        }
        return hospDoc;
    }

    /**
     * Copies lab_id and lab_name when present; a payload with neither still opens the lab profile
     * with an empty Labs object.
     */
    private Labs buildLabs(Bundle bundle) {
        Labs labs = new Labs();
        if (bundle.containsKey("lab_id") && bundle.getString("lab_id") != null) {
            labs.setId((bundle.getString("lab_id")));
        }
        if (bundle.containsKey("lab_name") && bundle.getString("lab_name") != null) {
            labs.setName(bundle.getString("lab_name"));
        }
        return labs;
    }
}
