/*
 * Declares one callback, onHidden, which takes no arguments and returns nothing.
 */
package tv.danmaku.ijk.media.widget;

public interface OnHiddenListener {

    void onHidden();
}
