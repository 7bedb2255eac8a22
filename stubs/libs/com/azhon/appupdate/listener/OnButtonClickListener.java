/*
 * Stand-in for AppUpdate (com.azhon.appupdate.listener.OnButtonClickListener), not served by Maven
 * Central: told which button of the update dialog was pressed.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /** The "update now" button. */
    int UPDATE = 0;
    /** The "later" button. */
    int CANCEL = 1;

    void onButtonClick(int id);
}
