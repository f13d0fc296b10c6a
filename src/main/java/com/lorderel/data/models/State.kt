/*
 * Serializable state id and name; instances are equal when both fields match.
 */
package com.lorderel.data.models

import java.io.Serializable

data class State(val id: Int, val name: String) : Serializable
