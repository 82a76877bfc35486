/*
 * Sets the scale rate to 0.3, then scales the views in the map; width, height and scale go unused.
 */
package com.prirara.arfloterias.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_d_listaitem {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);

    }
}
