// Stand-in for BaseRecyclerViewAdapterHelper 2.x: only the calls the app makes, written from its callers.
package com.chad.library.adapter.base.entity;

/** A list item that tells BaseMultiItemQuickAdapter which layout (view type) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
