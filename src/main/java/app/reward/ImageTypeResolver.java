/*
 * Groups image header parsers, a Registry, an ArrayPool and a ContentResolver into one holder
 * whose references never change after construction, and adds one shared CommonUtils instance.
 */
package app.reward;

import androidx.constraintlayout.core.state.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageTypeResolver {

  public final ContentResolver contentResolver;

  public final List<ImageHeaderParser> parsers;

  public final Registry registry;

  public final ArrayPool arrayPool;

  public ImageTypeResolver(List<ImageHeaderParser> parsers, Registry registry,
							  ArrayPool arrayPool, ContentResolver contentResolver) {
	this.registry = registry;
	this.arrayPool = arrayPool;
	this.contentResolver = contentResolver;
	this.parsers = parsers;
  }

  /**
   * Static, so it is created once when the class loads and shared by all resolvers.
   */
  public static final CommonUtils DEFAULT_OPTIONS = new CommonUtils();
}
