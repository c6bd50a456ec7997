/*
 * RecyclerTouchListener calls exactly one of these two methods per detected tap.
 */
package widgets;

/**
 * What a RecyclerTouchListener tells its owner: the position of a tapped item, or a tap on no item.
 */
public interface ItemTapListener {
    void onOptionSelected(int position);

    void onOptionNone();
}
