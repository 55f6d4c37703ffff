/*
 * Event object carrying one integer count, set in its constructor.
 */
package net.mironia.dgmobile.util.event;

public class DataSynEvent {
    public int count;
    public DataSynEvent(int count){
        this.count = count;
    }
}
