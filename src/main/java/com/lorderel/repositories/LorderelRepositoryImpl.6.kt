package com.lorderel.repositories

import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.request.FavoriteRequest
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.InstructorResult
import com.lorderel.data.models.result.FavoritesAllResult
import com.lorderel.data.models.result.FavoritesResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.TipsResult
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import java.net.UnknownHostException

// Suspend repository calls for instructors, favorites and tips; maps their responses and
// failures to result types.
class LorderelRepositoryImpl : LorderelRepository {

    private val api: LorderelAPI
    private val preferences: Preferences

    constructor(api: LorderelAPI, preferences: Preferences) {
        this.api = api
        this.preferences = preferences
    }

    override suspend fun getInstructorsAsync(category_id: Int): InstructorResult {
        try {
            // The token is read from preferences on every call rather than held by the repository,
            // so a token stored later is used by the next request.
            val deferred = api.getInstructorsAsync(category_id, preferences.getToken())
            // await() can throw as well as return a response; both outcomes end in the catch
            // blocks below, so callers get a result value instead of an exception.
            val response = deferred.await()
            return if (response.isSuccessful) {
                InstructorResult.fromResponse(response)
            } else {
                // A 401 gets its own Unauthorized result here, and tips does the same, whereas
                // setFavorite, latestFavorites and favorites map a 401 to Failure like any other
                // error code.
                if (response.code() == 401) {
                    InstructorResult.Unauthorized
                } else {
                    InstructorResult.Failure(Error.from(response))
                }
            }
        } catch (ex: UnknownHostException) {
            return InstructorResult.Offline
        } catch (ex: Exception) {
            return InstructorResult.fromException(ex)
        }
    }

    override suspend fun setFavorite(type: FavoriteType, videoId: Int, isFavorite: Boolean): Result {
        try {
            val deferred = api.setFavoriteAsync(FavoriteRequest(type, videoId, isFavorite), preferences.getToken())
            val response = deferred.await()
            return if (response.isSuccessful) {
                Result.fromResponse(response)
            } else {
                Result.Failure(Error.from(response))
            }
        } catch (ex: UnknownHostException) {
            return Result.Offline
        } catch (ex: Exception) {
            return Result.fromException(ex)
        }
    }

    override suspend fun latestFavorites(): FavoritesAllResult {
        try {
            val deferred = api.latestFavoritesAsync(preferences.getToken())
            val response = deferred.await()
            return if (response.isSuccessful) {
                FavoritesAllResult.fromResponse(response)
            } else {
                FavoritesAllResult.Failure(Error.from(response))
            }
        } catch (ex: UnknownHostException) {
            return FavoritesAllResult.Offline
        } catch (ex: Exception) {
            return FavoritesAllResult.fromException(ex)
        }
    }

    override suspend fun favorites(favoriteType: FavoriteType, page: Int): FavoritesResult {
        try {
            // Page size 20; filters are the ids of the checked dictionary entries.
            val deferred = api.favoritesAsync(
                page,
                20,
                getDictionary().instructors?.filter({ it.isChecked() })?.map({ it.id }),
                getDictionary().classTypes?.filter({ it.isChecked() })?.map({ it.id }),
                getDictionary().difficultyLevels?.filter({ it.isChecked() })?.map({ it.id }),
                preferences.getToken())
            // getDictionary() is called three times while the arguments are built, once for each
            // filter list. A null list passes null rather than an empty list, so an unset filter
            // and a filter with nothing checked can reach the API differently.
            val response = deferred.await()
            return if (response.isSuccessful) {
                FavoritesResult.fromResponse(response)
            } else {
                FavoritesResult.Failure(Error.from(response))
            }
        } catch (ex: UnknownHostException) {
            return FavoritesResult.Offline
        } catch (ex: Exception) {
            return FavoritesResult.fromException(ex)
        }
    }

    override suspend fun tips(page: Int): TipsResult {
        try {
            // Page size 20; filters are the ids of the checked dictionary entries.
            val deferred = api.tipsAsync(
                page,
                20,
                getDictionary().instructors?.filter({ it.isChecked() })?.map({ it.id }),
                getDictionary().classTypes?.filter({ it.isChecked() })?.map({ it.id }),
                getDictionary().difficultyLevels?.filter({ it.isChecked() })?.map({ it.id }),
                preferences.getToken())
            // The filters match those in favorites, so the same checked dictionary entries narrow
            // both lists.
            val response = deferred.await()
            return if (response.isSuccessful) {
                TipsResult.fromResponse(response)
            } else {
                if (response.code() == 401) {
                    TipsResult.Unauthorized
                } else {
                    TipsResult.Failure(Error.from(response))
                }
            }
        } catch (ex: UnknownHostException) {
            return TipsResult.Offline
        } catch (ex: Exception) {
            return TipsResult.fromException(ex)
        }
    }

}
