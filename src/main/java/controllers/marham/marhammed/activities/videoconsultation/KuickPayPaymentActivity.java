/*
 * Shows a payment reference screen. onCreate builds a KuickPayPresenter, has it read the intent
 * extras and call requestPayment(true), then fills a PaymentScreen with the reference number,
 * amount and order type, wires the clicks and sends an analytics event. The presenter's extras
 * feed every value shown, copied or shared, so loadIntentExtras must run before
 * showPaymentDetails, buildShareText or copyConsumerNumber. Choosing an entry in
 * PaymentPointsSheet lands in onKuickPayPointSelected, which shows that point's instruction
 * sections. The smsRequested flag decides whether errors from the presenter reach the user as a
 * snackbar.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.bottomsheets.kuickpay.PaymentPointsSheet;
import controllers.marham.marhammed.consultation.PaymentScreen;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.listeners.callbacks.KuickPayPointListener;
import controllers.marham.marhammed.model.payments.KuickPayPaymentsPoint;
import controllers.marham.marhammed.presenters.KuickPayPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.views.callbacks.VideoCallListener;

import java.util.List;

public class KuickPayPaymentActivity extends BaseActivity implements VideoCallListener, View.OnClickListener, KuickPayPointListener {

	/**
	 * Created in showPaymentDetails; setListeners, the snackbar calls and bank selection all
	 * dereference it, so they rely on showPaymentDetails having run first in onCreate.
	 */
	private PaymentScreen paymentViews;
	private KuickPayPresenter presenter;
	/**
	 * Still false during the automatic requestPayment(true) in onCreate, so errors from that
	 * request stay silent; only the SMS icon sets it true, and back press and onDestroy clear it.
	 */
	private boolean smsRequested = false;

	@Override
	public void onVideoStarted() {

	}

	@Override
	public void onVideoStopped() {

	}

	private void copyConsumerNumber()
	{
		// Copies the second extra, the same value shown in the consumer-number text, as plain text
		// labelled "consumerNo", then confirms with a snackbar on the scroll view.
		ClipboardManager clipboardManager = (ClipboardManager) getSystemService(KuickPayPaymentActivity.this.CLIPBOARD_SERVICE);
		ClipData cData = ClipData.newPlainText("consumerNo", presenter.getSecondExtra());
		clipboardManager.setPrimaryClip(cData);
		AppUtils.getInstance().showSnackbar(paymentViews.getScrollView(),getResources().getString(R.string.copied_to_clipboard));
	}

	private String buildShareText()
	{
		// Joins extras three, four, five and two with the logged-in phone number from FileHelper;
		// a null extra appears as the word "null" because Java string concatenation converts it.
		return "The appointment has been successfully booked at Marham.pk " +
				"\nPatient Name: " + presenter.getThirdExtra() +
				"\nMobile Number: " + FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this) +
				"\nFees: Rs. " + presenter.getFourthExtra() +
				"\nOrder Type: " + presenter.getFifthExtra() +
				"\nKuickpay Reference Number: " + presenter.getSecondExtra() + " (use this number for payment)" +
				"\n\nYou can visit Easypaisa/JazzCash Shop or TCS Express Center to make the payment.";
	}

	private void hideSection(BodyTextBold headingText,BodyText pointsText)
	{
		headingText.setVisibility(View.GONE);
		pointsText.setVisibility(View.GONE);
	}

	private void showPaymentDetails()
	{
		// Binds the views of the layout inflated in onCreate, so it must run after setContentView.
		// The amount gets an "Rs. " prefix, e.g. "1500" shows as "Rs. 1500".
		paymentViews = new PaymentScreen(this);
		paymentViews.getConsumerNoText().setText(presenter.getSecondExtra());
		paymentViews.getOrderAmountText().setText("Rs. " + presenter.getFourthExtra());
		// Only four program ids get an order-type label, e.g. "10" shows "Physical Appointment".
		// Any other id, including "16", which trackScreenOpened does know, leaves the order-type
		// text untouched.
		if (presenter.getProgramId() != null) {
			switch (presenter.getProgramId()) {
				case "9":
					paymentViews.getOrderTypeText().setText("Medicine Order");
					break;
				case "4":
					paymentViews.getOrderTypeText().setText("Online Consultation");
					break;
				case "8":
					paymentViews.getOrderTypeText().setText("Lab Test(s)");
					break;
				case "10":
					paymentViews.getOrderTypeText().setText("Physical Appointment");
					break;
			}
		}
	}

	private void initPresenter()
	{
		// Must run before any presenter getter is used; onCreate calls it first.
		presenter = new KuickPayPresenter(this,this);
	}

	private void showBankPointsSheet()
	{
		// The sheet is given this activity, which implements KuickPayPointListener through
		// onKuickPayPointSelected.
		PaymentPointsSheet sheet = new PaymentPointsSheet(this);
		sheet.show(getSupportFragmentManager(),"kuickPayPaymentPointsBottomSheet");
	}

	private void trackScreenOpened()
	{
		Bundle arg = new Bundle();
		// "payment_for" is set only for the five listed program ids. For a null or unknown id the
		// key is simply absent from the bundle.
		if (presenter.getProgramId() != null) {
			switch (presenter.getProgramId()) {
				case "9":
					arg.putString("payment_for","medicine");
					break;
				case "4":
					arg.putString("payment_for","online_consultation");
					break;
				case "8":
					arg.putString("payment_for","lab");
					break;
				case "10":
					arg.putString("payment_for","appointment");
					break;
				case "16":
					arg.putString("payment_for","subscription");
					break;
			}
		}
		// The event is sent only when the first extra is non-null. An extra such as "5" still
		// sends it, just without "opened_for".
		if (presenter.getFirstExtra() != null)
		{
			switch (presenter.getFirstExtra()) {
				case "2":
					arg.putString("opened_for",Constants.ACTION_SOURCE_DOCTOR);
					break;
				case "3":
					arg.putString("opened_for",Constants.ACTION_SOURCE_LAB);
					break;
				case "4":
					arg.putString("opened_for",Constants.ACTION_SOURCE_MEDICINE);
					break;
			}
			AppUtils.getInstance().sendEvent(this,"opened_kuick_pay_payment_screen",arg,2);
		}
	}

	private void setPaymentMethodsTitle()
	{
		paymentViews.getHeadingText().setText("Payment Methods");
	}

	private void loadFont()
	{
		Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
	}

	/**
	 * Numbering starts at 1: ["A", "B"] appends "1. A\n2. B\n". The view's previous text is
	 * cleared first.
	 */
	private void showBulletList(BodyTextBold headingText,BodyText pointsText,List<String> bulletList)
	{
		// Both views are made visible again because an earlier selection may have hidden them
		// through hideSection.
		headingText.setVisibility(View.VISIBLE);
		pointsText.setVisibility(View.VISIBLE);
		// Clearing first keeps the steps of a previously chosen point from piling up under the new
		// ones.
		pointsText.setText("");
		for (int i = 0; i < bulletList.size(); i ++)
		{
			pointsText.append((i + 1) + ". " + bulletList.get(i) + "\n");
		}
	}

	private void showBankDetails(KuickPayPaymentsPoint bankDetails)
	{
		// Each of the three sections is decided on its own: a null or empty list hides the heading
		// and text, and any other list is numbered into them. For example, a point with only
		// mobile banking steps leaves one section visible.
		if (bankDetails.getEnglish().getInternet_banking() != null  && bankDetails.getEnglish().getInternet_banking().size() > 0) // Show Internet Banking Steps
				showBulletList(paymentViews.getInternetBankingHeadingText(),paymentViews.getInternetBankingText(),
						bankDetails.getEnglish().getInternet_banking());
		else
			hideSection(paymentViews.getInternetBankingHeadingText(),paymentViews.getInternetBankingText());
		if (bankDetails.getEnglish().getMobile_banking() != null  && bankDetails.getEnglish().getMobile_banking().size() > 0) // Show Mobile Banking Steps
			showBulletList(paymentViews.getMobileBankingHeadingText(),paymentViews.getMobileBankingText(),
					bankDetails.getEnglish().getMobile_banking());
		else
			hideSection(paymentViews.getMobileBankingHeadingText(),paymentViews.getMobileBankingText());
		if (bankDetails.getEnglish().getAtm_banking() != null  && bankDetails.getEnglish().getAtm_banking().size() > 0) // Show ATM Banking Steps
			showBulletList(paymentViews.getAtmBankingHeadingText(),paymentViews.getAtmBankingText(),
					bankDetails.getEnglish().getAtm_banking());
		else
			hideSection(paymentViews.getAtmBankingHeadingText(),paymentViews.getAtmBankingText());
	}

	private void setListeners()
	{
		paymentViews.getSelectBankContainer().setOnClickListener(this);
		paymentViews.getBackButton().setOnClickListener(this);
		paymentViews.getCopyIcon().setOnClickListener(this);
		paymentViews.getInformationMark().setOnClickListener(this);
		paymentViews.getSendSmsIcon().setOnClickListener(this);
		paymentViews.getShareIcon().setOnClickListener(this);
		paymentViews.getConsumerNoCard().setOnClickListener(this);
		paymentViews.getShareButtonContainer().setOnClickListener(this);
	}

	@Override
	public void onKuickPayPointSelected(KuickPayPaymentsPoint point) {
		// The first selection swaps the placeholder for the bank name and reveals the instructions
		// heading. Later selections repeat this and replace the section contents.
		paymentViews.getBankNamePlaceholderText().setVisibility(View.GONE);
		paymentViews.getBankNameText().setText(point.getBank_name());
		paymentViews.getInstructionsHeadingText().setVisibility(View.VISIBLE);
		showBankDetails(point);
	}

	@Override
	public void onErrorMessage(String message) {
		// Presenter errors are shown only after the user asked for the SMS. Errors from the silent
		// request in onCreate are dropped.
		if (smsRequested)
			AppUtils.getInstance().showSnackbar(paymentViews.getScrollView(),message);
	}

	@Override
	public void onBackPressed() {
		// Cleared before leaving so that a late error callback does not try to show a snackbar.
		smsRequested = false;
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// BaseActivity's handling runs first. The copy icon and the consumer-number card both copy
		// the same number.
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.backBtn:
				onBackPressed();
				break;
			case R.id.copy_icon_image_view:
				copyConsumerNumber();
				break;
			case R.id.consumer_no_card_view:
				copyConsumerNumber();
				break;
			case R.id.select_bank_views_container:
				showBankPointsSheet();
				break;
			case R.id.share_image_view:
				AppUtils.getInstance().shareHospitalInfo(this,buildShareText());
				break;
			case R.id.send_sms_image_view:
				// Set before the request so that an error reported for it is shown.
				smsRequested = true;
				presenter.requestPayment(false);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuick_pay_payment);
		setContentView(R.layout.activity_kuick_pay_payment);
		// Order matters. The presenter and its extras come first because showPaymentDetails and
		// trackScreenOpened read them, and showPaymentDetails creates paymentViews before
		// setPaymentMethodsTitle and setListeners use it.
		initPresenter();
		presenter.loadIntentExtras();
		// The initial request passes true while smsRequested is still false, so its errors are not
		// shown.
		presenter.requestPayment(true);
		showPaymentDetails();
		setPaymentMethodsTitle();
		loadFont();
		setListeners();
		trackScreenOpened();
	}

	@Override
	protected void onDestroy() {
		smsRequested = false;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
