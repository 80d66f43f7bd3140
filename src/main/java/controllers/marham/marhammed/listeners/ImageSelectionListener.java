/*
 * Reports a picked image's position, an int type and its MyImageView.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.customViews.MyImageView;

public interface ImageSelectionListener {
    void onImageSelected(int position, int type,MyImageView imageView);
}
