/*
 * Text view that shows numeric text as an amount with a currency prefix: "Cr." when its
 * currency-type attribute is "Credit", otherwise "Rs.". The type is read once from styled
 * attributes in the constructor. setText(CharSequence, BufferType) routes each non-null value
 * through formatCurrency, which groups digits via AppUtils.formatNumberWithCommas. Empty or
 * non-numeric text is shown unchanged.
 */
package controllers.marham.marhammed.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import controllers.marham.marhammed.AttrIds;
import controllers.marham.marhammed.utils.AppUtils;

public class CurrencyFormatterBodyText extends AppCompatTextView {
    /**
     * Null when the attribute is unset, which selects the "Rs." prefix.
     */
    private String currencyType;
    private TypedArray ta;

    public CurrencyFormatterBodyText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    private String formatCurrency(String currentText) {
        if (!currentText.isEmpty() && isNumeric(currentText)) {
            // After isNumeric passes, every character other than a digit or dot is stripped, so
            // the sign is dropped: "-1500" is formatted from "1500" and shown with "Rs. " in
            // front.
            currentText = AppUtils.formatNumberWithCommas(currentText.replaceAll("[^0-9.]", ""));
            if (currencyType != null && currencyType.equals("Credit")) {
                return String.format("Cr. %s", currentText);
            } else return String.format("Rs. %s", currentText);
        }
        return currentText;
    }


    public void readAttributes(Context context, AttributeSet attributeSet) {
        // Index 0 is the first id in AttrIds.ids; the array is recycled right after its value is
        // copied out.
        ta = context.obtainStyledAttributes(attributeSet, AttrIds.ids);
        currencyType = ta.getString(0);
        ta.recycle();
    }


    /**
     * Spaces are removed before matching, and commas or prefixes fail it, so already formatted
     * text such as "Rs. 1,500" is not prefixed or grouped again.
     */
    protected boolean isNumeric(final String str) {
        // match a number with optional '+' or '-' and decimal.
        return str.trim().replaceAll(" ", "").matches("^[+-]?(\\d+\\.\\d+|\\.\\d+|\\d+\\.|\\d+)$");
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null is shown as empty text instead of being formatted, since formatCurrency would
        // dereference it.
        if (text != null)
            super.setText(formatCurrency(text.toString()), type);
        else
            super.setText("", type);

    }
}
