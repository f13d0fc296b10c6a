/*
 * Carries no data at all, so any instance is equal in content to any other.
 */
package com.lorderel.data.models.event

class UserChangeEvent()
