/*
 * Callback contract for the open and close taps in a dialog.
 */
package com.torneza.ky.widget.wxRedpacketDialog;

public interface OnRedPacketDialogClickListener {

    void onOpenClick();

    void onCloseClick();
}
