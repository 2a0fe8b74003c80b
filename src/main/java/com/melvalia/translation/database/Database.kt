/*
 * Defines the database entry point: one query object per table group, plus the transaction API
 * inherited from Transacter. The companion's Schema and invoke delegate to the schema and
 * newInstance extensions on Database::class. Callers get an instance by passing a driver and one
 * adapter for each table with custom column types.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.melvalia.translation.database.basekmp.newInstance
import com.melvalia.translation.database.basekmp.schema

public interface Database : Transacter {
  public val chatHistoryQueries: ChatHistoryQueries

  public val draftsQueries: DraftsQueries

  public val jsQueries: JsQueries

  public val longTextTransTasksQueries: LongTextTransTasksQueries

  public val transFavoriteQueries: TransFavoriteQueries

  public val transHistoryQueries: TransHistoryQueries

  public companion object {
    /**
     * This is a getter, so each access resolves the schema again through the extension.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = Database::class.schema

    public operator fun invoke(
      driver: SqlDriver,
      chatHistoryAdapter: ChatHistory.Adapter,
      draftsAdapter: Drafts.Adapter,
      longTextTransTasksAdapter: LongTextTransTasks.Adapter,
      pluginAdapter: Plugin.Adapter,
      transFavoriteAdapter: TransFavorite.Adapter,
      transHistoryAdapter: TransHistory.Adapter,
    ): Database = Database::class.newInstance(driver, chatHistoryAdapter, draftsAdapter,
        longTextTransTasksAdapter, pluginAdapter, transFavoriteAdapter, transHistoryAdapter)
  }
}
