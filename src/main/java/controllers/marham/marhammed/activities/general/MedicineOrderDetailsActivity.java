/*
 * Shows one medicine order's details, refreshes them from the presenter on every resume, and
 * decides where back leads. onCreate builds the view holder, fonts, the two presenters and the
 * medicine list, and the presenter reads the intent extras. The listener callbacks below switch
 * views between loading and loaded, fill the fields from an OrderObject, and refill the medicine
 * list. showOrderDetails also works out the pay-now state into isPayable and asks NpsPresenter to
 * load feedback data. isPayable and isBooking (set through setAvailable) then pick what back does:
 * open a fresh dashboard task directly, or show a feedback dialog first and open the dashboard
 * once it is dismissed.
 */
package controllers.marham.marhammed.activities.general;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.listeners.MedicinesListener;
import controllers.marham.marhammed.model.MedicinesData;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.adapters.MedicinesAdapter;
import controllers.marham.marhammed.contracts.ToggleView;
import controllers.marham.marhammed.nps.feedback.NpsFeedbackDialog;
import controllers.marham.marhammed.presenters.MedicineOrderDetailsPresenter;
import controllers.marham.marhammed.presenters.NpsPresenter;
import controllers.marham.marhammed.viewholders2.OrderDetailsHolder;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MedicineOrderDetailsActivity extends BaseActivity implements MedicinesListener, ToggleView {

    private OrderDetailsHolder binding;
    private MedicineOrderDetailsPresenter presenter;
    private MedicinesAdapter medicinesAdapter;
    /**
     * This list is given to the adapter in setupRecyclerView, and onMedicinesUpdated refills it in
     * place instead of assigning a new list.
     */
    private List<MedicinesData> medicines = new ArrayList<>();
    private NpsPresenter npsPresenter;
    /**
     * Set only in updatePayNowButton from the latest refresh. A payable order keeps back
     * navigation on the direct dashboard path.
     */
    private boolean isPayable = false;
    /**
     * Set only through the ToggleView callback setAvailable. When it is true and the order is not
     * payable, back shows a feedback dialog before leaving.
     */
    private boolean isBooking = false;

    /**
     * This method also creates the view holder, so onCreate must call it before any other step
     * that reads binding. Every label and field listed gets the same semibold font loaded from
     * assets.
     */
    private void setupTypefaces() {
        binding = new OrderDetailsHolder(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getOrderIdLabel().setTypeface(typeface);
        binding.getNameLabel().setTypeface(typeface);
        binding.getNameField().setTypeface(typeface);
        binding.getAddressField().setTypeface(typeface);
        binding.getAddressLabel().setTypeface(typeface);
        binding.getUnderEstimationText().setTypeface(typeface);
        binding.getReceiptText().setTypeface(typeface);
        binding.getDateLabel().setTypeface(typeface);
        binding.getDateField().setTypeface(typeface);
        binding.getSubTotalText().setTypeface(typeface);
        binding.getTotalAmountField().setTypeface(typeface);
        binding.getSubTotalText().setTypeface(typeface);
        binding.getDownloadReceiptText().setTypeface(typeface);
        binding.getCallHelplineText().setTypeface(typeface);
        binding.getPreviousAmountText().setTypeface(typeface);
        binding.getOrderLabel().setTypeface(typeface);
        binding.getOrderField().setTypeface(typeface);
        binding.getPaymentStatusLabel().setTypeface(typeface);
        binding.getPaymentStatusField().setTypeface(typeface);
        binding.getViewPrescriptionButton().setTypeface(typeface);
    }

    /**
     * The adapter is created over the shared medicines list, which starts empty until
     * onMedicinesUpdated fills it.
     */
    private void setupRecyclerView() {
        binding.getMedicinesList().setLayoutManager(new LinearLayoutManager(this));
        medicinesAdapter = new MedicinesAdapter(this, medicines, null, 2, null);
        binding.getMedicinesList().setNestedScrollingEnabled(true);
        binding.getMedicinesList().setAdapter(medicinesAdapter);
    }

    private void initPresenters() {
        presenter = new MedicineOrderDetailsPresenter(this, this);
        npsPresenter = new NpsPresenter(this, this);
    }

    /**
     * Opens the paid order's receipt URL in a custom tab. It is reachable only through the
     * download button, which showOrderDetails shows only when the payment status id is "1".
     */
    private void downloadReceipt() {
        AppUtils.getInstance().openCustomTab(this, presenter.getOrder().getPaymentReceiptUrl());
    }

    /**
     * Delivery ids map to colours as follows: "1" grey, "2" primary, "3" green, and "4", "5" and
     * "6" red.
     */
    private void setDeliveryStatusView(OrderObject order) {
        // Switching on a String compares with equals. Ids outside "1" to "6" match no case and
        // leave the colour set by the previous refresh.
        switch (order.getDeliveryStatusId()) {
            case "1":
                setDeliveryPlacedColor();
                break;

            case "2":
                setDeliveryProcessingColor();
                break;

            case "3":
                setDeliveryDispatchedColor();
                break;

            case "4":
                setDeliveryShippedColor();
                break;

            case "5":
                setDeliveryDeliveredColor();
                break;

            case "6":
                setDeliveryReturnedColor();
                break;
        }
    }

    /**
     * Payment ids map to colours as follows: "0", "3" and "4" grey, "1" and "5" green, and "2"
     * primary.
     */
    private void setPaymentStatusView(OrderObject order) {
        switch (order.getPaymentStatusId()) {
            case "0":
                setPaymentUnpaidColor();
                break;

            case "1":
                setPaymentPaidColor();
                break;

            case "2":
                setPaymentPrimaryColor();
                break;

            case "3":
                setPaymentPendingColor();
                break;

            case "4":
                setPaymentFailedColor();
                break;

            case "5":
                setPaymentRefundedColor();
                break;
        }
    }

    private void putWalletFlag(Bundle extras) {
        // The order's wallet flag string goes into analytics extras under is_wallet_applicable.
        // Only the pay-now tap sends these extras.
        extras.putString("is_wallet_applicable", presenter.getOrder().getShowWallet());
    }

    private void setToolbarTitle() {
        binding.getHeadingText().setText("Order Details");
    }

    private void setPaymentPrimaryColor() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setPaymentPaidColor() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setPaymentPendingColor() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setPaymentRefundedColor() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setPaymentFailedColor() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setPaymentUnpaidColor() {
        binding.getPaymentStatusField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setDeliveryShippedColor() {
        binding.getOrderField().setTextColor(getResources().getColor(R.color.red));
    }

    private void setDeliveryDispatchedColor() {
        binding.getOrderField().setTextColor(getResources().getColor(R.color.connect_green));
    }

    private void setDeliveryProcessingColor() {
        binding.getOrderField().setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setDeliveryPlacedColor() {
        binding.getOrderField().setTextColor(getResources().getColor(R.color.sharp_grey));
    }

    private void setDeliveryDeliveredColor() {
        binding.getOrderField().setTextColor(getResources().getColor(R.color.red));
    }

    private void setDeliveryReturnedColor() {
        binding.getOrderField().setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * This is called on every refresh, so isPayable always reflects the latest order that was
     * fetched.
     */
    private void updatePayNowButton(OrderObject order) {
        // The conditions are checked from left to right and stop at the first false one. All of
        // them must hold: an amount that parses above 0, online payment "1", delivery status "1",
        // and payment status "0" or "3". For example, amount "500" with "1", "1" and "3" shows the
        // button; the same order with payment status "1" hides it.
        if(order.getOrderAmount() != null
                && Integer.parseInt(order.getOrderAmount()) > 0
                && order.getIsOnlinePaymentEnabled().equals("1")
                && order.getDeliveryStatusId().equals("1") && (order.getPaymentStatusId().equals("0") || order.getPaymentStatusId().equals("3"))) {
            binding.getPayNowButton().setVisibility(View.VISIBLE);
            isPayable = true;
        }
        else {
            binding.getPayNowButton().setVisibility(View.GONE);
            isPayable = false;
        }
    }

    /**
     * There are three outcomes: payable goes straight to the dashboard, booking first shows a
     * feedback dialog, and anything else goes straight to the dashboard. NEW_TASK together with
     * CLEAR_TASK clears the current task, so the dashboard becomes its root, and finish closes
     * this screen as well.
     */
    private void handleBackNavigation() {
        if(isPayable) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        }
        else if (isBooking) {
            if(presenter.getOrder().getIsOnlinePaymentEnabled().equals("1")) {
                // Within this branch isBooking is true, so the type depends only on payment state.
                // When neither isPaid nor the payment status id is "2", the type is "Booking"; if
                // either is "2", the else branch sends "Payment". For example, isPaid "1" with
                // status "0" gives Booking, and isPaid "2" gives Payment.
                if(!presenter.getOrder().getIsPaid().equals("2") && !presenter.getOrder().getPaymentStatusId().equals("2") || !isBooking) {
                    NpsFeedbackDialog npsFeedbackDialog = new NpsFeedbackDialog(this, binding.getParentLayout());
                    try {
                        NpsPostBody body = new NpsPostBody();
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null) {
                            body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
                        }
                        body.setApp_type("1");
                        body.setDevice_type("1");
                        body.setType("Booking");
                        body.setObject_id(presenter.getOrder().getOrderId());
                        body.setProgram_id("9");
                        npsFeedbackDialog.showFeedbackDialog(body);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The dashboard opens only when the dialog is dismissed. If building the body
                    // failed or no dialog was created, back leaves the user on this screen.
                    if(npsFeedbackDialog.getDialog() != null) {
                        npsFeedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                AppUtils.getInstance().startActivityWithFlag(MedicineOrderDetailsActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                finish();
                            }
                        });
                    }
                }
                else {
                    NpsFeedbackDialog npsFeedbackDialog = new NpsFeedbackDialog(this, binding.getParentLayout());
                    try {
                        NpsPostBody body = new NpsPostBody();
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null) {
                            body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
                        }
                        body.setApp_type("1");
                        body.setDevice_type("1");
                        body.setType("Payment");
                        body.setObject_id(presenter.getOrder().getOrderId());
                        body.setProgram_id("9");
                        npsFeedbackDialog.showFeedbackDialog(body);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if(npsFeedbackDialog.getDialog() != null) {
                        npsFeedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                AppUtils.getInstance().startActivityWithFlag(MedicineOrderDetailsActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                finish();
                            }
                        });
                    }
                }
            }
            else {
                NpsFeedbackDialog npsFeedbackDialog = new NpsFeedbackDialog(this, binding.getParentLayout());
                try {
                    NpsPostBody body = new NpsPostBody();
                    if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null) {
                        body.setUser_id(FileHelper.getInstance().getCurrentLoggedInUserId(this));
                    }
                    body.setApp_type("1");
                    body.setDevice_type("1");
                    body.setType("Booking");
                    body.setObject_id(presenter.getOrder().getOrderId());
                    body.setProgram_id("9");
                    npsFeedbackDialog.showFeedbackDialog(body);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                if(npsFeedbackDialog.getDialog() != null) {
                    npsFeedbackDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            AppUtils.getInstance().startActivityWithFlag(MedicineOrderDetailsActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            finish();
                        }
                    });
                }
            }
        }
        else {
            // When the order is neither payable nor a booking, no feedback is asked for.
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        }
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getPayNowButton().setOnClickListener(this);
        binding.getDownloadReceiptButton().setOnClickListener(this);
        binding.getViewPrescriptionButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
    }

    @Override
    public void setAvailable(boolean available) {
        isBooking = available;
    }

    @Override
    public void onMedicinesLoaded(List<MedicinesData> list) {
        // A null or empty list shows the process-order layout; any entries hide it.
        if (list == null || list.size() == 0) {
            binding.getProcessOrderLayout().setVisibility(View.VISIBLE);
        } else {
            binding.getProcessOrderLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderError() {
        // On error the card appears and the spinner goes away. The medicine list, pay-now button
        // and totals keep whatever visibility they already had.
        binding.getCardView().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showOrderDetails(OrderObject order) {
        // A null field keeps its earlier text, so after a resume refresh it can still show the
        // value from the previous fetch.
        if (order.getName() != null) {
            binding.getNameField().setText(order.getName());
        }
        if (order.getAddress() != null) {
            binding.getAddressField().setText(order.getAddress());
        }
        if (order.getDate() != null) {
            binding.getDateField().setText(order.getDate());
        }
        if (order.getOrderAmount() != null) {
            binding.getTotalAmountField().setText(order.getOrderAmount());
        }
        // The prescription button needs a non-empty value, because it puts that value into the
        // image viewer's list.
        if (order.getPrescription() != null && !order.getPrescription().isEmpty()) {
            binding.getViewPrescriptionButton().setVisibility(View.VISIBLE);
        }
        else {
            binding.getViewPrescriptionButton().setVisibility(View.GONE);
        }
        // A non-numeric amount is tolerated here
        try {
            Integer.parseInt(order.getOrderAmount());
        }
        catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        // Only payment status "1" shows the receipt button; every other id, refunded "5" included,
        // hides it.
        if (order.getPaymentStatusId().equals("1"))
            binding.getDownloadReceiptButton().setVisibility(View.VISIBLE);
        else
            binding.getDownloadReceiptButton().setVisibility(View.GONE);
        // The order id is read from the presenter's order, while every other field here comes from
        // the order argument.
        binding.getOrderIdField().setText(presenter.getOrder().getOrderId());
        binding.getOrderField().setText(order.getDeliveryStatusTitle());
        binding.getPaymentStatusField().setText(order.getPaymentStatusTitle());
        // These three calls run after the status texts are set, so the colours apply to the
        // current text and isPayable matches what is shown.
        updatePayNowButton(order);
        setDeliveryStatusView(order);
        setPaymentStatusView(order);
        // Only the exact string "0" hides the totals. "00" still shows them.
        if (order.getOrderAmount() == null || order.getOrderAmount().equals("0") || order.getOrderAmount().equals("")) {
            binding.getSubTotalText().setVisibility(View.GONE);
            binding.getTotalAmountField().setVisibility(View.GONE);
        } else {
            binding.getSubTotalText().setVisibility(View.VISIBLE);
            binding.getTotalAmountField().setVisibility(View.VISIBLE);
        }
        if(order != null) {
            try{
                NpsPostBody body = new NpsPostBody();
                body.setProgram_id("9");
                body.setObject_id(order.getOrderId());
                // The type comes from a string resource. If that resource is missing, the
                // exception is caught and loadNps is skipped.
                body.setType(getResources().getString(R.string.Payment));
                npsPresenter.loadNps(body);
            }
            catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Order and program ids are stored under keys read from string resources, and the
            // payment-choice screen reads them from there. The tap is logged after that screen is
            // started.
            case R.id.pay_now_button:
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.orderId), presenter.getOrder().getOrderId());
                bundle.putString(getResources().getString(R.string.programId), presenter.getOrder().getProgramId());
                AppUtils.getInstance().startActivityWithBundle(this, AllowOnlinePaymentOrNotActivity.class, bundle);
                Bundle extras = new Bundle();
                putWalletFlag(extras);
                AppUtils.getInstance().sendEvent(this, "medicine_detail_tap_pay_online", extras, 2);
                break;

            // The share container starts the helpline call flow, and the tap is logged as a help
            // event first.
            case R.id.share_button_container:
                AppUtils.getInstance().sendEvent(this, "medicine_detail_tap_help", null, 2);
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getParentLayout());
                break;

            case R.id.download_receipt_button:
                downloadReceipt();
                break;

            case R.id.view_prescription_button:
                // The viewer gets a one-item list holding the prescription and opens at position
                // 0.
                ArrayList<String> imgArray = new ArrayList<>();
                imgArray.add(presenter.getOrder().getPrescription());
                Intent intent = new Intent(this, ImageViewerActivity.class);
                Objects.requireNonNull(AppConstants.getInstance());
                intent.putStringArrayListExtra("imageURL", imgArray);
                Objects.requireNonNull(AppConstants.getInstance());
                intent.putExtra("position", 0);
                startActivity(intent);
                break;

            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps run in this order: setupTypefaces creates binding before everything else uses
        // it, and the intent extras are read before onResume makes its first fetch.
        setContentView(R.layout.activity_medicine_order_details);
        setupTypefaces();
        initPresenters();
        setToolbarTitle();
        presenter.readIntentExtras();
        setListeners();
        setupRecyclerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again on every resume, for example after coming back from the
        // payment screen, so the status, pay-now button and isPayable update.
        presenter.fetchOrderDetails();
    }

    @Override
    public void setViewsAfterCallingApi() {
        // Shows totals unconditionally. showOrderDetails hides them again for a zero amount.
        binding.getMedicinesList().setVisibility(View.VISIBLE);
        binding.getCardView().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getSubTotalText().setVisibility(View.VISIBLE);
        binding.getTotalAmountField().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        // While loading, every part that depends on data is hidden and only the spinner is shown.
        // The pay-now and receipt buttons stay hidden until showOrderDetails decides on them.
        binding.getMedicinesList().setVisibility(View.GONE);
        binding.getCardView().setVisibility(View.GONE);
        binding.getPayNowButton().setVisibility(View.GONE);
        binding.getSubTotalText().setVisibility(View.GONE);
        binding.getTotalAmountField().setVisibility(View.GONE);
        binding.getDownloadReceiptButton().setVisibility(View.GONE);
        binding.getProcessOrderLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onMedicinesUpdated(List<MedicinesData> list) {
        // The list is cleared before the new items are added, so a refresh replaces the old items
        // rather than adding to them. After that the adapter is told to redraw everything.
        medicines.clear();
        medicines.addAll(list);
        binding.getMedicinesList().getAdapter().notifyDataSetChanged();
    }
}
