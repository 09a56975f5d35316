/*
 * A drawer section header that holds only a title; isSection always answers true, unlike
 * ListMenuItem.
 */
package slidingmenu.model;

public class SectionMenuItem implements DrawerItem {

    private final String title;

    public SectionMenuItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
