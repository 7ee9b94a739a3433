/*
 * The write method renders the window's decor view into name.png in the given folder. It then
 * passes the same view to describe, which walks the tree depth first and builds name.txt with one
 * line per view, indented two spaces per nesting level.
 */
package com.renretro.dorneren;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes what an activity shows: a PNG of its window and its view tree as text, with each view's size and place in the window. */
final class ScreenDump {

    /**
     * Holds only static methods, so no instances are made.
     */
    private ScreenDump() {
    }

    static void write(Activity activity, File folder, String name) throws IOException {
        // The result of mkdirs is not checked: if the folder cannot be made, opening the file
        // stream throws an IOException instead.
        folder.mkdirs();
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which an unlaid-out view has, so the size
        // is at least 1x1 and such a view gives a one-pixel image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder tree = new StringBuilder();
        describe(root, 0, tree);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".txt"))) {
            out.write(tree.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void describe(View view, int depth, StringBuilder tree) {
        tree.append("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id that has no resource entry, such as a
                // generated one, and the numeric id is printed instead.
                tree.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                tree.append(" #").append(view.getId());
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Produces a line such as "android.widget.TextView #title 200x48 at 16,96", with the
        // position taken from getLocationInWindow as x, y.
        tree.append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(" at ").append(at[0]).append(',').append(at[1]);
        if (view.getVisibility() != View.VISIBLE) {
            tree.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        // Text is shown only for a TextView whose text is not empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            tree.append(" \"").append(((TextView) view).getText()).append('"');
        }
        tree.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, tree);
            }
        }
    }
}
