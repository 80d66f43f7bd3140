/*
 * Binds one row of a lab comparison list in a RecyclerView. The constructor finds the row's views,
 * then makes the holder itself the click listener for the whole card and for the booking button.
 * Each click goes to a shared ItemClickListener with the row's adapter position and an action
 * code. The other getters expose the row's text, image, price and availability views so an adapter
 * can fill them when it binds data.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class LabComparisonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private CardView labContainer;
    private BodyText testsCountText, labNameText;
    private ConstraintLayout bookAppointmentButton;
    private View lineOne, lineTwo;
    private BodyText unavailableTestsText;
    private MyImageView arrowTestsImage;
    /**
     * Supplied through the constructor and called from onClick without a null check, so it must be
     * non-null before the first click.
     */
    private ItemClickListener listener;
    private RecyclerView selectedTestsRecyclerView;
    private CircleImageView labImage;
    private CurrencyFormatterBodyText totalDiscountedAmount, totalActualAmount, totalAmountTopText;
    /**
     * ConstraintLayout Group objects: changing one group's visibility shows or hides every view it
     * references at once.
     */
    private Group amountGroup, unavailableGroup;
    private BodyText addressField, unavailableText;

    public LabComparisonViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        this.listener = listener;
        labContainer = itemView.findViewById(R.id.lab_container);
        labImage = itemView.findViewById(R.id.lab_image);
        bookAppointmentButton = itemView.findViewById(R.id.book_appointment_button);
        labNameText = itemView.findViewById(R.id.lab_name);
        testsCountText = itemView.findViewById(R.id.tests_count);
        totalAmountTopText = itemView.findViewById(R.id.total_amount_top);
        addressField = itemView.findViewById(R.id.address_field);
        selectedTestsRecyclerView = itemView.findViewById(R.id.selected_tests_rv);
        arrowTestsImage = itemView.findViewById(R.id.arrow_tests);
        lineTwo = itemView.findViewById(R.id.line_two);
        lineOne = itemView.findViewById(R.id.line_one);
        totalDiscountedAmount = itemView.findViewById(R.id.total_discounted_amount);
        totalActualAmount = itemView.findViewById(R.id.total_actual_amount);
        amountGroup = itemView.findViewById(R.id.amount_group);
        unavailableGroup = itemView.findViewById(R.id.unavailable_group);
        unavailableTestsText = itemView.findViewById(R.id.unavailable_tests);
        unavailableText = itemView.findViewById(R.id.unavailable_tv);

        // Listeners are attached only after every view is found, because setListeners dereferences
        // labContainer and bookAppointmentButton.
        setListeners();

    }


    /**
     * Both views share this holder as their OnClickListener, so onClick tells them apart by view
     * id.
     */
    private void setListeners() {
        labContainer.setOnClickListener(this);
        bookAppointmentButton.setOnClickListener(this);

    }

    public BodyText getAddressField() {
        return addressField;
    }

    /**
     * Returns amountGroup, the group around the price views, despite the getter's name.
     */
    public Group getProgressBar() {
        return amountGroup;
    }

    public MyImageView getArrowTestsImage() {
        return arrowTestsImage;
    }

    public CircleImageView getLabImage() {
        return labImage;
    }

    public BodyText getLabNameText() {
        return labNameText;
    }

    public View getLineOne() {
        return lineOne;
    }

    public View getLineTwo() {
        return lineTwo;
    }

    public RecyclerView getSelectedTestsRecyclerView() {
        return selectedTestsRecyclerView;
    }

    public BodyText getTestsCountText() {
        return testsCountText;
    }

    public CurrencyFormatterBodyText getTotalActualAmount() {
        return totalActualAmount;
    }

    public CurrencyFormatterBodyText getTotalAmountTopText() {
        return totalAmountTopText;
    }

    public CurrencyFormatterBodyText getTotalDiscountedAmount() {
        return totalDiscountedAmount;
    }

    public BodyText getUnavailableText() {
        return unavailableText;
    }

    public Group getUnavailableGroup() {
        return unavailableGroup;
    }

    public BodyText getUnavailableTestsText() {
        return unavailableTestsText;
    }

    /**
     * Example: a tap on the card in the third row calls onAdatviewItemClicked(2, 3), and a tap on
     * that row's booking button calls onAdatviewItemClicked(2, 2). While the row is being removed
     * or laid out, getAdapterPosition() can return RecyclerView.NO_POSITION (-1), and that value
     * is passed on unchanged. A click from any other view matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.lab_container:
                listener.onAdatviewItemClicked(getAdapterPosition(), 3); //view lab details click
                break;
            case R.id.book_appointment_button:
                listener.onAdatviewItemClicked(getAdapterPosition(), 2); //book appointment click
                break;
        }
    }
}
