/*
 * A content provider whose only job is its onCreate hook: when the platform creates the provider,
 * it registers a FloatActivityCallbacks instance on the Application so lifecycle events of the
 * app's activities reach it. Every data method is inert.
 */
package com.renretro.dorneren.floating

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.dorneren.async.FloatActivityCallbacks

class FloatInitializer : ContentProvider() {
    override fun onCreate(): Boolean {
        (context!!.applicationContext as Application).registerActivityLifecycleCallbacks(FloatActivityCallbacks())
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Queries, inserts, type lookups, deletes and updates all answer null or 0, so callers
        // always get empty results.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
