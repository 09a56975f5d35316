/*
 * A drawer entry that opens a screen: it keeps a title and an icon resource id, and isSection
 * always answers false.
 */
package slidingmenu.model;

public class ListMenuItem implements DrawerItem {

    private final String title;
    private final int iconRes;

    public ListMenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
