/*
 * Fills each item_category row from a Category: its mobile image goes into the darkened cover, its
 * name into the title, and a tap on the row root passes that category to the listener.
 */
package com.lorderel.ui.screens.classes.find.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Category
import com.lorderel.utils.extensions.blackout
import com.lorderel.utils.extensions.load

class CategoriesAdapter(
    private val listener: (Category) -> Unit
) : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_category) {
    override fun convert(helper: BaseViewHolder, category: Category) {
        helper.getView<ImageView>(R.id.ivCover).load(category.image_mobile).blackout()
        helper.setText(R.id.tvTitle, category.name)
        // The lambda captures this row's category, so a recycled view always reports the item it
        // was last bound to.
        helper.setOnClickListener(R.id.root) { listener(category) }
    }
}
