/*
 * A drawable cache that keeps at most ten entries and evicts the least recently used one first.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;
public final class zak extends LruCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
