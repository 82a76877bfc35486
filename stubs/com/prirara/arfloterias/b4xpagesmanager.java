// Stand-in for the B4XPages library's B4XPagesManager (outside code): keeps the pages, shows one at a time in the activity and raises their events.
package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class b4xpagesmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    private final HashMap<String, Object> pages = new HashMap<>();
    private final HashMap<Object, B4XViewWrapper> roots = new HashMap<>();
    private final ArrayList<Object> stack = new ArrayList<>();
    private BA activityBA;
    private ActivityWrapper activity;
    private boolean paused;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xpagesmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception { return ""; }

    /** Creates the main page, adds it as "MainPage" and shows it. */
    public String _initialize(BA _ba, ActivityWrapper act) throws Exception {
        innerInitialize(_ba);
        activityBA = _ba;
        activity = act;
        b4xpages.manager = this;
        b4xmainpage main = new b4xmainpage();
        main._initialize(_ba);
        _addpage("MainPage", main, false);
        _showpage("MainPage");
        return "";
    }

    private static Object raise(Object page, String event, Object... args) {
        return page == null ? null : ((B4AClass) page).getBA().raiseEvent(null, event, args);
    }

    private Object top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    public Object _getpage(String id) { return pages.get(id.toLowerCase()); }

    public void _addpage(String id, Object page, boolean create) {
        pages.put(id.toLowerCase(), page);
        if (create) createPage(page);
    }

    private void createPage(Object page) {
        if (roots.containsKey(page)) return;
        B4XViewWrapper root = new B4XViewWrapper.XUI().CreatePanel(ba, "");
        root.setColor(0xFFFFFFFF);
        int w = activity.getWidth(), h = activity.getHeight();
        android.util.DisplayMetrics dm = activityBA.context.getResources().getDisplayMetrics();
        activity.AddView((android.view.View) root.getObject(), 0, 0, w > 0 ? w : dm.widthPixels, h > 0 ? h : dm.heightPixels);
        root.setVisible(false);
        roots.put(page, root);
        raise(page, "b4xpage_created", root);
    }

    public void _showpage(String id) {
        Object page = _getpage(id);
        if (page == null) throw new RuntimeException("Page not found: " + id);
        Object old = top();
        if (old == page) return;
        if (old != null) {
            raise(old, "b4xpage_disappear");
            roots.get(old).setVisible(false);
        }
        stack.remove(page);
        stack.add(page);
        createPage(page);
        B4XViewWrapper root = roots.get(page);
        root.setVisible(true);
        // Pages switch at once, with no transition animation, unlike B4XPagesManager, which
        // animates the change of page for TransitionAnimationDuration.
        root.BringToFront();
        raise(page, "b4xpage_appear");
    }

    public void _closepage(Object page) {
        boolean wasTop = page != null && top() == page;
        if (!stack.remove(page) || !wasTop) return;
        raise(page, "b4xpage_disappear");
        roots.get(page).setVisible(false);
        Object t = top();
        if (t == null) {
            activityBA.activity.finish();
            return;
        }
        roots.get(t).setVisible(true);
        roots.get(t).BringToFront();
        raise(t, "b4xpage_appear");
    }

    /** A page agreed to close: the main page finishes the activity, another page is closed. */
    void closeAgreed(Object page) {
        if (stack.size() <= 1 && top() == page) activityBA.activity.finish();
        else _closepage(page);
    }

    /** Back key: asks the top page's B4XPage_CloseRequest (a Boolean or a resumable sub's answer). */
    public boolean _activity_keypress(int keyCode) throws Exception {
        Object page = top();
        if (keyCode != 4 || page == null) return false;
        Object r = raise(page, "b4xpage_closerequest");
        if (r instanceof Common.ResumableSubWrapper) new CloseWait(this, page, (Common.ResumableSubWrapper) r).resume(ba, null);
        else if (r == null || BA.ObjectToBoolean(r)) closeAgreed(page);
        return true;
    }

    static class CloseWait extends BA.ResumableSub {
        final b4xpagesmanager m;
        final Object page;
        final Common.ResumableSubWrapper rs;

        CloseWait(b4xpagesmanager m, Object page, Common.ResumableSubWrapper rs) {
            this.m = m;
            this.page = page;
            this.rs = rs;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            if (state == 0) {
                state = 1;
                Common.WaitFor("complete", ba, this, rs);
                return;
            }
            state = -1;
            if (result != null && result.length > 0 && result[0] != null && BA.ObjectToBoolean(result[0])) m.closeAgreed(page);
        }
    }

    public String _activity_pause(boolean userClosed) {
        paused = true;
        raise(top(), "b4xpage_background");
        return "";
    }

    public String _activity_resume() {
        if (paused) raise(top(), "b4xpage_foreground");
        paused = false;
        return "";
    }

    public String _activity_permissionresult(String permission, boolean result) {
        raise(top(), "b4xpage_permissionresult", permission, result);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
