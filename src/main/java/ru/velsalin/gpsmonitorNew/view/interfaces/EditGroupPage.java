/*
 * Group page with a device list; it adds nothing to BaseGroupPage.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

public interface EditGroupPage extends BaseGroupPage{
}
