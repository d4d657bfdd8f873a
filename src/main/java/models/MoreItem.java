/*
 * One "More" entry: its title text, the image address Glide loads and the link opened on click.
 */
package models;

public class MoreItem {
    public String title;
    public String image;
    public String link;

    public MoreItem(String title, String image, String link) {
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
