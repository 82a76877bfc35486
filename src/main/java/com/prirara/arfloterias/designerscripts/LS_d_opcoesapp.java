/*
 * Scales the views, then centres bapelidos horizontally; e.g. width 720 with bapelidos 200 wide
 * puts its left at 260.
 */
package com.prirara.arfloterias.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_d_opcoesapp {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
		views.get("bapelidos").vw.setLeft((int)(width*0.5d - views.get("bapelidos").vw.getWidth()/2));
    }
}
