/*
 * RecyclerView holder for a footer row that puts the given text into the card binding's title.
 */
package notifications.viewholder;

import app.databinding.CardBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    private CardBinding binding;

    public FooterViewHolder(CardBinding binding) {
        // super must come first, so a null binding fails at getRoot before the null check runs.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(String footerText) {
        Intrinsics.checkNotNullParameter(footerText, "footerText");
        CardBinding cardBinding = this.binding;
        if (cardBinding != null) {
            cardBinding.setTitle(footerText);
        }
    }

}
