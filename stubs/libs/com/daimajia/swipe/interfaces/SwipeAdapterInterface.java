// Stand-in for daimajia AndroidSwipeLayout (com.daimajia.swipe:library, not served by the Maven
// registry): marks an adapter whose rows are SwipeLayouts. The app's adapter implements none of
// the library's methods here, so this stand-in asks for none.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
}
