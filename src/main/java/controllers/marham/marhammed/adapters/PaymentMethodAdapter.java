/*
 * Binds a list of ClaimDetails objects into payment-method rows of a RecyclerView, all inflated
 * from single_row_payment_method. Each bind first sets the optional section title from the
 * position and the showRecentHeader flag. It then picks one of five row styles from the claim id.
 * Each style sets the image visibility and pixel size, the bank container, the sub-heading and the
 * discount views, and passes the claim's status to AppUtils.setBackgroundCompat for the image
 * background. The click listener goes to each holder at creation.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.claims.ClaimDetails;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.adapters.payments.PaymentMethodViewHolder;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodViewHolder>
{
    private List<ClaimDetails> methods;
    private Context context;
    private ItemClickListener listener;
    /**
     * When true, the first two rows carry section titles instead of only the first; see
     * bindSectionHeader.
     */
    private boolean showRecentHeader;
    public PaymentMethodAdapter(Context context, ItemClickListener listener, boolean showRecentHeader, List<ClaimDetails> methods)
    {
        this.context = context;
        this.listener = listener;
        this.methods = methods;
        this.showRecentHeader = showRecentHeader;
    }

    /**
     * Hides the image with INVISIBLE, so it still takes its layout space, and shows the bank
     * container over it. The 400 by 90 size is written straight into the existing layout params,
     * whose values are raw pixels.
     */
    private void bindSmallCard(PaymentMethodViewHolder holder, ClaimDetails claim) {
        holder.getPaymentTypeImageView().setVisibility(View.INVISIBLE);
        holder.getBankContainer().setVisibility(View.VISIBLE);
        AppUtils.getInstance().setBackgroundCompat(context, holder.getPaymentTypeImageView(),
                claim.getStatus());
        holder.getPaymentTypeImageView().getLayoutParams().height = 90;
        holder.getPaymentTypeImageView().getLayoutParams().width = 400;
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getSubHeadingTextView().setText(claim.getDoctorName());
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getDiscountTextView().setVisibility(View.GONE);
        AppUtils.getInstance().setTextColorCompat(context, holder.getSubHeadingTextView(), R.color.grey_100);
    }

    /**
     * The only style that can show the discount views. It is also the only one that sets margins
     * and reapplies the params with setLayoutParams, which requests a new layout.
     */
    private void bindDiscountRow(PaymentMethodViewHolder holder, ClaimDetails claim) {
        holder.getPaymentTypeImageView().setVisibility(View.VISIBLE);
        holder.getBankContainer().setVisibility(View.GONE);
        AppUtils.getInstance().setBackgroundCompat(context, holder.getPaymentTypeImageView(),
                claim.getStatus());

        holder.getPaymentTypeImageView().getLayoutParams().height = 38;
        holder.getPaymentTypeImageView().getLayoutParams().width = 200;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)  holder.getPaymentTypeImageView().getLayoutParams();
        layoutParams.bottomMargin= 19;
        layoutParams.topMargin= -10;
        holder.getPaymentTypeImageView().setLayoutParams(layoutParams);

        holder.getSubHeadingTextView().setText(claim.getDoctorName());
        holder.getSubHeadingTextView().setVisibility(View.VISIBLE);
        // Clinic name holds the discount figure here. A value such as "15" shows "Upto 15% Off",
        // while "0" or an empty string hides the discount container.
        if (!claim.getClinicName().equals("0") && !claim.getClinicName().isEmpty()) {
            holder.getDiscountViewsContainer().setVisibility(View.VISIBLE);
            holder.getDiscountTextView().setVisibility(View.VISIBLE);
            holder.getDiscountTextView().setText("Upto " + claim.getClinicName() + "% Off");
            holder.getSubHeadingTextView().setVisibility(View.VISIBLE);
            holder.getSubHeadingTextView().setText(claim.getDoctorName());

        } else {
            holder.getDiscountViewsContainer().setVisibility(View.GONE);
        }

        // A non-empty image URL overrides the percentage: it becomes the discount text and forces
        // the container visible even when the percentage was "0". A non-empty document URL then
        // replaces the doctor name in the sub-heading.
        if (claim.getImageUrl()!=null && !claim.getImageUrl().isEmpty())
        {
            holder.getDiscountViewsContainer().setVisibility(View.VISIBLE);
            holder.getDiscountTextView().setVisibility(View.VISIBLE);
            holder.getDiscountTextView().setText(claim.getImageUrl());

            if (claim.getDocumentUrl()!=null && !claim.getDocumentUrl().isEmpty())
            {
                holder.getSubHeadingTextView().setText(claim.getDocumentUrl());

            }
        }

    }

    /**
     * Same steps as the small card, but with the image visible, the bank container invisible and a
     * 240 by 54 pixel image.
     */
    private void bindCompactRow(PaymentMethodViewHolder holder, ClaimDetails claim) {
        holder.getPaymentTypeImageView().setVisibility(View.VISIBLE);
        holder.getBankContainer().setVisibility(View.INVISIBLE);
        AppUtils.getInstance().setBackgroundCompat(context, holder.getPaymentTypeImageView(),
                claim.getStatus());
        holder.getPaymentTypeImageView().getLayoutParams().height = 54;
        holder.getPaymentTypeImageView().getLayoutParams().width = 240;
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getSubHeadingTextView().setText(claim.getDoctorName());
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getDiscountTextView().setVisibility(View.GONE);
        AppUtils.getInstance().setTextColorCompat(context, holder.getSubHeadingTextView(), R.color.grey_100);
    }

    /**
     * Differs from the compact row only in the image size, 200 by 85 pixels.
     */
    private void bindStandardRow(PaymentMethodViewHolder holder, ClaimDetails claim) {
        holder.getPaymentTypeImageView().setVisibility(View.VISIBLE);
        holder.getBankContainer().setVisibility(View.INVISIBLE);
        AppUtils.getInstance().setBackgroundCompat(context, holder.getPaymentTypeImageView(),
                claim.getStatus());
        holder.getPaymentTypeImageView().getLayoutParams().height = 85;
        holder.getPaymentTypeImageView().getLayoutParams().width = 200;
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getSubHeadingTextView().setText(claim.getDoctorName());
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getDiscountTextView().setVisibility(View.GONE);
        AppUtils.getInstance().setTextColorCompat(context, holder.getSubHeadingTextView(), R.color.grey_100);
    }

    /**
     * A narrow 110 by 140 pixel image. Besides the sub-heading, this style also fills the heading
     * with the patient name, which bindByType clears before calling it.
     */
    private void bindTallRow(PaymentMethodViewHolder holder, ClaimDetails claim) {
        holder.getPaymentTypeImageView().setVisibility(View.VISIBLE);
        holder.getBankContainer().setVisibility(View.INVISIBLE);
        AppUtils.getInstance().setBackgroundCompat(context, holder.getPaymentTypeImageView(),
                claim.getStatus());
        holder.getPaymentTypeImageView().getLayoutParams().height = 140;
        holder.getPaymentTypeImageView().getLayoutParams().width = 110;
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getHeadingTextView().setText(claim.getPatientName());
        holder.getSubHeadingTextView().setText(claim.getDoctorName());
        holder.getDiscountViewsContainer().setVisibility(View.GONE);
        holder.getDiscountTextView().setVisibility(View.GONE);
        AppUtils.getInstance().setTextColorCompat(context, holder.getSubHeadingTextView(), R.color.grey_100);
    }

    /**
     * With the flag on, row 0 shows the recently used title, row 1 the all payment methods title
     * and the rest none. With it off, only row 0 shows the literal "All Methods". Every branch
     * sets visibility, so a recycled holder never keeps a stale title.
     */
    private void bindSectionHeader(PaymentMethodViewHolder holder, int position) {
        if (showRecentHeader) {
            if (position == 0) {
                holder.getRecentlyUsedTextView().setVisibility(View.VISIBLE);
                holder.getRecentlyUsedTextView().setText(R.string.recently_used);
            } else if (position == 1) {
                holder.getRecentlyUsedTextView().setVisibility(View.VISIBLE);
                holder.getRecentlyUsedTextView().setText(R.string.all_payment_methods);
            } else {
                holder.getRecentlyUsedTextView().setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                holder.getRecentlyUsedTextView().setVisibility(View.VISIBLE);
                holder.getRecentlyUsedTextView().setText("All Methods");
            } else {
                holder.getRecentlyUsedTextView().setVisibility(View.GONE);
            }
        }
    }

    // Row layout depends on the payment method type; unknown types are left as they are
    private void bindByType(PaymentMethodViewHolder holder, ClaimDetails claim) {
        // Holders are recycled, so a row whose type is not listed keeps the sizes, sub-heading and
        // visibilities bound into that holder for an earlier row; only type 34 sets a heading.
        holder.getHeadingTextView().setText("");
        switch (claim.getClaimId()) {
            case 28:
                bindSmallCard(holder, claim);
                break;
            case 31:
                bindDiscountRow(holder, claim);

                break;
            case 27:
                bindCompactRow(holder, claim);

                break;
            case 26:
                bindStandardRow(holder, claim);

                break;
            case 34:
                bindTallRow(holder, claim);
                break;
        }
    }

    @Override
    public void onBindViewHolder(final PaymentMethodViewHolder holder, final int position) {
        // The section title and the row style touch separate views, so the order of these two
        // calls does not change the result.
        ClaimDetails claim = methods.get(position);
        bindSectionHeader(holder, position);
        bindByType(holder, claim);

    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View v =
                LayoutInflater.from(context).inflate(R.layout.single_row_payment_method, parent, false);
        // The holder gets the listener and the context; this adapter sets no click listeners
        // itself.
        return new PaymentMethodViewHolder(v, listener,context);
    }

    @Override
    public int getItemCount()
    {

        // The list is read directly, so it must not be null.
        return methods.size();
    }

}
