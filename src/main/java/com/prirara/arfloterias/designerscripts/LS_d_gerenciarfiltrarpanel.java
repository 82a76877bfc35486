/*
 * Scales the views at rate 0.3, then widens lresultado to 98% of the width and centers it
 * horizontally.
 */
package com.prirara.arfloterias.designerscripts;

public class LS_d_gerenciarfiltrarpanel{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lresultado").vw.setWidth((int)(0.98*width*1.0));
// With width 720: the width becomes 705, and left = 360 - 352 = 8, since 705/2 is int division.
views.get("lresultado").vw.setLeft((int)(width*1.0*.5-views.get("lresultado").vw.getWidth()/2));
}
}
