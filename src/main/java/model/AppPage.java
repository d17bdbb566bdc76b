package model;

import java.util.ArrayList;

/**
 * One page of the main screen's locked-app pager.
 */
public class AppPage {
    public ArrayList<AppInfo> apps = new ArrayList<>();
}
