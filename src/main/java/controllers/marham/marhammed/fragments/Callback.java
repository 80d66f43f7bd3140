package controllers.marham.marhammed.fragments;

/**
 * Image-load result callback, handed to Picasso's into(ImageView, Callback).
 */
public interface Callback extends com.squareup.picasso.Callback {
}
