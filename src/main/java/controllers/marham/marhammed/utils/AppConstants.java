package controllers.marham.marhammed.utils;

/**
 * Key names and server values used across screens. Extends Constants, so its nested key classes
 * are reachable from here too.
 */
public class AppConstants extends Constants {
    private static AppConstants instance;

    /**
     * The server's return_status text for a successful call; all success names below hold it.
     */
    public final String SUCCESS = "Success!";
    public final String RETURN_STATUS = SUCCESS;
    public final String RETURN_STATUS_SUCCESS = SUCCESS;
    public final String SUCCESS_STATUS = SUCCESS;
    public final String SUCCESS_RESPONSE = SUCCESS;
    public final String SUCCESS_KEY = SUCCESS;

    // Session keys, the same text that FileHelper writes.
    public final String USER_ID = "userId";
    public final String LOGINMODESIGNUP = "signUp";
    public final String patientPhoneKey = "patientPhone";
    public final String cityUpdateTimeKey = "cityUpdateTime";
    public final String jazzcashPhoneKey = "jazzcashPhone";
    public final String easypaisaPhoneKey = "easypaisaPhone";
    public final String jazzcashCnicKey = "jazzcashCnic";
    public final String FNF_TERMS_AND_CONDITIONS_ACCEPTED = "FNF_TERMS_AND_CONDITIONS_ACCEPTED";

    // Intent extras.
    public final String YOUTUBE_VIDEO_URL = "youtube video url";
    public final String DOC_NAME = "docName";
    public final String DOC_ID = "docId";
    public final String apptIdKey = "apptId";
    public final String privacyPolicyUrl = "https://www.clinic.example/privacy";

    public static final String binLockingDiscountsKey = "binLockingDiscounts";
    public static final String verificationStatusKey = "verificationStatus";
    public static final String autoRingingEnabledKey = "autoRingingEnabled";
    public static final String previousScreenKey = "previousScreen";
    /**
     * The corporate dashboard opened from a notification opens the queue's appointment once, so
     * both names hold the same extra.
     */
    public static final String dashboardOpenedFromNotificationKey = "openAppointment";
    public static final String openAppointmentExtra = dashboardOpenedFromNotificationKey;

    // Analytics bundle keys.
    public static final String SPECIALITY_KEY = "speciality";
    public static final String TYPE_KEY = "type";
    public static final String ID_KEY = "id";
    public static final String COUNT_KEY = "count";

    public static AppConstants getInstance() {
        if (instance == null) {
            instance = new AppConstants();
        }
        return instance;
    }
}
