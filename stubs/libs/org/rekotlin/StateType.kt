// Stand-in for ReKotlin (org.rekotlin:rekotlin, not served by the Maven registry): marker for a
// store's state.
package org.rekotlin

interface StateType
