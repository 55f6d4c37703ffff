/*
 * List-style mutation operations on an item collection, addressed by item or by position.
 */
package net.mironia.dgmobile.util.BaseAdapter.interfaces;

import java.util.List;

public interface IData<T> {

    void add(T item);

    void addAll(List<T> itemList);

    void replaceAll(List<T> objects);

    void remove(T object);

    void remove(int position);

    void set(int position, T item);

    /**
     * Replaces an element found by value rather than by index.
     */
    void set(T oldObject, T newObject);

    boolean contains(T object);

    void clear();
}
