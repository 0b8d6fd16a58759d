package app.tabs;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

/**
 * Posted on the main pager to change its page after the code has set what the next page shows.
 * Kinds 6 to 14 come from the browser page (a site shortcut or a video link typed in the search bar,
 * with AppConfig.lastSearch naming the site) and open the link-paste page (page 6); kind 18 leaves
 * select mode on the in-progress page the way MainActivity's back does (TaskRunner kind 0, page 6).
 * Kinds 2 to 5 and 15 to 17 follow a download that was just queued and show it in progress (page 1).
 */
public final class TabRunnable implements Runnable {
    public final int kind;

    public TabRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 18:
                if (MainActivity.viewPager != null) {
                    MainActivity.viewPager.setCurrentItem(6, false);
                }
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 15:
            case 16:
            case 17:
                if (MainActivity.viewPager != null) {
                    MainActivity.viewPager.setCurrentItem(1, false);
                }
                return;
            default:
                return;
        }
    }
}
