/*
 * Scales the views, then stretches psplash over the whole screen. It then sizes isplash to three
 * quarters of the width at a 3:1 aspect and centres it.
 */
package com.prirara.arfloterias.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_d_mainpage {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("psplash").vw.setTop(0);
		views.get("psplash").vw.setLeft(0);
		views.get("psplash").vw.setWidth((int)(width*1d));
		views.get("psplash").vw.setHeight((int)(height*1d));
		
		views.get("isplash").vw.setWidth((int)(width*0.75d));
		// The height is derived from the width set just above; e.g. a width of 800 gives isplash
		// 600 wide and 200 high.
		views.get("isplash").vw.setHeight((int)(views.get("isplash").vw.getWidth()/3d));
		
		// Centring reads the final size, so it must come after the resizing.
		views.get("isplash").vw.setTop((int)(height*0.5d - views.get("isplash").vw.getHeight()/2));
		views.get("isplash").vw.setLeft((int)(width*0.5d - views.get("isplash").vw.getWidth()/2));
    }
}
