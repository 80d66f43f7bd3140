/*
 * Android screen for sending money out of the user's wallet to an Easypaisa or JazzCash number or
 * to a bank account. The presenter's screen flow decides the mode: flow 1 checks the amount
 * against the wallet cash balance, and flow 2 shows a fixed claim amount and opens the claim
 * status screen when done. onCreate builds the presenter before the views, because the view setup
 * reads the flow from it, and then asks the presenter for saved payout info, wallet details and
 * fee ranges. The presenter answers through the show* callbacks. The paymentMode field is shared
 * by the tab clicks, the saved-info fillers and the submit path, and it picks which of the two
 * forms is validated and sent.
 */
package controllers.marham.marhammed.activities.wallet;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.reimbursement.ClaimStatusActivity;
import controllers.marham.marhammed.adapters.WithdrawFeeRangeAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.wallet.WalletSavedInfoDetail;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.BankSelectListener;
import controllers.marham.marhammed.contracts.wallet.WalletContractView;
import controllers.marham.marhammed.model.BankModel;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.model.WithdrawFeeRange;
import controllers.marham.marhammed.presenters.WalletWithdrawMoneyPresenter;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.WithdrawViewHolder;

import java.util.HashMap;
import java.util.List;

public class WalletWithdrawMoneyActivity extends BaseActivity implements WalletContractView, RadioGroup.OnCheckedChangeListener,
        BankSelectListener {
    /**
     * Created in initViews, so every method that touches a view must run after initViews.
     */
    private WithdrawViewHolder binding;
    private WalletWithdrawMoneyPresenter presenter;
    /**
     * 0 means the mobile wallet form and 1 means the bank form. It is set by the tab buttons and
     * by the saved-info fillers, and it selects the branch in submitWithdrawal and in the proceed
     * click.
     */
    private int paymentMode = 0;
    /**
     * Each is set to "1" or "0" from its save-info checkbox at the start of the matching
     * validation, even when that validation fails, and it is sent as bank_info_consent.
     */
    private String bankConsent = "0", mobileConsent = "0";
    /**
     * Holds the bank picked in onBankSelected, or a model carrying only the saved bank code from
     * fillBankInfo. submitWithdrawal reads only its bank code.
     */
    private BankModel bankModel;
    /**
     * Stays null until validateMobileForm reaches its +92 branch.
     */
    private String phoneNumber;
    private WithdrawFeeRangeAdapter feeAdapter;

    /**
     * The label setters below read the presenter's flow, so initPresenter must already have run,
     * as onCreate ensures.
     */
    private void initViews() {
        binding = new WithdrawViewHolder(this);
        setRefundTitle();
        setBalanceLabel();
        setupReimbursementFields();
        setSubmitLabel();
        applyTypeface();
    }

    private void initPresenter() {
        presenter = new WalletWithdrawMoneyPresenter(this, this);
        presenter.getIntent();
    }

    /**
     * Checks only the length. The text watcher in setListeners builds the pattern
     * "12345-1234567-1": 5 characters, a dash, 7 characters, a dash and 1 more, which is 15
     * characters. An empty field and a field of 1 to 14 characters show different snackbars and
     * return false. A field of 15 or more characters passes.
     */
    private boolean validateCnic() {
        if (binding.getCnicField() != null && binding.getCnicField().getText().toString() != null) {
            if (binding.getCnicField().getText().toString().equalsIgnoreCase("")) {
                showCnicEmptyError();
            } else if (binding.getCnicField().getText().toString().length() < 15) {
                showCnicIncompleteError();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast shows at a time. An
     * amount that is empty or exactly "0" is rejected before any parsing.
     */
    private boolean validateBankForm() {
        if (binding.getSaveInfoBankCheckBox().isChecked()) {
            bankConsent = "1";
        } else {
            bankConsent = "0";
        }
        if (binding.getSelectedBankName().getText().toString().isEmpty()) {
            Toast.makeText(WalletWithdrawMoneyActivity.this, "Please Select Bank Name", Toast.LENGTH_SHORT).show();
        } else if (binding.getAccountTitleField().getText().toString().isEmpty()) {
            Toast.makeText(WalletWithdrawMoneyActivity.this, "Please Enter Account Title", Toast.LENGTH_SHORT).show();
        } else if (binding.getIbanField().getText().toString().isEmpty()) {
            Toast.makeText(WalletWithdrawMoneyActivity.this, "Please Enter IBAN ", Toast.LENGTH_SHORT).show();
        } else if (binding.getEnterAmountBankField().getText().toString().isEmpty() || binding.getEnterAmountBankField().getText().toString().equals("0")) {
            Toast.makeText(WalletWithdrawMoneyActivity.this, "Please Enter Valid Amount ", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // In flow 1 the amount may not exceed the cash balance. For example, 5000 against
                // a balance of "3000" shows the alert and returns false. Both sides are parsed as
                // int, so text that is not a number, or a number beyond the int range such as
                // 3000000000, falls into the catch. Flow 2 skips this comparison.
                if (presenter.getWalletWithDrawRequestScreenFlow() == 1 &&
                        Integer.parseInt(binding.getEnterAmountBankField().getText().toString()) > Integer.parseInt(presenter.getWalletDetailData().getCash_balance())) {
                    AppUtils.getInstance().showSimpleAlert(WalletWithdrawMoneyActivity.this, getResources().getString(R.string.request_withdraw_amount_is_greater));
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(WalletWithdrawMoneyActivity.this, "Please Enter Valid Amount ", Toast.LENGTH_SHORT).show();
                return false;
            }
            // When every bank field passes, the CNIC check gives the final result.
            return validateCnic();
        }
        return false;
    }

    /**
     * Same shape as validateBankForm, but the balance check parses long values. An amount too
     * large for an int can therefore pass here and still be rejected on the bank form.
     */
    private boolean validateMobileForm() {
        if (binding.getSaveInfoCheckBox().isChecked()) {
            mobileConsent = "1";
        } else {
            mobileConsent = "0";
        }
        if (binding.getRadioGroup().getCheckedRadioButtonId() == -1) {
            Toast.makeText(WalletWithdrawMoneyActivity.this, "Please select payment method", Toast.LENGTH_SHORT).show();
        } else if (binding.getEnterAmountMobileField().getText().toString().isEmpty() || binding.getEnterAmountMobileField().getText().toString().equals("0")) {
            Toast.makeText(WalletWithdrawMoneyActivity.this, "Please enter valid amount", Toast.LENGTH_SHORT).show();
        } else {
            try {
                if (presenter.getWalletWithDrawRequestScreenFlow() == 1 &&
                        Long.parseLong(binding.getEnterAmountMobileField().getText().toString()) > Long.parseLong(presenter.getWalletDetailData().getCash_balance())) {
                    AppUtils.getInstance().showSimpleAlert(WalletWithdrawMoneyActivity.this, getResources().getString(R.string.request_withdraw_amount_is_greater));
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.getInstance().showSimpleAlert(WalletWithdrawMoneyActivity.this, "Please enter valid amount");
                return false;
            }
            // The presenter's code starts as "+92" from setDefaultCountryCode. It changes only
            // when the country picker fires its listener.
            if (!presenter.getCountryCode().equals("+92")) {
                Toast.makeText(WalletWithdrawMoneyActivity.this, "This Service is only available in Pakistan", Toast.LENGTH_SHORT).show();
            } else {
                // The number sent to the server is built and stored here. submitWithdrawal reads
                // phoneNumber, so this method must run before the request map is built.
                phoneNumber = binding.getCountryCodeField().getText().toString() + binding.getEnterMobileField().getText().toString();
                // The result comes from AppUtils.isValidCnicLength applied to the combined country
                // code and number. Any other failure above returns false after showing its
                // message.
                return AppUtils.getInstance().isValidCnicLength(phoneNumber);
            }
        }
        return false;
    }

    private String getPaymentMethodCode() {
        // This assumes a radio button is checked. validateMobileForm rejects id -1, and it runs
        // before this is called in submitWithdrawal. Any other checked id yields "".
        RadioButton radioButton = findViewById(binding.getRadioGroup().getCheckedRadioButtonId());
        switch (radioButton.getId()) {
            case R.id.easy_paisa_radio_button:
                return Constants.EASYPAISA_PAYMENT_CODE;
            case R.id.jazz_cash_radio_button:
                return Constants.JAZZ_CASH_PAYMENT_CODE;
        }
        return "";
    }

    /*
        Method will show bank layout and hide mobile layout on selecting bank info
    */
    private void showBankTab() {
        binding.getWithdrawInMobileLayout().setBackgroundColor(getResources().getColor(R.color.light_bluee));
        binding.getWithdrawInBankLayout().setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.getBankLayoutInclude().setVisibility(View.VISIBLE);
        binding.getMobileLayoutInclude().setVisibility(View.GONE);
        binding.getWithdrawMobileButtonText().setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.getWithdrawInBankButtonText().setTextColor(getResources().getColor(R.color.white));
        // Passing a null typeface keeps the default family and changes only the style. The
        // selected tab gets bold text and the other tab gets normal text.
        binding.getWithdrawMobileButtonText().setTypeface(null, Typeface.NORMAL);
        binding.getWithdrawInBankButtonText().setTypeface(null, Typeface.BOLD);
    }

    /*
        Method will show mobile layout and hide bank layout on selecting mobile info
    */
    private void showMobileTab() {
        binding.getWithdrawInMobileLayout().setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.getWithdrawInBankLayout().setBackgroundColor(getResources().getColor(R.color.light_bluee));
        binding.getBankLayoutInclude().setVisibility(View.GONE);
        binding.getMobileLayoutInclude().setVisibility(View.VISIBLE);
        binding.getWithdrawMobileButtonText().setTextColor(getResources().getColor(R.color.white));
        binding.getWithdrawInBankButtonText().setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.getWithdrawMobileButtonText().setTypeface(null, Typeface.BOLD);
        binding.getWithdrawInBankButtonText().setTypeface(null, Typeface.NORMAL);
    }

    /**
     * The sheet receives this activity, which implements BankSelectListener. onBankSelected fills
     * the bank name shown on the bank form.
     */
    private void showCitiesSheet() {
        CitiesAndAreasBottomSheet citiesAndAreasBottomSheet = new CitiesAndAreasBottomSheet(this, "3");
        citiesAndAreasBottomSheet.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
    }

    private void logBalanceScreenOpened() {
        Bundle bundle = new Bundle();
        AppUtils.getInstance().putUserProperties(this, bundle);
        AppUtils.getInstance().sendEvent(this, "wallet_opened_withdraw_balance_screen", bundle, 2);
    }

    /**
     * The value logged as withdraw_amount is the cash balance from the presenter's wallet detail
     * at the moment of logging. It is not the text typed in either amount field.
     */
    private void logWithdrawSubmitted() {
        Bundle bundle = new Bundle();
        bundle.putString("withdraw_amount", presenter.getWalletDetailData().getCash_balance());
        AppUtils.getInstance().putUserProperties(this, bundle);
        AppUtils.getInstance().sendEvent(this, "wallet_withdraw_balance_request_submitted", bundle, 2);
    }

    /**
     * Loads the font from assets on each call. initViews calls it once.
     */
    private void applyTypeface() {
        Typeface semi_bold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getSelectSemiboldText().setTypeface(semi_bold);
        binding.getEnterAmountText().setTypeface(semi_bold);
        binding.getAccountNumberLabel().setTypeface(semi_bold);
        binding.getAmountText().setTypeface(semi_bold);
        binding.getCnicText().setTypeface(semi_bold);
        binding.getAvailableBalanceText().setTypeface(semi_bold);
        binding.getHeadingText().setTypeface(semi_bold);
        binding.getSelectBankNameText().setTypeface(semi_bold);
        binding.getFeeText().setTypeface(semi_bold);
        binding.getAccountTitleText().setTypeface(semi_bold);
        binding.getEnterMobileText().setTypeface(semi_bold);
        binding.getEnterAmountBankText().setTypeface(semi_bold);
        binding.getSubHeadingText().setTypeface(semi_bold);
    }

    /*
        Method will populate bank info, if user has saved bank info
    */
    private void fillBankInfo(WalletSavedInfoDetail savedInfoDetail) {
        // Setting mode 1 here makes the proceed button validate and submit the bank form for the
        // prefilled data.
        paymentMode = 1;
        showBankTab();
        binding.getSelectedBankName().setText(savedInfoDetail.getBank_name());
        binding.getAccountTitleField().setText(savedInfoDetail.getBank_account_title());
        binding.getIbanField().setText(savedInfoDetail.getBank_account_no());
        binding.getCnicField().setText(savedInfoDetail.getCnic());
        // Only the bank code of the saved info is kept in the model, and onBankSelected replaces
        // it. In this class the bank name text is set only together with bankModel. So the
        // non-empty name check in validateBankForm is what guards the bank code read in
        // submitWithdrawal.
        BankModel bankModel = new BankModel();
        bankModel.setBank_code(savedInfoDetail.getPayment_method_code());
        this.bankModel = bankModel;
    }

    /*
        Method will handle ui of reimbursement case, if the case is of reimbursement, get values from presenter and show the ui accordingly
    */
    private void setupReimbursementFields() {
        // Runs only in flow 2. Flow 1 keeps the labels, colours and editable amount fields from
        // the layout.
        if (presenter.getWalletWithDrawRequestScreenFlow() == 2) {
            if (presenter.getReimbursmentDialogType() == 0) {
                binding.getAmountText().setText(getString(R.string.claim_amount));
                binding.getEnterAmountBankText().setText(getString(R.string.claim_amount));
                binding.getEnterAmountMobileField().setTextColor(ContextCompat.getColor(this, R.color.dark_black));
                binding.getEnterAmountBankField().setTextColor(ContextCompat.getColor(this, R.color.dark_black));
            } else if (presenter.getReimbursmentDialogType() == 1) {
                binding.getAmountText().setText(getString(R.string.revised_claim_amount));
                binding.getEnterAmountBankText().setText(getString(R.string.revised_claim_amount));
                binding.getAmountText().setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.getEnterAmountBankText().setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.getEnterAmountMobileField().setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.getEnterAmountBankField().setTextColor(ContextCompat.getColor(this, R.color.red));
            }
            // The amount is fixed in this flow. Both fields are filled because the user may switch
            // between tabs.
            binding.getEnterAmountMobileField().setEnabled(false);
            binding.getEnterAmountBankField().setEnabled(false);
            // Shows the smaller of the two presenter values. With an OPD amount of 3000 and an
            // amount of 5000 the fields show 3000. With 5000 and 3000 they show 3000. When the
            // values are equal, the amount is used.
            if (presenter.getOpdAmount() < presenter.getAmount()) {
                binding.getEnterAmountMobileField().setText(String.valueOf(presenter.getOpdAmount()));
                binding.getEnterAmountBankField().setText(String.valueOf(presenter.getOpdAmount()));
            } else {
                binding.getEnterAmountMobileField().setText(String.valueOf(presenter.getAmount()));
                binding.getEnterAmountBankField().setText(String.valueOf(presenter.getAmount()));
            }
            // showWalletDetail writes this label only in flow 1, so in flow 2 it keeps the OPD
            // amount.
            binding.getAvailableBalanceText().setText(String.valueOf(presenter.getOpdAmount()));
        }
    }

    /*
    Method will setup default country code of user
   */
    private void setDefaultCountryCode() {
        // The text field shows whatever country the picker currently holds, but the presenter is
        // set to "+92" regardless. The two can differ until the picker's change listener fires.
        binding.getCountryCodeField().setText(binding.getCountryCodePicker().getSelectedCountryCodeWithPlus());
        presenter.setCountryCode("+92");
    }


    /*
    Method will populate easypaisa info, if user has saved easypaisa info
   */
    private void fillEasypaisaInfo(WalletSavedInfoDetail savedInfoDetail) {
        paymentMode = 0;
        showMobileTab();
        selectEasypaisa();
        // Removing the country prefix lets validateMobileForm rebuild the full number from the
        // country code field and this field without doubling the code.
        binding.getEnterMobileField().setText(AppUtils.stripPakistanCode(savedInfoDetail.getPhone_number()));
    }


    /*
    Method will populate jazzcash info, if user has saved jazzcash info
   */
    private void fillJazzCashInfo(WalletSavedInfoDetail savedInfoDetail) {
        paymentMode = 0;
        showMobileTab();
        selectJazzCash();
        binding.getEnterMobileField().setText(AppUtils.stripPakistanCode(savedInfoDetail.getPhone_number()));
    }

    private void setSubmitLabel() {
        // Flow values other than 1 and 2 keep the label from the layout.
        if (presenter.getWalletWithDrawRequestScreenFlow() == 1) {
            binding.getWithdrawButtonText().setText(getString(R.string.process));
        } else if (presenter.getWalletWithDrawRequestScreenFlow() == 2) {
            binding.getWithdrawButtonText().setText(getString(R.string.submit));
        }
    }

    private void setRefundTitle() {
        binding.getHeadingText().setText("Refund Money");
    }


    /**
     * A new adapter is built from the presenter's fee list on every call. A retry that fetches the
     * fees again replaces the previous adapter.
     */
    private void setupFeeRanges() {
        feeAdapter = new WithdrawFeeRangeAdapter(presenter.getWithdrawFeeRanges());
        binding.getFeeRangeRecycler().setHasFixedSize(true);
        binding.getFeeRangeRecycler().setLayoutManager(new LinearLayoutManager(this));
        binding.getFeeRangeRecycler().setAdapter(feeAdapter);
        feeAdapter.notifyDataSetChanged();
    }

    private void setBalanceLabel() {
        if (presenter.getWalletWithDrawRequestScreenFlow() == 1) {
            binding.getWithdrawableBalanceText().setText(getString(R.string.withdrawable_balance));
        } else if (presenter.getWalletWithDrawRequestScreenFlow() == 2) {
            binding.getWithdrawableBalanceText().setText(getString(R.string.opd_credit));
        }
    }

    private void showCnicIncompleteError() {
        Snackbar.make(binding.getParentLayout(), "Enter Complete CNIC Number", Snackbar.LENGTH_SHORT).show();
    }

    private void showCnicEmptyError() {
        Snackbar.make(binding.getParentLayout(), "Enter CNIC Number", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The fee list and the amount layout are always shown or hidden together.
     */
    private void toggleFeeDropdown() {
        if (binding.getFeeRangeRecycler().getVisibility() == View.GONE) {
            binding.getFeeRangeRecycler().setVisibility(View.VISIBLE);
            binding.getAmountLayout().setVisibility(View.VISIBLE);
            // The scroll is posted so that it runs after the next layout pass. By then the newly
            // shown views have their height and the scroll can reach the real bottom.
            binding.getParentScrollView().post(new Runnable() {
                @Override
                public void run() {
                    binding.getParentScrollView().fullScroll(View.FOCUS_DOWN);
                }
            });
        } else {
            binding.getFeeRangeRecycler().setVisibility(View.GONE);
            binding.getAmountLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Reached from the card layout, from the radio button itself and from fillEasypaisaInfo.
     * Checking the button here keeps the radio group in step when the card layout is tapped
     * instead of the button.
     */
    private void selectEasypaisa() {
        binding.getEnterMobileText().setText("Enter Easypaisa Number");
        binding.getEasyPaisaRadioButton().setChecked(true);
        binding.getEasyPaisaCardLayout().setBackgroundColor(getResources().getColor(R.color.light_bluee));
        binding.getJazzCashCardLayout().setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void selectJazzCash() {
        binding.getEnterMobileText().setText("Enter JazzCash Number");
        binding.getJazzCashRadioButton().setChecked(true);
        binding.getJazzCashCardLayout().setBackgroundColor(getResources().getColor(R.color.light_bluee));
        binding.getEasyPaisaCardLayout().setBackgroundColor(getResources().getColor(R.color.white));
    }

    /*
        Method will set all on click listeners
   */
    private void setListeners() {
        // All of these route to this activity's onClick, which switches on the view id.
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
        binding.getWithdrawInMobileButton().setOnClickListener(this);
        binding.getWithdrawInBankButton().setOnClickListener(this);
        binding.getProceedButton().setOnClickListener(this);
        binding.getRadioGroup().setOnCheckedChangeListener(this);
        binding.getEasyPaisaLayout().setOnClickListener(this);
        binding.getJazzCashLayout().setOnClickListener(this);
        binding.getDropDownLayout().setOnClickListener(this);
        binding.getSpinnerLayout().setOnClickListener(this);
        binding.getJazzCashRadioButton().setOnClickListener(this);
        binding.getEasyPaisaRadioButton().setOnClickListener(this);
        // Updates both the presenter's code, which validateMobileForm checks, and the visible code
        // field, which is joined to the number.
        binding.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                presenter.setCountryCode(binding.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                binding.getCountryCodeField().setText(binding.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });
        // Inserts the dashes of the CNIC format while the user types
        binding.getCnicField().addTextChangedListener(new TextWatcher() {
            // The field length is captured before each edit, so afterTextChanged can tell typing
            // from deleting.
            int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = binding.getCnicField().getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dashes are added only when the text grew, so backspacing over a dash does not
                // put it back. When the length reaches 5 or 13, the append fires this watcher
                // again with a before-length of 5 or 13 and an after-length of 6 or 14, so no
                // second dash is added.
                if (previousLength < editable.length()) {
                    if (editable.length() == 5 || editable.length() == 13)
                        editable.append('-');
                }
            }
        });
    }

    @Override
    public void showSavedInfo(WalletSavedInfoDetail savedInfoDetail) {
        // Nothing is prefilled unless the consent flag is set. When it is set, both save
        // checkboxes start ticked, and the payment method code picks the filler. Any code other
        // than the two wallet codes is treated as a bank code.
        if (savedInfoDetail.isBank_info_consent()) {
            binding.getSaveInfoCheckBox().setChecked(true);
            binding.getSaveInfoBankCheckBox().setChecked(true);
            if (savedInfoDetail.getPayment_method_code().equals(Constants.EASYPAISA_PAYMENT_CODE)) {
                fillEasypaisaInfo(savedInfoDetail);
            } else if (savedInfoDetail.getPayment_method_code().equals(Constants.JAZZ_CASH_PAYMENT_CODE)) {
                fillJazzCashInfo(savedInfoDetail);
            } else {
                fillBankInfo(savedInfoDetail);
            }
        }
    }

    @Override
    public void showWithdrawFees(List<WithdrawFeeRange> data) {
        setupFeeRanges();
    }

    @Override
    public void onBankSelected(BankModel bankModel) {
        // Filling the name text is what lets the non-empty bank name check in validateBankForm
        // pass.
        this.bankModel = bankModel;
        binding.getSelectedBankName().setText(bankModel.getBank_name());
    }

    @Override
    public View getView() {
        // The same parent layout is used as the anchor for the CNIC snackbars.
        return binding.getParentLayout();
    }

    @Override
    public void showFormWithoutProceedButton() {
        // The form is shown but the proceed button stays hidden, so the user cannot submit from
        // this state.
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProceedButton().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showProgressLayout() {
        // Hides the form and the proceed button while a request is pending, and shows only the
        // progress layout.
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProceedButton().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showWalletDetail(WalletDetailData walletDetailData) {
        // Flow 2 keeps the OPD amount that setupReimbursementFields put in this label.
        if (presenter.getWalletWithDrawRequestScreenFlow() == 1) {
            binding.getAvailableBalanceText().setText(walletDetailData.getCash_balance());
        }
    }

    @Override
    public void showRequestFailed() {
        // Hides the form and the proceed button but leaves the try-again and progress layouts in
        // whatever state they already had.
        Toast.makeText(WalletWithdrawMoneyActivity.this, "Request Failed", Toast.LENGTH_SHORT).show();
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProceedButton().setVisibility(View.GONE);
    }

    @Override
    public void closeAfterWithdrawal() {
        // Flow 1 logs the submission and goes back. Flow 2 opens the claim status screen and
        // finishes this one, so back does not return here. Other flows do nothing.
        if (presenter.getWalletWithDrawRequestScreenFlow() == 1) {
            logWithdrawSubmitted();
            onBackPressed();
        } else if (presenter.getWalletWithDrawRequestScreenFlow() == 2) {
            AppUtils.getInstance().startActivityOf(this, ClaimStatusActivity.class);
            finish();
        }
    }

    @Override
    public void submitWithdrawal() {
        // Each branch validates its own form again before building the map, so a call that does
        // not come from the proceed click still checks the input. A failed validation sends
        // nothing.
        if (paymentMode == 0) {
            if (validateMobileForm()) {
                HashMap<String, Object> topUpData = new HashMap<>();
                // Keys come from string resources, and the amount is sent as the raw field text.
                // claim_id is added only in flow 2.
                topUpData.put(getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(this));
                topUpData.put(getString(R.string.amount), binding.getEnterAmountMobileField().getText().toString());
                topUpData.put(getString(R.string.phoneNumber), phoneNumber);
                topUpData.put(getString(R.string.paymentMethodCode), getPaymentMethodCode());
                topUpData.put(getString(R.string.bank_info_consent), mobileConsent);
                topUpData.put("flow_type", String.valueOf(presenter.getWalletWithDrawRequestScreenFlow()));
                if (presenter.getWalletWithDrawRequestScreenFlow() == 2) {
                    topUpData.put("claim_id", String.valueOf(presenter.getClaimId()));
                }
                presenter.walletWithdrawAmountRequest(topUpData);
            }
        } else if (paymentMode == 1) {
            if (validateBankForm()) {
                HashMap<String, Object> topUpData = new HashMap<>();
                topUpData.put(getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(this));
                topUpData.put(getString(R.string.amount), binding.getEnterAmountBankField().getText().toString());
                topUpData.put(getString(R.string.bankAccountNumber), binding.getIbanField().getText().toString());
                topUpData.put(getString(R.string.bankAccountTitle), binding.getAccountTitleField().getText().toString());
                topUpData.put(getString(R.string.cnic), binding.getCnicField().getText().toString());
                topUpData.put(getString(R.string.bank_info_consent), bankConsent);
                // validateBankForm requires a non-empty bank name, and the name is set only
                // together with bankModel, so bankModel is present here.
                topUpData.put(getString(R.string.paymentMethodCode), bankModel.getBank_code());
                topUpData.put("flow_type", String.valueOf(presenter.getWalletWithDrawRequestScreenFlow()));
                if (presenter.getWalletWithDrawRequestScreenFlow() == 2) {
                    topUpData.put("claim_id", String.valueOf(presenter.getClaimId()));
                }
                presenter.walletWithdrawAmountRequest(topUpData);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.central_retry_button:
                // The retry button fetches the fee ranges again. When they arrive,
                // showWithdrawFees rebuilds the list.
                presenter.getWithdrawFee();
                break;
            case R.id.spinner_layout:
                showCitiesSheet();
                break;
            case R.id.easy_paisa_layout:
                selectEasypaisa();
                break;
            case R.id.easy_paisa_radio_button:
                selectEasypaisa();
                break;
            case R.id.jazz_cash_layout:
                selectJazzCash();
                break;
            case R.id.jazz_cash_radio_button:
                selectJazzCash();
                break;
            case R.id.drop_down_layout:
                toggleFeeDropdown();
                break;
            case R.id.with_draw_in_bank_button:
                // Switching tabs keeps the values typed into both forms. Only the mode and the
                // visible layout change.
                paymentMode = 1;
                showBankTab();
                break;
            case R.id.withdraw_in_mobile_button:
                paymentMode = 0;
                showMobileTab();
                break;
            case R.id.proceed_button:
                // In flow 2 the form is validated here and the presenter's credit request is made
                // instead. Other flows go through submitWithdrawal, which validates on its own.
                if (presenter.getWalletWithDrawRequestScreenFlow() == 2) {
                    if (paymentMode == 0) {
                        if (validateMobileForm())
                            presenter.addCreditRequest();
                    } else if (paymentMode == 1) {
                        if (validateBankForm())
                            presenter.addCreditRequest();
                    }
                } else {
                    submitWithdrawal();
                }
                break;
            case R.id.share_button_container:
                AppUtils.getInstance().requestPermissionFragment(this, this, binding.getParentScrollView());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The presenter must exist before initViews reads its flow. initViews
        // must create binding before the listeners and the default country code use it. The
        // listeners are attached before the data requests are made.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw_money);
        initPresenter();
        initViews();
        setListeners();
        presenter.getWalletLatestSavedBankInfo();
        presenter.getWalletDetails();
        presenter.getWithdrawFee();
        setDefaultCountryCode();
        logBalanceScreenOpened();
    }

    @Override
    public void showFormWithProceedButton() {
        // The normal ready state: the form and the proceed button are visible, and the progress
        // and try-again layouts are hidden.
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProceedButton().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
