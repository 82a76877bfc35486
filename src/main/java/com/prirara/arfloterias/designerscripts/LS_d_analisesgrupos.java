/*
 * Scales the views at rate 0.3, then places btajuda 5 pixels from the right edge and btacao2 5
 * pixels from the left, with both centered vertically on lloteria's midline.
 */
package com.prirara.arfloterias.designerscripts;

public class LS_d_analisesgrupos{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Example: width 720 and an 80-wide btajuda give left = 635.
views.get("btajuda").vw.setLeft((int)((width*1.0-5-views.get("btajuda").vw.getWidth())));
views.get("btajuda").vw.setTop((int)((views.get("lloteria").vw.getTop() + views.get("lloteria").vw.getHeight()/2-views.get("btajuda").vw.getHeight()/2)));
views.get("btacao2").vw.setLeft((int)(5));
// The center is lloteria's top plus half its height, minus half btacao2's height; the int division
// drops odd pixels.
views.get("btacao2").vw.setTop((int)((views.get("lloteria").vw.getTop() + views.get("lloteria").vw.getHeight()/2-views.get("btacao2").vw.getHeight()/2)));
}
}
