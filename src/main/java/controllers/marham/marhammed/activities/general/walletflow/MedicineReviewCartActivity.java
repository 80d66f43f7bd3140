/*
 * Shows the medicines in an order fetched by MedicineOrderAmountPresenter, lets the user remove
 * items, and passes the order on to LabAndMedicinePaymentMethodsActivity for payment. onCreate
 * builds the views and adapter and then asks the presenter to fetch the order. The presenter
 * answers through the listener callbacks, which toggle the loading, content and try-again layouts
 * and fill the shared medicines list. Removing a medicine subtracts its price from the presenter's
 * order amount, so the activity and presenter keep the running total together.
 */
package controllers.marham.marhammed.activities.general.walletflow;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.adapters.MedicinesAdapter;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.MedicineOrderDetailListener;
import controllers.marham.marhammed.model.MedicineOrderDetailServerResponse;
import controllers.marham.marhammed.model.MedicinesData;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.presenters.MedicineOrderAmountPresenter;
import controllers.marham.marhammed.viewholders2.MedicinesPaymentScreen;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the order-detail listener for the presenter and as the image-selection listener for each
 * row's remove image.
 */
public class MedicineReviewCartActivity extends BaseActivity implements MedicineOrderDetailListener, ImageSelectionListener {

    private MedicinesPaymentScreen binding;
    private MedicineOrderAmountPresenter presenter;
    /**
     * Backs the adapter directly, so every change here must be followed by an adapter notify call.
     */
    private List<MedicinesData> medicines = new ArrayList<>();
    private MedicinesAdapter adapter;
    /**
     * Running total after removals, written back to the presenter whenever it changes.
     */
    private int totalAmount = 0;

    private void initBinding() {
        binding = new MedicinesPaymentScreen(this);
        // Only the subtotal and total fields get the semibold font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getSubTotalTextView().setTypeface(typeface);
        binding.getTotalAmountField().setTypeface(typeface);
    }

    private void initPresenter() {
        presenter = new MedicineOrderAmountPresenter(this, this);
    }

    private void setTitle() {
        binding.getHeadingTextView().setText("Medicines Details");
    }

    private void setupRecyclerView() {
        binding.getMedicinesRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its image-selection listener, which routes a row's
        // image tap to onImageSelected.
        adapter = new MedicinesAdapter(this, medicines, this, 1, null);
        binding.getMedicinesRecyclerView().setNestedScrollingEnabled(true);
        binding.getMedicinesRecyclerView().setAdapter(adapter);
    }

    private void setListeners() {
        binding.getPayNowButton().setOnClickListener(this);
        binding.getCallHelplineButton().setOnClickListener(this);
        binding.getBackButton().setOnClickListener(this);
    }

    @Override
    public void onImageSelected(final int parentPosition, int position, MyImageView imageView) {

        AppUtils.getInstance().showCancelableDialog(this, "Are you sure?", "Do you really want to remove this medicine from your order list ?", "Remove", "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Price is stored as text and must be a whole number, or parseInt throws
                // NumberFormatException.
                int medicineAmount = Integer.parseInt(medicines.get(parentPosition).getPrice());
                // Example: an order amount of 1500 minus a price of 300 gives 1200, which is shown
                // and then stored back in the presenter.
                totalAmount = presenter.getOrderAmount() - medicineAmount;
                binding.getTotalAmountField().setText(String.valueOf(totalAmount));
                medicines.remove(parentPosition);
                adapter.notifyItemRemoved(parentPosition);
                presenter.setOrderAmount(totalAmount);

                Toast.makeText(MedicineReviewCartActivity.this, "Medicine Removed!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);

    }

    @Override
    public void onOrderDetailError() {
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void onOrderDetailLoaded(MedicineOrderDetailServerResponse response) {
        // The starting total comes from the presenter's order amount, not from the response.
        totalAmount = presenter.getOrderAmount();
        // Appends to the existing list rather than replacing it.
        medicines.addAll(response.getData().getMedicines());
        adapter.notifyDataSetChanged();
        binding.getTotalAmountField().setText(response.getData().getOrderAmount());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.pay_now_button:
                // Blocks payment once every medicine has been removed.
                if (medicines.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.total_amount), presenter.getOrder().getOrderAmount());
                    bundle.putString(getResources().getString(R.string.orderId), presenter.getOrder().getOrderId());
                    // Always "0" here, since this screen sends only medicines and no lab tests.
                    bundle.putString(getResources().getString(R.string.selected_number_of_tests), "0");
                    bundle.putString(getResources().getString(R.string.programId), presenter.getOrder().getProgramId());
                    // The whole order object also goes into the bundle, keyed by its class's
                    // canonical name.
                    bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
                    AppUtils.getInstance().startActivityWithBundle(this, LabAndMedicinePaymentMethodsActivity.class, bundle);
                }
                else
                    Toast.makeText(this, "You have removed all your medicines", Toast.LENGTH_SHORT).show();
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.call_helpline_button:
                // The helpline call goes through a permission request anchored on the parent
                // layout.
                AppUtils.getInstance().requestPermissionFragment(this, this, binding.getParentLayout());
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the binding looks up its views.
        setContentView(R.layout.activity_medicine_review_cart);
        initBinding();
        initPresenter();
        setTitle();
        setListeners();
        setupRecyclerView();
        presenter.fetchOrder();
    }

    @Override
    public void setViewsAfterCallingApi() {
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

}
