/*
 * Reads and writes rows of the chatHistory table through a SqlDriver, converting botId and type
 * with the adapters given at construction. Each write runs one statement and then notifies
 * listeners on the chatHistory table, so live results of getMessagesByConversationId are told to
 * re-run. Reads return a Query that binds the conversation id and runs its SELECT only when
 * executed.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ChatHistoryQueries(
  driver: SqlDriver,
  private val chatHistoryAdapter: ChatHistory.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, so these indexes must match the column order of the SELECT in
   * GetMessagesByConversationIdQuery; only error may be null, and every other column is forced
   * non-null with !!.
   */
  public fun <T : Any> getMessagesByConversationId(conversationId: String, mapper: (
    id: String,
    botId: Int,
    conversationId: String,
    sender: String,
    content: String,
    type: Int,
    error: String?,
    timestamp: Long,
  ) -> T): Query<T> = GetMessagesByConversationIdQuery(conversationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      chatHistoryAdapter.botIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      chatHistoryAdapter.typeAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      cursor.getLong(7)!!
    )
  }

  /**
   * Overload that uses the ChatHistory constructor as the row mapper.
   */
  public fun getMessagesByConversationId(conversationId: String): Query<ChatHistory> =
      getMessagesByConversationId(conversationId) { id, botId, conversationId_, sender, content,
      type, error, timestamp ->
    ChatHistory(
      id,
      botId,
      conversationId_,
      sender,
      content,
      type,
      error,
      timestamp
    )
  }

  public fun clearMessagesByConversationId(conversationId: String): Unit {
    driver.execute(2071503605, """DELETE FROM chatHistory WHERE conversationId = ?""", 1) {
          bindString(0, conversationId)
        }
    // Listeners are notified even when no row matched the delete.
    notifyQueries(2071503605) { emit ->
      emit("chatHistory")
    }
  }

  public fun insert(chatHistory: ChatHistory): Unit {
    driver.execute(117099954,
        """
    |INSERT INTO chatHistory (id, botId, conversationId, sender, content, type, error, timestamp)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 8) {
          bindString(0, chatHistory.id)
          // encode turns the Int into the stored Long; the read path decodes it back.
          bindLong(1, chatHistoryAdapter.botIdAdapter.encode(chatHistory.botId))
          bindString(2, chatHistory.conversationId)
          bindString(3, chatHistory.sender)
          bindString(4, chatHistory.content)
          bindLong(5, chatHistoryAdapter.typeAdapter.encode(chatHistory.type))
          // error is nullable, so a missing error is bound as null.
          bindString(6, chatHistory.error)
          bindLong(7, chatHistory.timestamp)
        }
    notifyQueries(117099954) { emit ->
      emit("chatHistory")
    }
  }

  public fun delete(id: String): Unit {
    driver.execute(-34565980, """DELETE FROM chatHistory WHERE id = ?""", 1) {
          bindString(0, id)
        }
    notifyQueries(-34565980) { emit ->
      emit("chatHistory")
    }
  }

  /**
   * Listeners attach to the chatHistory table name, the same name every write method emits, which
   * is how an insert or delete reaches observers of this read.
   */
  private inner class GetMessagesByConversationIdQuery<out T : Any>(
    public val conversationId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("chatHistory", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("chatHistory", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1517273410,
        """SELECT chatHistory.id, chatHistory.botId, chatHistory.conversationId, chatHistory.sender, chatHistory.content, chatHistory.type, chatHistory.error, chatHistory.timestamp FROM chatHistory WHERE conversationId = ?""",
        mapper, 1) {
      bindString(0, conversationId)
    }

    override fun toString(): String = "ChatHistory.sq:getMessagesByConversationId"
  }
}
