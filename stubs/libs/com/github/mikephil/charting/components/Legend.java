// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the Maven registry):
// the legend. This stand-in never draws one; callers only switch it off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
