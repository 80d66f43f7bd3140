/*
 * Validates the Novo quiz form and keeps its accepted answers for later getters. validateFields
 * checks gender, weight, secondary weight and height one after another without stopping early, so
 * every empty field gets its heading marked in the same pass. It returns false if any field was
 * empty. The user's name and phone number are read once when the presenter is built, and the
 * notification id comes from the launching intent.
 */
package controllers.marham.marhammed.presenters.novo;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.novo.NovoQuizPart1Activity;
import controllers.marham.marhammed.contracts.subscription.NovoQuizFormView;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.FontHelper;

public class NovoQuizPresenter  {

    private Context context;
    private NovoQuizFormView view;

    private String weight;
    private String secondaryWeight;
    private String heightValue;

    private final String userName;
    private final String phoneNumber;
    private String gender;
    /**
     * Defaults to "0" and is only changed by readNotificationExtra.
     */
    private String notificationId="0";

    public NovoQuizPresenter(Context context, NovoQuizFormView view) {
        this.context = context;
        this.view = view;
        userName = FileHelper.getInstance().getCurrentLoggedInUserName(context);
        phoneNumber = FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(context);
    }

    public String getGender() {
        return gender;
    }

    public String getSecondaryWeight() {
        return secondaryWeight;
    }

    public String getHeightValue() {
        return heightValue;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void readNotificationExtra() {

        // Casts the context, so this only works inside NovoQuizPart1Activity; a missing key or
        // missing extras set the id to "0".
        Bundle extras = ((NovoQuizPart1Activity) context).getIntent().getExtras();

        if (extras != null) {
            if (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
                notificationId = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
            } else {
                notificationId = "0";
            }
        } else {
            notificationId = "0";
        }

    }

    public boolean validateFields(String gender, String weightText, String secondaryWeightText, String heightValue) {
        boolean valid = true;

        // A field is stored only when it is non-empty. After a failed check, its getter still
        // returns the value accepted on an earlier call, or null if none was accepted.
        if (gender == null || gender.isEmpty()) {
            valid = false;
            // The heading text is the resource string with an asterisk appended, passed to
            // styleTwoToneText together with an offset and the full length.
            String gender_required = context.getResources().getString(R.string.gender) + "*";
            view.setGenderHeading(FontHelper.getInstance().styleTwoToneText(gender_required,
                    6, gender_required.length()));
        } else {
            this.gender=gender;
            view.resetGenderHeading();
        }
        if (weightText == null || weightText.isEmpty()) {
            valid = false;
            String weight_required = context.getResources().getString(R.string.weight_kg) + "*";
            view.setWeightHeading(FontHelper.getInstance().styleTwoToneText(weight_required,
                    11, weight_required.length()));
        } else {
            weight=weightText;
            view.resetWeightHeading();
        }
        // The secondary weight reuses the weight resource text but marks the height heading, not
        // the weight heading.
        if (secondaryWeightText == null || secondaryWeightText.isEmpty()) {
            valid = false;
            String ideal_weight_required = context.getResources().getString(R.string.weight_kg) + "*";
            view.setHeightHeading(FontHelper.getInstance().styleTwoToneText(ideal_weight_required,
                    11, ideal_weight_required.length()));
        } else {
            secondaryWeight=secondaryWeightText;
            view.resetHeightHeading();
        }
        // This check runs after the secondary weight, so when both are empty the height text is
        // the one left on that heading.
        if (heightValue == null || heightValue.isEmpty()) {
            valid = false;
            // Height shares setHeightHeading and resetHeightHeading with the secondary weight, so a
            // filled height clears only when the secondary weight is filled as well.
            String ideal_weight_required = context.getResources().getString(R.string.height_simple) + "*";
            view.setHeightHeading(FontHelper.getInstance().styleTwoToneText(ideal_weight_required,
                    6, ideal_weight_required.length()));
        } else {
            this.heightValue=heightValue;
            if (secondaryWeightText != null && !secondaryWeightText.isEmpty()) {
                view.resetHeightHeading();
            }
        }
        return valid;
    }

    public String getWeight() {
        return weight;
    }


}
