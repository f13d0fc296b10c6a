/*
 * Two integer flags for whether a comment is hidden or visible.
 */
package com.lorderel.ui.screens.feeds.feed

val STATE_COMMENT_HIDE = 0
val STATE_COMMENT_VISIBLE = 1
