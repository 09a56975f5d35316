/*
 * Supplies the two pages of the inside_anime pager: the episode list at index 0 and the anime info
 * at index 1.
 */
package five.pages;

import android.support.v4.app.Fragment;

import app.anime.AnimeInfoFragment;
import app.anime.EpisodeListFragment;

public class InsidePagerAdapter
extends android.support.v4.app.FragmentPagerAdapter {
    final inside_anime owner;

    public InsidePagerAdapter(inside_anime insideAnime, android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = insideAnime;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new EpisodeListFragment();
            case 1:
                return new AnimeInfoFragment();
            // Not reached through the pager, since getCount limits positions to 0 and 1.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Keep in step with the cases in getItem.
        return 2;
    }
}
