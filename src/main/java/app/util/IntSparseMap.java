/*
 * Maps int keys to values with two parallel arrays kept sorted by key, so lookups are binary
 * searches. Removing a key only marks its slot with the tombstone and sets a flag. Compaction
 * happens lazily, when index access, size, or growth needs a dense array. put inserts in key order
 * and reuses a tombstoned slot at the insertion point when it can, while append is a fast path for
 * keys above the last one.
 */
package app.util;

public class IntSparseMap<E> implements Cloneable {
  // marks removed slots until the arrays are compacted
  private static final Object TOMBSTONE = new Object();

  /**
   * True while tombstones may sit among the first count slots.
   */
  private boolean needsCompact;

  private int[] keys;
  private Object[] values;
  /**
   * Number of used slots, tombstones included, until compaction runs.
   */
  private int count;

  public IntSparseMap() {
    this(10);
  }

  public IntSparseMap(int initialCapacity) {
    if (initialCapacity == 0) {
      this.keys = ArrayUtils.EMPTY_INTS;
      this.values = ArrayUtils.EMPTY_OBJECTS;
    } else {
      initialCapacity = ArrayUtils.idealSize(initialCapacity);
      this.keys = new int[initialCapacity];
      this.values = new Object[initialCapacity];
    }
    this.needsCompact = false;
  }

  /**
   * Slides live entries left over tombstones. Example: values [a, T, b] with count 3 become [a, b]
   * with count 2, and the old last slot is set to null.
   */
  private void compact() {
    int n = this.count;
    int[] keys = this.keys;
    Object[] values = this.values;

    int i = 0, j = 0;
    for (; i < n; i++) {
      Object val = values[i];
      if (val != TOMBSTONE) {
        if (i != j) {
          keys[j] = keys[i];
          values[j] = val;
          values[i] = null;
        }
        j++;
      }
    }

    this.needsCompact = false;
    this.count = j;
  }

  public void append(int key, E value) {
    int n = this.count;
    // A key that is not above the last key needs an ordered insert, so it goes through put.
    if (n != 0 && key <= this.keys[n - 1]) {
      put(key, value);
      return;
    }

    if (this.needsCompact && n >= this.keys.length) {
      compact();
    }

    n = this.count;
    if (n >= this.keys.length) {
      int m = ArrayUtils.idealSize(n + 1);
      int[] nkeys = new int[m];
      Object[] nvalues = new Object[m];

      System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
      System.arraycopy(this.values, 0, nvalues, 0, this.values.length);

      this.keys = nkeys;
      this.values = nvalues;
    }

    this.keys[n] = key;
    this.values[n] = value;
    n++;
    this.count = n;
  }

  public void clear() {
    int n = this.count;
    Object[] values = this.values;

    // Values are set to null so they can be collected; the keys stay in place because count hides
    // them.
    for (int i = 0; i < n; i++) {
      values[i] = null;
    }

    this.count = 0;
    this.needsCompact = false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public IntSparseMap<E> clone() {
    IntSparseMap<E> clone = null;
    try {
      clone = (IntSparseMap<E>) super.clone();
      // The arrays are copied so the clone's structure can change on its own, but the value
      // objects are shared.
      clone.keys = this.keys.clone();
      clone.values = this.values.clone();
    } catch (CloneNotSupportedException cnse) {
      throw new AssertionError(cnse);
    }
    return clone;
  }

  public E get(int key) {
    return get(key, null);
  }

  public E get(int key, E valueIfKeyNotFound) {
    int i = ArrayUtils.binarySearch(this.keys, this.count, key);

    // Removed keys stay findable until compaction, so the tombstone check makes them read as
    // absent.
    if (i < 0 || this.values[i] == TOMBSTONE) {
      return valueIfKeyNotFound;
    } else {
      return (E) this.values[i];
    }
  }

  public int indexOfValue(E value) {
    if (this.needsCompact) {
      compact();
    }

    for (int i = 0; i < this.count; i++) {
      // Compares by identity, not equals.
      if (this.values[i] == value) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The index counts live entries in key order; compacting first makes indexes dense, so it must
   * be below size().
   */
  public int keyAt(int index) {
    if (this.needsCompact) {
      compact();
    }

    return this.keys[index];
  }

  public void put(int key, E value) {
    int i = ArrayUtils.binarySearch(this.keys, this.count, key);

    if (i >= 0) {
      this.values[i] = value;
    } else {
      i = ~i;

      // Example: keys [2, 5, 9] with 5 removed; putting 4 gives insertion point 1, which holds a
      // tombstone, so 4 takes that slot and the order stays 2, 4, 9 with no shifting.
      if (i < this.count && this.values[i] == TOMBSTONE) {
        this.keys[i] = key;
        this.values[i] = value;
        return;
      }

      if (this.needsCompact && this.count >= this.keys.length) {
        compact();

        // Compaction moved the entries, so the insertion point is searched again.
        i = ~ArrayUtils.binarySearch(this.keys, this.count, key);
      }

      if (this.count >= this.keys.length) {
        int n = ArrayUtils.idealSize(this.count + 1);
        int[] nkeys = new int[n];
        Object[] nvalues = new Object[n];

        System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
        System.arraycopy(this.values, 0, nvalues, 0, this.values.length);

        this.keys = nkeys;
        this.values = nvalues;
      }

      // Example: keys [2, 5, 9], put 7: the insertion point is 2 and 9 shifts right, giving [2, 5,
      // 7, 9].
      if (this.count - i != 0) {
        System.arraycopy(this.keys, i, this.keys, i + 1,
          this.count - i);
        System.arraycopy(this.values, i, this.values, i + 1,
          this.count - i);
      }

      this.keys[i] = key;
      this.values[i] = value;
      this.count++;
    }
  }

  public void remove(int key) {
    int i = ArrayUtils.binarySearch(this.keys, this.count, key);

    if (i >= 0) {
      // Removing a key that is absent or already removed changes nothing.
      if (this.values[i] != TOMBSTONE) {
        this.values[i] = TOMBSTONE;
        this.needsCompact = true;
      }
    }
  }

  public int size() {
    if (this.needsCompact) {
      compact();
    }

    return this.count;
  }

  @SuppressWarnings("unchecked")
  public E valueAt(int index) {
    if (this.needsCompact) {
      compact();
    }

    return (E) this.values[index];
  }

  @Override
  public String toString() {
    // size() compacts first, so the keyAt and valueAt calls below do not compact again during the
    // loop.
    if (size() <= 0) {
      return "{}";
    }

    StringBuilder buffer = new StringBuilder(this.count * 28);
    buffer.append('{');
    for (int i = 0; i < this.count; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      int key = keyAt(i);
      buffer.append(key);
      buffer.append('=');
      Object value = valueAt(i);
      // A map that holds itself prints a marker instead of recursing without end.
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }
}
