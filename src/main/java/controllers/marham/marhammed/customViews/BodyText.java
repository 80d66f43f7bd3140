/*
 * Text view that shows numeric text with thousands separators and reports enabled-state changes to
 * an optional BooleanListener. setText(CharSequence, BufferType) sends each non-null value through
 * formatNumeric, which checks it with isNumeric and only then hands it to
 * AppUtils.formatNumberWithCommas. Empty or non-numeric text is shown unchanged, and null becomes
 * an empty string.
 */
package controllers.marham.marhammed.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import controllers.marham.marhammed.listeners.BooleanListener;
import controllers.marham.marhammed.utils.AppUtils;

public class BodyText extends AppCompatTextView {
    private BooleanListener enableListener;


    public BodyText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns the input unchanged when it is empty, fails isNumeric, or makes the formatter throw
     * NumberFormatException, so bad numbers never break display; "1234567" goes to the formatter
     * while "12a" is returned as is.
     */
    public String formatNumeric(String currentText){
        try {
            if (!currentText.isEmpty() && isNumeric(currentText)) {
                currentText = AppUtils.formatNumberWithCommas(currentText);
            }
            return currentText;
        } catch (NumberFormatException nfe){
            return currentText;
        }
    }
    /**
     * Spaces are removed before matching, so "1 000" counts as numeric; "12", "-3.5", ".5" and
     * "7." match, but "1,000" and "1e3" do not, so already grouped text is not formatted twice.
     */
    protected boolean isNumeric(final String str) {
        // match a number with optional '+' or '-' and decimal.
        return str.trim().replaceAll(" ", "").matches("^[+-]?(\\d+\\.\\d+|\\.\\d+|\\d+\\.|\\d+)$");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enableListener != null) {
            enableListener.onToggle(enabled);
        }
    }

    public void setOnEnableListner(BooleanListener enableListener) {
        this.enableListener = enableListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null is shown as empty text instead of being formatted, since formatNumeric would
        // dereference it.
        if(text != null)
            super.setText(formatNumeric(text.toString()),type);
        else
            super.setText("",type);

    }
}
