/*
 * Serializable country id and name; instances are equal when both fields match.
 */
package com.lorderel.data.models

import java.io.Serializable

data class Country(val id: Int, val name: String) : Serializable
