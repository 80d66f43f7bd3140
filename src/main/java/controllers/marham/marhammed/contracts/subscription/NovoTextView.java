/*
 * Declares a Novo text screen's contract: strategy, time and weight-loss headings set as
 * SpannableString, so styling travels with the text, each with a reset call, plus loading states
 * and a BMI calculator opener.
 */
package controllers.marham.marhammed.contracts.subscription;

import android.text.SpannableString;

public interface NovoTextView {
    void setTimeHeading(SpannableString spannableString);
    void openBmiCalculator();
    void resetWeightLossHeading();
    void hideLoading();
    void showLoading();
    void setStrategyHeading(SpannableString spannableString);
    void resetStrategyHeading();
    void setWeightLossHeading(SpannableString spannableString);
    void resetTimeHeading();
}
