/*
 * Scales the views at rate 0.3, then places btlimpar 5 pixels from the left edge and centers it
 * vertically on lloteria.
 */
package com.prirara.arfloterias.designerscripts;

public class LS_d_combssalvar{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btlimpar").vw.setLeft((int)(5));
// The top is lloteria's midline minus half of btlimpar's height.
views.get("btlimpar").vw.setTop((int)((views.get("lloteria").vw.getTop() + views.get("lloteria").vw.getHeight()/2-views.get("btlimpar").vw.getHeight()/2)));
}
}
