/*
 * Reads and writes rows of the ttsConf table through a SqlDriver, converting the language, speaker
 * and extraConf columns with the adapters held in a TtsConf.Adapter. Each read comes in two forms:
 * a generic one taking a mapper over the five columns, and a shorthand that builds TtsConf. Both
 * return a Query whose cursor lambda decodes the columns by position, 0 to 4. Each write runs its
 * statement and then calls notifyQueries with "ttsConf". Every read listens under that same table
 * name, so its observers are told after each insert, delete or update.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.tts.Speaker
import com.melvalia.translation.translate.tts.TTSExtraConf

public class TTSConfQueries(
  driver: SqlDriver,
  private val ttsConfAdapter: TtsConf.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by index in the SELECT order id, language, ttsProviderId, speaker, extraConf,
   * and each !! throws if that column comes back null.
   */
  public fun <T : Any> getById(id: Long, mapper: (
    id: Long,
    language: Language,
    ttsProviderId: String,
    speaker: Speaker,
    extraConf: TTSExtraConf,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      ttsConfAdapter.languageAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      ttsConfAdapter.speakerAdapter.decode(cursor.getString(3)!!),
      ttsConfAdapter.extraConfAdapter.decode(cursor.getString(4)!!)
    )
  }

  public fun getById(id: Long): Query<TtsConf> = getById(id) { id_, language, ttsProviderId,
      speaker, extraConf ->
    TtsConf(
      id_,
      language,
      ttsProviderId,
      speaker,
      extraConf
    )
  }

  public fun <T : Any> getByLanguage(language: Language, mapper: (
    id: Long,
    language_: Language,
    ttsProviderId: String,
    speaker: Speaker,
    extraConf: TTSExtraConf,
  ) -> T): Query<T> = GetByLanguageQuery(language) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      ttsConfAdapter.languageAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      ttsConfAdapter.speakerAdapter.decode(cursor.getString(3)!!),
      ttsConfAdapter.extraConfAdapter.decode(cursor.getString(4)!!)
    )
  }

  public fun getByLanguage(language: Language): Query<TtsConf> = getByLanguage(language) { id,
      language_, ttsProviderId, speaker, extraConf ->
    TtsConf(
      id,
      language_,
      ttsProviderId,
      speaker,
      extraConf
    )
  }

  /**
   * This read has no parameter to bind, so it uses a plain Query with the SQL inline instead of an
   * inner query class; it still listens on "ttsConf".
   */
  public fun <T : Any> getAll(mapper: (
    id: Long,
    language: Language,
    ttsProviderId: String,
    speaker: Speaker,
    extraConf: TTSExtraConf,
  ) -> T): Query<T> = Query(-18605889, arrayOf("ttsConf"), driver, "TTSConf.sq", "getAll", "SELECT ttsConf.id, ttsConf.language, ttsConf.ttsProviderId, ttsConf.speaker, ttsConf.extraConf FROM ttsConf") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      ttsConfAdapter.languageAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      ttsConfAdapter.speakerAdapter.decode(cursor.getString(3)!!),
      ttsConfAdapter.extraConfAdapter.decode(cursor.getString(4)!!)
    )
  }

  public fun getAll(): Query<TtsConf> = getAll { id, language, ttsProviderId, speaker, extraConf ->
    TtsConf(
      id,
      language,
      ttsProviderId,
      speaker,
      extraConf
    )
  }

  public fun insert(ttsConf: TtsConf) {
    // Language is stored as a Long and speaker and extraConf as Strings through the adapters; id
    // is left out of the column list, so ttsConf.id is not bound.
    driver.execute(46969101, """INSERT INTO ttsConf (language, ttsProviderId, speaker, extraConf) VALUES (?, ?, ?, ?)""", 4) {
          bindLong(0, ttsConfAdapter.languageAdapter.encode(ttsConf.language))
          bindString(1, ttsConf.ttsProviderId)
          bindString(2, ttsConfAdapter.speakerAdapter.encode(ttsConf.speaker))
          bindString(3, ttsConfAdapter.extraConfAdapter.encode(ttsConf.extraConf))
        }
    // Notifying after the write makes listening queries re-run; without it, open Query observers
    // would keep stale results.
    notifyQueries(46969101) { emit ->
      emit("ttsConf")
    }
  }

  public fun deleteById(id: Long) {
    // An id with no matching row deletes nothing and raises no error.
    driver.execute(-1418056591, """DELETE FROM ttsConf WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(-1418056591) { emit ->
      emit("ttsConf")
    }
  }

  /**
   * Language cannot be changed here; the parameters are bound in placeholder order, with id last
   * for the WHERE clause.
   */
  public fun updateById(
    ttsProviderId: String,
    speaker: Speaker,
    extraConf: TTSExtraConf,
    id: Long,
  ) {
    driver.execute(816390287, """UPDATE ttsConf SET ttsProviderId = ?, speaker = ?, extraConf = ? WHERE id = ?""", 4) {
          bindString(0, ttsProviderId)
          bindString(1, ttsConfAdapter.speakerAdapter.encode(speaker))
          bindString(2, ttsConfAdapter.extraConfAdapter.encode(extraConf))
          bindLong(3, id)
        }
    notifyQueries(816390287) { emit ->
      emit("ttsConf")
    }
  }

  /**
   * Keeps the id so execute can bind it each time the query runs; listeners attach by table name,
   * so any ttsConf change notifies them, not only changes to this id.
   */
  private inner class GetByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ttsConf", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ttsConf", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-576741260, """SELECT ttsConf.id, ttsConf.language, ttsConf.ttsProviderId, ttsConf.speaker, ttsConf.extraConf FROM ttsConf WHERE id = ?""", mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "TTSConf.sq:getById"
  }

  private inner class GetByLanguageQuery<out T : Any>(
    public val language: Language,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ttsConf", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ttsConf", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(574783473, """SELECT ttsConf.id, ttsConf.language, ttsConf.ttsProviderId, ttsConf.speaker, ttsConf.extraConf FROM ttsConf WHERE language = ?""", mapper, 1) {
      // Language is encoded with the same adapter used on insert, so the WHERE compares against
      // the stored Long form.
      bindLong(0, ttsConfAdapter.languageAdapter.encode(language))
    }

    override fun toString(): String = "TTSConf.sq:getByLanguage"
  }
}
