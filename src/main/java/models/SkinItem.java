/*
 * One skin's name and PNG url. Two items are equal when both fields match, which ClickListener's
 * remove relies on.
 */
package models;

public class SkinItem {
    public String name;
    public String url;

    public SkinItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkinItem && name.equals(((SkinItem) other).name) && url.equals(((SkinItem) other).url);
    }

    @Override
    public int hashCode() {
        // Hashing the url alone stays consistent with equals, because equal items have equal urls.
        return url.hashCode();
    }
}
