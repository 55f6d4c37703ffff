package net.mironia.dgmobile.app.fragment;

/**
 * Shake listener; BuyTab only declares a field of this type.
 */
public class ShakeListener {
}
