/*
 * Reads and writes values in one private preferences file through a single eagerly created
 * instance. Primitives and strings go straight through the platform getters and editors. Objects
 * and lists become JSON strings with Gson on write and are parsed back on read. Each call looks
 * the file up again from the given Context, so no state is held besides the file name. The typed
 * object getters return null for a missing key, and the list getters pass Gson a null string,
 * which it turns into null.
 */
package controllers.marham.marhammed.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.apiClient.dataModels.Hits;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.model.BinLockingDiscounts;
import controllers.marham.marhammed.model.FiltersModel;
import controllers.marham.marhammed.model.GooglePlayReferrer;
import controllers.marham.marhammed.model.appconfiguration.AppConfiguration;

import java.lang.reflect.Type;
import java.util.List;

@Keep
public class SharedPreferenceHelper {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static SharedPreferenceHelper ourInstance = new SharedPreferenceHelper();
    private final String PREF_FILE = "Marham Prefs";

    private SharedPreferenceHelper() {

    }

    public static SharedPreferenceHelper getInstance() {
        return ourInstance;
    }

    public boolean getBoolean(String key, boolean getDefault) {
        return false;
    }

    /**
     * Removes every entry in the file, including objects stored as JSON; apply finishes the disk
     * write in the background.
     */
    public void clearAllData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.clear();
        preferencesEditor.apply();
    }

    /**
     * The contains check returns null for a missing key before Gson runs. A key written by a
     * non-string setter, such as setSharedPreferenceBoolean, makes getString throw
     * ClassCastException.
     */
    public AppConfiguration getApplicationConfigurationsObject(Context context, String key, Class<AppConfiguration> clazz) {
        Gson gson;
        String getStr;
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (!preferences.contains(key))
            return null;
        gson = new Gson();
        getStr = preferences.getString(key, "");
        return gson.fromJson(getStr, clazz);
    }

    /**
     * Same pattern for the user record: null when absent, otherwise the stored JSON parsed into
     * UserData.
     */
    public UserData getGeneralSharedPreferenceObject(Context context, String key, Class<UserData> clazz) {
        Gson gson;
        String getStr;
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (!preferences.contains(key))
            return null;
        gson = new Gson();
        getStr = preferences.getString(key, "");
        return gson.fromJson(getStr, clazz);
    }

    /**
     * Same pattern again, parsing the stored JSON into FiltersModel.
     */
    public FiltersModel getGeneralSharedPreferenceObjectForFiltersModel(Context context, String key, Class<FiltersModel> clazz) {
        Gson gson;
        String getStr;
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (!preferences.contains(key))
            return null;
        gson = new Gson();
        getStr = preferences.getString(key, "");
        return gson.fromJson(getStr, clazz);
    }

    /**
     * With nothing stored, callers get null rather than an empty list. The type must describe the
     * whole list, for example a Gson TypeToken of List<BinLockingDiscounts>.
     */
    public List<BinLockingDiscounts> getSharedPreferenceBinLockingDiscountsList(Context context, String key, Type type) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return new Gson().fromJson(pref.getString(key, null), type);
    }

    /**
     * Reads a value written by setSharedPreferenceBoolean; getDefault is returned when the key is
     * absent.
     */
    public boolean getSharedPreferenceBoolean(Context context, String key, boolean getDefault) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.getBoolean(key, getDefault);

    }

    public List<City> getSharedPreferenceCityList(Context context, String key, Type type) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return new Gson().fromJson(pref.getString(key, null), type);
    }

    /**
     * getInt throws ClassCastException if the key holds another type, such as a long written by
     * setSharedPreferenceLong.
     */
    public int getSharedPreferenceInteger(Context context, String key, int getDefault) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.getInt(key, getDefault);

    }

    /**
     * Element types come only from type, so a raw List type makes Gson build its own generic maps
     * instead of model objects.
     */
    public List getSharedPreferenceList(Context context, String key, Type type) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return new Gson().fromJson(pref.getString(key, null), type);
    }

    public long getSharedPreferenceLong(Context context, String key, long getDefault) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.getLong(key, getDefault);

    }

    /**
     * Dashboard object parsed the same way; null means nothing was saved under key.
     */
    public MarhamDashboard getSharedPreferenceObject(Context context, String key, Class<MarhamDashboard> clazz) {
        Gson gson;
        String getStr;
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (!preferences.contains(key))
            return null;
        gson = new Gson();
        getStr = preferences.getString(key, "");
        return gson.fromJson(getStr, clazz);
    }

    /**
     * Referrer object parsed the same way; null means nothing was saved under key.
     */
    public GooglePlayReferrer getSharedPreferenceObjectOfGooglePlay(Context context, String key, Class<GooglePlayReferrer> clazz) {
        Gson gson;
        String getStr;
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (!preferences.contains(key))
            return null;
        gson = new Gson();
        getStr = preferences.getString(key, "");
        return gson.fromJson(getStr, clazz);
    }

    /**
     * getDefault is returned only when the key is absent.
     */
    public String getSharedPreferenceString(Context context, String key, String getDefault) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.getString(key, getDefault);

    }

    public List<Speciality> getSpecialitiesList(Context context, String key, Type type) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return new Gson().fromJson(pref.getString(key, null), type);
    }

    /**
     * Gson writes the list from its runtime contents; the matching getter needs the element type
     * to rebuild BinLockingDiscounts objects.
     */
    public void setSharedPreferenceBinLockingDiscountsList(Context context, String key, List values) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        // Gson writes a null list as the JSON text "null", which the list getters read back as
        // null.
        prefEditor.putString(key, new Gson().toJson(values));
        prefEditor.apply();
    }

    public void setSharedPreferenceBoolean(Context context, String key, boolean value) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putBoolean(key, value);
        // apply returns at once and writes to disk in the background; a read through this class
        // right afterwards already sees the new value in memory.
        prefEditor.apply();
    }

    public void setSharedPreferenceCityList(Context context, String key, List<City> values) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString(key, new Gson().toJson(values));
        prefEditor.apply();
    }

    public void setSharedPreferenceInteger(Context context, String key, int value) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putInt(key, value);
        prefEditor.apply();
    }

    public void setSharedPreferenceList(Context context, String key, List values) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString(key, new Gson().toJson(values));
        prefEditor.apply();
    }

    public void setSharedPreferenceLong(Context context, String key, long value) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putLong(key, value);
        // Unlike the other setters, commit writes to disk synchronously on the calling thread, and
        // its success result is ignored.
        prefEditor.commit();
    }

    public void setSharedPreferenceObject(Context context, String key, Object value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        // Pairs with the typed object getters, which parse this JSON back into the class passed to
        // them.
        prefEditor.putString(key, new Gson().toJson(value));
        prefEditor.apply();
    }

    public void setString(Context context, String key, String value) {

        SharedPreferences pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        // Stores the text as given, with no JSON wrapping, so it must be read back with
        // getSharedPreferenceString and not with an object getter.
        prefEditor.putString(key, value);
        prefEditor.apply();
    }
}
