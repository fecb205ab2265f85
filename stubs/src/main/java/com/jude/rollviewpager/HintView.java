// Working replacement of RollViewPager (com.jude.rollviewpager): the page indicator a RollPagerView shows over its pages.
package com.jude.rollviewpager;

public interface HintView {
    /** Builds the indicator for length pages. */
    void initView(int length, int gravity);

    /** Marks the page now showing. */
    void setCurrent(int current);
}
