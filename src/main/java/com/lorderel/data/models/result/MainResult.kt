package com.lorderel.data.models.result

import com.lorderel.data.models.User
import com.lorderel.data.models.response.Error

/**
 * Found user and/or user has upcoming liveclasses
 * Unauthorized access
 * Connection error
 * Exception occured
 */
sealed class MainResult {
	/**
	 * Unlike the other results, MainResult has no fromResponse, so callers build Success
	 * themselves.
	 */
	data class Success(val user: User, val token: String, val hasLive: Boolean) : MainResult()
	object Unauthorized : MainResult()
	data class Failure(val error: Error) : MainResult()
	object Offline : MainResult()

	companion object {
		/**
		 * The message may be null when the exception has none.
		 */
		fun fromException(e: Exception) =
			Failure(Error(e.message))
	}
}
