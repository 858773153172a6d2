/*
 * Declares one callback, onShown, which takes no arguments and returns nothing.
 */
package tv.danmaku.ijk.media.widget;

public interface OnShownListener {

    void onShown();
}
