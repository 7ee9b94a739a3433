/*
 * A Shape that can also give its outline as an android.graphics.Path.
 */
package app.reward;

import android.graphics.Path;

public interface PathProvider extends Shape {
   Path getPath();
}
