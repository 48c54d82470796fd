// Stands in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener (not on Maven Central): told when a
// tab is selected, or selected again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
