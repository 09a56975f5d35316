/*
 * Keeps the owner's action bar navigation selection in step with the pager by passing each
 * selected page index straight through, so pages and navigation items must share the same order.
 * Scroll callbacks are ignored.
 */
package five.pages;

import android.support.v4.view.ViewPager;

class InsidePageChangeListener
implements ViewPager.OnPageChangeListener {
    final inside_anime owner;

    InsidePageChangeListener(inside_anime insideAnime) {
        this.owner = insideAnime;
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.actionBar.setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
