package five.pages;

import android.support.v4.app.Fragment;

import app.anime.AnimeInfoFragment;
import app.anime.EpisodeListFragment;

public class InsidePagerAdapter
extends android.support.v4.app.FragmentPagerAdapter {
    final inside_anime owner;

    public InsidePagerAdapter(inside_anime insideAnime, android.support.v4.app.FragmentManager aa2) {
        super(aa2);
        this.owner = insideAnime;
    }

    @Override
    public Fragment getItem(int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return new EpisodeListFragment();
            }
            case 1: 
        }
        return new AnimeInfoFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
