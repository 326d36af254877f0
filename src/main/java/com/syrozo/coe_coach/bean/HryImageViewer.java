/*
 * Configures an image viewer: zoom and double-tap start enabled, and position starts at 0 as the
 * index of the first image shown in urls. urls stays null until set, so a position past its size
 * has no image to select.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;
import java.util.List;

public class HryImageViewer implements Serializable {

    public boolean zoomEnable = true;
    public boolean doubleTapEnable = true;
    //初始选择的position
    public int position = 0;
    //图片地址集合
    public List<String> urls;

}
