/*
 * Routes a tapped push notification to an app screen. When the push library calls
 * onHandleRedirection with the opening activity and the notification's bundle, the activity is
 * stored as the context. routeByScreenType then finds a "screen_type" code, either at the top
 * level or inside the navigation action's key-value pairs. routeToScreen maps that code to a
 * screen, builds extras with small extract helpers and often logs an analytics event first.
 * Activity launches go through startActivity or startActivityWithExtras, while codes 503 and 602
 * hand off to AppUtils instead. The context and hospitalId fields are shared state rewritten on
 * each redirection.
 */
package controllers.marham.marhammed.utils.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.doctor.ExploreDoctorActivity;
import controllers.marham.marhammed.activities.forum.AskQuestionActivity;
import controllers.marham.marhammed.activities.forum.ForumActivity;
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
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.pushNotification.activities.MoPushHandlerActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;

import com.moengage.pushbase.model.action.NavigationAction;

/**
 * Of the listener overrides, only onHandleRedirection adds behaviour; the others just delegate to
 * the superclass.
 */
public class PushNotificationRouter extends PushMessageListener {
    /**
     * Written only by extractDoctorInfoAndHospital and read immediately afterwards in the 607, 608
     * and 705 branches, so each read depends on the call just before it.
     */
    private String hospitalId;
    /**
     * Null until onHandleRedirection assigns the redirecting activity; every routing branch and
     * both launch helpers dereference it, so routing must not start before it is set.
     */
    private Context context;

    /**
     * Besides returning a DoctorInfo carrying only the doctor id, this sets the hospitalId field
     * as a side effect, to "hospital_id" when present and non-null and to null otherwise.
     */
    private DoctorInfo extractDoctorInfoAndHospital(Bundle bundle) {
        DoctorInfo doctorInfo = new DoctorInfo();
        // Cleared first so a hospital id from an earlier notification cannot leak into this one
        // when the key is absent.
        hospitalId = null;
        // Both checks are needed: containsKey alone would pass a key mapped to null or to a
        // non-String value, for which getString returns null.
        if (bundle.containsKey("hospital_id") && bundle.getString("hospital_id") != null) {
            hospitalId = bundle.getString("hospital_id");
        }

        if (bundle.containsKey("doctor_id") && bundle.getString("doctor_id") != null)
            doctorInfo.setDlID(bundle.getString("doctor_id"));

        return doctorInfo;
    }

    /**
     * Only the hospital id is copied; every other HospitalTimings field keeps its default.
     */
    private HospitalTimings extractHospitalTimings(Bundle bundle) {
        HospitalTimings hospitalTimings = new HospitalTimings();
        if (bundle.containsKey("hospital_id") && bundle.getString("hospital_id") != null) {
            hospitalTimings.setHospitalID(bundle.getString("hospital_id"));
        }
        return hospitalTimings;
    }

    /**
     * Lab id and name are copied independently, so a payload with only "lab_id" yields a Labs with
     * no name.
     */
    private Labs extractLabInfo(Bundle bundle) {
        Labs labs = new Labs();
        if (bundle.containsKey("lab_id") && bundle.getString("lab_id") != null)
            labs.setId(bundle.getString("lab_id"));
        if (bundle.containsKey("lab_name") && bundle.getString("lab_name") != null)
            labs.setName(bundle.getString("lab_name"));
        return labs;
    }

    /**
     * Payload keys do not match field names one to one: "order_id" fills object_id and "flow_type"
     * fills type; any missing key leaves its field unset.
     */
    private NpsPostBody extractNpsPostBody(Bundle bundle) {
        NpsPostBody npsPostBody = new NpsPostBody();
        if (bundle.containsKey("program_id") && bundle.getString("program_id") != null)
            npsPostBody.setProgram_id(bundle.getString("program_id"));
        if (bundle.containsKey("order_id") && bundle.getString("order_id") != null)
            npsPostBody.setObject_id(bundle.getString("order_id"));
        if (bundle.containsKey("flow_type") && bundle.getString("flow_type") != null)
            npsPostBody.setType(bundle.getString("flow_type"));
        if (bundle.containsKey("user_id") && bundle.getString("user_id") != null)
            npsPostBody.setUser_id(bundle.getString("user_id"));
        return npsPostBody;
    }

    /**
     * Reads the speciality name under Constants.SPECIALITY_KEY plus "speciality_id" and
     * "search_filter"; each is optional.
     */
    private Speciality extractSpecialityInfo(Bundle bundle) {
        Speciality speciality = new Speciality();
        if (bundle.containsKey(Constants.SPECIALITY_KEY) && bundle.getString(Constants.SPECIALITY_KEY) != null)
            speciality.setSpeciality(bundle.getString(Constants.SPECIALITY_KEY));
        if (bundle.containsKey("speciality_id") && bundle.getString("speciality_id") != null)
            speciality.setSpID(bundle.getString("speciality_id"));
        if (bundle.containsKey("search_filter") && bundle.getString("search_filter") != null){
            speciality.setSearchFilter(bundle.getString("search_filter"));
        }
        return speciality;
    }

    /**
     * A top-level "screen_type" wins; the nested navigation-action bundle is consulted only when
     * that key is missing or null. If neither has a code, nothing is launched.
     */
    private void routeByScreenType(Bundle bundle) {
        if (bundle.containsKey("screen_type") && bundle.getString("screen_type") != null){
            routeToScreen(bundle,bundle.getString("screen_type"));
        } else if (bundle != null) {
            // Fall back to the key/value payload carried by the navigation action
            NavigationAction navAction = (NavigationAction) bundle.get("moe_navAction");
            // When the payload has no "moe_navAction" entry, bundleDeep is null and the method
            // returns without routing.
            Bundle bundleDeep = navAction != null ? navAction.keyValuePair : null;
            if(bundleDeep!=null){
                // Routing with bundleDeep means the extract helpers read ids from the nested
                // bundle, and branches that forward the incoming bundle add their extras to this
                // nested one.
                if(bundleDeep.containsKey("screen_type") && bundleDeep.getString("screen_type")!=null)
                    routeToScreen(bundleDeep,bundleDeep.getString("screen_type"));
            }
        }
    }

    /**
     * Several codes share a branch, and unknown codes fall through to the dashboard. Some branches
     * add extras to the incoming bundle and forward it whole, so every payload key reaches the
     * screen. Others build a fresh bundle holding only selected values. Local variables such as
     * doctor, speciality and innerbundle are declared in one case and reused by later ones.
     */
    private void routeToScreen(Bundle bundle,String screenType) {
        switch (screenType) {
            case "111":
                // A fresh bundle keeps raw payload keys out of both the listing screen and the
                // analytics event.
                Bundle specialityBundle=new Bundle();
                Speciality speciality= extractSpecialityInfo(bundle);
                specialityBundle.putString("speciality_name", speciality.getSpeciality());
                specialityBundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
                // search_filter is passed only when the payload had one, so the listing can tell
                // an absent filter from a set one.
                if(speciality.getSearchFilter()!=null){
                    specialityBundle.putString("search_filter",speciality.getSearchFilter());
                }
                // The event is logged before the launch and carries the same bundle the listing
                // receives.
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_vc_listing", specialityBundle, 1);
                startActivityWithExtras(AllDoctorsListingActivity.class, specialityBundle, false);
                break;
            case "606"://606 will send doctor id only
            case "1307":
                // Only the doctor id is taken, and hospitalId is left untouched. The whole
                // incoming bundle is forwarded with the DoctorInfo added, so the profile screen
                // also sees the raw payload keys.
                DoctorInfo doctor = extractDoctorInfo(bundle);
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctor);
                startActivityWithExtras(DoctorProfileActivity.class, bundle, false);
                break;
            case "607":
                // Besides the doctor id, this also updates the hospitalId field. When
                // "hospital_id" is missing, null is what gets put under "hospitalID".
                doctor = extractDoctorInfoAndHospital(bundle);
                // 607 differs from 608 and 705 in this type value ("1" against "2"), in its event
                // name, and in logging the event after the launch instead of before.
                doctor.setHospitalType("1");
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctor);
                bundle.putString("hospitalID", hospitalId);
                startActivityWithExtras(BookDoctorAppointmentActivity.class, bundle, false);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_appointment_slots", null, 1);
                break;
            case "609":
            case "1216":
                // This branch and the next both open SpecialitiesListActivity and differ only in
                // listType. Because listType is put before sendEvent, the logged event carries it
                // together with the full payload.
                bundle.putInt("listType", 1);
                AppUtils.getInstance().sendEvent(context, "opened_custom_notification", bundle, 1);
                startActivityWithExtras(SpecialitiesListActivity.class, bundle, false);
                break;
            case "610":
            case "710":
            case "1218":
            case "1303":
                bundle.putInt("listType", 2);
                AppUtils.getInstance().sendEvent(context, "opened_custom_notification", bundle, 1);
                startActivityWithExtras(SpecialitiesListActivity.class, bundle, false);
                break;
            case "617":
                // The NPS screen gets a fresh bundle holding only the NpsPostBody, so a payload
                // without "order_id", for example, arrives with object_id unset.
                Bundle npsBundle = new Bundle();
                NpsPostBody npsPostBody = extractNpsPostBody(bundle);
                npsBundle.putParcelable(NpsPostBody.BUNDLE_KEY,npsPostBody);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_nps", npsBundle, 1);
                startActivityWithExtras(NpsNotificationScreen.class, npsBundle, false);
                break;
            case "618":
            case "1113":
            case "1114":
            case "1115":
            case "1119":
                // These codes open the lab listing with no extras; any ids in the payload are
                // ignored.
                startActivity(LabListingActivity.class, false);
                break;
            case "619":
            case "1215":
                startActivity(MedicineDeliveryActivity.class, false);
                break;
            case "608":
                // Same steps as 607 but with type "2", and the book_vc_slots event is logged
                // before the launch.
                doctor = extractDoctorInfoAndHospital(bundle);
                doctor.setHospitalType("2");
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctor);
                bundle.putString("hospitalID", hospitalId);

                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_vc_slots", null, 1);
                startActivityWithExtras(BookDoctorAppointmentActivity.class, bundle, false);
                break;
            case "705":
                // Identical to the 608 branch: same type, event and target screen.
                doctor = extractDoctorInfoAndHospital(bundle);
                doctor.setHospitalType("2");
                bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctor);
                bundle.putString("hospitalID", hospitalId);

                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_book_vc_slots", null, 1);

                startActivityWithExtras(BookDoctorAppointmentActivity.class, bundle, false);
                break;
            case "feedback":
                startActivity(FeedbackActivity.class, false);
                break;
            case "1117":
            case "1118":
                // The Labs object is stored under its class's canonical name, alongside the
                // forwarded payload.
                Labs labs = extractLabInfo(bundle);
                bundle.putParcelable(Labs.class.getCanonicalName(), labs);
                startActivityWithExtras(LabProfileActivity.class, bundle, false);
                break;
            case "101":
            case "701":
            case "405":
            case "1116":
            case "1217":
            case "406":
            case "1308":
                // These codes open the user panel with no payload data.
                startActivity(UserPanelActivity.class, false);
                break;
            case "10":
            case "11":
            case "1203":
            case "1403":
            case "106":
            case "1214":
            case "404":
            case "706":
            case "1103":
                // These codes open the dashboard without extras, the same result as the default
                // branch.
                startActivity(DashboardRevampActivity.class, false);
                break;
            case "503":
                // Defaults: the number from the whatsapp_number resource and an empty message. A
                // payload with only "message" set therefore sends that text to the resource
                // number.
                String phone = context.getString(R.string.whatsapp_number);
                String message = "";
                if(bundle.containsKey("phone_number") && bundle.getString("phone_number")!=null){
                    phone = bundle.getString("phone_number");
                }
                if(bundle.containsKey("message") && bundle.getString("message")!=null){
                    message = bundle.getString("message");
                }
                AppUtils.getInstance().shareToWhatsapp(context,phone,message);
                break;
            case "605":
            case "1304":
            case "1305":
            case "1306":
                // Same steps as the 111 branch, reached by different codes.
                Bundle innerbundle=new Bundle();
                speciality= extractSpecialityInfo(bundle);
                innerbundle.putString("speciality_name", speciality.getSpeciality());
                innerbundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
                if(speciality.getSearchFilter()!=null){
                    innerbundle.putString("search_filter",speciality.getSearchFilter());
                }
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_vc_listing", innerbundle, 1);
                startActivityWithExtras(AllDoctorsListingActivity.class, innerbundle, false);
                break;
            case "604":
                // The reassignment is required because jumping straight to this case skips the
                // initializer in the 605 case. Unlike 605, this branch passes neither a
                // "speciality_name" string nor search_filter, and it logs a different event.
                innerbundle=new Bundle();
                speciality= extractSpecialityInfo(bundle);
                innerbundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
                AppUtils.getInstance().sendEvent(context, "retargettting_notification_opened_dr_appointment_listing", innerbundle, 1);
                startActivityWithExtras(AllDoctorsListingActivity.class, innerbundle, false);
                break;
            case "602":
                // Without a usable "url" the branch does nothing, and no fallback screen opens.
                if(bundle.containsKey("url") && bundle.getString("url")!=null){
                    String url = bundle.getString("url");
                    AppUtils.getInstance().openCustomTab(context,url);
                }
                break;
            case "505":
                Bundle moPushBundle = new Bundle();
                // MoPushHandlerActivity receives only the code "505", stored under a key taken
                // from a string resource; no other payload data is passed.
                moPushBundle.putString(context.getString(R.string.notification_type),"505");
                startActivityWithExtras(MoPushHandlerActivity.class, moPushBundle, false);
                break;
            case "1309":
                Bundle exploreBundle = new Bundle();
                // "appointment" gives listType 1 and any other non-null value, e.g. "video", gives
                // 2. When appt_type is absent the bundle stays empty, so no listType extra is
                // sent.
                if(bundle.containsKey("appt_type") && bundle.getString("appt_type")!=null){
                    if(bundle.getString("appt_type").equals("appointment")){
                        exploreBundle.putInt("listType", 1);
                    }else {
                        exploreBundle.putInt("listType", 2);
                    }
                }
                startActivityWithExtras(ExploreDoctorActivity.class, exploreBundle, false);
                break;
            case "1401":
                // The Novo events pass 2 as the last sendEvent argument, whereas the other
                // branches pass 1.
                AppUtils.getInstance().sendEvent(context,"novo_tap_notification_quiz_not_filled",null,2);
                startActivity(NovoIntroductionActivity.class,false);
                break;
            case "1402":
                AppUtils.getInstance().sendEvent(context,"novo_tap_notification_payment_reminder",null,2);
                startActivity(BookNovoSubscriptionActivity.class,false);
                break;
            case "1404":
                AppUtils.getInstance().sendEvent(context,"novo_tap_notification_subs_expired",null,2);
                startActivity(BookNovoSubscriptionActivity.class,false);
                break;
            case "1405":
                startActivity(NovoQuizPart1Activity.class,false);
                break;
            case "1406":
            case "1407":
                startActivity(BookNovoSubscriptionActivity.class,false);
                break;
            case "1500":
            case "1501":
                startActivity(HospitalListingActivity.class,false);
                break;
            case "1502":
                // The incoming bundle is forwarded with a HospitalTimings holding only the
                // hospital id.
                HospitalTimings hospitalTimings = extractHospitalTimings(bundle);
                bundle.putParcelable(HospitalTimings.BUNDLE_KEY,hospitalTimings);
                startActivityWithExtras(HospitalProfileActivity.class,bundle,false);
                break;
            case "1701":
                // A user who is not logged in is sent to the dashboard instead of the friends and
                // family screen.
                if(AppUtils.getInstance().isUserLoggedIn(context)){
                    startActivity(FriendsAndFamilyActivity.class,false);
                }else {
                    startActivity(DashboardRevampActivity.class,false);
                }
                break;
            case "1902":
                Bundle forumBundle = new Bundle();
                // Each forum screen gets only this flag, not the notification payload.
                forumBundle.putBoolean("OPENED_VIA_NOTIFICATION",true);
                startActivityWithExtras(ForumActivity.class,forumBundle,false);
                break;
            case "1903":
                Bundle askQuestionBundle = new Bundle();
                askQuestionBundle.putBoolean("OPENED_VIA_NOTIFICATION",true);
                startActivityWithExtras(AskQuestionActivity.class,askQuestionBundle,false);
                break;
            default:
                // Reached for any code not listed above, e.g. "999", and for a null screen type on
                // neither path, since callers never pass null.
                startActivity(DashboardRevampActivity.class, false);
        }
    }

    /**
     * putExtras copies every bundle entry into the intent. The notification marker "1" is added
     * afterwards, under a key read from a string resource, so it overwrites any payload entry with
     * the same key. The flags start a new task and clear any existing instance of the target that
     * sits above it.
     */
    private void startActivityWithExtras(Class className, Bundle details, boolean userAnimation) {
        Intent intent = new Intent(context, className);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(details);
        intent.putExtra(context.getResources().getString(R.string.opened_via_notification_receiver), "1");
        context.startActivity(intent);
    }

    /**
     * Same launch as startActivityWithExtras, but only the notification marker is attached.
     */
    private void startActivity(Class className, boolean userAnimation) {
        Intent intent = new Intent(context, className);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(context.getResources().getString(R.string.opened_via_notification_receiver), "1");
        context.startActivity(intent);
    }

    /**
     * Unlike extractDoctorInfoAndHospital, this leaves hospitalId unchanged.
     */
    private DoctorInfo extractDoctorInfo(Bundle bundle) {
        DoctorInfo doctorInfo = new DoctorInfo();

        if (bundle.containsKey("doctor_id") && bundle.getString("doctor_id") != null)
            doctorInfo.setDlID(bundle.getString("doctor_id"));
        return doctorInfo;
    }

    /**
     * These four overrides add nothing beyond calling the superclass.
     */
    @Override
    public void handleCustomAction(Context context, String s) {
        super.handleCustomAction(context, s);
    }

    @Override
    public void onNotificationCleared(Context context, Bundle bundle) {
        super.onNotificationCleared(context, bundle);
    }

    @Override
    public void onNotificationReceived(Context context, Bundle bundle) {
        super.onNotificationReceived(context, bundle);
    }

    @Override
    protected void onPostNotificationReceived(Context context, Bundle bundle) {
        super.onPostNotificationReceived(context, bundle);
    }

    /**
     * Redirection is handled here in place of the superclass, which is not called. Context must be
     * assigned before routing because every branch reads it.
     */
    @Override
    public void onHandleRedirection(Activity activity, Bundle bundle) {
        context = activity;
        routeByScreenType(bundle);
    }
}
