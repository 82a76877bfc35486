/*
 * Scales the views at rate 0.3, then splits the width into two columns for ckmaxlinha and
 * ckmaxcoluna.
 */
package com.prirara.arfloterias.designerscripts;

public class LS_d_combssurpresinha{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("ckmaxlinha").vw.setWidth((int)(0.45*width*1.0));
views.get("ckmaxcoluna").vw.setWidth((int)(0.45*width*1.0));
// With width 720: both are 324 wide, ckmaxcoluna starts at 388, and dcoluna at 398.
views.get("ckmaxcoluna").vw.setLeft((int)(0.54*width*1.0));
views.get("dcoluna").vw.setLeft((int)((0.54*width*1.0+10)));
// pnumeros is made square by copying its scaled width into its height, which needs scaleAll to
// have run first.
views.get("pnumeros").vw.setHeight(views.get("pnumeros").vw.getWidth());
}
}
