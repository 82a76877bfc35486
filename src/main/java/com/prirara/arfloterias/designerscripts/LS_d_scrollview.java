/*
 * Scales the views, then pins btajuda 5 from the right edge and centres it vertically on
 * lloteria's midline.
 */
package com.prirara.arfloterias.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_d_scrollview {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
		views.get("btajuda").vw.setLeft((int)(width*1d - 5 - views.get("btajuda").vw.getWidth()));
		// Aligns the two vertical centres; e.g. lloteria top 100 and height 60 with btajuda 40
		// high gives a top of 110.
		views.get("btajuda").vw.setTop((int)(views.get("lloteria").vw.getTop() + views.get("lloteria").vw.getHeight()/2 - views.get("btajuda").vw.getHeight()/2));
    }
}
