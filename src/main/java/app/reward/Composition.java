/*
 * Holds the parsed data of an animation: layers, precomposed layer lists, image assets, markers,
 * glyphs, frame range and bounds, plus a set of warnings gathered while loading. The duration
 * helpers derive length from startFrame, endFrame and frameRate. Markers are matched by name, and
 * layers are looked up by id through layersById.
 */
package app.reward;

import androidx.constraintlayout.helper.widget.Layer;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 动画配置对象类
 *
 */
public class Composition
{
	public final RenderTracker logger = new RenderTracker();
	public final HashSet<String> warnings = new HashSet<>();
	/**
	 * Each warning is logged every time, but the HashSet keeps only one copy of identical texts.
	 */
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public void addWarning(String warning) {
		Logger2.logInfo(warning);
		warnings.add(warning);
	}

    public Map<String, List<Layer>> precomps;
    public Map<String, ImageAsset> imageAssets;
    public float frameRate;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public List<TimelineMarker> markers;
    public List<Layer> layers;
    public LongSparseArray<Layer> layersById;
    public SparseArrayCompat<CharacterGlyph> groups;
    public Map<String, SettingsEntry> characterMap;
    public boolean loaded;

    public int usageCount = 0;

    /**
     * Get the duration of the animation in milliseconds.
     */
    public float getDurationMs() {
        // The long cast truncates to whole milliseconds before the value widens back to float;
        // e.g. frames 0 to 90 at 30 fps give 90 / 30 * 1000 = 3000.
        return (long)(getDurationFrames() / frameRate * 1000);
    }

    /**
     * Get the duration of the animation in frames.
     */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }


	/**
	 * Case-insensitive linear scan in list order; the first match wins, and null comes back when
	 * none matches. markers must be non-null.
	 */
	@Nullable
	public TimelineMarker findMarker(String markerName) {
		//noinspection ForLoopReplaceableByForEach
		for (int i = 0, size = markers.size(); i < size; i++) {
			TimelineMarker marker = markers.get(i);
			boolean matches = marker.name.equalsIgnoreCase(markerName);
			// a trailing carriage return in the marker name is ignored
			if (!matches && marker.name.endsWith("\r")) {
				String name = marker.name;
				// Drops only the final character; e.g. a stored "intro\r" is compared as "intro".
				matches = name.substring(0, name.length() - 1).equalsIgnoreCase(markerName);
			}
			if (matches) {
				return marker;
			}
		}
		return null;
	}

	/**
	 * Returns null when no layer has that id, as LongSparseArray.get does for a missing key.
	 */
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public Layer getLayerById(long id) {
		return layersById.get(id);
	}

    @Override
    @NonNull
    public String toString() {
        // Each layer appends its own description with a tab prefix, in list order, under one fixed
        // heading line.
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
