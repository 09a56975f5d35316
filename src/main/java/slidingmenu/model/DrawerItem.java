package slidingmenu.model;

/**
 * A row of the sliding drawer: a section header or an entry that opens a screen.
 */
public interface DrawerItem {

    String getTitle();

    boolean isSection();
}
