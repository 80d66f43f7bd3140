/*
 * Bottom sheet shown when a subscription has expired, in a retail or non-retail variant, offering
 * renew, help-line and close actions. The constructors hand the subscription and a
 * LoadingStateListener to a SubscriptionPresenter, and every button reaches that listener through
 * the presenter. onCreateView inflates the layout and sends a shown analytics event for the
 * variant; updateMessages then fills the greeting and description and wires the buttons. Each
 * button's effect depends on isRetail, and closing also opens the dashboard when the sheet came
 * from the subscription flow.
 */
package controllers.marham.marhammed.bottomsheets.subscription;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.t.markers.ViewMarker;
import controllers.marham.marhammed.listeners.callbacks.bottomsheet.LoadingStateListener;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.presenters.subscription.SubscriptionPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.common.subscription.SubscriptionHolder;

public class ExpiredSubscriptionSheet extends BottomSheetDialogFragment implements View.OnClickListener, ViewMarker {
    private SubscriptionHolder views;
    private SubscriptionPresenter presenter;
    private boolean isRetail;
    /**
     * Only the five-argument constructor sets this; when true, the cross button also starts
     * DashboardRevampActivity.
     */
    private boolean wasShownFromSubscriptionFlow = false;
    private boolean hasFreeConsultation;

    public ExpiredSubscriptionSheet() {
    }

    public ExpiredSubscriptionSheet(NovoSubscription subscription, LoadingStateListener listener, boolean isRetail, boolean hasFreeConsultation) {
        this.isRetail = isRetail;
        this.hasFreeConsultation = hasFreeConsultation;
        initPresenter(subscription, listener);
    }

    public ExpiredSubscriptionSheet(NovoSubscription subscription, LoadingStateListener listener, boolean isRetail, boolean hasFreeConsultation, boolean wasShownFromSubscriptionFlow) {
        this.isRetail = isRetail;
        this.hasFreeConsultation = hasFreeConsultation;
        this.wasShownFromSubscriptionFlow = wasShownFromSubscriptionFlow;
        initPresenter(subscription, listener);
    }

    /**
     * The listener is kept only in the presenter, so onClick depends on this having run; a sheet
     * from the empty constructor has neither.
     */
    private void initPresenter(NovoSubscription subscription, LoadingStateListener listener) {
        presenter = new SubscriptionPresenter(this, this);
        presenter.setSubscription(subscription);
        presenter.setListener(listener);
    }

    /**
     * Retail greets the user with an exclamation mark and picks the description by
     * hasFreeConsultation; non-retail sets only the greeting, only when a subscription exists, and
     * ignores any exception from building it. Buttons are wired last in both branches.
     */
    private void updateMessages() {
        if (isRetail) {
            views.getMessageText().setText("We missed you, " + FileHelper.getInstance().getCurrentLoggedInUserName(getContext()) + "!");
            if (hasFreeConsultation) {
                views.getDescriptionText().setText(getString(R.string.your_free_consultation_expired));
            } else {
                views.getDescriptionText().setText(getString(R.string.your_subscription_period_is_expired_nrenew_your_subscription_to_continue_your_retail_discount));
            }
        } else {
            if (presenter.getSubscription() != null) {
                try {
                    views.getMessageText().setText("We missed you, " + FileHelper.getInstance().getCurrentLoggedInUserName(getContext()));
                } catch (Exception i) {
                }
            }
        }
        setListeners();
    }

    private void setListeners() {
        views.getCrossButton().setOnClickListener(this);
        views.getRenewButton().setOnClickListener(this);
        views.getCallHelpLineButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cross_button == id) {
            // Closing is handed to the listener's onReset; the sheet does not dismiss itself in
            // this branch.
            presenter.getListener().onReset();
            if (wasShownFromSubscriptionFlow) {
                AppUtils.getInstance().startActivityOf(getContext(), DashboardRevampActivity.class);
            }
        } else if (R.id.renew_subscription_button == id) {
            if (isRetail) {
                // The renew button stays disabled on the retail path, so repeated taps send no
                // second event or loading call while this view lives.
                v.setEnabled(false);
                AppUtils.getInstance().sendEvent(getContext(), "retail_tapped_renew_subscription_button", null, 2);
                presenter.getListener().setLoading(true);
            } else {
                AppUtils.getInstance().sendEvent(getContext(), "novo_tapped_renew_subscription_button", null, 2);
                // Non-retail renew passes false to setLoading, where retail passes true.
                presenter.getListener().setLoading(false);
            }
        } else if (R.id.call_help_line_button == id) {
            // Retail only enables through the listener and keeps the sheet open; non-retail
            // disables, logs the tap and closes the sheet.
            if (isRetail) {
                presenter.getListener().setEnabled(true);
            } else {
                presenter.getListener().setEnabled(false);
                AppUtils.getInstance().sendEvent(getContext(), "novo_renew_subscription_call_tap", null, 2);
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated through the empty constructor, the sheet has no presenter or listener to
        // answer, so it closes; the host shows a new sheet when one is needed.
        if (presenter == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // The shown event is sent each time the view is created.
        View v = inflater.inflate(R.layout.fragment_novo_subscription_expired_bottom_sheet, container, false);
        views = new SubscriptionHolder(v);
        if (isRetail) {
            AppUtils.getInstance().sendEvent(getContext(), "retail_showed_renew_subscription_modal",  null , 2);
        } else {
            AppUtils.getInstance().sendEvent(getContext(), "novo_showed_renew_subscription_modal",  null , 2);
        }
        // Runs after views is bound, since updateMessages writes into it and wires the buttons.
        updateMessages();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the container's background so only the inflated layout's own background is drawn.
        View parentView = (View) getView().getParent();
        parentView.setBackgroundColor(Color.TRANSPARENT);
    }


}
