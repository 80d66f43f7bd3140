package controllers.marham.marhammed.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import controllers.marham.marhammed.listeners.gallery.CompletionListener;
import controllers.marham.marhammed.ui.dialogs.RestrictBookingDialog;

/**
 * The app's Open Sans faces from the assets, and text styled in parts.
 */
public class FontHelper {
    private static FontHelper instance;
    private static final String REGULAR = "fonts/open_sans.ttf";
    private static final String SEMIBOLD = "fonts/OpenSans_Semibold.ttf";
    private static final String BOLD = "fonts/openSans_bold2.ttf";

    public static FontHelper getInstance() {
        if (instance == null) {
            instance = new FontHelper();
        }
        return instance;
    }

    public Typeface getOpenSansSemiboldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), SEMIBOLD);
    }

    public Typeface OpenSansSemiboldTypeface(Context context) {
        return getOpenSansSemiboldTypeface(context);
    }

    public Typeface OpenSansTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), REGULAR);
    }

    public Typeface OpenSansBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), BOLD);
    }

    public void applyOpenSansTypeface(Context context, TextView textView, boolean bold) {
        textView.setTypeface(bold ? OpenSansBoldTypeface(context) : OpenSansTypeface(context));
    }

    /**
     * Shows the booking restriction dialog with the server's message; the bundle goes with its
     * analytics event.
     */
    public void showDialog(Context context, CompletionListener listener, String message, Bundle bundle) {
        new RestrictBookingDialog(context, listener, message, bundle).show();
    }

    /**
     * The characters from start to end turn red, e.g. the "*" of a required field's label.
     */
    public SpannableString styleTwoToneText(String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        if (isRange(text, start, end)) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The characters from start to end get the colour and a bold style.
     */
    public SpannableString styleHighlightedText(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text);
        if (isRange(text, start, end)) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The whole text gets textColor and textFont, and the two ranges get spanColor and spanFont.
     * A range that is empty, negative or past the text is skipped, e.g. -1, -1. A font is given
     * by its asset path; only its weight is applied, bold when the path names a bold face.
     */
    public SpannableString styleTextWithSpans(String text, int firstStart, int firstEnd, int secondStart, int secondEnd,
                                              int textColor, int spanColor, String textFont, String spanFont) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold(textFont)) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int[][] ranges = {{firstStart, firstEnd}, {secondStart, secondEnd}};
        for (int[] range : ranges) {
            if (isRange(text, range[0], range[1])) {
                spannable.setSpan(new ForegroundColorSpan(spanColor), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isBold(spanFont)) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    private boolean isBold(String font) {
        return font != null && font.toLowerCase().contains("bold");
    }

    private boolean isRange(String text, int start, int end) {
        return start >= 0 && end > start && end <= text.length();
    }
}
