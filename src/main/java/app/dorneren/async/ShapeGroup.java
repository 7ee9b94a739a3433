/*
 * A model for a named, optionally hidden group of child shape models; toContent turns it into a
 * GroupContent for a given drawable and layer.
 */
package app.dorneren.async;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ContentModel {
    public final String name;
    public final List<ContentModel> shapes;
    public final boolean hidden;

    public ShapeGroup(String name2, List<ContentModel> shapes2, boolean hidden2) {
        this.name = name2;
        this.shapes = shapes2;
        this.hidden = hidden2;
    }

    @Override
    public DrawContent toContent(AnimatedDrawable drawable, RenderLayer layer) {
        return new GroupContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Renders the child list with Arrays.toString, so each shape's own toString appears inside
        // square brackets, for example [a, b].
        return StringBuilders.start("ShapeGroup{name='").append(this.name).append("' Shapes: ")
                .append(Arrays.toString(this.shapes.toArray())).append('}').toString();
    }
}
