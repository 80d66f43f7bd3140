/*
 * Lets the user choose between paying online and paying cash for an order, and shows the amounts
 * for that order. onCreate builds the view holder and the presenter and reads the intent extras,
 * while onResume fetches payment details; the loaded order arrives in onOrderLoaded, which labels
 * the screen by program id and fills the amount, struck-through amount, discount and wallet lines.
 * discountAmount is shared state: setProgramViews sets it from the order's wallet, every amount
 * helper reads it, and onPause zeroes it before the next fetch. A tap on the appointment layout
 * opens the payment methods screen, a tap on the online consultation layout opens the order's
 * detail screen, and each tap also sends an analytics event through trackPaymentSelection.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.OrderListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.presenters.OnlinePaymentPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.PaymentOptionsViews;

/**
 * Class whose objects request access to make payments either online or offline
 */
public class AllowOnlinePaymentOrNotActivity extends BaseActivity implements OrderListener {

    /**
     * Fields
     */
    protected OnlinePaymentPresenter presenter;
    /**
     * Holder for this screen's widgets, built in initViews; every view access in this class goes
     * through it.
     */
    private PaymentOptionsViews views;

    /**
     * Variables
     */
    private int discountAmount;
    /**
     * Both are set only in setProgramViews: paymentMethodLabel is the cash option text, and
     * appointmentType is the short code ("oc", "lab", "medicine" or "appt") sent as the appt_type
     * analytics value.
     */
    private String paymentMethodLabel,appointmentType;

    /**
     * Method to set programmatic views
     */
    private void setProgramViews(OrderObject order) {
        // Program ids "4", "8", "9" and "10" each pick their own wallet field for discountAmount
        // and their own labels; any other id changes nothing, so discountAmount keeps its previous
        // value (0 after onPause). Integer.parseInt throws NumberFormatException when the wallet
        // value is not an integer string. Case "4" is the only one that leaves the cash note text
        // as it is.
        switch (order.getProgramId()) {
            case "4":
                discountAmount = Integer.parseInt(order.getWallet().getOnlineConsultation());
                paymentMethodLabel = "Pay Via Cash";
                views.getPayInClinicText().setText(paymentMethodLabel);
                views.getThankYouText().setText("Your Appointment is");
                views.getBookAppointmentText().setText("BOOKED");
                appointmentType="oc";
                break;
            case "8":
                discountAmount = Integer.parseInt(order.getWallet().getLab());
                paymentMethodLabel = "Cash Payment in Lab";
                views.getPayInClinicText().setText(paymentMethodLabel);
                views.getCashPaymentNoteText().setText("Pay Test(s) fee via cash in lab");
                views.getThankYouText().setText("Your Lab Order is");
                views.getBookAppointmentText().setText("BOOKED");
                appointmentType="lab";
                break;
            case "9":
                discountAmount = Integer.parseInt(order.getWallet().getMedicine());
                paymentMethodLabel = "Pay cash to Rider";
                views.getPayInClinicText().setText(paymentMethodLabel);
                views.getCashPaymentNoteText().setText("Pay Medicine(s) fee via cash to our Rider");
                views.getThankYouText().setText("Your Medicine Order is");
                views.getBookAppointmentText().setText("BOOKED");
                appointmentType="medicine";
                break;
            case "10":
                discountAmount = Integer.parseInt(order.getWallet().getAppointment());
                paymentMethodLabel = "Cash Payment in Clinic";
                views.getPayInClinicText().setText(paymentMethodLabel);
                views.getCashPaymentNoteText().setText("Pay Doctor's fee via cash in clinic/hospital");
                views.getThankYouText().setText("Your Appointment is");
                views.getBookAppointmentText().setText("BOOKED");
                appointmentType="appt";
                break;
        }
    }

    private void initViews() {
        // Must run after setContentView and before any method that reads views.
        views = new PaymentOptionsViews(this);
    }

    /**
     * Method to initiate presenter
     */
    private void initPresenter() {
        presenter = new OnlinePaymentPresenter(this, this);
    }

    /**
     * Method to open order details
     *
     * @param programId
     */
    private void openOrderDetails(String programId) {
        // Lab orders ("8") open the lab detail screen with FLAG_ACTIVITY_CLEAR_TOP and finish this
        // screen. Medicine orders ("9") open their detail screen without finishing, so this screen
        // stays in the back stack. "10" only shows a toast, and every other id does nothing.
        switch (programId) {
            case "10":
                Toast.makeText(this, "appointment", Toast.LENGTH_SHORT).show();
                break;
            case "8":
                Bundle bundle = new Bundle();
                // The order is passed under its class's canonical name as the extra key.
                bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
                AppUtils.getInstance().startActivityWithFlagsAndExtras(this, LabOrderDetailActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                finish();
                break;
            case "9":
                Bundle medicineOrderBundle = new Bundle();
                medicineOrderBundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
                AppUtils.getInstance().startActivityWithFlagsAndExtras(this, MedicineOrderDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, medicineOrderBundle);
                break;
        }
    }

    /**
     * Builds one analytics payload per program id: appt_type from appointmentType,
     * is_wallet_applicable from the order's showWallet, a payment_for label, and option "online"
     * when paymentSelected is "1" or "in_cash" for any other value. It then sends the
     * payment_selected_online_or_cash_option event. An id outside "4", "8", "9" and "10" sends
     * nothing. The callers in onClick pass "1" for the appointment layout and "2" for the online
     * consultation layout.
     */
    private void trackPaymentSelection(Bundle bundle, String paymentSelected) {
        switch (presenter.getOrder().getProgramId()){
            case "4":
                bundle.putString(getResources().getString(R.string.appt_type),appointmentType);
                bundle.putString("is_wallet_applicable",presenter.getOrder().getShowWallet());
                bundle.putString("payment_for","online_consultation");
                if(paymentSelected.equals("1")){
                    bundle.putString("option","online");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }else {
                    bundle.putString("option","in_cash");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }
                break;
            case "8":
                bundle.putString(getResources().getString(R.string.appt_type),appointmentType);
                bundle.putString("is_wallet_applicable",presenter.getOrder().getShowWallet());
                bundle.putString("payment_for","lab");
                if(paymentSelected.equals("1")){
                    bundle.putString("option","online");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }else {
                    bundle.putString("option","in_cash");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }
                break;
            case "9":
                bundle.putString(getResources().getString(R.string.appt_type),appointmentType);
                bundle.putString("is_wallet_applicable",presenter.getOrder().getShowWallet());
                bundle.putString("payment_for","medicine");
                if(paymentSelected.equals("1")){
                    bundle.putString("option","online");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }else {
                    bundle.putString("option","in_cash");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }
                break;
            case "10":
                bundle.putString(getResources().getString(R.string.appt_type),appointmentType);
                bundle.putString("is_wallet_applicable",presenter.getOrder().getShowWallet());
                bundle.putString("payment_for","appointment");
                if(paymentSelected.equals("1")){
                    bundle.putString("option","online");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }else {
                    bundle.putString("option","in_cash");
                    AppUtils.getInstance().sendEvent(this, "payment_selected_online_or_cash_option",bundle, 2);
                }
                break;
        }

    }

    /**
     * Method to set title
     */

    private void setChooseMethodTitle() {
        views.getHeadingText().setText("Choose Payment Method");
    }

    /**
     * Payable amount displayed when wallet is applied
     *
     * @param order object
     */
    private void showWalletAppliedAmount(OrderObject order) {
        // Adds the wallet discount back onto the order amount, so an order amount of 900 with
        // discountAmount 100 shows 1000 here, while the amount field shows the order amount as
        // given. The end of onOrderLoaded sets the pay-in-clinic amount again.
        int discountedAmount = Integer.parseInt(order.getOrderAmount()) + discountAmount;
        String discountFormat = "<font color='#02C782'> Rs. " + Integer.parseInt(order.getOrderAmount()) + "</font>";
        views.getPayInClinicAmount().setText("" + discountedAmount);
        views.getAmountField().setText(presenter.getOrder().getOrderAmount());
    }

    /**
     * Full payable amount method
     *
     * @param order
     */
    private void showFullAmount(OrderObject order) {
        String discountFormat = "<font color='#02C782'> Rs. " + Integer.parseInt(order.getOrderAmount()) + "</font>";
        // Both fields show the order amount after a round trip through an int, so "0900" shows as
        // "900" and a non-numeric amount throws.
        views.getPayInClinicAmount().setText("" + Integer.parseInt(order.getOrderAmount()));
        views.getAmountField().setText(String.valueOf(Integer.parseInt(order.getOrderAmount())));
    }

    private void showDiscountedAmount(OrderObject order) {
        String discountFormat = "<font color='#02C782'> Rs. " + (Integer.parseInt(order.getOrderAmount()) - discountAmount) + "</font>";
        // Only the pay-in-clinic amount changes here; the amount field keeps the
        // order-minus-discount value that onOrderLoaded has just set.
        views.getPayInClinicAmount().setText("" + Integer.parseInt(order.getOrderAmount()));
    }

    private void setListeners() {
        // All four views send their clicks to this activity's onClick.
        views.getBackButton().setOnClickListener(this);
        views.getOnlineConsultationLayout().setOnClickListener(this);
        views.getAppointmentLayout().setOnClickListener(this);
        views.getCentralRetryButton().setOnClickListener(this);
    }

    @Override
    public void onOrderLoaded(OrderObject orderDataObject) {
        // Must run first: it sets discountAmount, which every amount worked out below reads.
        setProgramViews(orderDataObject);
        // The same semibold face is loaded from assets on each callback and applied to six text
        // views.
        Typeface ralewayBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getPayOnlineText().setTypeface(ralewayBold);
        views.getPreviousAmount().setTypeface(ralewayBold);
        views.getAmountField().setTypeface(ralewayBold);
        views.getTermsAndConditionsText().setTypeface(ralewayBold);
        views.getPayInClinicAmount().setTypeface(ralewayBold);
        views.getPayInClinicText().setTypeface(ralewayBold);

        // Default value for the amount field; the wallet branch below may replace it.
        views.getAmountField().setText(orderDataObject.getOrderAmount());

        /** If wallet balance is available */
        if (orderDataObject.getShowWallet().equals("1") == true) {
            // This branch runs only when showWallet is "1". A null showWallet or isWalletApplied
            // throws a NullPointerException on equals here or further down.
            String orderAmount = orderDataObject.getOrderAmount();
            /** 1 = wallet applied, 0 = wallet not applied */
            if (orderDataObject.getIsWalletApplied().equals("1") != true) {
                // Wallet offered but not yet applied: the amount field shows the order amount less
                // the discount, e.g. 1000 - 100 = 900.
                views.getAmountField().setText(String.valueOf(Integer.parseInt(orderAmount) - discountAmount));
            }
            // At this point showWallet is already "1", so the nested null and equality checks on
            // it always pass. The outcome depends on walletAmount: a non-null value other than "0"
            // leads to showDiscountedAmount, and anything else leads to showFullAmount, which
            // overwrites the amount field with the full amount. An applied wallet leads to
            // showWalletAppliedAmount.
            if (orderDataObject.getIsWalletApplied().equals("1") != true) {
                if (orderDataObject.getShowWallet() != null) {
                    if (orderDataObject.getShowWallet().equals("1")) {
                        if (orderDataObject.getWalletAmount() != null) {
                            if (!orderDataObject.getWalletAmount().equals("0")) {
                                /** Discounted amount displayed */
                                showDiscountedAmount(orderDataObject);
                            } else {
                                showFullAmount(orderDataObject);
                            }
                        } else {
                            showFullAmount(orderDataObject);
                        }
                    } else {
                        showFullAmount(orderDataObject);
                    }
                } else {
                    showFullAmount(orderDataObject);
                }
            } else {
                showWalletAppliedAmount(orderDataObject);
            }

        }

        // Copies only the digits of the current pay-in-clinic text, so "Rs. 1,000" becomes "1000",
        // and strikes it through. The block below then settles the final text and visibility.
        if ((orderDataObject.getShowWallet().equals("1")) || (orderDataObject.getIsWalletApplied().equals("1"))) {
            views.getPreviousAmount().setVisibility(View.VISIBLE);
            views.getPreviousAmount().setText(views.getPayInClinicAmount().getText().toString().replaceAll("\\D+", ""));
            views.getPreviousAmount().setPaintFlags(views.getPreviousAmount().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        /** For doctor appointments with a discount, show the original fee struck through */
        if ((presenter.getOrder().getProgramId().equals("10")) && (discountAmount > 0)) {
            // The struck-through fee is the order amount plus the discount, e.g. 900 + 100 = 1000.
            int divisionFee = Integer.parseInt(presenter.getOrder().getOrderAmount()) + discountAmount;
            String divisionFeeModified = "" + divisionFee;
            views.getPreviousAmount().setText(divisionFeeModified);
            views.getPreviousAmount().setVisibility(View.VISIBLE);
            views.getPreviousAmount().setPaintFlags(views.getPreviousAmount().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String feeCharged = AppUtils.getInstance().setAndGetText(views.getDiscountText(), String.valueOf(discountAmount));
            // The discount line is the get_discount_of string, a space, and the formatted
            // discount.
            views.getDiscountText().setText(getString(R.string.get_discount_of) + " " + feeCharged);
            views.getDiscountText().setVisibility(View.VISIBLE);
        } else {
            // Every program other than "10", and program "10" with no discount, hides both lines,
            // which overrides the visibility set above.
            views.getPreviousAmount().setVisibility(View.GONE);
            views.getDiscountText().setVisibility(View.GONE);
        }

        // The wallet line is shown only when showWallet is "1", and its wording depends on whether
        // the wallet is already applied. INVISIBLE keeps the line's space in the layout, unlike
        // GONE.
        if (orderDataObject.getShowWallet().equals("1")) {
            views.getWalletAmount().setVisibility(View.VISIBLE);
            String walletAmount = AppUtils.getInstance().setAndGetText(views.getWalletAmount(), String.valueOf(discountAmount));
            if (orderDataObject.getIsWalletApplied().equals("1")) {
                views.getWalletAmount().setText(walletAmount + " from your wallet is availed");
            } else {
                views.getWalletAmount().setText("Use wallet to avail " + walletAmount + " discount");
            }
        } else {
            views.getWalletAmount().setVisibility(View.INVISIBLE);
        }

        // Final pay-in-clinic value, which replaces whatever the wallet helpers set. Lab ("8") and
        // medicine ("9") show the order amount as given; every other program shows the order
        // amount plus the discount, e.g. 900 + 100 = 1000.
        if(presenter.getOrder().getProgramId().equals("8") || presenter.getOrder().getProgramId().equals("9")){
            views.getPayInClinicAmount().setText(orderDataObject.getOrderAmount());
        }else{
            int payAtClinicAmount = Integer.parseInt(orderDataObject.getOrderAmount()) + discountAmount;
            views.getPayInClinicAmount().setText(String.valueOf(payAtClinicAmount));

        }

    }

    @Override
    public void showOrderLoading() {
        // Loading state: only the progress bar is visible.
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
        views.getParentLayout().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.GONE);
    }


    @Override
    public void hidePromoApplied() {
        views.getPromoCodeTickImage().setVisibility(View.GONE);
        views.getPromoCodeInfoText().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.appointment_layout:
                Bundle bundle = new Bundle();
                // The payment methods screen receives the total, the order id, the program id, the
                // presenter's payment mode under the selected_number_of_tests key, and the whole
                // order.
                bundle.putString(getResources().getString(R.string.total_amount), presenter.getOrder().getOrderAmount());
                bundle.putString(getResources().getString(R.string.orderId), presenter.getOrder().getOrderId());
                bundle.putString(getResources().getString(R.string.programId), presenter.getOrder().getProgramId());
                bundle.putString(getResources().getString(R.string.selected_number_of_tests), presenter.getPaymentMode());
                bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
                // Only the appointment id and the online consultation id are set, and both take
                // the order id.
                Appointment appointment = new Appointment();
                appointment.setApptID(presenter.getOrder().getOrderId());
                appointment.setOnlineConsultationId(presenter.getOrder().getOrderId());
                bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                AppUtils.getInstance().startActivityWithBundle(this, LabAndMedicinePaymentMethodsActivity.class, bundle);
                // A fresh bundle with "1" records the choice as online after the next screen has
                // been started.
                trackPaymentSelection(new Bundle(),"1");
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.central_retry_button:
                // A retry fetches again only when the network is available; otherwise the
                // try-again layout stays on screen and a toast is shown.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    presenter.fetchPaymentDetails();
                } else {
                    Toast.makeText(this, "Please Check Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.online_consultation_layout:
                // Doctor appointments ("10") open the appointment details with
                // FLAG_ACTIVITY_CLEAR_TOP and finish this screen; all other programs go through
                // openOrderDetails.
                if (presenter.getOrder().getProgramId().equals("10")) {
                    Bundle apptBundle = new Bundle();
                    Appointment bookedAppointment = new Appointment();
                    bookedAppointment.setApptID(presenter.getOrder().getOrderId());
                    apptBundle.putSerializable(Appointment.class.getCanonicalName(), bookedAppointment);
                    AppUtils.getInstance().startActivityWithFlagsAndExtras(this, AppointmentDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            apptBundle);
                    finish();
                } else {
                    openOrderDetails(presenter.getOrder().getProgramId());
                }
                // "2" records this choice as in_cash.
                trackPaymentSelection(new Bundle(),"2");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the view holder is built, and the presenter must exist
        // before readIntentExtras; the fetch itself happens in onResume.
        setContentView(R.layout.activity_allow_online_payment_or_not);
        initViews();
        initPresenter();
        presenter.readIntentExtras();
        setChooseMethodTitle();
        setListeners();
    }

    @Override
    protected void onPause() {
        // Zeroing the discount on pause means the fetch in onResume rebuilds it from the fresh
        // order and does not carry the old value over.
        super.onPause();
        /** Reset  wallet discount amount*/
        discountAmount = 0;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen reloads the order; it is called before super.onResume.
        presenter.fetchPaymentDetails();
        super.onResume();
    }

    @Override
    public void setViewsAfterCallingApi() {
        // Shows the content and hides the try-again layout; the progress bar's visibility is not
        // changed here.
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getTryAgainLayout().setVisibility(View.GONE);
    }

    @Override
    public void showTryAgainLayout() {
        // Failure state: only the try-again layout is visible.
        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getParentLayout().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromoApplied() {
        views.getPromoCodeTickImage().setVisibility(View.VISIBLE);
        views.getPromoCodeInfoText().setVisibility(View.VISIBLE);
    }
}
