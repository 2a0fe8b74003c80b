/*
 * Reads and writes rows of the plugin table through a SqlDriver. Each read method returns a Query
 * whose row mapper reads columns 0 to 12 in the SELECT's order, decodes the numeric and list
 * columns through the matching Plugin.Adapter, and passes the values to a caller's mapper or to
 * the Plugin constructor. Each write method runs one statement with positional bindings and then
 * calls notifyQueries for "plugin", so Query objects with listeners on that table are told to
 * re-run. The driver and the adapter are the only state shared by all methods.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import com.melvalia.translation.translate.Language

/**
 * Inherits notifyQueries and transaction support from TransacterImpl; pluginAdapter must hold an
 * encoder and decoder for every adapted column, because reads use decode and writes use encode.
 */
class JsQueries
    (
        driver: SqlDriver,
        private val pluginAdapter: Plugin.Adapter,
) : TransacterImpl(driver){

  // Returns every row with no ORDER BY, so row order is left to SQLite. Each cursor index must
  // match the column's position in the SELECT. Each getter is followed by !!, so a NULL in any
  // column throws when its row is mapped. id, version, enabled and the three support versions are
  // stored as Long and decoded to Int. supportLanguages is stored as one string and decoded into a
  // List<Language>.
  fun <T : Any> getAllJs(mapper: (
    id: Int,
    fileName: String,
    code: String,
    author: String,
    version: Int,
    description: String,
    enabled: Int,
    minSupportVersion: Int,
    maxSupportVersion: Int,
    targetSupportVersion: Int,
    isOffline: Boolean,
    debugMode: Boolean,
    supportLanguages: List<com.melvalia.translation.translate.Language>,
  ) -> T): Query<T> = Query(604_266_684, arrayOf("plugin"), driver, "Js.sq", "getAllJs", "SELECT plugin.id, plugin.fileName, plugin.code, plugin.author, plugin.version, plugin.description, plugin.enabled, plugin.minSupportVersion, plugin.maxSupportVersion, plugin.targetSupportVersion, plugin.isOffline, plugin.debugMode, plugin.supportLanguages FROM plugin") { cursor ->
    mapper(
      pluginAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      pluginAdapter.versionAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      pluginAdapter.enabledAdapter.decode(cursor.getLong(6)!!),
      pluginAdapter.minSupportVersionAdapter.decode(cursor.getLong(7)!!),
      pluginAdapter.maxSupportVersionAdapter.decode(cursor.getLong(8)!!),
      pluginAdapter.targetSupportVersionAdapter.decode(cursor.getLong(9)!!),
      cursor.getBoolean(10)!!,
      cursor.getBoolean(11)!!,
      pluginAdapter.supportLanguagesAdapter.decode(cursor.getString(12)!!)
    )
  }

  // Builds a Plugin from the thirteen values, passing them in the same order as the SELECT
  // columns.
  fun getAllJs(): Query<Plugin> = getAllJs { id, fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages -> Plugin(id, fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages) }

  // Uses the same SQL and the same column mapping as getAllJs under a different query name, so
  // both return the same rows.
  fun <T : Any> getAllJsFlow(mapper: (
    id: Int,
    fileName: String,
    code: String,
    author: String,
    version: Int,
    description: String,
    enabled: Int,
    minSupportVersion: Int,
    maxSupportVersion: Int,
    targetSupportVersion: Int,
    isOffline: Boolean,
    debugMode: Boolean,
    supportLanguages: List<com.melvalia.translation.translate.Language>,
  ) -> T): Query<T> = Query(-716_236_790, arrayOf("plugin"), driver, "Js.sq", "getAllJsFlow", "SELECT plugin.id, plugin.fileName, plugin.code, plugin.author, plugin.version, plugin.description, plugin.enabled, plugin.minSupportVersion, plugin.maxSupportVersion, plugin.targetSupportVersion, plugin.isOffline, plugin.debugMode, plugin.supportLanguages FROM plugin") { cursor ->
    mapper(
      pluginAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      pluginAdapter.versionAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      pluginAdapter.enabledAdapter.decode(cursor.getLong(6)!!),
      pluginAdapter.minSupportVersionAdapter.decode(cursor.getLong(7)!!),
      pluginAdapter.maxSupportVersionAdapter.decode(cursor.getLong(8)!!),
      pluginAdapter.targetSupportVersionAdapter.decode(cursor.getLong(9)!!),
      cursor.getBoolean(10)!!,
      cursor.getBoolean(11)!!,
      pluginAdapter.supportLanguagesAdapter.decode(cursor.getString(12)!!)
    )
  }

  fun getAllJsFlow(): Query<Plugin> = getAllJsFlow { id, fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages -> Plugin(id, fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages) }

  // Filters on the stored integer, so enabled values of 1 or 2 are returned, while 0 and negative
  // values are skipped. The rest of the mapping is identical to getAllJs.
  fun <T : Any> getEnabledJs(mapper: (
    id: Int,
    fileName: String,
    code: String,
    author: String,
    version: Int,
    description: String,
    enabled: Int,
    minSupportVersion: Int,
    maxSupportVersion: Int,
    targetSupportVersion: Int,
    isOffline: Boolean,
    debugMode: Boolean,
    supportLanguages: List<com.melvalia.translation.translate.Language>,
  ) -> T): Query<T> = Query(-656_522_916, arrayOf("plugin"), driver, "Js.sq", "getEnabledJs", "SELECT plugin.id, plugin.fileName, plugin.code, plugin.author, plugin.version, plugin.description, plugin.enabled, plugin.minSupportVersion, plugin.maxSupportVersion, plugin.targetSupportVersion, plugin.isOffline, plugin.debugMode, plugin.supportLanguages FROM plugin WHERE enabled > 0") { cursor ->
    mapper(
      pluginAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      pluginAdapter.versionAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      pluginAdapter.enabledAdapter.decode(cursor.getLong(6)!!),
      pluginAdapter.minSupportVersionAdapter.decode(cursor.getLong(7)!!),
      pluginAdapter.maxSupportVersionAdapter.decode(cursor.getLong(8)!!),
      pluginAdapter.targetSupportVersionAdapter.decode(cursor.getLong(9)!!),
      cursor.getBoolean(10)!!,
      cursor.getBoolean(11)!!,
      pluginAdapter.supportLanguagesAdapter.decode(cursor.getString(12)!!)
    )
  }

  fun getEnabledJs(): Query<Plugin> = getEnabledJs { id, fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages -> Plugin(id, fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages) }

  // COUNT(*) always yields exactly one row, so the !! holds even on an empty table, which gives 0.
  fun getJsCount(): Query<Long> = Query(440_944_312, arrayOf("plugin"), driver, "Js.sq", "getJsCount", "SELECT COUNT(*) FROM plugin") { cursor ->
    cursor.getLong(0)!!
  }

  // Delegates to QueryJsByNameQuery so that fileName is bound as a parameter and not spliced into
  // the SQL. The result has at most one row even when several rows share the name, because inserts
  // here do not check for duplicates.
  fun <T : Any> queryJsByName(fileName: String, mapper: (
    id: Int,
    fileName: String,
    code: String,
    author: String,
    version: Int,
    description: String,
    enabled: Int,
    minSupportVersion: Int,
    maxSupportVersion: Int,
    targetSupportVersion: Int,
    isOffline: Boolean,
    debugMode: Boolean,
    supportLanguages: List<com.melvalia.translation.translate.Language>,
  ) -> T): Query<T> = QueryJsByNameQuery(fileName) { cursor ->
    mapper(
      pluginAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      pluginAdapter.versionAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      pluginAdapter.enabledAdapter.decode(cursor.getLong(6)!!),
      pluginAdapter.minSupportVersionAdapter.decode(cursor.getLong(7)!!),
      pluginAdapter.maxSupportVersionAdapter.decode(cursor.getLong(8)!!),
      pluginAdapter.targetSupportVersionAdapter.decode(cursor.getLong(9)!!),
      cursor.getBoolean(10)!!,
      cursor.getBoolean(11)!!,
      pluginAdapter.supportLanguagesAdapter.decode(cursor.getString(12)!!)
    )
  }

  // The lambda parameter is named fileName_ so it does not shadow the function's own fileName
  // argument.
  fun queryJsByName(fileName: String): Query<Plugin> = queryJsByName(fileName) { id, fileName_, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages -> Plugin(id, fileName_, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages) }

  // id is left out of the column list, so its value is supplied by the table, not by plugin.id.
  // Twelve placeholders are declared, and the bind indices start at 0.
  fun insertJs(plugin: Plugin) {
    driver.execute(-802_677_366, """
        |INSERT INTO plugin (fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
          // Each bind index must match the position of its column in the INSERT list. Swapping two
          // indices would store values in the wrong columns without raising any error.
          bindString(0, plugin.fileName)
          bindString(1, plugin.code)
          bindString(2, plugin.author)
          bindLong(3, pluginAdapter.versionAdapter.encode(plugin.version))
          bindString(4, plugin.description)
          bindLong(5, pluginAdapter.enabledAdapter.encode(plugin.enabled))
          bindLong(6, pluginAdapter.minSupportVersionAdapter.encode(plugin.minSupportVersion))
          bindLong(7, pluginAdapter.maxSupportVersionAdapter.encode(plugin.maxSupportVersion))
          bindLong(8, pluginAdapter.targetSupportVersionAdapter.encode(plugin.targetSupportVersion))
          // The two flags are bound with bindBoolean and are read back in the queries with
          // getBoolean.
          bindBoolean(9, plugin.isOffline)
          bindBoolean(10, plugin.debugMode)
          // The language list is encoded to a single string here and decoded again by the
          // supportLanguagesAdapter in every read.
          bindString(11, pluginAdapter.supportLanguagesAdapter.encode(plugin.supportLanguages))
        }
    // Notifying "plugin" wakes the listeners of every query above. Without this call, observers of
    // those queries would not see the new row.
    notifyQueries(-802_677_366) { emit ->
      emit("plugin")
    }
  }

  // Runs the same INSERT as insertJs and adds exactly one row per call. To add many rows, call it
  // once for each plugin; wrapping the calls in transaction from TransacterImpl makes them succeed
  // or fail together.
  fun insertJsList(plugin: Plugin) {
    driver.execute(479_096_136, """
        |INSERT INTO plugin (fileName, code, author, version, description, enabled, minSupportVersion, maxSupportVersion, targetSupportVersion, isOffline, debugMode, supportLanguages)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
          bindString(0, plugin.fileName)
          bindString(1, plugin.code)
          bindString(2, plugin.author)
          bindLong(3, pluginAdapter.versionAdapter.encode(plugin.version))
          bindString(4, plugin.description)
          bindLong(5, pluginAdapter.enabledAdapter.encode(plugin.enabled))
          bindLong(6, pluginAdapter.minSupportVersionAdapter.encode(plugin.minSupportVersion))
          bindLong(7, pluginAdapter.maxSupportVersionAdapter.encode(plugin.maxSupportVersion))
          bindLong(8, pluginAdapter.targetSupportVersionAdapter.encode(plugin.targetSupportVersion))
          bindBoolean(9, plugin.isOffline)
          bindBoolean(10, plugin.debugMode)
          bindString(11, pluginAdapter.supportLanguagesAdapter.encode(plugin.supportLanguages))
        }
    // Sends the same table notification as insertJs, so observers are refreshed after each single
    // insert.
    notifyQueries(479_096_136) { emit ->
      emit("plugin")
    }
  }

  // Deletes every row with a matching fileName, including duplicates. When no row matches, nothing
  // is deleted, but listeners are still notified.
  fun deleteJsByName(fileName: String) {
    driver.execute(1_496_113_822, """DELETE FROM plugin WHERE fileName = ?""", 1) {
          bindString(0, fileName)
        }
    notifyQueries(1_496_113_822) { emit ->
      emit("plugin")
    }
  }

  // The parameter order follows the SET clause, with fileName last for the WHERE placeholder.
  // Every row sharing that fileName is overwritten, while id and fileName stay unchanged.
  fun updateJsByName(
    code: String,
    author: String,
    version: Int,
    description: String,
    enabled: Int,
    minSupportVersion: Int,
    maxSupportVersion: Int,
    targetSupportVersion: Int,
    isOffline: Boolean,
    debugMode: Boolean,
    supportLanguages: List<com.melvalia.translation.translate.Language>,
    fileName: String,
  ) {
    driver.execute(124_295_100, """
        |UPDATE plugin SET code = ?, author = ?, version = ?, description = ?, enabled = ?, minSupportVersion = ?, maxSupportVersion = ?, targetSupportVersion = ?, isOffline = ?, debugMode = ?, supportLanguages = ? WHERE fileName = ?
        """.trimMargin(), 12) {
          bindString(0, code)
          bindString(1, author)
          // Adapted values are encoded to Long exactly as insertJs does, so updated rows decode
          // the same way in every read.
          bindLong(2, pluginAdapter.versionAdapter.encode(version))
          bindString(3, description)
          bindLong(4, pluginAdapter.enabledAdapter.encode(enabled))
          bindLong(5, pluginAdapter.minSupportVersionAdapter.encode(minSupportVersion))
          bindLong(6, pluginAdapter.maxSupportVersionAdapter.encode(maxSupportVersion))
          bindLong(7, pluginAdapter.targetSupportVersionAdapter.encode(targetSupportVersion))
          bindBoolean(8, isOffline)
          bindBoolean(9, debugMode)
          bindString(10, pluginAdapter.supportLanguagesAdapter.encode(supportLanguages))
          // Index 11 is the WHERE placeholder. Binding fileName at any other index would shift
          // every SET value by one position.
          bindString(11, fileName)
        }
    // Notifies the plugin listeners after the update, just as the insert and delete methods do.
    notifyQueries(124_295_100) { emit ->
      emit("plugin")
    }
  }

  // Keeps fileName so that every re-execution binds the same name. Listeners attach to the
  // "plugin" table as a whole, so any write to that table refreshes this query, not just writes to
  // the matching name.
  private inner class QueryJsByNameQuery<out T : Any>(
    val fileName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("plugin", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("plugin", listener = listener)
    }

    /**
     * ORDER BY id DESC LIMIT 1 picks the newest row when names repeat. For example, rows named
     * "a.js" with ids 3 and 7 return only id 7, and a name with no rows gives an empty result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_928_775_573, """
    |SELECT plugin.id, plugin.fileName, plugin.code, plugin.author, plugin.version, plugin.description, plugin.enabled, plugin.minSupportVersion, plugin.maxSupportVersion, plugin.targetSupportVersion, plugin.isOffline, plugin.debugMode, plugin.supportLanguages FROM plugin WHERE fileName = ? ORDER BY id DESC LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, fileName)
    }

    /**
     * Gives this query a fixed label that combines the query file and query name.
     */
    override fun toString(): String = "Js.sq:queryJsByName"
  }
}
