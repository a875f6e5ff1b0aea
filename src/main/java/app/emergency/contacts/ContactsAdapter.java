/*
 * RecyclerView adapter that inflates an InviteItemBinding per row and binds each ContactRowModel,
 * plus its friend, to it. The list is held by reference and returned as-is by getContacts, so
 * selection changes made through row clicks show up in the caller's same list.
 */
package app.emergency.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InviteItemBinding;
import app.features.ContactRowModel;

import java.util.List;

/**
 * Lists contact rows. While selectable, a click on a row flips its selection.
 */
public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {
    private final List<ContactRowModel> contacts;
    private final Context context;
    private boolean selectable;

    public ContactsAdapter(List<ContactRowModel> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    public List<ContactRowModel> getContacts() {
        return this.contacts;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(InviteItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        ContactRowModel contact = this.contacts.get(position);
        holder.binding.setInvite(contact.getFriend());
        holder.binding.setViewModel(contact);
        // The bindings run right away, so a recycled row shows the new contact at once instead of
        // waiting for the next scheduled rebind.
        holder.binding.executePendingBindings();
        holder.binding.cardView.setOnClickListener(v -> {
            // selectable is read when the click happens, so setSelectable also affects rows
            // already bound. The row's position is looked up at that time too, because the row may
            // have moved since it was bound.
            if (this.selectable) {
                contact.setRowSelected(!contact.isRowSelected());
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    static final class ContactViewHolder extends RecyclerView.ViewHolder {
        final InviteItemBinding binding;

        ContactViewHolder(InviteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
