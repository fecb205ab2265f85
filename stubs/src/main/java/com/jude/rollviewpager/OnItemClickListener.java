// Working replacement of RollViewPager (com.jude.rollviewpager): the listener a RollPagerView calls when a page is tapped.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
