/*
 * Serializable argument with one menu flag; @JvmOverloads adds a no-argument constructor for Java.
 */
package com.lorderel.data.models

import java.io.Serializable

data class LiveClassesArgs @JvmOverloads constructor(
        val isShowMenuFilter: Boolean = true
) : Serializable
