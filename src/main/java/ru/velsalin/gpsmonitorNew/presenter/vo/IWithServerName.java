/*
 * Contract for a name as known to the server.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

public interface IWithServerName {
    String getServerName();
}
