/*
 * Reports a first and a second index through separate callbacks.
 */
package controllers.marham.marhammed.listeners;

public interface IndexPairListener {
    void onFirstIndex(int index);
    void onSecondIndex(int index);
}
