/*
 * Computes a body mass index from weight and height strings passed in the activity's intent, and
 * formats weight values to one decimal place. readMeasurements must run before calculateBmi,
 * because the parse step reads the stored strings. calculateBmi does not store its result; getBmi
 * returns whatever setBmi was last given.
 */
package controllers.marham.marhammed.presenters.novo;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.activities.novo.NovoBMICalculatorActivity;
import controllers.marham.marhammed.contracts.subscription.NovoEmptyMarker;
import controllers.marham.marhammed.utils.FileHelper;

public class BmiCalculatorPresenter {

    private Context context;
    private String userName;
    private String weight;
    private String heightFeet;
    private String heightInches;
    private double bmi;

    public BmiCalculatorPresenter(Context context, NovoEmptyMarker view) {
        this.context = context;
        userName = FileHelper.getInstance().getCurrentLoggedInUserName(context);
    }

    public double getBmi() {
        return bmi;
    }
    public String formatGain(double initialWeightValue, double currentWeightValue) {

        return String.format("%.1f", (currentWeightValue - initialWeightValue));
    }

    /**
     * The result is positive when weight went down: 80 then 76.5 gives "3.5", while formatGain
     * gives "-3.5" for the same pair. The decimal separator follows the default locale.
     */
    public String formatLoss(double initialWeightValue, double currentWeightValue) {
        return String.format("%.1f", (initialWeightValue - currentWeightValue));
    }
    public String formatValue(double value) {
        return String.format("%.1f", value);
    }

    public String getUserName() {
        return userName;
    }

    public void readMeasurements() {
        // Casts the context to NovoBMICalculatorActivity; any missing key leaves its field null.
        Bundle extras = ((NovoBMICalculatorActivity) context).getIntent().getExtras();
        weight = extras.getString("weight");
        heightFeet = extras.getString("height_in_feet");
        heightInches = extras.getString("height_in_inches");
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double calculateBmi() {
        // Double.parseDouble throws NullPointerException for a missing value and
        // NumberFormatException for non-numeric text. Example: weight "70", feet "5" and inches
        // "7" give 67 inches, then 1.7018 m, then 70 / 2.8961 ≈ 24.17.
        double weight = Double.parseDouble(this.weight);
        double height = Double.parseDouble(heightFeet);
        double inches = Double.parseDouble(heightInches);
        height = toInches(height, inches);
        height = toMeters(height);

        return computeBmi(weight, height);
    }

    private double computeBmi(double weightInKgs, double heightInMeters) {
        return weightInKgs / (heightInMeters * heightInMeters);
    }

    private double toInches(double feet, double inches) {
        return (feet * 12) + inches;
    }

    private double toMeters(double inches) {

        return 0.0254 * inches;
    }

    // 0 = underweight, 1 = normal, 2 = overweight
    public int bmiCategory(double bmi) {
        if (bmi < 18.5) {
            return 0;
        } else if (bmi >= 18.5 && bmi <= 24.9) {
            return 1;
        } else if (bmi > 24.9) {
            return 2;

        } else return -1;

    }
}
