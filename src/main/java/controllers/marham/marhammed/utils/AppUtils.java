/*
 * Shared helpers for the app's screens, reached through one lazily made instance. That instance
 * also keeps the only mutable state here: the current progress dialog and the booking screen
 * variation set by fetchRemoteConfig. Many public methods are aliases that forward to one worker.
 * Most screen starts end in start, which adds a new-task flag for non-activity contexts; intents
 * for other apps go through view, which turns a missing handler into a toast. Every alert is built
 * in dialog, text amounts are read by toNumber (where unreadable text counts as zero), and
 * Firebase events go through sendEvent.
 */
package controllers.marham.marhammed.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.IntroductionActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.apiClient.apiResponse.moengageuserdata.MoEngageUserData;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.LoginData;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.booking.sheet.DoctorBookingBottomSheet;
import controllers.marham.marhammed.listeners.RemoteConfigListener;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.ui.dialogs.HelplineNumbersDialog;
import controllers.marham.marhammed.utils.permissions.PermissionHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What the screens share: screen starts, dialogs and toasts, the progress dialog, analytics
 * events, session reads, number and date formatting, and the token of the API calls.
 */
public class AppUtils {
    /**
     * Made on the first getInstance call. Because it holds progressDialog and screenName, those
     * are shared by every caller in the process.
     */
    private static AppUtils instance;

    /**
     * True while a consultation call is ringing or running.
     */
    public static boolean enabled = false;
    /**
     * Whether call notifications open the in-app chat.
     */
    public static boolean chatEnabled = false;

    // Signs the tokens of the API calls; a token is valid for 15 seconds.
    private static final String JWT_SECRET = "YOUR_JWT_SECRET";
    private static final long JWT_LIFETIME_MS = 15000;
    /**
     * Kept without "+", as stripPakistanCode and isNotDefaultCountryCode compare it.
     */
    private static final String DEFAULT_COUNTRY_CODE = "92";
    /**
     * The ISO currency code given to Currency.getInstance and to the Facebook currency parameter.
     */
    private static final String CURRENCY = "PKR";
    /**
     * Preference key under which savePermissionStatus stores the map.
     */
    private static final String PERMISSION_STATUS_KEY = "permission_status";
    /**
     * Preference flag set by sendPermissionStatus and read by hasAskedMediaPermissions.
     */
    private static final String MEDIA_PERMISSIONS_ASKED_KEY = "media_permissions_asked";

    /**
     * At most one at a time: showProgressDialog dismisses the previous one first, and
     * dismissProgressDialog clears the field.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts as "v2" and keeps that value until fetchRemoteConfig reads a variation from 1 to 3.
     */
    private String screenName = "v2";

    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /* ================= Screens ================= */

    public void startActivityOf(Context context, Class<?> target) {
        // Unlike view, start does not catch ActivityNotFoundException, so an undeclared target
        // throws to the caller.
        start(context, new Intent(context, target));
    }

    public void openActivity(Context context, Class<?> target) {
        startActivityOf(context, target);
    }

    public void openActivity(Context context, Class<?> target, Bundle extras) {
        startActivityWithBundle(context, target, extras);
    }

    public void startActivityWithBundle(Context context, Class<?> target, Bundle extras) {
        // Null extras give a plain intent.
        start(context, intentWith(context, target, extras));
    }

    public void openActivityWithBundle(Context context, Class<?> target, Bundle extras) {
        startActivityWithBundle(context, target, extras);
    }

    public void startActivityWithFlag(Context context, Class<?> target, int flags) {
        Intent intent = new Intent(context, target);
        // These flags add to any that start sets, e.g. the new-task flag for a non-activity
        // context.
        intent.addFlags(flags);
        start(context, intent);
    }

    public void startActivityWithFlags(Context context, Class<?> target, int flags, Bundle extras) {
        startActivityWithFlagsAndExtras(context, target, flags, extras);
    }

    public void startActivityWithFlags(Context context, Intent intent, int flags) {
        // The caller's own intent is changed by the added flags.
        intent.addFlags(flags);
        start(context, intent);
    }

    public void startActivityWithFlagsAndExtras(Context context, Class<?> target, int flags, Bundle extras) {
        Intent intent = intentWith(context, target, extras);
        intent.addFlags(flags);
        start(context, intent);
    }

    public void startActivityWithFlagsAndBundle(Context context, Class<?> target, int flags, Bundle extras) {
        startActivityWithFlagsAndExtras(context, target, flags, extras);
    }

    public void startActivityWithParcelable(Context context, Class<?> target, String key, Parcelable value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        start(context, intent);
    }

    public void startActivityForResultFrom(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        // Goes straight to startActivityForResult, so no new-task flag is added; the result
        // returns to this activity under requestCode.
        activity.startActivityForResult(intentWith(activity, target, extras), requestCode);
    }

    public void openActivityForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        startActivityForResultFrom(activity, target, requestCode, extras);
    }

    /**
     * Starts the screen and finishes the activity it was started from.
     */
    public void startActivityAndFinish(Activity activity, Class<?> target, Bundle extras) {
        startActivityWithBundle(activity, target, extras);
        // The new screen is requested before the current one finishes.
        activity.finish();
    }

    public void startActivityFinishing(Activity activity, Class<?> target, Bundle extras) {
        startActivityAndFinish(activity, target, extras);
    }

    public void startActivityFinishingFlags(Activity activity, Class<?> target, int flags, Bundle extras) {
        startActivityWithFlagsAndExtras(activity, target, flags, extras);
        // The flags and extras go on the new intent; the current activity is finished after the
        // request.
        activity.finish();
    }

    public void startActivityAndFinishOld(Activity activity, Class<?> target) {
        startActivityOf(activity, target);
        activity.finish();
    }

    public void startActivityAndFinishCurrent(Context context, Class<?> target, Activity current) {
        startActivityOf(context, target);
        // The target starts from context, but it is current that finishes; the two may be
        // different objects.
        current.finish();
    }

    /**
     * Opens the introduction until it has been seen, then the dashboard.
     */
    public void openHomeScreen(Context context) {
        // A null visited flag and an empty one both count as not seen.
        startActivityOf(context, TextUtils.isEmpty(FileHelper.getInstance().getIsIntroductionScreenVisited(context))
                ? IntroductionActivity.class : DashboardRevampActivity.class);
    }

    /**
     * The viewer starts at position; with forResult its result comes back under requestCode.
     * intentType tells the viewer what kind of files it shows.
     */
    public void openImageViewer(Activity activity, ArrayList<String> urls, int position, boolean forResult, int requestCode, String intentType) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // The extras travel under the keys "position", "imageURL" and "intentType".
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imageURL", urls);
        intent.putExtra("intentType", intentType);
        // Without forResult, requestCode is not used.
        if (forResult) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the booking sheet of the doctor (and hospital) in the bundle.
     */
    public void showDoctorListingDialog(Context context, Bundle arguments) {
        DoctorBookingBottomSheet sheet = new DoctorBookingBottomSheet();
        sheet.setArguments(arguments);
        // The context must be a FragmentActivity; the sheet is added under the tag
        // "doctorBookingBottomSheet".
        sheet.show(((FragmentActivity) context).getSupportFragmentManager(), "doctorBookingBottomSheet");
    }

    /* ================= Outside the app ================= */

    public void openCustomTab(Context context, String url) {
        try {
            // With no browser able to take the link, launchUrl throws and the plain view intent is
            // tried; that one shows a toast when nothing handles it.
            new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            openWebPage(context, url);
        }
    }

    public void openWebPage(Context context, String url) {
        view(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openPdf(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        // Lets the chosen viewer read a content URI passed in url.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        view(context, intent);
    }

    public void openAppSettings(Context context) {
        // A package URI naming this app opens its own details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        view(context, intent);
    }

    /**
     * The settings screen of the permission to draw over other apps.
     */
    public void openOverlayPermissionSettings(Activity activity, Context context) {
        // The context supplies only the package name; the activity starts the screen.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        view(activity, intent);
    }

    public void openPermissionEditor(Activity activity, Context context) {
        // Only an alias: it opens the overlay permission screen.
        openOverlayPermissionSettings(activity, context);
    }

    public void openLocationInMaps(float latitude, float longitude, Context context) {
        // The q part places a pin at the point, e.g. 31.5 and 74.3 give
        // "geo:31.5,74.3?q=31.5,74.3".
        view(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude)));
    }

    public void openMapsDirections(Context context, float latitude, float longitude) {
        // A directions link to the point; the system picks a maps app or a browser for it.
        view(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + latitude + "," + longitude)));
    }

    public void openMapsDirectionsAt(float latitude, float longitude, Context context) {
        // Same as openMapsDirections with the context moved last.
        openMapsDirections(context, latitude, longitude);
    }

    /**
     * Dials with the phone app; the call starts at once when the call permission is granted.
     */
    public void callNumber(Context context, String number) {
        // The permission is checked now, at the moment of the call.
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        // Without the permission, ACTION_DIAL only fills the number into the dialer, as
        // ACTION_CALL needs CALL_PHONE.
        view(context, new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks only whether the package is known. On Android 11 and later, a package
            // hidden by package visibility also reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A WhatsApp chat with the number, the message typed in.
     */
    public void shareToWhatsapp(Context context, String phone, String message) {
        // No package is set, so any app that takes the link may open it.
        view(context, whatsappIntent(phone, message));
    }

    public void openWhatsappChat(Context context, String phone) {
        Intent intent = whatsappIntent(phone, "");
        // Limited to WhatsApp; when it is missing, view turns the failure into a toast.
        intent.setPackage("com.whatsapp");
        view(context, intent);
    }

    public void openWhatsappBusinessChat(Context context, String phone) {
        Intent intent = whatsappIntent(phone, "");
        // The same link, limited to the WhatsApp Business package.
        intent.setPackage("com.whatsapp.w4b");
        view(context, intent);
    }

    public void shareAppLink(Context context) {
        // The Play Store link built from this app's package id, offered through the system
        // chooser.
        shareText(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public void shareHospitalInfo(Context context, String text) {
        shareText(context, text);
    }

    /* ================= Helpline and call permission ================= */

    /**
     * Asks for the call permission. A context that is a Dexter PermissionListener gets the answer;
     * otherwise a grant shows the helpline numbers, and a denial a snackbar on the anchor that
     * leads to the app settings.
     */
    public void requestPermissionForCall(Activity activity, Context context, View anchor) {
        // The helpline dialog is told it was not opened from a notification. Each of the five
        // methods below runs this same request, whatever its name.
        requestCallPermission(activity, context, anchor, false);
    }

    public void requestPermissionFragment(Activity activity, Context context, View anchor) {
        requestCallPermission(activity, context, anchor, false);
    }

    public void showHelplineDialog(Activity activity, Context context, View anchor) {
        requestCallPermission(activity, context, anchor, false);
    }

    public void callHelpline(Activity activity, Context context, View anchor) {
        requestCallPermission(activity, context, anchor, false);
    }

    public void showCallOptions(Activity activity, Context context, View anchor) {
        requestCallPermission(activity, context, anchor, false);
    }

    public void shareAppointment(Activity activity, Context context, View anchor) {
        requestCallPermission(activity, context, anchor, false);
    }

    /**
     * As requestPermissionForCall; the helpline dialog knows it was opened from a notification.
     */
    public void requestPermissionWithFlag(Activity activity, Context context, View anchor, boolean fromNotification) {
        requestCallPermission(activity, context, anchor, fromNotification);
    }

    /**
     * With the call permission granted the helpline numbers show; otherwise the permission sheet
     * opens with request code 8 and the listener gets the answer.
     */
    public void requestPermissionWithListener(Activity activity, Context context, View anchor, PermissionSheetListener listener) {
        // Unlike requestPermissionForCall, this goes through PermissionHelper rather than Dexter,
        // and the permission sheet needs a FragmentActivity.
        if (PermissionHelper.getInstance().hasCallPermission(context)) {
            showHelpLineDialog(context);
        } else {
            PermissionHelper.getInstance().showPermissionsSheet((FragmentActivity) activity, context, listener, 8);
        }
    }

    public void showHelpLineDialog(Context context) {
        showHelpLineDialog(context, false);
    }

    /* ================= Dialogs, toasts, snackbars ================= */

    /**
     * A cancelable progress dialog; the context gets its keys when it is a key listener.
     */
    public void showProgressDialog(Context context, String message, DialogInterface.OnDismissListener listener) {
        // The previous dialog is dismissed first, and that still runs its own dismiss listener.
        dismissProgressDialog(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setOnDismissListener(listener);
        // Lets a screen see key presses, such as back, while the dialog is up.
        if (context instanceof DialogInterface.OnKeyListener) {
            progressDialog.setOnKeyListener((DialogInterface.OnKeyListener) context);
        }
        // A finishing activity gets no dialog. The new one still stays in the field, so
        // isProgressDialogShowing returns false.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog(Context context) {
        // Only a showing dialog is dismissed, but the field is cleared in every case, so a later
        // show starts fresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The dialog's window was already gone with its activity.
            }
        }
        progressDialog = null;
    }

    public boolean isProgressDialogShowing() {
        // False once dismissProgressDialog has cleared the field or while the kept dialog is
        // hidden.
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * An empty button text leaves that button out; a null listener makes the button only close
     * the dialog.
     */
    public void showTwoButtonDialog(Context context, String title, String message, String positive, String negative,
                                    DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Cancelable, so back closes the dialog without either listener running.
        dialog(context, title, message, positive, negative, positiveListener, negativeListener, true, null);
    }

    public void showAlertDialog(Context context, String title, String message, String positive, String negative,
                                DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        dialog(context, title, message, positive, negative, positiveListener, negativeListener, true, null);
    }

    public void showAlertDialog(Context context, String title, String message, String positive, String negative,
                                DialogInterface.OnClickListener positiveListener) {
        // The negative button, when its text is not empty, only closes the dialog.
        dialog(context, title, message, positive, negative, positiveListener, null, true, null);
    }

    public void showDialogWithNegative(Context context, String title, String message, String positive, String negative,
                                       DialogInterface.OnClickListener positiveListener) {
        dialog(context, title, message, positive, negative, positiveListener, null, true, null);
    }

    public void showConfirmationDialog(Context context, String title, String message, String positive, String negative,
                                       DialogInterface.OnClickListener positiveListener) {
        dialog(context, title, message, positive, negative, positiveListener, null, true, null);
    }

    public void showCancelableDialog(Context context, String title, String message, String positive, String negative,
                                     DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
                                     boolean cancelable) {
        dialog(context, title, message, positive, negative, positiveListener, negativeListener, cancelable, null);
    }

    public void showDialogWithCancelListener(Context context, String title, String message, String positive, String negative,
                                             DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
                                             boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The cancel listener runs when the dialog is cancelled rather than answered by a button.
        dialog(context, title, message, positive, negative, positiveListener, negativeListener, cancelable, cancelListener);
    }

    public void showOneButtonDialog(Context context, String title, String message, String button, DialogInterface.OnClickListener listener) {
        // An empty negative text leaves one button, and the dialog cannot be cancelled, so that
        // button is the only way out.
        dialog(context, title, message, button, "", listener, null, false, null);
    }

    public void showSimpleAlert(Context context, String message) {
        // An empty title leaves the dialog without one; Ok just closes it.
        dialog(context, "", message, "Ok", "", null, null, true, null);
    }

    public void showThankYouDialog(Context context) {
        // Fixed English texts; Ok only closes the dialog.
        dialog(context, "Thank you!", "Your request has been received. We will contact you shortly.", "Ok", "", null, null, true, null);
    }

    public void showInternationalBookingError(Context context) {
        dialog(context, "Note!", "Bookings can only be made for Pakistani numbers (+92).", "Ok", "", null, null, true, null);
    }

    public void showForeignNumberDialog(Context context) {
        // Shows the same Note dialog as showInternationalBookingError.
        showInternationalBookingError(context);
    }

    /**
     * The view's screen failed to get an answer from the server.
     */
    public void showApiError(Object view, Context context) {
        showToastResource(context, R.string.something_went_wrong);
    }

    public void showToastText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastResource(Context context, int resourceId) {
        Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The title is not shown; the message is.
     */
    public void showToastMessage(Context context, String title, String message) {
        // LENGTH_LONG here; showToastQuiet below shows the same message for a short time.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showToastQuiet(Context context, String title, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(View anchor, String message) {
        Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A snackbar on an activity's content, a toast elsewhere.
     */
    public void showSnackToast(Context context, String message) {
        if (context instanceof Activity) {
            // android.R.id.content is the activity's content root, so the snackbar has a view to
            // attach to.
            showSnackbar(((Activity) context).findViewById(android.R.id.content), message);
        } else {
            showToastText(context, message);
        }
    }

    /* ================= Views ================= */

    public int getColorCompat(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public int getThemeColor(Context context, int colorId) {
        // Reads the colour resource just as getColorCompat does.
        return ContextCompat.getColor(context, colorId);
    }

    public void setBackgroundCompat(Context context, View view, int drawableId) {
        // The drawable is resolved against the context's theme.
        view.setBackground(ContextCompat.getDrawable(context, drawableId));
    }

    public void setTextColorCompat(Context context, TextView view, int colorId) {
        view.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the params back asks the view to lay out again.
            view.setLayoutParams(params);
        }
    }

    public void loadImageResource(Context context, ImageView view, int drawableId) {
        // Glide ties the load to the context's lifecycle.
        Glide.with(context).load(drawableId).into(view);
    }

    public void loadImage(Context context, ImageView view, int drawableId) {
        loadImageResource(context, view, drawableId);
    }

    public Typeface getRegularFont(Context context) {
        return FontHelper.getInstance().OpenSansTypeface(context);
    }

    public Typeface getSemiboldFont(Context context) {
        return FontHelper.getInstance().getOpenSansSemiboldTypeface(context);
    }

    public Typeface getBoldFont(Context context) {
        return FontHelper.getInstance().OpenSansBoldTypeface(context);
    }

    public Spanned fromHtml(String html) {
        // Null reads as empty text; legacy mode puts blank lines between block elements such as
        // <p>.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so nothing is hidden.
        if (focused != null && manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public void setSoftInputAdjustPan(Activity activity) {
        // The window pans to keep the focused field in sight instead of resizing.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Sets the value on the view, which formats it (e.g. a currency text gives "Rs. 1,500"), and
     * returns the text shown.
     */
    public String setAndGetText(TextView view, String value) {
        view.setText(value);
        return view.getText().toString();
    }

    public String formatPrice(TextView view, String amount) {
        return setAndGetText(view, amount);
    }

    public String formatDiscount(TextView view, String discount) {
        return setAndGetText(view, discount);
    }

    public static void addUnderline(TextView view) {
        // The OR keeps the paint flags already set.
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static int dpToPx(int dp, Context context) {
        // For example, 16 dp on a screen of density 2.0 gives 32 px; the float result is rounded
        // to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Once laid out, text of more than maxLines lines is cut to them and ends in "... " and the
     * tappable expandText, which shows the whole text.
     */
    public static void makeTextViewResizable(TextView view, int maxLines, String expandText, boolean viewMore) {
        // Captured before the post, so the link can restore the whole text later.
        final CharSequence full = view.getText();
        // Posted so the measuring runs once the view has a layout and a line count.
        view.post(() -> {
            // The text stays as it is when viewMore is false, when the view has no layout yet, or
            // when it fits.
            if (!viewMore || view.getLayout() == null || view.getLineCount() <= maxLines) {
                return;
            }
            int end = view.getLayout().getLineEnd(maxLines - 1);
            // Leaves room for "... " and the link. For example, a last allowed line ending at 120
            // with "Read more" (9 characters) cuts at 107; max keeps a short text from going below
            // 0.
            int cut = Math.max(0, end - expandText.length() - 4);
            SpannableStringBuilder shortText = new SpannableStringBuilder(full.subSequence(0, cut)).append("... ");
            int linkStart = shortText.length();
            shortText.append(expandText);
            // The span covers only the appended link text, from linkStart to the end.
            shortText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The line limit is lifted before the full text returns, or the text would be
                    // cut again.
                    view.setMaxLines(Integer.MAX_VALUE);
                    view.setText(full);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setUnderlineText(false);
                    // The link draws bold and without an underline.
                    paint.setFakeBoldText(true);
                }
            }, linkStart, shortText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(shortText, TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod, taps on the span would not reach onClick.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        });
    }

    public static String truncateWithReadMore(String text, int limit) {
        if (text == null || text.length() <= limit) {
            // Null comes back as null.
            return text;
        }
        // For example, "Hello world" with limit 6 takes "Hello ", trims it and gives "Hello...
        // Read more".
        return text.substring(0, limit).trim() + "... Read more";
    }

    /**
     * The doctor's services joined with commas, cut to limit characters with "...".
     */
    public static String truncateServices(DoctorInfo doctor, int limit) {
        // The services list must not be null for the join.
        String services = TextUtils.join(", ", doctor.getServices());
        if (services.length() <= limit) {
            return services;
        }
        // For example, "A, B, C" with limit 4 gives "A, B...".
        return services.substring(0, limit).trim() + "...";
    }

    /**
     * The WebView plays the YouTube video of the id.
     */
    public static void loadYoutubeVideo(WebView webView, String videoId) {
        // The iframe player needs JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        String html = "<html><body style=\"margin:0\"><iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/"
                + videoId + "\" frameborder=\"0\" allowfullscreen></iframe></body></html>";
        webView.loadData(html, "text/html", "utf-8");
    }

    /**
     * A web address is opened as it is; any other value is taken as a YouTube video id.
     */
    public static void loadInWebView(WebView webView, String value) {
        // The value must not be null; only the two schemes count as web addresses.
        if (value.startsWith("http://") || value.startsWith("https://")) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(value);
        } else {
            loadYoutubeVideo(webView, value);
        }
    }

    /* ================= Numbers, text and dates ================= */

    /**
     * "1500" gives "1,500" and "1500.5" gives "1,500.5". Text that is not a number throws
     * NumberFormatException.
     */
    public static String formatNumberWithCommas(String number) {
        BigDecimal value = new BigDecimal(number.trim());
        // Up to two decimals, rounded half-even, e.g. "1234.567" gives "1,234.57". The US symbols
        // keep "," and "." whatever the device locale.
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String formatAmount(String amount) {
        // An alias, so text that is not a number throws here too.
        return formatNumberWithCommas(amount);
    }

    /**
     * Counts of a thousand or more are shortened: "1500" gives "1.5K", "2000000" gives "2M". Text
     * that is not a number comes back unchanged.
     */
    public static String formatCount(String count) {
        try {
            // For example, "1250" gives 1.25 thousand, which "0.#" rounds half-even to "1.2K".
            double value = Double.parseDouble(count.trim());
            DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
            if (value >= 1000000) {
                return format.format(value / 1000000) + "M";
            } else if (value >= 1000) {
                return format.format(value / 1000) + "K";
            }
            // Below a thousand one decimal stays, e.g. "12.34" gives "12.3".
            return format.format(value);
        } catch (NumberFormatException | NullPointerException e) {
            // Null text is caught too and comes back as null.
            return count;
        }
    }

    /**
     * The first number less the second, e.g. ("1500", "300") gives "1200". Text that is not a
     * number counts as 0.
     */
    public static String subtractNumericStrings(String first, String second) {
        BigDecimal result = toNumber(first).subtract(toNumber(second));
        // stripTrailingZeros with toPlainString turns 1200.00 into "1200" rather than "1.2E+3".
        // toNumber drops commas, so "1,500" works.
        return result.stripTrailingZeros().toPlainString();
    }

    public static String getDiscountedFee(String fee, String discount) {
        // For example, fee "2,000" and discount "500" give "1500"; an unreadable discount counts
        // as 0 and leaves the fee whole.
        return subtractNumericStrings(fee, discount);
    }

    public String removeCommas(String text) {
        // Null text throws NullPointerException.
        return text.replace(",", "");
    }

    /**
     * The first group of four digits in the message, e.g. the code of an SMS; "" when there is
     * none.
     */
    public String extractFourDigits(String message) {
        if (message == null) {
            return "";
        }
        // The look-arounds keep the four digits from being part of a longer number, e.g. "Ref
        // 12345 code 6789" gives "6789".
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)").matcher(message);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * "+923001234567", "923001234567" and "03001234567" all give "3001234567".
     */
    public static String stripPakistanCode(String phone) {
        if (phone == null) {
            return "";
        }
        String number = phone.trim();
        if (number.startsWith("+" + DEFAULT_COUNTRY_CODE)) {
            // With "+92", the first three characters go whatever the length.
            return number.substring(3);
        } else if (number.startsWith(DEFAULT_COUNTRY_CODE) && number.length() == 12) {
            return number.substring(2);
        } else if (number.startsWith("0")) {
            return number.substring(1);
        }
        // Other numbers come back trimmed but otherwise unchanged.
        return number;
    }

    /**
     * The text after the last "=", e.g. a video link's id; the whole text when it has none.
     */
    public String getQueryParamValue(String url) {
        if (url == null) {
            return "";
        }
        // With no "=", lastIndexOf gives -1 and the substring starts at 0.
        return url.substring(url.lastIndexOf('=') + 1);
    }

    /**
     * "All Doctors in <city>" in Urdu; other text comes back unchanged.
     */
    public String translateText(String text) {
        String prefix = "All Doctors in ";
        if (text != null && text.startsWith(prefix)) {
            // The city comes first, followed by the Urdu words.
            return text.substring(prefix.length()) + " کے تمام ڈاکٹرز";
        }
        return text;
    }

    /**
     * A server date, e.g. (2020, 0, 5) gives "2020-01-05"; month is zero-based.
     */
    public String formatDate(int year, int month, int day) {
        return format(year, month, day, "yyyy-MM-dd");
    }

    /**
     * A date to show, e.g. (2020, 0, 5) gives "05 January 2020"; month is zero-based.
     */
    public String formatLongDate(int year, int month, int day) {
        return format(year, month, day, "dd MMMM yyyy");
    }

    /**
     * "2020-1-5" gives "2020-01-05"; text in another form comes back unchanged.
     */
    public String formatDateText(Context context, String date) {
        try {
            // Strict parsing makes "2020-13-5" fail, so that text comes back as given.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-M-d", Locale.US);
            input.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(input.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /* ================= Checks ================= */

    public boolean isEmpty(String text) {
        // Text of only spaces counts as empty.
        return text == null || text.trim().isEmpty();
    }

    public boolean isBlank(String text) {
        return isEmpty(text);
    }

    public boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public boolean isValidEmail(String email) {
        // Surrounding spaces are ignored before the pattern check.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * At least two characters of letters, spaces, dots, apostrophes or hyphens.
     */
    public boolean isValidName(String name) {
        // \p{L} admits letters of any script, so Urdu names pass. Digits do not, and "A" is too
        // short.
        return name != null && name.trim().length() >= 2 && name.trim().matches("[\\p{L} .'-]+");
    }

    /**
     * A phone number of 10 to 15 digits, with an optional leading "+".
     */
    public boolean isValidPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }
        // For example, "+92 300-1234567" becomes "+923001234567", which has 12 digits after the
        // plus and passes.
        String number = phone.replaceAll("[\\s-]", "");
        return number.matches("\\+?\\d{10,15}");
    }

    public boolean isValidPhone(String phone) {
        return isValidPhoneNumber(phone);
    }

    /**
     * Thirteen characters once spaces and hyphens are removed: a CNIC number, or a phone number
     * with its "+92".
     */
    public static boolean isValidCnicLength(String text) {
        // For example, "35202-1234567-1" has 13 characters once its hyphens go.
        return text != null && text.replaceAll("[\\s-]", "").length() == 13;
    }

    /**
     * A code other than Pakistan's; an empty code counts as Pakistan's.
     */
    public boolean isNotDefaultCountryCode(String countryCode) {
        if (countryCode == null) {
            return false;
        }
        // For example, "+92", "092" and "0092" all become "92" and count as Pakistan's; "+1"
        // becomes "1" and does not.
        String code = countryCode.trim().replace("+", "").replaceFirst("^0+", "");
        return !code.isEmpty() && !code.equals(DEFAULT_COUNTRY_CODE);
    }

    public boolean isForeignCountryCode(String countryCode) {
        return isNotDefaultCountryCode(countryCode);
    }

    public boolean isInternationalCountryCode(String countryCode) {
        return isNotDefaultCountryCode(countryCode);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as offline.
        return network != null && network.isConnected();
    }

    public boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public boolean isInternetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * English unless the app runs in Urdu.
     */
    public static boolean isEnglishLanguage(Context context) {
        // Only the language of the configuration's locale is compared, so any Urdu locale reads as
        // "ur".
        return !"ur".equals(context.getResources().getConfiguration().locale.getLanguage());
    }

    /**
     * The default layouts serve English; the Urdu variations the rest.
     */
    public static boolean isDefaultLayout(Context context) {
        return isEnglishLanguage(context);
    }

    /**
     * The layout variation of the booking screens ("v1", "v2" or "v3"), as the remote config
     * last set it; "v1" until then.
     */
    public String getScreenName() {
        return screenName;
    }

    /* ================= Session ================= */

    public boolean isUserLoggedIn(Context context) {
        return FileHelper.getInstance().isUserLoggedIn(context);
    }

    public boolean isLoggedIn(Context context) {
        return isUserLoggedIn(context);
    }

    public String getLoggedInPhone(Context context) {
        return FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(context);
    }

    public String getEasypaisaNumber(Context context) {
        return FileHelper.getInstance().getUserEasypisaCashNumberExceptCountryCode(context);
    }

    public String getSavedPhoneNumber(Context context) {
        return getEasypaisaNumber(context);
    }

    public String getJazzCashNumber(Context context) {
        return FileHelper.getInstance().getUserJazzCashNumberExceptCountryCode(context);
    }

    public String getCnicNumber(Context context) {
        return FileHelper.getInstance().getUserCNICUserNumber(context);
    }

    public boolean isFnfTermsAccepted(Context context) {
        // False until the terms are accepted and stored.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context,
                AppConstants.getInstance().FNF_TERMS_AND_CONDITIONS_ACCEPTED, false);
    }

    /**
     * Ends the session that FileHelper keeps.
     */
    public static void clearUserSession(Context context) {
        FileHelper.getInstance().clearSessionsData(context);
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceIdentifier(Context context) {
        return getDeviceId(context);
    }

    /**
     * The token each API call carries as "Authorization: Bearer <token>": a JWT signed with
     * HS256 whose payload holds its issue time (iat) and expiry (exp, 15 s later) in seconds.
     * Null when it cannot be signed.
     */
    public String generateJwtToken() {
        try {
            // For example, now = 10,500 ms gives iat 10 and exp (10,500 + 15,000) / 1000 = 25,
            // both in whole seconds.
            long now = System.currentTimeMillis();
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT");
            JSONObject payload = new JSONObject().put("iat", now / 1000).put("exp", (now + JWT_LIFETIME_MS) / 1000);
            // The signed part is the base64url header and payload joined by a dot.
            String content = base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + base64Url(payload.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(JWT_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // The HMAC-SHA256 of that part, base64url-encoded, becomes the third segment.
            return content + "." + base64Url(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /* ================= Permissions status ================= */

    /**
     * "1" or "0" for the notification, microphone and camera permissions, under those string
     * resources' texts.
     */
    public HashMap<String, String> getPermissionStatusMap(Context context) {
        HashMap<String, String> map = new HashMap<>();
        // The keys are the texts of string resources, so they follow the app's language.
        map.put(context.getString(R.string.notification), NotificationManagerCompat.from(context).areNotificationsEnabled() ? "1" : "0");
        map.put(context.getString(R.string.microphone), granted(context, Manifest.permission.RECORD_AUDIO));
        map.put(context.getString(R.string.camera), granted(context, Manifest.permission.CAMERA));
        return map;
    }

    public void savePermissionStatus(Context context, HashMap<String, String> status) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceObject(context, PERMISSION_STATUS_KEY, status);
    }

    /**
     * Sends the statuses as an event and marks the media permissions as asked.
     */
    public void sendPermissionStatus(Context context, HashMap<String, String> status) {
        // Type 2 sends the event to Firebase Analytics only.
        sendEvent(context, "permission_status", mapToBundle(status), 2);
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(context, MEDIA_PERMISSIONS_ASKED_KEY, true);
    }

    public boolean hasAskedMediaPermissions(Context context) {
        // False until sendPermissionStatus has run once.
        return SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, MEDIA_PERMISSIONS_ASKED_KEY, false);
    }

    /* ================= Analytics ================= */

    /**
     * Logs the event to Firebase Analytics; type 1 events also go to Mixpanel. A null bundle
     * sends the event without parameters.
     */
    public void sendEvent(Context context, String eventName, Bundle params, int type) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
        // Mixpanel gets the parameters as strings through toJson, and is skipped when its helper
        // has no instance.
        if (type == 1 && MixpanelHelper.getInstance() != null) {
            MixpanelHelper.getInstance().getMixpanel().track(eventName, toJson(params));
        }
    }

    public void logEvent(Context context, String eventName, Bundle params, int type) {
        sendEvent(context, eventName, params, type);
    }

    public void logAnalyticsEvent(Context context, String eventName, Bundle params, int type) {
        sendEvent(context, eventName, params, type);
    }

    /**
     * The events named by a token, e.g. "6qowmo", are logged under the token.
     */
    public void sendEventStub(Context context, String token, Bundle params, int type) {
        sendEvent(context, token, params, type);
    }

    public void trackEventToken(Context context, String token, Bundle params, int type) {
        sendEvent(context, token, params, type);
    }

    public void sendTokenEvent(Context context, String token, Bundle params, int type) {
        sendEvent(context, token, params, type);
    }

    public void logAppEvent(Context context, String token, Bundle params, int type) {
        sendEvent(context, token, params, type);
    }

    public void logCustomEvent(Context context, String token, Bundle params, int type) {
        sendEvent(context, token, params, type);
    }

    /**
     * Adds the user's id and city to the event's parameters.
     */
    public void putUserProperties(Context context, Bundle bundle) {
        bundle.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // Existing keys of the same names are replaced.
        bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(context));
    }

    public void trackPaymentSuccess(Context context, String isFnfOrder) {
        Bundle bundle = new Bundle();
        putUserProperties(context, bundle);
        // A null flag leaves the key out; type 1 sends the event to Mixpanel as well.
        if (isFnfOrder != null) {
            bundle.putString(Constants.IS_FNF_ORDER, isFnfOrder);
        }
        sendEvent(context, "payment_successful", bundle, 1);
    }

    /**
     * Registers a new push token with Mixpanel.
     */
    public static void trackEvent(Context context, String pushToken) {
        if (MixpanelHelper.getInstance() != null) {
            // Skipped when the Mixpanel helper has no instance.
            MixpanelHelper.getInstance().getMixpanel().getPeople().setPushRegistrationId(pushToken);
        }
    }

    /**
     * Prepares the chat for a call notification that reaches a fresh start of the app.
     */
    public void onAppStartStub(Context context) {
        BeldeTroManager.getInstance().initBeldeTro(context.getApplicationContext());
    }

    /**
     * Gets the remote config and hands it to the listener; its "booking_screen_variation" (1 to
     * 3) sets the screen name.
     */
    public void fetchRemoteConfig(Context context, RemoteConfigListener listener) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Runs asynchronously. The listener is called on completion whether or not the fetch
        // succeeded, with whatever values are active.
        config.fetchAndActivate().addOnCompleteListener(task -> {
            long variation = config.getLong("booking_screen_variation");
            // Values outside 1 to 3, e.g. 0 when the key is absent, keep the current screen name.
            if (variation >= 1 && variation <= 3) {
                screenName = "v" + variation;
            }
            // Called after screenName is updated, so the listener can read the new value.
            listener.onConfigFetched(config);
        });
    }

    /**
     * The signed-in user becomes the analytics user, with name, email and phone.
     */
    public static void setMoEngageLoginUser(Context context, LoginData loginData) {
        UserData user = loginData == null ? null : loginData.getUserData();
        // Null login data or a null user leaves analytics untouched.
        if (user == null) {
            return;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserId(user.getId());
        analytics.setUserProperty("name", user.getName());
        analytics.setUserProperty("email", user.getEmail());
        analytics.setUserProperty("phone", user.getPhone());
    }

    /**
     * The user's profile details from the server as analytics user properties.
     */
    public static void setMoEngageUserAttributes(Context context, MoEngageUserData data) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserProperty("gender", data.getGender());
        analytics.setUserProperty("date_of_birth", data.getDate_of_birth());
        analytics.setUserProperty("marital_status", data.getMarital_status());
        analytics.setUserProperty("corporate_company", data.getCorporate_company());
        analytics.setUserProperty("corporate_package", data.getCorporate_package());
        // The flag becomes text, as user properties are strings.
        analytics.setUserProperty("is_corporate", String.valueOf(data.getIs_corporate()));
    }

    /**
     * The stored session's user (or none) as the analytics user, with the selected city.
     */
    public static void setMoEngageUserProfile(Context context) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // An empty id clears the user id by passing null.
        analytics.setUserId(userId.isEmpty() ? null : userId);
        analytics.setUserProperty("city", FileHelper.getInstance().getUserSelectedCity(context));
    }

    public void logFacebookEvent(Context context, String eventName) {
        // A plain Facebook app event with no value or parameters.
        AppEventsLogger.newLogger(context).logEvent(eventName);
    }

    /**
     * A purchase of amount rupees of the content.
     */
    public void logFacebookPurchase(Context context, String amount, String contentId, String contentType) {
        // An unreadable amount counts as 0 through toNumber.
        AppEventsLogger.newLogger(context).logPurchase(toNumber(amount), Currency.getInstance(CURRENCY),
                contentParams(contentId, contentType));
    }

    public void logAppointmentPurchase(Context context, String amount, String contentId, String contentType) {
        logFacebookPurchase(context, amount, contentId, contentType);
    }

    /**
     * The named event worth amount rupees.
     */
    public void logFacebookValueEvent(Context context, String eventName, String amount, String contentId, String contentType) {
        Bundle params = contentParams(contentId, contentType);
        // The currency goes in as a parameter, since this logEvent form takes no Currency.
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, CURRENCY);
        // Logged as the event's value in rupees, with the content id and type.
        AppEventsLogger.newLogger(context).logEvent(eventName, toNumber(amount).doubleValue(), params);
    }

    public void logPurchase(Context context, String eventName, String amount, String contentId, String contentType) {
        logFacebookValueEvent(context, eventName, amount, contentId, contentType);
    }

    public void logFacebookPurchaseEvent(Context context, String eventName, String contentId, String contentType) {
        // No value is attached, only the content parameters.
        AppEventsLogger.newLogger(context).logEvent(eventName, contentParams(contentId, contentType));
    }

    /* ================= Other ================= */

    public void cancelNotification(Context context, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    /**
     * Each entry as a string; null values are left out.
     */
    public static Bundle mapToBundle(Map<String, ?> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    // String.valueOf turns, e.g., an Integer 3 into "3".
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return bundle;
    }

    /**
     * Each value as a plain-text part of a multipart request.
     */
    public static Map<String, RequestBody> toRequestBodyMap(Map<String, String> map) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"),
                    entry.getValue() == null ? "" : entry.getValue()));
        }
        return parts;
    }

    /* ================= Private ================= */

    private Intent intentWith(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        // Null extras add nothing.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    // A context that is no activity starts the screen in a new task.
    private void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Like start, but nothing happens when no app handles the intent.
    private void view(Context context, Intent intent) {
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            // Instead, a short toast says no app can open it.
            showToastText(context, "No app found to open this");
        }
    }

    private Intent whatsappIntent(String phone, String message) {
        // For example, "+92 300 1234567" becomes "923001234567"; the message is URL-encoded, and a
        // null one becomes empty.
        String number = phone == null ? "" : phone.replace("+", "").replace(" ", "");
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number
                + "&text=" + Uri.encode(message == null ? "" : message)));
    }

    private void shareText(Context context, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser has no title; start adds a new-task flag for a non-activity context.
        start(context, Intent.createChooser(share, null));
    }

    private void requestCallPermission(Activity activity, Context context, View anchor, boolean fromNotification) {
        // A context implementing Dexter's PermissionListener handles every outcome itself;
        // otherwise the listener below does.
        PermissionListener listener = context instanceof PermissionListener ? (PermissionListener) context : new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                showHelpLineDialog(context, fromNotification);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // The snackbar's Settings action opens this app's details screen.
                Snackbar.make(anchor, R.string.msg_on_call_permission_denied, Snackbar.LENGTH_LONG)
                        .setAction(R.string.settings, v -> openAppSettings(activity))
                        .show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                // Goes on to the system prompt without showing a rationale.
                token.continuePermissionRequest();
            }
        };
        // Dexter asks through the activity, for CALL_PHONE only.
        Dexter.withActivity(activity).withPermission(Manifest.permission.CALL_PHONE).withListener(listener).check();
    }

    // The helpline numbers; picking one calls it.
    private void showHelpLineDialog(Context context, boolean fromNotification) {
        // The list holds one number, the helpline string resource.
        List<String> numbers = Collections.singletonList(context.getString(R.string.marham_help_line));
        // The picked number is called with the context the dialog reports.
        new HelplineNumbersDialog(context, (selectionContext, number, position) -> callNumber(selectionContext, number),
                numbers, fromNotification).show();
    }

    private void dialog(Context context, String title, String message, String positive, String negative,
                        DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
                        boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // A finishing activity gets no dialog, since showing one on it would fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        DialogInterface.OnClickListener dismiss = (dialog, which) -> dialog.dismiss();
        // cancelable decides whether back can close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (positive != null && !positive.isEmpty()) {
            builder.setPositiveButton(positive, positiveListener != null ? positiveListener : dismiss);
        }
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, negativeListener != null ? negativeListener : dismiss);
        }
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }
        // show builds and displays the dialog in one call; the dialog itself is not kept.
        builder.show();
    }

    private String format(int year, int month, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so only the date remains; the month stays zero-based, as
        // Calendar expects.
        calendar.clear();
        calendar.set(year, month, day);
        // The US locale keeps month names such as "January" in English on any device.
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    private String granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ? "1" : "0";
    }

    private Bundle contentParams(String contentId, String contentType) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        return params;
    }

    private static JSONObject toJson(Bundle params) {
        JSONObject json = new JSONObject();
        // A null bundle gives an empty JSON object.
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    // Each value is stored as its text; a null one becomes "null".
                    json.put(key, String.valueOf(params.get(key)));
                } catch (JSONException e) {
                    // A key JSON cannot hold is left out.
                }
            }
        }
        return json;
    }

    private static BigDecimal toNumber(String text) {
        try {
            // Commas are removed first, so "1,500" reads as 1500; null or non-numeric text gives
            // zero.
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String base64Url(byte[] bytes) {
        // URL_SAFE uses - and _, NO_PADDING drops =, and NO_WRAP keeps the result on one line, as
        // a JWT segment needs.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
