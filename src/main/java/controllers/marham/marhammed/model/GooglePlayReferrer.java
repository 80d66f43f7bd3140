/*
 * Serializable holder for install-referrer details: install time, referrer click time, referrer
 * URL and whether an instant experience was launched. @Keep stops code shrinking from removing or
 * renaming it, so its members survive unchanged.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GooglePlayReferrer implements Serializable {

    /**
     * Time values are stored exactly as given; nothing here converts units or checks ranges.
     */
    private long appInstallTime;
    private boolean instantExperienceLaunched;
    private long referrerClickTime;
    private String referrerUrl;

    public long getAppInstallTime() {
        return appInstallTime;
    }

    public long getReferrerClickTime() {
        return referrerClickTime;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public boolean isInstantExperienceLaunched() {
        return instantExperienceLaunched;
    }

    public void setAppInstallTime(long appInstallTime) {
        this.appInstallTime = appInstallTime;
    }

    public void setInstantExperienceLaunched(boolean instantExperienceLaunched) {
        this.instantExperienceLaunched = instantExperienceLaunched;
    }

    public void setReferrerClickTime(long referrerClickTime) {
        this.referrerClickTime = referrerClickTime;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }
}
