/*
 * Maps integer screen ids to new fragment instances behind a single, eagerly created factory
 * instance. Each call to createFragment builds a fresh fragment through the chosen class's
 * newInstance. Any id without a case returns null, so callers must handle null.
 */
package com.dorsano.video.ui.fragments;

public class FragmentFactory {

    /**
     * Created in the static initializer when the class loads, so getInstance never returns null.
     */
    private static FragmentFactory instance;

    static {
        instance = new FragmentFactory();
    }

    /**
     * Private, so the static instance is the only one.
     */
    private FragmentFactory() {
    }

    public static FragmentFactory getInstance() {
        return instance;
    }

    /**
     * Each newInstance must return a BaseStateFragment for its case to compile. Ids fall in two
     * runs, 4098 to 4130 and 8194 to 8200, with gaps. For example, 8194 gives a new
     * DownloadManageFragment, while 4105 matches no case and gives null.
     */
    public BaseStateFragment createFragment(int id) {
        // Stays null unless a case below matches.
        BaseStateFragment fragment = null;
        switch (id) {
            case 4098:
                fragment = AccountVerifyFragment.newInstance();
                break;
            case 4099:
                fragment = PhoneVerifyFragment.newInstance();
                break;
            case 4100:
                // Id 4100 yields LoginFragment2, which is distinct from the LoginFragment returned
                // for 8200.
                fragment = LoginFragment2.newInstance();
                break;
            case 4101:
                fragment = SettingFragment.newInstance();
                break;
            case 4102:
                fragment = HistoryFragment.newInstance();
                break;
            case 4103:
                fragment = LogoutDialogFragment.newInstance();
                break;
            case 4104:
                fragment = AccountEditFragment.newInstance();
                break;
            case 4112:
                fragment = PersonInfoFragment.newInstance();
                break;
            case 4113:
                fragment = AboutFragment.newInstance();
                break;
            case 4118:
                fragment = PersonVideoListFragment.newInstance();
                break;
            case 4119:
                fragment = GameAlbumFragment.newInstance();
                break;
            case 4120:
                fragment = CollectFragment.newInstance();
                break;
            case 4121:
                fragment = TopicFragment.newInstance();
                break;
            case 4128:
                fragment = AlbumUserFragment.newInstance();
                break;
            case 4129:
                fragment = TopicListFragment.newInstance();
                break;
            case 4130:
                fragment = GameListFragment.newInstance();
                break;
            case 8194:
                fragment = DownloadManageFragment.newInstance();
                break;
            case 8195:
                fragment = VideoRelatedFragment.newInstance();
                break;
            case 8196:
                fragment = GameIndexFragment.newInstance();
                break;
            case 8197:
                fragment = SearchFragment.newInstance();
                break;
            case 8198:
                fragment = SearchTabsFragment.newInstance();
                break;
            case 8199:
                fragment = SubscribeEditFragment.newInstance();
                break;
            case 8200:
                fragment = LoginFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }
}
