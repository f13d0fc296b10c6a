/*
 * Models the outcome of loading a live class intro together with its video: fromResponse merges
 * two Retrofit responses into one Success, fromException turns a caught exception's message into
 * Failure, and Offline stands for a connection error.
 */
package com.lorderel.data.models.result

import com.lorderel.data.models.Intro
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.response.Error
import com.lorderel.data.models.response.LiveClassResponse
import retrofit2.Response

/**
 * Found live class intro video
 * Connection error
 * Exception occured
 */
sealed class LiveClassVideoResult {
	data class Success(val intro: Intro, val liveClassVideo: LiveClassVideo) : LiveClassVideoResult()
	data class Failure(val error: Error) : LiveClassVideoResult()
	object Offline : LiveClassVideoResult()

	companion object {
		/**
		 * Both response bodies must be non-null, since !! throws NullPointerException instead of
		 * returning a result.
		 */
		fun fromResponse(
			responseIntro: Response<LiveClassResponse.Intro>,
			responseVideo: Response<LiveClassResponse.Video>
		) =
			Success(
				responseIntro.body()!!.result,
				responseVideo.body()!!.result.liveClassVideo
			)

		fun fromException(e: Exception) =
			Failure(Error(e.message))
	}
}
