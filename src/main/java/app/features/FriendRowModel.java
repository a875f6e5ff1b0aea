/*
 * Pairs an InviteModel with a mutable flag that says whether its row is shown. The flag is the
 * only state that changes after construction, through setRowVisible, and equals and hashCode read
 * both fields, so flipping the flag changes the row's equality and hash.
 */
package app.features;

import com.privalio.drarorio.sdk.data.InviteModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendRowModel {
  private InviteModel friend;
  private boolean isRowVisible;

  public FriendRowModel(InviteModel friend,  boolean rowVisible) {
    Intrinsics.checkNotNullParameter(friend, "friend");
    this.friend = friend;
    this.isRowVisible = rowVisible;
  }

  public final InviteModel getFriend() {
    return friend;
  }

  public final boolean isRowVisible() {
    return isRowVisible;
  }

  public final void setRowVisible(boolean rowVisible) {
    isRowVisible = rowVisible;
  }

  /**
   * Bit 2 of i forces rowVisible to false. Otherwise the argument is kept as it is, because the
   * inner ternary maps true to true and false to false. For example, i = 2 with rowVisible true
   * gives false, and i = 0 with true gives true.
   */
  public FriendRowModel(InviteModel friend, boolean rowVisible, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(friend, (i & 2) != 0 ? false : rowVisible ? true : false);
  }


  public String toString() {
    return "FriendRowModel(friend=" + friend + ", isRowVisible=" + isRowVisible + ")";
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FriendRowModel)) {
      return false;
    }
    FriendRowModel friendRowModel = (FriendRowModel) obj;
    // Two rows are equal only when both the invite and the visibility flag match, so the same
    // friend shown and hidden counts as two different values.
    return Intrinsics.areEqual(friend, friendRowModel.friend) && isRowVisible == friendRowModel.isRowVisible;
  }
  @Override
  public int hashCode() {
    return (friend.hashCode() * 31) + Boolean.hashCode(isRowVisible);
  }
}
