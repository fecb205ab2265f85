// Working replacement of RollViewPager (com.jude.rollviewpager): a StaticPagerAdapter whose pages are all built again
// on notifyDataSetChanged, so changed data shows.
package com.jude.rollviewpager.adapter;

public abstract class DynamicPagerAdapter extends StaticPagerAdapter {

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
