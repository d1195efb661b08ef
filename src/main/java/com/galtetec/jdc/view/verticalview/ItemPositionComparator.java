/*
 * Orders pager items by ascending position: positions 3 and 1 give 3 - 1 = 2, so the item at 1
 * sorts first.
 */
package com.galtetec.jdc.view.verticalview;

import java.util.Comparator;

/**
 * 按照位置排序
 */
class ItemPositionComparator implements Comparator {
    public int compare(Object lhs, Object rhs) {
        return compareItems((VerticalViewPager.ItemInfo) lhs, (VerticalViewPager.ItemInfo) rhs);
    }

    public int compareItems(VerticalViewPager.ItemInfo lhsItem, VerticalViewPager.ItemInfo rhsItem) {
        return lhsItem.position - rhsItem.position;
    }
}
