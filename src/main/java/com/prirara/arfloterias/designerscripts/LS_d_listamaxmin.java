/*
 * Scales the views, then splits the width not used by aclbl1 into two equal columns, panel1 and
 * panel2. The panels sit side by side, and aclbl2/aclbl4 and aclbl3/aclbl5 are narrowed to the
 * column width minus label1 or label2.
 */
package com.prirara.arfloterias.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_d_listamaxmin {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
		String meio;
		// Computes half the leftover width, using aclbl1's width after scaling; e.g. width 720 and
		// aclbl1 300 give 210. The value is kept as a string and parsed again at each use.
		meio = BA.NumberToString((width * 1d - views.get("aclbl1").vw.getWidth()) / 2); 
		
		views.get("panel1").vw.setWidth((int)(Double.parseDouble(meio)));
		views.get("aclbl2").vw.setWidth((int)(Double.parseDouble(meio) - views.get("label1").vw.getWidth()));
		views.get("aclbl4").vw.setWidth((int)(Double.parseDouble(meio) - views.get("label1").vw.getWidth()));
		
		// Places panel2 where panel1 ends, so the two columns sit flush; this must follow panel1's
		// resize.
		views.get("panel2").vw.setLeft(views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth());
		views.get("panel2").vw.setWidth((int)(Double.parseDouble(meio)));
		views.get("aclbl3").vw.setWidth((int)(Double.parseDouble(meio) - views.get("label2").vw.getWidth()));
		views.get("aclbl5").vw.setWidth((int)(Double.parseDouble(meio) - views.get("label2").vw.getWidth()));

	
    }
}
