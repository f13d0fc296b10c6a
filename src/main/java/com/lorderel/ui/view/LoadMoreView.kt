package com.lorderel.ui.view

import com.lorderel.R

/**
 * Footer of the paged lists (view_load_more): a loading row while the next page is on its way.
 */
class LoadMoreView : com.chad.library.adapter.base.loadmore.LoadMoreView() {

    /**
     * Both ids below are looked up inside this layout, so renaming either one there breaks the
     * footer's states.
     */
    override fun getLayoutId(): Int = R.layout.view_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view
}
