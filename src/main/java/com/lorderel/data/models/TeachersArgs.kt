/*
 * Bundles a category's id and name into one serializable argument object.
 */
package com.lorderel.data.models

import java.io.Serializable

data class TeachersArgs(val category_id: Int, val name: String) : Serializable {

    companion object {
        /**
         * Copies just id and name from the Category.
         */
        fun getInstance(category: Category) =
            TeachersArgs(category.id, category.name)
    }
}
