package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-changed callback of the bindings: passes each change on to its binding with the source id
 * the binding gave it.
 */
public final class TextChangedListener implements TextViewBindingAdapter.OnTextChanged {
    private final Listener listener;
    private final int sourceId;

    public TextChangedListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.invoke(sourceId, s, start, before, count);
    }

    public interface Listener {
        void invoke(int sourceId, CharSequence s, int start, int before, int count);
    }
}
