/*
 * Runs a card payment through the Paymob Accept SDK for an order held by the presenter. onCreate
 * creates the presenter, which reads the intent extras, then adjusts the order amounts for any
 * wallet use and requests a payment key. When a string arrives through onStringReceived, it is
 * used as that key to launch the SDK's PayActivity. onActivityResult then either closes the screen
 * with a toast or logs a payment_submitted event and reports success to the presenter. The
 * presenter's order object is the shared state: the wallet step rewrites the amounts that the
 * success path and the analytics revenue later read.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.paymob.acceptsdk.PayActivity;
import com.paymob.acceptsdk.ThreeDSecureWebViewActivty;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.listeners.StringListener;
import controllers.marham.marhammed.model.BinLockingDiscounts;
import controllers.marham.marhammed.presenters.CreditCardPresenter;
import controllers.marham.marhammed.viewholders2.PaymentViews;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;

public class CreditCardActivity extends BaseActivity implements StringListener
{
    private CreditCardPresenter presenter;
    private PaymentViews progressHolder;
    /**
     * Request code shared by startActivityForResult in onStringReceived and the check in
     * onActivityResult; results carrying any other request code get no handling here.
     */
    private int paymentRequestCode = 100;

    private void initProgressHolder()
    {
        progressHolder = new PaymentViews(this);
    }

    private void initPresenter()
    {
        presenter = new CreditCardPresenter(this, this);
    }

    /**
     * The payment key from the presenter goes under payment_key, and the 3-D Secure screen title
     * is fixed to Verification.
     */
    private void putPaymentExtras(Intent payIntent, String paymentKey)
    {
        payIntent.putExtra("payment_key", paymentKey);
        payIntent.putExtra("three_d_secure_activity_title", "Verification");
    }

    /**
     * When the wallet is applied, both the order amount and the actual order amount are
     * overwritten with the payable amount after the wallet, e.g. a payable 700 sets both to "700";
     * with no wallet both stay unchanged.
     */
    private void applyWalletAmount()
    {
        int payableAmount = 0;

        if (presenter.getOrderObject().isUserWalletApplied())
        {
            presenter.getOrderObject().setOrderAmount(String.valueOf(presenter.getOrderObject().getPayAbleAmountAfterWalletApplied()));
            presenter.getOrderObject().setActualOrderAmount(String.valueOf(presenter.getOrderObject().getPayAbleAmountAfterWalletApplied()));
        }

        payableAmount = Integer.parseInt(presenter.getOrderObject().getActualOrderAmount());
        payableAmount = Integer.parseInt(presenter.getOrderObject().getActualOrderAmount());

        if (presenter.getServiceType().equals("4")) payableAmount = Integer.parseInt(presenter.getOrderObject().getActualOrderAmount());
    }

    /**
     * Builds one analytics bundle from payment method and purpose, user properties and wallet
     * flags, adds the actual order amount as revenue only for payment_submitted, then sends it
     * under the given event name.
     */
    private void trackPayment(String name)
    {
        Bundle bundle = new Bundle();
        addPaymentMethodExtras(bundle);
        AppUtils.getInstance().putUserProperties(this, bundle);

        //track walltet usage
        if (presenter.getOrderObject().isUserWalletApplied())
        {
            bundle.putString("wallet_usage", getString(R.string.partial));
            bundle.putString("is_wallet_applicable", "1");
        } else
        {
            bundle.putString("wallet_usage", "");
            bundle.putString("is_wallet_applicable", "0");
        }

        if(name.equals("payment_submitted")){
            bundle.putString("revenue", presenter.getOrderObject().getActualOrderAmount());
        }

        AppUtils.getInstance().sendEvent(this, name, bundle, 2);
    }

    /**
     * Maps presenter codes to analytics labels; a payment method outside 1–5 or a service type
     * outside 4, 8, 9, 10 and 16 adds no key, e.g. service type "9" gives payment_for medicine.
     */
    private void addPaymentMethodExtras(Bundle bundle)
    {
        switch (presenter.getPaymentMethod())
        {
            case "1":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_NAME_1);
                break;

            case "2":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_NAME_2);
                break;

            case "3":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_NAME_3);
                break;

            case "4":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_NAME_4);
                break;

            case "5":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_NAME_5);
                break;
        }

        switch (presenter.getServiceType())
        {
            case "4":
                addPaymentForExtra(bundle);
                break;

            case "8":
                bundle.putString("payment_for", "lab");
                break;

            case "9":
                bundle.putString("payment_for", "medicine");
                break;

            case "10":
                bundle.putString("payment_for", "appt");
                break;

            case "16":
                bundle.putString("payment_for", "subscription");
                break;
        }

    }

    /**
     * For service type 4 the label depends on the appointment: a call-my-doctor flag of "1" gives
     * cmd, any other value online_consultation, and with no appointment or no flag payment_for is
     * left out.
     */
    private void addPaymentForExtra(Bundle bundle)
    {
        if(presenter.getAppointment()==null || presenter.getAppointment().getIsCallMyDoctor()==null) return;

        if(presenter.getAppointment().getIsCallMyDoctor().equals("1"))
            bundle.putString("payment_for", "cmd");

        else
            bundle.putString("payment_for", "online_consultation");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = data != null ? data.getExtras() : null;

        // Result codes 1–5, 9 and 10 show a toast and close the screen; 6, 7 and 8 count as
        // success, log payment_submitted and pass the order amount, parsed as a double, to the
        // presenter without finishing here.
        if (requestCode == paymentRequestCode)
        {
            if (resultCode == 1)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, "User canceled!!");

                finish();
            }
            else if (resultCode == 2)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, "Missing Argument == " + bundle.getString("missing_argument_value"));

                finish();
            }
            else if (resultCode == 3)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, "Reason == " + bundle.getString("transaction_error_reason"));

                finish();
            }
            else if (resultCode == 4)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, bundle.getString("data.message"));

                finish();
            }
            else if (resultCode == 5)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, bundle.getString("raw_pay_response"));

                finish();
            }
            else if (resultCode == 6)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, bundle.getString("data.message"));

                trackPayment("payment_submitted");
                // This order amount is the value applyWalletAmount may have rewritten in onCreate.
                presenter.onPaymentSuccess(Double.parseDouble(presenter.getOrderObject().getOrderAmount()));
            }
            else if (resultCode == 7)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, "TRANSACTION_SUCCESSFUL - Parsing Issue");

                trackPayment("payment_submitted");
                presenter.onPaymentSuccess(Double.parseDouble(presenter.getOrderObject().getOrderAmount()));
            }
            else if (resultCode == 8)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, "Token == " + bundle.getString("token"));

                trackPayment("payment_submitted");
                presenter.onPaymentSuccess(Double.parseDouble(presenter.getOrderObject().getOrderAmount()));
            }
            else if (resultCode == 9)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, "User canceled 3-d scure verification!!");
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, bundle.getString("pending"));

                finish();
            }
            else if (resultCode == 10)
            {
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, "User canceled 3-d scure verification - Parsing Issue!!");
                com.paymob.acceptsdk.ToastMaker.displayShortToast(this, bundle.getString("raw_pay_response"));

                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);

        initProgressHolder();
        // The presenter must exist before readIntentExtras. Intent data is read, then wallet amounts
        // are adjusted, and only then is the payment key requested.
        initPresenter();

        presenter.readIntentExtras();
        BinLockingDiscounts binLockingDiscount = new BinLockingDiscounts();
        applyWalletAmount();
        presenter.requestPaymobToken(presenter.getEncodedValue());
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // Shows the progress layout while the payment key request is in flight.
        progressHolder.getProgressLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStringReceived(String text) {
        // Opens PayActivity with the received key, card saving turned off, the colorPrimary theme
        // and English language; its result comes back to onActivityResult under
        // paymentRequestCode.
        Intent intent=new Intent(this, PayActivity.class);
        putPaymentExtras(intent,text);
        intent.putExtra("save_card_default", false);
        intent.putExtra("show_save_card", false);
        intent.putExtra("theme_color", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("ActionBar", false);
        intent.putExtra("language", "en");
        startActivityForResult(intent, paymentRequestCode);
        Intent threeDSecureIntent = new Intent(this, ThreeDSecureWebViewActivty.class);
        threeDSecureIntent.putExtra("ActionBar", true);
    }

    @Override
    public void onRefresh() {

    }
}
