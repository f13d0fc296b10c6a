/*
 * Names three kinds of click, ITEM, FAVORITE and CALENDAR, with no fields or behavior attached.
 */
package com.lorderel.data.models.enums

enum class ItemTypeCLick() {
    ITEM,
    FAVORITE,
    CALENDAR
}
