/*
 * Row holder for one lab in a RecyclerView. When the row is inflated it finds the lab's display
 * views and three tappable areas. Taps on the card, the book-appointment button and
 * call_bow_button all go through one onClick to the shared ItemClickListener, each with an action
 * code. The adapter fills the row through the getters for name, address, time, image, discount and
 * wallet amount; the three click targets have no getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class LabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private CardView labContainer;
    private ConstraintLayout discountContainer;
    private CircleImageView labImage;
    private CurrencyFormatterBodyText walletAmountText;
    private ConstraintLayout bookAppointmentButton;
    private BodyText discountText;
    private BodyText labName;
    private BodyText address;
    private ConstraintLayout callBowButton;
    private BodyText timeText;

    private ItemClickListener itemListener;

    public LabViewHolder(View itemView, ItemClickListener itemListener) {
        super(itemView);

        this.itemListener = itemListener;

        timeText = itemView.findViewById(R.id.time_field);
        labContainer = itemView.findViewById(R.id.lab_container);
        discountContainer = itemView.findViewById(R.id.discount_container);
        labImage = itemView.findViewById(R.id.lab_image);
        walletAmountText = itemView.findViewById(R.id.wallet_amount_field);
        bookAppointmentButton = itemView.findViewById(R.id.book_appointment_button);
        discountText = itemView.findViewById(R.id.discount_text);
        labName = itemView.findViewById(R.id.lab_name);
        address = itemView.findViewById(R.id.address_field);
        callBowButton = itemView.findViewById(R.id.call_bow_button);

        setListeners();


    }

    /**
     * Registers this holder as the single click listener for all three targets, so onClick must
     * tell them apart by view id.
     */
    private void setListeners() {

        labContainer.setOnClickListener(this);
        bookAppointmentButton.setOnClickListener(this);
        callBowButton.setOnClickListener(this);

    }

    public BodyText getAddress() {
        return address;
    }

    public ConstraintLayout getDiscountContainer() {
        return discountContainer;
    }

    public BodyText getDiscountText() {
        return discountText;
    }

    public CircleImageView getLabImage() {
        return labImage;
    }

    public BodyText getLabName() {
        return labName;
    }

    public BodyText getTimeText() {
        return timeText;
    }

    public CurrencyFormatterBodyText getWalletAmountText() {
        return walletAmountText;
    }

    /**
     * Maps the tapped view to a code and passes it with the current adapter position:
     * lab_container gives 3, book_appointment_button gives 2 and call_bow_button gives 1. Any
     * other id is ignored. Example: tapping book on the fourth row calls onAdatviewItemClicked(3,
     * 2). The position can be RecyclerView.NO_POSITION while an adapter update is pending.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.lab_container:
                itemListener.onAdatviewItemClicked(getAdapterPosition(), 3);
                break;

            case R.id.book_appointment_button:
                itemListener.onAdatviewItemClicked(getAdapterPosition(), 2);
                break;

            case R.id.call_bow_button:
                itemListener.onAdatviewItemClicked(getAdapterPosition(), 1);
                break;

        }

    }
}
