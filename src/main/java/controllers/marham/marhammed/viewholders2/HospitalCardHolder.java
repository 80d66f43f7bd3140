/*
 * Holds one hospital row and binds one of two view sets. The default set is used when mode is 2 or
 * the screen variant is v1 or any unlisted value, and the alternate set is used for variants v2
 * and v3. The constructor binds first and then attaches click handling, which repeats the same
 * decision to pick its view. Every handled click only reports the row's adapter position to the
 * IndexListener. Getters for views the chosen binding did not look up return null.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.IndexListener;
import controllers.marham.marhammed.utils.AppUtils;

public class HospitalCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private MyButton consultButton;
    private BodyText nameText;
    private BodyText timingText;
    private CurrencyFormatterBodyText fee;
    private MyImageView hospitalIconField;
    private MyImageView onlineIcon;
    private MyImageView videoIcon;
    private BodyText callField;
    private ConstraintLayout cardLayout;
    private BodyText daysText;
    private BodyText areaName;
    private IndexListener listener;
    /**
     * Stored so that setListeners can repeat the constructor's choice; only the value 2 is treated
     * specially.
     */
    private int mode;
    private BodyText bookButton;
    private ConstraintLayout container;
    private CurrencyFormatterBodyText feeAfterDiscount;
    private MyImageView hospitalIcon;

    /**
     * For example, mode 5 with screen name "v2" takes bindAltViews and then hooks bookButton,
     * while mode 2 with "v2" ignores the screen name and takes the default views with container.
     * setListeners reads the screen name again, so it must return the same value throughout
     * construction.
     */
    public HospitalCardHolder(View itemView, IndexListener listener, int mode) {
        super(itemView);
        this.mode = mode;
        // Mode 2 always uses the default layout; otherwise the screen variant decides
        if(mode == 2){
            bindDefaultViews(itemView,listener);
            setListeners();
        }
        else {
            // A switch on a String compares with equals, so a null screen name throws a
            // NullPointerException here.
            switch (AppUtils.getInstance().getScreenName()){
                case "v1":
                    bindDefaultViews(itemView,listener);
                    setListeners();
                    break;
                case "v2":
                    bindAltViews(itemView,listener);
                    setListeners();
                    break;
                case "v3":
                    bindAltViews(itemView,listener);
                    setListeners();
                    break;
                default:
                    bindDefaultViews(itemView,listener);
                    setListeners();
                    break;
            }
        }
    }

    /**
     * Binds the online-consult layout. The consult button gets its click listener here and
     * container gets one later in setListeners, and both report the same row.
     */
    private void bindDefaultViews(View itemView, IndexListener listener) {
        onlineIcon = itemView.findViewById(R.id.is_online_icon);
        container = itemView.findViewById(R.id.hospital_container);
        nameText = itemView.findViewById(R.id.hospital_name);
        cardLayout = itemView.findViewById(R.id.hospital_card_view);
        feeAfterDiscount = itemView.findViewById(R.id.fee_after_discount);
        timingText = itemView.findViewById(R.id.hospital_timing);
        hospitalIconField = itemView.findViewById(R.id.hospital_icon_field);
        consultButton = itemView.findViewById(R.id.consult_online_button);
        daysText = itemView.findViewById(R.id.hospital_days_field);
        areaName = itemView.findViewById(R.id.hospital_area_name);
        fee = itemView.findViewById(R.id.hospital_fee);
        videoIcon = itemView.findViewById(R.id.video_icon);
        // The listener is stored before any click can reach onClick, which calls it without a null
        // check.
        this.listener = listener;

        consultButton.setOnClickListener(this);
    }

    /**
     * Binds the alternate layout and makes the whole card clickable; setListeners adds the book
     * button. onlineIcon, container, consultButton, areaName, hospitalIconField and videoIcon stay
     * null on this path.
     */
    private void bindAltViews(View itemView, IndexListener listener) {
        daysText = itemView.findViewById(R.id.hospital_days_field);
        callField = itemView.findViewById(R.id.location_or_audio_video_call_field);
        hospitalIcon = itemView.findViewById(R.id.hospital_icon);
        cardLayout = itemView.findViewById(R.id.hospital_card_view);
        bookButton = itemView.findViewById(R.id.book_hospital_button);
        this.listener = listener;

        cardLayout.setOnClickListener(this);

        fee = itemView.findViewById(R.id.hospital_fee);
        nameText = itemView.findViewById(R.id.hospital_name);
        timingText = itemView.findViewById(R.id.hospital_timing);
        feeAfterDiscount = itemView.findViewById(R.id.fee_after_discount);
    }

    /**
     * Must run after binding, because it dereferences container or bookButton, and each of those
     * exists only in its matching binding.
     */
    private void setListeners() {
        if(mode == 2){
            container.setOnClickListener(this);
        }
        else{
            switch (AppUtils.getInstance().getScreenName()){
                case "v1":
                    container.setOnClickListener(this);
                    break;
                case "v2":
                    bookButton.setOnClickListener(this);
                    break;
                case "v3":
                    bookButton.setOnClickListener(this);
                    break;
                default:
                    container.setOnClickListener(this);
                    break;
            }
        }
    }
    public BodyText getBookButton() {
        return bookButton;
    }

    /**
     * Returns the consult button under this name; it is null in the alternate binding.
     */
    public MyButton getProgressBar() {
        return consultButton;
    }

    public CurrencyFormatterBodyText getFeeAfterDiscount() {
        return feeAfterDiscount;
    }

    public BodyText getAreaName() {
        return areaName;
    }

    public ConstraintLayout getCardLayout() {
        return cardLayout;
    }

    public BodyText getDaysText() {
        return daysText;
    }

    public CurrencyFormatterBodyText getFee() {
        return fee;
    }

    /**
     * Returns hospitalIcon, which only the alternate binding sets; getIconField returns the
     * default binding's hospital_icon_field.
     */
    public MyImageView getTypeIcon() {
        return hospitalIcon;
    }

    public MyImageView getIconField() {
        return hospitalIconField;
    }

    public BodyText getNameText() {
        return nameText;
    }

    public BodyText getTimingText() {
        return timingText;
    }

    public MyImageView getOnlineIcon() {
        return onlineIcon;
    }

    public BodyText getCallField() {
        return callField;
    }

    public MyImageView getVideoIcon() {
        return videoIcon;
    }

    @Override
    public void onClick(View v) {
        // All four ids lead to the same callback and any other id is ignored. getAdapterPosition
        // yields RecyclerView.NO_POSITION (-1) when the row no longer has an adapter position, and
        // that value is passed on unchanged.
        switch (v.getId()){
            case R.id.hospital_card_view:
            case R.id.hospital_container:
            case R.id.consult_online_button:
            case R.id.book_hospital_button:
                listener.onIndexSelected(getAdapterPosition());
                break;
        }
    }
}
