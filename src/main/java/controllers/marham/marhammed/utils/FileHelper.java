/*
 * Keeps the app's per-device state (session identity, login mode, phone/patient/verification
 * flags, cached lists, app configuration, payment numbers and the selected child) as keyed entries
 * read and written through SharedPreferenceHelper, all reached via one eagerly created FileHelper
 * instance. Sign-in goes through saveSignInValues, which sets the login mode first, then writes
 * the session identity, then derives the three flag entries from the user record in
 * saveCurrentUserData and stores the whole record under "userData". Logged-in state is inferred
 * only from a non-empty "userId". clearSessionsData blanks that and related keys and logs out of
 * the Facebook SDK. Flags are stored as the strings "exist" or "not_exist", and each has* check is
 * true only for an exact "exist".
 */
package controllers.marham.marhammed.utils;

import android.content.Context;

import androidx.annotation.Keep;

import com.facebook.login.LoginManager;
import com.google.gson.reflect.TypeToken;

import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.apiClient.dataModels.Hits;
import controllers.marham.marhammed.apiClient.dataModels.PayloadResponse;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.model.BinLockingDiscounts;
import controllers.marham.marhammed.model.appconfiguration.AppConfiguration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public class FileHelper {


    //constructor
    private FileHelper() {

    }

    /**
     * Created once when the class is initialised, so getInstance needs no lazy check or locking
     * and always returns this same object.
     */
    private static FileHelper ourInstance = new FileHelper();

    public static FileHelper getInstance() {
        return ourInstance;
    }

    /**
     * Falls back to "" when no session exists; isUserLoggedIn depends on that empty value.
     */
    public String getCurrentLoggedInUserId(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "");

    }

    public String getCurrentLoggedInUserName(Context context) {

        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "name", "");
    }

    public String getCurrentLoggedInUserPhoneNumber(Context context) {

        // The key comes from the AppConstants instance. It is written by
        // userProvideNumber(context, phone) and blanked in clearSessionsData.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.getInstance().patientPhoneKey, "");
    }

    /**
     * Derives the hasNumber, hasPatient and hasVerified flags from the record according to the
     * stored login mode, then saves the record. "signIn" and "facebook" apply the same three
     * checks. "signUp" only looks at the phone and, when one is present, forces verified and
     * patient to not_exist. An unset mode (null) or an unmatched one (for example "" after
     * clearSessionsData) skips every flag update and leaves earlier flag values in place, but the
     * record is still saved.
     */
    public void saveCurrentUserData(Context context, UserData newUser) {

       // getLoginMode uses null as its fallback, so this guard is what prevents equals being
       // called on an absent mode.
       if (getLoginMode(context)!= null) {

            if (getLoginMode(context).equals("signUp")) {
                // A null or empty phone counts as not provided. userNotProvideNumber only rewrites
                // hasNumber, so a phone stored earlier under patientPhoneKey stays as it was.
                if (newUser.getPhone() != null && !newUser.getPhone().equals("")) {
                    userProvideNumber(context, newUser.getPhone());
                    userNotVerifiedNumber(context);
                    userNotAddPatient(context);
                } else {
                    userNotProvideNumber(context);
                }

            } else if (getLoginMode(context).equals("signIn")) {
                if (newUser.getPhone() != null && (!newUser.getPhone().equals(""))) {
                    userProvideNumber(context, newUser.getPhone());
                } else {
                    userNotProvideNumber(context);
                }
                // The patient count is a string parsed to int: "3" gives hasPatient=exist, while
                // "0" or a negative number gives not_exist. A non-numeric value throws
                // NumberFormatException, which leaves the remaining flags unset and the record
                // unsaved.
                if (newUser.getNoOfPatients() != null && (Integer.parseInt(newUser.getNoOfPatients())) > 0) {
                    userAddPatient(context);
                } else {
                    userNotAddPatient(context);
                }
                // Any value other than "0" counts as verified (for example "1" gives exist), and
                // null counts as unverified.
                if (newUser.getVerified() != null && !newUser.getVerified().equals("0")) {
                    userVerifiedNumber(context);
                } else {
                    userNotVerifiedNumber(context);
                }

            } else if (getLoginMode(context).equals("facebook")) {
                if (newUser.getPhone() != null && (!newUser.getPhone().equals(""))) {
                    userProvideNumber(context, newUser.getPhone());
                } else {
                    userNotProvideNumber(context);
                }


                if (newUser.getNoOfPatients() != null && (Integer.parseInt(newUser.getNoOfPatients())) > 0) {
                    userAddPatient(context);
                } else {
                    userNotAddPatient(context);
                }
                if (newUser.getVerified() != null && !newUser.getVerified().equals("0")) {
                    userVerifiedNumber(context);
                } else {
                    userNotVerifiedNumber(context);
                }

            }
        }
        // The record is stored whatever the mode, so getCompleteUser returns it even when no flag
        // branch ran.
        if (newUser != null) {
            saveCompleteUser(context, newUser);

        }

    }

    /**
     * Kept under its own "corporateData" key, independent of the "userData" record. The class
     * argument tells the helper what type to rebuild.
     */
    public UserData getCorporateData(Context context, Class<UserData> snapshot) {
        return SharedPreferenceHelper.getInstance().getGeneralSharedPreferenceObject(context, "corporateData", snapshot);

    }
    public void saveCorporateData(Context context, UserData data) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "corporateData", data);

    }

    public UserData getCompleteUser(Context context, Class<UserData> snapshot) {

        return SharedPreferenceHelper.getInstance().getGeneralSharedPreferenceObject(context, "userData", snapshot);
    }

    public void saveCompleteUser(Context context, UserData data) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "userData", data);
    }

    public void clearAllData(Context context) {

        SharedPreferenceHelper.getInstance().clearAllData(context);

    }

    /**
     * Writing "not_exist" to hasNumber makes hasUserProvideNumber false, and writing "" to userId
     * makes isUserLoggedIn false. With mode set to "", a later saveCurrentUserData matches none of
     * its branches until setLoginMode is called again. The three cached lists are overwritten with
     * null, and the welcome-dialog flag is reset so it reads false.
     */
    public void clearSessionsData(Context context) {

        SharedPreferenceHelper.getInstance().setString(context, "userId", "");
        SharedPreferenceHelper.getInstance().setString(context, "email", "");
        SharedPreferenceHelper.getInstance().setString(context, "mode", "");
        SharedPreferenceHelper.getInstance().setString(context, "hasNumber", "not_exist");
        SharedPreferenceHelper.getInstance().setString(context, AppConstants.getInstance().patientPhoneKey, "");
        SharedPreferenceHelper.getInstance().setString(context, "fcm token", "");
        SharedPreferenceHelper.getInstance().setString(context, "city", "");
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "child list", null);
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "appointment specialities list", null);
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "vc specialities list", null);
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(context, "is_welcome_dialog_shown", false);
        // Ends the Facebook SDK login as well, so a Facebook sign-in does not stay active after
        // the local session is blanked.
        LoginManager.getInstance().logOut();


    }

    /**
     * Writes only identity fields. It does not set the login mode, which saveSignInValues sets
     * separately beforehand.
     */
    public void createSession(Context context, String currentLoggedInUserId,
                              String email, String name) {
        SharedPreferenceHelper.getInstance().setString(context, "userId",
                currentLoggedInUserId);
        SharedPreferenceHelper.getInstance().setString(context, "email", email);
        SharedPreferenceHelper.getInstance().setString(context, "name", name);
    }

    /**
     * Goes through the singleton, which is this same instance, and treats any non-empty stored id
     * as logged in.
     */
    public boolean isUserLoggedIn(Context context) {
        return !FileHelper.getInstance().getCurrentLoggedInUserId(context).equals("");
    }

    public String getUserEmail(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "email", "");
    }

    public boolean hasSessionBeenCleared(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, "session cleared", false);

    }

    /**
     * This overload only flips the flag and leaves any stored phone number untouched.
     */
    public void userProvideNumber(Context context) {
        SharedPreferenceHelper.getInstance().setString(context, "hasNumber", "exist");
    }


    public void userProvideNumber(Context context, String phoneNumber) {
        SharedPreferenceHelper.getInstance().setString(context, "hasNumber", "exist");
        SharedPreferenceHelper.getInstance().setString(context, AppConstants.getInstance().patientPhoneKey, phoneNumber);
    }

    public void userNotProvideNumber(Context context) {
        SharedPreferenceHelper.getInstance().setString(context, "hasNumber", "not_exist");
    }

    /**
     * Requires an exact "exist". The "" fallback and "not_exist" both give false.
     */
    public boolean hasUserProvideNumber(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "hasNumber", "").equals("exist");
    }

    public void userAddPatient(Context context) {
        SharedPreferenceHelper.getInstance().setString(context, "hasPatient", "exist");
    }

    public void userNotAddPatient(Context context) {
        SharedPreferenceHelper.getInstance().setString(context, "hasPatient", "not_exist");
    }

    public boolean hasPatient(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "hasPatient", "").equals("exist");
    }

    public void userVerifiedNumber(Context context) {
        SharedPreferenceHelper.getInstance().setString(context, "hasVerified", "exist");
    }

    public void userNotVerifiedNumber(Context context) {
        SharedPreferenceHelper.getInstance().setString(context, "hasVerified", "not_exist");
    }

    public boolean hasVerifiedNumber(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "hasVerified", "").equals("exist");
    }

    /**
     * The order matters: the mode must be "signIn" before saveCurrentUserData runs so that its
     * signIn branch sets the flags. The user must not be null, because getId is called on it right
     * away. The FCM token is written last.
     */
    public void saveSignInValues(Context context, UserData user, String fcmToken) {

        setLoginMode(context, "signIn");
        createSession(context, user.getId(), user.getEmail(), user.getName());
        saveCurrentUserData(context, user);
        saveFCMtoken(context, fcmToken);

    }

    public void saveFCMtoken(Context context, String fcmToken) {

        SharedPreferenceHelper.getInstance().setString(context, "fcm token", fcmToken);

    }

    public String getFCMtoken(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "fcm token", "");
    }

    public void setIsIntroductionScreenVisited(Context context, String value) {
        SharedPreferenceHelper.getInstance().setString(context, "intro_screen", value);
    }

    public String getIsIntroductionScreenVisited(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "intro_screen", "");

    }

    public void setLoginMode(Context context, String mode) {
        SharedPreferenceHelper.getInstance().setString(context, "mode", mode);
    }

    /**
     * Unlike most getters here, the fallback is null rather than "", so callers must null-check
     * the result, as saveCurrentUserData does.
     */
    public String getLoginMode(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "mode", null);

    }

    public List<BinLockingDiscounts> getBinLockingDiscount(Context context) {

        // The anonymous TypeToken subclass keeps the full ArrayList<BinLockingDiscounts> type at
        // runtime, which type erasure would otherwise lose, so Gson can rebuild list elements of
        // the right class.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceBinLockingDiscountsList(context, AppConstants.binLockingDiscountsKey, new TypeToken<ArrayList<BinLockingDiscounts>>() {
        }.getType());
    }

    public void saveBinLockingDiscount(Context context, List<BinLockingDiscounts> binLockingDiscounts) {

        SharedPreferenceHelper.getInstance().setSharedPreferenceBinLockingDiscountsList(context, AppConstants.binLockingDiscountsKey, binLockingDiscounts);

    }

    /**
     * The caller supplies the Type that describes the stored list to rebuild.
     */
    public List<Hits> getAllSuggestion(Context context, Type type) {

        return SharedPreferenceHelper.getInstance().getSharedPreferenceList(context, "suggestions", type);

    }

    public void saveAllSuggestion(Context context, List<PayloadResponse> Hits) {

        SharedPreferenceHelper.getInstance().setSharedPreferenceList(context, "suggestions", Hits);
    }

    public List<Speciality> getSpecialitiesList(Context context, Type type) {

        // Shares the "specialities_list" key with saveAllSpecialities. This key is separate from
        // the appointment and video-call speciality lists that clearSessionsData nulls.
        return SharedPreferenceHelper.getInstance().getSpecialitiesList(context, "specialities_list", type);

    }
    public void saveAllSpecialities(Context context, List<Speciality> specialitiesList) {

        SharedPreferenceHelper.getInstance().setSharedPreferenceList(context, "specialities_list", specialitiesList);

    }


    public void setUnSeenNotificationCounter(Context context, String unSeenNotifications) {
        SharedPreferenceHelper.getInstance().setString(context, "unseen notification counter", unSeenNotifications);
    }

    public String getUnSeenNotificationCount(Context context) {
        // Falls back to "0" rather than "", so a counter that was never set reads as zero.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "unseen notification counter", "0");

    }


    public List<City> getAllAvailableCities(Context context, Type type) {
        // "cityList" holds the cached list, while "city" holds the single user choice. Only "city"
        // is blanked by clearSessionsData.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceCityList(context, "cityList", type);
    }

    public void saveAllAvailableCities(Context context, List<City> allCities) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceCityList(context, "cityList", allCities);

    }

    public void saveUserSelectedCity(Context context, String city) {

        SharedPreferenceHelper.getInstance().setString(context, "city", city);

    }

    public String getUserSelectedCity(Context context) {

        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "city", "");

    }

    /**
     * Coordinates are kept as strings exactly as given, with no parsing or range check. Their
     * getters fall back to "".
     */
    public void saveUserLatitude(Context context, String latitude) {

        SharedPreferenceHelper.getInstance().setString(context, "latitude", latitude);
    }
    public void saveUserLongitude(Context context, String longitude) {

        SharedPreferenceHelper.getInstance().setString(context, "longitude", longitude);
    }
    public String getUserLatitude( Context context){
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "latitude", "");
    }

    public String getUserLongitude(Context context){
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "longitude", "");
    }


    /**
     * Records the name of the last screen visited. Its getter reads it back with "" as the
     * fallback.
     */
    @Deprecated
    public void userVisitedScreen(Context context, String currentScreen) {

        SharedPreferenceHelper.getInstance().setString(context, "last_screen", currentScreen);

    }

    @Deprecated
    public String getUserVisitedScreen(Context context) {

        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "last_screen", "");

    }


    public boolean getSuggestionListStatus(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, "suggestion_list_status", false);

    }
    /**
     * Can only set the status to true; nothing in this class sets it back to false.
     */
    public void setSuggestionListStatus(Context context) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(context, "suggestion_list_status", true);

    }

    public AppConfiguration getApplicationConfigurations(Context context, Class<AppConfiguration> fromClass) {
        // Reads through a dedicated helper method but uses the same "application_configuration"
        // key that saveApplicationConfigurations writes.
        return SharedPreferenceHelper.getInstance().getApplicationConfigurationsObject(context, "application_configuration", fromClass);
    }

    public void saveApplicationConfigurations(Context context, AppConfiguration data) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, "application_configuration", data);

    }

    public String getChildID(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "childId", "");
    }

    public String getChildName(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "childName", "");
    }

    public void setChildID(Context context, String id) {
        SharedPreferenceHelper.getInstance().setString(context, "childId", id);
    }

    public void setChildName(Context context, String name) {
        SharedPreferenceHelper.getInstance().setString(context, "childName", name);

    }

    /**
     * Has the same effect as calling setChildID and then setChildName.
     */
    public void setChildObject(Context context, String id, String name) {
        SharedPreferenceHelper.getInstance().setString(context, "childId", id);
        SharedPreferenceHelper.getInstance().setString(context, "childName", name);

    }

    public String getVerificationStatus(Context context) {
        // The null fallback lets callers tell a status that was never saved apart from one saved
        // as an empty string.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.verificationStatusKey, null);
    }

    public String getGoogleAPIKey(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "google api key", "");
    }

    public void saveGoogleAPIKey(Context context, String google_api_key) {
        SharedPreferenceHelper.getInstance().setString(context, "google api key", google_api_key);
    }

    public void saveVerificationStatus(Context context, String status) {
        SharedPreferenceHelper.getInstance().setString(context, AppConstants.verificationStatusKey, status);
    }

    public void setCityUpdateTime(Context context, long timeStamp) {
        // Stored as a decimal string, for example 5000 becomes "5000", so getCityUpdateTime has to
        // parse it back.
        SharedPreferenceHelper.getInstance().setString(context, AppConstants.getInstance().cityUpdateTimeKey, String.valueOf(timeStamp));
    }

    /**
     * An absent or empty value gives 0, and "5000" gives 5000L. A non-numeric stored value would
     * throw NumberFormatException from Long.parseLong.
     */
    public long getCityUpdateTime(Context context) {
        String time = SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.getInstance().cityUpdateTimeKey, "");
        if (!time.equals(""))
        return Long.parseLong(time);

        return 0;
    }

    public String getUserJazzCashNumberExceptCountryCode(Context context) {
        // Returns the value exactly as saveUserJazzCashNumber stored it. No country code is
        // removed or reformatted here.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.getInstance().jazzcashPhoneKey, "");
    }

    public String getUserEasypisaCashNumberExceptCountryCode(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.getInstance().easypaisaPhoneKey, "");
    }

    public String getUserCNICUserNumber(Context context) {
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.getInstance().jazzcashCnicKey, "");
    }

    public MarhamDashboard getMarhamDashboardObject(Context context) {
        // The key is the class's canonical name, shared with saveMarhamDashboardData, so renaming
        // or moving MarhamDashboard changes the key and an earlier saved dashboard is no longer
        // found.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceObject(context, MarhamDashboard.class.getCanonicalName(), MarhamDashboard.class);

    }

    public void saveMarhamDashboardData(Context context, MarhamDashboard marhamDashboardData) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, MarhamDashboard.class.getCanonicalName(), marhamDashboardData);
    }

    public void saveUserJazzCashNumber(Context context, String jazzCashNumber) {
        SharedPreferenceHelper.getInstance().setString(context, AppConstants.getInstance().jazzcashPhoneKey, jazzCashNumber);
    }

    public void saveUserEasyPaisaCashNumber(Context context, String easypaisaNumber) {
        SharedPreferenceHelper.getInstance().setString(context, AppConstants.getInstance().easypaisaPhoneKey, easypaisaNumber);

    }

    public void saveUserCNICUserNumber(Context context, String cnicNumber) {
        SharedPreferenceHelper.getInstance().setString(context, AppConstants.getInstance().jazzcashCnicKey, cnicNumber);

    }

    public void setProfileCompletionPercentage(Context context, String percentage) {
        SharedPreferenceHelper.getInstance().setString(context, "profile_completion_percentage", percentage);

    }

    public String getProfileCompletionPercentage(Context context) {
        // Falls back to "0", and the value stays a string as written by
        // setProfileCompletionPercentage.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "profile_completion_percentage", "0");
    }

}
