/*
 * Declares a listener whose serialEvent method receives serial port events.
 */
package com.lanvivo.helper;

import gnu.io.SerialPortEvent;

import java.util.EventListener;

/**
 * 串口事件监听
 */
public interface SerialPortEventListener extends EventListener {
    public void serialEvent(SerialPortEvent event);
}
