/*
 * Models the outcome of reading the hasLive flag: fromResponse takes it from a Retrofit response
 * body, fromException wraps an exception's message in Failure, and Unauthorized and Offline carry
 * no data.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.LiveClassResponse
import retrofit2.Response

/**
 * Unauthorized access
 * Connection error
 * Exception occured
 */
sealed class LiveClassesHasLiveResult {
	data class Success(val hasLive: Boolean) : LiveClassesHasLiveResult()
	object Unauthorized : LiveClassesHasLiveResult()
	data class Failure(val error: Error) : LiveClassesHasLiveResult()
	object Offline : LiveClassesHasLiveResult()

	companion object {
		fun fromResponse(response: Response<LiveClassResponse.HasLive>) =
			Success(response.body()!!.result.hasLive)

		fun fromException(e: Exception) =
			Failure(Error(e.message))
	}
}
