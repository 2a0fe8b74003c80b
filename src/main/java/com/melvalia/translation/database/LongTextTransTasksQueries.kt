/*
 * Reads and writes rows of the longTextTransTasks table through a SQLDelight driver. Each read
 * maps cursor columns by position, passing non-text columns through decoders on the shared
 * LongTextTransTasks.Adapter, and each write encodes the same fields with that adapter's encoders.
 * This keeps storage types (Long, String) apart from model types (Int, EditablePrompt, lists).
 * Every write then calls notifyQueries with the table name "longTextTransTasks". That makes any
 * Query whose listener is registered under that name, including getAll, getAllMini and
 * GetByIdQuery, re-run for observers.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.melvalia.translation.bean.EditablePrompt

/**
 * The adapter supplies the encode/decode pairs that every read and write here depends on. The
 * decoder used by a read must accept exactly what the matching encoder wrote.
 */
public class LongTextTransTasksQueries(
  driver: SqlDriver,
  private val longTextTransTasksAdapter: LongTextTransTasks.Adapter,
) : TransacterImpl(driver) {
  /**
   * The cursor indices 0 to 11 follow the column order of the SELECT in GetByIdQuery, so
   * reordering that SQL requires renumbering here. Each column is unwrapped with !!, so a NULL in
   * any column throws while mapping instead of reaching the mapper. For example, a stored
   * chatBotId of 3L is read with getLong and decoded by chatBotIdAdapter into the Int 3.
   */
  public fun <T : Any> getById(id: String, mapper: (
    id: String,
    chatBotId: Int,
    sourceText: String,
    resultText: String,
    prompt: EditablePrompt,
    allCorpus: List<Pair<String, String>>,
    sourceTextSegments: List<Int>,
    resultTextSegments: List<Int>,
    translatedLength: Int,
    remark: String,
    createTime: Long,
    updateTime: Long,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      longTextTransTasksAdapter.chatBotIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      longTextTransTasksAdapter.promptAdapter.decode(cursor.getString(4)!!),
      longTextTransTasksAdapter.allCorpusAdapter.decode(cursor.getString(5)!!),
      longTextTransTasksAdapter.sourceTextSegmentsAdapter.decode(cursor.getString(6)!!),
      longTextTransTasksAdapter.resultTextSegmentsAdapter.decode(cursor.getString(7)!!),
      longTextTransTasksAdapter.translatedLengthAdapter.decode(cursor.getLong(8)!!),
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!
    )
  }

  /**
   * Uses the generic overload with a mapper that only forwards all twelve decoded values into the
   * LongTextTransTasks constructor, in the same order.
   */
  public fun getById(id: String): Query<LongTextTransTasks> = getById(id) { id_, chatBotId,
      sourceText, resultText, prompt, allCorpus, sourceTextSegments, resultTextSegments,
      translatedLength, remark, createTime, updateTime ->
    LongTextTransTasks(
      id_,
      chatBotId,
      sourceText,
      resultText,
      prompt,
      allCorpus,
      sourceTextSegments,
      resultTextSegments,
      translatedLength,
      remark,
      createTime,
      updateTime
    )
  }

  /**
   * The SQL has no ORDER BY, so the order of the rows is whatever SQLite returns. The table name
   * passed here is the key that the write methods' notifyQueries calls match, so observers of this
   * query are refreshed after every write.
   */
  public fun <T : Any> getAll(mapper: (
    id: String,
    chatBotId: Int,
    sourceText: String,
    resultText: String,
    prompt: EditablePrompt,
    allCorpus: List<Pair<String, String>>,
    sourceTextSegments: List<Int>,
    resultTextSegments: List<Int>,
    translatedLength: Int,
    remark: String,
    createTime: Long,
    updateTime: Long,
  ) -> T): Query<T> = Query(-1617911367, arrayOf("longTextTransTasks"), driver,
      "LongTextTransTasks.sq", "getAll",
      "SELECT longTextTransTasks.id, longTextTransTasks.chatBotId, longTextTransTasks.sourceText, longTextTransTasks.resultText, longTextTransTasks.prompt, longTextTransTasks.allCorpus, longTextTransTasks.sourceTextSegments, longTextTransTasks.resultTextSegments, longTextTransTasks.translatedLength, longTextTransTasks.remark, longTextTransTasks.createTime, longTextTransTasks.updateTime FROM longTextTransTasks"
      ) { cursor ->
    mapper(
      cursor.getString(0)!!,
      longTextTransTasksAdapter.chatBotIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      longTextTransTasksAdapter.promptAdapter.decode(cursor.getString(4)!!),
      longTextTransTasksAdapter.allCorpusAdapter.decode(cursor.getString(5)!!),
      longTextTransTasksAdapter.sourceTextSegmentsAdapter.decode(cursor.getString(6)!!),
      longTextTransTasksAdapter.resultTextSegmentsAdapter.decode(cursor.getString(7)!!),
      longTextTransTasksAdapter.translatedLengthAdapter.decode(cursor.getLong(8)!!),
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!
    )
  }

  /**
   * Builds full LongTextTransTasks rows, including the potentially long sourceText and resultText,
   * for every row in the table.
   */
  public fun getAll(): Query<LongTextTransTasks> = getAll { id, chatBotId, sourceText, resultText,
      prompt, allCorpus, sourceTextSegments, resultTextSegments, translatedLength, remark,
      createTime, updateTime ->
    LongTextTransTasks(
      id,
      chatBotId,
      sourceText,
      resultText,
      prompt,
      allCorpus,
      sourceTextSegments,
      resultTextSegments,
      translatedLength,
      remark,
      createTime,
      updateTime
    )
  }

  /**
   * Loads a lighter row: sourceText itself is not read, only LENGTH(sourceText), which SQLite
   * counts in characters for text values and returns as a Long at index 6. Rows come newest first
   * by updateTime, so a row with updateTime 200 is mapped before one with 100.
   */
  public fun <T : Any> getAllMini(mapper: (
    id: String,
    chatBotId: Int,
    translatedLength: Int,
    remark: String,
    createTime: Long,
    updateTime: Long,
    sourceTextLength: Long,
  ) -> T): Query<T> = Query(1051440560, arrayOf("longTextTransTasks"), driver, "LongTextTransTasks.sq",
      "getAllMini",
      "SELECT id, chatBotId, translatedLength, remark, createTime, updateTime, LENGTH(sourceText) AS sourceTextLength FROM longTextTransTasks\nORDER BY updateTime DESC"
      ) { cursor ->
    mapper(
      cursor.getString(0)!!,
      longTextTransTasksAdapter.chatBotIdAdapter.decode(cursor.getLong(1)!!),
      longTextTransTasksAdapter.translatedLengthAdapter.decode(cursor.getLong(2)!!),
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Wraps each light row into GetAllMini, passing the seven values in the mapper's order.
   */
  public fun getAllMini(): Query<GetAllMini> = getAllMini { id, chatBotId, translatedLength, remark,
      createTime, updateTime, sourceTextLength ->
    GetAllMini(
      id,
      chatBotId,
      translatedLength,
      remark,
      createTime,
      updateTime,
      sourceTextLength
    )
  }

  /**
   * Deleting an id that matches no row changes nothing and raises no error, but the notification
   * below still fires.
   */
  public fun deleteById(id: String) {
    driver.execute(-1603950485, """DELETE FROM longTextTransTasks WHERE id = ?""", 1) {
          bindString(0, id)
        }
    // Tells listeners on longTextTransTasks to re-run their queries. It runs after the statement
    // so that re-queried results already see the change.
    notifyQueries(-1603950485) { emit ->
      emit("longTextTransTasks")
    }
  }

  /**
   * INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique constraint
   * and insert this one. As a result, all twelve columns are replaced, including createTime.
   */
  public fun upsert(longTextTransTasks: LongTextTransTasks) {
    driver.execute(-1206939523,
        """INSERT OR REPLACE INTO longTextTransTasks (id, chatBotId, sourceText, resultText, prompt, allCorpus, sourceTextSegments, resultTextSegments, translatedLength, createTime, updateTime, remark)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 12) {
          // Bind indices follow the column list of this INSERT, where createTime, updateTime and
          // remark come at 9, 10 and 11. That differs from the SELECT order, where remark is at
          // index 9.
          bindString(0, longTextTransTasks.id)
          // chatBotId and the other adapter-typed fields are encoded here with the same adapters
          // that the reads use to decode them.
          bindLong(1,
              longTextTransTasksAdapter.chatBotIdAdapter.encode(longTextTransTasks.chatBotId))
          bindString(2, longTextTransTasks.sourceText)
          bindString(3, longTextTransTasks.resultText)
          bindString(4,
              longTextTransTasksAdapter.promptAdapter.encode(longTextTransTasks.prompt))
          bindString(5,
              longTextTransTasksAdapter.allCorpusAdapter.encode(longTextTransTasks.allCorpus))
          bindString(6,
              longTextTransTasksAdapter.sourceTextSegmentsAdapter.encode(longTextTransTasks.sourceTextSegments))
          bindString(7,
              longTextTransTasksAdapter.resultTextSegmentsAdapter.encode(longTextTransTasks.resultTextSegments))
          bindLong(8,
              longTextTransTasksAdapter.translatedLengthAdapter.encode(longTextTransTasks.translatedLength))
          // Timestamps are stored as given, with no conversion, so the caller decides their unit
          // and value.
          bindLong(9, longTextTransTasks.createTime)
          bindLong(10, longTextTransTasks.updateTime)
          bindString(11, longTextTransTasks.remark)
        }
    notifyQueries(-1206939523) { emit ->
      emit("longTextTransTasks")
    }
  }

  /**
   * Unlike upsert, a plain INSERT fails when the new row conflicts with a unique constraint, and
   * the existing row is kept.
   */
  public fun insert(longTextTransTasks: LongTextTransTasks) {
    driver.execute(-1552336377,
        """INSERT INTO longTextTransTasks (id, chatBotId, sourceText, resultText, prompt, allCorpus, sourceTextSegments, resultTextSegments, translatedLength, createTime, updateTime, remark)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 12) {
          // Same binding layout as upsert: indices follow this INSERT's column list, not the
          // SELECT order.
          bindString(0, longTextTransTasks.id)
          bindLong(1,
              longTextTransTasksAdapter.chatBotIdAdapter.encode(longTextTransTasks.chatBotId))
          bindString(2, longTextTransTasks.sourceText)
          bindString(3, longTextTransTasks.resultText)
          bindString(4,
              longTextTransTasksAdapter.promptAdapter.encode(longTextTransTasks.prompt))
          bindString(5,
              longTextTransTasksAdapter.allCorpusAdapter.encode(longTextTransTasks.allCorpus))
          bindString(6,
              longTextTransTasksAdapter.sourceTextSegmentsAdapter.encode(longTextTransTasks.sourceTextSegments))
          bindString(7,
              longTextTransTasksAdapter.resultTextSegmentsAdapter.encode(longTextTransTasks.resultTextSegments))
          bindLong(8,
              longTextTransTasksAdapter.translatedLengthAdapter.encode(longTextTransTasks.translatedLength))
          bindLong(9, longTextTransTasks.createTime)
          bindLong(10, longTextTransTasks.updateTime)
          bindString(11, longTextTransTasks.remark)
        }
    notifyQueries(-1552336377) { emit ->
      emit("longTextTransTasks")
    }
  }

  /**
   * Changes only allCorpus. updateTime is left as stored, so this row's position in getAllMini
   * does not change.
   */
  public fun updateAllCorpus(allCorpus: List<Pair<String, String>>, id: String) {
    driver.execute(-2088960398,
        """UPDATE longTextTransTasks SET allCorpus = ? WHERE id = ?""", 2) {
          // The list of pairs is stored as the single String produced by allCorpusAdapter.
          bindString(0, longTextTransTasksAdapter.allCorpusAdapter.encode(allCorpus))
          bindString(1, id)
        }
    notifyQueries(-2088960398) { emit ->
      emit("longTextTransTasks")
    }
  }

  /**
   * Rewrites only sourceText. translatedLength and the segment lists are not recomputed here.
   */
  public fun updateSourceText(sourceText: String, id: String) {
    driver.execute(504051551, """UPDATE longTextTransTasks SET sourceText = ? WHERE id = ?""", 2) {
          bindString(0, sourceText)
          bindString(1, id)
        }
    notifyQueries(504051551) { emit ->
      emit("longTextTransTasks")
    }
  }

  /**
   * Updates only the remark column of the row with the given id. If no row matches, nothing
   * changes, but listeners are still notified.
   */
  public fun updateRemark(remark: String, id: String) {
    driver.execute(757314167, """UPDATE longTextTransTasks SET remark = ? WHERE id = ?""", 2) {
          bindString(0, remark)
          bindString(1, id)
        }
    notifyQueries(757314167) { emit ->
      emit("longTextTransTasks")
    }
  }

  /**
   * The prompt is encoded to a String by promptAdapter before binding, matching how getById
   * decodes it.
   */
  public fun updatePrompt(prompt: EditablePrompt, id: String) {
    driver.execute(712132699, """UPDATE longTextTransTasks SET prompt = ? WHERE id = ?""", 2) {
          bindString(0, longTextTransTasksAdapter.promptAdapter.encode(prompt))
          bindString(1, id)
        }
    notifyQueries(712132699) { emit ->
      emit("longTextTransTasks")
    }
  }

  /**
   * A Query subclass that carries the bound id, so every re-execution queries the same row.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers the listener under the table name that the write methods notify, so any write to
     * the table, not only one to this id, triggers a re-run.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("longTextTransTasks", listener = listener)
    }

    /**
     * Removes the listener under the same table key it was added with.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("longTextTransTasks", listener = listener)
    }

    /**
     * Runs the single-row SELECT on each execution, so the result reflects the table at that
     * moment. If no row matches, the cursor is empty.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1384396474,
        """SELECT longTextTransTasks.id, longTextTransTasks.chatBotId, longTextTransTasks.sourceText, longTextTransTasks.resultText, longTextTransTasks.prompt, longTextTransTasks.allCorpus, longTextTransTasks.sourceTextSegments, longTextTransTasks.resultTextSegments, longTextTransTasks.translatedLength, longTextTransTasks.remark, longTextTransTasks.createTime, longTextTransTasks.updateTime FROM longTextTransTasks WHERE id = ?""",
        mapper, 1) {
      // The id is bound at index 0, the only placeholder in the WHERE clause.
      bindString(0, id)
    }

    /**
     * Labels the query by its source file and query name, for example in logs.
     */
    override fun toString(): String = "LongTextTransTasks.sq:getById"
  }
}
