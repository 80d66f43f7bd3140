/*
 * Shows the detail screen for one lab order: customer details, delivery and payment status with
 * matching colours, the priced tests, and buttons to pay online, edit the order, view the
 * prescription or download a receipt. onCreate builds the view holder and both presenters, has the
 * order presenter read the order from the intent, wires clicks and sets up the test list. onResume
 * asks the presenter to fetch details each time the screen is shown, and results come back through
 * the listener and toggle-view callbacks. The shared test list, the running fee total and the
 * hasTests flag link those callbacks to the adapter and to the exit path, which always ends on the
 * dashboard with a cleared task, sometimes after a feedback dialog.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.general.AvailableTestActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.adapters.PricedTestsAdapter;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.contracts.ToggleView;
import controllers.marham.marhammed.listeners.LabTestListener;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.OrderDetailServerResponse;
import controllers.marham.marhammed.nps.feedback.NpsFeedbackDialog;
import controllers.marham.marhammed.presenters.LabOrderDetailPresenter;
import controllers.marham.marhammed.presenters.NpsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.OrderReceiptScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every button (setListeners passes this) and as the callback
 * target that both presenters receive in initPresenters.
 */
public class LabOrderDetailActivity extends BaseActivity implements LabTestListener, ToggleView {

    /**
     * Used only to load NPS data once the order detail has arrived.
     */
    private NpsPresenter feedbackPresenter;
    /**
     * Holds two order objects: getOrder() comes from the intent and supplies the order id and
     * wallet flag, and getOrderDetail() comes from the fetch and supplies lab id, tests, payment
     * fields and receipt URL.
     */
    private LabOrderDetailPresenter presenter;
    /**
     * Created in applyTypeface; every other method that touches views relies on it, so
     * applyTypeface must run first in onCreate.
     */
    private OrderReceiptScreen views;
    private PricedTestsAdapter adapter;
    /**
     * The adapter is built on this same list instance, so onTestsUpdated changes it in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<AvailablesTest> tests = new ArrayList<>();
    /**
     * Running sum of test fees; sumTestFees only adds to it and onPause resets it to zero.
     */
    private int totalFee = 0;
    /**
     * Set through setAvailable; decides whether leaving the screen may first show the feedback
     * dialog.
     */
    private boolean hasTests = false;

    /**
     * Adds each test's fee, parsed as an int, to totalFee without resetting it first. For example,
     * fees "500" and "300" with totalFee at 0 give 800. A fee that is not a plain integer string
     * throws NumberFormatException.
     */
    private void sumTestFees(List<AvailablesTest> tests) {
        for (AvailablesTest availablesTest : tests) {
            totalFee = totalFee + Integer.parseInt(availablesTest.getFee());
        }
    }

    /**
     * Builds the view holder from this activity, so it runs after setContentView, then applies one
     * semibold font loaded from assets to the labels and value fields. Typeface.createFromAsset
     * throws a RuntimeException if the font file is not in the assets folder.
     */
    private void applyTypeface() {
        views = new OrderReceiptScreen(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getYourOrderIdTextView().setTypeface(typeface);
        views.getYourOrderIdField().setTypeface(typeface);
        views.getNameTextView().setTypeface(typeface);
        views.getNameField().setTypeface(typeface);
        views.getAddressField().setTypeface(typeface);
        views.getAddressTextView().setTypeface(typeface);
        views.getDateTextView().setTypeface(typeface);
        views.getDateField().setTypeface(typeface);
        views.getSubTotalTextView().setTypeface(typeface);
        views.getViewPrescriptionButton().setTypeface(typeface);
        views.getTotalAmountField().setTypeface(typeface);
        views.getSubTotalTextView().setTypeface(typeface);
        views.getCallHelplineText().setTypeface(typeface);
        views.getOrderTextView().setTypeface(typeface);
        views.getOrderField().setTypeface(typeface);
        views.getPaymentStatusTextView().setTypeface(typeface);
        views.getPaymentStatusField().setTypeface(typeface);
        views.getUnderEstimationTextView().setTypeface(typeface);
        views.getReceiptTextView().setTypeface(typeface);
        views.getPreviousAmountField().setTypeface(typeface);
    }

    /**
     * Must run before any test data arrives, because onTestsUpdated calls getAdapter() on the
     * recycler view and would fail on a missing adapter. onCreate calls it before onResume starts
     * the fetch.
     */
    private void setupRecyclerView() {
        views.getTestRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new PricedTestsAdapter(this, tests, null, 2, null);
        views.getTestRecyclerView().setNestedScrollingEnabled(true);
        views.getTestRecyclerView().setAdapter(adapter);
    }

    /**
     * Each presenter gets the activity twice, once as context and once as the callback. This must
     * happen before presenter.readOrderFromIntent() in onCreate.
     */
    private void initPresenters() {
        presenter = new LabOrderDetailPresenter(this, this);
        feedbackPresenter = new NpsPresenter(this,this);
    }

    /**
     * Opens the test picker for this order's lab with the order id and a hideSkipButton value of
     * "1". Most keys come from string resources, so the receiving screen must read them with the
     * same resource strings.
     */
    private void openEditOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("labId", presenter.getOrderDetail().getLabId());
        bundle.putString(getResources().getString(R.string.orderId), presenter.getOrderDetail().getOrderId());
        bundle.putString(getResources().getString(R.string.hideSkipButton), "1");
        AppUtils.getInstance().startActivityWithBundle(this, AvailableTestActivity.class, bundle);
    }

    /**
     * Passes the order id and program id "8" to the online-payment screen; "8" is also the program
     * id in every NPS body built here.
     */
    private void openPayOnline() {
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.orderId), presenter.getOrderDetail().getOrderId());
        bundle.putString(getResources().getString(R.string.programId), "8");
        AppUtils.getInstance().startActivityWithBundle(this, AllowOnlinePaymentOrNotActivity.class, bundle);
    }

    /**
     * Opens the receipt URL in a custom tab; its button is shown only when the payment status id
     * is "1".
     */
    private void openPaymentReceipt() {
        AppUtils.getInstance().openCustomTab(this, presenter.getOrderDetail().getPaymentReceiptUrl());
    }

    /**
     * Colours the delivery-status text by id: "1" grey, "2" primary, "3" green, "4" red. Any other
     * id leaves the current colour. A null id throws NullPointerException, as any Java switch on a
     * null String does.
     */
    private void updateDeliveryStatusColor(OrderDetailServerResponse serverResponse) {
        switch (serverResponse.getData().getDeliveryStatusId()) {
            case "1":
                setDeliveryPendingColor();
                break;
            case "2":
                setDeliveryDispatchedColor();
                break;
            case "3":
                setDeliveryDeliveredColor();
                break;
            case "4":
                setDeliveryCancelledColor();
                break;
            default:
                break;
        }
    }

    /**
     * Colours the payment-status text by id: "0", "3" and "4" grey, "1" and "5" green, "2"
     * primary. Unknown ids keep the existing colour. For example, "5" for a completed payment uses
     * the same green as paid.
     */
    private void updatePaymentStatusColor(OrderDetailServerResponse serverResponse) {
        switch (serverResponse.getData().getPaymentStatusId()) {
            case "0":
                setPaymentUnpaidColor();
                break;
            case "1":
                setPaymentPaidColor();
                break;
            case "2":
                setPaymentPendingColor();
                break;
            case "3":
                setPaymentRefundedColor();
                break;
            case "4":
                setPaymentCancelledColor();
                break;
            case "5":
                setPaymentCompletedColor();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the wallet flag from the intent order, not the fetched detail. The bundle is sent only
     * as analytics data for the pay tap, not to the payment screen.
     */
    private void putWalletApplicable(Bundle bundle) {
        bundle.putString("is_wallet_applicable", presenter.getOrder().getShowWallet());
    }

    /**
     * Sets a fixed English title rather than a string resource.
     */
    private void setToolbarTitle() {
        views.getHeadingText().setText("Order Details");
    }

    /**
     * Each colour setter below writes one resource colour to either the payment-status field or
     * the delivery-status (order) field.
     */
    private void setPaymentPendingColor() {
        views.getPaymentStatusField().setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setPaymentPaidColor() {
        views.getPaymentStatusField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setPaymentRefundedColor() {
        views.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setPaymentCompletedColor() {
        views.getPaymentStatusField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setPaymentCancelledColor() {
        views.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setPaymentUnpaidColor() {
        views.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setDeliveryCancelledColor() {
        views.getOrderField().setTextColor(getResources().getColor(R.color.red));
    }

    private void setDeliveryDeliveredColor() {
        views.getOrderField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setDeliveryDispatchedColor() {
        views.getOrderField().setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setDeliveryPendingColor() {
        views.getOrderField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    /**
     * Sets the action buttons and totals from the fetched order.
     */
    private void updateActionButtons(OrderDetailServerResponse detailServerResponse) {

        // Pay Now requires a non-zero quantity, online payment "1", delivery "1" and payment "0"
        // or "3". For example, quantity "2", online "1", delivery "1", payment "3" shows it; with
        // payment "1" it is hidden.
        if (!detailServerResponse.getData().getOrderQuantity().equals("0") && detailServerResponse.getData().getIsOnlinePaymentEnabled().equals("1") && detailServerResponse.getData().getDeliveryStatusId().equals("1") && (detailServerResponse.getData().getPaymentStatusId().equals("0") || detailServerResponse.getData().getPaymentStatusId().equals("3"))) {
            views.getPayNowButton().setVisibility(View.VISIBLE);
        } else {
            views.getPayNowButton().setVisibility(View.GONE);
        }

        // Edit uses the same rule without the online-payment check, so with online "0" and the
        // other values above only Edit shows.
        if (!detailServerResponse.getData().getOrderQuantity().equals("0") && detailServerResponse.getData().getDeliveryStatusId().equals("1") && (detailServerResponse.getData().getPaymentStatusId().equals("0") || detailServerResponse.getData().getPaymentStatusId().equals("3"))) {
            views.getEditOrderButton().setVisibility(View.VISIBLE);
        } else {
            views.getEditOrderButton().setVisibility(View.GONE);
        }

        if (detailServerResponse.getData().getDeliveryStatusId().equals("4")) {
            views.getPayNowButton().setVisibility(View.GONE);
            views.getEditOrderButton().setVisibility(View.GONE);
        }

        // The null check comes first so equals() is never called on null. Totals are hidden when
        // the amount is null, "0" or empty.
        if (detailServerResponse.getData().getOrderAmount() != null && !detailServerResponse.getData().getOrderAmount().equals("0") && !detailServerResponse.getData().getOrderAmount().equals("")) {
            views.getSubTotalTextView().setVisibility(View.VISIBLE);
            views.getTotalAmountField().setVisibility(View.VISIBLE);
        } else {
            views.getSubTotalTextView().setVisibility(View.GONE);
            views.getTotalAmountField().setVisibility(View.GONE);
        }

    }

    /**
     * Ends on the dashboard by one of two routes. If hasTests is false, or the detail is missing,
     * or its test list is null or not empty, it goes straight there. Otherwise it shows an NPS
     * feedback dialog and moves on only when that dialog is dismissed.
     */
    private void showFeedbackAndExit()
    {
        if(hasTests) {

        if(presenter.getOrderDetail()!=null && presenter.getOrderDetail().getTests()!=null && presenter.getOrderDetail().getTests().isEmpty())
        {
            // With online payment enabled, the condition below picks the Payment feedback type or
            // the Booking type. With it disabled, the else branch further down always uses
            // Booking.
            if (presenter.getOrderDetail().getIsOnlinePaymentEnabled().equals("1")) {

                if((presenter.getOrderDetail().getIsPaid().equals("2") || presenter.getOrderDetail().getPaymentStatusId().equals("2") || presenter.getOrderDetail().getTests().isEmpty()) && hasTests) {
                    NpsFeedbackDialog feedbackDialog = new NpsFeedbackDialog(this, views.getParentLayout());

                    try {

                        // The user id is set only when a logged-in id exists. Errors while
                        // building or showing the dialog are caught and printed, and the dismiss
                        // hook below is still attempted.
                        NpsPostBody body = new NpsPostBody();
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null)
                            body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
                        body.setApp_type("1");
                        body.setDevice_type("1");
                        body.setType(getResources().getString(R.string.Payment));
                        body.setObject_id(presenter.getOrderDetail().getOrderId());
                        body.setProgram_id("8");

                        feedbackDialog.showFeedbackDialog(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // If the dialog object is null, no dismiss listener is attached and the screen
                    // stays open with no navigation.
                    if (feedbackDialog.getDialog() != null) {
                        feedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                // CLEAR_TASK with NEW_TASK empties the current task so the
                                // dashboard becomes its root; finish() then ends this activity.
                                AppUtils.getInstance().startActivityWithFlag(LabOrderDetailActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                finish();
                            }
                        });

                    }
                }
                else
                {
                    // Same dialog flow as above, with the Booking type instead of Payment.
                    NpsFeedbackDialog feedbackDialog = new NpsFeedbackDialog(this, views.getParentLayout());

                    try {
                        NpsPostBody body = new NpsPostBody();
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null)
                            body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
                        body.setApp_type("1");
                        body.setDevice_type("1");
                        body.setType(getResources().getString(R.string.Booking));
                        body.setObject_id(presenter.getOrderDetail().getOrderId());
                        body.setProgram_id("8");

                        feedbackDialog.showFeedbackDialog(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (feedbackDialog.getDialog() != null) {
                        feedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                AppUtils.getInstance().startActivityWithFlag(LabOrderDetailActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                finish();
                            }
                        });

                    }
                }
            }
            else {
                // Online payment is off here, so the feedback is always recorded as a Booking.
                NpsFeedbackDialog feedbackDialog = new NpsFeedbackDialog(this, views.getParentLayout());

                try {
                    NpsPostBody body = new NpsPostBody();
                    if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null)
                        body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
                    body.setApp_type("1");
                    body.setDevice_type("1");
                    body.setType(getResources().getString(R.string.Booking));
                    body.setObject_id(presenter.getOrderDetail().getOrderId());
                    body.setProgram_id("8");

                    feedbackDialog.showFeedbackDialog(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (feedbackDialog.getDialog() != null) {
                    feedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            AppUtils.getInstance().startActivityWithFlag(LabOrderDetailActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            finish();
                        }
                    });

                }
            }
        }
        else
        {
            // The detail is missing, or its tests list is null or not empty, so no feedback is
            // asked for.
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
        }

    }
    else
    {
        // No tests are available, so the screen goes straight to the dashboard.
        AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
    }

    }

    /**
     * All these views route to onClick, which dispatches by view id.
     */
    private void setListeners() {
        views.getPayNowButton().setOnClickListener(this);
        views.getEditOrderButton().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
        views.getDownloadReceiptButton().setOnClickListener(this);
        views.getShareButtonContainer().setOnClickListener(this);
        views.getViewPrescriptionButton().setOnClickListener(this);
    }

    /**
     * Fills the receipt from the fetched order. Name, address, date and amount are written only
     * when non-null, so layout text stays for missing values.
     */
    @Override
    public void onOrderDetailLoaded(OrderDetailServerResponse orderDetailResponse) {
        if (orderDetailResponse.getData().getName() != null)
            views.getNameField().setText(orderDetailResponse.getData().getName());
        if (orderDetailResponse.getData().getAddress() != null)
            views.getAddressField().setText(orderDetailResponse.getData().getAddress());
        if (orderDetailResponse.getData().getDate() != null)
            views.getDateField().setText(orderDetailResponse.getData().getDate());
        if (orderDetailResponse.getData().getOrderAmount() != null)
            views.getPreviousAmountField().setText(orderDetailResponse.getData().getOrderAmount());
        // The prescription button shows only for a non-null, non-empty prescription value, which
        // onClick opens as an image.
        if (orderDetailResponse.getData().getPrescription() != null && !orderDetailResponse.getData().getPrescription().isEmpty())
            views.getViewPrescriptionButton().setVisibility(View.VISIBLE);
        else
            views.getViewPrescriptionButton().setVisibility(View.GONE);
        try {
            Integer.parseInt(orderDetailResponse.getData().getOrderAmount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Download receipt is offered only for payment status "1", the same id coloured as paid.
        if (orderDetailResponse.getData().getPaymentStatusId().equals("1"))
            views.getDownloadReceiptButton().setVisibility(View.VISIBLE);
        else
            views.getDownloadReceiptButton().setVisibility(View.GONE);
        // The order id shown comes from the intent order, not from the response.
        views.getYourOrderIdField().setText(presenter.getOrder().getOrderId());
        views.getOrderField().setText(orderDetailResponse.getData().getDeliveryStatusTitle());
        views.getPaymentStatusField().setText(orderDetailResponse.getData().getPaymentStatusTitle());

        // Visibility is set first, then both status colours, all from the same response.
        updateActionButtons(orderDetailResponse);
        updateDeliveryStatusColor(orderDetailResponse);
        updatePaymentStatusColor(orderDetailResponse);

        // Asks the feedback presenter to load NPS data for this order under program "8" with the
        // Booking type. Any exception, including a missing response body, is caught and printed so
        // the screen still shows.
        try {
            if(orderDetailResponse.getData()!=null)
            {
                NpsPostBody npsPostBody = new NpsPostBody();
                npsPostBody.setProgram_id("8");
                npsPostBody.setObject_id(orderDetailResponse.getData().getOrderId());
                npsPostBody.setType(getResources().getString(R.string.Booking));
                feedbackPresenter.loadNps(npsPostBody);
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flag read later by onBackPressed and showFeedbackAndExit.
     */
    @Override
    public void setAvailable(boolean available) {
        hasTests = available;
    }

    /**
     * A null or empty list shows the process-your-order layout; any test hides it. The adapter
     * data is not changed here; onTestsUpdated does that.
     */
    @Override
    public void onTestsLoaded(List<AvailablesTest> tests) {
        if (tests != null && tests.size() != 0) {
            views.getProcessYourOrderLayout().setVisibility(View.GONE);
        } else { /*noTestsAvailable*/
            views.getProcessYourOrderLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty results need no action on this screen.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Replaces the default back behaviour without calling super, so back always leads to the
     * dashboard, either directly or through showFeedbackAndExit, which checks hasTests again.
     */
    @Override
    public void onBackPressed() {
        if(hasTests) {
            showFeedbackAndExit();
        }
        else
        {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
        }
    }

    /**
     * super.onClick runs first so the base activity's click handling applies to every click before
     * this screen's own cases.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.view_prescription_button:

                // The single prescription URL is wrapped in a one-item list and opened at position
                // 0.
                ArrayList<String> imageArrays = new ArrayList<>();
                imageArrays.add(presenter.getOrderDetail().getPrescription());
                Intent intent = new Intent(this, ImageViewerActivity.class);
                intent.putStringArrayListExtra("imageURL", imageArrays);
                intent.putExtra("position", 0);
                startActivity(intent);

                break;

            // Logs the help-tap event, then asks AppUtils for a permission fragment anchored on
            // the parent layout.
            case R.id.share_button_container:
                AppUtils.getInstance().sendEvent(this, "lab_detail_tap_help", null, 2);
                AppUtils.getInstance().requestPermissionFragment(this, this, views.getParentLayout());
                break;

            // The toolbar back button uses onBackPressed so it follows the same exit rules as the
            // system back key.
            case R.id.backBtn:
                onBackPressed();
                break;

            // The wallet flag goes into the analytics event bundle before the payment screen
            // opens.
            case R.id.pay_now_button:
                Bundle bundle = new Bundle();
                putWalletApplicable(bundle);
                AppUtils.getInstance().sendEvent(this, "lab_detail_tap_pay_online", bundle, 2);
                openPayOnline();
                break;

            case R.id.edit_order_button:
                AppUtils.getInstance().sendEvent(this, "lab_review_order_tap_edit", null, 2);

                openEditOrder();
                break;

            case R.id.download_receipt_button:
                openPaymentReceipt();
                break;
        }
    }

    /**
     * setContentView must come before applyTypeface, which builds the view holder, and
     * initPresenters before readOrderFromIntent. The fetch itself runs in onResume, so data
     * reloads on every return, such as after paying or editing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        applyTypeface();
        initPresenters();
        setToolbarTitle();
        presenter.readOrderFromIntent();
        setListeners();
        setupRecyclerView();
    }

    /**
     * Resetting the total here makes the next fetch after resume sum from zero. For example, tests
     * of 500 and 300 give 800 again rather than 1600.
     */
    @Override
    protected void onPause() {
        super.onPause();
        totalFee = 0;
    }

    /**
     * Fetches fresh order details on every resume, including the first, right after onCreate.
     */
    @Override
    protected void onResume() {
        presenter.fetchOrderDetails();
        super.onResume();
    }

    /**
     * Reveals the content and hides the progress view. The pay, edit and totals views are also set
     * per order by updateActionButtons.
     */
    @Override
    public void setViewsAfterCallingApi() {
        views.getCardView().setVisibility(View.VISIBLE);
        views.getSubTotalTextView().setVisibility(View.VISIBLE);
        views.getTotalAmountField().setVisibility(View.VISIBLE);
        views.getTestRecyclerView().setVisibility(View.VISIBLE);
        views.getPayNowButton().setVisibility(View.VISIBLE);
        views.getEditOrderButton().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Hides all content and buttons and shows only the progress layout while the request runs.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        views.getTestRecyclerView().setVisibility(View.GONE);
        views.getCardView().setVisibility(View.GONE);
        views.getPayNowButton().setVisibility(View.GONE);
        views.getSubTotalTextView().setVisibility(View.GONE);
        views.getTotalAmountField().setVisibility(View.GONE);
        views.getEditOrderButton().setVisibility(View.GONE);
        views.getDownloadReceiptButton().setVisibility(View.GONE);
        views.getProcessYourOrderLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the shared list contents in place and notifies the adapter, then adds the fees to
     * totalFee.
     */
    @Override
    public void onTestsUpdated(List<AvailablesTest> tests) {
        this.tests.clear();
        this.tests.addAll(tests);
        views.getTestRecyclerView().getAdapter().notifyDataSetChanged();
        sumTestFees(tests);
        views.getPreviousAmountField().setVisibility(View.VISIBLE);
        // The total field takes the previous-amount field's paint flags plus strike-through and
        // shows the summed fees. For example, fees "1200" and "800" show a struck-through "2000"
        // next to the order amount from the server.
        views.getTotalAmountField().setPaintFlags(views.getPreviousAmountField().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        views.getTotalAmountField().setText(String.valueOf(totalFee));
    }
}
