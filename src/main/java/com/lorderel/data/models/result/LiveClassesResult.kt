package com.lorderel.data.models.result

import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.LiveClassResponse
import retrofit2.Response

/**
 * Found NO live class to display
 * Found live class to display
 * Unauthorized access
 * Connection error
 * Exception occured
 */
sealed class LiveClassesResult {
	/**
	 * An empty list is still Success and stands for finding no live class to display.
	 */
	data class Success(val liveClasses: List<LiveClass>) : LiveClassesResult()
	object Unauthorized : LiveClassesResult()
	data class Failure(val error: Error) : LiveClassesResult()
	object Offline : LiveClassesResult()

	companion object {
		/**
		 * Call only after checking the response succeeded; a null body throws through the !!.
		 */
		fun fromResponse(response: Response<LiveClassResponse.Find>) =
			Success(response.body()!!.result.liveClasses)

		fun fromException(e: Exception) =
			Failure(Error(e.message))
	}
}
