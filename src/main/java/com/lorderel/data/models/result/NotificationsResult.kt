/*
 * Models the outcome of loading notifications, where Success may hold an empty list. fromResponse
 * reads that list from the response body, fromException keeps only the exception's message in
 * Failure, and Unauthorized and Offline carry no data.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Notification
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.NotificationsResponse
import retrofit2.Response

/**
 * Found NO notifications to display
 * Found notifications to display
 * Unauthorized access
 * Connection error
 * Exception occured
 */
sealed class NotificationsResult {
	data class Success(val notifications: List<Notification>) : NotificationsResult()
	object Unauthorized : NotificationsResult()
	data class Failure(val error: Error) : NotificationsResult()
	object Offline : NotificationsResult()

	companion object {
		/**
		 * Requires a non-null body, since !! throws NullPointerException on null.
		 */
		fun fromResponse(response: Response<NotificationsResponse>) =
			Success(response.body()!!.result.notifications)

		fun fromException(e: Exception) =
			Failure(Error(e.message))
	}
}
