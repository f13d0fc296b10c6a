/*
 * Serializable proficiency level id and name, compared by both fields.
 */
package com.lorderel.data.models

import java.io.Serializable

data class ProficiencyLevel(val id: Int, val name: String) : Serializable
