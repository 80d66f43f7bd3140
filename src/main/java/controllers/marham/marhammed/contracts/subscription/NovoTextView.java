package controllers.marham.marhammed.contracts.subscription;

import android.text.SpannableString;

public interface NovoTextView {
    void showTitle(SpannableString spannableString);
    void hideTitle();
    /**
     * Unlike the other show methods, showSubtitle takes no text argument.
     */
    void showSubtitle();
    void showHeader();
    void hideHeader();
    void showFooter(SpannableString spannableString);
    void hideFooter();
    void showDescription(SpannableString spannableString);
    void hideDescription();
}
