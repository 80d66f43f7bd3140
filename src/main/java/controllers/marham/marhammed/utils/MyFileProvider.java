/*
 * Subclasses androidx FileProvider unchanged, giving the app its own provider class.
 */
package controllers.marham.marhammed.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
