// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the Maven registry):
// the description text. This stand-in never draws one; callers only switch it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
