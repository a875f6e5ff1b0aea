package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-changed callback of the bindings: passes each change on to its binding with the source id
 * the binding gave it.
 */
public final class TextChangedListener implements TextViewBindingAdapter.OnTextChanged {
    private final TextChangedHandler listener;
    private final int sourceId;

    public TextChangedListener(TextChangedHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onFieldTextChanged(sourceId, s, start, before, count);
    }

    public interface TextChangedHandler {
        void onFieldTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
