/*
 * Receives item move and remove events, by adapter position, from a list.
 */
package settings;

public interface ItemActionListener {
    void onItemMoved(int startPosition, int endPosition);
    void onItemRemoved(int position);
}
