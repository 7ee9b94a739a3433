/*
 * Animatable "childrenAlpha" property for a ViewGroup that fades all of its current children
 * together while leaving the group's own alpha alone. set stores the value as a view tag and
 * applies it to each child, and get reads that tag back.
 */
package app.dorneren.async;

import android.util.Property;
import android.view.ViewGroup;

import com.renretro.beautify.collection.pets.R;

public class ChildrenAlphaProperty extends Property {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String str) {
        super(Float.class, str);
    }

    @Override
    public Object get(Object o) {
        // R.id.mtrl_internal_children_alpha_tag是自定义的一个tag id
        Float f = (Float) ((ViewGroup) o).getTag(R.id.mtrl_internal_children_alpha_tag);
        // With no tag stored yet, the value is reported as fully opaque, 1.
        return f != null ? f : Float.valueOf(1);
    }

    /** 
     * 对ViewGroup设置alpha
     */
    @Override
    public void set(Object o, Object value) {
        ViewGroup viewGroup = (ViewGroup) o;
        float f = (Float) value;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(f));
        // Only the children present now are changed; a child added later keeps its own alpha until
        // the next set.
        int childCount = viewGroup.getChildCount();
        // 对这个group的子view都设置为指定的alpha
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(f);
        }
    }
}
