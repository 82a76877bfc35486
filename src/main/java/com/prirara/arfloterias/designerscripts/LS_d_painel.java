/*
 * Scales the views, centres pcombinar, and spreads the seven labels from lseg to ldom across the
 * width. The end labels are pinned 10 from each edge and lqui is centred. The labels between them
 * are placed at thirds of the spans between those centres, so the three anchors must be set before
 * the others.
 */
package com.prirara.arfloterias.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_d_painel {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
		views.get("pcombinar").vw.setLeft((int)(width*0.5d - views.get("pcombinar").vw.getWidth()/2));
		
		views.get("lseg").vw.setLeft(10);
		views.get("ldom").vw.setLeft((int)(width*1d - views.get("ldom").vw.getWidth()-10));
		
		views.get("lqui").vw.setLeft((int)((width*1d)/2d - views.get("lqui").vw.getWidth()/2d));
		
		// Puts lter's centre one third of the way from lseg's centre to lqui's centre; e.g.
		// centres of 50 and 360 give about 153.
		views.get("lter").vw.setLeft((int) ((views.get("lseg").vw.getLeft() + views.get("lseg").vw.getWidth()/2) 
		+ (( (views.get("lqui").vw.getLeft() + views.get("lqui").vw.getWidth()/2) - (views.get("lseg").vw.getLeft() + views.get("lseg").vw.getWidth()/2))/3d) - views.get("lter").vw.getWidth()/2));
		
		// Uses two thirds of the same span, so lter and lqua split the lseg–lqui gap evenly.
		views.get("lqua").vw.setLeft((int) ((views.get("lseg").vw.getLeft() + views.get("lseg").vw.getWidth()/2) 
		+ (( (views.get("lqui").vw.getLeft() + views.get("lqui").vw.getWidth()/2) - (views.get("lseg").vw.getLeft() + views.get("lseg").vw.getWidth()/2))/3d) * 2 - views.get("lqua").vw.getWidth()/2));
		
		// Repeats the pattern between lqui's and ldom's centres; lsab below takes the two-thirds
		// point.
		views.get("lsex").vw.setLeft((int) ((views.get("lqui").vw.getLeft() + views.get("lqui").vw.getWidth()/2) 
		+ (( (views.get("ldom").vw.getLeft() + views.get("ldom").vw.getWidth()/2) - (views.get("lqui").vw.getLeft() + views.get("lqui").vw.getWidth()/2))/3d) - views.get("lsex").vw.getWidth()/2));
		
		views.get("lsab").vw.setLeft((int) ((views.get("lqui").vw.getLeft() + views.get("lqui").vw.getWidth()/2) 
		+ (( (views.get("ldom").vw.getLeft() + views.get("ldom").vw.getWidth()/2) - (views.get("lqui").vw.getLeft() + views.get("lqui").vw.getWidth()/2))/3d) * 2 - views.get("lsab").vw.getWidth()/2));
		

    }
}
