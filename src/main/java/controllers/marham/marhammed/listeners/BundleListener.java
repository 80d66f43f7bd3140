package controllers.marham.marhammed.listeners;

import android.os.Bundle;

/**
 * Common callback to pass a data bundle together with a tag name
 */
public interface BundleListener {
    /**
     * The tag name and the Bundle are always delivered together in a single call.
     */
    void onFragmentNavigate(String tagName, Bundle bundle);
}
