// Stand-in for the cjt2325 camera library's ClickListener (the left button's listener).
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
