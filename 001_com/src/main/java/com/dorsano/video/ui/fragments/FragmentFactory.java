package com.dorsano.video.ui.fragments;

/**
 * Eager singleton, created once when the class initializes.
 */
public class FragmentFactory {

    private static FragmentFactory instance;

    static {
        instance = new FragmentFactory();
    }

    private FragmentFactory() {
    }

    public static FragmentFactory getInstance() {
        return instance;
    }

    /**
     * Returns a new fragment for each known id. Ids are not contiguous, and any unlisted id, such
     * as 4105 or 8193, returns null, so callers must handle null.
     */
    public BaseStateFragment createFragment(int id) {
        BaseStateFragment fragment = null;
        switch (id) {
            case 4098:
                fragment = AccountVerifyFragment.call();
                break;
            case 4099:
                fragment = PhoneVerifyFragment.call();
                break;
            case 4100:
                fragment = LoginFragment2.call();
                break;
            case 4101:
                fragment = SettingFragment.call();
                break;
            case 4102:
                fragment = HistoryFragment.call();
                break;
            case 4103:
                fragment = LogoutDialogFragment.newInstance();
                break;
            case 4104:
                fragment = AccountEditFragment.call();
                break;
            case 4112:
                fragment = PersonInfoFragment.newInstance();
                break;
            case 4113:
                fragment = AboutFragment.call();
                break;
            case 4118:
                fragment = PersonVideoListFragment.call();
                break;
            case 4119:
                fragment = GameAlbumFragment.call();
                break;
            case 4120:
                fragment = CollectFragment.call();
                break;
            case 4121:
                fragment = TopicFragment.call();
                break;
            case 4128:
                fragment = AlbumUserFragment.call();
                break;
            case 4129:
                fragment = TopicListFragment.call();
                break;
            case 4130:
                fragment = GameListFragment.newInstance();
                break;
            case 8194:
                fragment = DownloadManageFragment.call();
                break;
            case 8195:
                fragment = VideoRelatedFragment.scheduleEvent();
                break;
            case 8196:
                fragment = GameIndexFragment.call();
                break;
            case 8197:
                fragment = SearchFragment.call();
                break;
            case 8198:
                fragment = SearchTabsFragment.call();
                break;
            case 8199:
                fragment = SubscribeEditFragment.call();
                break;
            case 8200:
                fragment = LoginFragment.call();
                break;
            default:
                break;
        }
        return fragment;
    }
}
