/*
 * Binds a transactions list screen in two phases. The constructor looks up the list, header,
 * progress, no-record, try-again and retry views from the activity. bindReceiptViews later fills
 * the receipt fields from a separate view passed in. Until bindReceiptViews runs, each receipt
 * getter (title, value, amount, order id, separator, shareable and receipt layouts) returns null.
 * The no-record layout is also exposed through an override of the BaseViews accessor.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class TransactionsScreen extends BaseViews {

    /**
     * Receipt fields from here through separatorLine are assigned only by bindReceiptViews, so
     * they stay null until it is called with a view.
     */
    private CurrencyFormatterBodyText value4Field;
    private BodyText transactionDetailsText;
    private ConstraintLayout receiptParentLayout;
    private RelativeLayout receiptProgressBarLayout;
    private View separatorLine;
    private ConstraintLayout shareableLayout;
    private BodyText transactionSuccessText;
    private BodyText orderIdText;
    private CurrencyFormatterBodyText amountText;
    private BodyText title1Text;
    private BodyText title2Text;
    private BodyText title3Text;
    private BodyText title4Text;
    private BodyText value1Text;
    private BodyText value2Text;
    private BodyText value3Text;
    private MyImageView backButton;
    private BodyText headingText;
    private RelativeLayout progressBarLayout;
    private RelativeLayout transactionsNoRecordLayout;
    private ConstraintLayout parentLayout;
    private RecyclerView transactionsRecycler;
    private ConstraintLayout shareButtonContainer;
    private BodyText totalSpentValue;
    private BodyText yourTransactionText;
    private BodyText dateTextView;
    private LinearLayout tryAgainLayout;
    private MyButton centralRetryButton;

    /**
     * Only the activity-level views are bound here; the activity's content view must be set first,
     * or these fields stay null.
     */
    public TransactionsScreen(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        transactionsNoRecordLayout = activity.findViewById(R.id.no_record_layout);
        parentLayout = activity.findViewById(R.id.parent_layout);
        transactionsRecycler = activity.findViewById(R.id.transactions_recycler_view);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        totalSpentValue = activity.findViewById(R.id.total_spent_value);
        yourTransactionText = activity.findViewById(R.id.your_transaction_text);
        dateTextView = activity.findViewById(R.id.date_text_view);
        tryAgainLayout = activity.findViewById(R.id.try_again_layout);
        centralRetryButton = activity.findViewById(R.id.central_retry_button);

    }


    /**
     * Returns null until bindReceiptViews has run.
     */
    public BodyText getValue2Text() {
        return value2Text;
    }

    public BodyText getValue3Text() {
        return value3Text;
    }

    /**
     * The fourth value is the only one of the four typed as a currency-formatting text view, so
     * amount formatting applies there alone.
     */
    public CurrencyFormatterBodyText getValue4Field() {
        return value4Field;
    }

    public BodyText getYourTransactionText() {
        return yourTransactionText;
    }

    /**
     * Searches only the subtree of the given view, so it can bind a receipt layout that is not
     * part of the activity's content. Calling it again with another view replaces every receipt
     * field, and any id that the new view lacks becomes null.
     */
    public void bindReceiptViews(View view) {
        transactionSuccessText = view.findViewById(R.id.transaction_success_text_view);
        orderIdText = view.findViewById(R.id.order_id_text_view);
        amountText = view.findViewById(R.id.amount_text);
        title1Text = view.findViewById(R.id.title1);
        title2Text = view.findViewById(R.id.title2);
        title3Text = view.findViewById(R.id.title3);
        title4Text = view.findViewById(R.id.title4);
        value1Text = view.findViewById(R.id.value1);
        value2Text = view.findViewById(R.id.value2);
        value3Text = view.findViewById(R.id.value3);
        value4Field = view.findViewById(R.id.value4);
        transactionDetailsText = view.findViewById(R.id.transaction_details_text);
        receiptParentLayout = view.findViewById(R.id.receipt_parent_layout);
        shareableLayout = view.findViewById(R.id.share_able_layout);
        // Reuses the progress_bar_layout id but resolves it inside the passed view, so it can be a
        // different instance from progressBarLayout, which the activity lookup found.
        receiptProgressBarLayout = view.findViewById(R.id.progress_bar_layout);
        // The separator is kept as a plain View, because only visibility-level handling needs it
        // and no text type is assumed.
        separatorLine = view.findViewById(R.id.line4);
    }

    /**
     * Overrides the BaseViews accessor, so code holding this object as a BaseViews receives the
     * layout found under no_record_layout.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return transactionsNoRecordLayout;
    }

    public CurrencyFormatterBodyText getAmountText() {
        return amountText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getDateTextView() {
        return dateTextView;
    }

    /**
     * Returns the progress layout from the receipt view, not the one from the activity; it is null
     * before bindReceiptViews runs.
     */
    public RelativeLayout getReceiptProgressBarLayout() {
        return receiptProgressBarLayout;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public View getSeparatorLine() {
        return separatorLine;
    }

    public BodyText getOrderIdText() {
        return orderIdText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public ConstraintLayout getReceiptParentLayout() {
        return receiptParentLayout;
    }

    /**
     * A plain getter, not an override; callers using only the BaseViews type cannot reach this
     * button through it.
     */
    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public ConstraintLayout getShareableLayout() {
        return shareableLayout;
    }

    public BodyText getTitle1Text() {
        return title1Text;
    }

    public BodyText getTitle2Text() {
        return title2Text;
    }

    public BodyText getTitle3Text() {
        return title3Text;
    }

    public BodyText getTitle4Text() {
        return title4Text;
    }

    public BodyText getTotalSpentValue() {
        return totalSpentValue;
    }

    public BodyText getTransactionDetailsText() {
        return transactionDetailsText;
    }

    public BodyText getTransactionSuccessText() {
        return transactionSuccessText;
    }

    public RecyclerView getTransactionsRecycler() {
        return transactionsRecycler;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    /**
     * Like the other receipt values, it returns null until bindReceiptViews has been called.
     */
    public BodyText getValue1Text() {
        return value1Text;
    }
}
