/*
 * Locates the promo code widgets with two constructors, one that searches an activity and one that
 * searches a given View. The widgets are a container, an edit text, an apply button, tick and gif
 * images, a progress bar and an info text. Only the activity constructor also finds the fees
 * field, a CurrencyFormatterBodyText and the one protected field. Callers show, hide and fill
 * these views through the getters.
 */
package controllers.marham.marhammed.promocode;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PromoCodeViewHolder extends BaseViews{

    private MyButton applyPromoButton;
    private ProgressBar promoProgressBar;
    private BodyText promoInfoText;
    private MyImageView promoTickImage;
    private MyImageView promoGifImage;
    private BodyEditText promoCodeEditText;
    /**
     * Protected rather than private, so subclasses can read or reassign it directly.
     */
    protected CurrencyFormatterBodyText feesField;
    private ConstraintLayout promoCodeContainer;

    /**
     * Searches the whole activity view hierarchy, so the layout must be set first. This is the
     * only constructor that assigns feesField.
     */
    public PromoCodeViewHolder(BaseActivity activity) {
        super(activity);
        promoCodeContainer = activity.findViewById(R.id.promo_code_views_container);
        promoCodeEditText = activity.findViewById(R.id.promo_code_edit_text);
        applyPromoButton = activity.findViewById(R.id.promo_code_apply_button);
        promoTickImage = activity.findViewById(R.id.promo_code_tick_image_view);
        promoInfoText = activity.findViewById(R.id.promo_code_info_text_view);
        promoProgressBar = activity.findViewById(R.id.promo_code_progress_bar);
        promoGifImage = activity.findViewById(R.id.promo_code_gif_image_view);
        feesField = activity.findViewById(R.id.fees_field);
    }

    public MyButton getApplyPromoButton() {
        return applyPromoButton;
    }

    /**
     * Returns null on holders built with the View constructor, which never looks up fees_field.
     */
    public CurrencyFormatterBodyText getFeesField() {
        return feesField;
    }

    public BodyEditText getPromoCodeEditText() {
        return promoCodeEditText;
    }

    public MyImageView getPromoGifImage() {
        return promoGifImage;
    }

    public BodyText getPromoInfoText() {
        return promoInfoText;
    }

    public ProgressBar getPromoProgressBar() {
        return promoProgressBar;
    }

    public MyImageView getPromoTickImage() {
        return promoTickImage;
    }

    public ConstraintLayout getPromoCodeContainer() {
        return promoCodeContainer;
    }

    /**
     * Runs the same seven widget lookups as the activity constructor but against the given view. A
     * widget added to one constructor is therefore missing from holders built through the other.
     */
    public PromoCodeViewHolder(View view) {
        super(view);
        promoCodeContainer = view.findViewById(R.id.promo_code_views_container);
        promoCodeEditText = view.findViewById(R.id.promo_code_edit_text);
        applyPromoButton = view.findViewById(R.id.promo_code_apply_button);
        promoTickImage = view.findViewById(R.id.promo_code_tick_image_view);
        promoInfoText = view.findViewById(R.id.promo_code_info_text_view);
        promoProgressBar = view.findViewById(R.id.promo_code_progress_bar);
        promoGifImage = view.findViewById(R.id.promo_code_gif_image_view);
    }
}
