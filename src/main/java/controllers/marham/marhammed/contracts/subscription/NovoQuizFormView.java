package controllers.marham.marhammed.contracts.subscription;

import android.text.SpannableString;

/**
 * Headings arrive as SpannableString, so any span styling travels with the text.
 */
public interface NovoQuizFormView {
    void setHeightHeading(SpannableString spannableString);
    void setGenderHeading(SpannableString spannableString);
    void setWeightHeading(SpannableString spannableString);
    void resetGenderHeading();
    void resetHeightHeading();
    void resetWeightHeading();
}
