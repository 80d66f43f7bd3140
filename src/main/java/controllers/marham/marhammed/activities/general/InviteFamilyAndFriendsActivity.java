/*
 * Builds a screen that invites contacts to download the app, either by sending one fixed
 * invitation text straight to a messaging app or by copying that same text to the clipboard.
 * onCreate creates the view holder first and only then sets the heading and registers this
 * activity as click listener for the back, share and copy controls, because those steps read their
 * views through the holder. onClick routes each tap by view id to finishing the screen, sharing or
 * copying.
 */
package controllers.marham.marhammed.activities.general;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.ShareLinkViews;

public class InviteFamilyAndFriendsActivity extends BaseActivity {


    /**
     * View holder set in initBinding; each later method that touches a view goes through it, so it
     * is null until onCreate reaches initBinding.
     */
    private ShareLinkViews binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_fanily_and_friends);

        initBinding();
        initViews();
        setTitleText();
        setListeners();

    }

    /**
     * Asks the package manager for the package's info and treats a NameNotFoundException as the
     * app being absent, so any package the device can't resolve yields false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void copyInviteToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("healthlinkAppLink",
                "I'm inviting you to download HealthLink app to find, book and consult Pakistan\u2019s best doctors. Click here for download: https://www.healthlink.example/download-app");
        // The clip is set and the toast shown only when the clipboard service is returned;
        // otherwise the tap has no visible effect.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(InviteFamilyAndFriendsActivity.this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
        }

    }

    private void initBinding() {
        binding = new ShareLinkViews(this);
    }

    private void initViews() {

    }

    /**
     * Tries the first package, then the second, and starts at most one send intent; setPackage
     * pins the intent to that package. The toast shows only when neither package is installed.
     */
    private void shareViaWhatsApp() {
        if (isPackageInstalled("com.whatsapp")) {
            Intent share_app = new Intent(Intent.ACTION_SEND);
            share_app.setType("text/plain");
            share_app.setPackage("com.whatsapp");
            share_app.putExtra(Intent.EXTRA_TEXT,
                    "I'm inviting you to download HealthLink app to find, book and consult Pakistan\u2019s best doctors. Click here for download: https://www.healthlink.example/download-app");
            startActivity(share_app);

        } else if (isPackageInstalled("com.whatsapp.w4b")) {
            Intent share_app = new Intent(Intent.ACTION_SEND);
            share_app.setType("text/plain");
            share_app.setPackage("com.whatsapp.w4b");
            share_app.putExtra(Intent.EXTRA_TEXT,
                    "I'm inviting you to download HealthLink app to find, book and consult Pakistan\u2019s best doctors. Click here for download: https://www.healthlink.example/download-app");
            startActivity(share_app);

        } else {
            Toast.makeText(InviteFamilyAndFriendsActivity.this, "App is not currently installed on your phone", Toast.LENGTH_SHORT).show();
        }
    }

    private void setTitleText() {
        binding.getHeadingText().setText(R.string.invite_family_and_friends);
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getShareWhatsappLayout().setOnClickListener(this);
        binding.getCopyLinkLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not listed here get no handling beyond what the base class's onClick already did.
        switch (v.getId()) {
            case R.id.backBtn:
                this.finish();
                break;
            case R.id.share_via_whatsapp_container:
                shareViaWhatsApp();
                break;
            case R.id.copy_link_container:
                copyInviteToClipboard();
                break;
        }
    }
}
