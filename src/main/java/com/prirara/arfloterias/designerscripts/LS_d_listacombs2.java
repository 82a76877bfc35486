/*
 * Sets the scale rate but calls no scaleAll. It splits the width left over by pslbl1 equally
 * between pslbl2 and pslbl4, placing pslbl4 right after pslbl2.
 */
package com.prirara.arfloterias.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_d_listacombs2{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The remaining width is turned into a string and parsed back as a double before halving.
String novalargura = BA.NumberToString((width*1.0-views.get("pslbl1").vw.getWidth()));
views.get("pslbl2").vw.setWidth((int)(Double.parseDouble(novalargura)/2));
// Example: width 720 and pslbl1 200 leave 520, so each gets 260; if pslbl2's left is 200, pslbl4
// starts at 460.
views.get("pslbl4").vw.setLeft((int)(views.get("pslbl2").vw.getLeft()+views.get("pslbl2").vw.getWidth()));
views.get("pslbl4").vw.setWidth((int)(Double.parseDouble(novalargura)/2));
}
}
