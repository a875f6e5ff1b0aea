/*
 * Marker interface that adds no methods to BaseView; implementers need only BaseView's contract.
 */
package app.bike.callback;

import app.base2.BaseView;

public interface BaseListener extends BaseView {

}
