// Stands in for NavigationAction of com.moengage:moe-android-sdk (push base; see
// PushMessageListener). It travels in a Bundle under "moe_navAction".
package com.moengage.pushbase.model.action;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class NavigationAction implements Parcelable {

    /**
     * The key-value pairs set on the campaign's navigation.
     */
    public final Bundle keyValuePair;

    public NavigationAction(Bundle keyValuePair) {
        this.keyValuePair = keyValuePair;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(keyValuePair);
    }

    public static final Creator<NavigationAction> CREATOR = new Creator<NavigationAction>() {
        @Override
        public NavigationAction createFromParcel(Parcel source) {
            return new NavigationAction(source.readBundle(NavigationAction.class.getClassLoader()));
        }

        @Override
        public NavigationAction[] newArray(int size) {
            return new NavigationAction[size];
        }
    };
}
