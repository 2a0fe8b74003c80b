/*
 * Holds one history row. Its engine names are a list in memory and a single String column in
 * storage.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.ColumnAdapter

data class TransHistory(
    val id:Long,
    val sourceString:String,
    val sourceLanguageId: Int,
    val targetLanguageId: Int,
    val engineNames:List<String>,
    val time:Long
){
    /**
     * Converts Int ids to Long and the engine list to a String for storage.
     */
    class Adapter(
        val sourceLanguageIdAdapter: ColumnAdapter<Int,Long>,
        val targetLanguageIdAdapter: ColumnAdapter<Int,Long>,
        val engineNamesAdapter: ColumnAdapter<List<String>,String>,
    )
}
