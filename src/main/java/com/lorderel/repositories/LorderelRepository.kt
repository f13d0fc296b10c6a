/*
 * Declares the contract the app uses for server calls and for state kept between calls, such as
 * the current user, the filters and the onboarding and notification flags. Each network operation
 * is a suspend function returning a typed result, so callers invoke it from a coroutine and read
 * success or failure from that result. ApplicationModule binds one LorderelRepositoryImpl for this
 * type, so every injected user shares the same properties.
 */
package com.lorderel.repositories

import android.graphics.Bitmap
import android.net.Uri

import com.lorderel.data.models.Dictionary
import com.lorderel.data.models.FilterSubjects
import com.lorderel.data.models.User
import com.lorderel.data.models.enums.FavoriteType
import com.lorderel.data.models.response.InstructorResult
import com.lorderel.data.models.result.DeleteFeedLikeResult
import com.lorderel.data.models.result.DictionaryResult
import com.lorderel.data.models.result.FavoritesAllResult
import com.lorderel.data.models.result.FavoritesResult
import com.lorderel.data.models.result.GetFeedResult
import com.lorderel.data.models.result.GetFeedsResult
import com.lorderel.data.models.result.GetFeedsSearchResult
import com.lorderel.data.models.result.IntroResult
import com.lorderel.data.models.result.LiveClassResult
import com.lorderel.data.models.result.LiveClassVideoResult
import com.lorderel.data.models.result.LiveClassesResult
import com.lorderel.data.models.result.MainResult
import com.lorderel.data.models.result.NotificationsResult
import com.lorderel.data.models.result.PaymentStatusResult
import com.lorderel.data.models.result.PostFeedCommentResult
import com.lorderel.data.models.result.PostFeedResult
import com.lorderel.data.models.result.PutFeedAbuseResult
import com.lorderel.data.models.result.PutFeedCommentAbuseResult
import com.lorderel.data.models.result.PutFeedLikeResult
import com.lorderel.data.models.result.RecordedClassResult
import com.lorderel.data.models.result.RecordedClassesResult
import com.lorderel.data.models.result.RecordedResult
import com.lorderel.data.models.result.Result
import com.lorderel.data.models.result.SearchResult
import com.lorderel.data.models.result.SecretValidateResult
import com.lorderel.data.models.result.SocketTokenResult
import com.lorderel.data.models.result.StreamResult
import com.lorderel.data.models.result.TipsResult
import com.lorderel.data.models.result.UserResult

interface LorderelRepository {
    /**
     * Read-only here, unlike the var properties below, which any caller holding the repository may
     * assign.
     */
    val hasUserToken: Boolean

    /**
     * Non-null, so callers assign a whole FilterSubjects instead of clearing it.
     */
    var filter: FilterSubjects
    /**
     * Null means no filter; callers replace the list rather than change it in place.
     */
    var liveFilterInstructorIds: List<Int>?
    var liveFilterCategoryIds: List<Int>?
    var user: User?
    var dictionary: Dictionary
    var isOnboardingShowed: Boolean

    /**
     * Read-only flag paired with resetTimeTurnNotification, which is a plain function and so can
     * be called outside a coroutine.
     */
    val isShouldShowTurnNotification: Boolean
    fun resetTimeTurnNotification()
    /**
     * The parameter keeps the name category_id, so calls that use named arguments must spell it
     * that way.
     */
    suspend fun getInstructorsAsync(category_id: Int): InstructorResult
    suspend fun dictionary(): DictionaryResult

    suspend fun socketToken(): SocketTokenResult

    /**
     * connectStream, stream and watchStream take the same class id, video id and optional secret
     * but return different result types; null is an accepted secret.
     */
    suspend fun connectStream(liveCLassId: Int, liveCLassVideoId: Int, secret: String?): StreamResult
    suspend fun stream(liveCLassId: Int, liveCLassVideoId:Int, secret: String?): LiveClassVideoResult
    suspend fun watchStream(liveCLassId: Int, liveCLassVideoId:Int, secret: String?): RecordedResult
    /**
     * Takes no secret, unlike the three calls above.
     */
    suspend fun sendStreamMessage(message: String, liveCLassId: Int, liveCLassVideoId:Int): Result

    suspend fun intro(): IntroResult
    suspend fun paymentStatus(): PaymentStatusResult
    /**
     * Despite the suffix, this suspends and returns the Result directly rather than a Deferred.
     */
    suspend fun setPaymentAsync(subscriptionId: String, purchaseToken: String): Result
    suspend fun setPromocode(promocode: String): Result

    suspend fun logout(): Result
    /**
     * Four String parameters in a row mean the compiler will not catch swapped arguments, so named
     * arguments are safer here.
     */
    suspend fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): Result

    suspend fun login(email: String, password: String): Result
    suspend fun oauthGoogle(token: String): Result
    suspend fun changePassword(oldPassword: String, newPassword: String): Result
    suspend fun setPassword(newPassword: String): Result
    /**
     * Defaults declared on an interface apply to every implementation, which may not redeclare
     * them; leaving out page asks for page 1.
     */
    suspend fun search(query: String, page: Int = 1): SearchResult
    suspend fun forgotPassword(email: String): Result
    suspend fun mainInfo(): MainResult
    suspend fun tips(page: Int): TipsResult
    suspend fun recordedClasses(
        categoryId: Int,
        page: Int
    ): RecordedClassesResult
    suspend fun liveClasses(page: Int): LiveClassesResult
    suspend fun relatedLiveRecordedClasses(classId: Int): RecordedClassesResult
    suspend fun relatedClasses(classId: Int): RecordedClassesResult
    /**
     * Both flags are nullable Ints, so a caller can leave either out by passing null.
     */
    suspend fun liveClass(
        liveCLassId: Int,
        archive_only: Int?,
        live_and_future: Int?
    ): LiveClassResult

    suspend fun liveClassesCompleted(page: Int): LiveClassesResult
    /**
     * Each filter defaults to null, so archiveClasses(2) requests page 2 with no filters.
     */
    suspend fun archiveClasses(
        page: Int,
        instructorId: Int? = null,
        categoryId: Int? = null,
        levelId: Int? = null
    ): LiveClassesResult
    suspend fun recordedClass(classId: Int): RecordedClassResult

    /**
     * The secret is non-null here, while the stream calls accept null.
     */
    suspend fun validateLiveClassSecret(liveCLassId: Int, secret: String): SecretValidateResult
    suspend fun markAsWatchMove(id: Int, seconds: Int): Result
    suspend fun markAsWatchTip(id: Int, seconds: Int): Result

    suspend fun putFeedLike(postId: Int): PutFeedLikeResult
    suspend fun deleteFeedLike(postId: Int): DeleteFeedLikeResult
    suspend fun getFeeds(page: Int): GetFeedsResult
    suspend fun getFeedsSearch(username: String): GetFeedsSearchResult
    suspend fun getFeed(postId: Int): GetFeedResult
    /**
     * Both picture sources are nullable, so a text-only post passes null for each.
     */
    suspend fun postFeed(text: String, pictureUri: Uri?, pictureBitmap: Bitmap?): PostFeedResult

    suspend fun putFeedAbuse(postId: Int): PutFeedAbuseResult
    /**
     * Needs the post id as well as the comment id.
     */
    suspend fun putFeedCommentAbuse(postId: Int, commentId: Int): PutFeedCommentAbuseResult
    suspend fun postFeedComment(postId: Int, text: String): PostFeedCommentResult

    suspend fun updateUser(user: User): Result
    suspend fun updateUserPhoto(uri: Uri?): Result
    suspend fun user(): UserResult
    suspend fun reviewLiveClassVideo(rating: Int, review: String, liveCLassId: Int, liveCLassVideoId:Int): Result
    suspend fun reviewRecordedClass(rating: Int, review: String, classId: Int): Result
    suspend fun help(subject: String, message: String): Result

    suspend fun latestFavorites(): FavoritesAllResult
    /**
     * The signature allows a null type, and page defaults to 1 as in search.
     */
    suspend fun favorites(favoriteType: FavoriteType?, page: Int = 1): FavoritesResult
    suspend fun setFavorite(type: FavoriteType, videoId: Int, isFavorite: Boolean): Result

    suspend fun notifications(page: Int): NotificationsResult
    /**
     * Notification ids are Strings, unlike the Int ids used for feed posts and classes.
     */
    suspend fun readNotification(id: String): Result
    suspend fun turnNotifications(isChecked: Boolean): Result

    /**
     * Takes the same class id, video id and nullable secret as connectStream.
     */
    suspend fun markAsWatchLiveClassVideo(liveCLassId: Int, liveCLassVideoId: Int, secret: String?): Result
}
