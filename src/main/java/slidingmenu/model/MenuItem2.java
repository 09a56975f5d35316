package slidingmenu.model;

/**
 * A row of the sliding drawer: a section header or an entry that opens a screen.
 */
public interface MenuItem2 {

    String getTitle();

    boolean isSection();
}
