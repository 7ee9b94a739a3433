/*
 * Holds parsed animation data: layers, assets, fonts, glyphs, bounds, frame range and frame rate,
 * plus lookups over them and a warning set that also logs each message. The duration getters
 * derive from startFrame, endFrame and frameRate, so those fields must be set before the getters
 * are called.
 */
package app.dorneren.async;

import androidx.core.provider.FontsContractCompat.FontInfo;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition {

  public final ListenerRegistry performanceTracker = new ListenerRegistry();
  public final HashSet<String> warnings = new HashSet<>();

  public Map<String, List<LayerModel>> layerMap;
  public Map<String, ImageAsset> imageAssets;
  public Map<String, FontInfo> fonts;
  public List<CharacterEntry> characters;
  public IntKeyMap<CharacterGlyph> charactersByCode;
  public LongKeyMap<LayerModel> layersById;
  public List<LayerModel> layers;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public boolean performanceTrackingEnabled;
  public int cacheHits = 0;

  public void addWarning(String warning) {
    WarningLogger.warn(warning);
    warnings.add(warning);
  }

  public float getDuration() {
    // Converts the frame span to milliseconds. For example, 90 frames at 30 fps gives (90/30)*1000
    // = 3000. The long cast drops any fraction before the result widens back to float.
    return (long) ((getDurationFrames() / frameRate) * 1000);
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  public CharacterEntry findCharacter(String name) {
    int size = characters.size();
    for (int i = 0; i < size; i++) {
      CharacterEntry c = characters.get(i);
      boolean startsWith = false;
      // Matching ignores case. A stored name with a trailing carriage return, such as "A\r", still
      // matches "a".
      if (c.name.equalsIgnoreCase(name)) {
        startsWith = true;
      } else if (c.name.endsWith("\r")) {
        startsWith = c.name.substring(0, c.name.length() - 1)
            .equalsIgnoreCase(name);
      }
      if (startsWith) {
        return c;
      }
    }
    return null;
  }

  public LayerModel getLayerById(long id) {
    // Returns null when no layer has that id.
    return layersById.get(id, null);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (LayerModel layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }
}
