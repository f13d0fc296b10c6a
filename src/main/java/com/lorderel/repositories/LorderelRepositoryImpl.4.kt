package com.lorderel.repositories

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.result.LiveClassResult
import com.lorderel.data.models.result.LiveClassesResult
import com.lorderel.data.models.result.NotificationsResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.StreamResult
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import java.net.UnknownHostException

// Repository calls that load notifications, read a notification, and fetch live classes, archived
// and completed classes, a single live class and its stream, mapping each outcome to a result type.
class LorderelRepositoryImpl(private val api: LorderelAPI, private val preferences: Preferences) : LorderelRepository {

    override suspend fun notifications(page: Int): NotificationsResult {
        try {
            // The token is read from preferences on every call, so a newly stored token applies to
            // the next request without rebuilding the repository.
            val response = api.notificationsAsync(pageSize = 20, page = page, token = preferences.getToken()).await()
            return if (response.isSuccessful)
                NotificationsResult.fromResponse(response)
            else
                if(response.code()==401)NotificationsResult.Unauthorized else NotificationsResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            // This catch must stay before the generic Exception catch. UnknownHostException is a
            // subclass of Exception, so moving it later would turn no-network cases into ordinary
            // failures instead of Offline.
            return NotificationsResult.Offline
        } catch (e: Exception) {
            return NotificationsResult.fromException(e)
        }
    }

    override suspend fun readNotification(id: String): Result {
        try {
            val response = api.readNotificationAsync(id, token = preferences.getToken() ).await()
            return if (response.isSuccessful)
                Result.fromResponse(response)
            else
                if(response.code()==401)Result.Unauthorized else Result.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return Result.Offline
        } catch (e: Exception) {
            return Result.fromException(e)
        }
    }

    override suspend fun liveClasses(page: Int): LiveClassesResult {
        try {
            // Arguments are positional, so their order must match liveClassesAsync. Page size is
            // fixed at 20, and the instructor and category filters come from stored live-filter
            // settings rather than from parameters.
            val response = api.liveClassesAsync(page, 20,
                getLiveFilterInstructorIds(),
                getLiveFilterCategoryIds(),
                null, null, null, 1,
                preferences.getToken()).await()
            return if (response.isSuccessful)
                LiveClassesResult.fromResponse(response)
            else
                if(response.code()==401)LiveClassesResult.Unauthorized else LiveClassesResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassesResult.Offline
        } catch (e: Exception) {
            return LiveClassesResult.fromException(e)
        }
    }

    override suspend fun archiveClasses(page: Int, instructorId: Int?, categoryId: Int?, levelId: Int?): LiveClassesResult {
        try {
            // This uses the same endpoint as liveClasses, but the constant 1 sits one position
            // earlier and the final slot is null, so the two calls send different query flags. A
            // null filter sends no list; a given id is wrapped in a one-element list.
            val response = api.liveClassesAsync(
                page, 20,
                if(instructorId==null) null else arrayListOf(instructorId),
                if(categoryId==null) null else arrayListOf(categoryId),
                null,
                if(levelId==null) null else arrayListOf(levelId),
                1, null,
                preferences.getToken()
            ).await()
            return if (response.isSuccessful)
                LiveClassesResult.fromResponse(response)
            else
                if(response.code()==401)LiveClassesResult.Unauthorized else LiveClassesResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassesResult.Offline
        } catch (e: Exception) {
            return LiveClassesResult.fromException(e)
        }
    }

    override suspend fun liveClassesCompleted(page: Int): LiveClassesResult {
        try {
            // The completed list is requested with no filters and the same page size of 20 as the
            // other list calls.
            val response = api.liveClassesCompletedAsync(page = page, pageSize = 20,
                token = preferences.getToken()).await()
            return if (response.isSuccessful)
                LiveClassesResult.fromResponse(response)
            else
                if(response.code()==401)LiveClassesResult.Unauthorized else LiveClassesResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassesResult.Offline
        } catch (e: Exception) {
            return LiveClassesResult.fromException(e)
        }
    }

    override suspend fun liveClass(
        liveCLassId: Int,
        archive_only: Int?,
        live_and_future: Int?
    ): LiveClassResult {
        try {
            // Unlike the list calls, a 401 here is not treated as Unauthorized and becomes a plain
            // Failure.
            val response = api.liveClassAsync(liveCLassId, archive_only, live_and_future,
                token = preferences.getToken()).await()
            return if (response.isSuccessful)
                LiveClassResult.fromResponse(response)
            else
                LiveClassResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return LiveClassResult.Offline
        } catch (e: Exception) {
            return LiveClassResult.fromException(e)
        }
    }

    override suspend fun connectStream(liveCLassId: Int, liveCLassVideoId: Int): StreamResult {
        try {
            // An empty string is always sent for the third argument. As with liveClass, a 401
            // falls through to Failure.
            val response = api.connectLiveClassStreamAsync(liveCLassId, liveCLassVideoId, "",
                token = preferences.getToken()).await()
            return if (response.isSuccessful)
                StreamResult.fromResponse(response)
            else
                StreamResult.Failure(Error.from(response))

        } catch (e: UnknownHostException) {
            return StreamResult.Offline
        } catch (e: Exception) {
            return StreamResult.fromException(e)
        }
    }

}
