/*
 * Runs on the main thread after ParseRunnable has sorted the games: it builds the letter bar,
 * gives the sorted list to the adapter and hides the loading state.
 */
package com.dorsano.video.ui.fragments;

class ApplyRunnable implements Runnable {
    final ParseRunnable parent;

    ApplyRunnable(ParseRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.owner.showLetterBar();
        parent.callback.owner.gameAdapter.setGames(parent.callback.owner.games);
        parent.callback.owner.gameAdapter.notifyDataSetChanged();
        parent.callback.owner.hideState();
    }
}
