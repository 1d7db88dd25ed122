/*
 * Keeps analytics events in one SQLite table, where each row goes from pending (uploaded = 0) to
 * uploaded (1) and is then deleted. insertEvent adds rows and leaves the flag at its default.
 * getPendingEvents reads pending rows oldest first by id. markEventsAsUploaded sets the flag for
 * the given entries in one transaction, and deleteUploadedEvents removes the flagged rows. Rows
 * are matched by id alone, so entries read earlier can still be marked after newer inserts.
 */
package com.meta.wearable.dat.core.internal.analytics

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * [AnalyticsDatabase] on the app's SQLite database.
 */
internal class AnalyticsDatabaseImpl(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION),
    AnalyticsDatabase {

  /**
   * The uploaded column defaults to 0, so every row inserted by insertEvent starts out pending
   * without setting it.
   */
  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(
        "CREATE TABLE $TABLE_EVENTS (" +
            "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$COLUMN_EVENT_NAME TEXT NOT NULL, " +
            "$COLUMN_EVENT_DATA TEXT NOT NULL, " +
            "$COLUMN_UPLOADED INTEGER NOT NULL DEFAULT 0)")
  }

  /**
   * An upgrade drops the table and recreates it, so any events not yet uploaded are lost when
   * DATABASE_VERSION is raised.
   */
  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    db.execSQL("DROP TABLE IF EXISTS $TABLE_EVENTS")
    onCreate(db)
  }

  override fun insertEvent(eventName: String, eventData: String) {
    val values =
        ContentValues().apply {
          put(COLUMN_EVENT_NAME, eventName)
          put(COLUMN_EVENT_DATA, eventData)
        }
    writableDatabase.insert(TABLE_EVENTS, null, values)
  }

  /**
   * The cursor is read by index, so indexes 0, 1 and 2 must keep following the projection order of
   * id, name and data; use closes the cursor even if reading throws.
   */
  override fun getPendingEvents(): List<AnalyticsEventEntry> =
      readableDatabase
          .query(
              TABLE_EVENTS,
              arrayOf(COLUMN_ID, COLUMN_EVENT_NAME, COLUMN_EVENT_DATA),
              "$COLUMN_UPLOADED = ?",
              arrayOf("0"),
              null,
              null,
              "$COLUMN_ID ASC",
          )
          .use { cursor ->
            buildList {
              while (cursor.moveToNext()) {
                add(AnalyticsEventEntry(cursor.getLong(0), cursor.getString(1), cursor.getString(2)))
              }
            }
          }

  override fun markEventsAsUploaded(events: List<AnalyticsEventEntry>) {
    val db = writableDatabase
    val values = ContentValues().apply { put(COLUMN_UPLOADED, 1) }
    // All the updates commit together or not at all; an id with no row updates zero rows and does
    // not fail the batch.
    db.beginTransaction()
    try {
      events.forEach { db.update(TABLE_EVENTS, values, "$COLUMN_ID = ?", arrayOf(it.id.toString())) }
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Only rows already marked with 1 are removed, so pending rows survive a call made before
   * marking.
   */
  override fun deleteUploadedEvents() {
    writableDatabase.delete(TABLE_EVENTS, "$COLUMN_UPLOADED = ?", arrayOf("1"))
  }

  companion object {
    private const val DATABASE_NAME = "dat_analytics.db"
    private const val DATABASE_VERSION = 1
    private const val TABLE_EVENTS = "events"
    private const val COLUMN_ID = "id"
    private const val COLUMN_EVENT_NAME = "event_name"
    private const val COLUMN_EVENT_DATA = "event_data"
    private const val COLUMN_UPLOADED = "uploaded"
  }
}
