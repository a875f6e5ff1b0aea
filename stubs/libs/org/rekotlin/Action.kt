// Stand-in for ReKotlin (org.rekotlin:rekotlin, not served by the Maven registry): marker for
// anything that can be dispatched to a Store.
package org.rekotlin

interface Action
