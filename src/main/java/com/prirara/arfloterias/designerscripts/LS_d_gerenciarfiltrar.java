/*
 * Scales the views at rate 0.3, then right-aligns btajuda 5 pixels from the edge and centers it
 * vertically on lloteria.
 */
package com.prirara.arfloterias.designerscripts;

public class LS_d_gerenciarfiltrar{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Example: width 720 and an 80-wide btajuda give left = 635.
views.get("btajuda").vw.setLeft((int)((width*1.0-5-views.get("btajuda").vw.getWidth())));
views.get("btajuda").vw.setTop((int)((views.get("lloteria").vw.getTop() + views.get("lloteria").vw.getHeight()/2-views.get("btajuda").vw.getHeight()/2)));
}
}
