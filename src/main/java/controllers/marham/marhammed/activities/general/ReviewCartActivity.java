/*
 * Shows a lab-test cart for review: the priced tests, a struck-through total beside the discounted
 * amount, and one confirm button. ReviewCartPresenter reads the intent extras and holds all cart
 * data, and this activity only binds views and routes clicks. Confirming either submits a review
 * of an existing order through the presenter or, when there is no order id or no test list, moves
 * on to LabBookingActivity with the cart data in a bundle. The presenter calls back into
 * setViewsBeforeCallingApi, setViewsAfterCallingApi and openOrderDetails around its requests.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabBookingActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.adapters.PricedTestsAdapter;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.ProgressRetryListener;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.presenters.ReviewCartPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.PaymentSummaryScreen;

public class ReviewCartActivity extends BaseActivity implements ProgressRetryListener, ImageSelectionListener {
    private PaymentSummaryScreen cartBindings;
    private ReviewCartPresenter presenter;
    private PricedTestsAdapter cartAdapter;

    private void initBindings() {
        cartBindings = new PaymentSummaryScreen(this);
        // The same semibold font goes on both amount fields, so the struck total and the
        // discounted price match.
        Typeface packageFont = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        cartBindings.getTotalAmountField().setTypeface(packageFont);
        cartBindings.getDiscountedAmount().setTypeface(packageFont);
    }

    private void initPresenter() {
        presenter = new ReviewCartPresenter(this, this);
    }

    private void openLabBooking() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("availableTestsList", presenter.getAvailableTests());
        bundle.putParcelable(Labs.class.getCanonicalName(), presenter.getLabs());
        // The lab id and total keys are string resources, so LabBookingActivity must read them
        // with the same resource strings.
        bundle.putString(getResources().getString(R.string.labId), presenter.getLabId());
        bundle.putString(getResources().getString(R.string.total_amount), presenter.getTotalAmount());
        AppUtils.getInstance().startActivityWithBundle(ReviewCartActivity.this, LabBookingActivity.class, bundle);
    }

    private void updateConfirmButton() {
        // Only a value of exactly "1" gives Update Order. Null or any other value gives Confirm
        // Order.
        if (presenter.getHideSkipButtonValue() != null) {
            if (presenter.getHideSkipButtonValue().equals("1")) {
                cartBindings.getReviewPaymentButton().setText("Update Order");
            } else {
                cartBindings.getReviewPaymentButton().setText("Confirm Order");
            }
        } else {
            cartBindings.getReviewPaymentButton().setText("Confirm Order");
        }
    }

    private void setupCart() {
        cartBindings.getAllTestsRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new PricedTestsAdapter(this, presenter.getAvailableTests(), this, 1, null);
        cartBindings.getAllTestsRecyclerView().setNestedScrollingEnabled(true);
        cartBindings.getAllTestsRecyclerView().setAdapter(cartAdapter);
        // OR-ing in the strike-through flag keeps any paint flags already set on the total field.
        cartBindings.getTotalAmountField().setPaintFlags(cartBindings.getTotalAmountField().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        cartBindings.getDiscountedAmount().setVisibility(View.VISIBLE);
        cartBindings.getTotalAmountField().setText(presenter.getTotalAmount());
        cartBindings.getDiscountedAmount().setText(presenter.getDiscountedAmount());
        // The discount is shown as a percentage line, so a presenter discount of 20 reads "20% OFF
        // for Marham App Users".
        cartBindings.getAppointmentText().setText(presenter.getDiscount() + "% OFF for Marham App Users");
    }

    private void setReviewTitle() {
        cartBindings.getHeadingText().setText("Review Order");
    }

    private void setListeners() {
        cartBindings.getBackButton().setOnClickListener(this);
        cartBindings.getReviewPaymentButton().setOnClickListener(this);
        cartBindings.getHelpButton().setOnClickListener(this);
    }

    @Override
    public void onImageSelected(int requestCode, int resultCode, MyImageView imageView) {

    }

    @Override
    public void openOrderDetails() {
        // Only the order id is carried, in a fresh OrderObject. CLEAR_TOP drops any activities
        // above an existing LabOrderDetailActivity, and finish() removes this screen so Back does
        // not return to the submitted cart.
        Bundle bundle = new Bundle();
        OrderObject orderObject = new OrderObject();
        orderObject.setOrderId(presenter.getOrderId());
        bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
        AppUtils.getInstance().startActivityWithFlagsAndExtras(ReviewCartActivity.this, LabOrderDetailActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
        finish();
    }

    @Override
    public void onClick(View view) {
        // BaseActivity gets the click before the cases below run.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.help_button:
                AppUtils.getInstance().requestPermissionFragment(this, this, cartBindings.getParentLayout());
                break;
            case R.id.review_payment_and_address_button:
                AppUtils.getInstance().sendEvent(ReviewCartActivity.this, "lab_review_confirm_order", null, 2);
                // The review is submitted in place only when the presenter has both an order id
                // and a test list. If either is missing, the user goes to lab booking instead.
                if (presenter.getOrderId() != null) {
                    if (presenter.getAvailableTests() != null) {
                        presenter.getTestIds();
                        presenter.submitReview();
                    } else {
                        openLabBooking();
                    }
                } else {
                    openLabBooking();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView must come before the bindings look up views, and
        // readIntentExtras must run before updateConfirmButton and setupCart, which read presenter
        // values.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_cart);
        initBindings();
        initPresenter();
        presenter.readIntentExtras();
        setReviewTitle();
        updateConfirmButton();
        setListeners();
        setupCart();
    }

    @Override
    public void setViewsAfterCallingApi() {
        // This and setViewsBeforeCallingApi swap the content and progress layouts, so exactly one
        // of them is visible before and after a presenter request.
        cartBindings.getParentLayout().setVisibility(View.VISIBLE);
        cartBindings.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        cartBindings.getParentLayout().setVisibility(View.GONE);
        cartBindings.getProgressBarLayout().setVisibility(View.VISIBLE);
    }
}
