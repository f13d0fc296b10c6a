/*
 * A Serializable level with an id, name and mobile image.
 */
package com.lorderel.data.models

import java.io.Serializable

data class Level(val id: Int, val name: String, val image_mobile: String) : Serializable
