/*
 * Callbacks for choosing an image source: the gallery or the camera.
 */
package controllers.marham.marhammed.listeners.gallery;

public interface GalleryListener {
        void onGalleryClick();
        void onCameraClick();
    }
