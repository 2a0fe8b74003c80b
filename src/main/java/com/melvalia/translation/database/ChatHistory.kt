/*
 * Holds one chatHistory row; its Adapter converts the Int fields botId and type to and from Long
 * column values.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.ColumnAdapter

data class ChatHistory(
  val id: String,
  val botId: Int,
  val conversationId: String,
  val sender: String,
  val content: String,
  val type: Int,
  val error: String?,
  val timestamp: Long,
) {
 public class Adapter(
  val botIdAdapter: ColumnAdapter<Int, Long>,
  val typeAdapter: ColumnAdapter<Int, Long>,
 )
}
