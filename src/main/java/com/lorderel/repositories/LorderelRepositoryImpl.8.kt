package com.lorderel.repositories

import com.lorderel.data.models.request.PaymentSuccessRequest
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.result.DeleteFeedLikeResult
import com.lorderel.data.models.result.GetFeedsResult
import com.lorderel.data.models.result.PaymentStatusResult
import com.lorderel.data.models.result.PutFeedLikeResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.SearchResult
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import com.lorderel.utils.helpers.FeedHelper
import java.net.UnknownHostException
import kotlinx.coroutines.delay

/**
 * Every request sends the token stored in preferences at call time; it is read fresh on each call.
 */
class LorderelRepositoryImpl(private val api: LorderelAPI, private val preferences: Preferences) : LorderelRepository {

	override suspend fun paymentStatus(): PaymentStatusResult
	{
		// Each method maps the outcome the same way: success parses the body, 401 becomes
		// Unauthorized, other HTTP errors become Failure, an unknown host becomes Offline, and any
		// other exception goes to fromException.
		return try
		{
			val response = api.paymentStatusAsync(preferences.getToken()).await()
			if (response.isSuccessful)
				PaymentStatusResult.fromResponse(response)
			else
				if (response.code() == 401)
					PaymentStatusResult.Unauthorized
				else
					PaymentStatusResult.Failure(Error.from(response))
		}
		catch (e: UnknownHostException)
		{
			// No internet connection
			PaymentStatusResult.Offline
		}
		catch (e: Exception)
		{
			PaymentStatusResult.fromException(e)
		}
	}

	override suspend fun setPaymentAsync(subscriptionId: String, purchaseToken: String): Result
	{
		return try
		{
			val request = PaymentSuccessRequest(token = purchaseToken, productId = subscriptionId)
			val response = api.setPaymentAsync(request, preferences.getToken()).await()

			// The wait always runs, on success and on error responses alike, so every call takes
			// at least five seconds before returning; it is skipped only when the request throws.
			delay(5000)

			if (response.isSuccessful)
				Result.fromResponse(response)
			else
				if (response.code() == 401)
					Result.Unauthorized
				else
					Result.Failure(Error.from(response))
		}
		catch (e: UnknownHostException)
		{
			// No internet connection
			Result.Offline
		}
		catch (e: Exception)
		{
			Result.fromException(e)
		}
	}

	override suspend fun search(query: String, page: Int): SearchResult
	{
		return try
		{
			// getDictionary() is called once per filter list. A null dictionary list passes null
			// for that filter, while a list with nothing checked passes an empty list.
			val instructorIds = getDictionary().instructors?.filter { it.isChecked }?.map { it.id }
			val classTypeIds =  getDictionary().classTypes?.filter { it.isChecked }?.map { it.id }
			val difficultyLevelIds =  getDictionary().difficultyLevels?.filter { it.isChecked }?.map { it.id }

			// Page size is fixed at 20, the same as in getFeeds.
			val response = api.searchAsync(page, 20, query, instructorIds, classTypeIds, difficultyLevelIds, preferences.getToken()).await()

			if (response.isSuccessful)
				SearchResult.fromResponse(response)
			else
				if (response.code() == 401)
					SearchResult.Unauthorized
				else
					SearchResult.Failure(Error.from(response))
		}
		catch (e: UnknownHostException)
		{
			// No internet connection
			SearchResult.Offline
		}
		catch (e: Exception)
		{
			SearchResult.fromException(e)
		}
	}

	override suspend fun getFeeds(page: Int): GetFeedsResult {
		return try {
			val response = api.getFeedsAsync(page, 20, preferences.getToken()).await()

			if (response.isSuccessful) {
				val result = GetFeedsResult.fromResponse(response)

				// The feeds are updated in place, so the returned result already carries a date
				// derived from created_at for each item.
				if(result.feeds.isNotEmpty()) {
					for (item in result.feeds) {
						item.date = FeedHelper.getCreatedAt(item.created_at)
					}
				}

				result
			} else {
				if (response.code() == 401)
					GetFeedsResult.Unauthorized
				else
					GetFeedsResult.Failure(Error.from(response))
			}
		} catch (e: UnknownHostException) {
			// No internet connection
			GetFeedsResult.Offline
		} catch (e: Exception) {
			GetFeedsResult.fromException(e)
		}
	}

	override suspend fun putFeedLike(postId: Int): PutFeedLikeResult {
		return try {
			val response = api.putFeedLikeAsync(postId, preferences.getToken()).await()

			if (response.isSuccessful)
				PutFeedLikeResult.fromResponse(response)
			else
				if (response.code() == 401)
					PutFeedLikeResult.Unauthorized
				else
					PutFeedLikeResult.Failure(Error.from(response))
		} catch (e: UnknownHostException) {
			// No internet connection
			PutFeedLikeResult.Offline
		} catch (e: Exception) {
			PutFeedLikeResult.fromException(e)
		}
	}

	override suspend fun deleteFeedLike(postId: Int): DeleteFeedLikeResult {
		return try {
			val response = api.deleteFeedLikeAsync(postId, preferences.getToken()).await()

			if (response.isSuccessful)
				DeleteFeedLikeResult.fromResponse(response)
			else
				if (response.code() == 401)
					DeleteFeedLikeResult.Unauthorized
				else
					DeleteFeedLikeResult.Failure(Error.from(response))
		} catch (e: UnknownHostException) {
			// No internet connection
			DeleteFeedLikeResult.Offline
		} catch (e: Exception) {
			DeleteFeedLikeResult.fromException(e)
		}
	}

}
