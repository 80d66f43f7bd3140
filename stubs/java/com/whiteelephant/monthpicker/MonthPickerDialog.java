// Stands in for MonthPickerDialog of com.whiteelephant:monthpicker, which no registry here serves:
// a dialog with a month wheel and a year wheel.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        /**
         * The month counts from 0 for January, as in Calendar.
         */
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private MonthPickerDialog(Builder builder) {
        super(builder.context);
        NumberPicker monthPicker = new NumberPicker(builder.context);
        monthPicker.setMaxValue(builder.maxMonth);
        monthPicker.setMinValue(builder.minMonth);
        monthPicker.setDisplayedValues(Arrays.copyOfRange(new DateFormatSymbols().getShortMonths(),
                builder.minMonth, builder.maxMonth + 1));
        monthPicker.setValue(builder.month);
        NumberPicker yearPicker = new NumberPicker(builder.context);
        yearPicker.setMaxValue(builder.maxYear);
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setValue(builder.year);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        setView(wheels);
        setTitle(builder.title);
        setButton(BUTTON_POSITIVE, builder.context.getString(android.R.string.ok),
                (dialog, which) -> builder.listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()));
        setButton(BUTTON_NEGATIVE, builder.context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    public static class Builder {

        private final Context context;
        private final OnDateSetListener listener;
        private int year;
        private int month;
        private int minYear;
        private int maxYear;
        private int minMonth = 0;
        private int maxMonth = 11;
        private String title;

        /**
         * The wheels start at the given year and month; the year wheel spans 1900 to 2099 unless
         * set otherwise.
         */
        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            year = activatedYear;
            month = activatedMonth;
            minYear = 1900;
            maxYear = 2099;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMonthRange(int minMonth, int maxMonth) {
            this.minMonth = minMonth;
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
