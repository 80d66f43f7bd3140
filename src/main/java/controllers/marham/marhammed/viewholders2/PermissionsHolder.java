/*
 * Holds the views of a permissions screen: heading, greeting and description text, a settings card
 * with its label, a close icon, and one icon and label each for notifications, microphone and
 * camera. The constructor resolves them all from a given view, and the getters return the stored
 * references unchanged.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class PermissionsHolder extends BaseViews {
    /**
     * The settings control is a CardView, not a Button. Its label, settingsText, is a separate
     * view with its own lookup.
     */
    private CardView settingButton;

    private MyImageView cameraIcon;

    private MyImageView crossIcon;

    private BodyText dearPatientText;

    private MyImageView microphoneIcon;

    private BodyText microphoneIconText;

    private   MyImageView notificationIcon;

    private BodyText notificationText;

    private BodyText permissionsDescriptionText;

    private  BodyText  permissionsHeadingText;

    private BodyText settingsText;

    private BodyText cameraIconText;

    /**
     * Each icon and its label are separate fields, so a caller that hides one permission row must
     * change both views.
     */
    public MyImageView getCameraIcon() {
        return cameraIcon;
    }

    public BodyText getCameraIconText() {
        return cameraIconText;
    }

    public MyImageView getCrossIcon() {
        return crossIcon;
    }

    public BodyText getDearPatientText() {
        return dearPatientText;
    }

    public MyImageView getMicrophoneIcon() {
        return microphoneIcon;
    }

    public BodyText getMicrophoneIconText() {
        return microphoneIconText;
    }

    public MyImageView getNotificationIcon() {
        return notificationIcon;
    }

    public BodyText getNotificationText() {
        return notificationText;
    }

    public BodyText getPermissionsDescriptionText() {
        return permissionsDescriptionText;
    }

    public BodyText getPermissionsHeadingText() {
        return permissionsHeadingText;
    }

    public CardView getSettingButton() {
        return settingButton;
    }

    public BodyText getSettingsText() {
        return settingsText;
    }


    /**
     * Lookups search only view and its descendants, so the given view must be the inflated root
     * that contains every ID, or the missing fields stay null. Each findViewById result is cast to
     * its field's type, so an ID bound to a different widget class throws ClassCastException here.
     */
    public PermissionsHolder(View view) {
        super(view);

        permissionsHeadingText = view.findViewById(R.id.permissions_heading_text_view_section_first);

        dearPatientText = view.findViewById(R.id.dear_patient_text_view);

        permissionsDescriptionText = view.findViewById(R.id.permissions_description_text_view);

        settingsText = view.findViewById(R.id.settings_text_view);

        settingButton = view.findViewById(R.id.setting_button);

        crossIcon = view.findViewById(R.id.cross_icon);

        notificationIcon = view.findViewById(R.id.notification_icon);

        notificationText = view.findViewById(R.id.notification_text_view);

        microphoneIcon = view.findViewById(R.id.microphone_icon);

        microphoneIconText = view.findViewById(R.id.microphone_icon_text_view);

        cameraIcon = view.findViewById(R.id.camera_icon);

        cameraIconText = view.findViewById(R.id.camera_icon_text_view);
    }
}
