package five.pages;

import android.support.v4.view.ViewPager;

class InsidePageChangeListener
implements ViewPager.OnPageChangeListener {
    final inside_anime owner;

    InsidePageChangeListener(inside_anime insideAnime) {
        this.owner = insideAnime;
    }

    @Override
    public void onPageSelected(int n) {
        this.owner.actionBar.setSelectedNavigationItem(n);
    }

    @Override
    public void onPageScrolled(int n, float f, int n2) {
    }

    @Override
    public void onPageScrollStateChanged(int n) {
    }
}
