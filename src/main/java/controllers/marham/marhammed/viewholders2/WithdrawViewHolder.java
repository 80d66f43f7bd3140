/*
 * Gathers the withdrawal screen's widgets from the activity in one constructor pass. These include
 * the bank and mobile options with their layouts and included sub-layouts, two wallet radio
 * buttons, and the amount, account title, IBAN, CNIC and mobile inputs. Fee and balance texts, the
 * save-info check boxes, a CountryCodePicker from the hbb20 library, and the progress and retry
 * views are gathered too. Screen code reads and toggles these through getters instead of looking
 * views up itself. Some getters return a field under a different name, noted at each one.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;

public class WithdrawViewHolder extends BaseViews {
    private MyImageView backButton;
    /**
     * Bound to share_button_container, the same id AddReportViewHolder binds for its own screen.
     */
    private ConstraintLayout shareButtonContainer;
    private MyButton centralRetryButton;
    private RecyclerView feeRangeRecycler;
    private BodyText headingText;
    private CardView withdrawInBankButton, withdrawInMobileButton;
    private ConstraintLayout parentLayout, withdrawInBankLayout, withdrawInMobileLayout;
    private BodyText withdrawMobileButtonText, withdrawInBankButtonText;
    /**
     * Kept as plain View, so only View methods such as visibility are available without a cast.
     */
    private View withdrawBankInclude, withdrawMobileInclude;
    /**
     * withdrawalFeeText is returned by getSubHeadingText, not by a getter named after it.
     */
    private BodyText withdrawalFeeText, amountText, feeText, withdrawButtonText;
    private BodyText availableBalanceText;

    private RadioGroup radioGroup;
    private RadioButton jazzCashRadioButton, easyPaisaRadioButton;
    private CardView proceedButton;
    private ConstraintLayout jazzCashLayout, easyPaisaLayout;
    private BodyText enterMobileText, selectBankNameText;
    private ConstraintLayout dropDownLayout, amountLayout, spinnerLayout, easyPaisaCardLayout, jazzCashCardLayout;
    private BodyEditText enterAmountMobileField, accountTitleField, enterAmountBankField, ibanField, cnicField;
    private BodyText enterAmountText;
    private BodyText ibanText;
    private BodyText enterAmountBankText;
    private BodyText cnicText, accountTitleText;
    /**
     * Final, so it is assigned exactly once in the constructor and its getter always returns that
     * one view.
     */
    private final RelativeLayout progressBarLayout;
    private ScrollView parentScrollView;
    private LinearLayout tryAgainLayout;
    /**
     * The CountryCodePicker comes from the hbb20 library and is looked up by the id ccp.
     */
    private CountryCodePicker countryCodePicker;
    private BodyEditText enterMobileField;
    /**
     * Final like progressBarLayout; it holds the text bound to withdrawable_balance_text_view,
     * which is separate from availableBalanceText.
     */
    private final BodyText withdrawableBalanceText;
    private CheckBox saveInfoCheckBox, saveInfoBankCheckBox;
    /**
     * Typed NumberBodyText, unlike the BodyText and BodyEditText fields, and bound to
     * country_code_field on its own, apart from the picker.
     */
    private NumberBodyText countryCodeField;
    private BodyText selectBankText, selectedBankName;

    /**
     * Binds every field from the activity's current layout; any id missing there leaves that field
     * null, including the two final fields, which cannot be bound again later.
     */
    public WithdrawViewHolder(BaseActivity view) {
        super(view);
        backButton = view.findViewById(R.id.backBtn);
        shareButtonContainer = view.findViewById(R.id.share_button_container);
        centralRetryButton = view.findViewById(R.id.central_retry_button);
        feeRangeRecycler = view.findViewById(R.id.fee_range_recycler);
        selectBankText = view.findViewById(R.id.select_bank_text);
        accountTitleText = view.findViewById(R.id.account_title_text);
        ibanText = view.findViewById(R.id.iban_text);
        enterAmountText = view.findViewById(R.id.enter_amount_text);
        cnicText = view.findViewById(R.id.cnic_text);
        availableBalanceText = view.findViewById(R.id.available_balance_text_view);
        headingText = view.findViewById(R.id.heading_textview);
        withdrawInBankButton = view.findViewById(R.id.with_draw_in_bank_button);
        withdrawInMobileButton = view.findViewById(R.id.withdraw_in_mobile_button);
        parentLayout = view.findViewById(R.id.parent_layout);
        withdrawInBankLayout = view.findViewById(R.id.with_draw_in_bank_layout);
        withdrawInMobileLayout = view.findViewById(R.id.withdraw_in_mobile_layout);
        withdrawMobileButtonText = view.findViewById(R.id.withdraw_mobile_button_text);
        withdrawInBankButtonText = view.findViewById(R.id.withdraw_in_bank_button_text);
        // These two lookups return whatever view carries each include id, typed only as View.
        withdrawBankInclude = view.findViewById(R.id.withdraw_bank_include);
        withdrawMobileInclude = view.findViewById(R.id.withdraw_mobile_include);
        jazzCashRadioButton = view.findViewById(R.id.jazz_cash_radio_button);
        easyPaisaRadioButton = view.findViewById(R.id.easy_paisa_radio_button);
        proceedButton = view.findViewById(R.id.proceed_button);
        radioGroup = view.findViewById(R.id.radio_group);
        jazzCashLayout = view.findViewById(R.id.jazz_cash_layout);
        easyPaisaLayout = view.findViewById(R.id.easy_paisa_layout);
        enterMobileText = view.findViewById(R.id.enter_mobile_text);
        dropDownLayout = view.findViewById(R.id.drop_down_layout);
        withdrawalFeeText = view.findViewById(R.id.withdrawal_fee_text);
        amountText = view.findViewById(R.id.amount_text);
        feeText = view.findViewById(R.id.fee_text);
        amountLayout = view.findViewById(R.id.amount_layout);
        parentScrollView = view.findViewById(R.id.parent_scroll_view);
        enterAmountBankText = view.findViewById(R.id.enter_amount_bank_text);
        selectBankNameText = view.findViewById(R.id.select_bank_name_text);
        enterAmountMobileField = view.findViewById(R.id.enter_amount_mobile_edit_text);
        spinnerLayout = view.findViewById(R.id.spinner_layout);
        selectedBankName = view.findViewById(R.id.selected_bank_name);
        accountTitleField = view.findViewById(R.id.account_title_edit_text);
        ibanField = view.findViewById(R.id.iban_edit_text);
        enterAmountBankField = view.findViewById(R.id.enter_amount_bank_edit_text);
        cnicField = view.findViewById(R.id.cnic_edit_text);
        easyPaisaCardLayout = view.findViewById(R.id.easy_paisa_card_layout);
        jazzCashCardLayout = view.findViewById(R.id.jazz_cash_card_layout);
        // The one assignment the final progressBarLayout field receives.
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        tryAgainLayout = view.findViewById(R.id.try_again_layout);
        countryCodePicker = view.findViewById(R.id.ccp);
        countryCodeField = view.findViewById(R.id.country_code_field);
        enterMobileField = view.findViewById(R.id.enter_mobile_edit_text);
        withdrawableBalanceText = view.findViewById(R.id.withdrawable_balance_text_view);
        withdrawButtonText = view.findViewById(R.id.withdraw_button_text);
        saveInfoCheckBox = view.findViewById(R.id.save_info_check_box);
        saveInfoBankCheckBox = view.findViewById(R.id.save_info_bank_check_box);
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyEditText getIbanField() {
        return ibanField;
    }

    /**
     * Returns ibanText, the label bound to iban_text.
     */
    public BodyText getAccountNumberLabel() {
        return ibanText;
    }

    public ConstraintLayout getJazzCashCardLayout() {
        return jazzCashCardLayout;
    }

    public ConstraintLayout getJazzCashLayout() {
        return jazzCashLayout;
    }

    public RadioButton getJazzCashRadioButton() {
        return jazzCashRadioButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public ScrollView getParentScrollView() {
        return parentScrollView;
    }

    public CardView getProceedButton() {
        return proceedButton;
    }

    /**
     * Returns the final progress overlay bound to progress_bar_layout.
     */
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    /**
     * Returns the box bound to save_info_bank_check_box; save_info_check_box is returned by
     * getSaveInfoCheckBox.
     */
    public CheckBox getSaveInfoBankCheckBox() {
        return saveInfoBankCheckBox;
    }

    public CheckBox getSaveInfoCheckBox() {
        return saveInfoCheckBox;
    }

    /**
     * Returns select_bank_name_text, distinct from select_bank_text (getSelectSemiboldText) and
     * selected_bank_name (getSelectedBankName).
     */
    public BodyText getSelectBankNameText() {
        return selectBankNameText;
    }

    /**
     * Returns selectBankText, bound to select_bank_text.
     */
    public BodyText getSelectSemiboldText() {
        return selectBankText;
    }

    public BodyText getSelectedBankName() {
        return selectedBankName;
    }

    public ConstraintLayout getSpinnerLayout() {
        return spinnerLayout;
    }

    public BodyText getWithdrawButtonText() {
        return withdrawButtonText;
    }

    /**
     * Returns the layout bound to try_again_layout; the retry button inside the screen comes from
     * getCentralRetryButton.
     */
    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    public CardView getWithdrawInBankButton() {
        return withdrawInBankButton;
    }

    public BodyText getWithdrawableBalanceText() {
        return withdrawableBalanceText;
    }

    /**
     * Returns the view bound to withdraw_bank_include, typed as View.
     */
    public View getBankLayoutInclude() {
        return withdrawBankInclude;
    }

    public ConstraintLayout getWithdrawInBankLayout() {
        return withdrawInBankLayout;
    }

    public BodyText getWithdrawInBankButtonText() {
        return withdrawInBankButtonText;
    }

    public CardView getWithdrawInMobileButton() {
        return withdrawInMobileButton;
    }

    /**
     * Returns the view bound to withdraw_mobile_include, typed as View.
     */
    public View getMobileLayoutInclude() {
        return withdrawMobileInclude;
    }

    public ConstraintLayout getWithdrawInMobileLayout() {
        return withdrawInMobileLayout;
    }

    public BodyText getWithdrawMobileButtonText() {
        return withdrawMobileButtonText;
    }

    public BodyEditText getAccountTitleField() {
        return accountTitleField;
    }

    /**
     * Returns withdrawalFeeText, bound to withdrawal_fee_text.
     */
    public BodyText getSubHeadingText() {
        return withdrawalFeeText;
    }

    public BodyText getAccountTitleText() {
        return accountTitleText;
    }

    public ConstraintLayout getAmountLayout() {
        return amountLayout;
    }

    public BodyText getAmountText() {
        return amountText;
    }

    public BodyText getAvailableBalanceText() {
        return availableBalanceText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns the hbb20 picker; its chosen code is separate from the text in getCountryCodeField.
     */
    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public BodyEditText getCnicField() {
        return cnicField;
    }

    public BodyText getCnicText() {
        return cnicText;
    }

    /**
     * Returns the NumberBodyText bound to country_code_field.
     */
    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public ConstraintLayout getDropDownLayout() {
        return dropDownLayout;
    }

    public ConstraintLayout getEasyPaisaCardLayout() {
        return easyPaisaCardLayout;
    }

    public ConstraintLayout getEasyPaisaLayout() {
        return easyPaisaLayout;
    }

    public RadioButton getEasyPaisaRadioButton() {
        return easyPaisaRadioButton;
    }

    public BodyEditText getEnterAmountBankField() {
        return enterAmountBankField;
    }

    /**
     * Returns the label bound to enter_amount_bank_text; enter_amount_text is returned by
     * getEnterAmountText.
     */
    public BodyText getEnterAmountBankText() {
        return enterAmountBankText;
    }

    /**
     * Returns the amount input bound to enter_amount_mobile_edit_text; the bank amount input comes
     * from getEnterAmountBankField.
     */
    public BodyEditText getEnterAmountMobileField() {
        return enterAmountMobileField;
    }

    public BodyText getEnterAmountText() {
        return enterAmountText;
    }

    /**
     * Returns the number input bound to enter_mobile_edit_text, separate from the country code
     * field and picker.
     */
    public BodyEditText getEnterMobileField() {
        return enterMobileField;
    }

    public BodyText getEnterMobileText() {
        return enterMobileText;
    }

    public RecyclerView getFeeRangeRecycler() {
        return feeRangeRecycler;
    }

    public BodyText getFeeText() {
        return feeText;
    }
}
