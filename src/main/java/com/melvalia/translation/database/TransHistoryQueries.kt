/*
 * Reads and writes rows of the transHistory table through a SqlDriver, converting the language ids
 * and engine names between their stored column forms and Kotlin types with the adapters in
 * TransHistory.Adapter. Reads return Query objects that run their SQL only when executed and that
 * listen on the "transHistory" table key. Each write runs its statement and then calls
 * notifyQueries with the same key, so any listening query can re-run and pick up the change. Each
 * read has a generic form that passes decoded columns to a caller's mapper, and a form that builds
 * TransHistory directly.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class TransHistoryQueries(driver: SqlDriver, private val transHistoryAdapter: TransHistory.Adapter) :
    TransacterImpl(driver) {
    /**
     * Repeated source texts count once here, which matches the one-row-per-sourceString grouping
     * in queryAllPaging, so the result can serve as that query's total. COUNT always yields one
     * row, so the non-null assertion holds.
     */
    fun countHistory(): Query<Long> = Query(401871984, arrayOf("transHistory"), driver, "TransHistory.sq", "countHistory", "SELECT COUNT(DISTINCT sourceString) FROM transHistory") { cursor ->
      cursor.getLong(0)!!
    }

    /**
     * Cursor indexes 0 to 5 must follow the column order of the SELECT in QueryAllPagingQuery.
     * Language ids are read as Long and decoded to Int, and engineNames is read as a String and
     * decoded to a list.
     */
    fun <T : Any> queryAllPaging(
        limit: Long,
        offset: Long,
        mapper: (
        id: Long,
        sourceString: String,
        sourceLanguageId: Int,
        targetLanguageId: Int,
        engineNames: List<String>,
        time: Long
    ) -> T
    ): Query<T> = QueryAllPagingQuery(limit, offset) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        transHistoryAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(2)!!),
        transHistoryAdapter.targetLanguageIdAdapter.decode(cursor.getLong(3)!!),
        transHistoryAdapter.engineNamesAdapter.decode(cursor.getString(4)!!),
        cursor.getLong(5)!!
      )
    }

    /**
     * Uses the TransHistory constructor as the mapper.
     */
    fun queryAllPaging(limit: Long, offset: Long): Query<TransHistory> = queryAllPaging(limit, offset) { id, sourceString, sourceLanguageId, targetLanguageId, engineNames, time ->
      TransHistory(
        id,
        sourceString,
        sourceLanguageId,
        targetLanguageId,
        engineNames,
        time
      )
    }

    /**
     * BETWEEN includes both bounds, so a row whose time equals time or time_ is returned; if time
     * is greater than time_, no rows match.
     */
    fun <T : Any> queryAllBetween(
        time: Long,
        time_: Long,
        mapper: (
        id: Long,
        sourceString: String,
        sourceLanguageId: Int,
        targetLanguageId: Int,
        engineNames: List<String>,
        time: Long
    ) -> T
    ): Query<T> = QueryAllBetweenQuery(time, time_) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        transHistoryAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(2)!!),
        transHistoryAdapter.targetLanguageIdAdapter.decode(cursor.getLong(3)!!),
        transHistoryAdapter.engineNamesAdapter.decode(cursor.getString(4)!!),
        cursor.getLong(5)!!
      )
    }

    /**
     * The lambda names its last parameter time__ so it does not shadow the time argument.
     */
    fun queryAllBetween(time: Long, time_: Long): Query<TransHistory> = queryAllBetween(time, time_) { id, sourceString, sourceLanguageId, targetLanguageId, engineNames, time__ ->
      TransHistory(
        id,
        sourceString,
        sourceLanguageId,
        targetLanguageId,
        engineNames,
        time__
      )
    }

    fun deleteTransHistory(id: Long) {
      // The count 1 must match the number of placeholders, and bindLong uses 0-based indexes.
      driver.execute(328661442, """DELETE FROM transHistory WHERE id = ?""", 1) {
        bindLong(0, id)
      }
      // The identifier is the same one passed to execute, pairing the notification with this
      // statement.
      notifyQueries(328661442) { emit ->
          emit("transHistory")
      }
    }

    fun deleteTransHistoryByContent(sourceString: String) {
      // Removes every row with this exact text, including all of its repeats.
      driver.execute(316375168, """DELETE FROM transHistory WHERE sourceString = ?""", 1) {
          bindString(0, sourceString)
      }
      notifyQueries(316375168) { emit ->
          emit("transHistory")
      }
    }

    /**
     * id is not in the column list and is not bound, so the new row's id comes from the database
     * rather than from transHistory.id.
     */
    fun insertTransHistory(transHistory: TransHistory) {
      driver.execute(559419856, """
          |INSERT INTO transHistory (sourceString, sourceLanguageId, targetLanguageId, engineNames, time)
          |VALUES (?, ?, ?, ?, ?)
          """.trimMargin(), 5) {
          bindString(0, transHistory.sourceString)
          bindLong(1, transHistoryAdapter.sourceLanguageIdAdapter.encode(transHistory.sourceLanguageId))
          bindLong(2, transHistoryAdapter.targetLanguageIdAdapter.encode(transHistory.targetLanguageId))
          bindString(3, transHistoryAdapter.engineNamesAdapter.encode(transHistory.engineNames))
          bindLong(4, transHistory.time)
      }
      notifyQueries(559419856) { emit ->
          emit("transHistory")
      }
    }

    fun clearAll() {
      // With no placeholders the parameter count is 0 and no binder is passed.
      driver.execute(2003280255, """DELETE FROM transHistory""", 0)
      notifyQueries(2003280255) { emit ->
          emit("transHistory")
      }
    }

    /**
     * Holds limit and offset so that every execute call binds the same values.
     */
    private inner class QueryAllPagingQuery<out T : Any>(
        val limit: Long,
        val offset: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
          driver.addListener("transHistory", listener = listener)
        }

        override fun removeListener(listener: Listener) {
          driver.removeListener("transHistory", listener = listener)
        }

        /**
         * The subquery keeps only the highest id for each sourceString, so each text appears once
         * as its newest row, ordered newest first. For example, limit 20 and offset 40 return the
         * third page of 20.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
          identifier = -207912496, sql = """
          |SELECT transHistory.id, transHistory.sourceString, transHistory.sourceLanguageId, transHistory.targetLanguageId, transHistory.engineNames, transHistory.time FROM transHistory
          |WHERE id IN (SELECT max(id) AS id FROM transHistory GROUP BY sourceString)
          |ORDER BY id DESC
          |LIMIT ? OFFSET ?
          """.trimMargin(), mapper = mapper, parameters = 2
        ) {
            bindLong(0, limit)
            bindLong(1, offset)
        }

        override fun toString(): String = "TransHistory.sq:queryAllPaging"
    }

    private inner class QueryAllBetweenQuery<out T : Any>(
        val time: Long,
        val time_: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
          driver.addListener("transHistory", listener = listener)
        }

        override fun removeListener(listener: Listener) {
          driver.removeListener("transHistory", listener = listener)
        }

        /**
         * No ORDER BY is given, so the row order is whatever the database returns.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
          identifier = -1563538876, sql = """
          |SELECT transHistory.id, transHistory.sourceString, transHistory.sourceLanguageId, transHistory.targetLanguageId, transHistory.engineNames, transHistory.time FROM transHistory WHERE time BETWEEN ? AND ?
          """.trimMargin(), mapper = mapper, parameters = 2
        ) {
            bindLong(0, time)
            bindLong(1, time_)
        }

        override fun toString(): String = "TransHistory.sq:queryAllBetween"
    }
}
