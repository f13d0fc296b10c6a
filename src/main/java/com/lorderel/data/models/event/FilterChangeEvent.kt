/*
 * Has no fields, so all instances are interchangeable and only the type itself carries meaning.
 */
package com.lorderel.data.models.event

class FilterChangeEvent()
