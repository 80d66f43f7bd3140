/*
 * Supplies the screen behaviour that subclasses inherit. The BaseView calls for loading, empty and
 * retry states show or hide views with fixed IDs. The message and loader calls go through the
 * AppUtils singleton's toasts and progress dialog. A subclass layout therefore needs
 * no_record_layout, central_progressBar and central_retry_button (and heading_textview for the
 * ellipsis helper) before those calls are made. The activity also serves as click, touch and
 * dialog key listener, and flushes Mixpanel when it is destroyed.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.MixpanelHelper;
import controllers.marham.marhammed.viewholders2.BaseViews;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, BaseView,
                                                           View.OnTouchListener,DialogInterface.OnKeyListener {

    private BaseViews        baseViewHolder;
    /**
     * Context used only by showSessionExpiryMessage for its toast; it is set through the
     * deprecated setActivityView.
     */
    private BaseActivity     ActivityView;

    private String           listenerID     = BaseActivity.class.getCanonicalName();

    public FirebaseAnalytics         mFirebaseAnalytics;

    @Override
    public void hideNoRecordFoundLayout() {
        // The view is looked up on every call, so this works with whatever layout the subclass
        // passed to setContentView.
        findViewById(R.id.no_record_layout).setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        findViewById(R.id.central_progressBar).setVisibility(View.GONE);
    }

    @Override
    public void hideTryAgainButton() {
        findViewById(R.id.central_retry_button).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pushes Mixpanel events that are still queued as the activity is destroyed, rather than
        // leaving them in the queue.
        MixpanelHelper.getInstance().getMixpanel().flush();
    }

    /**
     * Meant to be registered on dialogs. On the back key it first closes the shared progress
     * dialog if one is up, then runs the activity's normal back handling. It returns true for
     * every key, so the dialog never handles a key event it receives here.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppUtils.getInstance().isProgressDialogShowing()) {
                AppUtils.getInstance().dismissProgressDialog(BaseActivity.this);
            }
            super.onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Making the touched view focusable in touch mode lets a tap give it focus. Returning
        // false leaves the touch to the view's normal handling.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }

    @Deprecated
    public void setActivityView(BaseActivity ActivityView) {
        this.ActivityView = ActivityView;
    }

    /**
     * Fixes the heading to the given width (pixels, or a LayoutParams constant such as
     * WRAP_CONTENT) and shows it on a single line, truncated where ellipsProperty says when the
     * text is too long.
     */
    public void setHeadingTextViewToEllipsProperty(int layoutWidth, TextUtils.TruncateAt ellipsProperty){


        ViewGroup.LayoutParams layoutParams = findViewById(R.id.heading_textview).getLayoutParams();
        // The params object is changed and then set back, because assigning the width alone does
        // not request a new layout.
        layoutParams.width = layoutWidth;
        findViewById(R.id.heading_textview).setLayoutParams(layoutParams);

        ((TextView)findViewById(R.id.heading_textview)).setEllipsize(ellipsProperty);
        ((TextView)findViewById(R.id.heading_textview)).setHorizontallyScrolling(false);
        ((TextView)findViewById(R.id.heading_textview)).setSingleLine();
    }

    @Override
    public void showAPICallLoader(String message, DialogInterface.OnDismissListener listener) {

        // The listener runs when the shared progress dialog is dismissed. stopAPICallLoader is the
        // matching call that closes the dialog.
        AppUtils.getInstance().showProgressDialog(this, message, listener);
    }

    @Override
    public void showAPIError(String errorMessage) {
        AppUtils.getInstance().showToastText(this, errorMessage);
    }

    @Override
    public void showNoInternetMessage(int resourceID) {
        AppUtils.getInstance().showToastResource(this, resourceID);
    }

    public void showNoRecordFoundLayout() {
        findViewById(R.id.no_record_layout)
                .setVisibility(View.VISIBLE);

    }

    @Override
    public void showProgressBar() {
        findViewById(R.id.central_progressBar)
                .setVisibility(View.VISIBLE);
    }

    public void showSessionExpiryMessage() {
        Toast.makeText(ActivityView,
                "Session Expired",
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showTryAgainButton() {
        findViewById(R.id.central_retry_button)
                .setVisibility(View.VISIBLE);
    }

    public void showUserError(String standardMessage) {
        AppUtils.getInstance().showToastText(this, standardMessage);
    }

    @Override
    public void stopAPICallLoader(Context context) {
        // Closes the dialog opened by showAPICallLoader through AppUtils, using the context the
        // caller passes rather than this activity.
        AppUtils.getInstance().dismissProgressDialog(context);
    }

    @Override
    public void showAPIError(int message) {
        AppUtils.getInstance().showToastResource(this, message);

    }

    @Override
    public void showUserError(int userError) {
        AppUtils.getInstance().showToastResource(this, userError);

    }

    @Override
    public void showAPIError(String title, String message) {
        AppUtils.getInstance().showToastMessage(this,title,message);
    }

    /**
     * Does nothing here. Subclasses override it and check their own view IDs after calling super,
     * as ViewAllDiseasesActivity does.
     */
    @Override
    public void onClick(View view) {

    }

}
