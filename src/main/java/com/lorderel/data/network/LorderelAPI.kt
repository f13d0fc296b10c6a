/*
 * Declares the app's HTTP contract with its backend as a Retrofit service interface, with one
 * abstract method per endpoint. The endpoints cover live and recorded classes, feed posts,
 * notifications, favorites, search, the account, authentication, payments and watch tracking.
 * Retrofit builds the implementation at runtime from the annotations, so each method's verb, path,
 * query, body and header bindings are the whole request definition. Most calls take the session
 * token as an explicit X-Auth-Token header argument on every call. Each method returns a Deferred
 * wrapping a Retrofit Response, so callers await it and check status and body themselves.
 */
package com.lorderel.data.network

import com.lorderel.data.models.request.AuthRequest
import com.lorderel.data.models.request.FavoriteRequest
import com.lorderel.data.models.request.HelpRequest
import com.lorderel.data.models.request.LiveClassSecretRequest
import com.lorderel.data.models.request.MessageRequest
import com.lorderel.data.models.request.PaymentSuccessRequest
import com.lorderel.data.models.request.PostFeedCommentRequest
import com.lorderel.data.models.request.ReviewRequest
import com.lorderel.data.models.request.UserRequest
import com.lorderel.data.models.request.WatchedSecondsRequest
import com.lorderel.data.models.response.DictionaryResponse
import com.lorderel.data.models.response.FavoritesAllResponse
import com.lorderel.data.models.response.FavoritesResponse
import com.lorderel.data.models.response.FeedsResponse
import com.lorderel.data.models.response.InstructorResponse
import com.lorderel.data.models.response.IntroResponse
import com.lorderel.data.models.response.LiveClassResponse
import com.lorderel.data.models.response.NotificationsResponse
import com.lorderel.data.models.response.PaymentStatusResponse
import com.lorderel.data.models.response.RecordedClassResponse
import com.lorderel.data.models.response.RegisterResponse
import com.lorderel.data.models.response.SearchResponse
import com.lorderel.data.models.response.SocketTokenResponse
import com.lorderel.data.models.response.SuccessResponse
import com.lorderel.data.models.response.TipsResponse
import com.lorderel.data.models.response.UserResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit needs a call adapter factory for kotlinx Deferred registered on its builder, or
 * creating this service fails for these return types. Every path starts with a slash, which
 * Retrofit resolves against the host root of the base URL, dropping any path segment the base URL
 * carries. Because results are wrapped in Response, a non-2xx reply does not throw: isSuccessful
 * is false, body() is null and the payload sits in errorBody().
 */
interface LorderelAPI {
    @GET("/api/v1/video-assets")
    fun videoAssetsAsync(@Header("X-Auth-Token") token: String): Deferred<Response<LiveClassResponse.Intro>>

    /**
     * A null query argument is left out of the URL, and each list element becomes its own repeated
     * key. For example, instructorId = [3, 7] yields instructor_id[]=3&instructor_id[]=7, while an
     * empty list adds nothing. archive_only and live_and_future are Ints passed straight through,
     * so a caller sends a number such as 1 or passes null to omit the key.
     */
    @GET("/api/v1/live-class/find")
    fun liveClassesAsync(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("instructor_id[]") instructorId: List<Int>?,
        @Query("category_id[]") categoryId: List<Int>?,
        @Query("difficulty_level_id[]") difficultyLevelId: List<Int>?,
        @Query("level_id[]") levelId: List<Int>?,
        @Query("archive_only") archive_only: Int?,
        @Query("live_and_future") live_and_future: Int?,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<LiveClassResponse.Find>>

    /**
     * Same endpoint as liveClassesAsync but without filters. exclude_completed defaults to 1 and
     * is the last parameter, so a call passing only page, perPage and token always sends
     * exclude_completed=1 unless the caller names the argument.
     */
    @GET("/api/v1/live-class/find")
    fun liveClassesCompletedAsync(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Header("X-Auth-Token") token: String,
        @Query("exclude_completed") excludeCompleted: Int = 1,
    ): Deferred<Response<LiveClassResponse.Find>>

    /**
     * Keyed by a recorded class id, while the next method returns the same response type keyed by
     * a live class id, so the two ids are not interchangeable.
     */
    @GET("/api/v1/classes/{id}/related")
    fun relatedRecordedClassesAsync(
        @Path("id") id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<RecordedClassResponse.Find>>

    @GET("/api/v1/live-class/{liveClassId}/related-recorded-classes")
    fun relatedLiveRecordedClassesAsync(
        @Path("liveClassId") liveClassId: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<RecordedClassResponse.Find>>

    /**
     * The secret travels in a JSON body here, while the four video endpoints below send it as a
     * query string, so for those calls it becomes part of the request URL.
     */
    @POST("/api/v1/live-class/{liveClassId}/secret-validate")
    fun validateLiveClassSecretAsync(
        @Path("liveClassId") liveClassId: Int,
        @Body request: LiveClassSecretRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<LiveClassResponse.SecretValidate>>

    /**
     * Takes the same archive_only and live_and_future Ints as the live class search, and null
     * drops either from the query.
     */
    @GET("/api/v1/live-class/{liveClassId}")
    fun liveClassAsync(
        @Path("liveClassId") liveClassId: Int,
        @Query("archive_only") archive_only: Int?,
        @Query("live_and_future") live_and_future: Int?,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<LiveClassResponse.Details>>

    /**
     * This call and the plain video lookup, connect and mark-as-watched share one URL shape. They
     * differ only in the final segment and the response type, and each needs both ids and the
     * secret.
     */
    @GET("/api/v1/live-class/{liveClassId}/video/{liveClassVideoId}/watch")
    fun watchLiveClassStreamAsync(
        @Path("liveClassId") liveClassId: Int,
        @Path("liveClassVideoId") liveClassVideoId: Int,
        @Query("secret") secret: String,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<RecordedClassResponse.LiveRecord>>

    @GET("/api/v1/live-class/{liveClassId}/video/{liveClassVideoId}")
    fun liveClassVideoAsync(
        @Path("liveClassId") liveClassId: Int,
        @Path("liveClassVideoId") liveClassVideoId: Int,
        @Query("secret") secret: String,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<LiveClassResponse.Video>>

    @GET("/api/v1/live-class/{liveClassId}/video/{liveClassVideoId}/connect")
    fun connectLiveClassStreamAsync(
        @Path("liveClassId") liveClassId: Int,
        @Path("liveClassVideoId") liveClassVideoId: Int,
        @Query("secret") secret: String,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<LiveClassResponse.Stream>>

    /**
     * Unlike the tip and move watch calls at the end, this one is a GET with no body and sends no
     * watched seconds.
     */
    @GET("/api/v1/live-class/{liveClassId}/video/{liveClassVideoId}/mark-as-watched")
    fun markAsWatchLiveClassVideoAsync(
        @Path("liveClassId") liveClassId: Int,
        @Path("liveClassVideoId") liveClassVideoId: Int,
        @Query("secret") secret: String,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    /**
     * One of the calls with no X-Auth-Token header, along with intro, forgot-password, register,
     * login and both OAuth calls. These can therefore be made before a session token exists.
     */
    @GET("/api/v1/dictionary/all")
    fun dictionaryAsync(): Deferred<Response<DictionaryResponse>>

    /**
     * limit defaults to 20 but comes before page, so a call that omits it must name the later
     * arguments. For example, notificationsAsync(page = 2, token = t) requests limit=20&page=2.
     */
    @GET("/api/v1/notification")
    fun notificationsAsync(
        @Query("limit") limit: Int = 20,
        @Query("page") page: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<NotificationsResponse>>

    /**
     * The notification id is a String, unlike the Int ids in every other path here, and is
     * inserted into the path URL-encoded as given.
     */
    @POST("/api/v1/notification/mark-as-read/{id}")
    fun readNotificationAsync(
        @Path("id") id: String,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    @GET("/api/v1/intro")
    fun introAsync(): Deferred<Response<IntroResponse>>

    @GET("/api/v1/live-class/has-live")
    fun hasLiveAsync(@Header("X-Auth-Token") token: String): Deferred<Response<LiveClassResponse.HasLive>>

    @GET("/api/v1/user/me")
    fun userAsync(
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<UserResponse>>

    /**
     * Unliking uses DELETE and liking uses PUT on the same /like path, each with its own response
     * type, so toggling a like means choosing the verb from the current state.
     */
    @DELETE("/api/v1/feed/{post_id}/like")
    fun deleteFeedLikeAsync(
        @Path("post_id") post_id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.DeleteFeedLike>>

    @POST("/api/v1/help")
    fun helpAsync(
        @Body request: HelpRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    @POST("/api/v1/auth/forgot-password")
    fun forgotPasswordAsync(@Body request: AuthRequest.ForgotPasswordRequest): Deferred<Response<RegisterResponse>>

    @POST("/api/v1/auth/set-password")
    fun setPasswordAsync(
        @Body request: AuthRequest.SetPasswordRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<RegisterResponse>>

    @POST("/api/v1/auth/change-password")
    fun changePasswordAsync(
        @Body request: AuthRequest.ChangePasswordRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<RegisterResponse>>

    /**
     * The argument named page binds to the term query parameter; when it is null, term is omitted
     * and only limit is sent.
     */
    @GET("/api/v1/feed/users/search")
    fun getFeedUsersSearchAsync(
        @Query("term") page: String?,
        @Query("limit") limit: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.GetFeedUsersSearch>>

    @Multipart
    @POST("/api/v1/feed")
    fun postFeedAsync(
        @Part html: MultipartBody.Part,
        @Part image: MultipartBody.Part?,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.PostFeed>>

    @GET("/api/v1/feed/{post_id}")
    fun getFeedAsync(
        @Path("post_id") post_id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.GetFeed>>

    /**
     * Feed pages are sized by limit, while class and tip lists use per_page, so the page size has
     * to go under the key each endpoint expects.
     */
    @GET("/api/v1/feed")
    fun getFeedsAsync(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.GetFeeds>>

    /**
     * Posting a comment uses the same path as getFeedAsync and differs only in the POST verb and
     * the PostFeedCommentRequest body.
     */
    @POST("/api/v1/feed/{post_id}")
    fun postFeedCommentAsync(
        @Path("post_id") post_id: Int,
        @Body request: PostFeedCommentRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.PostFeedComment>>

    /**
     * Abuse reports are bodiless PUTs; the comment variant below needs the post id as well as the
     * comment id in the path.
     */
    @PUT("/api/v1/feed/{post_id}/abuse")
    fun putFeedAbuseAsync(
        @Path("post_id") post_id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.PutFeedAbuse>>

    @PUT("/api/v1/feed/{post_id}/like")
    fun putFeedLikeAsync(
        @Path("post_id") post_id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.PutFeedLike>>

    @PUT("/api/v1/feed/{post_id}/{comment_id}/abuse")
    fun putFeedCommentAbuseAsync(
        @Path("post_id") post_id: Int,
        @Path("comment_id") comment_id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FeedsResponse.PutFeedCommentAbuse>>

    @GET("/api/v1/classes/{id}")
    fun recordedClassAsync(
        @Path("id") id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<RecordedClassResponse.Details>>

    @GET("/api/v1/favorite/latest")
    fun latestFavoritesAsync(@Header("X-Auth-Token") token: String): Deferred<Response<FavoritesAllResponse>>

    /**
     * Tips, favorites, category classes and search filter by class_type_id[], whereas live classes
     * filter by category_id[] and level_id[]. The same rules apply here: null omits the key and
     * list elements repeat it.
     */
    @GET("/api/v1/tips")
    fun tipsAsync(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("instructor_id[]") instructorId: List<Int>?,
        @Query("class_type_id[]") classTypeId: List<Int>?,
        @Query("difficulty_level_id[]") difficultyLevelId: List<Int>?,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<TipsResponse.Find>>

    /**
     * type is a free-form String, and null leaves the type key out of the query.
     */
    @GET("/api/v1/favorite")
    fun favoritesAsync(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("instructor_id[]") instructorId: List<Int>?,
        @Query("class_type_id[]") classTypeId: List<Int>?,
        @Query("difficulty_level_id[]") difficultyLevelId: List<Int>?,
        @Query("type") type: String?,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<FavoritesResponse>>

    /**
     * The category id is a required path segment, so only the list filters are optional.
     */
    @GET("/api/v1/classes-categories/{categoryId}/classes")
    fun recordedClassesAsync(
        @Path("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("instructor_id[]") instructorId: List<Int>?,
        @Query("class_type_id[]") classTypeId: List<Int>?,
        @Query("difficulty_level_id[]") difficultyLevelId: List<Int>?,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<RecordedClassResponse.Find>>

    @GET("/api/v1/classes-categories/{category_id}/instructors")
    fun getInstructorsAsync(
        @Path("category_id") category_id: Int,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<InstructorResponse>>

    /**
     * text is the only non-nullable filter, so it is always sent. Like the feed, search pages by
     * limit rather than per_page.
     */
    @GET("/api/v1/search")
    fun searchAsync(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("text") text: String,
        @Query("instructor_id[]") instructorId: List<Int>?,
        @Query("class_type_id[]") classTypeId: List<Int>?,
        @Query("difficulty_level_id[]") difficultyLevelId: List<Int>?,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SearchResponse>>

    /**
     * Two different tokens are in play here: the device token travels in the body and the session
     * token in the header.
     */
    @PUT("/api/v1/auth/device-token")
    fun setTokenAsync(
        @Body request: AuthRequest.SetTokenRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    @POST("/api/v1/auth/set-promocode")
    fun setPromocodeAsync(
        @Body request: UserRequest.SetPromocodeRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    /**
     * Three calls post to /api/v1/user/me: this multipart photo upload, the JSON updateUserAsync
     * and deleteUserPhotoAsync. On the request side they differ only in content type and body.
     */
    @Multipart
    @POST("/api/v1/user/me")
    fun saveUserPhotoAsync(
        @Part photo: MultipartBody.Part,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<UserResponse>>

    @POST("/api/v1/user/me/email-notifications")
    fun turnNotificationsAsync(
        @Body request: UserRequest.TurnNotifications,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<UserResponse>>

    @POST("/api/v1/user/me")
    fun updateUserAsync(
        @Body request: UserRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<UserResponse>>

    /**
     * The body defaults to a new UserRequest.DeletePhoto, so a caller can pass just the token by
     * name, as in deleteUserPhotoAsync(token = t).
     */
    @POST("/api/v1/user/me")
    fun deleteUserPhotoAsync(
        @Body request: UserRequest.DeletePhoto = UserRequest.DeletePhoto(),
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<UserResponse>>

    @POST("/api/v1/favorite/save")
    fun setFavoriteAsync(
        @Body request: FavoriteRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    /**
     * Reports a purchase on the Android in-app purchase path; payment state is read through the
     * separate paymentStatusAsync call.
     */
    @POST("/api/v1/payment/iap/android")
    fun setPaymentAsync(
        @Body request: PaymentSuccessRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    @GET("/api/v1/payment/status")
    fun paymentStatusAsync(@Header("X-Auth-Token") token: String): Deferred<Response<PaymentStatusResponse>>

    @POST("/api/v1/auth/register")
    fun registerAsync(@Body request: AuthRequest.SignUpRequest): Deferred<Response<RegisterResponse>>

    @POST("/api/v1/auth/login")
    fun loginAsync(@Body request: AuthRequest.LoginRequest): Deferred<Response<RegisterResponse>>

    /**
     * Logout sends only the header, with no body.
     */
    @POST("/api/v1/auth/logout")
    fun logoutAsync(@Header("X-Auth-Token") token: String): Deferred<Response<SuccessResponse>>

    @POST("/api/v1/auth/oauth/apple")
    fun oauthAppleAsync(@Body request: AuthRequest.AppleRequest): Deferred<Response<RegisterResponse>>

    @POST("/api/v1/auth/oauth/google")
    fun oauthGoogleAsync(@Body request: AuthRequest.GoogleRequest): Deferred<Response<RegisterResponse>>

    /**
     * A live class video review needs both ids, while a recorded class review needs one; both take
     * the same ReviewRequest body.
     */
    @POST("/api/v1/live-class/{liveClassId}/video/{liveClassVideoId}/review")
    fun reviewVideoLiveClassAsync(
        @Path("liveClassId") liveClassId: Int,
        @Path("liveClassVideoId") liveClassVideoId: Int,
        @Body request: ReviewRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    @POST("/api/v1/classes/{id}/review")
    fun reviewRecordedClassAsync(
        @Path("id") classId: Int,
        @Body request: ReviewRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    /**
     * Stream chat messages are sent with this REST POST, and the websocket token is fetched by its
     * own socketTokenAsync call.
     */
    @POST("/api/v1/live-class/{liveClassId}/video/{liveClassVideoId}/message")
    fun sendStreamMessageAsync(
        @Path("liveClassId") liveClassId: Int,
        @Path("liveClassVideoId") liveClassVideoId: Int,
        @Body message: MessageRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    @GET("/api/v1/auth/websocket-token")
    fun socketTokenAsync(@Header("X-Auth-Token") token: String): Deferred<Response<SocketTokenResponse>>

    /**
     * Tips and moves report progress by posting the same WatchedSecondsRequest body to parallel
     * paths that differ only in the resource segment.
     */
    @POST("/api/v1/tips/{id}/watch")
    fun markAsWatchTipAsync(
        @Path("id") id: Int,
        @Body request: WatchedSecondsRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>

    @POST("/api/v1/moves/{id}/watch")
    fun markAsWatchMoveAsync(
        @Path("id") id: Int,
        @Body request: WatchedSecondsRequest,
        @Header("X-Auth-Token") token: String
    ): Deferred<Response<SuccessResponse>>
}
