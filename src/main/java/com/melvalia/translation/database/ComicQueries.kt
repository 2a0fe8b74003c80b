/*
 * Wraps a SQLDelight SqlDriver with typed reads and writes for two SQLite tables, comicProjects
 * and comicImages. Each read comes as a pair: a generic overload decodes cursor columns by
 * position through the column adapters and hands them to a caller mapper, and a plain overload
 * uses it to build ComicProjects, ComicImages or GetImageOriginSizeByUrl rows. Reads with
 * parameters are private inner Query classes that keep their arguments, bind them when executed,
 * and listen on the one table they read. Every write runs one statement through driver.execute and
 * then calls notifyQueries with the table names it touched, which makes listening queries re-run,
 * so new statements must keep that pairing.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.melvalia.translation.translate.ui.comic.data.ImageStatus
import com.melvalia.translation.translate.ui.comic.data.ProjectStatus

/**
 * TransacterImpl supplies driver, notifyQueries and createArguments. The two adapters convert
 * between Kotlin types (Int, List<String>, the status enums, Float) and the Long, String and
 * Double values stored in SQLite. Every read and write of those columns goes through them, so a
 * stored value and its decoded value stay in step.
 */
public class ComicQueries(
  driver: SqlDriver,
  private val comicProjectsAdapter: ComicProjects.Adapter,
  private val comicImagesAdapter: ComicImages.Adapter,
) : TransacterImpl(driver) {
  /**
   * Looks up one project by id, and GetProjectByIdQuery runs only when the caller executes it. The
   * mapper gets the ten columns in SELECT order, index 0 to 9. Columns read with !! throw
   * NullPointerException if the stored value is NULL, and the Int, list and status columns pass
   * through comicProjectsAdapter decode first. An unknown id yields no rows, so executeAsOneOrNull
   * returns null.
   */
  public fun <T : Any> getProjectById(id: String, mapper: (
    id: String,
    name: String,
    sourceLanguageId: Int,
    targetLanguageId: Int,
    imageUris: List<String>,
    createTime: Long,
    updateTime: Long,
    completedCount: Int,
    totalCount: Int,
    status: ProjectStatus,
  ) -> T): Query<T> = GetProjectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      comicProjectsAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(2)!!),
      comicProjectsAdapter.targetLanguageIdAdapter.decode(cursor.getLong(3)!!),
      comicProjectsAdapter.imageUrisAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      comicProjectsAdapter.completedCountAdapter.decode(cursor.getLong(7)!!),
      comicProjectsAdapter.totalCountAdapter.decode(cursor.getLong(8)!!),
      comicProjectsAdapter.statusAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * Same lookup with ComicProjects as the row type. The first lambda parameter is named id_ so it
   * does not shadow the id argument, and each column is passed through in order.
   */
  public fun getProjectById(id: String): Query<ComicProjects> = getProjectById(id) { id_, name,
      sourceLanguageId, targetLanguageId, imageUris, createTime, updateTime, completedCount,
      totalCount, status ->
    ComicProjects(
      id_,
      name,
      sourceLanguageId,
      targetLanguageId,
      imageUris,
      createTime,
      updateTime,
      completedCount,
      totalCount,
      status
    )
  }

  /**
   * Reads every project, largest updateTime first. It binds no arguments, so it uses the library's
   * Query factory instead of an inner class. The factory registers a listener on comicProjects, so
   * any write that emits that table re-runs this query.
   */
  public fun <T : Any> getAllProjects(mapper: (
    id: String,
    name: String,
    sourceLanguageId: Int,
    targetLanguageId: Int,
    imageUris: List<String>,
    createTime: Long,
    updateTime: Long,
    completedCount: Int,
    totalCount: Int,
    status: ProjectStatus,
  ) -> T): Query<T> = Query(800016317, arrayOf("comicProjects"), driver, "Comic.sq",
      "getAllProjects",
      """SELECT comicProjects.id, comicProjects.name, comicProjects.sourceLanguageId, comicProjects.targetLanguageId, comicProjects.imageUris, comicProjects.createTime, comicProjects.updateTime, comicProjects.completedCount, comicProjects.totalCount, comicProjects.status FROM comicProjects ORDER BY updateTime DESC""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      comicProjectsAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(2)!!),
      comicProjectsAdapter.targetLanguageIdAdapter.decode(cursor.getLong(3)!!),
      comicProjectsAdapter.imageUrisAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      comicProjectsAdapter.completedCountAdapter.decode(cursor.getLong(7)!!),
      comicProjectsAdapter.totalCountAdapter.decode(cursor.getLong(8)!!),
      comicProjectsAdapter.statusAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * Typed form of getAllProjects, mapping each row straight into ComicProjects.
   */
  public fun getAllProjects(): Query<ComicProjects> = getAllProjects { id, name, sourceLanguageId,
      targetLanguageId, imageUris, createTime, updateTime, completedCount, totalCount, status ->
    ComicProjects(
      id,
      name,
      sourceLanguageId,
      targetLanguageId,
      imageUris,
      createTime,
      updateTime,
      completedCount,
      totalCount,
      status
    )
  }

  /**
   * value is bound to LIMIT, so value 5 returns at most the five projects with the largest
   * updateTime and 0 returns none. In SQLite a negative LIMIT removes the bound. Column decoding
   * matches getProjectById column for column.
   */
  public fun <T : Any> getRecentProjects(value: Long, mapper: (
    id: String,
    name: String,
    sourceLanguageId: Int,
    targetLanguageId: Int,
    imageUris: List<String>,
    createTime: Long,
    updateTime: Long,
    completedCount: Int,
    totalCount: Int,
    status: ProjectStatus,
  ) -> T): Query<T> = GetRecentProjectsQuery(value) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      comicProjectsAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(2)!!),
      comicProjectsAdapter.targetLanguageIdAdapter.decode(cursor.getLong(3)!!),
      comicProjectsAdapter.imageUrisAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      comicProjectsAdapter.completedCountAdapter.decode(cursor.getLong(7)!!),
      comicProjectsAdapter.totalCountAdapter.decode(cursor.getLong(8)!!),
      comicProjectsAdapter.statusAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * Typed form; the argument is named value_ here, while the generic overload calls it value.
   */
  public fun getRecentProjects(value_: Long): Query<ComicProjects> = getRecentProjects(value_) { id,
      name, sourceLanguageId, targetLanguageId, imageUris, createTime, updateTime, completedCount,
      totalCount, status ->
    ComicProjects(
      id,
      name,
      sourceLanguageId,
      targetLanguageId,
      imageUris,
      createTime,
      updateTime,
      completedCount,
      totalCount,
      status
    )
  }

  /**
   * The ProjectStatus is encoded through statusAdapter before binding, so the filter compares
   * against the stored string form. Results are ordered by updateTime descending.
   */
  public fun <T : Any> getProjectsByStatus(status: ProjectStatus, mapper: (
    id: String,
    name: String,
    sourceLanguageId: Int,
    targetLanguageId: Int,
    imageUris: List<String>,
    createTime: Long,
    updateTime: Long,
    completedCount: Int,
    totalCount: Int,
    status: ProjectStatus,
  ) -> T): Query<T> = GetProjectsByStatusQuery(status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      comicProjectsAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(2)!!),
      comicProjectsAdapter.targetLanguageIdAdapter.decode(cursor.getLong(3)!!),
      comicProjectsAdapter.imageUrisAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      comicProjectsAdapter.completedCountAdapter.decode(cursor.getLong(7)!!),
      comicProjectsAdapter.totalCountAdapter.decode(cursor.getLong(8)!!),
      comicProjectsAdapter.statusAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * Typed form. status_ names each row's decoded status so it does not shadow the filter argument,
   * and both hold the same value for every returned row.
   */
  public fun getProjectsByStatus(status: ProjectStatus): Query<ComicProjects> =
      getProjectsByStatus(status) { id, name, sourceLanguageId, targetLanguageId, imageUris,
      createTime, updateTime, completedCount, totalCount, status_ ->
    ComicProjects(
      id,
      name,
      sourceLanguageId,
      targetLanguageId,
      imageUris,
      createTime,
      updateTime,
      completedCount,
      totalCount,
      status_
    )
  }

  /**
   * Reads all images of one project in ascending `index` order. The mapper gets fourteen columns.
   * translatedUri (3) and errorMessage (7) are read without !! and may be null. progress comes
   * from a Double through progressAdapter, and index, status and the four dimensions are decoded
   * by comicImagesAdapter.
   */
  public fun <T : Any> getImagesByProjectId(projectId: String, mapper: (
    id: String,
    projectId: String,
    originalUri: String,
    translatedUri: String?,
    index: Int,
    status: ImageStatus,
    progress: Float,
    errorMessage: String?,
    createTime: Long,
    updateTime: Long,
    originalWidth: Int,
    originalHeight: Int,
    translatedWidth: Int,
    translatedHeight: Int,
  ) -> T): Query<T> = GetImagesByProjectIdQuery(projectId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      comicImagesAdapter.indexAdapter.decode(cursor.getLong(4)!!),
      comicImagesAdapter.statusAdapter.decode(cursor.getString(5)!!),
      comicImagesAdapter.progressAdapter.decode(cursor.getDouble(6)!!),
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      comicImagesAdapter.originalWidthAdapter.decode(cursor.getLong(10)!!),
      comicImagesAdapter.originalHeightAdapter.decode(cursor.getLong(11)!!),
      comicImagesAdapter.translatedWidthAdapter.decode(cursor.getLong(12)!!),
      comicImagesAdapter.translatedHeightAdapter.decode(cursor.getLong(13)!!)
    )
  }

  /**
   * Typed form building ComicImages; projectId_ avoids shadowing the projectId argument.
   */
  public fun getImagesByProjectId(projectId: String): Query<ComicImages> =
      getImagesByProjectId(projectId) { id, projectId_, originalUri, translatedUri, index, status,
      progress, errorMessage, createTime, updateTime, originalWidth, originalHeight, translatedWidth,
      translatedHeight ->
    ComicImages(
      id,
      projectId_,
      originalUri,
      translatedUri,
      index,
      status,
      progress,
      errorMessage,
      createTime,
      updateTime,
      originalWidth,
      originalHeight,
      translatedWidth,
      translatedHeight
    )
  }

  /**
   * Looks up one image by id, decoding its fourteen columns as getImagesByProjectId does. An
   * unknown id gives an empty result.
   */
  public fun <T : Any> getImageById(id: String, mapper: (
    id: String,
    projectId: String,
    originalUri: String,
    translatedUri: String?,
    index: Int,
    status: ImageStatus,
    progress: Float,
    errorMessage: String?,
    createTime: Long,
    updateTime: Long,
    originalWidth: Int,
    originalHeight: Int,
    translatedWidth: Int,
    translatedHeight: Int,
  ) -> T): Query<T> = GetImageByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      comicImagesAdapter.indexAdapter.decode(cursor.getLong(4)!!),
      comicImagesAdapter.statusAdapter.decode(cursor.getString(5)!!),
      comicImagesAdapter.progressAdapter.decode(cursor.getDouble(6)!!),
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      comicImagesAdapter.originalWidthAdapter.decode(cursor.getLong(10)!!),
      comicImagesAdapter.originalHeightAdapter.decode(cursor.getLong(11)!!),
      comicImagesAdapter.translatedWidthAdapter.decode(cursor.getLong(12)!!),
      comicImagesAdapter.translatedHeightAdapter.decode(cursor.getLong(13)!!)
    )
  }

  /**
   * Typed form of getImageById; id_ avoids shadowing the id argument.
   */
  public fun getImageById(id: String): Query<ComicImages> = getImageById(id) { id_, projectId,
      originalUri, translatedUri, index, status, progress, errorMessage, createTime, updateTime,
      originalWidth, originalHeight, translatedWidth, translatedHeight ->
    ComicImages(
      id_,
      projectId,
      originalUri,
      translatedUri,
      index,
      status,
      progress,
      errorMessage,
      createTime,
      updateTime,
      originalWidth,
      originalHeight,
      translatedWidth,
      translatedHeight
    )
  }

  /**
   * Narrows getImagesByProjectId to a single encoded status, still ordered by `index`. Both
   * conditions must hold, so an image of another project with the same status is not returned.
   */
  public fun <T : Any> getImagesByProjectIdAndStatus(
    projectId: String,
    status: ImageStatus,
    mapper: (
      id: String,
      projectId: String,
      originalUri: String,
      translatedUri: String?,
      index: Int,
      status: ImageStatus,
      progress: Float,
      errorMessage: String?,
      createTime: Long,
      updateTime: Long,
      originalWidth: Int,
      originalHeight: Int,
      translatedWidth: Int,
      translatedHeight: Int,
    ) -> T,
  ): Query<T> = GetImagesByProjectIdAndStatusQuery(projectId, status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      comicImagesAdapter.indexAdapter.decode(cursor.getLong(4)!!),
      comicImagesAdapter.statusAdapter.decode(cursor.getString(5)!!),
      comicImagesAdapter.progressAdapter.decode(cursor.getDouble(6)!!),
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      comicImagesAdapter.originalWidthAdapter.decode(cursor.getLong(10)!!),
      comicImagesAdapter.originalHeightAdapter.decode(cursor.getLong(11)!!),
      comicImagesAdapter.translatedWidthAdapter.decode(cursor.getLong(12)!!),
      comicImagesAdapter.translatedHeightAdapter.decode(cursor.getLong(13)!!)
    )
  }

  /**
   * Typed form; status_ is the row's decoded status and equals the status argument for every row
   * returned.
   */
  public fun getImagesByProjectIdAndStatus(projectId: String, status: ImageStatus):
      Query<ComicImages> = getImagesByProjectIdAndStatus(projectId, status) { id, projectId_,
      originalUri, translatedUri, index, status_, progress, errorMessage, createTime, updateTime,
      originalWidth, originalHeight, translatedWidth, translatedHeight ->
    ComicImages(
      id,
      projectId_,
      originalUri,
      translatedUri,
      index,
      status_,
      progress,
      errorMessage,
      createTime,
      updateTime,
      originalWidth,
      originalHeight,
      translatedWidth,
      translatedHeight
    )
  }

  /**
   * Matches images of one project whose status is any member of the collection. A status listed
   * twice adds a placeholder but no extra rows, because IN only tests membership.
   */
  public fun <T : Any> getImagesByProjectIdAndStatuses(
    projectId: String,
    status: Collection<ImageStatus>,
    mapper: (
      id: String,
      projectId: String,
      originalUri: String,
      translatedUri: String?,
      index: Int,
      status: ImageStatus,
      progress: Float,
      errorMessage: String?,
      createTime: Long,
      updateTime: Long,
      originalWidth: Int,
      originalHeight: Int,
      translatedWidth: Int,
      translatedHeight: Int,
    ) -> T,
  ): Query<T> = GetImagesByProjectIdAndStatusesQuery(projectId, status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      comicImagesAdapter.indexAdapter.decode(cursor.getLong(4)!!),
      comicImagesAdapter.statusAdapter.decode(cursor.getString(5)!!),
      comicImagesAdapter.progressAdapter.decode(cursor.getDouble(6)!!),
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      comicImagesAdapter.originalWidthAdapter.decode(cursor.getLong(10)!!),
      comicImagesAdapter.originalHeightAdapter.decode(cursor.getLong(11)!!),
      comicImagesAdapter.translatedWidthAdapter.decode(cursor.getLong(12)!!),
      comicImagesAdapter.translatedHeightAdapter.decode(cursor.getLong(13)!!)
    )
  }

  /**
   * Typed form of the multi-status lookup, building ComicImages rows.
   */
  public fun getImagesByProjectIdAndStatuses(projectId: String, status: Collection<ImageStatus>):
      Query<ComicImages> = getImagesByProjectIdAndStatuses(projectId, status) { id, projectId_,
      originalUri, translatedUri, index, status_, progress, errorMessage, createTime, updateTime,
      originalWidth, originalHeight, translatedWidth, translatedHeight ->
    ComicImages(
      id,
      projectId_,
      originalUri,
      translatedUri,
      index,
      status_,
      progress,
      errorMessage,
      createTime,
      updateTime,
      originalWidth,
      originalHeight,
      translatedWidth,
      translatedHeight
    )
  }

  /**
   * Counts all projects. COUNT(*) always yields exactly one row, 0 for an empty table, so
   * executeAsOne does not fail on an empty table.
   */
  public fun getProjectCount(): Query<Long> = Query(-255136972, arrayOf("comicProjects"), driver,
      "Comic.sq", "getProjectCount", "SELECT COUNT(*) FROM comicProjects") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Gives the same number as getProjectCount, because COUNT(1) and COUNT(*) both count every row.
   * It is registered under its own identifier and label.
   */
  public fun countAllProjects(): Query<Long> = Query(1779915364, arrayOf("comicProjects"), driver,
      "Comic.sq", "countAllProjects", "SELECT COUNT(1) FROM comicProjects") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Pages through projects, newest updateTime first. offset skips rows before limit takes them:
   * limit 20 with offset 40 returns rows 41 to 60, which is page three at 20 per page.
   */
  public fun <T : Any> queryAllProjectsPaging(
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      name: String,
      sourceLanguageId: Int,
      targetLanguageId: Int,
      imageUris: List<String>,
      createTime: Long,
      updateTime: Long,
      completedCount: Int,
      totalCount: Int,
      status: ProjectStatus,
    ) -> T,
  ): Query<T> = QueryAllProjectsPagingQuery(limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      comicProjectsAdapter.sourceLanguageIdAdapter.decode(cursor.getLong(2)!!),
      comicProjectsAdapter.targetLanguageIdAdapter.decode(cursor.getLong(3)!!),
      comicProjectsAdapter.imageUrisAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      comicProjectsAdapter.completedCountAdapter.decode(cursor.getLong(7)!!),
      comicProjectsAdapter.totalCountAdapter.decode(cursor.getLong(8)!!),
      comicProjectsAdapter.statusAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * Typed form of the paging query, building ComicProjects rows.
   */
  public fun queryAllProjectsPaging(limit: Long, offset: Long): Query<ComicProjects> =
      queryAllProjectsPaging(limit, offset) { id, name, sourceLanguageId, targetLanguageId,
      imageUris, createTime, updateTime, completedCount, totalCount, status ->
    ComicProjects(
      id,
      name,
      sourceLanguageId,
      targetLanguageId,
      imageUris,
      createTime,
      updateTime,
      completedCount,
      totalCount,
      status
    )
  }

  /**
   * Counts projects whose stored status equals the encoded argument. It returns 0, not an empty
   * result, when none match.
   */
  public fun getProjectCountByStatus(status: ProjectStatus): Query<Long> =
      GetProjectCountByStatusQuery(status) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Counts one project's images in one status. The parameters are in the order status, then
   * projectId, which is the reverse of the other per-project methods.
   */
  public fun getImageCountByStatus(status: ImageStatus, projectId: String): Query<Long> =
      GetImageCountByStatusQuery(status, projectId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Counts every image of the project whatever its status. Set against getCompletedImageCount it
   * gives figures such as 3 completed of 12 total.
   */
  public fun getTotalImageCount(projectId: String): Query<Long> = GetTotalImageCountQuery(projectId)
      { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The status is compared with the literal 'COMPLETED' in the SQL, not through statusAdapter.
   * Rows match only if the adapter stores that status as exactly this string.
   */
  public fun getCompletedImageCount(projectId: String): Query<Long> =
      GetCompletedImageCountQuery(projectId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Same literal-string rule as getCompletedImageCount, for the stored value 'PROCESSING'.
   */
  public fun getProcessingImageCount(projectId: String): Query<Long> =
      GetProcessingImageCountQuery(projectId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Same literal-string rule as getCompletedImageCount, for the stored value 'ERROR'.
   */
  public fun getErrorImageCount(projectId: String): Query<Long> = GetErrorImageCountQuery(projectId)
      { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads only the two original dimensions of images whose originalUri equals the argument
   * exactly. Both values are decoded to Int by the width and height adapters.
   */
  public fun <T : Any> getImageOriginSizeByUrl(originalUri: String, mapper: (
    originalWidth: Int,
    originalHeight: Int,
  ) -> T): Query<T> = GetImageOriginSizeByUrlQuery(originalUri) { cursor ->
    mapper(
      comicImagesAdapter.originalWidthAdapter.decode(cursor.getLong(0)!!),
      comicImagesAdapter.originalHeightAdapter.decode(cursor.getLong(1)!!)
    )
  }

  /**
   * Wraps the decoded width and height pair in GetImageOriginSizeByUrl.
   */
  public fun getImageOriginSizeByUrl(originalUri: String): Query<GetImageOriginSizeByUrl> =
      getImageOriginSizeByUrl(originalUri) { originalWidth, originalHeight ->
    GetImageOriginSizeByUrl(
      originalWidth,
      originalHeight
    )
  }

  /**
   * Adds a project row with all ten columns. This is a plain INSERT, so a conflicting row is not
   * replaced; upsertProject replaces it.
   */
  public fun insertProject(comicProjects: ComicProjects) {
    driver.execute(-1856128152,
        """
    |INSERT INTO comicProjects (id, name, sourceLanguageId, targetLanguageId, imageUris, createTime, updateTime, completedCount, totalCount, status) 
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 10) {
          bindString(0, comicProjects.id)
          bindString(1, comicProjects.name)
          // The adapters encode in the same positions where the readers decode. A change to an
          // adapter or to the column order must be made on both sides.
          bindLong(2, comicProjectsAdapter.sourceLanguageIdAdapter.encode(comicProjects.sourceLanguageId))
          bindLong(3, comicProjectsAdapter.targetLanguageIdAdapter.encode(comicProjects.targetLanguageId))
          bindString(4, comicProjectsAdapter.imageUrisAdapter.encode(comicProjects.imageUris))
          bindLong(5, comicProjects.createTime)
          bindLong(6, comicProjects.updateTime)
          bindLong(7, comicProjectsAdapter.completedCountAdapter.encode(comicProjects.completedCount))
          bindLong(8, comicProjectsAdapter.totalCountAdapter.encode(comicProjects.totalCount))
          bindString(9, comicProjectsAdapter.statusAdapter.encode(comicProjects.status))
        }
    // Runs after the statement so that listeners on comicProjects re-query and see the new row. It
    // passes the same identifier as the execute call.
    notifyQueries(-1856128152) { emit ->
      emit("comicProjects")
    }
  }

  /**
   * Removes one project row by id. The statement itself deletes only from comicProjects.
   */
  public fun deleteProject(id: String) {
    driver.execute(-1549392842, """DELETE FROM comicProjects WHERE id = ?""", 1) {
          bindString(0, id)
        }
    // Emits comicImages as well as comicProjects, so image queries also re-run after a project is
    // deleted.
    notifyQueries(-1549392842) { emit ->
      emit("comicImages")
      emit("comicProjects")
    }
  }

  /**
   * Sets the status and stamps updateTime in one statement. An id with no row changes nothing and
   * is not an error in SQL.
   */
  public fun updateProjectStatus(
    status: ProjectStatus,
    updateTime: Long,
    id: String,
  ) {
    driver.execute(-79876758,
        """UPDATE comicProjects SET status = ?, updateTime = ? WHERE id = ?""", 3) {
          bindString(0, comicProjectsAdapter.statusAdapter.encode(status))
          bindLong(1, updateTime)
          bindString(2, id)
        }
    notifyQueries(-79876758) { emit ->
      emit("comicProjects")
    }
  }

  /**
   * Writes completedCount and updateTime only, and leaves totalCount as stored. The new updateTime
   * moves the project to the front of updateTime-ordered reads such as getAllProjects.
   */
  public fun updateProjectProgress(
    completedCount: Int,
    updateTime: Long,
    id: String,
  ) {
    driver.execute(-1771920987,
        """UPDATE comicProjects SET completedCount = ?, updateTime = ? WHERE id = ?""", 3) {
          bindLong(0, comicProjectsAdapter.completedCountAdapter.encode(completedCount))
          bindLong(1, updateTime)
          bindString(2, id)
        }
    notifyQueries(-1771920987) { emit ->
      emit("comicProjects")
    }
  }

  /**
   * Renames a project. Like the other updates it also sets updateTime, which reorders
   * getAllProjects, getRecentProjects and the paging results.
   */
  public fun updateProjectName(
    name: String,
    updateTime: Long,
    id: String,
  ) {
    driver.execute(357291523, """UPDATE comicProjects SET name = ?, updateTime = ? WHERE id = ?""",
        3) {
          bindString(0, name)
          bindLong(1, updateTime)
          bindString(2, id)
        }
    notifyQueries(357291523) { emit ->
      emit("comicProjects")
    }
  }

  /**
   * Overwrites every column except id and createTime, so the createTime set at insertion survives.
   * upsertProject, by contrast, overwrites createTime too.
   */
  public fun updateProject(
    name: String,
    sourceLanguageId: Int,
    targetLanguageId: Int,
    imageUris: List<String>,
    updateTime: Long,
    completedCount: Int,
    totalCount: Int,
    status: ProjectStatus,
    id: String,
  ) {
    // The SQL places name through status first and id last, and the binds below follow it index
    // for index, 0 to 8.
    driver.execute(1454396248,
        """
    |UPDATE comicProjects SET 
    |    name = ?, 
    |    sourceLanguageId = ?, 
    |    targetLanguageId = ?, 
    |    imageUris = ?, 
    |    updateTime = ?, 
    |    completedCount = ?, 
    |    totalCount = ?, 
    |    status = ? 
    |WHERE id = ?
    """.trimMargin(), 9) {
          bindString(0, name)
          bindLong(1, comicProjectsAdapter.sourceLanguageIdAdapter.encode(sourceLanguageId))
          bindLong(2, comicProjectsAdapter.targetLanguageIdAdapter.encode(targetLanguageId))
          bindString(3, comicProjectsAdapter.imageUrisAdapter.encode(imageUris))
          bindLong(4, updateTime)
          bindLong(5, comicProjectsAdapter.completedCountAdapter.encode(completedCount))
          bindLong(6, comicProjectsAdapter.totalCountAdapter.encode(totalCount))
          bindString(7, comicProjectsAdapter.statusAdapter.encode(status))
          bindString(8, id)
        }
    notifyQueries(1454396248) { emit ->
      emit("comicProjects")
    }
  }

  /**
   * INSERT OR REPLACE: when a row with a conflicting key exists, SQLite deletes it and inserts
   * this one, so every column, createTime included, takes the passed values. With no conflict it
   * behaves like insertProject.
   */
  public fun upsertProject(comicProjects: ComicProjects) {
    driver.execute(-823831502,
        """
    |INSERT OR REPLACE INTO comicProjects(
    |    id, name, sourceLanguageId, targetLanguageId, imageUris,
    |    createTime, updateTime, completedCount, totalCount, status
    |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 10) {
          bindString(0, comicProjects.id)
          bindString(1, comicProjects.name)
          bindLong(2, comicProjectsAdapter.sourceLanguageIdAdapter.encode(comicProjects.sourceLanguageId))
          bindLong(3, comicProjectsAdapter.targetLanguageIdAdapter.encode(comicProjects.targetLanguageId))
          bindString(4, comicProjectsAdapter.imageUrisAdapter.encode(comicProjects.imageUris))
          bindLong(5, comicProjects.createTime)
          bindLong(6, comicProjects.updateTime)
          bindLong(7, comicProjectsAdapter.completedCountAdapter.encode(comicProjects.completedCount))
          bindLong(8, comicProjectsAdapter.totalCountAdapter.encode(comicProjects.totalCount))
          bindString(9, comicProjectsAdapter.statusAdapter.encode(comicProjects.status))
        }
    notifyQueries(-823831502) { emit ->
      emit("comicProjects")
    }
  }

  /**
   * Adds one image row with all fourteen columns. `index` is backquoted in the SQL because INDEX
   * is an SQL keyword.
   */
  public fun insertImage(comicImages: ComicImages) {
    driver.execute(733340010,
        """
    |INSERT INTO comicImages (id, projectId, originalUri, translatedUri, `index`, status, progress, errorMessage, createTime, updateTime, originalWidth, originalHeight, translatedWidth, translatedHeight) 
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 14) {
          bindString(0, comicImages.id)
          bindString(1, comicImages.projectId)
          bindString(2, comicImages.originalUri)
          // translatedUri may be null, and bindString then stores SQL NULL. errorMessage at index
          // 7 works the same way.
          bindString(3, comicImages.translatedUri)
          bindLong(4, comicImagesAdapter.indexAdapter.encode(comicImages.index))
          bindString(5, comicImagesAdapter.statusAdapter.encode(comicImages.status))
          // progress is stored as a Double through progressAdapter and read back with getDouble.
          bindDouble(6, comicImagesAdapter.progressAdapter.encode(comicImages.progress))
          bindString(7, comicImages.errorMessage)
          bindLong(8, comicImages.createTime)
          bindLong(9, comicImages.updateTime)
          bindLong(10, comicImagesAdapter.originalWidthAdapter.encode(comicImages.originalWidth))
          bindLong(11, comicImagesAdapter.originalHeightAdapter.encode(comicImages.originalHeight))
          bindLong(12, comicImagesAdapter.translatedWidthAdapter.encode(comicImages.translatedWidth))
          bindLong(13,
              comicImagesAdapter.translatedHeightAdapter.encode(comicImages.translatedHeight))
        }
    // Only comicImages listeners are notified, so project queries, including completedCount, are
    // not refreshed by this insert.
    notifyQueries(733340010) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Deletes every image of the project in one statement. Zero matching rows is not an error.
   */
  public fun deleteImagesByProjectId(projectId: String) {
    driver.execute(1353792194, """DELETE FROM comicImages WHERE projectId = ?""", 1) {
          bindString(0, projectId)
        }
    notifyQueries(1353792194) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Deletes one image by id and notifies only comicImages listeners.
   */
  public fun deleteImageById(id: String) {
    driver.execute(1403279786, """DELETE FROM comicImages WHERE id = ?""", 1) {
          bindString(0, id)
        }
    notifyQueries(1403279786) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Changes only the status and updateTime of one image. progress, errorMessage and the
   * translation fields are left as stored.
   */
  public fun updateImageStatus(
    status: ImageStatus,
    updateTime: Long,
    id: String,
  ) {
    driver.execute(-822770196,
        """UPDATE comicImages SET status = ?, updateTime = ? WHERE id = ?""", 3) {
          bindString(0, comicImagesAdapter.statusAdapter.encode(status))
          bindLong(1, updateTime)
          bindString(2, id)
        }
    notifyQueries(-822770196) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Writes progress through progressAdapter. The SQL does not clamp it, so whatever Float the
   * caller passes is stored.
   */
  public fun updateImageProgress(
    progress: Float,
    updateTime: Long,
    id: String,
  ) {
    driver.execute(1567023527,
        """UPDATE comicImages SET progress = ?, updateTime = ? WHERE id = ?""", 3) {
          bindDouble(0, comicImagesAdapter.progressAdapter.encode(progress))
          bindLong(1, updateTime)
          bindString(2, id)
        }
    notifyQueries(1567023527) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Records a finished translation in one statement: translatedUri, status, updateTime and the
   * translated dimensions.
   */
  public fun updateImageTranslation(
    translatedUri: String?,
    status: ImageStatus,
    updateTime: Long,
    translatedWidth: Int,
    translatedHeight: Int,
    id: String,
  ) {
    // The SQL itself fixes progress at 1.0. There is no progress parameter, so the six binds cover
    // only the remaining placeholders.
    driver.execute(-1773737737,
        """UPDATE comicImages SET translatedUri = ?, status = ?, progress = 1.0, updateTime = ?, translatedWidth = ?, translatedHeight = ? WHERE id = ?""",
        6) {
          bindString(0, translatedUri)
          bindString(1, comicImagesAdapter.statusAdapter.encode(status))
          bindLong(2, updateTime)
          bindLong(3, comicImagesAdapter.translatedWidthAdapter.encode(translatedWidth))
          bindLong(4, comicImagesAdapter.translatedHeightAdapter.encode(translatedHeight))
          bindString(5, id)
        }
    notifyQueries(-1773737737) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Stores an error message together with a status. A null errorMessage writes NULL, and progress
   * and the translation columns are not changed.
   */
  public fun updateImageError(
    errorMessage: String?,
    status: ImageStatus,
    updateTime: Long,
    id: String,
  ) {
    driver.execute(791770318,
        """UPDATE comicImages SET errorMessage = ?, status = ?, updateTime = ? WHERE id = ?""", 4) {
          bindString(0, errorMessage)
          bindString(1, comicImagesAdapter.statusAdapter.encode(status))
          bindLong(2, updateTime)
          bindString(3, id)
        }
    notifyQueries(791770318) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Bulk transition within one project: status is the new value, and status_ is the current value
   * to match, bound to the second status placeholder. With status A and status_ B, every image of
   * the project now in B becomes A, and images in other states are untouched.
   */
  public fun updateAllImageStatus(
    status: ImageStatus,
    updateTime: Long,
    projectId: String,
    status_: ImageStatus,
  ) {
    driver.execute(83773357,
        """UPDATE comicImages SET status = ?, updateTime = ? WHERE projectId = ? AND status = ?""",
        4) {
          bindString(0, comicImagesAdapter.statusAdapter.encode(status))
          bindLong(1, updateTime)
          bindString(2, projectId)
          bindString(3, comicImagesAdapter.statusAdapter.encode(status_))
        }
    notifyQueries(83773357) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Replace-or-insert for images, like upsertProject. On a key conflict the old row's values are
   * all discarded in favour of the passed object.
   */
  public fun upsertImage(comicImages: ComicImages) {
    driver.execute(251733172,
        """
    |INSERT OR REPLACE INTO comicImages(
    |  id,
    |  projectId, originalUri, translatedUri, `index`, status, progress,
    |  errorMessage, createTime, updateTime, originalWidth, originalHeight,
    |  translatedWidth, translatedHeight
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 14) {
          bindString(0, comicImages.id)
          bindString(1, comicImages.projectId)
          bindString(2, comicImages.originalUri)
          bindString(3, comicImages.translatedUri)
          bindLong(4, comicImagesAdapter.indexAdapter.encode(comicImages.index))
          bindString(5, comicImagesAdapter.statusAdapter.encode(comicImages.status))
          bindDouble(6, comicImagesAdapter.progressAdapter.encode(comicImages.progress))
          bindString(7, comicImages.errorMessage)
          bindLong(8, comicImages.createTime)
          bindLong(9, comicImages.updateTime)
          bindLong(10, comicImagesAdapter.originalWidthAdapter.encode(comicImages.originalWidth))
          bindLong(11, comicImagesAdapter.originalHeightAdapter.encode(comicImages.originalHeight))
          bindLong(12, comicImagesAdapter.translatedWidthAdapter.encode(comicImages.translatedWidth))
          bindLong(13,
              comicImagesAdapter.translatedHeightAdapter.encode(comicImages.translatedHeight))
        }
    notifyQueries(251733172) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Deletes projects whose updateTime is strictly below the cutoff. With cutoff 1000, a project
   * stamped 999 is deleted and one stamped 1000 is kept.
   */
  public fun deleteOldProjects(updateTime: Long) {
    driver.execute(-397535650, """DELETE FROM comicProjects WHERE updateTime < ?""", 1) {
          bindLong(0, updateTime)
        }
    // Emits comicImages too, as deleteProject does, so image queries re-run.
    notifyQueries(-397535650) { emit ->
      emit("comicImages")
      emit("comicProjects")
    }
  }

  /**
   * Deletes images whose projectId is not the id of any project, such as those left behind after
   * deleteProject or deleteOldProjects. It binds no arguments, so the parameter count is 0 and
   * there is no binder lambda.
   */
  public fun cleanOrphanImages() {
    driver.execute(-721733807,
        """DELETE FROM comicImages WHERE projectId NOT IN (SELECT id FROM comicProjects)""", 0)
    notifyQueries(-721733807) { emit ->
      emit("comicImages")
    }
  }

  /**
   * Lazy query for one id. The id is kept and bound only when execute runs, so re-runs after a
   * notification use the same id.
   */
  private inner class GetProjectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers with the driver under comicProjects, the key that project writes emit. A query
     * registered under another key would not be refreshed by those writes.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("comicProjects", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicProjects", listener = listener)
    }

    /**
     * Passes a fixed identifier so the driver can reuse a prepared statement across runs. This
     * mapper comes from callers such as executeAsList, not from the row lambda given at
     * construction.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(684484877,
        """SELECT comicProjects.id, comicProjects.name, comicProjects.sourceLanguageId, comicProjects.targetLanguageId, comicProjects.imageUris, comicProjects.createTime, comicProjects.updateTime, comicProjects.completedCount, comicProjects.totalCount, comicProjects.status FROM comicProjects WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    /**
     * Label used when the query is printed, naming the query file and the query.
     */
    override fun toString(): String = "Comic.sq:getProjectById"
  }

  /**
   * Keeps the LIMIT value for getRecentProjects and binds it as the only argument.
   */
  private inner class GetRecentProjectsQuery<out T : Any>(
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicProjects", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicProjects", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-719221197,
        """SELECT comicProjects.id, comicProjects.name, comicProjects.sourceLanguageId, comicProjects.targetLanguageId, comicProjects.imageUris, comicProjects.createTime, comicProjects.updateTime, comicProjects.completedCount, comicProjects.totalCount, comicProjects.status FROM comicProjects ORDER BY updateTime DESC LIMIT ?""",
        mapper, 1) {
      bindLong(0, value)
    }

    override fun toString(): String = "Comic.sq:getRecentProjects"
  }

  private inner class GetProjectsByStatusQuery<out T : Any>(
    public val status: ProjectStatus,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicProjects", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicProjects", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1641149311,
        """SELECT comicProjects.id, comicProjects.name, comicProjects.sourceLanguageId, comicProjects.targetLanguageId, comicProjects.imageUris, comicProjects.createTime, comicProjects.updateTime, comicProjects.completedCount, comicProjects.totalCount, comicProjects.status FROM comicProjects WHERE status = ? ORDER BY updateTime DESC""",
        mapper, 1) {
      // The enum is encoded at execute time, so the comparison is against the stored string form.
      bindString(0, comicProjectsAdapter.statusAdapter.encode(status))
    }

    override fun toString(): String = "Comic.sq:getProjectsByStatus"
  }

  /**
   * Count query for one project status. It listens on comicProjects, the table it counts.
   */
  private inner class GetProjectCountByStatusQuery<out T : Any>(
    public val status: ProjectStatus,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicProjects", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicProjects", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-743913859, """SELECT COUNT(*) FROM comicProjects WHERE status = ?""",
        mapper, 1) {
      bindString(0, comicProjectsAdapter.statusAdapter.encode(status))
    }

    override fun toString(): String = "Comic.sq:getProjectCountByStatus"
  }

  /**
   * Listens on comicImages, so any image write re-runs this count.
   */
  private inner class GetImageCountByStatusQuery<out T : Any>(
    public val status: ImageStatus,
    public val projectId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-925238533,
        """SELECT COUNT(*) FROM comicImages WHERE status = ? AND projectId = ?""", mapper, 2) {
      // status binds at 0 and projectId at 1, matching the order of the WHERE clause.
      bindString(0, comicImagesAdapter.statusAdapter.encode(status))
      bindString(1, projectId)
    }

    override fun toString(): String = "Comic.sq:getImageCountByStatus"
  }

  private inner class GetTotalImageCountQuery<out T : Any>(
    public val projectId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(259472474, """SELECT COUNT(*) FROM comicImages WHERE projectId = ?""",
        mapper, 1) {
      bindString(0, projectId)
    }

    override fun toString(): String = "Comic.sq:getTotalImageCount"
  }

  private inner class GetCompletedImageCountQuery<out T : Any>(
    public val projectId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    /**
     * The status literal is part of the SQL text, so projectId is the only bound argument.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1184634463,
        """SELECT COUNT(*) FROM comicImages WHERE projectId = ? AND status = 'COMPLETED'""", mapper,
        1) {
      bindString(0, projectId)
    }

    override fun toString(): String = "Comic.sq:getCompletedImageCount"
  }

  private inner class GetProcessingImageCountQuery<out T : Any>(
    public val projectId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(834607013,
        """SELECT COUNT(*) FROM comicImages WHERE projectId = ? AND status = 'PROCESSING'""", mapper,
        1) {
      bindString(0, projectId)
    }

    override fun toString(): String = "Comic.sq:getProcessingImageCount"
  }

  private inner class GetErrorImageCountQuery<out T : Any>(
    public val projectId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2101513758,
        """SELECT COUNT(*) FROM comicImages WHERE projectId = ? AND status = 'ERROR'""", mapper, 1) {
      bindString(0, projectId)
    }

    override fun toString(): String = "Comic.sq:getErrorImageCount"
  }

  private inner class GetImagesByProjectIdQuery<out T : Any>(
    public val projectId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    /**
     * ORDER BY `index` ASC returns images in their stored order within the project. Rows with
     * equal index come back in no defined order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(411597543,
        """SELECT comicImages.id, comicImages.projectId, comicImages.originalUri, comicImages.translatedUri, comicImages.`index`, comicImages.status, comicImages.progress, comicImages.errorMessage, comicImages.createTime, comicImages.updateTime, comicImages.originalWidth, comicImages.originalHeight, comicImages.translatedWidth, comicImages.translatedHeight FROM comicImages WHERE projectId = ? ORDER BY `index` ASC""",
        mapper, 1) {
      bindString(0, projectId)
    }

    override fun toString(): String = "Comic.sq:getImagesByProjectId"
  }

  private inner class GetImageByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    /**
     * Selects by id with no ORDER BY, because at most the rows for that one id are returned.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-90403121,
        """SELECT comicImages.id, comicImages.projectId, comicImages.originalUri, comicImages.translatedUri, comicImages.`index`, comicImages.status, comicImages.progress, comicImages.errorMessage, comicImages.createTime, comicImages.updateTime, comicImages.originalWidth, comicImages.originalHeight, comicImages.translatedWidth, comicImages.translatedHeight FROM comicImages WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "Comic.sq:getImageById"
  }

  private inner class GetImagesByProjectIdAndStatusQuery<out T : Any>(
    public val projectId: String,
    public val status: ImageStatus,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-186044030,
        """SELECT comicImages.id, comicImages.projectId, comicImages.originalUri, comicImages.translatedUri, comicImages.`index`, comicImages.status, comicImages.progress, comicImages.errorMessage, comicImages.createTime, comicImages.updateTime, comicImages.originalWidth, comicImages.originalHeight, comicImages.translatedWidth, comicImages.translatedHeight FROM comicImages WHERE projectId = ? AND status = ? ORDER BY `index` ASC""",
        mapper, 2) {
      // projectId binds at 0 and the encoded status at 1, matching the two placeholders in the
      // SQL.
      bindString(0, projectId)
      bindString(1, comicImagesAdapter.statusAdapter.encode(status))
    }

    override fun toString(): String = "Comic.sq:getImagesByProjectIdAndStatus"
  }

  /**
   * Keeps a collection of statuses, so the number of placeholders is known only at execute time.
   */
  private inner class GetImagesByProjectIdAndStatusesQuery<out T : Any>(
    public val projectId: String,
    public val status: Collection<ImageStatus>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments builds one placeholder per element, so three statuses give (?, ?, ?).
      val statusIndexes = createArguments(count = status.size)
      // The identifier is null because the SQL text changes with status.size, so no single
      // prepared statement can be cached. The argument count is 1 + status.size, which is 4 for
      // three statuses.
      return driver.executeQuery(null,
          """SELECT comicImages.id, comicImages.projectId, comicImages.originalUri, comicImages.translatedUri, comicImages.`index`, comicImages.status, comicImages.progress, comicImages.errorMessage, comicImages.createTime, comicImages.updateTime, comicImages.originalWidth, comicImages.originalHeight, comicImages.translatedWidth, comicImages.translatedHeight FROM comicImages WHERE projectId = ? AND status IN $statusIndexes ORDER BY `index` ASC""",
          mapper, 1 + status.size) {
        bindString(0, projectId)
        // Statuses bind from index 1 upward, after projectId at 0, in the collection's iteration
        // order. Three statuses take indexes 1, 2 and 3.
        status.forEachIndexed { index, status_ ->
          bindString(index + 1, comicImagesAdapter.statusAdapter.encode(status_))
        }
      }
    }

    override fun toString(): String = "Comic.sq:getImagesByProjectIdAndStatuses"
  }

  private inner class GetImageOriginSizeByUrlQuery<out T : Any>(
    public val originalUri: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on comicImages, so size lookups refresh after any image write, not only writes that
     * touch the matching URI.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("comicImages", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicImages", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(899706484,
        """SELECT originalWidth, originalHeight FROM comicImages WHERE originalUri = ?""", mapper, 1)
        {
      bindString(0, originalUri)
    }

    override fun toString(): String = "Comic.sq:getImageOriginSizeByUrl"
  }

  private inner class QueryAllProjectsPagingQuery<out T : Any>(
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("comicProjects", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("comicProjects", listener = listener)
    }

    /**
     * LIMIT ? OFFSET ? takes limit at bind index 0 and offset at 1. Both are re-read on each
     * execute, so a new page needs a new query object.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1611561865,
        """
    |SELECT comicProjects.id, comicProjects.name, comicProjects.sourceLanguageId, comicProjects.targetLanguageId, comicProjects.imageUris, comicProjects.createTime, comicProjects.updateTime, comicProjects.completedCount, comicProjects.totalCount, comicProjects.status FROM comicProjects
    |ORDER BY updateTime DESC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, limit)
      bindLong(1, offset)
    }

    override fun toString(): String = "Comic.sq:queryAllProjectsPaging"
  }
}
