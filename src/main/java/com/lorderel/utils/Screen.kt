/*
 * Lists screen identifiers grouped by area: sign-in, profile, classes, streaming and filters,
 * calendar, favorites, notifications, feeds, recorded classes, payment, search and email
 * verification.
 */
package com.lorderel.utils

/**
 * Declaration order sets each constant's ordinal, so inserting an entry shifts the ordinals of
 * every entry after it.
 */
enum class Screen {
    ONBOARDING,
    LOGIN,
    GOOGLE,
    APPLE,
    SIGN_UP,
    TERMS,
    POLICY,
    MAIN,
    RESET_PASSWORD,

    PROFILE,
    PROFILE_EDIT,
    INVITE,
    HELP,
    INVITE_EMAIL,
    INVITE_TEXT,
    FORGOT_PASSWORD,
    PROMOCODE,
    PROMOCODE_DONE,

    CLASSES,
    LIVE_CLASSES,
    LIVE_CLASS,
    LIVE_CLASS_FEEDBACK,
    ARCHIVE_CLASSES,
    TIPS,
    PLAYER_TIP,
    CATEGORY,
    LEVELS,
    TEACHERS,

    STREAM,
    PLAYER,
    FILTER_SUBJECTS,
    FILTER_DANCES,

    CALENDAR,

    FAVORITES_TYPE,
    FAVORITES_ALL,

    NOTIFICATIONS,

    FEEDS,
    FEED,
    FEED_ADD,

    RECORDED_CLASS,
    RECORDED_CLASS_FEEDBACK,
    PLAYER_RECORDED_CLASS,
    PLAYER_MOVE,
    INSTRUCTOR,

    PAYMENT,

    SEARCH,

    VERIFY_EMAIL,
}
