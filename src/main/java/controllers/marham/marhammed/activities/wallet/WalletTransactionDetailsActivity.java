/*
 * Lists the user's wallet transactions grouped by date and shows a receipt dialog for the entry
 * the user taps. onCreate builds the TransactionsScreen binding, the presenter, the listeners and
 * the RecyclerView, then asks TransactionPresenter for the history. onTransactionsLoaded marks
 * where the date changes, appends the rows to the list the adapter was built with, and shows the
 * total spent. A tap arrives through onPositionSelected, which shows the receipt dialog first and
 * then requests that transaction, so onTransactionLoaded can fill the same receiptView. The
 * receipt can be shared as a PNG or saved to the gallery.
 */
package controllers.marham.marhammed.activities.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.WalletTransactionAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.Transactions;
import controllers.marham.marhammed.listeners.PositionListener;
import controllers.marham.marhammed.listeners.TransactionListener;
import controllers.marham.marhammed.model.SingleTransactionDetailData;
import controllers.marham.marhammed.presenters.TransactionPresenter;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.TransactionsScreen;

import java.util.ArrayList;
import java.util.List;

public class WalletTransactionDetailsActivity extends BaseActivity implements TransactionListener, PositionListener {

    protected TransactionPresenter presenter;
    private TransactionsScreen binding;
    /**
     * The list handed to the adapter; new batches are added into it, and tap positions index into
     * it.
     */
    private List<Transactions> transactions = new ArrayList<>();
    private WalletTransactionAdapter adapter;

    private void initBinding() {
        binding = new TransactionsScreen(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getYourTransactionText().setTypeface(typeface);
        binding.getTotalSpentValue().setTypeface(typeface);
        binding.getDateTextView().setTypeface(typeface);
    }

    private void bindReceipt(View receipt, SingleTransactionDetailData transactionDetailData) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        // Points the receipt lookups at the given view before the fonts are set, so the getters
        // below return the dialog's views.
        binding.bindReceiptViews(receipt);
        binding.getTransactionSuccessText().setTypeface(typeface);
        binding.getAmountText().setTypeface(typeface);
        binding.getTransactionDetailsText().setTypeface(typeface);
        // Hides the receipt's loading indicator now that the data has arrived.
        binding.getReceiptProgressBarLayout().setVisibility(View.GONE);
        // Program ids "9", "10", "8" and "4" use the doctor labels; any other id gets the generic
        // payment layout.
        switch (transactionDetailData.getProgram_id()) {
            case "9":
            case "10":
            case "8":
            case "4":
                bindDoctorTransaction(transactionDetailData);
                break;
            default:
                bindTransactionFields(transactionDetailData);
                break;
        }
    }

    private void initPresenter() {
        presenter = new TransactionPresenter(this, this);
    }

    private void trackScreenOpened() {
        Bundle bundle = new Bundle();
        AppUtils.getInstance().putUserProperties(this,bundle);
        AppUtils.getInstance().sendEvent(this,"wallet_opened_transaction_history_screen",bundle,2);
    }

    private void bindDoctorTransaction(SingleTransactionDetailData transactions) {
        // The order id is shown with commas after a fixed "Order ID:" prefix.
        binding.getOrderIdText().setText("Order ID:" + AppUtils.formatNumberWithCommas(transactions.getOrder_id()));
        binding.getAmountText().setText(transactions.getAmount());
        binding.getTitle1Text().setText(R.string.doctor_name);
        binding.getTitle2Text().setText(R.string.date_time);
        binding.getTitle3Text().setText(R.string.hospital_clinic);
        binding.getTitle4Text().setText(R.string.doctor_fee_paid);
        binding.getValue1Text().setText(transactions.getDoctor_name());
        binding.getValue2Text().setText(transactions.getTransaction_date());
        binding.getValue3Text().setText(transactions.getHospital_name());
        // The fourth row shows the order amount, which is a different field from the amount shown
        // at the top.
        binding.getValue4Field().setText(transactions.getOrder_amount());
    }

    private void bindTransactionFields(SingleTransactionDetailData transactions) {
        binding.getOrderIdText().setText("Order ID:" + AppUtils.formatNumberWithCommas(transactions.getOrder_id()));
        binding.getAmountText().setText(transactions.getAmount());
        binding.getTitle1Text().setText(R.string.payment_for);
        binding.getTitle2Text().setText(R.string.date_time);
        binding.getTitle3Text().setText(R.string.to);
        // Generic receipts fill rows three and four but then hide them, along with the separator,
        // so only the payment type and date stay visible.
        binding.getTitle3Text().setVisibility(View.GONE);
        binding.getTitle4Text().setText(getString(R.string.from));
        binding.getTitle4Text().setVisibility(View.GONE);
        binding.getValue1Text().setText(transactions.getTransaction_type());
        binding.getValue2Text().setText(transactions.getTransaction_date());
        binding.getValue3Text().setText(transactions.getTransaction_to());
        binding.getValue3Text().setVisibility(View.GONE);
        binding.getValue4Field().setText(transactions.getTransaction_from());
        binding.getValue4Field().setVisibility(View.GONE);
        binding.getSeparatorLine().setVisibility(View.GONE);
    }

    private void setTitle() {
        binding.getHeadingText().setText(R.string.transactions);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.getTransactionsRecycler().setLayoutManager(linearLayoutManager);
        binding.getTransactionsRecycler().addItemDecoration(new DividerItemDecoration(binding.getTransactionsRecycler().getContext(),
                DividerItemDecoration.VERTICAL));
        // The adapter gets this activity as its PositionListener, so taps come back to
        // onPositionSelected.
        adapter = new WalletTransactionAdapter(this, transactions, this);
        binding.getTransactionsRecycler().setAdapter(adapter);
    }

    private void shareReceipt(Uri imageUri) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the receiving app read the content Uri; without this grant it could not open the
        // shared image.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setType("image/png");
        startActivity(sharingIntent);
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
    }

    // Flags the first transaction of each run of equal dates with "1", the rest with "0".
    public void markDateChanges(List<Transactions> transactionData) {
        // Needs at least one element, and onTransactionsLoaded calls it only after checking the
        // size. Only the previous date is compared, so dates A, A, B, B, A give 1, 0, 1, 0, 1.
        String date = transactionData.get(0).getFormatted_date();
        transactionData.get(0).setHasDateChanged("1");
        for (int i = 1; i < transactionData.size(); i++) {
            if (!date.equals(transactionData.get(i).getFormatted_date())) {
                transactionData.get(i).setHasDateChanged("1");
                date = transactionData.get(i).getFormatted_date();
            } else
                transactionData.get(i).setHasDateChanged("0");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.share_button_container:
                AppUtils.getInstance().requestPermissionForCall(this, this, binding.getParentLayout());
                break;
            case R.id.central_retry_button:
                presenter.fetchTransactionHistory();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transaction_details);
        initBinding();
        initPresenter();
        setTitle();
        setListeners();
        setupRecyclerView();
        presenter.fetchTransactionHistory();
        trackScreenOpened();
    }

    @Override
    public void onTransactionLoaded(SingleTransactionDetailData transaction) {
        // Relies on showReceiptDialog having already inflated receiptView in onPositionSelected
        // before this request was made.
        bindReceipt(receiptView, transaction);
    }

    /**
     * Shared by showReceiptDialog, which inflates it, and onTransactionLoaded, which fills it;
     * each tap replaces it with a new view.
     */
    private View receiptView;

    public void showReceiptDialog() {
        try {
            // Skips the dialog while the activity is finishing, since a dialog cannot be shown on
            // a closing window.
            if (!isFinishing()) {
                AlertDialog.Builder alertadd = new AlertDialog.Builder(WalletTransactionDetailsActivity.this);
                receiptView = getLayoutInflater().inflate(R.layout.transaction_details_receipt, null);
                binding.bindReceiptViews(receiptView);
                alertadd.setView(receiptView);
                AlertDialog dialog = alertadd.create();
                // A transparent window background, so that only the receipt layout's own drawing
                // shows.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                PhotoModule photoModule = new PhotoModule(this, binding.getParentLayout());
                ConstraintLayout shareButton = receiptView.findViewById(R.id.share_layout);
                ConstraintLayout saveButton = receiptView.findViewById(R.id.save_layout);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share captures the shareable layout, whereas save captures the whole
                        // receipt parent layout.
                        Bitmap bitmap = photoModule.getBitmapFromView(binding.getShareableLayout());
                        Uri imageUri = photoModule.getUri(WalletTransactionDetailsActivity.this, bitmap);
                        // The dialog closes before sharing, and nothing is shared if no Uri could
                        // be made.
                        dialog.dismiss();
                        if (imageUri != null)
                            shareReceipt(imageUri);
                    }
                });
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bitmap bitmap = photoModule.getBitmapFromView(binding.getReceiptParentLayout());
                        photoModule.saveImageToGallery(WalletTransactionDetailsActivity.this, bitmap);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransactionsLoaded(List<Transactions> transactions) {
        // A null or empty batch switches to the no-record layout through showNoTransactionsFound.
        if (transactions != null && transactions.size() > 0) {
            markDateChanges(transactions);
            // Adds the rows into the same list object given to the adapter in setupRecyclerView
            // and then tells the adapter to redraw; each load appends rather than replaces.
            this.transactions.addAll(transactions);
            adapter.notifyDataSetChanged();
            // The total spent comes from the presenter rather than being summed here.
            binding.getTotalSpentValue().setText(presenter.getTotalSpend());
        } else {
            showNoTransactionsFound();
        }
    }

    @Override
    public void setViewsAfterCallingApi() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showTryAgainLayout() {
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showNoTransactionsFound() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPositionSelected(int position) {
        // The dialog comes first and the fetch second, so receiptView exists when
        // onTransactionLoaded runs.
        showReceiptDialog();
        // Sends the logged-in user id, the tapped row's program id and its numeric id as a string.
        presenter.fetchSingleTransaction(FileHelper.getInstance().getCurrentLoggedInUserId(this), transactions.get(position).getProgram_id(), String.valueOf(transactions.get(position).getId()));
    }

    @Override
    public void setViewsBeforeCallingApi() {
        // Hides an earlier retry layout so that only the progress layout shows during a fetch.
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

}
