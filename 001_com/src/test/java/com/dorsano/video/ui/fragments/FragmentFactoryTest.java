/*
 * Checks the id-to-screen mapping of the shared FragmentFactory instance. A table pairs each int
 * id with the fragment class it must produce, and one loop asks the factory for each id and
 * compares the class of what comes back.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each id the callers pass opens the screen whose arguments they send: the two
 * swapped pairs and the two rotations of the first switch.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentFactoryTest {

    @Test
    public void eachIdOpensTheScreenItsCallersMean() {
        // The rows mix ids from 4098 to 4129 and from 8196 to 8200, and their order in the table
        // does not matter.
        Object[][] screens = {
                {4098, AccountVerifyFragment.class}, {4099, PhoneVerifyFragment.class},
                {4120, CollectFragment.class}, {8199, SubscribeEditFragment.class},
                {4102, HistoryFragment.class}, {4103, LogoutDialogFragment.class},
                {4104, AccountEditFragment.class}, {4113, AboutFragment.class},
                {4118, PersonVideoListFragment.class}, {4129, TopicListFragment.class},
                {8200, LoginFragment.class}, {4121, TopicFragment.class},
                {8198, SearchTabsFragment.class}, {8197, SearchFragment.class},
                {8196, GameIndexFragment.class},
        };
        for (Object[] screen : screens) {
            // The id goes into the message so a failure names its row, and the cast unboxes the
            // Integer held in the Object table.
            assertEquals("id " + screen[0], screen[1], FragmentFactory.getInstance().createFragment((Integer) screen[0]).getClass());
        }
    }
}
