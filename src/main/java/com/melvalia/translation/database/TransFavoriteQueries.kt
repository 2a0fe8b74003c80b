/*
 * Runs SQL against the transFavorite table through a SqlDriver: paged reads with the highest id
 * first, an exact-match count, a total count, inserts, and deletes by id. Language id columns are
 * stored as Long and converted to and from Int by the injected adapter, both when rows are mapped
 * and when parameters are bound. Every write calls notifyQueries for transFavorite, and every read
 * query registers its listeners on that same table, so live queries re-run after an insert or
 * delete.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class TransFavoriteQueries(
  driver: SqlDriver,
  private val transFavoriteAdapter: TransFavorite.Adapter,
) : TransacterImpl(driver) {
  /**
   * Maps each row by column position, 0 through 7 in SELECT order. Columns 0 to 6 are unwrapped
   * with !!, and only detailText at position 7 may come back null. Columns 3 and 4 pass through
   * the adapter's decode to become Int.
   */
  public fun <T : Any> queryAllPaging(
    limit: Long,
    offset: Long,
    mapper: (
      id: Long,
      sourceString: String,
      resultText: String,
      sourceLanguageId: Int,
      targetLanguageId: Int,
      engineName: String,
      time: Long,
      detailText: String?,
    ) -> T,
  ): Query<T> = QueryAllPagingQuery(limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      transFavoriteAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(3)!!),
      transFavoriteAdapter.targetLanguageIdAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)
    )
  }

  /**
   * Builds a TransFavorite directly from the row fields, in the same order.
   */
  public fun queryAllPaging(limit: Long, offset: Long): Query<TransFavorite> =
      queryAllPaging(limit, offset) { id, sourceString, resultText, sourceLanguageId, targetLanguageId, engineName, time, detailText ->
    TransFavorite(
      id,
      sourceString,
      resultText,
      sourceLanguageId,
      targetLanguageId,
      engineName,
      time,
      detailText
    )
  }

  /**
   * Counts rows whose five given fields all match exactly, so a result above zero means an
   * identical favorite exists; time and detailText are not compared.
   */
  public fun count(
    sourceString: String,
    resultText: String,
    sourceLanguageId: Int,
    targetLanguageId: Int,
    engineName: String,
  ): Query<Long> = CountQuery(sourceString, resultText, sourceLanguageId, targetLanguageId, engineName) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Counts the whole table, with no filter and no paging.
   */
  public fun countAll(): Query<Long> = Query(-1544115885, arrayOf("transFavorite"), driver, "TransFavorite.sq", "countAll", "SELECT COUNT(1) FROM transFavorite") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insertTransFavorite(transFavorite: TransFavorite) {
    // id is left out of the column list, so the table assigns it. The seven placeholders are bound
    // by zero-based index below.
    driver.execute(97529930, """
        |INSERT INTO transFavorite (sourceString, resultText, sourceLanguageId, targetLanguageId, engineName, time, detailText)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindString(0, transFavorite.sourceString)
          bindString(1, transFavorite.resultText)
          bindLong(2, transFavoriteAdapter.sourceLanguageIdAdapter.encode(transFavorite.sourceLanguageId))
          bindLong(3, transFavoriteAdapter.targetLanguageIdAdapter.encode(transFavorite.targetLanguageId))
          bindString(4, transFavorite.engineName)
          bindLong(5, transFavorite.time)
          bindString(6, transFavorite.detailText)
        }
    // Without this, listeners added by the read queries would not learn that transFavorite
    // changed.
    notifyQueries(97529930) { emit ->
      emit("transFavorite")
    }
  }

  public fun deleteTransFavorite(id: Long) {
    // Deleting an id that has no row changes nothing, but listeners are still notified below.
    driver.execute(1533953688, """DELETE FROM transFavorite WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(1533953688) { emit ->
      emit("transFavorite")
    }
  }

  /**
   * Keeps limit and offset so that execute can bind them again each time the query runs or re-runs
   * after a change.
   */
  private inner class QueryAllPagingQuery<out T : Any>(
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("transFavorite", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("transFavorite", listener = listener)
    }

    /**
     * For example, limit 20 with offset 40 skips the 40 rows with the highest ids and returns the
     * next 20 rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1805714650, """
    |SELECT transFavorite.id, transFavorite.sourceString, transFavorite.resultText, transFavorite.sourceLanguageId, transFavorite.targetLanguageId, transFavorite.engineName, transFavorite.time, transFavorite.detailText FROM transFavorite
    |ORDER BY id DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, limit)
      bindLong(1, offset)
    }

    override fun toString(): String = "TransFavorite.sq:queryAllPaging"
  }

  private inner class CountQuery<out T : Any>(
    public val sourceString: String,
    public val resultText: String,
    public val sourceLanguageId: Int,
    public val targetLanguageId: Int,
    public val engineName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("transFavorite", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("transFavorite", listener = listener)
    }

    /**
     * Language ids are encoded with the same adapters used on insert, so the comparison matches
     * the stored Long values.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-936003218, """
    |SELECT COUNT(1) FROM transFavorite
    |WHERE sourceString = ? AND resultText = ? AND sourceLanguageId = ? AND targetLanguageId = ? AND engineName = ?
    """.trimMargin(), mapper, 5) {
      bindString(0, sourceString)
      bindString(1, resultText)
      bindLong(2, transFavoriteAdapter.sourceLanguageIdAdapter.encode(sourceLanguageId))
      bindLong(3, transFavoriteAdapter.targetLanguageIdAdapter.encode(targetLanguageId))
      bindString(4, engineName)
    }

    override fun toString(): String = "TransFavorite.sq:count"
  }
}
