/*
 * Serializable feed post that carries its author, with nested user, comment and subprofile types.
 * Posts and comments fall back to "?" when their user is missing, and switchLike keeps likes_count
 * in step with has_my_like.
 */
package com.lorderel.data.models

import java.io.Serializable

data class Feed(
    val id: Int,
    var text: String?,
    var image_url: String?,
    var created_at: Long,
    var status: Int,
    var likes_count: Int,
    var comments_count: Int,
    var user: User?,
    var has_my_like: Boolean,
    var has_my_abuse: Boolean,
) : Serializable {
    var date: String = ""
    val fullName: String get() {
        return user?.fullName ?: "?"
    }

    /**
     * The count changes before the flag flips: with has_my_like false and 3 likes, the post ends
     * with 4 likes and has_my_like true.
     */
    fun switchLike() {
        if (!has_my_like) {
            likes_count++
        } else {
            likes_count--
        }
        has_my_like = !has_my_like
    }


    data class User(
        val id: Int,
        var first_name: String?,
        var last_name: String?,
        var photo: String?,
        var subprofile: Subprofile?,
    ) : Serializable {

        val fullName: String get() {
            // Without a subprofile, this gives first_name (or "?") when last_name is null, else
            // "first last". With one, it joins both first names with " & ".
            return if (subprofile == null) {
                if (last_name == null)
                    first_name ?: "?"
                else
                    first_name + " " + last_name
            } else {
                first_name + " & " + subprofile!!.first_name
            }
        }
    }


    data class Comment(
        val id: Int,
        var text: String?,
        var created_at: Long,
        var has_my_abuse:Boolean,
        var user: User?,

        ) : Serializable {
        /**
         * Declared in the body, so date is left out of equals and copy and starts empty.
         */
        var date: String = ""
        val fullName: String get() {
            return user?.fullName ?: "?"
        }
    }

    data class Subprofile(
        var first_name: String?,
        var last_name: String?,

        var photo: String?,
    ) : Serializable
}
