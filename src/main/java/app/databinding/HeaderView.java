package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import app.geofence.listener.GeofenceActionListener;
import listeners.MapModel;

/**
 * Base binding of the included banner: a message and one action button. The forms show their error
 * message in it; the geofence screens show their empty state and take the button as "add geofence".
 */
public abstract class HeaderView extends ViewDataBinding {

  public final LinearLayoutCompat mainErrorLinear;

  public final AppCompatTextView messageText;

  public final AppCompatButton actionButton;

  protected String errorMessage;

  protected MapModel actionCallbacks;

  protected GeofenceActionListener handler;

  protected HeaderView(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat mainErrorLinear, AppCompatTextView messageText,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainErrorLinear = mainErrorLinear;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  public abstract void setErrorMessage(String errorMessage);

  public String getErrorMessage() {
    return errorMessage;
  }

  public abstract void setActionCallbacks(MapModel actionCallbacks);

  public abstract void setHandler(GeofenceActionListener handler);

  public static HeaderView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
