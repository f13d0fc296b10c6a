package com.lorderel.repositories

import com.lorderel.data.models.request.ReviewRequest
import com.lorderel.data.models.request.WatchedSecondsRequest
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.result.RecordedClassResult
import com.lorderel.data.models.result.RecordedClassesResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import java.net.UnknownHostException

class LorderelRepositoryImpl (
    private val api : LorderelAPI,
    private val lorderelPrefs: Preferences
) : LorderelRepository {

    // An unknown host means there is no network connection; any other exception is reported as such.

    override suspend fun markAsWatchMove(id: Int, seconds: Int): Result = try {
        // The token is read from preferences on every call, so a token saved after login applies
        // without rebuilding the repository.
        val response = api.markAsWatchMoveAsync(id, WatchedSecondsRequest(seconds), lorderelPrefs.getToken()).await()
        when {
            response.isSuccessful -> Result.fromResponse(response)
            // A 401 becomes Unauthorized rather than Failure, so callers can react to an expired
            // or missing token. A success is checked first, and every other code, including other
            // 4xx and 5xx codes, becomes Failure.
            response.code() == 401 -> Result.Unauthorized
            else -> Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    /**
     * The page size is fixed at 20. Each filter list holds only the ids of checked entries, and it
     * is null when that dictionary section is null. getDictionary() is called once per filter, so
     * each call may read a different dictionary.
     */
    override suspend fun recordedClasses(categoryId: Int, page: Int): RecordedClassesResult = try {
        val response = api.recordedClassesAsync(
            categoryId, page, 20,
            getDictionary().instructors?.filter { it.isChecked }?.map { it.id },
            getDictionary().classTypes?.filter { it.isChecked }?.map { it.id },
            getDictionary().difficultyLevels?.filter { it.isChecked }?.map { it.id },
            lorderelPrefs.getToken()).await()
        when {
            response.isSuccessful -> RecordedClassesResult.fromResponse(response)
            response.code() == 401 -> RecordedClassesResult.Unauthorized
            else -> RecordedClassesResult.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        RecordedClassesResult.Offline
    } catch (e: Exception) {
        RecordedClassesResult.fromException(e)
    }

    override suspend fun recordedClass(classId: Int): RecordedClassResult = try {
        val response = api.recordedClassAsync(classId, lorderelPrefs.getToken()).await()
        when {
            response.isSuccessful -> RecordedClassResult.fromResponse(response)
            response.code() == 401 -> RecordedClassResult.Unauthorized
            else -> RecordedClassResult.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        RecordedClassResult.Offline
    } catch (e: Exception) {
        RecordedClassResult.fromException(e)
    }

    /**
     * Unlike the other calls, a 401 here is not mapped to Unauthorized. It falls through to
     * Failure, so callers that check for Unauthorized to force a re-login will not see it for
     * reviews.
     */
    override suspend fun reviewRecordedClass(rating: Int, review: String, classId: Int): Result = try {
        val response = api.reviewRecordedClassAsync(classId, ReviewRequest(rating, review), lorderelPrefs.getToken()).await()
        when {
            response.isSuccessful -> Result.fromResponse(response)
            else -> Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }

    override suspend fun relatedClasses(classId: Int): RecordedClassesResult = try {
        val response = api.relatedRecordedClassesAsync(classId, lorderelPrefs.getToken()).await()
        when {
            response.isSuccessful -> RecordedClassesResult.fromResponse(response)
            response.code() == 401 -> RecordedClassesResult.Unauthorized
            else -> RecordedClassesResult.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        RecordedClassesResult.Offline
    } catch (e: Exception) {
        RecordedClassesResult.fromException(e)
    }

    override suspend fun markAsWatchTip(id: Int, seconds: Int): Result = try {
        val response = api.markAsWatchTipAsync(id, WatchedSecondsRequest(seconds), lorderelPrefs.getToken()).await()
        when {
            response.isSuccessful -> Result.fromResponse(response)
            response.code() == 401 -> Result.Unauthorized
            else -> Result.Failure(Error.from(response))
        }
    } catch (e: UnknownHostException) {
        Result.Offline
    } catch (e: Exception) {
        Result.fromException(e)
    }


}
