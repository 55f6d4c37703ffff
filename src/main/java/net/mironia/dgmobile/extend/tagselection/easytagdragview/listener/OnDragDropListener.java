/*
 * Callbacks for a drag-and-drop gesture: its start with initial coordinates and view, hovering at
 * virtual indices, its finish, and a drop on remove.
 */
package net.mironia.dgmobile.extend.tagselection.easytagdragview.listener;

import android.view.View;

public interface OnDragDropListener {

    void onDragStarted(int initialXValue, int initialYValue, View childView);

    void onDragHovered(int virtualXIndex, int virtualYIndex, View layoutToMove);

    void onDragFinished(int tipIndex, int fromTipsContainer);

    void onDroppedOnRemove();
}
