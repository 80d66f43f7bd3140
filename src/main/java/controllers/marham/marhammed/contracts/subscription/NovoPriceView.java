package controllers.marham.marhammed.contracts.subscription;

import android.text.SpannableString;

/**
 * Prices arrive as SpannableString, so any span styling travels with the text.
 */
public interface NovoPriceView {
    void showOriginalPrice(SpannableString spannableString);
    void showDiscountedPrice(SpannableString spannableString);
    void showPriceNote(SpannableString spannableString);
    void showPriceError();
    void clearPrice();
    void hidePrice();
}
