/*
 * Resolves the views of a checkout screen from the activity once and exposes each one through a
 * getter, leaving all content, visibility and listener wiring to the caller. The caller drives
 * these views in groups: the payment-method list and its container, the order and doctor header,
 * the wallet controls with their switch and balances, and the loading layout. Nothing is
 * reassigned after construction, so a getter returns the same view each time it is called.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PaymentCheckoutViews extends BaseViews {

    private ConstraintLayout parentLayout;
    private RecyclerView paymentMethodsRecyclerView;
    private CurrencyFormatterBodyText orderAmountTopTextView;
    private BodyText orderTypeTextView;
    private MyImageView backButton;
    private RelativeLayout progressBarLayout;
    private BodyText headingTextView;
    private ConstraintLayout shareButtonContainer;
    private ConstraintLayout paymentViewsContainer;
    private BodyText previousAmountTextView;
    private BodyText selectedTextField;
    private CardView walletBottomSheetParentLayout;
    private CurrencyFormatterBodyText availableAmountInWallet;
    private CurrencyFormatterBodyText orderAmount;
    private CurrencyFormatterBodyText totalBalanceText;
    private MyButton continueButton;
    private SwitchCompat walletApplySwitch;
    private BodyText useWalletText;
    private CoordinatorLayout bottomSheetLayout;
    private ConstraintLayout promoAppliedView;
    private ConstraintLayout walletVisibleLayout;
    private ConstraintLayout disablePaymentMethodsView;
    private BodyText doctorName;
    private BodyText doctorSpeciality;
    private MyImageView doctorImageView;
    private MyImageView pmcVerifiedImage;
    private ConstraintLayout novoImageView;
    private ConstraintLayout headerConstraintLayout;
    private ConstraintLayout securityContainer;


    /**
     * The activity's current content view must contain every id below, because findViewById
     * returns null for any id it cannot find and this constructor does not check. A missing view
     * surfaces only when a caller dereferences what its getter returns. Each result is cast to the
     * field's declared type, so a view of another class at an id throws ClassCastException during
     * construction.
     */
    public PaymentCheckoutViews(BaseActivity baseActivity) {
        super(baseActivity);
        parentLayout = baseActivity.findViewById(R.id.parent_layout);
        paymentMethodsRecyclerView = baseActivity.findViewById(R.id.payment_methods_recyclerview);
        orderAmountTopTextView = baseActivity.findViewById(R.id.order_amount_top_text_view);
        orderTypeTextView = baseActivity.findViewById(R.id.order_type_text_view);
        backButton = baseActivity.findViewById(R.id.backBtn);
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);
        paymentViewsContainer = baseActivity.findViewById(R.id.payment_views_container);
        previousAmountTextView = baseActivity.findViewById(R.id.previous_amount);
        selectedTextField = baseActivity.findViewById(R.id.slected_text_field);
        walletBottomSheetParentLayout = baseActivity.findViewById(R.id.wallet_bottom_sheet_parent_layout);
        availableAmountInWallet = baseActivity.findViewById(R.id.available_amount_in_wallet);
        orderAmount = baseActivity.findViewById(R.id.order_amount);
        totalBalanceText = baseActivity.findViewById(R.id.total_balance_text);
        continueButton = baseActivity.findViewById(R.id.continue_button);
        walletApplySwitch = baseActivity.findViewById(R.id.wallet_apply_switch);
        useWalletText = baseActivity.findViewById(R.id.use_wallet_text);
        bottomSheetLayout = baseActivity.findViewById(R.id.bottom_sheet_layout);
        promoAppliedView = baseActivity.findViewById(R.id.promo_applied_view);
        walletVisibleLayout = baseActivity.findViewById(R.id.wallet_visible_layout);
        disablePaymentMethodsView = baseActivity.findViewById(R.id.disable_payment_methods_view);
        doctorName = baseActivity.findViewById(R.id.doctor_name);
        doctorSpeciality = baseActivity.findViewById(R.id.doctor_speciality);
        doctorImageView = baseActivity.findViewById(R.id.doctor_image_view);
        pmcVerifiedImage = baseActivity.findViewById(R.id.pmc_verified_image);
        novoImageView = baseActivity.findViewById(R.id.novo_image_view);
        headerConstraintLayout = baseActivity.findViewById(R.id.header_constraint_layout);
        securityContainer = baseActivity.findViewById(R.id.security_container);

    }


    public BodyText getSelectedTextField() {
        return selectedTextField;
    }

    public ConstraintLayout getHeaderConstraintLayout() {
        return headerConstraintLayout;
    }

    public CurrencyFormatterBodyText getTotalBalanceText() {
        return totalBalanceText;
    }

    public BodyText getUseWalletText() {
        return useWalletText;
    }

    /**
     * This holder neither reads the switch's checked state nor listens to it; both are left to the
     * caller.
     */
    public SwitchCompat getWalletApplySwitch() {
        return walletApplySwitch;
    }

    public ConstraintLayout getWalletVisibleLayout() {
        return walletVisibleLayout;
    }

    /**
     * The available-in-wallet, order-amount and total-balance getters each return a distinct
     * currency-formatting view, so each one must be set separately.
     */
    public CurrencyFormatterBodyText getAvailableAmountInWallet() {
        return availableAmountInWallet;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns the CoordinatorLayout found by bottom_sheet_layout; the CardView from
     * getWalletBottomSheetParentLayout is looked up separately, by its own id.
     */
    public CoordinatorLayout getBottomSheetLayout() {
        return bottomSheetLayout;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    public ConstraintLayout getDisablePaymentMethodsView() {
        return disablePaymentMethodsView;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public MyImageView getPmcVerifiedImage() {
        return pmcVerifiedImage;
    }

    public CardView getWalletBottomSheetParentLayout() {
        return walletBottomSheetParentLayout;
    }

    /**
     * Returns a ConstraintLayout despite the image-view name, so it cannot be passed where an
     * ImageView is required.
     */
    public ConstraintLayout getNovoImageView() {
        return novoImageView;
    }

    public CurrencyFormatterBodyText getOrderAmount() {
        return orderAmount;
    }

    /**
     * The view found by order_amount_top_text_view is separate from the one getOrderAmount
     * returns, so updating one leaves the other unchanged.
     */
    public CurrencyFormatterBodyText getOrderAmountTopTextView() {
        return orderAmountTopTextView;
    }

    public MyImageView getDoctorImageView() {
        return doctorImageView;
    }

    public BodyText getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public BodyText getDoctorName() {
        return doctorName;
    }

    public BodyText getOrderTypeTextView() {
        return orderTypeTextView;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * This holder sets no adapter or layout manager on the list.
     */
    public RecyclerView getPaymentMethodsRecyclerView() {
        return paymentMethodsRecyclerView;
    }

    public ConstraintLayout getPaymentViewsContainer() {
        return paymentViewsContainer;
    }

    /**
     * Typed as plain BodyText rather than CurrencyFormatterBodyText, unlike the other amount
     * getters.
     */
    public BodyText getPreviousAmountTextView() {
        return previousAmountTextView;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public ConstraintLayout getPromoAppliedView() {
        return promoAppliedView;
    }

    public ConstraintLayout getSecurityContainer() {
        return securityContainer;
    }
}
