/*
 * Scales the views at rate 0.3 and right-aligns btajuda on lloteria. It then stretches pfechamento
 * from pbotoes's top to the bottom of the screen, and sizes b4xtable1 to 97% of it, centered.
 */
package com.prirara.arfloterias.designerscripts;

public class LS_d_combsfechamento{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btajuda").vw.setLeft((int)((width*1.0-5-views.get("btajuda").vw.getWidth())));
views.get("btajuda").vw.setTop((int)((views.get("lloteria").vw.getTop() + views.get("lloteria").vw.getHeight()/2-views.get("btajuda").vw.getHeight()/2)));
views.get("pfechamento").vw.setLeft((int)(0));
// pfechamento must get its top before its height, because the height is computed from this top.
views.get("pfechamento").vw.setTop((int)(views.get("pbotoes").vw.getTop()));
views.get("pfechamento").vw.setWidth((int)(width*1.0));
// Example: height 1280 and a pbotoes top of 280 give pfechamento a height of 1000.
views.get("pfechamento").vw.setHeight((int)(height*1.0-views.get("pfechamento").vw.getTop()));
views.get("b4xtable1").vw.setWidth((int)(width*1.0*.97));
views.get("b4xtable1").vw.setHeight((int)(views.get("pfechamento").vw.getHeight()*.97));
views.get("b4xtable1").vw.setLeft((int)(width*1.0*.5-views.get("b4xtable1").vw.getWidth()/2));
// Uses only pfechamento's height, not its top. With height 1000, b4xtable1 is 970 high and top =
// 500 - 485 = 15.
views.get("b4xtable1").vw.setTop((int)(views.get("pfechamento").vw.getHeight()*.5-views.get("b4xtable1").vw.getHeight()/2));
}
}
