// Stand-in for the B4XPages library's B4XPages module (outside code): static access to the page manager and its pages.
package com.prirara.arfloterias;

import anywheresoftware.b4a.BA;

public class b4xpages {
    static b4xpagesmanager manager;

    public static String _process_globals() throws Exception { return ""; }

    public static b4xpagesmanager _getmanager(BA ba) { return manager; }

    public static b4xmainpage _mainpage(BA ba) { return (b4xmainpage) manager._getpage("MainPage"); }

    public static Object _getpage(BA ba, String id) { return manager._getpage(id); }

    public static String _showpage(BA ba, String id) throws Exception { manager._showpage(id); return ""; }

    public static String _closepage(BA ba, Object page) throws Exception { manager._closepage(page); return ""; }

    /** AddPage: the page is created when it is first shown. */
    public static String _addpage(BA ba, String id, Object page) throws Exception { manager._addpage(id, page, false); return ""; }

    /** AddPageAndCreate: the page's B4XPage_Created runs now. */
    public static String _addpageandcreate(BA ba, String id, Object page) throws Exception { manager._addpage(id, page, true); return ""; }
}
