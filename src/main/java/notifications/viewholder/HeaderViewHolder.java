/*
 * RecyclerView holder for a header row that puts the given text into the note binding's note.
 */
package notifications.viewholder;

import app.databinding.NoteBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private NoteBinding binding;

    public HeaderViewHolder(NoteBinding binding) {
        // The super call has to come first, so a null binding throws at getRoot before the null
        // check is reached.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(String headerText) {
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        NoteBinding binding = this.binding;
        if (binding != null) {
            binding.setNote(headerText);
        }
    }

}
